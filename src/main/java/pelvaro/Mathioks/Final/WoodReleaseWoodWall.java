/*
 * Builds a wall of ModBlocks.jutsuWood through BlockWall.createWall when a right-click is
 * accepted, sizing it from the caster's ninjutsu stat read through ExtendedPlayer. The tooltip
 * repeats the same height and width formulas, so the player sees the size the next cast will use.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class WoodReleaseWoodWall extends JutsuItem {
	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// Runs only when handleClick returns true. Integer division makes the size grow in
			// steps. At ninjutsu 900, height is 3 + 3 = 6 and width is 5 + 9 = 14. Height reaches
			// its cap of 10 from 2100, and width reaches its cap of 40 from 3500.
			int height = Math.min(10, 3 + (props.getNinjutsu() / 300));
			int width = Math.min(40, 5 + (props.getNinjutsu() / 100));
			// Only height and width scale with the stat; the other numeric arguments are the same
			// on every cast.
			BlockWall.createWall(height, width, 2, 1, 5, world, ModBlocks.jutsuWood, player);
		}
		return itemStack;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
		ExtendedPlayer props = ExtendedPlayer.get(par2EntityPlayer);
		// These two lines must stay identical to the click handler's formulas, or the tooltip will
		// show a size the cast does not build.
		int height = Math.min(10, 3 + (props.getNinjutsu() / 300));
		int width = Math.min(40, 5 + (props.getNinjutsu() / 100));
		// Once a value reaches its cap, the label changes to the Max form.
		if (height < 10) {
			par3List.add(EnumChatFormatting.DARK_AQUA + "Height: " + EnumChatFormatting.AQUA + height);
		} else {
			par3List.add(EnumChatFormatting.DARK_AQUA + "Max Height: " + EnumChatFormatting.AQUA + height);
		}
		if (width < 40) {
			par3List.add(EnumChatFormatting.DARK_AQUA + "Width: " + EnumChatFormatting.AQUA + width);
		} else {
			par3List.add(EnumChatFormatting.DARK_AQUA + "Max Width: " + EnumChatFormatting.AQUA + width);
		}	
	}

}
