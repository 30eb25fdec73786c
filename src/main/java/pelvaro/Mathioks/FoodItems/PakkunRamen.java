/*
 * Defines a lighter ramen item that, when eaten on the server, adds 100 chakra and 50 senjutsu
 * chakra to the eater's ExtendedPlayer data and grants speed and heal effects. A client-only
 * tooltip describes the item in blue text, and the constructor caps stacks at 32 and puts the item
 * in the consumables tab.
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

public class PakkunRamen extends ItemFood {
    public PakkunRamen(int healAmount, boolean wolfFood) {
        super(healAmount, wolfFood);
        // Stacks hold at most 32 instead of the default 64.
        this.field_77777_bU = 32;
        this.func_77637_a(CreativeTabLoader.tabConsumables);
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        // Only the server side applies the changes; on the client this method does nothing.
        if(!world.field_72995_K){
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Restores the same amounts as BrooklynrageRamen, with no cap applied here.
            props.setCurrentChakra(props.getCurrentChakra() + 100);
            props.setCurrentSenChakra(props.getCurrentSenChakra() + 50);
            // Gives speed II for 400 ticks (20 seconds) and heal II with a 150-tick duration. That
            // is two effects against the five given by the other ramen.
            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 400, 1));
            player.func_70690_d(new PotionEffect(Potion.field_76432_h.field_76415_H, 150, 1));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // These lines are shown in insertion order beneath the item name.
        tooltip.add(EnumChatFormatting.BLUE + "A special kind of ramen created by");
        tooltip.add(EnumChatFormatting.BLUE + "Dovrin for Quorrin");
        tooltip.add(EnumChatFormatting.BLUE + "Restores chakra, senjutsu,");
        tooltip.add(EnumChatFormatting.BLUE + "heals and increases speed!");
        tooltip.add(EnumChatFormatting.BLUE + "Itadakimasu!");
    }
}
