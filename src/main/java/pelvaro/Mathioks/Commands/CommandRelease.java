/*
 * Grants or removes one named ability flag ("release") for a player, taking give/take, a category,
 * the ability name and an optional player name. The argument handler validates the input, then
 * looks up an online player by name. If one is found, processOnlinePlayer flips the flag on that
 * player's ExtendedPlayer data, sends the matching sync message to that player and, on give, hands
 * over a skill-learner item. Otherwise processOfflinePlayer reads and writes the same flag as a
 * column of the player_data table and, on give, queues the item through PendingItemsHelper. The
 * category argument only shapes tab completion; validation checks the ability name against one
 * combined list.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.PendingItemsHelper;
import pelvaro.Mathioks.ExtraFunctions.SyncDrunkenFistMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinyangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncpaperReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandRelease extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "release";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/release <give/take> <nature/kkg> <input> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 3 || args.length > 4) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        String action = args[0].toLowerCase();
        String category = args[1].toLowerCase();
        String input = args[2].toLowerCase();
        String playerName = args.length == 4 ? args[3] : sender.func_70005_c_();

        // The action is checked here, before any lookup, so the switches in the two process
        // methods only ever see "give" or "take".
        if (!Arrays.asList("give", "take").contains(action)) {
            throw new WrongUsageException("Invalid action. Use give or take.");
        }

        // The ability name is checked against the full list whatever category was typed, so
        // "nature wood" is accepted as well as "kkg wood".
        if (!isValidRelease(input)) {
            throw new WrongUsageException("Unknown input: " + input);
        }

        MinecraftServer server = MinecraftServer.func_71276_C();
        // A null result here means no online player has that name, and the request falls through
        // to the database path.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        if (onlinePlayer != null) {
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
            processOnlinePlayer(sender, onlinePlayer, props, action, category, input);
        } else {
            processOfflinePlayer(sender, playerName, action, category, input);
        }
    }

    /**
     * Linear scan over the 21 accepted names; the list must stay in step with getColumnName,
     * hasRelease, giveRelease and takeRelease, which all switch on the same strings.
     */
    private boolean isValidRelease(String input) {
        String[] allReleases = {"wind", "water", "earth", "fire", "lightning", "yin", "yang", "yin-yang",
                "wood", "lava", "scorch", "boil", "magnet", "storm", "ice", "explosion", "steel", "crystal", "dust", "paper", "drunkenfist"};
        for (String release : allReleases) {
            if (release.equals(input)) {
                return true;
            }
        }
        return false;
    }

    /**
     * hasRelease is read before changing anything, so giving an ability the player already holds,
     * or taking one they lack, changes nothing and only reports back in red.
     */
    private void processOnlinePlayer(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, String action, String category, String input) {
        switch (action) {
            case "give":
                if (!hasRelease(category, input, props)) {
                    giveRelease(category, input, props, player);
                    // The item is given for every input, including drunkenfist; giveSkillLearner
                    // skips silently when no item exists for that name.
                    giveSkillLearner(player, input);
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Gave " + input + " to " + player.getDisplayName()));
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + player.getDisplayName() + " already has " + input));
                }
                break;
            case "take":
                if (hasRelease(category, input, props)) {
                    takeRelease(category, input, props, player);
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed " + input + " from " + player.getDisplayName()));
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + player.getDisplayName() + " doesn't have " + input));
                }
                break;
        }
    }

    /**
     * Works only on the stored row: flags read as 1 count as held, and any other number, including
     * 0 or a SQL NULL (which getInt reads as 0), counts as not held.
     */
    private void processOfflinePlayer(ICommandSender sender, String playerName, String action, String category, String input) {
        int currentValue = getReleaseFromDatabase(playerName, input);
        // -1 covers every read failure at once: no database connection, no column for the input,
        // no row for that player name, or a SQL error. All of them are reported as an unknown
        // player.
        if (currentValue == -1) {
            throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
        }
        boolean hasRelease = input.equals("drunkenfist") ? currentValue == 1 : currentValue == 1;
        switch (action) {
            case "give":
                if (!hasRelease) {
                    int newValue = 1;
                    if (updateReleaseInDatabase(playerName, input, newValue)) {
                        if (!input.equals("drunkenfist")) {
                            // Offline players cannot receive the item now, so the name is queued
                            // for later delivery; drunkenfist gets no queued item on this path,
                            // unlike the online path.
                            PendingItemsHelper.addPendingSkillLearner(playerName, input);
                        }
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Gave " + input + " to offline player " + playerName));
                    } else {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    }
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " already has " + input));
                }
                break;
            case "take":
                if (hasRelease) {
                    int newValue = input.equals("drunkenfist") ? 0 : 0;
                    // The update reports success only when at least one row changed.
                    if (updateReleaseInDatabase(playerName, input, newValue)) {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed " + input + " from offline player " + playerName));
                    } else {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    }
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " doesn't have " + input));
                }
                break;
        }
    }

    /**
     * Maps each accepted input to its column in player_data, for example "yin-yang" to
     * "yinyangRelease" and "drunkenfist" to "drunkenFist". Any other string returns null, which
     * both database methods treat as failure.
     */
    private String getColumnName(String input) {
        switch (input) {
            case "wind": return "windRelease";
            case "water": return "waterRelease";
            case "earth": return "earthRelease";
            case "fire": return "fireRelease";
            case "lightning": return "lightningRelease";
            case "yin": return "yinRelease";
            case "yang": return "yangRelease";
            case "yin-yang": return "yinyangRelease";
            case "wood": return "woodRelease";
            case "lava": return "lavaRelease";
            case "scorch": return "scorchRelease";
            case "boil": return "boilRelease";
            case "magnet": return "magnetRelease";
            case "storm": return "stormRelease";
            case "ice": return "iceRelease";
            case "explosion": return "explosionRelease";
            case "steel": return "steelRelease";
            case "crystal": return "crystalRelease";
            case "dust": return "dustRelease";
            case "paper": return "paperRelease";
            case "drunkenfist": return "drunkenFist";
            default: return null;
        }
    }

    /**
     * Column names cannot be bound as statement parameters, so they are concatenated into the SQL
     * text. This check limits them to a letter followed by letters, digits or underscores and
     * throws otherwise; every value from getColumnName passes.
     */
    private static void validateColumnName(String column) {
        if (column == null || !column.matches("[a-zA-Z][a-zA-Z0-9_]*")) {
            throw new IllegalArgumentException("Invalid column name: " + column);
        }
    }

    /**
     * Returns the stored flag value for that player, or -1 when it cannot be read. Only the first
     * matching row is used.
     */
    private int getReleaseFromDatabase(String playerName, String input) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return -1;

        String column = getColumnName(input);
        if (column == null) return -1;
        validateColumnName(column);

        // The player name is bound as a parameter, while the column comes from the fixed mapping
        // checked above. Try-with-resources closes the statement even when the query throws.
        try (PreparedStatement stmt = connection.prepareStatement("SELECT " + column + " FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                return rs.getInt(column);
            }
        } catch (SQLException e) {
            // The SQL error is logged and swallowed, and the method falls through to -1.
            PelvaRo.logger.error("Error reading release from database", e);
        }
        return -1;
    }

    /**
     * Returns true only when a row was changed. A missing connection, an unknown input, no row
     * matching the name, or a SQL error all return false, which the caller reports as a database
     * failure.
     */
    private boolean updateReleaseInDatabase(String playerName, String input, int value) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return false;

        String column = getColumnName(input);
        if (column == null) return false;
        validateColumnName(column);

        try (PreparedStatement stmt = connection.prepareStatement("UPDATE player_data SET " + column + " = ? WHERE player_name = ?")) {
            stmt.setInt(1, value);
            stmt.setString(2, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating release in database", e);
        }
        return false;
    }

    /**
     * Numeric abilities count as held only when their value is exactly 1, so a stored 2 reads as
     * not held. drunkenfist is a boolean and is returned directly. Names outside the switch return
     * false.
     */
    private boolean hasRelease(String category, String input, ExtendedPlayer props) {
        switch (input) {
            case "wind": return props.getWindRelease() == 1;
            case "water": return props.getWaterRelease() == 1;
            case "earth": return props.getEarthRelease() == 1;
            case "fire": return props.getFireRelease() == 1;
            case "lightning": return props.getLightningRelease() == 1;
            case "yin": return props.getYinRelease() == 1;
            case "yang": return props.getYangRelease() == 1;
            case "yin-yang": return props.getYinyangRelease() == 1;
            case "wood": return props.getwoodRelease() == 1;
            case "lava": return props.getlavaRelease() == 1;
            case "scorch": return props.getscorchRelease() == 1;
            case "boil": return props.getboilRelease() == 1;
            case "magnet": return props.getmagnetRelease() == 1;
            case "storm": return props.getstormRelease() == 1;
            case "ice": return props.geticeRelease() == 1;
            case "explosion": return props.getexplosionRelease() == 1;
            case "steel": return props.getsteelRelease() == 1;
            case "crystal": return props.getcrystalRelease() == 1;
            case "dust": return props.getdustRelease() == 1;
            case "paper": return props.getpaperRelease() == 1;
            case "drunkenfist": return props.getDrunkenFist();
        }
        return false;
    }

    /**
     * Each case sets the flag to 1 (true for drunkenfist) and then sends that ability's sync
     * message to the same player, so the client sees the new value. Adding an ability means adding
     * its setter and message here and in takeRelease.
     */
    private void giveRelease(String category, String input, ExtendedPlayer props, EntityPlayerMP player) {
        switch (input) {
            case "wind": props.setWindRelease(1); PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), player); break;
            case "water": props.setWaterRelease(1); PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), player); break;
            case "earth": props.setEarthRelease(1); PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), player); break;
            case "fire": props.setFireRelease(1); PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), player); break;
            case "lightning": props.setLightningRelease(1); PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), player); break;
            case "yin": props.setYinRelease(1); PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), player); break;
            case "yang": props.setYangRelease(1); PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), player); break;
            case "yin-yang": props.setYinyangRelease(1); PacketDispatcher.sendTo(new SyncYinyangReleaseMessage(player), player); break;
            case "wood": props.setwoodRelease(1); PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), player); break;
            case "lava": props.setlavaRelease(1); PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), player); break;
            case "scorch": props.setscorchRelease(1); PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), player); break;
            case "boil": props.setboilRelease(1); PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player); break;
            case "magnet": props.setmagnetRelease(1); PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), player); break;
            case "storm": props.setstormRelease(1); PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), player); break;
            case "ice": props.seticeRelease(1); PacketDispatcher.sendTo(new SynciceReleaseMessage(player), player); break;
            case "explosion": props.setexplosionRelease(1); PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), player); break;
            case "steel": props.setsteelRelease(1); PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), player); break;
            case "crystal": props.setcrystalRelease(1); PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), player); break;
            case "dust": props.setdustRelease(1); PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), player); break;
            case "paper": props.setpaperRelease(1); PacketDispatcher.sendTo(new SyncpaperReleaseMessage(player), player); break;
            case "drunkenfist": props.setDrunkenFist(true); PacketDispatcher.sendTo(new SyncDrunkenFistMessage(player), player); break;
            // The default throws the same usage error as the entry check; it is reached only when
            // this switch and the accepted-name list disagree.
            default: throw new WrongUsageException("Unknown input: " + input);
        }
    }

    /**
     * Mirror of giveRelease: sets the flag to 0 (false for drunkenfist) and sends the same
     * per-ability sync message.
     */
    private void takeRelease(String category, String input, ExtendedPlayer props, EntityPlayerMP player) {
        switch (input) {
            case "wind": props.setWindRelease(0); PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), player); break;
            case "water": props.setWaterRelease(0); PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), player); break;
            case "earth": props.setEarthRelease(0); PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), player); break;
            case "fire": props.setFireRelease(0); PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), player); break;
            case "lightning": props.setLightningRelease(0); PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), player); break;
            case "yin": props.setYinRelease(0); PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), player); break;
            case "yang": props.setYangRelease(0); PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), player); break;
            case "yin-yang": props.setYinyangRelease(0); PacketDispatcher.sendTo(new SyncYinyangReleaseMessage(player), player); break;
            case "wood": props.setwoodRelease(0); PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), player); break;
            case "lava": props.setlavaRelease(0); PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), player); break;
            case "scorch": props.setscorchRelease(0); PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), player); break;
            case "boil": props.setboilRelease(0); PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player); break;
            case "magnet": props.setmagnetRelease(0); PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), player); break;
            case "storm": props.setstormRelease(0); PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), player); break;
            case "ice": props.seticeRelease(0); PacketDispatcher.sendTo(new SynciceReleaseMessage(player), player); break;
            case "explosion": props.setexplosionRelease(0); PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), player); break;
            case "steel": props.setsteelRelease(0); PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), player); break;
            case "crystal": props.setcrystalRelease(0); PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), player); break;
            case "dust": props.setdustRelease(0); PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), player); break;
            case "paper": props.setpaperRelease(0); PacketDispatcher.sendTo(new SyncpaperReleaseMessage(player), player); break;
            case "drunkenfist": props.setDrunkenFist(false); PacketDispatcher.sendTo(new SyncDrunkenFistMessage(player), player); break;
            default: throw new WrongUsageException("Unknown input: " + input);
        }
    }

    /**
     * Helper.getSkillLearnerByName may return null for a name, and in that case nothing is given.
     * Otherwise Helper.giveOrDropItem receives the stack.
     */
    private void giveSkillLearner(EntityPlayerMP player, String input) {
        ItemStack stack = getSkillLearner(input);
        if (stack != null) {
            Helper.giveOrDropItem(player, stack);
        }
    }

    private net.minecraft.item.ItemStack getSkillLearner(String input) {
        return Helper.getSkillLearnerByName(input);
    }

    /**
     * Completion follows the argument position: action, then category, then the names from the
     * chosen category, then online player names.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        switch (args.length) {
            case 1:
                return func_71530_a(args, new String[]{"give", "take"});
            case 2:
                return func_71530_a(args, new String[]{"nature", "kkg"});
            case 3:
                // The third-position list depends on the second argument: "nature" gives the eight
                // nature names and "kkg" the other thirteen. Any other category falls through to
                // null, so nothing is suggested.
                if (args[1].equalsIgnoreCase("nature")) {
                    return func_71530_a(args, getNatureReleases());
                } else if (args[1].equalsIgnoreCase("kkg")) {
                    return func_71530_a(args, getKKGReleases());
                }
                break;
            case 4:
                return func_71530_a(args, getPlayers());
        }
        return null;
    }

    /**
     * Together with getKKGReleases this splits the 21 names accepted by isValidRelease into two
     * groups; the three lists must be kept consistent.
     */
    private String[] getNatureReleases() {
        return new String[]{"wind", "water", "earth", "fire", "lightning", "yin", "yang", "yin-yang"};
    }

    private String[] getKKGReleases() {
        return new String[]{"wood", "lava", "scorch", "boil", "magnet", "storm", "ice", "explosion", "steel", "crystal", "dust", "paper", "drunkenfist"};
    }

    /**
     * Suggestions come from the server's current player list, so offline players the command can
     * still reach through the database are never offered.
     */
    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
