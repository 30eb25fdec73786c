/*
 * Sets a player's Mangekyou Sharingan pattern by command, choosing a storage path by whether the
 * target is online. For an online player, the ExtendedPlayer properties are changed and a sync
 * message goes to that player's client. For an offline player, the row in the player_data table is
 * updated through the connection ExtendedPlayer supplies, once a separate query has confirmed the
 * row exists. Pattern names are matched case-insensitively against MangekyouPattern.allNames(),
 * and the value stored always takes the spelling from that list.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncmangekyouSharinganMessage;
import pelvaro.Mathioks.MangekyouPattern;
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

public class CommandMangekyouPattern extends CommandBase {

    // List of Mangekyou Sharingan types
    final String[] mstypes = MangekyouPattern.allNames();

    // The name of the command
    @Override
    public String func_71517_b() {
        return "mangekyoupattern";
    }

    // Command aliases
    @Override
    public List func_71514_a() {
        return Arrays.asList("mangekyou", "setms", "ms");
    }

    // Usage message
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/mangekyoupattern <MS> <PLAYER>";
    }

    // Command execution logic
    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Exactly two words are accepted, so a player name can't contain spaces and any extra word
        // is rejected with the usage error.
        if (args.length != 2) {
            throw new WrongUsageException("Invalid arguments. Use /mangekyoupattern <MS> <PLAYER>.");
        }

        String msType = args[0];
        String playerName = args[1];

        // Check if the MS type is valid
        String validMsType = null;
        // The first case-insensitive match wins, so any casing is accepted, but validMsType keeps
        // the list's own spelling, which is what gets stored and echoed back.
        for (String type : mstypes) {
            if (msType.equalsIgnoreCase(type)) {
                validMsType = type;
                break;
            }
        }

        if (validMsType == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid Mangekyou Sharingan type. Use /mangekyoupattern <MS> <PLAYER>."));
            return;
        }

        // Try to get the online player
        MinecraftServer server = MinecraftServer.func_71276_C();
        // The lookup returns null when no online player has this name, which sends control to the
        // database branch below.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        if (onlinePlayer != null) {
            // Player is online - update directly
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
            // The new value is set on the server-side properties first; the sync message then
            // carries it to that player's client, which does not see a change made only here.
            props.setmangekyouSharingan(validMsType);

            // Sync changes to the client
            PacketDispatcher.sendTo(new SyncmangekyouSharinganMessage(onlinePlayer), onlinePlayer);

            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Set " + onlinePlayer.func_70005_c_() + "'s Mangekyou Sharingan to " + validMsType));
        } else {
            // Player is offline - update database
            if (!playerExistsInDatabase(playerName)) {
                throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
            }

            // Reached only after the existence check; false here covers a missing connection, a
            // SQL error, or an update that changed no rows.
            if (!updateMangekyouPatternInDatabase(playerName, validMsType)) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                return;
            }

            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "Set offline player " + playerName + "'s Mangekyou Sharingan to " + validMsType));
        }
    }

    // Helper method to check if a player exists in the database
    private boolean playerExistsInDatabase(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        // A missing connection is treated as "player not found" instead of being thrown.
        if (connection == null) {
            return false;
        }
        
        try (PreparedStatement stmt = connection.prepareStatement("SELECT player_name FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            // True as soon as one row has exactly this name; how case is compared depends on the
            // database.
            return rs.next();
        } catch (SQLException e) {
            PelvaRo.logger.error("Error checking player existence in database", e);
            return false;
        }
    }

    // Helper method to update mangekyou pattern for offline player
    private boolean updateMangekyouPatternInDatabase(String playerName, String msType) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }
        
        try (PreparedStatement stmt = connection.prepareStatement("UPDATE player_data SET mangekyouSharingan = ? WHERE player_name = ?")) {
            stmt.setString(1, msType);
            stmt.setString(2, playerName);
            // At least one changed row counts as success, so a name that matched nothing reports
            // failure to the caller.
            return stmt.executeUpdate() > 0;
        } catch (SQLException e) {
            PelvaRo.logger.error("Error updating mangekyou pattern in database", e);
            return false;
        }
    }

    // Tab completion logic
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // The first argument completes pattern names and the second completes online player names;
        // any further argument gets no suggestions.
        return (args.length == 1) ? func_71530_a(args, mstypes) : (args.length == 2) ? func_71530_a(args, getPlayers()) : null;
    }

    // Returns an array of all online player names
    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
