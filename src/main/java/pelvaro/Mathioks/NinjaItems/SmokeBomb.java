/*
 * A throwable smoke bomb. Outside creative mode each use removes one bomb, and on the server it
 * spawns an EntitySmokeBomb. Normally the bomb is thrown from the player; while sneaking it is
 * dropped at the player's feet and gives a short invisibility.
 */
package pelvaro.Mathioks.NinjaItems;

import pelvaro.Mathioks.Entity.EntitySmokeBomb;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class SmokeBomb extends Item {

	public SmokeBomb() {
		super();
		this.field_77777_bU = 4;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (!player.field_71075_bZ.field_75098_d) {
			--itemStack.field_77994_a;
		}

		if (!world.field_72995_K) {
			if (player.func_70093_af()) {
				EntitySmokeBomb smokeBomb = new EntitySmokeBomb(world, player.field_70165_t, player.field_70163_u - 0.5, player.field_70161_v);
				// The bomb spawns half a block below the player and moves down at -0.5, so it
				// lands under the player.
				smokeBomb.field_70181_x = -0.5;
				world.func_72838_d(smokeBomb);
				// 40 ticks is two seconds, and amplifier 2 is level III.
				player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 40, 2));
			} else {
				world.func_72838_d(new EntitySmokeBomb(world, player));
			}
		}

		return itemStack;
	}

}
