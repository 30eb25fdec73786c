/*
 * A gravity-free projectile that pulls things toward itself every tick for 200 ticks and trails
 * smoke behind it. Within a cube of half-width range, it nudges living non-player entities toward
 * its centre and teleports other players straight to it. The target mode decides which of these
 * happen: 0 means players only, 1 means non-player mobs only, and 2, the default, means both.
 * Range, mode and the owner's UUID string are saved to and loaded from NBT. Impacts, collisions
 * and damage are all ignored.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class RinneganUnivPullEntity extends EntityThrowable {
	public String ownerOfThis;
	private double range = 20.0;
	private int targetMode = 2;

	public RinneganUnivPullEntity(World p_i1793_1_) {
		super(p_i1793_1_);
		// Scales the velocity set by the throwable superclass down to 5%, so the entity drifts
		// slowly.
		this.field_70159_w *= 0.05D;
		this.field_70181_x *= 0.05D;
		this.field_70179_y *= 0.05D;
		this.func_70105_a(0.85625F * 2.0F, 0.85625F * 2.0F);
	}

	/**
	 * Unlike the world-only constructor, this one keeps the default throwable size.
	 */
	public RinneganUnivPullEntity(World Par4World, EntityLivingBase Par5EntityLivingBase) {
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 0.05D;
		this.field_70181_x *= 0.05D;
		this.field_70179_y *= 0.05D;
	}

	public void setTargetMode(int mode){ this.targetMode = mode; }
	public int getTargetMode(){ return this.targetMode; }
	public void setRange(double range){ this.range = range; }
	public double getRange(){ return this.range; }
	
	protected float func_70185_h()
	{
		return 0.0F;
	}

	public void func_70071_h_() {
		super.func_70071_h_();

		if (this.field_70173_aa >= 200)
			this.func_70106_y();

		float f3 = 5.25F;

		for (int j = 0; j < 6 * 6; ++j) {
			// The smoke is placed 5.25 motion-steps behind the entity, with up to 0.3 of random
			// sideways spread.
			this.field_70170_p.func_72869_a("smoke", this.field_70165_t - this.field_70159_w * (double) f3 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u + 0.3D - this.field_70181_x * (double) f3 - 0.5D, this.field_70161_v - this.field_70179_y * (double) f3 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
		List list = this.field_70170_p.func_72839_b(this, AxisAlignedBB.func_72330_a(this.field_70165_t - this.range, this.field_70163_u - this.range, this.field_70161_v - this.range, this.field_70165_t + this.range, this.field_70163_u + this.range, this.field_70161_v + this.range));
		int k;
		for (k = 0; k < list.size(); ++k) {
			Entity entity = (Entity) list.get(k);
			// Other pull, EntityCT and SixPathsCTEntity entities are never moved.
			if (!(entity instanceof EntityCT) && !(entity instanceof RinneganUnivPullEntity) && !(entity instanceof SixPathsCTEntity)){
				if(entity instanceof EntityLivingBase && !(entity instanceof EntityPlayer) && (this.targetMode == 1 || this.targetMode == 2)){
					double d0 = entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					if (d0 <= this.range) {
						double vecX =  this.field_70165_t - entity.field_70165_t;
						double vecY =  this.field_70163_u - entity.field_70163_u;
						double vecZ =  this.field_70161_v - entity.field_70161_v;
						double speed = 0.675D;
						// The offset is divided by the distance, so each pull adds 0.675 blocks
						// per tick toward the centre no matter how far away the entity is. For
						// example, at 10 blocks due east motionX changes by -10×0.675/10 = -0.675.
						entity.field_70159_w += vecX * speed / d0;
						entity.field_70181_x += vecY * speed / d0;
						entity.field_70179_y += vecZ * speed / d0;
						entity.field_70143_R = 0.0F;
					}
				}
				if (entity instanceof EntityPlayer && this.func_85052_h() != null && (this.targetMode == 0 || this.targetMode == 2)) {
					double d0 = entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					// The thrower is recognised by comparing UUID strings, so the caster is never
					// teleported.
					if (!entity.func_110124_au().toString().equals(this.func_85052_h().func_110124_au().toString())) {
						if(d0 <= this.range){
							EntityPlayerMP entityplayermp2 = (EntityPlayerMP) entity;
							// The player is only moved if their network channel is open and they
							// are in this entity's world.
							if (entityplayermp2.field_71135_a.func_147362_b().func_150724_d() && entityplayermp2.field_70170_p == this.field_70170_p) {
								EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp2, this.field_70165_t, this.field_70163_u + 1, this.field_70161_v, 5.0F);
								// Other handlers can cancel the teleport through the event. The
								// move itself goes to the entity's exact position, not the y+1
								// given to the event.
								if (!MinecraftForge.EVENT_BUS.post(event)) {
									if (entity.func_70115_ae()) {
										entity.func_70078_a(null);
									}

									entityplayermp2.func_70634_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
									entityplayermp2.field_70143_R = 0.0F;
								}
							}
						}
					}
				}
			}
		}
	}
	
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition){
		// Impacts do nothing, so the entity keeps flying until the 200-tick limit removes it.
		return;
	}
    
	public boolean func_70067_L() {
		return false;
	}
	
    public boolean func_70097_a(DamageSource source, float amount){
    	return false;
    }

    protected void func_70088_a(){
		// Watcher slot 10 holds the invulnerable flag that the two methods below read and write.
		this.field_70180_af.func_75682_a(10, (byte)0);
		this.field_70180_af.func_75682_a(11, (byte)2);
		this.field_70180_af.func_75682_a(12, 20F);
    }
    
    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable)
    {
    	this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
    
    public void func_70014_b(NBTTagCompound compound){
    	super.func_70014_b(compound);
    	compound.func_74768_a("TargetMode", this.targetMode);
		compound.func_74780_a("Range", this.range);
		if(this.ownerOfThis != null)
			compound.func_74778_a("OwnerUUID", this.ownerOfThis);
    }

    public void func_70037_a(NBTTagCompound compound){
    	super.func_70037_a(compound);
    	// When the keys are missing, the NBT getters return 0, so an old save loads with mode 0
    	// (players only) and range 0.
    	this.targetMode = compound.func_74762_e("TargetMode");
    	this.range = compound.func_74769_h("Range");
		if (compound.func_74764_b("OwnerUUID"))
            this.ownerOfThis = compound.func_74779_i("OwnerUUID");
    }
}
