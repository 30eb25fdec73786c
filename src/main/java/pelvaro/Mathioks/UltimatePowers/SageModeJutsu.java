/*
 * Extends the SageModeEntityJutsu tick with the same counter gate. On the client, a key held while
 * counter is zero loads 200, 200 or 600, and every other tick with a positive counter subtracts
 * one.
 */
package pelvaro.Mathioks.UltimatePowers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class SageModeJutsu extends SageModeEntityJutsu {
	public SageModeJutsu(World world) {
		super(world);
	}

	public SageModeJutsu(World world, EntityPlayer jutsusha) {
		super(world, jutsusha);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Read once so each branch tests the same client flag.
		boolean client = this.field_70170_p.field_72995_K;
		if (client && Keyboard.isKeyDown(200) && this.counter == 0) {
			this.counter += 200;
		} else if (client && Keyboard.isKeyDown(203) && this.counter == 0) {
			this.counter += 200;
		} else if (client && Keyboard.isKeyDown(54) && this.counter == 0) {
			this.counter += 600;
		} else if (this.counter > 0) {
			this.counter -= 1;
		}
	}
}
