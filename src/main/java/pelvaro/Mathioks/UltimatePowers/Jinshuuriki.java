/*
 * Adds a client-side key gate to the JinshuurikiEntity tick. When counter is zero, holding one of
 * three keys loads it with 200, 200 or 600. Otherwise it counts down by one each tick.
 */
package pelvaro.Mathioks.UltimatePowers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class Jinshuuriki extends JinshuurikiEntity {
	public Jinshuuriki(World world) {
		super(world);
	}

	public Jinshuuriki(World world, EntityPlayer jutsusha) {
		super(world, jutsusha);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The branches are tried in order, so one tick loads at most once. After a 200 load, no
		// key acts again until 200 later ticks have run the counter back to zero.
		if (this.field_70170_p.field_72995_K && Keyboard.isKeyDown(200) && counter == 0) {
			counter += 200;
		} else if (this.field_70170_p.field_72995_K && Keyboard.isKeyDown(203) && counter == 0) {
			counter += 200;
		} else if (this.field_70170_p.field_72995_K && Keyboard.isKeyDown(54) && counter == 0) {
			counter += 600;
		} else if (counter > 0) {
			counter -= 1;
		}
	}
}
