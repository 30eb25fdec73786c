/*
 * A gravity-free thrown projectile that, on the server, grabs the first living entity it strikes,
 * damages it, applies two potion effects and then drags it to its own position every tick. The
 * grab sets SetTimer, which makes func_70071_h_ count Timer up to 30 and then explode with
 * strength 6 and remove the projectile. Blocks and non-living entities instead cause an immediate
 * strength 4 explosion in func_70184_a. The hit field links impact to update, and the projectile
 * removes itself after 600 ticks in any case.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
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

public class StormReleaseBlackHuntingEntity extends EntityThrowable
{
	/**
	 * Amount passed to the damage call on the grab; the one-argument constructor leaves it at 0.0.
	 */
	private double damage;
	private final int explosionRadius = 6;
	/**
	 * Set only in the server branch of func_70184_a, so the countdown runs on the server instance
	 * alone.
	 */
	private boolean SetTimer = false;
	private int Timer = 0;
	/**
	 * Null until the first living hit and never reset afterwards, so only one entity is ever held.
	 */
	EntityLivingBase hit;

	public StormReleaseBlackHuntingEntity(World world) 
	{
		super(world);
		field_70159_w *= 1D;
		field_70181_x *= 1D;
		field_70179_y *= 1D;
		// Gives the projectile a width and height of 0.3125 blocks.
		func_70105_a(0.3125F, 0.3125F);
	}

	public StormReleaseBlackHuntingEntity(World world, EntityLivingBase par2EntityLiving, double dmg) 
	{
		// The superclass places the projectile at the thrower and takes its starting motion from
		// the thrower's aim.
		super(world, par2EntityLiving);
		field_70159_w *= 1D;
		field_70181_x *= 1D;
		field_70179_y *= 1D;
		damage = dmg;
	}

	/**
	 * This projectile doesn't use gravity.
	 */
	protected float func_70185_h() 
	{
		return 0.0F;
	}

	public void func_70071_h_() 
	{
		// Movement and collision run first, so an impact found this tick has already set hit
		// before the pinning below.
		super.func_70071_h_();
		// 600 ticks is 30 seconds at 20 ticks per second; the rest of this tick still runs after
		// removal is flagged.
		if(field_70173_aa >= 600)
		{
			func_70106_y();
		}
		
		// Keep the caught target pinned to the projectile
		if(hit != null)
        {
            // A player is moved only while its connection is open, it is in the projectile's world
            // and no listener cancels the posted EnderTeleportEvent; a riding player is dismounted
            // first.
            if(hit instanceof EntityPlayerMP && hit != null)
            {
                EntityPlayerMP entityplayermp2 = (EntityPlayerMP)hit;
                if(entityplayermp2.field_71135_a.func_147362_b().func_150724_d() && ((EntityLivingBase)entityplayermp2).field_70170_p == field_70170_p)
                {
                    EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp2, field_70165_t, field_70163_u + 1D, field_70161_v, 5F);
                    if(!MinecraftForge.EVENT_BUS.post(event))
                    {
                        if(hit.func_70115_ae())
                        {
                            hit.func_70078_a(null);
                        }
                        EntityLivingBase hitentity = hit;
                        // func_70634_a also sends the new position to the player's client, and
                        // clearing the fall distance keeps the drag from building up fall damage.
                        hitentity.func_70634_a(field_70165_t, field_70163_u, field_70161_v);
                        hitentity.field_70143_R = 0.0F;
                    }
                }
            } else
            {
                if(!(hit instanceof EntityPlayerMP) && hit instanceof EntityLivingBase && hit != null)
                {
                    // Other living entities are simply placed at the projectile's coordinates,
                    // with fall distance cleared for the same reason.
                    hit.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                    hit.field_70143_R = 0.0F;
                }
            }
        }

		// Example: grabbed during tick 100, Timer becomes 1 in that same tick and reaches 30 in
		// tick 129, unless a block hit ends the projectile first.
		if(SetTimer)
		{
			++Timer;

			if (Timer >= 30) 
			{     			
				// Because pinning ran earlier in this tick, the blast is centered where the held
				// target now stands, and it is attributed to the thrower.
				field_70170_p.func_72885_a(func_85052_h(), field_70165_t, field_70163_u, field_70161_v, explosionRadius, false, false);
				// Each of the seven calls spawns one cloud particle a quarter of the current
				// motion behind the projectile, moving with that motion.
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);

				func_70106_y();										

			}
		}

	}

	/**
	 * Called when this projectile hits a block or entity.
	 */
	protected void func_70184_a(MovingObjectPosition position) 
	{
		// field_72995_K is false only on the server, so grabbing, damage and explosions never run
		// in the client copy.
		if (!field_70170_p.field_72995_K) 
		{
			if (position.field_72308_g != null && position.field_72308_g instanceof EntityLivingBase) 
			{
				// Only the first living entity hit is grabbed; later entity impacts are ignored.
				if (hit != null)
				{
					return;
				}
				// caster stays null when the thrower is missing or not a player; it is passed to
				// PotionEffectUtils with each effect.
				EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;
				hit = ((EntityLivingBase)position.field_72308_g);
				// The target's motion becomes the projectile's, scaled by 1.8 horizontally and
				// lowered by 0.5 vertically: projectile motion (0.5, 0.1, 0.0) gives (0.9, -0.4,
				// 0.0).
				position.field_72308_g.field_70159_w = (field_70159_w * 1.8D);
				position.field_72308_g.field_70181_x = (field_70181_x - 0.5D);
				position.field_72308_g.field_70179_y = (field_70179_y * 1.8D);
				position.field_72308_g.field_70177_z += 30.0F * field_70173_aa;
				// Moves the target onto the projectile, using the projectile's own yaw and pitch.
				position.field_72308_g.func_70080_a(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A);   
				position.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float)damage);
				// Slowness at amplifier 10, then jump boost at amplifier -2, each lasting 30
				// ticks, the same length as the countdown to the explosion.
				PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)position.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 10));
				PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)position.field_72308_g, new PotionEffect(Potion.field_76430_j.field_76415_H, 30, -2));

				// Players get the same checked teleport as in func_70071_h_, so they sit on the
				// projectile from the tick of the grab.
				if(position.field_72308_g instanceof EntityPlayerMP && position.field_72308_g != null)
				{
				    EntityPlayerMP entityplayermp2 = (EntityPlayerMP)position.field_72308_g;
				    if(entityplayermp2.field_71135_a.func_147362_b().func_150724_d() && ((EntityLivingBase)entityplayermp2).field_70170_p == field_70170_p)
				    {
				        EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp2, field_70165_t, field_70163_u + 1D, field_70161_v, 5F);
				        if(!MinecraftForge.EVENT_BUS.post(event))
				        {
				            if(((EntityLivingBase)position.field_72308_g).func_70115_ae())
				            {
				                ((EntityLivingBase)position.field_72308_g).func_70078_a(null);
				            }
				            EntityLivingBase hitentity = (EntityLivingBase)position.field_72308_g;
				            hitentity.func_70634_a(field_70165_t, field_70163_u, field_70161_v);
				            hitentity.field_70143_R = 0.0F;
				        }
				    }
				}

				SetTimer = true;
			} 
			else 
			{
				// Reached by blocks, by non-living entities, and by a block hit while a target is
				// held, which cuts the countdown short with an immediate blast.
				field_70170_p.func_72885_a(func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 4.0F, false, false);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);
				field_70170_p.func_72869_a("cloud", field_70165_t - field_70159_w * 0.25D, field_70163_u - field_70181_x * 0.25D, field_70161_v - field_70179_y * 0.25D, field_70159_w, field_70181_x, field_70179_y);

				func_70106_y();
			}
		}
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity. 
	 */
	public boolean func_70067_L() 
	{
		return false;
	}

	/**
	 * Called when the entity is attacked; this projectile ignores all damage.
	 */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}	

	/**
	 * Registers the invulnerability flag in the data watcher.
	 */
	protected void func_70088_a()
	{
		// Slot 10 starts at byte 0, so isInvulnerable reads false until setInvulnerable(true) is
		// called.
		field_70180_af.func_75682_a(10, (byte)0);
	}

	public boolean isInvulnerable()
	{
		// Only the byte value 1 counts as true; func_70088_a must have registered slot 10 before
		// this is read or written.
		return field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean par1)
	{
		field_70180_af.func_75692_b(10, (byte)(par1 ? 1 : 0));
	}
}
