/*
 * A thrown projectile that damages other entities near it each tick and on direct impact, with
 * damage from KenjutsuConfig.getFlashDamage for its thrower's ExtendedPlayer. Each update runs the
 * parent logic first, removes the flash once it has lived 250 ticks, and removes it at once if its
 * thrower is not an EntityPlayer. On the server it hits every player other than the thrower and
 * every EntityLiving inside a small box around it, then marks itself for removal. func_70184_a
 * does the same for an entity struck directly. A byte in data watcher slot 10 holds an
 * invulnerability flag.
 */
package pelvaro.Mathioks.Kenjutsu;

import java.util.List;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class KenjutsuFlashEntity extends EntityThrowable {
	
	
	/**
	 * Scales the launch velocity the parent set to 80%, so a motion component of 1.5 becomes 1.2.
	 * Unlike the one-argument constructor, it keeps the parent's size.
	 */
	public KenjutsuFlashEntity(World world, EntityLivingBase thrower) {
		super(world, thrower);
		field_70159_w *= 0.8D;
		field_70181_x *= 0.8D;
		field_70179_y *= 0.8D;
	}
	
	/**
	 * Used when the flash is created without a thrower. It applies the same 0.8 velocity scale and
	 * sets a 2.5 by 2.5 size.
	 */
	public KenjutsuFlashEntity(World world) {
		super(world);
		field_70159_w *= 0.8D;
		field_70181_x *= 0.8D;
		field_70179_y *= 0.8D;
		float f = 0.4F;
		this.func_70105_a(2.5F, 2.5F);
	}

	/**
	 * Returning 0 replaces the parent's per-tick vertical drop, so the flash keeps a straight line
	 * at its launch velocity.
	 */
	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_()
	{
		// The parent update runs first, so the age check and the box scan below use the position
		// it has just produced.
		super.func_70071_h_();
		// Destroy entity
		if (this.field_70173_aa >= 250) func_70106_y();
		// Only a player-thrown flash deals damage; otherwise it is removed
		if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayer) {
			// The box is 2 blocks along x, 6 along z and of zero height, and it does not turn with
			// the flight direction. With the flash at (10, 64, 20) it spans (9, 64, 17) to (11,
			// 64, 23).
			List entityList = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t-1,field_70163_u-0,field_70161_v-3,field_70165_t+1,field_70163_u+0,field_70161_v+3));

			if (this.func_85052_h() != null) {
	            for (int i=0; i < entityList.size(); i++) {
	                // Damage is dealt only when field_72995_K is false, the server side. On the
	                // client the loop does nothing.
	                if (!field_70170_p.field_72995_K) {
	                    Entity entity = (Entity)entityList.get(i);
	                    // The thrower's UUID string is compared with each player's UUID, so the
	                    // flash never hits its own thrower.
	                    String user = this.func_85052_h().func_110124_au().toString();
	                    EntityPlayer player = (EntityPlayer)this.func_85052_h();
	                    ExtendedPlayer props = ExtendedPlayer.get(player);
	                    // EntityPlayer does not extend EntityLiving, so players go through this
	                    // branch and mobs go through the else branch.
	                    if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {

	                        float partialTicks = 1.0F;
	                        int px = (int)(entity.field_70169_q +
	                        		(entity.field_70165_t-entity.field_70169_q)*partialTicks);
	                        int py = (int)(entity.field_70167_r +
	                        		(entity.field_70163_u-entity.field_70167_r)*partialTicks +
	                            1.62D-entity.field_70129_M);
	                        int pz = (int)(entity.field_70166_s +
	                        		(entity.field_70161_v-entity.field_70166_s)*partialTicks);
	                        // The flash is the damage source and the thrower is the cause. The
	                        // flash is marked for removal, but the loop does not stop, so every
	                        // match found in the same tick is still hit.
	                        entity.func_70097_a(DamageSource.func_76356_a(this,this.func_85052_h()), KenjutsuConfig.getFlashDamage(props));
	                        this.func_70106_y();
	                        }

	                    else if (entity instanceof EntityLiving) {

	                        float partialTicks = 1.0F;
	                        int px = (int)(entity.field_70169_q +
	                        		(entity.field_70165_t-entity.field_70169_q)*partialTicks);
	                        int py = (int)(entity.field_70167_r +
	                        		(entity.field_70163_u-entity.field_70167_r)*partialTicks +
	                            1.62D-entity.field_70129_M);
	                        int pz = (int)(entity.field_70166_s +
	                        		(entity.field_70161_v-entity.field_70166_s)*partialTicks);
	                        // Same hit-then-remove as the player branch, applied to any
	                        // EntityLiving in the box.
	                        entity.func_70097_a(DamageSource.func_76356_a(this,this.func_85052_h()), KenjutsuConfig.getFlashDamage(props));
	                        this.func_70106_y();
	                   }
	                }
	            }
	        }
        }
		else this.func_70106_y();
		}

    /**
     * Works only on the server. A living entity struck directly takes the flash damage. The flash
     * is removed after any collision, whether or not the thrower is a player.
     */
    @Override
	protected void func_70184_a(	MovingObjectPosition mop)
	{
		if (!this.field_70170_p.field_72995_K) {
			if(this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayer){
			EntityPlayer player = (EntityPlayer) this.func_85052_h();
            ExtendedPlayer props = ExtendedPlayer.get(player);
			//Entity on impact
			if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase)
				mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), KenjutsuConfig.getFlashDamage(props));

			//Destroy entity
			this.func_70106_y();
		}
			else {
				this.func_70106_y();
			}
		}
	}

    /**
     * Returning false keeps the flash from being a collision target itself.
     */
    public boolean func_70067_L() {
        return false;
    }
    
	/**
	 * If this returns false, the attack will be canceled.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Every attack is refused, whatever the invulnerability flag in slot 10 holds.
		return false;
	}

	/**
	 * Registers the invulnerability flag in the data watcher.
	 */
	@Override
	protected void func_70088_a()
	{
		// Slot 10 starts at 0, meaning not invulnerable. isInvulnerable and setInvulnerable read
		// and write this same slot.
		this.field_70180_af.func_75682_a(10, (byte)0);
	}
	


	/**
	 * Returns whether this entity state (previously defined) is invulnerable
	 * or not.
	 */
	public boolean isInvulnerable()
	{
		return this.field_70180_af.func_75683_a(10) == 1;
	}
	
	/**
	 * Defines the invulnerability state for this entity.
	 * 
	 * @param invulnerable whether to enable or disable the invulnerability state
	 */
	public void setInvulnerable(boolean invulnerable)
	{
		this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
	}

}
