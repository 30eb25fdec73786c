/*
 * Turns the item into a short dash attack whose hitting phase is kept as the "used" countdown in
 * the stack's NBT tag. A right click that handleClick allows starts a DashMovement for the player,
 * posts a chat line and sets used to 30. Each inventory tick counts used down and, while it stays
 * above zero, damages, slows and pushes away living mobs and other players within about 2 blocks.
 * If the holder is in or on water, those within 10 blocks are also damaged and slowed.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.DashMovement;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class LightningReleaseLariat extends JutsuItem
{

    /**
     * Per-tick update. The holder's ExtendedPlayer props are fetched first because getDamage needs
     * them for every hit.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) {
		super.func_77663_a(stack, world, par3Entity, par4, par5);
		
		EntityPlayer player = (EntityPlayer) par3Entity;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        
        if( (EntityPlayer)par3Entity != null )
        {
        	// Creates the tag with used 0 on the first tick, so that the click can write to it
        	// later.
        	if(stack.field_77990_d == null)
        	{
        	    stack.field_77990_d = new NBTTagCompound();
        		stack.field_77990_d.func_74768_a("used", 0);
        	}
        }
        
        if (stack.field_77990_d != null)
        {
    		int used = stack.field_77990_d.func_74762_e("used");
    		
    		// The decrement comes before the test, so a click that sets 30 gives 29 ticks of hits.
    		// 30 becomes 29 on the first tick, and the tick that turns 1 into 0 does nothing.
    		if(used > 0)
    		{
    			used--;
    			stack.field_77990_d.func_74768_a("used", used);
    		}
    		 
        	if(used > 0)
        	{
        		// In or on water the lariat also hits everything within 10 blocks
        		if (par3Entity.func_70090_H() || ((EntityPlayer) par3Entity).field_70170_p.func_147439_a(MathHelper.func_76128_c(par3Entity.field_70165_t), MathHelper.func_76128_c(par3Entity.field_70163_u - 0.2D - par3Entity.field_70129_M), MathHelper.func_76128_c(((EntityPlayer) par3Entity).field_70161_v)) == Blocks.field_150355_j)
		        {
			        // Water sweep over a box 10 blocks each way horizontally and 3 vertically. On
			        // the server only, each tick of the window slows (amplifier 4, 20 ticks) and
			        // damages each living mob and each player whose UUID differs from the
			        // holder's.
			        List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(par3Entity.field_70165_t - 10D, par3Entity.field_70163_u - 3D, par3Entity.field_70161_v - 10D, par3Entity.field_70165_t + 10D, par3Entity.field_70163_u + 3D, par3Entity.field_70161_v + 10D));
			        
			                if(((EntityPlayer) par3Entity) != null)
			                {
			                	for (int k2 = 0; k2 < list.size(); k2++)
			                	{
			                		if (!world.field_72995_K)
			                		{
			                            Entity entity = (Entity)list.get(k2);
			                            String user = ((EntityPlayer)par3Entity).func_110124_au().toString();

			                            entity.func_70011_f(par3Entity.field_70165_t, par3Entity.field_70163_u, par3Entity.field_70161_v);                   
			                            
			                            // Matches mobs only. Players are caught by the UUID test
			                            // below, which keeps the holder out.
			                            if(entity instanceof EntityLiving && entity instanceof EntityLivingBase)
			                            {
			                            	PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));
			                            	entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			                            }
			                            
			                            if(entity instanceof EntityPlayer &&
			                       		   !entity.func_110124_au().toString().equals(user))
			                            {
			                            	PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));
			                            	entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			                            }
			                        }
			                    }
                            }
		            }
		                // The close sweep runs with or without water, over a box 2 blocks each way
		                // horizontally and 1 vertically.
		                List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 2D, player.field_70163_u - 1D, player.field_70161_v - 2D,player.field_70165_t + 2D, player.field_70163_u + 1D, player.field_70161_v + 2D));
		                
			            	if(player != null)
			            	{
			            		for (int k2 = 0; k2 < list.size(); k2++)
			            		{
			            			if (!world.field_72995_K)
			            			{
			            				Entity entity = (Entity)list.get(k2);
			            				String user = player.func_110124_au().toString();
			            				
			            				entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
			            				// Straight-line distance from the holder, used as the
			            				// divisor that turns the offset into a unit direction.
			            				double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
			            				
			            				if(entity instanceof EntityLiving && entity instanceof EntityLivingBase)
			            				{
			            					// Slowness at amplifier 2 for 100 ticks, then damage
			            					// credited to the holder and sized by getDamage.
			            					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2));
			            					entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			            					
			            					 // Knockback adds 0.75 along the direction away from
			            					 // the holder, plus 0.2 upward. Example: a mob 2
			            					 // blocks east at the same height has d0 = 2, so
			            					 // motionX grows by 2 x 0.75 / 2 = 0.75 and motionY
			            					 // grows by 0.2.
			            					 if (d0 <= 10.0D)
			            			                {
			            			                    double d = entity.field_70165_t - player.field_70165_t;
			            			                    double d1 = entity.field_70163_u - player.field_70163_u;
			            			                    double d2 = entity.field_70161_v - player.field_70161_v;
			            			                    entity.field_70159_w += d * 0.75D / d0;
			            			                    entity.field_70181_x += d1 * 0.75D / d0 + 0.2D;
			            			                    entity.field_70179_y += d2 * 0.75D / d0;
			            			                }
			            				}
			            				
			            				 // Other players get the same slow, damage and push, while
			            				 // the UUID match skips the holder.
			            				 if(entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
			            				{
			            					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2));
			            					entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			            						 
			            					if (d0 <= 10.0D)
			            					{
			            						double d = entity.field_70165_t - player.field_70165_t;
				            				    double d1 = entity.field_70163_u - player.field_70163_u;
				            				    double d2 = entity.field_70161_v - player.field_70161_v;
			            				        entity.field_70159_w += d * 0.75D / d0;
			            				        entity.field_70181_x += d1 * 0.75D / d0 + 0.2D;
			            				        entity.field_70179_y += d2 * 0.75D / d0;
			            					    }
			            				}
			            			}
					            }			
			            }
                }
            }    
        }
                
    /**
     * Starts the lariat when handleClick allows it and returns the same stack.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer entityplayer) {
        if(handleClick(stack, entityplayer, world))
        {
        	DashMovement dashMove = new DashMovement(8.0D, 2.0D, 10.0D);
        	dashMove.startDash(entityplayer);
		        	
        	entityplayer.func_146105_b(new ChatComponentText("Lariat!"));     
		        	
        	// Opens the window that the inventory tick counts down. The tag is written without a
        	// null check, so this relies on the tag created by that tick.
        	stack.field_77990_d.func_74768_a("used", 30);
        }
        return stack;
    }
 
}
