/*
 * Reads or adjusts a player's Kenjutsu unlocked level, either as an absolute value from 0 to
 * MAX_LEVEL or as a signed offset clamped into that range. func_71515_b checks the arguments and
 * then takes one of two paths. For an online player it changes the value through ExtendedPlayer
 * and pushes it with SyncKenjutsuSkillsMessage. For an offline player it works on the player_data
 * table through three private JDBC helpers. Each helper fetches ExtendedPlayer.getConnection()
 * itself and returns null or false on a missing connection or SQLException, and func_71515_b turns
 * that into a red reply.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuSkillsMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandKenjutsu extends CommandBase {

    /**
     * Upper bound for the level, read by the usage text, the range check, clamp and the error
     * messages; the completion list for the second argument spells out 0 to 6 separately.
     */
    private static final int MAX_LEVEL = 6;

    @Override
    public String func_71517_b() {
        return "kenjutsuskills";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/kenjutsuskills unlocked [0-" + MAX_LEVEL + "|+N|-N] [PlayerName]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Fewer than three arguments is rejected before any parsing, so args[1] and args[2] are
        // always present below; anything past args[2] is ignored.
        if (args.length < 3) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid arguments. Usage: " + func_71518_a(sender)));
            return;
        }
        if (!"unlocked".equalsIgnoreCase(args[0])) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid arguments. Usage: " + func_71518_a(sender)));
            return;
        }

        try {
            String levelArg = args[1];
            // A leading + or - marks a relative change. The isEmpty test keeps charAt(0) from
            // throwing on an empty argument, which then fails in parseInt instead.
            boolean relative = !levelArg.isEmpty() && (levelArg.charAt(0) == '+' || levelArg.charAt(0) == '-');
            // Only a + is stripped, because Integer.parseInt accepts a leading minus itself: "+2"
            // parses to 2 and "-2" to -2, while a bare "+" or "-" ends in the
            // NumberFormatException handler.
            int parsed = Integer.parseInt(relative && levelArg.charAt(0) == '+' ? levelArg.substring(1) : levelArg);

            // Absolute values are rejected here rather than clamped; relative offsets may be any
            // int because the sum is clamped once the current level is known.
            if (!relative && (parsed < 0 || parsed > MAX_LEVEL)) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unlocked level must be between 0 and " + MAX_LEVEL + "."));
                return;
            }

            String playerName = args[2];
            MinecraftServer server = MinecraftServer.func_71276_C();
            EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

            if (onlinePlayer != null) {
                // Online player: operate in memory and sync to the client.
                ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
                int current = props.getKenjutsuSkills();
                // Example: current 5 with "+3" gives 8, clamped to 6; current 1 with "-2" gives
                // -1, clamped to 0.
                int target = clamp(relative ? current + parsed : parsed);
                // Nothing is written or synced when the clamped result equals the current value,
                // e.g. "+1" on a player already at 6.
                if (target == current) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Kenjutsu skills unlocked level for " + onlinePlayer.func_70005_c_() + " is already " + current + "."));
                    return;
                }
                // setKenjutsuSkills runs before the SyncKenjutsuSkillsMessage is constructed from
                // onlinePlayer, so the message is created after the change.
                props.setKenjutsuSkills(target, Side.SERVER);
                PacketDispatcher.sendTo(new SyncKenjutsuSkillsMessage(onlinePlayer), onlinePlayer);
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set Kenjutsu skills unlocked level to " + target + " (was " + current + ") for " + onlinePlayer.func_70005_c_() + "."));
                onlinePlayer.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Your Kenjutsu skills unlocked level is now " + target + "."));
                return;
            }

            // Offline player: operate on the player_data table.
            if (!playerExistsInDatabase(playerName)) {
                throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
            }
            // -1 is only a placeholder: the relative path overwrites it, and the absolute path's
            // success message never prints it.
            int current = -1;
            int target;
            if (relative) {
                // The stored value is read only for relative changes; an absolute target was
                // already range-checked.
                Integer dbCurrent = getKenjutsuSkillsFromDatabase(playerName);
                if (dbCurrent == null) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to read current value from database."));
                    return;
                }
                current = dbCurrent;
                target = clamp(current + parsed);
                if (target == current) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Kenjutsu skills unlocked level for offline player " + playerName + " is already " + current + "."));
                    return;
                }
            } else {
                target = parsed;
            }

            // Success needs at least one row matching player_name, so a row removed after the
            // existence check gives the failure reply.
            if (updateKenjutsuSkillsInDatabase(playerName, target)) {
                if (relative) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set Kenjutsu skills unlocked level to " + target + " (was " + current + ") for offline player " + playerName + "."));
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set Kenjutsu skills unlocked level to " + target + " for offline player " + playerName + "."));
                }
            } else {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
            }

        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid unlocked level. Use a number between 0 and " + MAX_LEVEL + ", or +N / -N to adjust."));
        } catch (PlayerNotFoundException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + e.getMessage()));
        } catch (Exception e) {
            // Anything not caught above gets a generic reply and is logged with its stack trace.
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "An error occurred while processing the command."));
            PelvaRo.logger.error("Error processing kenjutsu command", e);
        }
    }

    /**
     * Applied to every online target and to relative offline targets; absolute offline values were
     * already range-checked.
     */
    private int clamp(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > MAX_LEVEL) {
            return MAX_LEVEL;
        }
        return value;
    }

    /**
     * Returns kenjutsuSkills from the first matching row, or null for no connection, no row or an
     * SQLException, which the relative offline path treats alike.
     */
    private Integer getKenjutsuSkillsFromDatabase(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return null;
        }
        try (PreparedStatement stmt = connection.prepareStatement("SELECT kenjutsuSkills FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("kenjutsuSkills");
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading kenjutsu skills from database", e);
        }
        return null;
    }

    private boolean playerExistsInDatabase(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }
        try (PreparedStatement stmt = connection.prepareStatement("SELECT player_name FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            return rs.next();
        } catch (SQLException e) {
            PelvaRo.logger.error("Error checking player existence in database", e);
            return false;
        }
    }

    /**
     * Stores the value as given, so callers pass only values inside 0..MAX_LEVEL; returns true
     * only when at least one row changed.
     */
    private boolean updateKenjutsuSkillsInDatabase(String playerName, int unlockedLevel) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }
        try (PreparedStatement stmt = connection.prepareStatement("UPDATE player_data SET kenjutsuSkills = ? WHERE player_name = ?")) {
            stmt.setInt(1, unlockedLevel);
            stmt.setString(2, playerName);
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating kenjutsu skills in database", e);
            return false;
        }
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(2, func_71517_b());
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        // The candidate array depends on how many arguments are present: the word unlocked, then
        // level values, then names from getPlayerNames; beyond three, null.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"unlocked"});
        }
        if (args.length == 2) {
            return func_71530_a(args, new String[]{"0", "1", "2", "3", "4", "5", "6", "+1", "+2", "+3", "-1", "-2"});
        }
        if (args.length == 3) {
            return func_71530_a(args, getPlayerNames());
        }
        return null;
    }

    private String[] getPlayerNames() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("kenjutsu");
    }
}
