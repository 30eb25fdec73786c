/*
 * Defines a BaseClone subtype bound to MistServantTechnique through the shared clone builder. It
 * sets three attribute base values after the parent's, the third to 0.0, and reports a fixed
 * lifetime.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.MistServantTechnique;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Mist Servant clone, bound to the MistServantTechnique jutsu item.
 */
public class EntityMistServant extends BaseClone {
	
	@Override
	protected SummonAIConfig createAIConfig() {
		return cloneConfigBuilder()
				.jutsuItemClass(MistServantTechnique.class)
				.build();
	}
	
	public EntityMistServant(World world, double damage) {
		super(world, damage);
	}
	
	public EntityMistServant(World world) {
		super(world);
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
	}
	
	/**
	 * Clone lifetime is 1000 ticks.
	 */
	@Override
	public int getMaxLifetimeTicks() {
		// The value is a constant, so instances built with either constructor report the same
		// 1000-tick limit whatever damage was passed.
		return 1000;
	}
}
