/*
 * Gives a player a chakra fruit item worth a requested amount of chakra. The request is converted
 * into a siphoned amount using InfiniteTsukuyomi.fruitConversionRate. Then a target and an
 * optional owner UUID are resolved. The stack from ItemChakraFruit.createStack goes into the
 * target's inventory or is dropped at their position. Input errors found here are reported as red
 * chat messages followed by a return, not thrown.
 */
package pelvaro.Mathioks.Commands;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Final.CT.ItemChakraFruit;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Command giving a player a <code>ChakraFruit</code>.
 *
 * <pre>
 *   /chakrafruit &lt;chakra&gt; [playerName] [ownerName]
 * </pre>
 *
 * The amount of <em>siphoned</em> chakra that gets stored on the item is the
 * minimum integer required such that {@code floor(siphoned * fruitConversionRate)}
 * is at least the requested chakra. Owner is optional &mdash; if omitted the fruit
 * is unowned.
 *
 * <p>Operator-only.
 */
public class CommandChakraFruit extends CommandBase {

    @Override
    public String func_71517_b() {
        return "chakrafruit";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("fruit");
    }

    @Override
    public int func_82362_a() {
        return 2; // vanilla op-level
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/chakrafruit <chakra> [target] [owner]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length < 1 || args.length > 3) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Usage: " + this.func_71518_a(sender)));
            return;
        }

        // 1) Parse desired chakra
        long requested;
        try {
            // Parsing as a long accepts amounts above the int range; zero and negatives are
            // rejected just after.
            requested = Long.parseLong(args[0]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Chakra must be a whole number."));
            return;
        }
        if (requested <= 0) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Chakra must be greater than 0."));
            return;
        }

        // 2) Pick siphoned chakra so that floor(siphoned * rate) >= requested
        double rate = InfiniteTsukuyomi.fruitConversionRate;
        // A zero or negative rate cannot produce a usable divisor, so it is refused before the
        // division.
        if (rate <= 0.0) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Fruit conversion rate is 0 — the fruit would grant nothing."));
            return;
        }

        // ceil(requested / rate) is the first guess. With rate 2.0 and requested 7 it gives
        // ceil(3.5) = 4, and floor(4 × 2.0) = 8 ≥ 7, so the fruit can grant more than asked.
        long siphoned = (long) Math.ceil(requested / rate);
        if (siphoned < 0) {
            siphoned = Long.MAX_VALUE;
        }
        // Guard against floating-point issues — walk forward if necessary.
        for (int safety = 64; safety-- > 0 && (long) Math.floor(siphoned * rate) < requested; ) {
            // The loop adds one per step for at most 64 steps, and stops at Long.MAX_VALUE so the
            // increment cannot wrap.
            if (siphoned == Long.MAX_VALUE) {
                break;
            }
            siphoned++;
        }

        // 3) Target player
        EntityPlayerMP target;
        // When a second argument is given, the named player is the target even if the sender is a
        // player.
        if (args.length >= 2) {
            target = CommandBase.func_82359_c(sender, args[1]);
        } else if (sender instanceof EntityPlayerMP) {
            target = (EntityPlayerMP) sender;
        } else {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Console must specify a target player."));
            return;
        }

        // 4) Optional owner
        UUID ownerUuid = null;
        String ownerName = null;
        // A third argument must resolve to a UUID; if it does not, the command aborts before any
        // item is built.
        if (args.length >= 3) {
            ownerName = args[2];
            ownerUuid = resolvePlayerUuid(ownerName);
            if (ownerUuid == null) {
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Could not resolve owner '" + ownerName
                    + "'. They must be online or have connected to this server before."));
                return;
            }
        }

        // 5) Build the fruit
        if (AddedItems.ChakraFruit == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "ChakraFruit item is not registered."));
            return;
        }
        ItemStack stack = ItemChakraFruit.createStack(AddedItems.ChakraFruit, siphoned, ownerUuid);

        boolean added = target.field_71071_by.func_70441_a(stack);
        // A failed add, or a stack whose field_77994_a is still positive, puts the stack into the
        // world at the target's coordinates.
        if (!added || stack.field_77994_a > 0) {
            // Inventory full — drop at the player's feet.
            EntityItem dropped = new EntityItem(target.field_70170_p,
                target.field_70165_t, target.field_70163_u, target.field_70161_v, stack);
            dropped.field_145804_b = 0;
            target.field_70170_p.func_72838_d(dropped);
        }

        // 6) Confirmation
        String ownerDesc = (ownerUuid == null) ? "no owner" : ("owner " + ownerName);
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.LIGHT_PURPLE + "Spawned a Chakra Fruit (+"
            + EnumChatFormatting.AQUA + requested
            + EnumChatFormatting.LIGHT_PURPLE + " chakra, "
            + EnumChatFormatting.GRAY + siphoned + " siphoned"
            + EnumChatFormatting.LIGHT_PURPLE + ", " + ownerDesc + ") for "
            + EnumChatFormatting.WHITE + target.func_70005_c_()
            + EnumChatFormatting.LIGHT_PURPLE + "."));

        // This is a reference comparison. A player who gives themself the fruit sees only the
        // confirmation.
        if (target != sender) {
            target.func_145747_a(new ChatComponentText(
                EnumChatFormatting.LIGHT_PURPLE + "You received a Chakra Fruit."));
        }
    }

    /**
     * Online players are checked first and their UUID is used directly. Otherwise the name is
     * looked up as a GameProfile through the server. A missing server, a null or empty name, a
     * null profile or any Throwable yields null.
     */
    private static UUID resolvePlayerUuid(String name) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        if (srv == null || name == null || name.isEmpty()) {
            return null;
        }
        EntityPlayerMP online = srv.func_71203_ab().func_152612_a(name);
        if (online != null) {
            return online.func_110124_au();
        }
        try {
            GameProfile gp = srv.func_152358_ax().func_152655_a(name);
            return gp == null ? null : gp.getId();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 2 || args.length == 3) {
            return CommandChakraFruit.func_71530_a(args, this.getPlayers());
        }
        return null;
    }

    /**
     * Flags the second and third arguments as player names, matching the completion that offers
     * names when two or three arguments are typed.
     */
    @Override
    public boolean func_82358_a(String[] args, int index) {
        // arg 2 = target player, arg 3 = owner — both are look-up tokens
        return index == 1 || index == 2;
    }

    private String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
