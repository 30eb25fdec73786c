/*
 * Slow, gravity-free projectile that leaves happyVillager particles on the client and is removed
 * on the server after 270 ticks. A hit on a living entity sets the target on fire and lifts it 8
 * blocks above the projectile's own position. It then applies three potion effects credited to the
 * thrower when the thrower is a player, and removes itself. Players are moved through a Forge
 * ender-teleport event that handlers can cancel or redirect; other entities are placed directly.
 * Non-living hits do nothing.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class ScorchReleaseHeathEntity extends EntityThrowable implements IMob
{

	public ScorchReleaseHeathEntity(World par1World)
	{
		super(par1World);
		// Scales the initial motion to 40% for a slow projectile.
		this.field_70159_w *= 0.4D;
		this.field_70181_x *= 0.4D;
		this.field_70179_y *= 0.4D;
		// Only this constructor sets the 1x1 hitbox.
		this.func_70105_a(1.0F, 1.0F);

	}

	public ScorchReleaseHeathEntity(World par1World, EntityLivingBase par2EntityLivingBase)
	{
		super(par1World, par2EntityLivingBase);
		this.field_70159_w *= 0.4D;
		this.field_70181_x *= 0.4D;
		this.field_70179_y *= 0.4D;

	}



	@Override
	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K)
		{
			// Each particle gets a random drift between -0.1 and 0.1 per axis.
			double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			double offsetY = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			this.field_70170_p.func_72869_a("happyVillager", this.field_70165_t, this.field_70163_u, this.field_70161_v, offsetX, offsetY, offsetZ);
		}
		// Removal after 270 ticks (13.5 seconds) happens only on the server.
		if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 270)
		{
			this.func_70106_y();
		}
	}
	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		// Teleports and effects run only on the server.
		if (this.field_70170_p.field_72995_K)
		{
			return;
		}

		if (par1MovingObjectPosition != null && par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
		{
			// Null when the thrower is missing or not a player; the potion helper then receives a
			// null caster.
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

			EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
			double tx = this.field_70165_t;
			// The height is taken from the projectile, not the target: 8 blocks above where the
			// projectile is.
			double ty = this.field_70163_u + 8.0D;
			double tz = this.field_70161_v;

			// setFire takes seconds, so this burns for 20 seconds.
			target.func_70015_d(20);

			if (target instanceof EntityPlayerMP)
			{
				EntityPlayerMP p = (EntityPlayerMP) target;
				// The player is moved only if the connection is open and the player is in this
				// projectile's world; otherwise they stay put but still get the effects.
				if (p.field_71135_a.func_147362_b().func_150724_d() && p.field_70170_p == this.field_70170_p) {
					EnderTeleportEvent event =
							new EnderTeleportEvent(p, tx, ty, tz, 0.0F);
					// post returns true when a handler cancels, and the event's target coordinates
					// are used so handlers can redirect the move.
					if (!MinecraftForge.EVENT_BUS.post(event)) {
						// Dismounts first so the player's position is not tied to a mount.
						if (p.func_70115_ae()) p.func_70078_a((Entity) null);
						// setPositionAndUpdate also sends the new position to the player's client.
						p.func_70634_a(event.targetX, event.targetY, event.targetZ);
						// Clears fall distance built up before the lift.
						p.field_70143_R = 0.0F;
					}
				}
			}
			else
			{
				// Non-player living entities are repositioned directly, with no event.
				target.func_70107_b(tx, ty, tz);
				target.field_70143_R = 0.0F;
			}

			// Both effects last 150 ticks (7.5 seconds) with the amplifiers as given.
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 150, 300));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76430_j.field_76415_H, 150, -300));
			// Hunger for 200 ticks (10 seconds).
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76438_s.field_76415_H, 200, 100));
            
			this.func_70106_y();
			return;
		}
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	@Override
	public boolean func_70067_L()
	{
		// Not collidable, so other entities' collision and hit checks ignore it.
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Always returns false, so damage never affects it.
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Watcher slot 10 starts as byte 0.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable()
	{
		return (this.field_70180_af.func_75683_a(10) == 1);
	}

	public void setInvulnerable(boolean par1)
	{
		// Stores 1 or 0; isInvulnerable is true only for 1.
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
	}


}
