/*
 * Defines one item with six metadata forms: metadata 0 is a randomizer that hands out one of the
 * five sage tokens, and metadata 1 to 5 each set the player's ExtendedPlayer sage version to that
 * number. Use is handled only when field_72995_K is false; a sage token whose number already
 * equals the player's version is refused by hasSage before anything changes or is spent. Any other
 * use ends by sending SyncSageVersionMessage and removing one item from the stack. A player holds
 * a single sage version, so a new token replaces the old one.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncSageVersionMessage;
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
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

@SuppressWarnings("deprecation")
public class SageRandomizer extends Item {
    private static final Random RANDOM = new Random();
    /**
     * Index is both the metadata and the sage version number; index 0 is the randomizer, so
     * entries 1 to 5 are the grantable modes.
     */
    private static final String[] sages = { "None", "Snake", "JiraiyaToad", "Slug", "NarutoToad", "Dragon" };

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public SageRandomizer() {
        this.func_77625_d(64);                  // Stack size
        this.func_77656_e(-1);                 // Durability (none)
        this.func_77627_a(true);               // Has subtypes
        this.setNoRepair();                    // Cannot repair in anvil
        this.func_77637_a(CreativeTabLoader.tabRelease);     // Show in creative
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int meta = stack.func_77960_j();
        // Metadata 0 and anything out of range both use "item.sagemoderandomizer"; metadata 5
        // gives "item.sagemodedragon".
        if (meta < 1 || meta >= sages.length) return "item.sagemoderandomizer";
        return "item.sagemode" + sages[meta].toLowerCase();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister reg) {
        this.icons = new IIcon[sages.length];
        for (int i = 0; i < sages.length; i++) {
            // Textures are named by index, sagemode_0 through sagemode_5, not by sage name.
            this.icons[i] = reg.func_94245_a("tm:RandomizerToken/sagemode_" + i);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int meta) {
        return (meta >= 0 && meta < sages.length) ? this.icons[meta] : super.func_77617_a(meta);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List items) {
        for (int i = 0; i < sages.length; i++) {
            items.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.uncommon;
    }

    @SuppressWarnings("deprecation")
	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            int meta = stack.func_77960_j();

            // This guard runs before the switch, so a refused token is returned with its count
            // unchanged and no sync is sent.
            if (meta != 0 && hasSage(player, props, meta)) return stack;

            switch (meta) {
                case 0:
                    // Randomizer gives a random sage mode item (1..5)
                    ItemStack s = new ItemStack(this, 1, 1 + RANDOM.nextInt(sages.length - 1));
                    Helper.giveOrDropItem(player, s);
                    break;
                case 1:
                    // Each case compares against its own number; using a token for a different
                    // mode overwrites the stored version.
                    if (props.getSageVersion() != 1) {
                        props.setSageVersion(1);
                        player.func_146105_b(new ChatComponentText("§eYou have unlocked §dSnake Sage Mode§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §dSnake Sage Mode§c!"));
                    }
                    break;
                case 2:
                    if (props.getSageVersion() != 2) {
                        props.setSageVersion(2);
                        player.func_146105_b(new ChatComponentText("§eYou have unlocked §aJiraiya Toad Sage Mode§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §aJiraiya Toad Sage Mode§c!"));
                    }
                    break;
                case 3:
                    if (props.getSageVersion() != 3) {
                        props.setSageVersion(3);
                        player.func_146105_b(new ChatComponentText("§eYou have unlocked §bSlug Sage Mode§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §bSlug Sage Mode§c!"));
                    }
                    break;
                case 4:
                    if (props.getSageVersion() != 4) {
                        props.setSageVersion(4);
                        player.func_146105_b(new ChatComponentText("§eYou have unlocked §6Naruto Toad Sage Mode§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §6Naruto Toad Sage Mode§c!"));
                    }
                    break;
                case 5:
                    if (props.getSageVersion() != 5) {
                        props.setSageVersion(5);
                        player.func_146105_b(new ChatComponentText("§eYou have unlocked §eDragon Sage Mode§e!"));
                    } else {
                        player.func_146105_b(new ChatComponentText("§cYou already possess §eDragon Sage Mode§c!"));
                    }
                    break;
                default:
                    player.func_146105_b(new ChatComponentText("§cUnknown Sage Mode!"));
            }
            // Every path through the switch reaches this point, including the randomizer and
            // unknown metadata, so each such use costs one item.
            PacketDispatcher.sendTo(new SyncSageVersionMessage(player), (EntityPlayerMP) player);
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                player.func_70062_b(0, null);
            }
            return stack;
        }
        return stack;
    }

    /**
     * Returns true, after messaging the player, only when sageId equals the current version; the
     * caller skips metadata 0 so the randomizer is never refused.
     */
    private boolean hasSage(EntityPlayer player, ExtendedPlayer props, int sageId) {
        if (props.getSageVersion() == sageId) {
            player.func_146105_b(new ChatComponentText("§cYou already have that sage mode!"));
            return true;
        }
        return false;
    }
}
