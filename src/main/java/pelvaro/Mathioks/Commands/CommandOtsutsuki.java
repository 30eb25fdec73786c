/*
 * Runs one of three actions (give, take or healthboost) from the first argument against the player
 * named by the second argument, or against the sender's own name from func_70005_c_ when only the
 * action is given. The name is first looked up among online players. A live player has their
 * ExtendedPlayer values changed in memory and pushed to their client with sync messages. Otherwise
 * the player's row in the player_data table is read through ExtendedPlayer's shared connection,
 * the new values are worked out in memory, and they are written back with a single UPDATE. Health
 * boosts in both paths are limited by StatsConfig.maxOtsutsukiHealthBonus.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncOtsutsukiMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthOtsuCapMessage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandOtsutsuki extends CommandBase {

    @Override
    public int func_82362_a() {
        return 2; // Permission level: 2 for OP required
    }

    @Override
    public String func_71517_b() {
        return "otsutsuki";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/otsutsuki <give/take/healthboost> [PLAYER] [amount]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // An empty argument array throws the usage text before any player lookup is done.
        if (args.length < 1) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // Lower-casing lets "GIVE" or "Take" match the switch labels in both paths.
        String action = args[0].toLowerCase();
        String playerName = (args.length >= 2) ? args[1] : sender.func_70005_c_(); // target player or self
        MinecraftServer server = MinecraftServer.func_71276_C();
        // A null result here is the only thing that sends the command to the database path, so a
        // misspelt name is searched for in the database and ends in PlayerNotFoundException if no
        // row matches.
        EntityPlayerMP targetPlayer = server.func_71203_ab().func_152612_a(playerName);

        // If player is online, modify the loaded player data
        if (targetPlayer != null) {
            processOnlinePlayer(sender, targetPlayer, action, args);
        } else {
            // Player is offline - try to load and modify from database
            processOfflinePlayer(sender, playerName, action, args);
        }
    }

    /**
     * Works only on the live ExtendedPlayer object and sends sync packets so the target's client
     * shows the change; this path writes nothing to the database itself.
     */
    private void processOnlinePlayer(ICommandSender sender, EntityPlayerMP target, String action, String[] args) {
        ExtendedPlayer props = ExtendedPlayer.get(target);
        
        switch (action) {
            case "give":
                // give refuses only when the value is exactly 1, and take and healthboost refuse
                // only when it is exactly 0.
                if (props.getOtsutsukiDNA() == 1) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + target.getDisplayName() + " already is an Otsutsuki."));
                    return;
                }
                props.setOtsutsukiDNA(1);
                // The sync message is built after setOtsutsukiDNA(1), so the client receives the
                // new value.
                PacketDispatcher.sendTo(new SyncOtsutsukiMessage(target), target);
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Turned " + target.getDisplayName() + " into an Otsutsuki."));

                //Give item to player
                ItemStack dna = new ItemStack(AddedItems.SkillLearnerOtsutsuki);
                // Only the online path hands over this item; the offline path tells the sender to
                // give it by hand later.
                Helper.giveOrDropItem(target, dna);
                break;

            case "take":
                if (props.getOtsutsukiDNA() == 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + target.getDisplayName() + " isn't an Otsutsuki."));
                    return;
                }
                // The bonus is read before it is cleared, so the old amount is both taken off
                // health and shown in the message; with health 50 and a bonus of 30, health
                // becomes 20 and the message shows -30.
                int removedBoost = props.getHealthOtsuCap();
                props.setOtsutsukiDNA(0);
                // As in the offline path, health is kept at 1 or more, for example 25 health with
                // a 30 bonus gives 1.
                props.setHealth(Math.max(1, props.getHealth() - removedBoost));
                props.setHealthOtsuCap(0);
                // Each of the four messages carries a separate value to the client, so all of them
                // are sent even though only the DNA, bonus and health were set here.
                PacketDispatcher.sendTo(new SyncOtsutsukiMessage(target), target);
                PacketDispatcher.sendTo(new SyncHealthCapMessage(target), target);
                PacketDispatcher.sendTo(new SyncHealthOtsuCapMessage(target), target);
                PacketDispatcher.sendTo(new SyncHealthMessage(target), target);
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed Otsutsuki DNA from " + target.getDisplayName() + " (-" + removedBoost + " HP boost)"));
                break;

            case "healthboost":
                if (props.getOtsutsukiDNA() == 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + target.getDisplayName() + " isn't an Otsutsuki."));
                    return;
                }
                
                // The amount is checked only after the DNA check, so a target who isn't an
                // Otsutsuki gets that message even when no amount was typed.
                if (args.length < 3) {
                	throw new WrongUsageException("/otsutsuki healthboost [PLAYER] <amount>");
                }

                int boost;
                try {
                    // Non-numeric text is reported to the sender and changes nothing.
                    boost = Integer.parseInt(args[2]);
                } catch (NumberFormatException e) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid amount. Please enter a number."));
                    return;
                }

                int maxBonus = StatsConfig.maxOtsutsukiHealthBonus;
                int currentBonus = props.getHealthOtsuCap();
                // With a maximum of 100 and a current bonus of 70, remaining is 30; a request of
                // 50 then gives an actual boost of 30, while a request of 10 gives 10.
                int remaining = maxBonus - currentBonus;

                // Using <= 0 also covers a current bonus above the configured maximum, for example
                // after the maximum was lowered in the config.
                if (remaining <= 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + target.getDisplayName() + " has already reached the maximum Otsutsuki health boost."));
                    return;
                }

                int actualBoost = Math.min(boost, remaining);
                // The cap includes the bonus, so cap, bonus and health all rise by the same
                // amount, and take later removes the bonus from the cap again.
                props.setHealthOtsuCap(currentBonus + actualBoost);
                props.setHealth(props.getHealth() + actualBoost);
                PacketDispatcher.sendTo(new SyncHealthCapMessage(target), target);
                PacketDispatcher.sendTo(new SyncHealthOtsuCapMessage(target), target);
                PacketDispatcher.sendTo(new SyncHealthMessage(target), target);
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Boosted " + target.getDisplayName() + "'s health cap by +" + actualBoost + " HP"));
                break;

            default:
                // Actions other than the three handled ones throw the usage text, but only once
                // the target has been found online.
                throw new WrongUsageException(this.func_71518_a(sender));
        }
    }

    /**
     * Reads the three stored values once, applies the same rules as the online path, and reports a
     * failed write to the sender rather than throwing.
     */
    private void processOfflinePlayer(ICommandSender sender, String playerName, String action, String[] args) {
        // Try to find player data in database
        int[] playerData = getPlayerOtsutsukiData(playerName);
        
        // A null result here covers three cases: no database connection, no row for the name, and
        // an SQL error. All three are reported as a missing player, and this happens before the
        // action is checked.
        if (playerData == null) {
            throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
        }

        // The indexes follow the column order of the SELECT in getPlayerOtsutsukiData: DNA, then
        // bonus, then health.
        int otsutsukiDNA = playerData[0];
        int healthOtsuCap = playerData[1];
        int health = playerData[2];

        switch (action) {
            case "give":
                if (otsutsukiDNA == 1) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " already is an Otsutsuki."));
                    return;
                }
                // Only the DNA column is changed, so any stored bonus and health stay as they
                // were.
                if (!updateOtsutsukiDNA(playerName, 1)) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    return;
                }
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Turned offline player " + playerName + " into an Otsutsuki."));
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Note: SkillLearnerOtsutsuki item will need to be given manually when they come online."));
                break;

            case "take":
                if (otsutsukiDNA == 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " isn't an Otsutsuki."));
                    return;
                }
                // With stored health 25 and a bonus of 30, newHealth is 1; with health 50, it is
                // 20.
                int newHealth = Math.max(1, health - healthOtsuCap);
                // The DNA flag, the bonus and the health are changed together in one UPDATE
                // statement.
                if (!updateOtsutsukiTake(playerName, newHealth)) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    return;
                }
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed Otsutsuki DNA from offline player " + playerName + " (-" + healthOtsuCap + " HP boost)"));
                break;

            case "healthboost":
                if (otsutsukiDNA == 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " isn't an Otsutsuki."));
                    return;
                }
                
                if (args.length < 3) {
                    throw new WrongUsageException("/otsutsuki healthboost [PLAYER] <amount>");
                }

                int boost;
                try {
                    boost = Integer.parseInt(args[2]);
                } catch (NumberFormatException e) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid amount. Please enter a number."));
                    return;
                }

                int maxBonus = StatsConfig.maxOtsutsukiHealthBonus;
                // The stored bonus from the row takes the place of getHealthOtsuCap in the online
                // path.
                int remaining = maxBonus - healthOtsuCap;

                if (remaining <= 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " has already reached the maximum Otsutsuki health boost."));
                    return;
                }

                int actualBoost = Math.min(boost, remaining);
                int newHealthOtsuCap = healthOtsuCap + actualBoost;
                // Health rises by the same clamped amount as the bonus, just as in the online
                // path.
                int newHealthValue = health + actualBoost;
                
                // The new bonus and the new health are written in one UPDATE statement.
                if (!updateOtsutsukiHealthBoost(playerName, newHealthOtsuCap, newHealthValue)) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    return;
                }
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Boosted offline player " + playerName + "'s health cap by +" + actualBoost + " HP"));
                break;

            default:
                throw new WrongUsageException(this.func_71518_a(sender));
        }
    }

    // Database helper methods
    private int[] getPlayerOtsutsukiData(String playerName) {
        // A null connection gives the same null result as a missing row, so the caller can't tell
        // them apart.
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return null;
        }

        // try-with-resources closes the statement, and closing a JDBC statement also closes its
        // ResultSet.
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT otsutsukiDNA, healthOtsuCap, health FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is read; if no row matches, the method falls through to
            // return null.
            if (rs.next()) {
                return new int[]{
                    rs.getInt("otsutsukiDNA"),
                    rs.getInt("healthOtsuCap"),
                    rs.getInt("health")
                };
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading otsutsuki data from database", e);
        }
        return null;
    }

    private boolean updateOtsutsukiDNA(String playerName, int value) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }

        try (PreparedStatement stmt = connection.prepareStatement(
                "UPDATE player_data SET otsutsukiDNA = ? WHERE player_name = ?")) {
            stmt.setInt(1, value);
            stmt.setString(2, playerName);
            // A count of zero means no row had that name, which the caller reports as a failed
            // database update.
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating otsutsuki DNA in database", e);
            return false;
        }
    }

    private boolean updateOtsutsukiTake(String playerName, int newHealth) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }

        try (PreparedStatement stmt = connection.prepareStatement(
                "UPDATE player_data SET otsutsukiDNA = 0, healthOtsuCap = 0, health = ? WHERE player_name = ?")) {
            stmt.setInt(1, newHealth);
            stmt.setString(2, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error removing otsutsuki data in database", e);
            return false;
        }
    }

    private boolean updateOtsutsukiHealthBoost(String playerName, int newHealthOtsuCap, int newHealth) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }

        try (PreparedStatement stmt = connection.prepareStatement(
                "UPDATE player_data SET healthOtsuCap = ?, health = ? WHERE player_name = ?")) {
            stmt.setInt(1, newHealthOtsuCap);
            stmt.setInt(2, newHealth);
            stmt.setString(3, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating otsutsuki health boost in database", e);
            return false;
        }
    }

    /**
     * The first argument completes to the three actions and the second to online player names; for
     * any later argument no completion list is returned.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Tab-complete first arg: give/take/healthboost
        // Tab-complete second arg: online players only (but can still type offline names)
        return (args.length == 1) ? func_71530_a(args, new String[]{"give", "take", "healthboost"}) :
               (args.length == 2)? func_71530_a(args, getPlayers()) : null;
    }

    /**
     * Lists the names of players online on the running server, used for completing the second
     * argument.
     */
    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
