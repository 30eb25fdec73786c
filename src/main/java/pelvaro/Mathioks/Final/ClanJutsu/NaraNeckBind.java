/*
 * Damages every living entity near the player that stands on a Nara shadow block. The targets are
 * the entities of that class inside a box reaching 10 blocks each way from the player. The chant
 * is sent whenever handleClick passes, even when nothing is hit.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class NaraNeckBind extends JutsuItem {

	@Override
	 public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
	        if(handleClick(itemstack, player, world)){
	 			ExtendedPlayer props = ExtendedPlayer.get(player);
	 			
	 			double damage = getDamage(props, itemstack);
	 			AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(player.field_70165_t - 10, player.field_70163_u - 10, player.field_70161_v - 10, player.field_70165_t + 10, player.field_70163_u + 10, player.field_70161_v + 10);
                List<EntityLivingBase> targets = world.func_72872_a(EntityLivingBase.class, aabb);
                for(EntityLivingBase target : targets){
                	// The caster is skipped, so standing on their own shadow never hurts them.
                	if(target == player)continue;
	            	// Coordinates are floored, so a target at x = -2.3 checks block column -3, not
	            	// -2.
	            	int x = MathHelper.func_76128_c(target.field_70165_t);
	        		int y = MathHelper.func_76128_c(target.field_70163_u);
	        		int z = MathHelper.func_76128_c(target.field_70161_v);
	        		Block blockBelow = world.func_147439_a(x, y, z);
	        		// The block is read at the target's floored feet position, which is its own y
	        		// rather than y - 1.
	        		if(blockBelow == ModBlocks.naraShadowBlock){
	                	// Each matching target takes the full damage from a source built from the
	                	// player.
	                	target.func_70097_a(DamageSource.func_76356_a(player, player), (float)damage);
	        		}
                }
                player.func_146105_b(new ChatComponentText("Nara: Neck Bind Strangling!"));
	 		}
		 return itemstack;
	 }

}
