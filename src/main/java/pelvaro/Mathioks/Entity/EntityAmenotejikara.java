/*
 * Projectile that swaps positions between its thrower and other entities. It flies straight with
 * zero gravity at a hundred times base speed and moves twice per tick. On each server tick where
 * it has a thrower, every entity within 10 blocks on each axis, except projectiles of this type,
 * is moved to the thrower's floored position. A thrower that is a server player is then teleported
 * to that entity's floored position unless a Forge teleport event is cancelled, and the projectile
 * is set dead. An entity impact performs the same exchange once with the hit entity, and each side
 * takes the other's facing.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityAmenotejikara extends EntityThrowable
{

    public EntityAmenotejikara(World par1World) {
        super(par1World);
        // Scales the velocity left by the base constructor a hundredfold; all three constructors
        // repeat this.
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }
    
    public EntityAmenotejikara(World par1World, EntityLivingBase par2EntityLivingBase) {
        super(par1World, par2EntityLivingBase);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
     }
    
    public EntityAmenotejikara(World par1World, double par2,double par3,double par4) {
        super(par1World, par2, par3, par4);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }
    
    /**
     * Each tick runs the base update twice, doubling the travel per tick with both moves
     * hit-checked. It then searches a 20-block cube around the projectile and swaps places with
     * the entities found.
     */
    @Override
    public void func_70071_h_()
    {
        // The previous-position fields are saved before any movement; each base update saves them
        // again, so interpolation spans the second move.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();

        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Yaw follows the horizontal velocity as atan2(x, z) in degrees, so motion (1, 0, 0) gives
        // 90 and (0, 0, 1) gives 0.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        // The box reaches 10 blocks past the position on each axis and is read after both moves.
        // It includes the thrower whenever the thrower stands inside it.
        List l = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 10, this.field_70163_u - 10, this.field_70161_v - 10, this.field_70165_t + 10, this.field_70163_u + 10, this.field_70161_v + 10));
        

        
        // Nothing is exchanged without a thrower, and only the server side moves anything.
        if(func_85052_h()!= null)
        for (int i = 0; i < l.size(); i++)
        {
        	if (!this.field_70170_p.field_72995_K)
            {
           	// The loop keeps running after the projectile is set dead, so every listed entity is
           	// handled in the same tick. Each one is placed at the thrower's position at that
           	// moment, so after one exchange the next entity lands where the previous one stood. If
           	// the thrower is listed, it is moved onto its own floored spot.
           	Entity ent = (Entity) l.get(i);
        		String entityname = this.func_85052_h().func_110124_au().toString();
        	

        	if(!(ent instanceof EntityAmenotejikara))
        	{
        		
        		if (ent instanceof Entity)
	            {
					   
					   int targetX, targetY, targetZ, playerX, playerY, playerZ;
					   
					   // Both positions are floored before anything moves, so the target lands on
					   // a block corner of the thrower's spot. For example, a thrower at (5.6,
					   // 70.0, -2.3) sends it to (5, 70, -3).
					   targetX = MathHelper.func_76128_c(ent.field_70165_t);
	                   targetY = MathHelper.func_76128_c(ent.field_70163_u);
	                   targetZ = MathHelper.func_76128_c(ent.field_70161_v);
	                   playerX = MathHelper.func_76128_c(func_85052_h().field_70165_t);
	                   playerY = MathHelper.func_76128_c(func_85052_h().field_70163_u);
	                   playerZ = MathHelper.func_76128_c(func_85052_h().field_70161_v);
			
	                   // The target moves before any check on the thrower, so it is moved even
	                   // when the thrower is not a server player or the event is cancelled.
	                   ent.func_70107_b(playerX,playerY,playerZ);
	                   
	                   if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP)
	                   {
	                       EntityPlayerMP entityplayermp = (EntityPlayerMP) this.func_85052_h();
	
	                       // Only a server player with an open connection who is in this
	                       // projectile's world is teleported.
	                       if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
	                       {
	                           
	                           // The event carries targetY + 1, but the move below uses the values
	                           // computed here; posting the event only lets listeners cancel it.
	                           EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, (double)targetX, (double)(targetY + 1), (double)targetZ, 5.0F);
	                           if (!MinecraftForge.EVENT_BUS.post(event))
	                           {
	                               if (this.func_85052_h().func_70115_ae())
	                               {
	                            	   this.func_85052_h().func_70078_a((Entity)null);
	                               }
	
	                               this.func_85052_h().func_70634_a(targetX, targetY, targetZ);
	                               // Fall distance is cleared after the teleport so the jump is
	                               // not counted as a fall.
	                               this.func_85052_h().field_70143_R = 0.0F;
	                          }
	                       }
	                   }
	                   // Set dead even if the thrower did not move, because the target has already
	                   // been moved.
	                   this.func_70106_y();
	            }        		
        		        
				 // Repeats the swap for players other than the thrower, compared by UUID string.
				 // Skipped once the branch above has set this projectile dead, so such players are moved once.
				 if (!this.field_70128_L && ent instanceof EntityPlayer  && !ent.func_110124_au().toString().equals(entityname))
				 {
					   
					   int targetX, targetY, targetZ, playerX, playerY, playerZ;
					   
					   targetX = MathHelper.func_76128_c(ent.field_70165_t);
	                   targetY = MathHelper.func_76128_c(ent.field_70163_u);
	                   targetZ = MathHelper.func_76128_c(ent.field_70161_v);
	                   playerX = MathHelper.func_76128_c(func_85052_h().field_70165_t);
	                   playerY = MathHelper.func_76128_c(func_85052_h().field_70163_u);
	                   playerZ = MathHelper.func_76128_c(func_85052_h().field_70161_v);
			
	                   ent.func_70107_b(playerX,playerY,playerZ);
	                   
	                   if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP)
	                   {
	                       EntityPlayerMP entityplayermp = (EntityPlayerMP) this.func_85052_h();
	
	                       if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
	                       {
	                           
	                           EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, (double)targetX, (double)(targetY + 1), (double)targetZ, 5.0F);
	                           if (!MinecraftForge.EVENT_BUS.post(event))
	                           {
	                               if (this.func_85052_h().func_70115_ae())
	                               {
	                            	   this.func_85052_h().func_70078_a((Entity)null);
	                               }
	
	                               this.func_85052_h().func_70634_a(targetX, targetY, targetZ);
	                               this.func_85052_h().field_70143_R = 0.0F;
	                          }
	                       }
	                   }
	                   this.func_70106_y();
	            }
				}
            }

        }
        
    }
    
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    /**
     * Runs on the server only, for entity hits with a thrower; a block hit does nothing here.
     * Positions and angles of both sides are captured before either moves, so the exchange uses
     * the original spots. The target takes the thrower's floored position, yaw and pitch, and the
     * thrower takes the target's.
     */
    protected void func_70184_a(MovingObjectPosition mop)
    {
        if (!this.field_70170_p.field_72995_K && mop.field_72308_g != null && this.func_85052_h() != null)
        {
    		int targetX, targetY, targetZ, playerX, playerY, playerZ;
	        float prp,pry,rp,ry;
			   
			   targetX = MathHelper.func_76128_c(mop.field_72308_g.field_70165_t);
               targetY = MathHelper.func_76128_c(mop.field_72308_g.field_70163_u);
               targetZ = MathHelper.func_76128_c(mop.field_72308_g.field_70161_v);
               rp = mop.field_72308_g.field_70125_A;
               ry = mop.field_72308_g.field_70177_z;
               playerX = MathHelper.func_76128_c(this.func_85052_h().field_70165_t);
               playerY = MathHelper.func_76128_c(this.func_85052_h().field_70163_u);
               playerZ = MathHelper.func_76128_c(this.func_85052_h().field_70161_v);
               prp = this.func_85052_h().field_70125_A;
               pry = this.func_85052_h().field_70177_z;
               
               // A hit server player goes through the same connection, world and event checks as
               // the thrower. If any check fails, that player stays put while the thrower may
               // still move.
               if(mop.field_72308_g instanceof EntityPlayerMP && mop.field_72308_g!=null)
               {
               	
        	   
               	   EntityPlayerMP entityplayermp = (EntityPlayerMP) mop.field_72308_g;
            
                   if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
                   {
                       
                       EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, (double)playerX, (double)(playerY + 1), (double)playerZ, 5.0F);
                       if (!MinecraftForge.EVENT_BUS.post(event))
                       {
                           if (mop.field_72308_g.func_70115_ae())
                           {
                        	   mop.field_72308_g.func_70078_a((Entity)null);
                           }

                           EntityLivingBase hitentity = (EntityLivingBase) mop.field_72308_g;
                           // Angles are set first; the next call repositions the player and syncs
                           // the move.
                           hitentity.func_70080_a(playerX, playerY, playerZ, pry, prp);
                           hitentity.func_70634_a(playerX, playerY, playerZ);
                           hitentity.field_70143_R = 0.0F;
                      }
                   }
               }
               else if (!(mop.field_72308_g instanceof EntityPlayerMP))
               {
            	   
            	   mop.field_72308_g.func_70080_a(playerX, playerY, playerZ, pry, prp);
                   mop.field_72308_g.func_70107_b(playerX,playerY,playerZ);
                   mop.field_72308_g.field_70143_R = 0.0F;
               }
               
               if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP)
               {
                   EntityPlayerMP entityplayermp = (EntityPlayerMP) this.func_85052_h();
        
                   if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
                   {
                       
                       EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, (double)targetX, (double)(targetY + 1), (double)targetZ, 5.0F);
                       if (!MinecraftForge.EVENT_BUS.post(event))
                       {
                           if (this.func_85052_h().func_70115_ae())
                           {
                        	   this.func_85052_h().func_70078_a((Entity)null);
                           }
  
                           this.func_85052_h().func_70080_a(targetX, targetY, targetZ, ry, rp);
                           this.func_85052_h().func_70634_a(targetX, targetY, targetZ);
                           this.func_85052_h().field_70143_R = 0.0F;
                      }
                   }
               }
               
				// Removed whichever of the moves went through.
				this.func_70106_y();
            
        }
    }
}
