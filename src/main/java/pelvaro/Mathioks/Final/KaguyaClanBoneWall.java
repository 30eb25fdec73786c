/*
 * A utility jutsu item that builds a wall of blockBoneLowest through BlockWall.createWall once
 * handleClick approves a use. Its func_77663_a override gives the stack an NBT tag with Counter
 * set to 0 the first time it runs with a non-null entity.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class KaguyaClanBoneWall extends JutsuItem
{
	@Override
	protected boolean utilityJutsu(){
		return true;
	}
	   
    @Override
    public void func_77663_a(ItemStack stack, World par2World, Entity par3Entity, int par4, boolean par5){
    	super.func_77663_a(stack, par2World, par3Entity, par4, par5);
    	// The tag is created only when the stack has none, so an existing Counter is never reset.
    	// A null entity leaves the stack without a tag.
    	if(par3Entity != null && stack.field_77990_d == null){
    		stack.field_77990_d = new NBTTagCompound();
    		stack.field_77990_d.func_74768_a("Counter", 0);
    	}
    }
	
    public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player){
    	if (this.handleClick(stack, player, par2World)){
    		// The fixed numeric arguments and the block go straight to createWall; the wall is
    		// built only when handleClick returned true.
    		BlockWall.createWall(6,7,2,1,5, par2World, ModBlocks.blockBoneLowest, player);
    		
    	}
    	return stack;
    }
}
