/*
 * Defines a snake summon built on BaseSummon. Its config turns off combat modes and passive regen
 * and turns on simple targeting, swimming and immunity to its owner and siblings. It also sets a
 * 600-tick default lifetime and the TwinSnakesMutualDeathTechnique item class. Each attack first
 * applies a 10-tick potion effect to EntityLiving targets, crediting a player owner, then deals
 * the damage given at construction. Each tick after the parent's, once the Death flag is set and
 * field_70173_aa has reached 20, it triggers an explosion at its own position and removes itself.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Final.TwinSnakesMutualDeathTechnique;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySnakeJutsu extends BaseSummon {
	
	@Override
	protected SummonAIConfig createAIConfig() {
		return new SummonAIConfig.Builder()
				.hasCombatModes(false)
				.simpleTargeting(true)
				.immuneToOwner(true)
				.immuneToSiblings(true)
				.passiveRegen(false)
				.defaultLifetimeTicks(600)
				.leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(10.0F)
				.followOwnerMaxDist(2.0F)
				.followSpeed(0.4D)
				.attackSpeed(0.5D)
				.deathParticleCount(10)
				.jutsuItemClass(TwinSnakesMutualDeathTechnique.class)
				.build();
	}
	
	public EntitySnakeJutsu(World world, double damage) {
		super(world, damage);
		// Both constructors apply the same 0.6 by 0.5 size after the parent constructor.
		this.func_70105_a(0.6F, 0.5F);
	}
	
	public EntitySnakeJutsu(World world) {
		super(world);
		this.func_70105_a(0.6F, 0.5F);
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
	}
	
	@Override
	public boolean func_70652_k(Entity target) {
		EntityPlayer caster = this.func_70902_q() instanceof EntityPlayer
				? (EntityPlayer) this.func_70902_q() : null;
		// Only EntityLiving targets get the effect. Any other entity, including an
		// EntityLivingBase that is not an EntityLiving, still takes the damage below.
		if (target instanceof EntityLiving) {
			PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) target,
					new PotionEffect(Potion.field_76436_u.field_76415_H, 10, 0));
		}
		// Damage is credited to the owner as player damage (to the snake itself when the owner is
		// not a player) and uses the damage value given at construction.
		return target.func_70097_a(
				caster != null ? DamageSource.func_76365_a(caster) : DamageSource.func_76358_a(this),
				(float) this.damage);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Explode shortly after the death flag is set
		if (this.Death && this.field_70173_aa >= 20) {
			// The explosion uses strength 1.0 with both trailing flags false, and func_70106_y
			// follows right away in the same branch.
			this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v,
					1.0F, false, false);
			this.func_70106_y();
		}
	}
	
	@Override
	public int getMaxLifetimeTicks() {
		// This matches the 600 given as defaultLifetimeTicks in the config above.
		return 600;
	}
}
