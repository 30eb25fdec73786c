/*
 * Turns the item into a lightning jutsu made of a right-click cast and a per-tick update, which
 * share the stack's NBT tag. A cast that handleClick allows opens a 200-tick mist window (MistMode
 * true, counter 200). It then traces a ray 5000 blocks along the player's gaze and drops a cluster
 * of lightning bolts on the block it hits, with the details chosen by the weather. The inventory
 * update counts that window down and shows particles. If the holder is in or standing on water, it
 * roots nearby mobs and other players and closes the window. The cast writes the tag without a
 * null check, so it relies on the tag that the update creates.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.LightningReleaseChidoriSharpSpearEntity;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class LightningReleaseKirin extends JutsuItem
{

    /**
     * Runs each tick while the stack is in an inventory, and every timing below counts those
     * ticks.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) {
    	// caster is null for a holder that is not a player. It is passed as the cause of each
    	// effect applied below.
    	EntityPlayer caster = (par3Entity instanceof EntityPlayer) ? (EntityPlayer) par3Entity : null;
    	
        super.func_77663_a(stack, world, par3Entity, par4, par5);	
        if( (EntityPlayer)par3Entity != null )
        {
        	// On the first tick this seeds the keys, so the reads below and in the click handler
        	// find values.
        	if(stack.field_77990_d == null)
        	{
        	    stack.field_77990_d = new NBTTagCompound();
        		stack.field_77990_d.func_74768_a("counter", 0);
        		stack.field_77990_d.func_74768_a("stage", 0);
        		stack.field_77990_d.func_74768_a("particles", 0);
        		stack.field_77990_d.func_74757_a("MistMode", false);
        	}
        }
        // MistMode gates all of the tick work. While it is off, the method does nothing beyond the
        // superclass tick.
        boolean MistMode = stack.field_77990_d.func_74767_n("MistMode");
        if(MistMode)
        {
        	// A cast sets "counter" to 200. Once it is 0 the check further down turns MistMode
        	// off.
        	int counter = stack.field_77990_d.func_74762_e("counter");
        	
		    // The count runs down only while MistMode is on. Example: counter 1 becomes 0 here,
		    // and the check at the end of the method clears MistMode in the same tick, after the
		    // particles and the water test have run.
		    if(counter > 0)
		    {
		    	counter--;
		    	stack.field_77990_d.func_74768_a("counter", counter);		    	
		    }
		    
		    int i;
		    
		    // Spawns ten particles per tick at the holder's x and z, at a random height within one
		    // block of its feet, with Gaussian sideways speed and no vertical speed.
		    for (i = 0; i < 10; ++i)
		    {
		    	((EntityPlayer)par3Entity).field_70170_p.func_72869_a("magicCrit", (par3Entity.field_70165_t), (par3Entity.field_70163_u + world.field_73012_v.nextDouble() * 1.0D), (par3Entity.field_70161_v), world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
		    }
		    
		    // The mist only acts when the holder is in water or the block just below its feet is
		    // water. The probe height is the feet height minus 0.2 and the y offset, floored, so
		    // standing on a water surface also counts.
		    if (((EntityPlayer)par3Entity).func_70090_H() || ((EntityPlayer)par3Entity).field_70170_p.func_147439_a(MathHelper.func_76128_c(((EntityPlayer)par3Entity).field_70165_t), MathHelper.func_76128_c(((EntityPlayer)par3Entity).field_70163_u - 0.2D - ((EntityPlayer)par3Entity).field_70129_M), MathHelper.func_76128_c(((EntityPlayer)par3Entity).field_70161_v)) == Blocks.field_150355_j)
		    {
		    	// Candidates are all entities whose boxes touch a box centred on the holder that
		    	// reaches 20 blocks each way horizontally and 3 vertically.
		    	List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(((EntityPlayer)par3Entity).field_70165_t - 20D, ((EntityPlayer)par3Entity).field_70163_u - 3D, ((EntityPlayer)par3Entity).field_70161_v - 20D, ((EntityPlayer)par3Entity).field_70165_t + 20D, ((EntityPlayer)par3Entity).field_70163_u + 3D, ((EntityPlayer)par3Entity).field_70161_v + 20D));
		    	
		    	if((EntityPlayer)par3Entity != null)
		    	{
		            for (int k2 = 0; k2 < list.size(); k2++)
		            {
		            	// Effects are applied only in the server world. The client's copy of this
		            	// tick just shows particles.
		            	if (!world.field_72995_K)
		            	{
		                    Entity entity = (Entity)list.get(k2);
		                    String user = ((EntityPlayer)par3Entity).func_110124_au().toString();                	
		                    entity.func_70011_f(((EntityPlayer)par3Entity).field_70165_t, ((EntityPlayer)par3Entity).field_70163_u, ((EntityPlayer)par3Entity).field_70161_v);
		                    // Mobs match here but players do not, because a player is a living
		                    // entity without being an EntityLiving. The caster is therefore never
		                    // caught by this branch.
		                    if(entity instanceof EntityLiving && entity instanceof EntityLivingBase)
		                    {
		                    	// Both effects last 20 ticks. Slowness at amplifier 100 stops
		                    	// walking. A jump amplifier of -5 gives a jump speed of 0.42 + (-5
		                    	// + 1) x 0.1 = 0.02, so the target barely leaves the ground.
		                    	PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 100));
		                    	PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76430_j.field_76415_H, 20, -5));
		            			// Clearing MistMode ends the window after the first catch, but the
		            			// loop still runs to the end. Every target in the box this tick is
		            			// hit once, and the effects are not refreshed on later ticks.
		            			MistMode = false;
				            	stack.field_77990_d.func_74757_a("MistMode", MistMode);
		                    }
		                    
		                    // Other players are matched by UUID string, which keeps the caster out
		                    // while still catching every other player in range.
		                    if(entity instanceof EntityPlayer &&
		            		   !entity.func_110124_au().toString().equals(user))
		                    {
		                    	PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 100));
		                    	PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76430_j.field_76415_H, 20, -5));
			            		MistMode = false;
				            	stack.field_77990_d.func_74757_a("MistMode", MistMode);
		                    }
		            	}
		             }
		    	} 		    	
		    }
		    
		    // Ends the window when the countdown runs out without a catch. counter stays at 0
		    // until the next cast sets it to 200 again.
		    if(counter == 0)
		    {
			    MistMode = false;
            	stack.field_77990_d.func_74757_a("MistMode", MistMode);
		    }
        }
    }
 
    /**
     * Casts on right click and always returns the same stack. The cost depends on the current
     * weather of this world, and the strike depends on the world info's thunder and rain flags.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer entityplayer) {
        ExtendedPlayer props = ExtendedPlayer.get(entityplayer);
        // The cost doubles once when there is no thunder and again when there is no rain. Example:
        // a base of 50 costs 50 in a thunderstorm, 100 in rain without thunder and 200 under a
        // clear sky.
        int ChakraRequirement = this.getChakraRequirement(props, stack);
        
        if(!world.func_72911_I()) {
            ChakraRequirement *= 2;
        }
    
        if(!world.func_72896_J()) {
            ChakraRequirement *= 2;
        }

        // handleClick decides whether the cast goes ahead. Everything after it reads and writes
        // the tag created by the inventory tick.
        if(handleClick(stack, entityplayer, world)) {
        	boolean MistMode = stack.field_77990_d.func_74767_n("MistMode");
        	// Starts the mist window that the inventory tick counts down and resolves.
        	MistMode = true;
            stack.field_77990_d.func_74757_a("MistMode", MistMode);
            // The window lasts 200 ticks (10 s), counted down by the inventory tick.
            stack.field_77990_d.func_74768_a("counter", 200);
            
        	// Explosion strength used in the rain and clear-weather cases.
        	float explosionRadius = 4.0F;
        	MovingObjectPosition movingobjectposition;
            
        	// Picks one of three cases from the world info. Thunder with rain adds the spear
        	// entity, while rain alone and clear weather add an explosion instead. Thunder flagged
        	// without rain matches no case, so only the mist window above starts.
        	if (world.func_72912_H().func_76061_m() && world.func_72912_H().func_76059_o()) {
                // A partial-tick factor of 1 makes each interpolation below yield the current
                // pitch, yaw and position.
                float f = 1.0F;
                float f1 = entityplayer.field_70127_C + (entityplayer.field_70125_A - entityplayer.field_70127_C) * f;
                float f2 = entityplayer.field_70126_B + (entityplayer.field_70177_z - entityplayer.field_70126_B) * f;
                double d = entityplayer.field_70169_q + (entityplayer.field_70165_t - entityplayer.field_70169_q) * (double)f;
                // Eye height is 1.62 above the feet, less the y offset.
                double d1 = entityplayer.field_70167_r + (entityplayer.field_70163_u - entityplayer.field_70167_r) * (double)f + 1.62D - (double)entityplayer.field_70129_M;
                double d2 = entityplayer.field_70166_s + (entityplayer.field_70161_v - entityplayer.field_70166_s) * (double)f;
                Vec3 vec3d = Vec3.func_72443_a(d, d1, d2);
                // Yaw and pitch in degrees become radians and then a unit look vector (f7, f6,
                // f9). Example: yaw 0 and pitch 0 give f3 = cos(-pi) = -1, f4 = 0, f5 = -1 and f6
                // = 0, so the direction is (0, 0, 1), straight along +z. Pitch 90 gives f5 = 0 and
                // f6 = -1, which points straight down.
                float f3 = MathHelper.func_76134_b(-f2 * 0.01745329F - 3.141593F);
                float f4 = MathHelper.func_76126_a(-f2 * 0.01745329F - 3.141593F);
                float f5 = -MathHelper.func_76134_b(-f1 * 0.01745329F);
                float f6 = MathHelper.func_76126_a(-f1 * 0.01745329F);
                float f7 = f4 * f5;
                float f9 = f3 * f5;
                // The ray is 5000 blocks long, and its end point also gets +1 on y.
                double d3 = 5000D;
                Vec3 vec3d1 = vec3d.func_72441_c(f7 * d3, f6 * d3 + 1.0D, f9 * d3);
                // The false flag lets the ray pass through liquids to the solid block beyond. A
                // miss returns before any bolt or chakra cost, although the mist window has
                // already started.
                movingobjectposition = world.func_72901_a(vec3d, vec3d1, false);
                if (movingobjectposition == null) return stack;
                if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                    int i = movingobjectposition.field_72311_b;
                    int j = movingobjectposition.field_72312_c;
                    int k = movingobjectposition.field_72309_d;
                    // Thunder case: a spear entity is spawned into the player's world, built with
                    // the player and getDamage for this stack.
                    entityplayer.field_70170_p.func_72838_d(new LightningReleaseChidoriSharpSpearEntity(entityplayer.field_70170_p, entityplayer, getDamage(props, stack)));
                    // Seven bolts land on the hit block, then one on each of seven neighbours
                    // offset in x and z by (+1,0), (0,+1), (-1,0), (0,-1), (+2,0), (0,+2) and
                    // (+2,+2), all at the hit block's y.
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+1, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+1));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i-1, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k-1));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+2));
                    entityplayer.field_70170_p.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k+2));
                }            
                
                // Chakra is taken whenever the ray returned a result, including one that is not a
                // block.
                props.consumeChakra(ChakraRequirement);
            }
       
            else if (!world.func_72912_H().func_76061_m() && world.func_72912_H().func_76059_o()) {
                float f = 1.0F;
                float f1 = entityplayer.field_70127_C + (entityplayer.field_70125_A - entityplayer.field_70127_C) * f;
                float f2 = entityplayer.field_70126_B + (entityplayer.field_70177_z - entityplayer.field_70126_B) * f;
                double d = entityplayer.field_70169_q + (entityplayer.field_70165_t - entityplayer.field_70169_q) * (double)f;
                double d1 = entityplayer.field_70167_r + (entityplayer.field_70163_u - entityplayer.field_70167_r) * (double)f + 1.62D - (double)entityplayer.field_70129_M;
                double d2 = entityplayer.field_70166_s + (entityplayer.field_70161_v - entityplayer.field_70166_s) * (double)f;
                Vec3 vec3d = Vec3.func_72443_a(d, d1, d2);
                float f3 = MathHelper.func_76134_b(-f2 * 0.01745329F - 3.141593F);
                float f4 = MathHelper.func_76126_a(-f2 * 0.01745329F - 3.141593F);
                float f5 = -MathHelper.func_76134_b(-f1 * 0.01745329F);
                float f6 = MathHelper.func_76126_a(-f1 * 0.01745329F);
                float f7 = f4 * f5;
                float f9 = f3 * f5;
                double d3 = 5000D;
                Vec3 vec3d1 = vec3d.func_72441_c(f7 * d3, f6 * d3 + 1.0D, f9 * d3);
                movingobjectposition = world.func_72901_a(vec3d, vec3d1, false);
                if (movingobjectposition == null) return stack;
                if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                    int i = movingobjectposition.field_72311_b;
                    int j = movingobjectposition.field_72312_c;
                    int k = movingobjectposition.field_72309_d;
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    // The explosion is credited to a fresh bolt that is never spawned. It is
                    // centred on the hit block's integer corner coordinates, with strength 4 and
                    // both flags false.
                    entityplayer.field_70170_p.func_72885_a(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k), i, j, k, explosionRadius, false, false);
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+1, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+1));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i-1, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k-1));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+2));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k+2));
                }            
               
                // The cost here is the base doubled once, since rain alone passes only one of the
                // two doubling checks.
                props.consumeChakra(ChakraRequirement);
            }
            
            else if (!world.func_72912_H().func_76061_m() && !world.func_72912_H().func_76059_o()) {
                float f = 1.0F;
                float f1 = entityplayer.field_70127_C + (entityplayer.field_70125_A - entityplayer.field_70127_C) * f;
                float f2 = entityplayer.field_70126_B + (entityplayer.field_70177_z - entityplayer.field_70126_B) * f;
                double d = entityplayer.field_70169_q + (entityplayer.field_70165_t - entityplayer.field_70169_q) * (double)f;
                double d1 = entityplayer.field_70167_r + (entityplayer.field_70163_u - entityplayer.field_70167_r) * (double)f + 1.62D - (double)entityplayer.field_70129_M;
                double d2 = entityplayer.field_70166_s + (entityplayer.field_70161_v - entityplayer.field_70166_s) * (double)f;
                Vec3 vec3d = Vec3.func_72443_a(d, d1, d2);
                float f3 = MathHelper.func_76134_b(-f2 * 0.01745329F - 3.141593F);
                float f4 = MathHelper.func_76126_a(-f2 * 0.01745329F - 3.141593F);
                float f5 = -MathHelper.func_76134_b(-f1 * 0.01745329F);
                float f6 = MathHelper.func_76126_a(-f1 * 0.01745329F);
                float f7 = f4 * f5;
                float f9 = f3 * f5;
                double d3 = 5000D;
                Vec3 vec3d1 = vec3d.func_72441_c(f7 * d3, f6 * d3 + 1.0D, f9 * d3);
                movingobjectposition = world.func_72901_a(vec3d, vec3d1, false);
                if (movingobjectposition == null) return stack;
                if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                    int i = movingobjectposition.field_72311_b;
                    int j = movingobjectposition.field_72312_c;
                    int k = movingobjectposition.field_72309_d;
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k));
                    entityplayer.field_70170_p.func_72885_a(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k), i, j, k, explosionRadius, false, false);
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+1, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+1));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i-1, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k-1));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i, j, k+2));
                    world.func_72838_d(new EntityLightningBolt(entityplayer.field_70170_p, i+2, j, k+2));
                }            
            }
        }
               
        // Returned as it came in, so the held item is never replaced. All cast state lives in the
        // tag written above.
        return stack;
    }
}
