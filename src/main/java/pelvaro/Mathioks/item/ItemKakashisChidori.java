/*
 * Runs the same timed area attack as ItemChidori. A right click that passes handleClick dashes,
 * sends "Purple Chidori!" and stores 30 under "used", and each func_77663_a call counts that value
 * down and attacks nearby entities while it stays above zero. The only other difference is
 * DashMovement's first argument, which is 7 here instead of 8. Because the two files match in
 * everything else, a change to the attack logic has to be made in both.
 */
package pelvaro.Mathioks.item;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.DashMovement;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemKakashisChidori extends JutsuItem
{    

	@Override
	public void func_77663_a(ItemStack chidori, World world, Entity entity, int slot, boolean isSelected) {
		super.func_77663_a(chidori, world, entity, slot, isSelected);

		int usedCounter;

		if (entity != null)
		{

			// A tag with "used" at 0 is created only when an entity is passed in. Without it, the
			// click handler's null guard would skip storing the counter.
			if (chidori.field_77990_d == null)
			{
				chidori.field_77990_d = new NBTTagCompound();
				chidori.field_77990_d.func_74768_a("used", 0);
			}

		}

		if (chidori.field_77990_d != null)
		{
			
			EntityPlayer player = (EntityPlayer)entity;
			assert (player != null);
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			// Ticks left of the active Chidori, set on right click
			usedCounter = chidori.field_77990_d.func_74762_e("used");

			// The counter is lowered before the check below, so it stops at zero. Reads of 30 down
			// to 2 attack: 29 calls after each click, with the 30th call storing 0 and doing
			// nothing.
			if (usedCounter > 0)
			{

				--usedCounter;
				chidori.field_77990_d.func_74768_a("used", usedCounter);

			}	
			
			if(usedCounter > 0)
			{
				// In water the discharge reaches a wider area
				if(entity.func_70090_H() || entity.field_70170_p.func_147439_a(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70163_u - 0.2 - entity.field_70129_M), MathHelper.func_76128_c(entity.field_70161_v)) == Blocks.field_150355_j)
				{
						// This box reaches 10 blocks on each horizontal side and 3 vertically.
						// Targets also inside the close box below are hit twice in one call.
						List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(entity.field_70165_t - 10, entity.field_70163_u - 3, entity.field_70161_v - 10, entity.field_70165_t + 10, entity.field_70163_u + 3, entity.field_70161_v + 10));

				        for (int i = 0; i < list.size(); i++) {
				          // Because the field_72995_K test sits inside the loop, the list is still
				          // gathered when the test fails, but no target is touched.
				          if (!(world.field_72995_K)) {
				            Entity entity2 = (Entity)list.get(i);
				            UUID userUUID = entity.func_110124_au();

				            
				    		entity2.func_70011_f(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
				            
				            if (entity2 instanceof EntityLiving)
				            {

				              PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));    //"Freeze" effect, last for 20 ticks (1s) with a power level of 4	
					    	  entity2.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, chidori));
				            }
				            // The UUID comparison leaves the holder out of this player branch,
				            // while other players are still hit.
				            if((entity2 instanceof EntityPlayer) && !entity2.func_110124_au().equals(userUUID))
				            {
							
				              PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));    //"Freeze" effect, last for 20 ticks (1s) with a power level of 4	
				              entity2.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, chidori));
                            }
				           }	            
				         }		
					
				}
			
             // The close box, 2 blocks across on each side and 1 up or down, is hit on every call
             // while the counter is positive, whether or not the water branch ran.
             List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 2, player.field_70163_u - 1, player.field_70161_v - 2, player.field_70165_t + 2, player.field_70163_u + 1, player.field_70161_v + 2));

             for (int i = 0; i < list.size(); i++) {
               if (!(world.field_72995_K)) {
                 Entity entity2 = (Entity)list.get(i);
                 UUID userUUID = player.func_110124_au();

				 
			     entity2.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                  
                 if (entity2 instanceof EntityLiving)
                 {
                  PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2)); //Slowness for 100 ticks (5s) with a power level of 2	
                  // This effect lasts 100 ticks with amplifier -1. getDamage is called again for
                  // each target.
                  PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76430_j.field_76415_H, 100, -1)); 
				  entity2.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, chidori));
                 }
                 if((entity2 instanceof EntityPlayer) && !entity2.func_110124_au().equals(userUUID))
                 {
							
				  PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2)); //Slowness for 100 ticks (5s) with a power level of 2	
				  PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity2, new PotionEffect(Potion.field_76430_j.field_76415_H, 100, -1));  		
				  entity2.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, chidori));
                 }
               }	            
             }			
			}
		}
	}

	/**
	 * Called whenever this item is equipped and the right mouse button is pressed.
	 * Args: itemStack, world, entityPlayer
	 */
	public ItemStack func_77659_a(ItemStack chidori, World world, EntityPlayer player)
	{
		// Nothing starts when handleClick returns false, and the stack is returned as is.
		if(handleClick(chidori, player, world))
		{
			DashMovement dashMove = new DashMovement(7, 2, 30);
			dashMove.startDash(player);
			
			this.sendMessage(player, "Purple Chidori!");
			// Without a tag from an earlier func_77663_a call, the click dashes and sends the
			// message but arms no attack.
			if(chidori.field_77990_d != null)
			chidori.field_77990_d.func_74768_a("used",30);
		} 
		
		return chidori;
	}
}
