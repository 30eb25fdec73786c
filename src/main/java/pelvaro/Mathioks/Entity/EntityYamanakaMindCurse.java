/*
 * A thrown projectile that, on striking a living entity, spawns an EntityYamanakaCurse puppet at
 * the target and then makes the target follow that puppet. On impact the server stores the target
 * in hit, sets hit2 and keeps the spawned puppet. On each tick while a player threw it, the server
 * places both this projectile and the target on the puppet's position and rotation, and moves
 * another player target through a posted teleport event. The target's death or zero health, or a
 * puppet with no target, removes both the puppet and the projectile. No chakra or held-item test
 * is made here.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.ExtendedPlayer;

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

public class EntityYamanakaMindCurse extends EntityThrowable
{
	
	/**
	 * Set as soon as a living entity is hit and the thrower is known, before the puppet exists; it
	 * blocks every later impact.
	 */
	private boolean hit2 = false;
	/**
	 * With the other origin fields, this is filled at impact from the thrower's position rounded
	 * down to whole blocks, plus the thrower's rotation.
	 */
	private double originX;
	private double originY;
	private double originZ;
    private float originYaw;
    private float originPitch;
    private int deadtest = 0;
    
    public EntityLivingBase hit;
    /**
     * The EntityYamanakaCurse spawned at impact; the target copies its position and rotation.
     */
    public EntityLivingBase puppet;
	
	public EntityYamanakaMindCurse(World Par1World) {
		super(Par1World);
		// Scales the velocity from the parent constructor by 100.
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;
	}
	
	public EntityYamanakaMindCurse(World Par4World, EntityLivingBase Par5EntityLivingBase) {
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;

	}

	public EntityYamanakaMindCurse(World Par6World, double Par7double, double Par8double, double Par9double) {
		super(Par6World, Par7double, Par8double, Par9double);
		this.field_70159_w *= 100D;
		this.field_70181_x *= 100D;
		this.field_70179_y *= 100D;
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

        // As in the body projectile, the base update runs a second time unless the first one ended
        // it.
        if (!this.field_70128_L) super.func_70071_h_();
        MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        
        // Yaw from horizontal motion in degrees: motion (x 1, z 0) gives 90.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180D / Math.PI);

        // Health of zero or below counts as dead here as well, so a target in its death animation
        // already ends the curse.
        if (hit != null 
        && (hit.field_70128_L || hit.func_110143_aJ() <= 0))
        	{
        	if (this.puppet != null) {
        		this.puppet.func_70106_y();
        	}
        	this.func_70106_y();
			return;
        	}
        	
        if (this.func_85052_h() instanceof EntityPlayer) {
        
        EntityPlayer player = (EntityPlayer)this.func_85052_h();
        ExtendedPlayer.get(player);

        if (hit2 && this.func_85052_h() != null && hit != null) {
        		if (puppet != null) {
        			if (!this.field_70170_p.field_72995_K) {
        					Entity entity = (Entity) hit;
        					String user = this.func_85052_h().func_110124_au().toString();
        					if (!(entity instanceof EntityYamanakaMindCurse)) {
        						// The target mirrors the puppet's position and rotation
        						if (entity instanceof Entity) {
        							// The projectile rests on the puppet and the target is set to
        							// the puppet's position and rotation, so moving the puppet
        							// drags the target; both fall distances are cleared.
        							this.func_70107_b(puppet.field_70165_t, puppet.field_70163_u, puppet.field_70161_v);
        							this.func_70101_b(puppet.field_70177_z, puppet.field_70125_A);
        							puppet.field_70143_R = 0F;

        							entity.func_70080_a(puppet.field_70165_t, puppet.field_70163_u, puppet.field_70161_v, puppet.field_70177_z, puppet.field_70125_A);
        							entity.func_70107_b(puppet.field_70165_t, puppet.field_70163_u, puppet.field_70161_v);
        							entity.field_70143_R = 0F;
        						}
        						
        						// A player target other than the thrower is also moved through a
        						// posted teleport event, and is dismounted first, unless the event
        						// is cancelled.
        						if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
        						{
        							entity.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        						
        							if (this.func_85052_h() != null && this.func_85052_h() instanceof EntityPlayerMP)
        							{
        								EntityPlayerMP entityplayermp = (EntityPlayerMP)this.func_85052_h();

        								if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p)
        								{
        									// The event targets one block above the puppet, with
        									// an attack damage value of 5, and needs an open
        									// connection and a shared world.
        									EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, puppet.field_70165_t, puppet.field_70163_u+1, puppet.field_70161_v, 5.0F);
        									if (!MinecraftForge.EVENT_BUS.post(event))
        									{
        										if (entity.func_70115_ae())
        										{
        											entity.func_70078_a((Entity)null);
        										}

        									
        										((EntityPlayer)entity).func_70080_a(puppet.field_70165_t, puppet.field_70163_u, puppet.field_70161_v, puppet.field_70177_z, puppet.field_70125_A);
        										((EntityPlayer) entity).func_70634_a(puppet.field_70165_t, puppet.field_70163_u, puppet.field_70161_v);
        									
        									}
        								}
        							}
        					
        						}
        					}
        			}
        		}
        		else {
        			this.puppet.func_70106_y();
        			this.func_70106_y();
        		}
        	}
        }
        
        // A puppet with no target is removed together with the projectile.
        if (hit == null && this.puppet != null) {
        	this.puppet.func_70106_y();
        	this.func_70106_y();
        }
        
        if (hit != null && hit.field_70128_L) {
        	this.puppet.func_70106_y();
        	this.func_70106_y();
        }
        
    }
    
    protected float func_70185_h()
    {
        // Zero gravity keeps the projectile on a straight line.
        return 0.0F;
    }
   
    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
    {


        // Runs only on the server and only for the first successful hit; block hits carry no
        // entity and fall through.
        if (!this.field_70170_p.field_72995_K && !hit2)
        {
            if (Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
            {

                // Stored even when the thrower is null; in that case hit2 stays false and a later
                // impact may replace it.
                hit = (EntityLivingBase) Par1MovingObjectPosition.field_72308_g;
                
                if (Par1MovingObjectPosition.field_72308_g != null && this.func_85052_h() != null)
                {
                	hit2 = true;
                    // Target block coordinates, rounded down.
                    int i = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70165_t);
                    int j = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70163_u);
                    int k = net.minecraft.util.MathHelper.func_76128_c(Par1MovingObjectPosition.field_72308_g.field_70161_v);
                    float pitch = Par1MovingObjectPosition.field_72308_g.field_70125_A;
                    float yaw = Par1MovingObjectPosition.field_72308_g.field_70177_z;
                    
                    
                    // The origin is kept as whole blocks here, while the body projectile keeps
                    // exact coordinates.
                    this.originX = MathHelper.func_76128_c(func_85052_h().field_70165_t);
                    this.originY = MathHelper.func_76128_c(func_85052_h().field_70163_u);
                    this.originZ = MathHelper.func_76128_c(func_85052_h().field_70161_v);
                    this.originYaw  = func_85052_h().field_70177_z;
                    this.originPitch = func_85052_h().field_70125_A;

                                EntityYamanakaCurse curse = new EntityYamanakaCurse(this.field_70170_p);
                                // The puppet appears one block above the target's floored block
                                // with the target's facing: a target at (10.7, 64.0, -2.3) gives a
                                // puppet at (10, 65, -3).
                                curse.func_70012_b(i, j + 1, k, yaw, pitch);
                                // The puppet is added to the thrower's world and then kept as the
                                // puppet that the target follows.
                                this.func_85052_h().field_70170_p.func_72838_d(curse);
                                puppet = curse;
                                
                            }
                        }
                    }
                }
                
}
