/*
 * A thrown projectile that flies straight at double its launch speed and is removed on the server
 * after 50 ticks. When it strikes a mob or a player other than the thrower, it applies two
 * 100-tick potion effects through PotionEffectUtils, credited to the thrower when the thrower is a
 * player. Player targets also lose a small slice of chakra through ExtendedPlayer. Block hits do
 * nothing, and the damage handler ignores all damage. Data watcher slot 10 holds an
 * invulnerability byte that the class registers and exposes.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class UzumakiAdamantineChainsEntity extends EntityThrowable
{
	public boolean Storm = false;

	/**
	 * World-only constructor; after scaling the parent's initial motion it shrinks the box to 0.2
	 * by 0.2.
	 */
	public UzumakiAdamantineChainsEntity(World p_i1793_1_)
	{
		super(p_i1793_1_);
		this.field_70159_w *= 2;
		this.field_70181_x *= 2;
		this.field_70179_y *= 2;
		this.func_70105_a(0.2f, 0.2f);
	}

	/**
	 * The parent aims the projectile from the thrower, and each motion component is then doubled.
	 */
	public UzumakiAdamantineChainsEntity(World Par4World, EntityLivingBase Par5EntityLivingBase)
	{
		super(Par4World, Par5EntityLivingBase);
		//divide instead of multiple for less!
		this.field_70159_w *= 2;
		this.field_70181_x *= 2;
		this.field_70179_y *= 2;
	}

	/**
	 * Gets the amount of gravity to apply to the thrown entity with each tick.
	 */
	protected float func_70185_h()
	{
		// Zero gravity keeps the doubled velocity from bending downward, so the path stays
		// straight until a hit or expiry.
		return 0.0F;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	public void func_70071_h_()
	{
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K){
			// Lifetime cap: once field_70173_aa reaches 50 the server removes the entity, whether
			// or not it hit anything.
			if(field_70173_aa >= 50){
				func_70106_y();
			}
		}
	}

	/**
	 * Called when this EntityThrowable hits a block or entity.
	 */
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// Only entity hits matter; a block hit leaves field_72308_g null and returns.
			if(par1MovingObjectPosition.field_72308_g == null)
				return;
			Entity entity = par1MovingObjectPosition.field_72308_g;
			// The caster passed on is null unless the thrower is a player.
			EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;
			// EntityPlayer does not extend EntityLiving, so players skip this branch and are
			// handled below.
			if(entity instanceof EntityLiving)
			{
				EntityLiving entity2 = (EntityLiving) entity;
				if(entity instanceof EntityLivingBase)
				{
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity2,
						new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 100));
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity2,
						new PotionEffect(Potion.field_76430_j.field_76415_H, 100, -5));
				}
			}
			if(entity instanceof EntityPlayer)
			{
				// Excludes the thrower by entity id; with no thrower, every player hit is
				// affected.
				if (this.func_85052_h() == null || entity.func_145782_y() != this.func_85052_h().func_145782_y())
				{
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
						new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 100));
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity,
						new PotionEffect(Potion.field_76430_j.field_76415_H, 100, -5));
					EntityPlayer player = (EntityPlayer) entity;
					ExtendedPlayer props = ExtendedPlayer.get(player);
					// Cost is 1 plus max chakra / 1000 in integer division: a max of 5000 gives 6,
					// and a max of 999 gives 1. Current chakra must be strictly above the cost, so
					// a target at 6 facing a cost of 6 loses nothing.
					if(props.getCurrentChakra() > (1 + (props.getMaxChakra() / 1000)))
					{
						props.consumeChakra(1 + (props.getMaxChakra() / 1000));
					}
				}
			}
		}
	}

	@Override
	public boolean func_70067_L()
	{
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Ignores every damage source and amount.
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Registers slot 10 with byte 0, so a new entity starts not invulnerable.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable()
	{
		// True only when slot 10 holds exactly 1.
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean invulnerable)
	{
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(invulnerable ? 1 : 0)));
	}
}
