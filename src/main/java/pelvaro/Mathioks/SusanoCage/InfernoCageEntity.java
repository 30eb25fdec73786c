/*
 * Runs an entity that, given a thrower, moves to the thrower's position and rotation on each
 * update. Where field_72995_K is false, it spawns twenty "smoke" particles and hits every
 * EntityLivingBase in a small box around it except the thrower. NBT keeps the thrower id and the
 * damage, while spawn data carries only the id. Without a thrower, the non-client branch removes
 * the entity at once.
 */
package pelvaro.Mathioks.SusanoCage;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

@SuppressWarnings("unused")

public class InfernoCageEntity extends Entity implements IEntityAdditionalSpawnData
{
	private double damage;
	public final float scale = 4.0f;
    /**
     * Null after the one-argument constructor until NBT loading or spawn data sets it.
     */
    private Entity thrower;
	
	public InfernoCageEntity(World par1World)
  	{

  		super(par1World);
  		field_70159_w *= 0.0D;
        field_70181_x *= 0.0D;
        field_70179_y *= 0.0D;  
        field_70145_X = true;
		this.func_70015_d(100);
  	}
    
	@Override
	protected void func_70088_a() {
	}
	
	/**
	 * Unlike the other constructor, it stores the thrower and damage but does not set
	 * field_70145_X or call func_70015_d(100).
	 */
	public InfernoCageEntity(World par1World, EntityLivingBase thrower, double damage)
	{
		super(par1World);
		field_70159_w *= 0.0D;
        field_70181_x *= 0.0D;
        field_70179_y *= 0.0D;
        func_70105_a(3 , 7);
        this.damage = damage;
        this.thrower = thrower;
	}
	
	@Override
	public void func_70071_h_()
	{
    		// Checked before the superclass update, so the rest of this update still runs after
    		// func_70106_y is called.
    		if (field_70173_aa >= 600)
    		{
    			this.func_70106_y();
    		}
            
    		super.func_70071_h_();
    		
    		if(thrower != null)
    		{
    			double yOffset = field_70170_p.field_72995_K ? 1.62 : 0.0; // the thrower's y position is lowered on the client only
    			// For example, a thrower at y 65.62 on the client puts the cage at y 64.0.
    			this.func_70080_a(thrower.field_70165_t, thrower.field_70163_u - yOffset, thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A );
    		}
    		
    		if (!field_70170_p.field_72995_K)
    		{
        		if (thrower == null)
        		{
    				this.func_70106_y();
        			return;
        		}
        		
        		for(int i = 0; i < 20; ++i)
        	    {
        	        // Particles spread half of field_70130_N each way on x and z, and on y from
        	        // 0.25 below to field_70131_O minus 0.25 above; velocities span -1 to 1 on x
        	        // and z and 0 to -1 on y.
        	        field_70170_p.func_72869_a("smoke", field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * (double)field_70130_N, field_70163_u + field_70146_Z.nextDouble() * (double)field_70131_O - 0.25D, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * (double)field_70130_N, (field_70146_Z.nextDouble() - 0.5D) * 2D, -field_70146_Z.nextDouble(), (field_70146_Z.nextDouble() - 0.5D) * 2D); 
        	    }
        		
        		EntityPlayer thrower1 = thrower instanceof EntityPlayer ? ((EntityPlayer)thrower) : null;
        		// At (10, 64, 5) the box covers x 9 to 11, y 64 to 66 and z 4 to 6.
        		List<EntityLivingBase> hitList = this.field_70170_p.func_72872_a(EntityLivingBase.class,
        				AxisAlignedBB.func_72330_a((field_70165_t - 1), 
        						(field_70163_u - 0), 
        						(field_70161_v - 1), 
        						(field_70165_t + 1), 
        						(field_70163_u + 2), 
        						(field_70161_v + 1)));
            	for(EntityLivingBase eLiving : hitList)
            	{
            		if (eLiving.func_145782_y() == thrower.func_145782_y())
            		{
            			continue;
            		}
            		// The follow-up effects apply only when this hit call returns true.
            		if(eLiving.func_70097_a(thrower1 != null ? DamageSource.func_76365_a(thrower1) : new EntityDamageSource("mob", thrower), (float) this.damage))
            		{
            			eLiving.func_70015_d(30);
						PotionEffectUtils.applyEffectWithPlayerCause(thrower1, eLiving, new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 1));

            		}
            	}
    		}

	}

	public float func_70013_c(float par1)
	{
	    return 1.0F;
	}
	
	@Override
	public boolean func_70067_L()
	{
    		return false;
	}
	
	public boolean func_70104_M()
	{
    		return false;
	}
	
    @Override
    protected void func_70037_a(NBTTagCompound tag) {

         if (tag.func_74764_b("throwerId")) {
              int throwerId = tag.func_74762_e("throwerId");
              thrower = field_70170_p.func_73045_a(throwerId);
         }
         this.damage = tag.func_74769_h("damage");
    }

    /**
     * Writes "throwerId" only for a non-null thrower, which matches the reader's key check.
     */
    protected void func_70014_b(NBTTagCompound tag) {
         if (thrower != null) {
              tag.func_74768_a("throwerId", thrower.func_145782_y());
         }
         tag.func_74780_a("damage", this.damage);
    }

    /**
     * A presence flag comes before the id, and readSpawnData must read them in this same order.
     */
    @Override
    public void writeSpawnData(ByteBuf buffer) {
         if (thrower != null) {
              buffer.writeBoolean(true);
              buffer.writeInt(thrower.func_145782_y());
         } else {
              buffer.writeBoolean(false);
         }
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
         if (additionalData.readBoolean()) {
              int throwerId = additionalData.readInt();
              thrower = field_70170_p.func_73045_a(throwerId);
         }
    }
	
	/**
	 * Left empty, so these six values are ignored; the position comes from following the thrower
	 * instead.
	 */
	@Override
	public void func_70056_a(double x, double y,
			double z, float yaw, float pitch,
			int rotationIncrements) {
		
	}
}
