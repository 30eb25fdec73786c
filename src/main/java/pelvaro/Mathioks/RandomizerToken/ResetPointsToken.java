/*
 * Defines a stackable token worth 1, 2 or 3 reset points, with the value carried in the stack
 * metadata. Right-click use, when field_72995_K is false, adds value times the number of tokens
 * used to the player's ExtendedPlayer reset points, then sends SyncResetPointsMessage so the
 * client sees the new total. Sneaking while using spends the whole stack; otherwise one token is
 * spent. Icons, name keys, tooltip and creative listing all read the same metadata value.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncResetPointsMessage;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ResetPointsToken extends Item {

    /**
     * Indexed by metadata minus one: icons[0] for 1, icons[1] for 2, icons[2] for 3.
     */
    private final IIcon[] icons = new IIcon[3]; // Multiple values for 1, 2, 3

    @SuppressWarnings("deprecation")
	public ResetPointsToken() {
        this.func_77625_d(64);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77960_j();
        // Builds the key from the raw metadata with no range check, so metadata 7 gives
        // "item.Token_ResetPoints_7".
        return "item.Token_ResetPoints_" + meta;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public void func_150895_a(Item item, CreativeTabs creativetab, List list) {
        list.add(new ItemStack(item, 1, 1)); // +1 point
        list.add(new ItemStack(item, 1, 2)); // +2 points
        list.add(new ItemStack(item, 1, 3)); // +3 points
    }

    @SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        icons[0] = iconRegister.func_94245_a("tm:RandomizerToken/rpToken_1");
        icons[1] = iconRegister.func_94245_a("tm:RandomizerToken/rpToken_2");
        icons[2] = iconRegister.func_94245_a("tm:RandomizerToken/rpToken_3");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        switch (meta) {
            case 1:
                return icons[0];
            case 2:
                return icons[1];
            case 3:
                return icons[2];
            default:
                // Metadata 0 or above 3 draws as the 1-point token.
                return icons[0]; // fallback
        }
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int meta = stack.func_77960_j();


            int tokenValue;
            switch (meta) {
                case 1: tokenValue = 1; break;
                case 2: tokenValue = 2; break;
                case 3: tokenValue = 3; break;
                // Metadata outside 1..3 leaves the stack untouched and grants nothing.
                default:
                    player.func_146105_b(new ChatComponentText("§cInvalid token value."));
                    return stack;
            }

            boolean shiftHeld = player.func_70093_af();
            // Example: sneaking with 20 tokens of metadata 3 gives amountToConsume 20 and
            // totalPoints 60; without sneaking it is 1 and 3.
            int amountToConsume = shiftHeld ? stack.field_77994_a : 1;
            int totalPoints = tokenValue * amountToConsume;

            // Apply only reset points (no multipliers)
            props.setResetPoints(props.getResetPoints() + totalPoints);
            // Sent after the update so the client receives the new total; the cast assumes the
            // player is an EntityPlayerMP on this side.
            PacketDispatcher.sendTo(new SyncResetPointsMessage(player), (EntityPlayerMP) player);

            // Feedback
            if (shiftHeld) {
                player.func_146105_b(new ChatComponentText("§eYou consumed §a" + amountToConsume +
                        " tokens§e and gained §a" + totalPoints + " Reset Points§e!"));
            } else {
                player.func_146105_b(new ChatComponentText("§eYou gained §a" + totalPoints + " Reset Points§e!"));
            }

            if (shiftHeld) {
                // The whole stack is spent by returning a copy whose count is 0 rather than
                // changing the held stack, while a single use decrements the held stack itself.
                ItemStack emptyStack = stack.func_77946_l();
                emptyStack.field_77994_a = 0;
                return emptyStack;
            } else {
                stack.field_77994_a--;
                return stack;
            }
        }
        return stack;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean showAdvanced) {
        int value = stack.func_77960_j(); // Meta = value

        // Shows the raw metadata as the per-token value; it does not multiply by stack count.
        tooltip.add("§7Use this to gain §a" + value + " Reset Points");
        tooltip.add("§7Shift+Right-click to consume the entire stack");
    }
}
