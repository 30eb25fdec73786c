/*
 * On a right-click that handleClick accepts, spawns a beast tearing palm entity with the getDamage
 * value for the player and stack. It also gives the caster Resistance III (amplifier 2) for 25
 * ticks, about 1.25 seconds.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityWindBeastTearingPalm;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class WindReleaseBeastTearingPalm extends JutsuItem
{
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
    	if(handleClick(stack,player,world))
		{
			ExtendedPlayer props = ExtendedPlayer.get(player);
                // Beast Tearing Jutsu
                world.func_72838_d(new EntityWindBeastTearingPalm(world, player,getDamage(props,stack)));
                player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 25, 2));
		}
        return stack;
    }
}
