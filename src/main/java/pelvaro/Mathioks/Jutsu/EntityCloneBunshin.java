/*
 * Defines a BaseClone subtype whose AI configuration starts from the shared clone builder and adds
 * only the KageBunshinSexy item class. Its attribute setup then replaces two base values.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.KageBunshinSexy;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Clone bound to the KageBunshinSexy jutsu item.
 */
public class EntityCloneBunshin extends BaseClone {
	
	@Override
	protected SummonAIConfig createAIConfig() {
		return cloneConfigBuilder()
				.jutsuItemClass(KageBunshinSexy.class)
				.build();
	}
	
	public EntityCloneBunshin(World world, double damage) {
		super(world, damage);
	}
	
	public EntityCloneBunshin(World world) {
		super(world);
	}
	
	@Override
	protected void func_110147_ax() {
		// Calling the parent first lets these two base values, 1.0 and 0.5, replace any values the
		// parent assigned to the same attributes.
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}
}
