/*
 * Runs a large summon that, on the server, hurts every valid living thing near it every fourth
 * tick. tickCustomAbilities finds targets inside an enlarged box around the summon, and
 * canAuraDamageTarget screens them with the owner's PvP rule. dealAuraDamage then applies the hit:
 * as player damage through dealOwnerAuraDamage when a player owns the summon, otherwise as mob
 * damage. Both damage paths restore the target's motion and hit yaw afterwards, so the aura does
 * no knockback.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.Iterator;
import java.util.List;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.ExtraFunctions.SummonKillTracker;
import pelvaro.Mathioks.Final.Summons.SummonIbuse;
import pelvaro.Mathioks.Summon.SummonAIConfig;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class SummonIbuseEntity extends BaseSummon
{
	private static final double POISON_RADIUS = 12.0D;
	private static final double POISON_HEIGHT = 7.0D;
	private static final double POISON_DAMAGE_FACTOR = 0.1D;
	private static final int POISON_TICK_INTERVAL = 4;

	public SummonIbuseEntity(final World world)
	{
		super(world);
		// Sets the bounding box to 9.6 wide by 4.8 tall, which matches getEntityWidth and
		// getEntityHeight; the other constructor does the same.
		this.func_70105_a(9.6F, 4.8F);
	}

	public SummonIbuseEntity(final World world, final double damage)
	{
		super(world, damage);
		this.func_70105_a(9.6F, 4.8F);
	}

	@Override
	protected float getEntityWidth()
	{
		return 9.6F;
	}

	@Override
	protected float getEntityHeight()
	{
		return 4.8F;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Sets base max health to 220 and base movement speed to 0.45, after the parent has
		// registered its attributes.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(220.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.45D);
	}

	@Override
	protected SummonAIConfig createAIConfig()
	{
		// Sets the default lifetime from getMaxLifetimeTicks, which is 6000 ticks (five minutes at
		// 20 ticks per second). Sets SummonIbuse as the jutsu item class, the same class that kill
		// tracking uses below.
		return new SummonAIConfig.Builder().hasCombatModes(true).defaultCombatMode(1).simpleTargeting(true).smartTargeting(true).ownerAwareness(true).stuckDetection(true).immuneToOwner(true).immuneToSiblings(true).passiveRegen(false).defaultLifetimeTicks(this.getMaxLifetimeTicks()).followOwnerMinDist(16.0F).followOwnerMaxDist(4.0F).followSpeed(0.4D).attackSpeed(0.5D).swimming(true).deathParticleCount(10).jutsuItemClass(SummonIbuse.class).build();
	}

	@Override
	protected void tickCustomAbilities()
	{
		// The aura runs only on the server, so damage is not applied twice.
		if (this.field_70170_p.field_72995_K)
		{
			return;
		}
		// Pulses on ticks 0, 4, 8 and so on of the entity's age.
		if (this.field_70173_aa % POISON_TICK_INTERVAL != 0)
		{
			return;
		}
		// Ten percent of the summon's damage, with a floor of 0.5. For example, damage 20 gives
		// 2.0 per pulse, and damage 3 gives 0.3, which is raised to 0.5.
		double perTickDamage = Math.max(0.5D, this.damage * POISON_DAMAGE_FACTOR);
		// Grows the bounding box by 12 blocks on each horizontal side and 7 vertically, so the
		// 9.6-wide summon covers a box about 33.6 wide.
		AxisAlignedBB area = this.field_70121_D.func_72314_b(POISON_RADIUS, POISON_HEIGHT, POISON_RADIUS);
		List entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, area);
		Iterator iterator = entities.iterator();
		while (iterator.hasNext())
		{
			Object obj = iterator.next();
			if (!(obj instanceof EntityLivingBase))
			{
				continue;
			}
			EntityLivingBase target = (EntityLivingBase) obj;
			// The summon itself is inside the box, so it is skipped explicitly.
			if (target != this && this.isValidTarget(target) && this.canAuraDamageTarget(target))
			{
				this.dealAuraDamage(target, (float) perTickDamage);
			}
		}
	}

	private boolean canAuraDamageTarget(EntityLivingBase target)
	{
		// Summons without a player owner hit every target that passed isValidTarget.
		if (!(this.func_70902_q() instanceof EntityPlayer))
		{
			return true;
		}
		EntityPlayer owner = (EntityPlayer) this.func_70902_q();
		// Player targets are spared when Helper.checkForPvP reports that PvP is not allowed
		// between owner and target.
		if (target instanceof EntityPlayer && !Helper.checkForPvP(owner, (EntityPlayer) target))
		{
			return false;
		}
		return true;
	}

	private void dealAuraDamage(EntityLivingBase target, float damageAmount)
	{
		if (target != null && target.func_70089_S())
		{
			if (this.func_70902_q() instanceof EntityPlayer)
			{
				EntityPlayer owner = (EntityPlayer) this.func_70902_q();
				if (!this.field_70170_p.field_72995_K)
				{
					// Records the owner's hit with SummonIbuse before damaging, so a kill from
					// this pulse can be credited to the jutsu.
					SummonKillTracker.markHit(target, owner, SummonIbuse.class);
				}
				this.dealOwnerAuraDamage(target, owner, damageAmount);
				return;
			}
			// Saving and restoring motion and attackedAtYaw cancels the knockback that the attack
			// would apply.
			double previousMotionX = target.field_70159_w;
			double previousMotionY = target.field_70181_x;
			double previousMotionZ = target.field_70179_y;
			float previousAttackedAtYaw = target.field_70739_aP;
			target.func_70097_a(DamageSource.func_76358_a(this), damageAmount);
			target.field_70159_w = previousMotionX;
			target.field_70181_x = previousMotionY;
			target.field_70179_y = previousMotionZ;
			target.field_70739_aP = previousAttackedAtYaw;
			// Clearing velocityChanged keeps the server from sending the knockback-free velocity
			// as a motion update.
			target.field_70133_I = false;
		}
	}

	/**
	 * Returns whether the target lost health, either through a normal player attack or through the
	 * fallback below.
	 */
	private boolean dealOwnerAuraDamage(EntityLivingBase target, EntityPlayer owner, float damageAmount)
	{
		if (target != null && owner != null && target.func_70089_S())
		{
			double previousMotionX = target.field_70159_w;
			double previousMotionY = target.field_70181_x;
			double previousMotionZ = target.field_70179_y;
			float previousAttackedAtYaw = target.field_70739_aP;
			boolean hit = target.func_70097_a(DamageSource.func_76365_a(owner), damageAmount);
			// When the attack is refused, for example during the target's post-hit invulnerability
			// (likely with pulses every 4 ticks), health is removed directly. For example, health
			// 1.5 and damage 2 give max(0, -0.5) = 0, which sets health to 0 and calls onDeath
			// with the owner as the source.
			if (!hit && target.func_70089_S())
			{
				float healthBefore = target.func_110143_aJ();
				float healthAfter = Math.max(0.0F, healthBefore - damageAmount);
				// Health that is already 0 cannot drop further, so nothing is set and the hit
				// stays false.
				if (healthAfter < healthBefore)
				{
					target.func_70606_j(healthAfter);
					if (healthAfter <= 0.0F)
					{
						target.func_70645_a(DamageSource.func_76365_a(owner));
					}
					hit = true;
				}
			}
			target.field_70159_w = previousMotionX;
			target.field_70181_x = previousMotionY;
			target.field_70179_y = previousMotionZ;
			target.field_70739_aP = previousAttackedAtYaw;
			target.field_70133_I = false;
			return hit;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int getMaxLifetimeTicks()
	{
		return 6000;
	}
}
