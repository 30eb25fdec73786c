/*
 * Raises a player's level by a given amount and adds skill and jutsu points in proportion, using
 * the per-level rates in NarutoEXPConfig. func_71515_b checks the amount and uses the sender's own
 * name when no player is given. It then updates either an online player through ExtendedPlayer,
 * syncing each of the three values with its own message, or an offline player by reading
 * player_data and writing back the summed values. getPlayerLevelData and updateLevelData each
 * fetch ExtendedPlayer.getConnection() and signal failure with null or false instead of throwing.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLevelMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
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

public class CommandLevelup extends CommandBase {

    /**
     * Serves as a guard so the later Integer.parseInt cannot throw; parseInt decides what is
     * valid, so "-2" passes and a number outside int range fails.
     */
    boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "levelup";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/levelup <AMOUNT> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 2) {
            throw new WrongUsageException("Too many or not enough arguments. Usage: /levelup <AMOUNT> [PLAYER]");
        }

        if (!this.isInteger(args[0])) {
            throw new WrongUsageException("AMOUNT must be a number. Usage: /levelup <AMOUNT> [PLAYER]");
        }

        int amount = Integer.parseInt(args[0]);
        // With a single argument, the sender's own name is the target.
        String playerName = args.length == 2 ? args[1] : sender.func_70005_c_();

        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        // Calculate rewards
        int newS = amount * NarutoEXPConfig.spPerLevelUp;
        int newJ = amount * NarutoEXPConfig.jpPerLevelUp;

        if (onlinePlayer != null) {
            // Player is online
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
            int currL = props.getLevel();
            int newL = currL + amount;

            // Level Up
            props.setLevel(newL);
            PacketDispatcher.sendTo(new SyncLevelMessage(onlinePlayer), onlinePlayer);

            // Give Skill Points
            props.setSkillPoints(props.getSkillPoints() + newS);
            PacketDispatcher.sendTo(new SyncSkillPointsMessage(onlinePlayer), onlinePlayer);

            // Give Jutsu Points
            props.setJutsuPoints(props.getJutsuPoints() + newJ);
            PacketDispatcher.sendTo(new SyncJutsuPointsMessage(onlinePlayer), onlinePlayer);

            onlinePlayer.func_145747_a(new ChatComponentText("Level Up! " + currL + " -> " + newL +
                    ". Rewards: " + newS + " SP and " + newJ + " JP."));

            // The sender gets a separate confirmation only when targeting someone else, compared
            // by name, since a self-target already gets the player's own message.
            if (!sender.func_70005_c_().equals(onlinePlayer.func_70005_c_())) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Leveled up " +
                        onlinePlayer.getDisplayName() + " by " + amount + " levels."));
            }
        } else {
            // Player is offline - check if player exists in database and update directly
            int[] playerData = getPlayerLevelData(playerName);
            if (playerData == null) {
                throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
            }

            int currL = playerData[0];
            int currSP = playerData[1];
            int currJP = playerData[2];

            // Example: stored level 4, SP 10, JP 2 with amount 2 and rates of 5 SP and 1 JP per
            // level give 6, 20 and 4, written back as absolute values.
            int newL = currL + amount;
            int newSP = currSP + newS;
            int newJP = currJP + newJ;

            // Update database
            if (updateLevelData(playerName, newL, newSP, newJP)) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN +
                        "Leveled up offline player " + playerName + ": " + currL + " -> " + newL +
                        ". Rewards: " + newS + " SP and " + newJ + " JP."));
            } else {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED +
                        "Failed to update database."));
            }
        }
    }

    /**
     * Returns {level, skillPoints, jutsuPoints} in that fixed order, which func_71515_b reads as
     * indexes 0, 1 and 2.
     */
    private int[] getPlayerLevelData(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return null;

        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT level, skillPoints, jutsuPoints FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                return new int[]{
                        rs.getInt("level"),
                        rs.getInt("skillPoints"),
                        rs.getInt("jutsuPoints")
                };
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading player level data from database", e);
        }
        return null;
    }

    /**
     * Overwrites all three columns for every row matching the name; zero matched rows, no
     * connection or an SQLException give false.
     */
    private boolean updateLevelData(String playerName, int level, int skillPoints, int jutsuPoints) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) return false;

        try (PreparedStatement stmt = connection.prepareStatement(
                "UPDATE player_data SET level = ?, skillPoints = ?, jutsuPoints = ? WHERE player_name = ?")) {
            stmt.setInt(1, level);
            stmt.setInt(2, skillPoints);
            stmt.setInt(3, jutsuPoints);
            stmt.setString(4, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating level data in database", e);
            return false;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the second position, the player name, gets candidates; every other position gets
        // null.
        return args.length == 2 ? func_71530_a(args, this.getPlayers()) : null;
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
