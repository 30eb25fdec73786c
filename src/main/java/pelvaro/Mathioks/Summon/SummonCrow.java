/*
 * Spawns a tamed crow, owned by the user, on the clicked block, then uses the stack's damage value
 * as a cooldown. Using it sets damage one below the maximum, and the per-tick inventory update
 * counts it back down, so a new crow can only be summoned once damage reaches zero or below.
 */
package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonCrow extends Item {
	
	/**
	 * Set when a crow spawns and never cleared here; one item instance serves every stack, so the
	 * flag is shared by all of them.
	 */
	private boolean isinair;
	
	private Entity entity;
	private Object worldObj;
	
	public SummonCrow(){

		super();
		// A maximum of 9600 makes the cooldown 9599 ticks, about eight minutes at 20 ticks per
		// second.
		this.func_77656_e(9600);
		this.func_77645_m();
		this.field_77777_bU = 1;
				
	}

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		
		return EnumRarity.epic;
	}
	
	/**
	 * Called each tick as long the item is on a player inventory. Uses by maps
	 * to check if is on a player hand and update it's contents.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int par4, boolean isSelected) {
		// Each tick while damage is below the maximum, it drops by one, draining the cooldown
		// toward zero.
		if(stack.func_77960_j() <  stack.func_77958_k()) {
			stack.func_77964_b(stack.func_77960_j() - 1);
		}
	
		if(isSelected && entity instanceof EntityPlayer) {
			EntityPlayer entityplayer = (EntityPlayer) entity;
			if(stack.func_77960_j() > 0) {
				
			}
		}		

        if(stack.func_77960_j() < stack.func_77958_k() && entity instanceof EntityPlayer) {
    		EntityPlayer entityplayer = (EntityPlayer) entity;
			if(isinair == true) {
	        	for(int l = 0; l <= 10; ++l)
	            {
	                double d0 = field_77697_d.nextGaussian() * 0.02D;
	                double d1 = field_77697_d.nextGaussian() * 0.02D;
	                double d2 = field_77697_d.nextGaussian() * 0.02D;
	                double d3 = entityplayer.field_70165_t;
	                double d4 = entityplayer.field_70163_u - 1.80D;
	                double d5 = entityplayer.field_70161_v;
	            }
			}
        }
        }
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float bX, float bY, float bZ) {
		
    	// Damage at or below zero means the cooldown is over; both branches report the use as
    	// handled.
    	if(stack.func_77960_j() <=  0) {
    	EntityCrow entity = new EntityCrow(world);
        if(!world.field_72995_K) {
        	entity.func_152115_b(player.func_110124_au().toString());
        	entity.func_70903_f(true);
        	// Centres the crow on the clicked block with a random yaw wrapped into -180 to 180,
        	// and the next two lines copy it into head and body yaw.
        	entity.func_70012_b(x +0.5, y + 0.5, z + 0.5, MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
           entity.field_70759_as = entity.field_70177_z;
           entity.field_70761_aq = entity.field_70177_z;
        	world.func_72838_d(entity);
        	isinair = true;
        	// Restarts the cooldown at max minus one; only the server side gets here.
        	stack.func_77964_b(stack.func_77958_k() - 1);
        }
    	return true;
    	} else {
        	return true;
    	}
}
}
