/*
 * Handles two clicks, each gated by handleClick. A left click damages the clicked entity, with no
 * type check, and then writes func_77960_j() plus 2 back to the stack through func_77964_b. A
 * right click traces from the player with func_77621_a. If the trace hits a block and both
 * permission checks pass, it raises four bone pillars around that block. Each pillar block is
 * given the player as owner and one shared damage value, computed once from getDamage.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ItemKaguyaBone2 extends JutsuItem
{
	public boolean onLeftClickEntity(ItemStack itemStack, EntityPlayer player, Entity entity) {
		if (handleClick(itemStack, player, entity.field_70170_p)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
            entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemStack));
            // The stack's value goes up by 2 only after a hit that handleClick allowed; declined
            // clicks leave it unchanged.
            itemStack.func_77964_b(itemStack.func_77960_j() + 2);
		}

		return false;	
	}
    
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entity)
    {
        if (handleClick(itemstack, entity, entity.field_70170_p)) {
            MovingObjectPosition movingobjectposition = func_77621_a(world, entity, true);

			// A trace that finds nothing ends the method before field_70143_R is reset.
			if (movingobjectposition == null)
            {
                return itemstack;
            }

            if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
            {
				int x = movingobjectposition.field_72311_b;
				int y = movingobjectposition.field_72312_c;
				int z = movingobjectposition.field_72309_d;

				// Both checks return early without building anything and without resetting
				// field_70143_R.
				if (!world.func_72962_a(entity, x, y, z))
				{
					return itemstack;
				}

				if (!entity.func_82247_a(x, y, z, movingobjectposition.field_72310_e, itemstack))
				{
					return itemstack;
				}

				ExtendedPlayer props = ExtendedPlayer.get(entity);
				// The damage is computed once and shared by all sixteen pillar blocks, so each
				// block deals the same amount regardless of its height.
				float damage = (float) getDamage(props, itemstack);
				
                // Four bone pillars, two blocks away from the hit block on each side
                JutsuLogic.setBlockWithoutReplacing(world, x + 2, y + 4, z, ModBlocks.blockBoneTop, 0, 3);
                // Owner and damage are set right after each placement, at the same coordinates. A
                // new pillar block needs matching coordinates in both calls.
                ModBlocks.blockBoneTop.setOwner(x + 2, y + 4, z, entity);
                ModBlocks.blockBoneTop.setDamage(x + 2, y + 4, z, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x - 2, y + 4, z, ModBlocks.blockBoneTop, 0, 3);
                ModBlocks.blockBoneTop.setOwner(x - 2, y + 4, z, entity);
                ModBlocks.blockBoneTop.setDamage(x - 2, y + 4, z, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 4, z - 2, ModBlocks.blockBoneTop, 0, 3);
                ModBlocks.blockBoneTop.setOwner(x, y + 4, z - 2, entity);
                ModBlocks.blockBoneTop.setDamage(x, y + 4, z - 2, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 4, z + 2, ModBlocks.blockBoneTop, 0, 3);     
                ModBlocks.blockBoneTop.setOwner(x, y + 4, z + 2, entity);
                ModBlocks.blockBoneTop.setDamage(x, y + 4, z + 2, damage);
                
                // Each pillar is four blocks tall. Top blocks sit at y+4 and Down blocks at y+3,
                // with Lowest blocks at y+2 and y+1. For a hit at (10, 64, 10), the columns stand
                // at x 12 and 8 on z 10, and at z 8 and 12 on x 10, with blocks from y 65 to 68.
                JutsuLogic.setBlockWithoutReplacing(world, x + 2, y + 3, z, ModBlocks.blockBoneDown, 0, 3);
                ModBlocks.blockBoneDown.setOwner(x + 2, y + 3, z, entity);
                ModBlocks.blockBoneDown.setDamage(x + 2, y + 3, z, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x - 2, y + 3, z, ModBlocks.blockBoneDown, 0, 3);
                ModBlocks.blockBoneDown.setOwner(x - 2, y + 3, z, entity);
                ModBlocks.blockBoneDown.setDamage(x - 2, y + 3, z, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 3, z - 2, ModBlocks.blockBoneDown, 0, 3);
                ModBlocks.blockBoneDown.setOwner(x, y + 3, z - 2, entity);
                ModBlocks.blockBoneDown.setDamage(x, y + 3, z - 2, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 3, z + 2, ModBlocks.blockBoneDown, 0, 3);                
                ModBlocks.blockBoneDown.setOwner(x, y + 3, z + 2, entity);
                ModBlocks.blockBoneDown.setDamage(x, y + 3, z + 2, damage);
                
                // The Lowest blocks set owner and damage in a single call, unlike the two-call
                // form used for the upper blocks.
                JutsuLogic.setBlockWithoutReplacing(world, x + 2, y + 2, z, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x + 2, y + 2, z, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x - 2, y + 2, z, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x - 2, y + 2, z, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 2, z - 2, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x, y + 2, z - 2, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 2, z + 2, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x, y + 2, z + 2, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x + 2, y + 1, z, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x + 2, y + 1, z, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x - 2, y + 1, z, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x - 2, y + 1, z, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 1, z - 2, ModBlocks.blockBoneLowest, 0, 3);
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x, y + 1, z - 2, entity, damage);
                
                JutsuLogic.setBlockWithoutReplacing(world, x, y + 1, z + 2, ModBlocks.blockBoneLowest, 0, 3);              
                ModBlocks.blockBoneLowest.setOwnerAndDamage(x, y + 1, z + 2, entity, damage);
                
            }

            // This reset runs after the pillars are built and also for non-block trace results. It
            // does not run on the early returns.
            entity.field_70143_R  = 0.0f;

			return itemstack;
        }
		return itemstack;
    }
}
