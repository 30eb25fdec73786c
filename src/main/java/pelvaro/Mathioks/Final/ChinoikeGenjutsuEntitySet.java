/*
 * Projectile with no gravity that traps the first living entity it hits next to a spawned
 * ChinoikeGenjutsuEntity puppet, then explodes there. On the server, func_70184_a records the
 * target in hit, spawns the puppet one block above the target's block position owned by the
 * thrower, and sets hit2. Player targets are only caught when their genjutsu is below the caster's
 * plus 15. Each later tick pins the projectile and the target to the puppet and counts counter
 * down from 200: smoke starts at 40, explosions start at 0, and at -5 the projectile and the
 * puppet are removed. Losing the target or the puppet removes the projectile early.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class ChinoikeGenjutsuEntitySet extends EntityThrowable{
	
	/**
	 * Explosion damage, set only by the constructor that takes a thrower. The other constructors
	 * leave it at 0.
	 */
	private double damage;
	/**
	 * Set on the first accepted hit. It blocks later impacts and enables the tracking block in the
	 * update.
	 */
	private boolean hit2 = false; // flipflop
	public EntityLivingBase hit;
	public EntityLivingBase puppet;
	/**
	 * Decremented only in the server-side tracking branch, so the countdown and the explosion are
	 * driven by the server.
	 */
	private int counter=200;
	@Override
	public void func_70071_h_() {
		// The previous position is set before both base updates, so render interpolation covers
		// the whole doubled step.
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();
		// Runs the base update a second time, hit check included, so the projectile moves faster
		// than a plain throwable.
		if (!this.field_70128_L) super.func_70071_h_();
		// Yaw is taken from the horizontal motion, so the projectile faces the way it flies.
		this.field_70177_z= (float) (Math.atan2(this.field_70159_w, this.field_70179_y)*180/Math.PI);
		// Tracking needs a player thrower, an accepted hit and a recorded target.
		if(this.func_85052_h() instanceof EntityPlayer && this.hit2 && this.func_85052_h()!=null && this.hit!=null) {
			if(this.puppet!=null) {
				if(!this.field_70170_p.field_72995_K) { //server
					Entity entity = this.hit;
					String user=this.func_85052_h().func_110124_au().toString();
					// The projectile and the target are both moved onto the puppet every tick.
					// Fall distance is reset on the puppet and the target so the repeated moves do
					// not build up fall damage.
					this.func_70107_b(this.puppet.field_70165_t, this.puppet.field_70163_u, this.puppet.field_70161_v);
					this.func_70101_b(this.puppet.field_70177_z, this.puppet.field_70125_A);
					this.puppet.field_70143_R=0;
					entity.func_70080_a(this.puppet.field_70165_t, this.puppet.field_70163_u, this.puppet.field_70161_v, this.puppet.field_70177_z, this.puppet.field_70125_A);
					entity.func_70107_b(this.puppet.field_70165_t, this.puppet.field_70163_u, this.puppet.field_70161_v);
					entity.field_70143_R=0;
					this.counter--;
					// Player targets are compared with the thrower by UUID string, and a target
					// other than the thrower is moved again through func_70634_a.
					if(entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) { // If the other player is not owner.
						entity.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v); //Place them at center of explosion.
						if(this.func_85052_h()!=null && this.func_85052_h() instanceof EntityPlayerMP) { //Check if the owner is a player.
							EntityPlayerMP entityplayermp = (EntityPlayerMP)this.func_85052_h();
							// Needs the thrower's network connection to be open and the thrower to
							// be in this projectile's world. The event is built for the thrower at
							// the puppet position one block up with 5 damage, and the move is
							// skipped if a listener cancels it.
							if(entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p==this.field_70170_p) {
								EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp,
										this.puppet.field_70165_t,this.puppet.field_70163_u+1, this.puppet.field_70161_v, 5);
								if (!MinecraftForge.EVENT_BUS.post(event)) {
									// A riding target is dismounted before being moved.
									if(entity.func_70115_ae()) {
										entity.func_70078_a((Entity)null);
									}
									entity.func_70080_a(this.puppet.field_70165_t, this.puppet.field_70163_u, this.puppet.field_70161_v,
											this.puppet.field_70177_z, this.puppet.field_70125_A);
									((EntityPlayer) entity).func_70634_a(this.puppet.field_70165_t, this.puppet.field_70163_u, this.puppet.field_70161_v);
								}
							}
						}
					}
				}
			}else{
				// There is an accepted hit but no puppet, so the projectile removes itself.
				this.func_70106_y();
			}
		}
		// A puppet with no recorded target, or a target that has died, ends the effect by removing
		// both entities.
		if(this.hit==null && this.puppet!=null) {
			this.puppet.func_70106_y();
			this.func_70106_y();
		}
		if(this.hit!=null && this.hit.field_70128_L) {
			this.puppet.func_70106_y();
			this.func_70106_y();
		}
		if(this.counter<=40) {
			// In the last 40 ticks, two smoke particles per tick trail 5.25 motion-lengths behind
			// the projectile, with up to 0.3 blocks of horizontal jitter.
			float offset = 5.25F;
			this.field_70170_p.func_72869_a("smoke", this.field_70165_t - this.field_70159_w * (double)offset
							 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D,
					this.field_70163_u + 0.3D - this.field_70181_x * (double)offset - 0.5D,
							 this.field_70161_v - this.field_70179_y * (double)offset
							 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, 
							 this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70170_p.func_72869_a("smoke", this.field_70165_t - this.field_70159_w * (double)offset
					 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D,
			this.field_70163_u + 0.3D - this.field_70181_x * (double)offset - 0.5D,
					 this.field_70161_v - this.field_70179_y * (double)offset
					 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, 
					 this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
		EntityPlayer player = (EntityPlayer) this.func_85052_h();
		if(this.counter<=0) { // 10 seconds (200 ticks) have passed and bunshin should explode.
			// This branch runs on every tick with counter at or below 0. The counter keeps
			// dropping in the tracking block, so the explosion fires at 0 through -5, six times,
			// before the removal check below.
			EntityLivingBase thrower = this.func_85052_h();
			if(thrower !=null && !thrower.field_70128_L) {
				// Uses the stored damage; the other explosion parameters are fixed values.
				CustomExplosion explosion = new CustomExplosion(this.field_70170_p, thrower, this.field_70165_t,
						this.field_70163_u , this.field_70161_v,
						20, (float) this.damage, false);
				explosion.explode();
			}else { // Default back to regular minecraft explosion when the thrower is gone.
				this.field_70170_p.func_72876_a((Entity)null, this.field_70165_t, this.field_70163_u , this.field_70161_v,
						5, false);
			}
		}
		// Checked after the explosion check, so the tick that reaches -5 still explodes before the
		// entities are removed.
		if(this.counter<=-5) {
			this.puppet.func_70106_y();
			this.func_70106_y();
		}
	}
	 @Override
	protected float func_70185_h()
	    {
	        // Zero gravity keeps the projectile on a straight line.
	        return 0;
	    }
	@Override
	protected void func_70184_a(MovingObjectPosition hitResult) {
		if(!this.field_70170_p.field_72995_K && !hit2) { //server
			if(hitResult.field_72308_g instanceof EntityLivingBase) { // Only allow entities that can move.
				if(hitResult.field_72308_g instanceof EntityPlayer) { // If Player hit apply genjutsu level.
					if(this.func_85052_h() instanceof EntityPlayer) {
						EntityPlayer player = (EntityPlayer) this.func_85052_h();
						ExtendedPlayer props = ExtendedPlayer.get(player);
				    	ExtendedPlayer propsSource = ExtendedPlayer.get((EntityPlayer)hitResult.field_72308_g);
				    	if(propsSource.getGenjutsu()<props.getGenjutsu()+15) { // Target's genjutsu must be below the caster's plus 15
				    		this.hit = (EntityLivingBase) hitResult.field_72308_g;
				    		if (hitResult.field_72308_g != null)
							{
				    			this.hit2 = true;
				    			// The puppet is placed at the target's floored block coordinates,
				    			// one block up, facing the same way as the target. It is owned by
				    			// the thrower's UUID string and marked tamed.
				    			int bx = MathHelper.func_76128_c(hitResult.field_72308_g.field_70165_t);
								int by = MathHelper.func_76128_c(hitResult.field_72308_g.field_70163_u);
								int bz = MathHelper.func_76128_c(hitResult.field_72308_g.field_70161_v);
								float pitch = hitResult.field_72308_g.field_70125_A;
								float yaw = hitResult.field_72308_g.field_70177_z;
								ChinoikeGenjutsuEntity bunshin=new ChinoikeGenjutsuEntity(this.field_70170_p);
				                bunshin.func_152115_b(this.func_85052_h().func_110124_au().toString());
				                bunshin.func_70903_f(true);
				                bunshin.func_70012_b(bx, 1+by, bz, yaw, pitch);
				                this.func_85052_h().field_70170_p.func_72838_d(bunshin);;
				                this.puppet = bunshin;
							}
				    	}
					}
				}else if(this.func_85052_h()!=null){ // If Mob hit apply cheap shot.
					this.hit = (EntityLivingBase) hitResult.field_72308_g;
					
					this.hit2 = true;
		    			int bx = MathHelper.func_76128_c(hitResult.field_72308_g.field_70165_t);
						int by = MathHelper.func_76128_c(hitResult.field_72308_g.field_70163_u);
						int bz = MathHelper.func_76128_c(hitResult.field_72308_g.field_70161_v);
						float pitch = hitResult.field_72308_g.field_70125_A;
						float yaw = hitResult.field_72308_g.field_70177_z;
						ChinoikeGenjutsuEntity bunshin=new ChinoikeGenjutsuEntity(this.field_70170_p);
		                bunshin.func_152115_b(this.func_85052_h().func_110124_au().toString());
		                bunshin.func_70903_f(true);
		                bunshin.func_70012_b(bx, 1+by, bz, yaw, pitch);
		                this.func_85052_h().field_70170_p.func_72838_d(bunshin);;
		                this.puppet = bunshin;
				}
			}
		}
	}
	/**
	 * Constructor that takes only the world; damage stays 0.
	 */
	public ChinoikeGenjutsuEntitySet(World world)
	{
		super(world);
	}

	public ChinoikeGenjutsuEntitySet(World world, EntityLivingBase par2EntityLivingBase,double damage)
	{
		super(world, par2EntityLivingBase);
		this.damage=damage;
	}

	public ChinoikeGenjutsuEntitySet(World world, double par2, double par4, double par6)
	{
		super(world, par2, par4, par6);
	}

}
