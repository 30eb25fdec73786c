/*
 * Sets a named player's Byakugou stage, 0 to 3, from a command. The stage is parsed and
 * range-checked first. An online player is updated in memory through ExtendedPlayer and then sent
 * two sync messages. An offline player is looked up and updated in the player_data table through
 * ExtendedPlayer.getConnection(). applyByakugouStage and getByakugouValues hold the same
 * stage-to-value mapping for the two paths, so a change to one must be made to the other.
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakugouUnlockedMessage;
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

public class CommandByakugou extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "setbyakugou";
    }

    @Override
    public List func_71514_a()
    {
        return Arrays.asList("byakugou");
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/setbyakugou <PLAYER> <STAGE>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // Exactly two arguments are required. The player name is not checked here; it is checked
        // later against the online list or the database.
        if (args.length != 2)
        {
            throw new WrongUsageException("Usage: /setbyakugou <PLAYER> <STAGE>");
        }

        String playerName = args[0];
        int stage;

        // The range WrongUsageException is thrown inside the try but is not a
        // NumberFormatException, so it passes straight out. For example, 5 gives the range message
        // and abc gives the number message.
        try
        {
            stage = Integer.parseInt(args[1]);
            if (stage < 0 || stage > 3)
            {
                throw new WrongUsageException("Stage must be between 0 and 3. Usage: /setbyakugou <PLAYER> <STAGE>");
            }
        }
        catch (NumberFormatException e)
        {
            throw new WrongUsageException("Invalid stage number. Usage: /setbyakugou <PLAYER> <STAGE>");
        }

        MinecraftServer server = MinecraftServer.func_71276_C();
        // A null result means no online player matches the name, which sends control to the
        // database path.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        // Get stage name for feedback
        String stageName = getStageName(stage);

        if (onlinePlayer != null)
        {
            // Player is online - update directly
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);

            // Apply Byakugou settings based on stage
            applyByakugouStage(props, stage);

            // Both messages are built only after applyByakugouStage has run, and the unlocked
            // message is sent before the active one.
            PacketDispatcher.sendTo(new SyncByakugouUnlockedMessage(onlinePlayer), onlinePlayer);
            PacketDispatcher.sendTo(new SyncByakugouMessage(onlinePlayer), onlinePlayer);
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set Byakugou stage to " + stage + " (" + stageName + ") for " + onlinePlayer.getDisplayName() + "."));
        }
        else
        {
            // Player is offline - check if they exist in database
            if (!playerExistsInDatabase(playerName))
            {
                // This is also reached when there is no connection or an SQLException occurs,
                // because playerExistsInDatabase then returns false. A database outage is
                // therefore reported as an unknown player.
                throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
            }

            // Update database with Byakugou settings
            int[] values = getByakugouValues(stage);
            // values[0] is the unlocked stage and values[1] the active byakugou value, so stage 2
            // writes 2 and 0. A false return comes from no connection, an SQLException or zero
            // updated rows. It ends the command with a red message rather than an exception.
            if (!updateByakugouInDatabase(playerName, values[0], values[1]))
            {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                return;
            }

            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Set Byakugou stage to " + stage + " (" + stageName + ") for offline player " + playerName + "."));
        }
    }

    /**
     * This text is used only in the success messages. The default case is unreachable from
     * func_71515_b because the stage was already limited to 0..3.
     */
    private String getStageName(int stage)
    {
        switch (stage)
        {
            case 0: return "None (Removed all Byakugou abilities)";
            case 1: return "Byakugou";
            case 2: return "Creation Rebirth";
            case 3: return "Creation Rebirth: Strength of a Hundred Technique";
            default: return "Unknown";
        }
    }

    /**
     * Stage 1 is the only stage that sets byakugou to 1. Stages 0, 2 and 3 set it to 0, and every
     * stage sets the unlocked value to the stage number.
     */
    private void applyByakugouStage(ExtendedPlayer props, int stage)
    {
        switch (stage)
        {
            case 0:
                // None: remove all Byakugou abilities
                props.setByakugouUnlocked(0);
                props.setByakugou(0);
                break;
            case 1:
                // Byakugou: set byakugou to 1
                props.setByakugouUnlocked(1);
                props.setByakugou(1);
                break;
            case 2:
                // Creation Rebirth: unlock technique 2
                props.setByakugouUnlocked(2);
                props.setByakugou(0);
                break;
            case 3:
                // Creation Rebirth: Strength of a Hundred: unlock technique 3
                props.setByakugouUnlocked(3);
                props.setByakugou(0);
                break;
        }
    }

    /**
     * Gives the same pairs that applyByakugouStage writes, as {byakugouUnlocked, byakugou}, for
     * the offline UPDATE; for example, stage 3 gives {3, 0}.
     */
    private int[] getByakugouValues(int stage)
    {
        // Returns [byakugouUnlocked, byakugou]
        switch (stage)
        {
            case 0: return new int[]{0, 0};   // None: remove all Byakugou abilities
            case 1: return new int[]{1, 1};   // Byakugou (byakugou = 1)
            case 2: return new int[]{2, 0};   // Creation Rebirth
            case 3: return new int[]{3, 0};   // Creation Rebirth: Strength of a Hundred
            default: return new int[]{0, 0};
        }
    }

    private boolean playerExistsInDatabase(String playerName)
    {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null)
        {
            return false;
        }

        try (PreparedStatement stmt = connection.prepareStatement(
            "SELECT player_name FROM player_data WHERE player_name = ?"))
        {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            return rs.next();
        }
        catch (SQLException e)
        {
            PelvaRo.logger.error("Error checking player existence in database", e);
            return false;
        }
    }

    private boolean updateByakugouInDatabase(String playerName, int byakugouUnlocked, int byakugou)
    {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null)
        {
            return false;
        }

        try (PreparedStatement stmt = connection.prepareStatement(
            "UPDATE player_data SET byakugouUnlocked = ?, byakugou = ? WHERE player_name = ?"))
        {
            stmt.setInt(1, byakugouUnlocked);
            stmt.setInt(2, byakugou);
            stmt.setString(3, playerName);
            // executeUpdate returns the number of matched rows, so a name with no row yields false
            // even though the statement ran.
            return stmt.executeUpdate() > 0;
        }
        catch (SQLException e)
        {
            PelvaRo.logger.error("Error updating byakugou in database", e);
            return false;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
        if (args.length == 1)
        {
            return func_71530_a(args, getPlayers());
        }
        else if (args.length == 2)
        {
            return func_71530_a(args, new String[]{"0", "1", "2", "3"});
        }

        return null;
    }

    public String[] getPlayers()
    {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
