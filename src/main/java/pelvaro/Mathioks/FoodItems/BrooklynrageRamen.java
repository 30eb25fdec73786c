/*
 * Defines an edible ramen item that, when eaten on the server, adds 100 chakra and 50 senjutsu
 * chakra to the eater's ExtendedPlayer data and applies five potion effects. A client-only tooltip
 * lists those effects in blue text. The food value and wolf flag go straight to ItemFood, and the
 * constructor then caps the stack size and places the item in the consumables creative tab.
 */
package pelvaro.Mathioks.FoodItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class BrooklynrageRamen extends ItemFood {
    public BrooklynrageRamen(int healAmount, boolean wolfFood) {
        super(healAmount, wolfFood);
        // Caps a stack at 32 items instead of the default 64.
        this.field_77777_bU = 32;
        this.func_77637_a(CreativeTabLoader.tabConsumables);
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        // Only the server side changes chakra and adds effects; on the client this method does
        // nothing.
        if(!world.field_72995_K){
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // No cap is applied in this method, so the sums go straight to the setters.
            props.setCurrentChakra(props.getCurrentChakra() + 100);
            props.setCurrentSenChakra(props.getCurrentSenChakra() + 50);

            // Durations are in game ticks at 20 per second, so 500 is 25 seconds. Amplifier 2 is
            // effect level III and 1 is level II, so haste and speed are III and jump boost is II.
            player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 500, 2));
            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 500, 2));
            player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 500, 1));
            // The heal effect uses amplifier 1 with the shortest duration here, 100 ticks.
            player.func_70690_d(new PotionEffect(Potion.field_76432_h.field_76415_H, 100, 1));

            // Night vision lasts 1000 ticks, or 50 seconds, the longest of the five effects.
            player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 1000, 2));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // Lines are added in order and appear in this order under the item name.
        tooltip.add(EnumChatFormatting.BLUE + "A special kind of ramen created by");
        tooltip.add(EnumChatFormatting.BLUE + "Harbeck for Quorrin");
        tooltip.add(EnumChatFormatting.BLUE + "Restores chakra, senjutsu,");
        tooltip.add(EnumChatFormatting.BLUE + "heals and increases speed!");
        tooltip.add(EnumChatFormatting.BLUE + "Also boosts digspeed, jumping");
        tooltip.add(EnumChatFormatting.BLUE + "and gives nightvision");
        tooltip.add(EnumChatFormatting.BLUE + "Itadakimasu!");
    }
}
