package pelvaro.Mathioks.NinjaItems;

import pelvaro.Mathioks.Entity.EntityPoisonBomb;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Thrown like the smoke bomb; the bomb bursts into a poison cloud where it lands.
 */
public class PoisonBomb extends Item {

	public PoisonBomb() {
		super();
		this.field_77777_bU = 4;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		// Creative players throw without using up the stack.
		if (!player.field_71075_bZ.field_75098_d) {
			--itemStack.field_77994_a;
		}

		// Spawned on the server only; the entity then reaches clients through normal entity
		// tracking.
		if (!world.field_72995_K) {
			world.func_72838_d(new EntityPoisonBomb(world, player));
		}

		return itemStack;
	}
}
