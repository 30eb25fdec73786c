package pelvaro.Mathioks.Jutsu;

import net.minecraft.world.World;

/**
 * First-form crow puppet; fights as the summoned crow puppet does.
 */
public class PuppetCrow1Entity extends PuppetStyleEntityPuppetCrow {

	/**
	 * Adds nothing: its damage and AI settings all come from the crow puppet.
	 */
	public PuppetCrow1Entity(World world) {
		super(world);
	}
}
