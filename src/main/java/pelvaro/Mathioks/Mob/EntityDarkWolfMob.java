/*
 * Hostile mob whose AI tasks run in priority order, lower numbers first: swim, leap, chase and
 * bite players, then wander and look around. Its targeting first answers whoever hurt it, then
 * seeks the nearest player.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Wild dark wolf: wolf-sized, leaps at and bites the nearest player.
 */
public class EntityDarkWolfMob extends EntityMob {

	public EntityDarkWolfMob(World world) {
		super(world);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		// Jumps at the target with an upward motion of 0.4 before the melee task at priority 3
		// does the biting.
		this.field_70714_bg.func_75776_a(2, new EntityAILeapAtTarget(this, 0.4F));
		// With true, the mob keeps chasing a target it can no longer see.
		this.field_70714_bg.func_75776_a(3, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, true));
		this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		// With true, nearby mobs of the same class also turn on the attacker.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
		// A chance of 0 skips the random check, so a target is sought every time; true requires
		// line of sight.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));

		this.func_70105_a(0.6F, 0.85F);
	}

	/**
	 * Returning true makes the task lists above drive the mob.
	 */
	protected boolean func_70650_aV() {
		return true;
	}

	protected void func_110147_ax() {
		super.func_110147_ax();
		// Sets max health 40 (20 hearts), attack damage 6 (3 hearts) and movement speed 0.3.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	/**
	 * Uses the wolf sound names: growl while idle, then hurt and death below.
	 */
	protected String func_70639_aQ() {
		return "mob.wolf.growl";
	}

	protected String func_70621_aR() {
		return "mob.wolf.hurt";
	}

	protected String func_70673_aS() {
		return "mob.wolf.death";
	}
}
