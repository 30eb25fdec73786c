package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Base class for the summoned birds (crow, sea gull): light fighters that glide down instead of
 * falling. Subclasses give their stats as for any dog-like summon.
 */
public abstract class GlidingSummonBase extends DogLikeSummonBase {

	public GlidingSummonBase(World world) {
		super(world);
	}

	@Override
	public void func_70071_h_() {
		// Runs after the normal tick, so it damps the motion the superclass has just set.
		super.func_70071_h_();
		// Off the ground the fall is slowed to a glide.
		if (!this.field_70122_E && this.field_70181_x < 0.0D) {
			// Each airborne falling tick keeps 60% of the drop, for example -0.5 becomes -0.3.
			// Rising motion is left alone.
			this.field_70181_x *= 0.6D;
		}
	}
}
