package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.Config.ResetConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.SyncExtendedPlayerData;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

/**
 * Command to prestige a player by resetting their progression while awarding prestige points
 */
public class CommandPrestige extends CommandBase {

    @Override
    public String func_71517_b() {
        return "narutoprestige";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/narutoprestige <playername>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Check usage
        if (args.length != 1) {
            throw new WrongUsageException("Usage: " + func_71518_a(sender));
        }

        // Get the target player
        EntityPlayerMP targetPlayer = func_82359_c(sender, args[0]);
        // This check and the props check below only guard against null, since the player lookup
        // throws instead of returning null when no player matches.
        if (targetPlayer == null) {
            sender.func_145747_a(new ChatComponentText("Player not found: " + args[0]));
            return;
        }

        // Get ExtendedPlayer data
        ExtendedPlayer props = ExtendedPlayer.get(targetPlayer);
        if (props == null) {
            sender.func_145747_a(new ChatComponentText("Failed to retrieve ExtendedPlayer data for " + args[0]));
            return;
        }

        // Calculate total skill points
        int totalSkillPoints = props.getTaijutsu() + props.getKenjutsu() + props.getSpeedPoints() +
                               props.getMedical() + props.getKinjutsu() + props.getNinjutsu() +
                               props.getShurikenJutsu() + props.getSummoning() + props.getGenjutsu() +
                               props.getSenjutsu() + props.getSkillPoints();

        // Award prestige points (1 per 1000 total skill points)
        int prestigePoints = totalSkillPoints / 1000;
        // Prestige points add to any earlier total and are never reset by this command.
        props.setCurrentPrestigePoints(props.getCurrentPrestigePoints() + prestigePoints);

        // Reset skill attributes
        props.setTaijutsu(0);
        props.setKenjutsu(0);
        props.setSpeedPoints(0);
        props.setMedical(0);
        props.setKinjutsu(0);
        props.setNinjutsu(0);
        props.setShurikenJutsu(0);
        props.setSummoning(0);
        props.setGenjutsu(0);
        props.setSenjutsu(0);
        props.setSkillPoints(0);

        // Reset current chakra and senjutsu mode
        props.setCurrentChakra(0);
        props.setMaxSenChakra(0);

        // Reset player health to 20 (default)
        props.setHealth(20);

        // Reset chakra bonus from Chakra Fruits (if config allows)
        if (!ResetConfig.keepChakraFruitBonus) {
            props.setChakraFruitBonus(0);
        }

        // Always recalculate max chakra since skill points were reset
        props.recalculateMaxChakra();

        // Sync data to client
        PacketDispatcher.sendTo(new SyncExtendedPlayerData(props), targetPlayer);


        // Confirm to sender
        sender.func_145747_a(new ChatComponentText("Successfully prestiged " + args[0] + "!"));
        targetPlayer.func_145747_a(new ChatComponentText("You have been prestiged! Your stats have been reset."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return (args.length == 1) ? func_71530_a(args, getPlayers()) : null;
    }

    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
