/*
 * Defines one stackable item whose damage value picks an entry of lands. Value 0 is a token that
 * rolls into one of the nine land tokens, and values 1 to 9 set the player's land in
 * ExtendedPlayer. The same index drives the unlocalized name, the icon, the creative-tab listing
 * and the right-click branch, so the order of lands must match the setLand numbers and the land_N
 * textures. Right-click work happens only where world.field_72995_K is false and ends by sending
 * SyncLandMessage and using one token. The already-aligned path returns without using the token.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncLandMessage;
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

public class LandRandomizer extends Item {

    /**
     * The index is the damage value: 0 is the rolling token and 1 to 9 match the numbers the
     * switch passes to setLand, so inserting or reordering entries shifts every land's name, icon
     * and setLand value together.
     */
    private static final String[] lands = {
            "randomizer", "earth", "fire", "iron",
            "lightning", "sky", "snow", "sound",
            "water", "wind"
    };

    private static final Random RANDOM = new Random();

    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    public LandRandomizer() {
        this.func_77625_d(64);
        this.func_77656_e(-1);
        this.func_77627_a(true);
        this.setNoRepair();
        this.func_77637_a(CreativeTabLoader.tabRelease);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Damage 3 yields "item.landiron"; anything outside 0 to 9, negative values included, gets
        // "item.landUnknown".
        int idx = stack.func_77960_j();
        if (idx >= 0 && idx < lands.length) {
            return "item.land" + lands[idx];
        }
        return "item.landUnknown";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        icons = new IIcon[lands.length];
        for (int i = 0; i < lands.length; i++) {
            // Texture paths use the numeric index rather than the land name, so land_0 is the
            // rolling token and land_9 is wind.
            icons[i] = register.func_94245_a("tm:RandomizerToken/land_" + i);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // The bounds check keeps out-of-range damage from indexing icons; such stacks get the base
        // class icon.
        if (damage >= 0 && damage < lands.length) {
            return icons[damage];
        }
        return super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // One stack per index, so the tab shows the rolling token and all nine lands.
        for (int i = 0; i < lands.length; i++) {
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

            // Damage 0 rolls: nextInt(9) gives 0 to 8 and the +1 makes it 1 to 9, so the result is
            // always a real land and never another rolling token; this path returns before the
            // land checks and the sync.
            if (itemDamage == 0) {
                stack.field_77994_a--;
                ItemStack newStack = new ItemStack(this, 1, 1 + RANDOM.nextInt(lands.length - 1));
                Helper.giveOrDropItem(player, newStack);
                return stack;
            }

            // Checked before the switch so a player already on this land keeps the token; the
            // return skips both the sync and the decrement.
            if (props.getLand() == itemDamage) {
                player.func_146105_b(new ChatComponentText("§cYou are already aligned with this land!"));
                return stack;
            }

            // Each case stores the same number as the damage value; the default branch covers
            // damage below 0 or above 9 and still falls through to the sync and the decrement
            // below.
            switch (itemDamage) {
                case 1:
                    props.setLand(1);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §2Land of Earth§e!"));
                    break;
                case 2:
                    props.setLand(2);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §cLand of Fire§e!"));
                    break;
                case 3:
                    props.setLand(3);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §7Land of Iron§e!"));
                    break;
                case 4:
                    props.setLand(4);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §eLand of Lightning§e!"));
                    break;
                case 5:
                    props.setLand(5);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §bLand of Sky§e!"));
                    break;
                case 6:
                    props.setLand(6);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §fLand of Snow§e!"));
                    break;
                case 7:
                    props.setLand(7);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §dLand of Sound§e!"));
                    break;
                case 8:
                    props.setLand(8);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §9Land of Water§e!"));
                    break;
                case 9:
                    props.setLand(9);
                    player.func_146105_b(new ChatComponentText("§eYou are now aligned with the §aLand of Wind§e!"));
                    break;
                default:
                    player.func_146105_b(new ChatComponentText("§cUnknown Land!"));
                    break;
            }

            // Built after setLand has run and sent on every switch branch, default included.
            PacketDispatcher.sendTo(new SyncLandMessage(player), (EntityPlayerMP) player);

            // Once the count reaches zero or below, func_70062_b is called with slot 0 and null.
            stack.field_77994_a--;
            if (stack.field_77994_a <= 0) {
                player.func_70062_b(0, null);
            }
        }

        return stack;
    }
}
