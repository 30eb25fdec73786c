/*
 * Plain Item rather than a JutsuItem, with 3700 durability, stack size 1 and epic rarity. Each
 * right-click gives the player a new Watercutting Sword through Helper.giveOrDropItem and posts a
 * chat line. With no handleClick gate, no JutsuItem click check runs first.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WaterReleaseSword extends Item {

	private boolean isinair;

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack par1ItemStack) {
		return EnumRarity.epic;
	}

	public WaterReleaseSword() {
		this.func_77656_e(3700);
		this.field_77777_bU = 1;
	}

	/**
	 * Returns the same stack unchanged, so every click yields another sword.
	 */
	public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World,EntityPlayer Par3EntityPlayer) {

		//give Watercutting Sword
		Helper.giveOrDropItem(Par3EntityPlayer,new ItemStack(AddedItems.ItemWatercuttingSword));
		Par3EntityPlayer.func_146105_b(new ChatComponentText("Takigakure Style: Watercutting Sword!"));

		return Par1ItemStack;
	}
}
