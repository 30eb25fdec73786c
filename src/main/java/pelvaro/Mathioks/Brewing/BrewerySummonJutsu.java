/*
 * An item whose right-click, once handleClick approves it, gives the player one brewery block or
 * drops it; the used stack is returned as it was.
 */
package pelvaro.Mathioks.Brewing;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BrewerySummonJutsu extends JutsuItem {
	@Override
	protected boolean utilityJutsu() { return true; }

	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (this.handleClick(itemStackIn, playerIn, worldIn)) {
			Helper.giveOrDropItem(playerIn, new ItemStack(ModBlocks.brewery), 1);
		}
		return itemStackIn;
	}
}
