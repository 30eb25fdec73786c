/*
 * Runs the summontailedbeast server command. The first argument is matched case-insensitively
 * against eleven beast names. A match creates the passive beast entity and spawns it at the
 * sending player's position. The same names drive tab completion for that argument. register adds
 * one instance when the server starts, and SubCommandSummonTB reuses func_71515_b and func_71516_a
 * through its own instance.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.util.List;

import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassive10Tails;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveChomei;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveGyuki;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveIsobu;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveJuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKokuo;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveKyuubi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveMatatabi;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSaiken;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveShukaku;
import pelvaro.Mathioks.FinalBijuu.PassiveBijuu.EntityPassiveSonGoku;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class CommandSummonTB extends CommandBase {


    /**
     * Needs the server-starting event; each call registers a new CommandSummonTB instance.
     */
    public static void register(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandSummonTB());
    }

    @Override
    public String func_71517_b() {
        return "summontailedbeast";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/summontailedbeast <name>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // An empty argument list fails with the usage text. Arguments after the first are ignored.
        if (args.length < 1) {
            throw new WrongUsageException("Usage: /summontailedbeast <name>");
        }

        String beastName = args[0];
        World world = sender.func_130014_f_();

        // Nothing happens, and no message is sent, while this world flag is true.
        if (!world.field_72995_K) {
            EntityPlayer player = func_71521_c(sender);
            Entity entity = createBeast(beastName, world);

            // A null result means the name matched no case in createBeast, so nothing was spawned.
            if (entity == null) {
                throw new WrongUsageException("Unknown Tailed Beast name: " + beastName);
            }

            // The entity takes the player's three coordinate fields and field_70177_z, with 0.0F
            // as the last argument, so it appears where the sender stands.
            entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
            world.func_72838_d(entity);

            // Echoes the name exactly as typed, for example "KURAMA" rather than the matched key.
            func_152373_a(sender, this, "Summoning Tailed Beast: %s", beastName);
        }
    }

    @Override
    public int func_82362_a() {
        return 4;
    }

    /**
     * Each entry, lowercased, equals one case in createBeast, so completion offers only names that
     * can be summoned. Note that "Kurama" creates EntityPassiveKyuubi.
     */
    private final String[] BEAST_NAMES = { "Shukaku", "Matatabi", "Isobu", "SonGoku", "Kokuo", "Saiken", "Chomei", "Gyuki", "Kurama", "Juubi", "10Tails"};

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Completion is only offered for the first argument; any other position returns null.
        if (args.length == 1) {
            return func_71530_a(args, BEAST_NAMES);
        }
        return null;
    }

    public Entity createBeast(String name, World world) {
        // Lowercasing makes "SonGoku", "songoku" and "SONGOKU" all reach the same case. An unknown
        // name returns null instead of throwing, and the caller reports it.
        switch (name.toLowerCase()) {
            case "shukaku": return new EntityPassiveShukaku(world);
            case "matatabi": return new EntityPassiveMatatabi(world);
            case "isobu": return new EntityPassiveIsobu(world);
            case "songoku": return new EntityPassiveSonGoku(world);
            case "kokuo": return new EntityPassiveKokuo(world);
            case "saiken": return new EntityPassiveSaiken(world);
            case "chomei": return new EntityPassiveChomei(world);
            case "gyuki": return new EntityPassiveGyuki(world);
            case "kurama": return new EntityPassiveKyuubi(world);
            case "juubi": return new EntityPassiveJuubi(world);
            case "10tails": return new EntityPassive10Tails(world);

            default: return null;
        }
    }
}
