/*
 * Spawns one EntityByukuganVaccumPalm when handleClick accepts the use, passing getDamage's value
 * as its damage. While getByakuganActive is true the damage is scaled by size: 10/9 for size 1,
 * 10/8 for size 2 and 10/7 for size 3, so size 3 gives about 1.43 times the base.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityByukuganVaccumPalm;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ByakuganEightTrigramsVacuumPalm extends JutsuItem {
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (this.handleClick(stack, player, world)) {
            if(props.getByakuganActive()) {
	        	// An active Byakugan with any other size matches no case, and nothing is spawned.
	        	switch(props.getByakuganSize()) {
	        		case 1:
	        			world.func_72838_d(new EntityByukuganVaccumPalm(world, player, getDamage(props, stack)*10/9));
	        			break;
	        		case 2:
	        			world.func_72838_d(new EntityByukuganVaccumPalm(world, player, getDamage(props, stack)*10/8));
	        			break;
	        		case 3:
	        			world.func_72838_d(new EntityByukuganVaccumPalm(world, player, getDamage(props, stack)*10/7));
	        			break;
	        	}
	        } else {
	        	world.func_72838_d(new EntityByukuganVaccumPalm(world, player, getDamage(props, stack)));
	        }
        }
        return stack;
    }
}
