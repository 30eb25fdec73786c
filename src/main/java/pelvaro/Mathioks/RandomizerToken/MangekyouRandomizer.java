/*
 * Defines a stackable item whose damage value indexes textnames, the pattern list from
 * MangekyouPattern.allNamesWithRandomizer(). Damage 0 rolls a token for a random later index, and
 * any other valid index stores that pattern's name on the player's ExtendedPlayer record. The same
 * index selects the unlocalized name, icon, creative-tab entries and tooltip. On right-click,
 * hasMS first turns away a pattern the player already holds and leaves the token unused. Otherwise
 * assignMangekyouSharingan stores the name, sends SyncmangekyouSharinganMessage and announces it,
 * and one token is used.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncmangekyouSharinganMessage;
import pelvaro.Mathioks.MangekyouPattern;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class MangekyouRandomizer extends Item {

    private static final Random RANDOM = new Random();

    /**
     * Every method here treats index 0 as the rolling token; because the roll calls
     * nextInt(textnames.length - 1), the array needs at least two entries or nextInt throws.
     */
    public static final String[] textnames =
            MangekyouPattern.allNamesWithRandomizer();

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public MangekyouRandomizer() {
        this.func_77625_d(64);
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int index = stack.func_77960_j();
        if (index >= 0 && index < textnames.length) {
            // The name is lowercased only for this key; the icon path and chat text use it
            // unchanged.
            return "item.mangekyou" + textnames[index].toLowerCase();
        }
        return "item.mangekyouUnknown";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        icons = new IIcon[textnames.length];
        for (int i = 0; i < textnames.length; i++) {
            // Icons are keyed by pattern name in its original case, so each entry of textnames
            // needs a matching ms_ texture.
            icons[i] = register.func_94245_a("tm:RandomizerToken/ms_" + textnames[i]);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Out-of-range damage falls back to the base class icon instead of indexing icons.
        if (damage >= 0 && damage < textnames.length) {
            return icons[damage];
        }
        return super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // One stack per entry, the rolling token at index 0 included.
        for (int i = 0; i < textnames.length; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int itemDamage = stack.func_77960_j();

            // Already has this exact pattern? Do not use the token
            if (itemDamage != 0 && hasMS(player, props, itemDamage)) {
                return stack; // Return the token without consuming it
            }

            // Negative or too-large damage skips both branches and only prints an error, yet still
            // reaches the decrement below.
            if (itemDamage >= 0 && itemDamage < textnames.length) {
                if (itemDamage == 0) {
                    // nextInt(length - 1) gives 0 to length-2 and the +1 shifts it to 1 to
                    // length-1, so a roll never returns index 0; with ten names, for example, the
                    // result is 1 to 9.
                    ItemStack newStack = new ItemStack(this, 1, RANDOM.nextInt(textnames.length - 1) + 1);
                    Helper.giveOrDropItem(player, newStack);
                } else {
                    assignMangekyouSharingan(player, props, textnames[itemDamage]);
                }
            } else {
                player.func_146105_b(new ChatComponentText("§cUnknown Mangekyou Sharingan type!"));
            }

            // Runs for the roll, assign and unknown-type paths alike; only the hasMS early return
            // keeps the token.
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                player.func_70062_b(0, null);
            }
        }
        return stack;
    }

    /**
     * The name is stored before the sync message is built, and both casts require player to be an
     * EntityPlayerMP.
     */
    private void assignMangekyouSharingan(EntityPlayer player, ExtendedPlayer props, String msName) {
        props.setmangekyouSharingan(msName);
        PacketDispatcher.sendTo(new SyncmangekyouSharinganMessage((EntityPlayerMP) player), (EntityPlayerMP) player);
        player.func_146105_b(new ChatComponentText(
                "§eYou have unlocked the Mangekyou Sharingan of §b" + msName + "§e!"
        ));
    }

    /**
     * Compares the stored string with textnames[msId] exactly, case included, and sends the
     * refusal message itself, so the caller only has to return; out-of-range ids return false and
     * are left to the unknown-type branch.
     */
    private boolean hasMS(EntityPlayer player, ExtendedPlayer props, int msId) {
        String currentMS = props.getmangekyouSharingan();
        if (msId >= 0 && msId < textnames.length && textnames[msId].equals(currentMS)) {
            player.func_146105_b(new ChatComponentText("§cYou already have that Mangekyou Sharingan!"));
            return true;
        }
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // Base tooltip lines come first and the token lines are appended after them.
        super.func_77624_a(stack, player, tooltip, advanced);

        int dmg = stack.func_77960_j();
        // Valid positive indices name the pattern, 0 describes the roll, and negative or too-large
        // values show the unknown warning.
        if (dmg > 0 && dmg < textnames.length) {
            String name = textnames[dmg];
            tooltip.add(EnumChatFormatting.GRAY + "Activates the " + EnumChatFormatting.RED + name);
            tooltip.add(EnumChatFormatting.GRAY + "pattern for the Mangekyou Sharingan");
        } else if (dmg == 0) {
            tooltip.add(EnumChatFormatting.GRAY + "Gain one random MS pattern token!");
        } else {
            tooltip.add(EnumChatFormatting.RED + "Unknown Mangekyou Sharingan type!");
        }
    }
}
