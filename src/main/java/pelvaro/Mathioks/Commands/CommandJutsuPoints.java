/*
 * Gives, sets or takes jutsu points for a player named exactly in the command. An online player is
 * changed in ExtendedPlayer and sent a SyncJutsuPointsMessage. Otherwise the current value is read
 * from the player_data table by player_name and the new value is written back to it. Both branches
 * compute the new value with calculateNewValue and report the old and new values to the sender.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandJutsuPoints extends CommandBase {

    @Override
    public String func_71517_b() {
        return "jp";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("jutsupoints");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/jp <give/set/take> <AMOUNT> <PLAYER>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Exactly three arguments are required: the action, the amount and the player, in that
        // order.
        if (args.length != 3) {
            throw new WrongUsageException("Too many or not enough arguments. Usage: " + this.func_71518_a(sender));
        }

        String action = args[0].toLowerCase();
        if (!action.equals("give") && !action.equals("set") && !action.equals("take")) {
            throw new WrongUsageException("Unknown argument: " + args[0] + ". Usage: " + this.func_71518_a(sender));
        }

        int amount;
        try {
            amount = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            throw new WrongUsageException(args[1] + " is not a number. Usage: " + this.func_71518_a(sender));
        }

        // give and take reject negative amounts. set accepts them, but calculateNewValue turns
        // them into 0.
        if ((action.equals("give") || action.equals("take")) && amount < 0) {
            throw new WrongUsageException("Amount must be positive. Use " + (action.equals("give") ? "take" : "give") + " instead.");
        }

        String playerName = args[2];
        MinecraftServer server = MinecraftServer.func_71276_C();
        // The name is looked up among online players first; a null result falls through to the
        // database path.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        if (onlinePlayer != null) {
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
            int currentPoints = props.getJutsuPoints();
            int newValue = calculateNewValue(action, currentPoints, amount);

            props.setJutsuPoints(newValue);
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(onlinePlayer), onlinePlayer);

            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Updated " + onlinePlayer.getDisplayName() +
                            "'s Jutsu Points: " + currentPoints + " -> " + newValue
            ));
        } else {
            int currentPoints = getJutsuPointsFromDatabase(playerName);

            // A -1 from the read covers an unknown name, a missing connection and an SQL error
            // alike, so each is reported as player not found.
            if (currentPoints == -1) {
                throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
            }

            int newValue = calculateNewValue(action, currentPoints, amount);

            // The write reports failure when there is no connection, an SQL error occurs, or no
            // row matched the name.
            if (updateJutsuPointsInDatabase(playerName, newValue)) {
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.GREEN + "Updated offline player " + playerName +
                                "'s Jutsu Points: " + currentPoints + " -> " + newValue
                ));
            } else {
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.RED + "Failed to update database."
                ));
            }
        }
    }

    /**
     * give adds with no ceiling, while set and take never go below 0. For example, take 50 from 30
     * gives 0, and set -5 gives 0. The default branch is not reached, because the action was
     * checked before this call.
     */
    private int calculateNewValue(String action, int current, int amount) {
        switch (action) {
            case "give":
                return current + amount;
            case "set":
                return Math.max(0, amount);
            case "take":
                return Math.max(0, current - amount);
            default:
                return current;
        }
    }

    /**
     * Returns jutsuPoints from the first row whose player_name matches, or -1 when none is found
     * or the read fails.
     */
    private int getJutsuPointsFromDatabase(String playerName) {
        Connection conn = ExtendedPlayer.getConnection();
        if (conn == null) return -1;

        try (PreparedStatement stmt = conn.prepareStatement(
                "SELECT jutsuPoints FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("jutsuPoints");
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading jutsu points from database", e);
        }
        return -1;
    }

    /**
     * Returns true only when executeUpdate reports at least one changed row.
     */
    private boolean updateJutsuPointsInDatabase(String playerName, int value) {
        Connection conn = ExtendedPlayer.getConnection();
        if (conn == null) return false;

        try (PreparedStatement stmt = conn.prepareStatement(
                "UPDATE player_data SET jutsuPoints = ? WHERE player_name = ?")) {
            stmt.setInt(1, value);
            stmt.setString(2, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating jutsu points in database", e);
            return false;
        }
    }

    /**
     * Completion offers the three actions at the first position and names from getPlayers at the
     * third; the amount position gets nothing.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"give", "set", "take"});
        } else if (args.length == 3) {
            return func_71530_a(args, getPlayers());
        }
        return null;
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
