/*
 * Runs the /points server command, which gives, sets or takes one of fourteen named counters for a
 * player. After the arguments are checked, an online target has its ExtendedPlayer values changed
 * in memory and synced to its client with PacketDispatcher messages. A target who is not online
 * has its player_data row changed over JDBC instead, and the derived columns maxChakra,
 * maxSenChakra, health and total_stats are worked out again from the stored row. Stat caps come
 * from StatsConfig, where -1 means no cap. Any change to the sage soup counter moves senjutsu by
 * the per-soup amount so the two stay in step.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntConsumer;

import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncResetPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageSoupCounterMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncShurikenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSpeedMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSummoningMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncMedicalMessage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandPoints extends CommandBase {

    /**
     * This order is used both for tab completion and for the list printed when a type is rejected.
     */
    private static final String[] ALL_TYPES = {
            "skill", "jutsu", "reset",
            "ninjutsu", "taijutsu", "genjutsu", "kenjutsu", "kinjutsu",
            "shurikenjutsu", "summoning", "senjutsu", "medical", "speed",
            "sagesoup"
    };

    /**
     * Built from ALL_TYPES so the membership check and the listed names come from one source.
     */
    private static final Set<String> VALID_TYPES = new HashSet<>(Arrays.asList(ALL_TYPES));

    @Override
    public String func_71517_b() {
        return "points";
    }

    /**
     * The same usage text is reused in the WrongUsageException messages thrown below.
     */
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/points <type> <give/set/take> <AMOUNT> [PLAYER]";
    }

    /**
     * Takes three or four arguments, for example "points ninjutsu give 5 Bob". The amount is
     * parsed before the type and action are checked, so a non-numeric amount is reported first
     * even when the type is also wrong.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 3 || args.length > 4) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        String type = args[0].toLowerCase();
        String action = args[1].toLowerCase();
        int amount;
        try {
            amount = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(args[2] + " is not a number. Usage: " + func_71518_a(sender));
        }
        if (!VALID_TYPES.contains(type)) {
            throw new WrongUsageException("Invalid type '" + type + "'. Valid types: " + String.join(", ", ALL_TYPES));
        }
        if (!action.equals("give") && !action.equals("set") && !action.equals("take")) {
            throw new WrongUsageException("Invalid action: use give, set, or take.");
        }
        // Only give and take reject negatives. A negative set is allowed through and later floored
        // to 0 by applyPoints or by the final clamp on the offline path.
        if ((action.equals("give") || action.equals("take")) && amount < 0) {
            throw new WrongUsageException("Amount must be positive. Use " + (action.equals("give") ? "take" : "give") + " to " + (action.equals("give") ? "remove" : "add") + " points.");
        }
        // With only three arguments the sender's own name is the target.
        String playerName = (args.length == 4) ? args[3] : sender.func_70005_c_();
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Any name not found among online players goes to the offline path, which reports an
        // unknown player only when the database has no row for it.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);
        if (onlinePlayer != null) {
            processOnlinePlayer(sender, onlinePlayer, type, action, amount);
        } else {
            processOfflinePlayer(sender, playerName, type, action, amount);
        }
    }

    /**
     * Clamps the amount to the stat cap first, then applies it through applyPoints with the
     * matching ExtendedPlayer setter, recomputes any derived maxima and sends sync packets to the
     * player. The feedback afterwards receives the amount after clamping.
     */
    private void processOnlinePlayer(ICommandSender sender, EntityPlayerMP player, String type, String action, int amount) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int statMax = StatsConfig.getMaxForStat(type);
        // skill, jutsu and reset are never capped here, and sagesoup is capped by its own setting
        // inside its case further down.
        if (statMax != -1 && !type.equals("skill") && !type.equals("jutsu") && !type.equals("reset") && !type.equals("sagesoup")) {
            int currentStat = 0;
            switch (type) {
                case "ninjutsu":        currentStat = props.getNinjutsu();        break;
                case "taijutsu":        currentStat = props.getTaijutsu();        break;
                case "genjutsu":        currentStat = props.getGenjutsu();        break;
                case "kenjutsu":        currentStat = props.getKenjutsu();        break;
                case "kinjutsu":        currentStat = props.getKinjutsu();        break;
                case "shurikenjutsu":   currentStat = props.getShurikenJutsu();   break;
                case "summoning":       currentStat = props.getSummoning();       break;
                case "medical":         currentStat = props.getMedical();         break;
                case "speed":           currentStat = props.getSpeedPoints();     break;
                // For example, with senjutsu 120, two soups and senjutsuPerSoup 10, the cap is
                // checked against 100.
                case "senjutsu":
                    // the sage soup bonus does not count towards the cap
                    currentStat = props.getSenjutsu() - (props.getSageSoupCounter() * StatsConfig.senjutsuPerSoup);
                    break;
            }
            // Only set and give are clamped, because take can only lower the value.
            if (action.equals("set")) {
                amount = Math.min(amount, statMax);
            } else if (action.equals("give")) {
                // For example, a cap of 100 with current 90 and give 25 leaves room 10, so the
                // amount becomes 10. With room 0 or less nothing changes and the sender only gets
                // an error.
                int room = statMax - currentStat;
                if (room <= 0) {
                    // Capitalizes the first letter of the type word for the message, so "ninjutsu"
                    // shows as "Ninjutsu".
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + type.substring(0, 1).toUpperCase() + type.substring(1) + " is already at maximum (" + statMax + ")."));
                    return;
                }
                amount = Math.min(amount, room);
            }
        }
        int oldValue;
        int newValue;
        String pointTypeName;
        // Each case reads oldValue before applyPoints writes the new value, so the feedback can
        // show both.
        switch (type) {
            case "skill":
                oldValue = props.getSkillPoints();
                newValue = applyPoints(action, amount, oldValue, props::setSkillPoints);
                pointTypeName = "Skill Points";
                PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), player);
                break;
            case "jutsu":
                oldValue = props.getJutsuPoints();
                newValue = applyPoints(action, amount, oldValue, props::setJutsuPoints);
                pointTypeName = "Jutsu Points";
                PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), player);
                break;
            case "reset":
                oldValue = props.getResetPoints();
                newValue = applyPoints(action, amount, oldValue, props::setResetPoints);
                pointTypeName = "Reset Points";
                PacketDispatcher.sendTo(new SyncResetPointsMessage(player), player);
                break;
            case "ninjutsu":
                oldValue = props.getNinjutsu();
                newValue = applyPoints(action, amount, oldValue, props::setNinjutsu);
                pointTypeName = "Ninjutsu";
                // Max chakra is recalculated before the chakra sync packet is built, so the packet
                // carries the updated maximum.
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "taijutsu":
                oldValue = props.getTaijutsu();
                newValue = applyPoints(action, amount, oldValue, props::setTaijutsu);
                pointTypeName = "Taijutsu";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "genjutsu":
                oldValue = props.getGenjutsu();
                newValue = applyPoints(action, amount, oldValue, props::setGenjutsu);
                pointTypeName = "Genjutsu";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "kenjutsu":
                oldValue = props.getKenjutsu();
                newValue = applyPoints(action, amount, oldValue, props::setKenjutsu);
                pointTypeName = "Kenjutsu";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncKenjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "kinjutsu":
                oldValue = props.getKinjutsu();
                newValue = applyPoints(action, amount, oldValue, props::setKinjutsu);
                pointTypeName = "Kinjutsu";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncKinjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "shurikenjutsu":
                oldValue = props.getShurikenJutsu();
                newValue = applyPoints(action, amount, oldValue, props::setShurikenJutsu);
                pointTypeName = "Shurikenjutsu";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncShurikenjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "summoning":
                oldValue = props.getSummoning();
                newValue = applyPoints(action, amount, oldValue, props::setSummoning);
                pointTypeName = "Summoning";
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncSummoningMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            // Braces give medicalDelta its own scope inside this case.
            case "medical": {
                oldValue = props.getMedical();
                newValue = applyPoints(action, amount, oldValue, props::setMedical);
                pointTypeName = "Medical";
                props.recalculateMaxChakra();
                // Health moves by the same amount as the medical change and is kept within 0 to
                // getHealthCap(). For example, health 50, cap 60 and medical going from 10 to 25
                // gives 50 + 15 = 65, clamped to 60.
                int medicalDelta = newValue - oldValue;
                int newHealth = Math.min(props.getHealthCap(), Math.max(0, props.getHealth() + medicalDelta));
                props.setHealth(newHealth);
                PacketDispatcher.sendTo(new SyncMedicalMessage(player), player);
                PacketDispatcher.sendTo(new SyncHealthMessage(player), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            }
            // Speed changes no chakra value, so only its own sync is sent.
            case "speed":
                oldValue = props.getSpeedPoints();
                newValue = applyPoints(action, amount, oldValue, props::setSpeedPoints);
                pointTypeName = "Speed";
                PacketDispatcher.sendTo(new SyncSpeedMessage(player), player);
                break;
            case "senjutsu":
                oldValue = props.getSenjutsu();
                newValue = applyPoints(action, amount, oldValue, props::setSenjutsu);
                pointTypeName = "Senjutsu";
                // Both sen chakra and chakra maxima are recomputed before their sync packets are
                // sent.
                props.recalculateMaxSenChakra();
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncSenChakraMessage(props), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            case "sagesoup": {
                oldValue = props.getSageSoupCounter();
                // The first cap block skips sagesoup, so the counter's own maximum is enforced
                // here with the same set and give rules.
                if (StatsConfig.maxSageSoupCounter != -1) {
                    if (action.equals("set")) {
                        amount = Math.min(amount, StatsConfig.maxSageSoupCounter);
                    } else if (action.equals("give")) {
                        int room = StatsConfig.maxSageSoupCounter - oldValue;
                        if (room <= 0) {
                            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Sage Soup Counter is already at maximum (" + StatsConfig.maxSageSoupCounter + ")."));
                            return;
                        }
                        amount = Math.min(amount, room);
                    }
                }
                newValue = applyPoints(action, amount, oldValue, props::setSageSoupCounter);
                pointTypeName = "Sage Soup Counter";
                // The counter change carries over to senjutsu. For example, going from 1 to 3
                // soups with senjutsuPerSoup 5 adds 10 senjutsu, and taking soups subtracts in the
                // same way, floored at 0.
                int soupDelta = newValue - oldValue;
                int senjutsuAdjust = soupDelta * StatsConfig.senjutsuPerSoup;
                int newSenjutsu = Math.max(0, props.getSenjutsu() + senjutsuAdjust);
                props.setSenjutsu(newSenjutsu);
                props.recalculateMaxSenChakra();
                props.recalculateMaxChakra();
                PacketDispatcher.sendTo(new SyncSageSoupCounterMessage(player), player);
                PacketDispatcher.sendTo(new SyncSenjutsuMessage(player), player);
                PacketDispatcher.sendTo(new SyncSenChakraMessage(props), player);
                PacketDispatcher.sendTo(new SyncChakraMessage(props), player);
                break;
            }
            // VALID_TYPES is checked before this method runs, so this only fires if a name is in
            // ALL_TYPES but has no case here.
            default:
                throw new WrongUsageException("Invalid type.");
        }
        // The target counts as the sender itself when the sender's name equals the player's name,
        // and then only one message is sent.
        sendFeedbackMessages(sender, player.getDisplayName(), action, amount, oldValue, newValue, pointTypeName, true, sender.func_70005_c_().equals(player.func_70005_c_()));
    }

    /**
     * Maps the type to a player_data column, reads the stored value and computes the new one. It
     * then applies the caps, writes the row and updates derived columns. A missing row is reported
     * as PlayerNotFoundException.
     */
    private void processOfflinePlayer(ICommandSender sender, String playerName, String type, String action, int amount) {
        String columnName;
        String pointTypeName;
        // Each column name here must pass validateColumnName, because it is spliced into SQL text.
        switch (type) {
            case "skill":         columnName = "skillPoints";   pointTypeName = "Skill Points";  break;
            case "jutsu":         columnName = "jutsuPoints";   pointTypeName = "Jutsu Points";  break;
            case "reset":         columnName = "resetPoints";   pointTypeName = "Reset Points";  break;
            case "ninjutsu":      columnName = "ninjutsu";      pointTypeName = "Ninjutsu";      break;
            case "taijutsu":      columnName = "taijutsu";      pointTypeName = "Taijutsu";      break;
            case "genjutsu":      columnName = "genjutsu";      pointTypeName = "Genjutsu";      break;
            case "kenjutsu":      columnName = "kenjutsu";      pointTypeName = "Kenjutsu";      break;
            case "kinjutsu":      columnName = "kinjutsu";      pointTypeName = "Kinjutsu";      break;
            case "shurikenjutsu": columnName = "shurikenJutsu"; pointTypeName = "Shurikenjutsu"; break;
            case "summoning":     columnName = "summoning";     pointTypeName = "Summoning";     break;
            case "senjutsu":      columnName = "senjutsu";      pointTypeName = "Senjutsu";      break;
            case "medical":       columnName = "medical";        pointTypeName = "Medical";       break;
            case "speed":         columnName = "speed";          pointTypeName = "Speed";         break;
            case "sagesoup":      columnName = "sageSoupCounter"; pointTypeName = "Sage Soup Counter"; break;
            default: throw new WrongUsageException("Invalid type.");
        }
        // -1 comes back when there is no connection, no row or an SQL error, and each of these is
        // reported as a missing player.
        int oldValue = getPointsFromDatabase(playerName, columnName);
        if (oldValue == -1) {
            throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
        }
        int newValue;
        // Unlike the online path, the raw result is computed first and capped afterwards.
        switch (action) {
            case "give": newValue = oldValue + amount; break;
            case "set":  newValue = amount; break;
            case "take": newValue = Math.max(0, oldValue - amount); break;
            default: throw new WrongUsageException("Invalid action.");
        }
        int statMax = StatsConfig.getMaxForStat(type);
        if (statMax != -1 && !type.equals("skill") && !type.equals("jutsu") && !type.equals("reset") && !type.equals("sagesoup")) {
            if (action.equals("set")) newValue = Math.min(newValue, statMax);
            else if (action.equals("give")) newValue = Math.min(newValue, Math.max(statMax, oldValue));
        }
        // The soup counter cap applies whatever the action.
        if (type.equals("sagesoup") && StatsConfig.maxSageSoupCounter != -1) {
            newValue = Math.min(newValue, StatsConfig.maxSageSoupCounter);
        }
        // Floors a negative set at 0, because set is not floored anywhere else on this path.
        newValue = Math.max(0, newValue);
        // If the write fails, derived columns are left as they were and no success message is
        // sent.
        if (!updatePointsInDatabase(playerName, columnName, newValue)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
            return;
        }
        // Runs after the main write, because the chakra and total recalculations read the updated
        // row back.
        updateDerivedValues(playerName, type, newValue, oldValue);
        // jutsu and reset are not part of the total_stats sum, so changing them needs no recount.
        if (!type.equals("jutsu") && !type.equals("reset")) {
            recalculateOfflineTotalStats(playerName);
        }
        // Offline feedback always goes to the sender with the " (offline)" suffix, and the target
        // is never messaged.
        sendFeedbackMessages(sender, playerName, action, amount, oldValue, newValue, pointTypeName, false, false);
    }

    /**
     * Does nothing when there is no connection. Chakra-weighted stats recompute maxChakra from the
     * row, and senjutsu and medical also update sen chakra and health. A sage soup change shifts
     * stored senjutsu and then recomputes both chakra maxima.
     */
    private void updateDerivedValues(String playerName, String type, int newValue, int oldValue) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return;
        switch (type) {
            case "ninjutsu": case "taijutsu": case "genjutsu": case "kenjutsu": case "kinjutsu":
            case "shurikenjutsu": case "summoning": case "senjutsu": case "medical":
                // Reads the row after the main update, so the new stat value is already included.
                recalculateOfflineChakra(connection, playerName);
                // Sen chakra is derived from the new senjutsu value directly, not re-read from the
                // row.
                if (type.equals("senjutsu")) updateOfflineSenChakra(connection, playerName, newValue);
                // Passes the change in medical, for example 25 - 10 = 15, so health moves by the
                // same amount.
                if (type.equals("medical")) updateOfflineHealth(connection, playerName, newValue - oldValue);
                break;
            case "sagesoup": {
                int offlineSoupDelta = newValue - oldValue;
                int offlineSenjutsuAdjust = offlineSoupDelta * StatsConfig.senjutsuPerSoup;
                // A result below 0 means the row could not be read, and then senjutsu and both
                // maxima are left unchanged.
                int offlineSenjutsu = getPointsFromDatabase(playerName, "senjutsu");
                if (offlineSenjutsu >= 0) {
                    int updatedSenjutsu = Math.max(0, offlineSenjutsu + offlineSenjutsuAdjust);
                    // Senjutsu is written before recalculateOfflineChakra runs, because that
                    // method reads senjutsu from the row.
                    updatePointsInDatabase(playerName, "senjutsu", updatedSenjutsu);
                    updateOfflineSenChakra(connection, playerName, updatedSenjutsu);
                    recalculateOfflineChakra(connection, playerName);
                }
                break;
            }
        }
    }

    /**
     * maxChakra is a weighted sum of nine stat columns using ChakraConfig weights. For example,
     * ninjutsu 10 with weight 5 and all other stats 0 gives 50. Nothing is written when the row is
     * missing, and SQL errors are logged, not thrown.
     */
    private void recalculateOfflineChakra(Connection connection, String playerName) {
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT ninjutsu, genjutsu, taijutsu, kenjutsu, kinjutsu, senjutsu, "
                        + "shurikenJutsu, summoning, medical FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                int maxChakra =
                        ChakraConfig.ninjutsuChakra   * rs.getInt("ninjutsu") +
                                ChakraConfig.genjutsuChakra   * rs.getInt("genjutsu") +
                                ChakraConfig.taijutsuChakra   * rs.getInt("taijutsu") +
                                ChakraConfig.kenjutsuChakra   * rs.getInt("kenjutsu") +
                                ChakraConfig.kinjutsuChakra   * rs.getInt("kinjutsu") +
                                ChakraConfig.senjutsuChakra   * rs.getInt("senjutsu") +
                                ChakraConfig.shurikenjutsuChakra * rs.getInt("shurikenJutsu") +
                                ChakraConfig.summoningChakra  * rs.getInt("summoning") +
                                ChakraConfig.medicalChakra    * rs.getInt("medical");
                updatePointsInDatabase(playerName, "maxChakra", maxChakra);
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error recalculating offline chakra", e);
        }
    }

    private void updateOfflineSenChakra(Connection connection, String playerName, int senjutsu) {
        // For example, senjutsu 12 with senjutsuSenChakra 3 gives maxSenChakra 36.
        int maxSenChakra = senjutsu * ChakraConfig.senjutsuSenChakra;
        updatePointsInDatabase(playerName, "maxSenChakra", maxSenChakra);
    }

    /**
     * The health ceiling is the sum of the three stored cap columns. For example, health 80, caps
     * 60 + 20 + 10 = 90 and a delta of 15 give min(90, 95) = 90. The row is written only if health
     * actually changes.
     */
    private void updateOfflineHealth(Connection connection, String playerName, int medicalDelta) {
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT health, healthCap, healthOtsuCap, healthTBCap FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                int health = rs.getInt("health");
                int totalHealthCap = rs.getInt("healthCap") + rs.getInt("healthTBCap") + rs.getInt("healthOtsuCap");
                int newHealth = Math.min(totalHealthCap, Math.max(0, health + medicalDelta));
                if (newHealth != health) updatePointsInDatabase(playerName, "health", newHealth);
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating offline health", e);
        }
    }

    /**
     * total_stats is skill points plus every stat column, minus the senjutsu that came from sage
     * soup. This matches the online cap rule, which leaves the soup bonus out of senjutsu. For
     * example, senjutsu 30 with 2 soups at 10 each counts as 10.
     */
    private void recalculateOfflineTotalStats(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return;
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT skillPoints, ninjutsu, taijutsu, genjutsu, kenjutsu, kinjutsu, "
                        + "shurikenJutsu, summoning, medical, speed, senjutsu, sageSoupCounter "
                        + "FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                int totalStats =
                        rs.getInt("skillPoints") + rs.getInt("ninjutsu") + rs.getInt("taijutsu") +
                                rs.getInt("genjutsu") + rs.getInt("kenjutsu") + rs.getInt("kinjutsu") +
                                rs.getInt("shurikenJutsu") + rs.getInt("summoning") +
                                rs.getInt("medical") + rs.getInt("speed") + rs.getInt("senjutsu") -
                                (rs.getInt("sageSoupCounter") * StatsConfig.senjutsuPerSoup);
                updatePointsInDatabase(playerName, "total_stats", totalStats);
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error recalculating offline total_stats", e);
        }
    }

    /**
     * A column name cannot be a bound parameter, so it is concatenated into the SQL. Before that
     * it must be one letter followed only by letters, digits or underscores, otherwise
     * IllegalArgumentException is thrown.
     */
    private static void validateColumnName(String columnName) {
        if (columnName == null || !columnName.matches("[a-zA-Z][a-zA-Z0-9_]*")) {
            throw new IllegalArgumentException("Invalid column name: " + columnName);
        }
    }

    /**
     * Returns the column's integer value for the player, or -1 for no connection, no matching row
     * or an SQL error. Callers treat any negative result as unreadable.
     */
    private int getPointsFromDatabase(String playerName, String columnName) {
        validateColumnName(columnName);
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return -1;
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT " + columnName + " FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) return rs.getInt(1);
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading points from database", e);
        }
        return -1;
    }

    /**
     * Returns true only when executeUpdate reports at least one row, so an unknown player name
     * gives false just like a missing connection or a logged SQL error.
     */
    private boolean updatePointsInDatabase(String playerName, String columnName, int value) {
        validateColumnName(columnName);
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return false;
        try (PreparedStatement stmt = connection.prepareStatement(
                "UPDATE player_data SET " + columnName + " = ? WHERE player_name = ?")) {
            stmt.setInt(1, value);
            stmt.setString(2, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating points in database", e);
            return false;
        }
    }

    /**
     * set and take floor the result at 0, while give adds the amount as is. The value goes through
     * the setter before it is returned, so callers see the value already stored.
     */
    private int applyPoints(String action, int amount, int current, IntConsumer setter) {
        int newValue;
        switch (action) {
            case "give": newValue = current + amount; break;
            case "set":  newValue = Math.max(0, amount); break;
            case "take": newValue = Math.max(0, current - amount); break;
            default: throw new WrongUsageException("Invalid action: use give, set, or take.");
        }
        setter.accept(newValue);
        return newValue;
    }

    /**
     * Builds coloured chat lines for the change. A self-target gets one personal line. Otherwise
     * the sender gets a summary and an online target also gets the personal line.
     */
    private void sendFeedbackMessages(ICommandSender sender, String targetName, String action, int amount, int oldValue, int newValue, String pointType, boolean isOnline, boolean isSelf) {
        String statusSuffix = isOnline ? "" : " (offline)";
        if (isSelf) {
            String targetMessage = "";
            switch (action) {
                // %+d always prints a sign, so an amount of 5 shows as "+5" next to the old and
                // new values.
                case "give": targetMessage = String.format("You have received %s%+d %s%s (%d → %d)", EnumChatFormatting.GREEN, amount, pointType, EnumChatFormatting.GRAY, oldValue, newValue); break;
                case "set":  targetMessage = String.format("Your %s have been set to %s%d%s (was %d)", pointType, EnumChatFormatting.AQUA, newValue, EnumChatFormatting.GRAY, oldValue); break;
                case "take": {
                    // The shown loss is old minus new, because take floors at 0. Taking 10 from 3
                    // shows -3.
                    int actualTaken = oldValue - newValue;
                    targetMessage = String.format("You have lost %s-%d %s%s (%d → %d)", EnumChatFormatting.RED, actualTaken, pointType, EnumChatFormatting.GRAY, oldValue, newValue);
                    break;
                }
            }
            sender.func_145747_a(new ChatComponentText(targetMessage));
        } else {
            String senderMessage = "";
            switch (action) {
                // give reports the amount passed in, while take reports the difference actually
                // applied.
                case "give": senderMessage = String.format("%sGave %s%d %s %sto %s%s%s", EnumChatFormatting.GREEN, EnumChatFormatting.YELLOW, amount, pointType, EnumChatFormatting.GREEN, EnumChatFormatting.WHITE, targetName, EnumChatFormatting.GRAY + statusSuffix); break;
                case "set":  senderMessage = String.format("%sSet %s%s's %s %sto %s%d%s", EnumChatFormatting.AQUA, EnumChatFormatting.WHITE, targetName, pointType, EnumChatFormatting.AQUA, EnumChatFormatting.YELLOW, newValue, EnumChatFormatting.GRAY + statusSuffix); break;
                case "take": {
                    int actualTaken = oldValue - newValue;
                    senderMessage = String.format("%sTook %s%d %s %sfrom %s%s%s", EnumChatFormatting.RED, EnumChatFormatting.YELLOW, actualTaken, pointType, EnumChatFormatting.RED, EnumChatFormatting.WHITE, targetName, EnumChatFormatting.GRAY + statusSuffix);
                    break;
                }
            }
            sender.func_145747_a(new ChatComponentText(senderMessage));
            // Only online targets are messaged, and an offline call always passes false here.
            if (isOnline) {
                MinecraftServer server = MinecraftServer.func_71276_C();
                // The target is looked up again by targetName, and if no player is found only the
                // sender's line goes out.
                EntityPlayerMP targetPlayer = server.func_71203_ab().func_152612_a(targetName);
                if (targetPlayer != null) {
                    String targetMessage = "";
                    switch (action) {
                        case "give": targetMessage = String.format("You have received %s%+d %s%s (%d → %d)", EnumChatFormatting.GREEN, amount, pointType, EnumChatFormatting.GRAY, oldValue, newValue); break;
                        case "set":  targetMessage = String.format("Your %s have been set to %s%d%s (was %d)", pointType, EnumChatFormatting.AQUA, newValue, EnumChatFormatting.GRAY, oldValue); break;
                        case "take": {
                            int actualTaken = oldValue - newValue;
                            targetMessage = String.format("You have lost %s-%d %s%s (%d → %d)", EnumChatFormatting.RED, actualTaken, pointType, EnumChatFormatting.GRAY, oldValue, newValue);
                            break;
                        }
                    }
                    targetPlayer.func_146105_b(new ChatComponentText(targetMessage));
                }
            }
        }
    }

    /**
     * Completes the type for the first argument, the action for the second and a player name for
     * the fourth. The numeric third argument gets no suggestions and returns null.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) return func_71530_a(args, ALL_TYPES);
        if (args.length == 2) return func_71530_a(args, new String[]{"give", "set", "take"});
        if (args.length == 4) return func_71530_a(args, getPlayers());
        return null;
    }

    /**
     * Returns the server's name array that feeds fourth-argument completion.
     */
    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

}
