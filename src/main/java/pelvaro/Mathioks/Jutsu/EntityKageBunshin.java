/*
 * Declares a BaseClone subtype that keeps the inherited AI configuration and only sets two
 * attribute base values, 0.3 and 5.0, after the parent's attribute setup.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Kage Bunshin clone.
 */
public class EntityKageBunshin extends BaseClone {
	
	public EntityKageBunshin(World world) {
		super(world);
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);
	}
}
