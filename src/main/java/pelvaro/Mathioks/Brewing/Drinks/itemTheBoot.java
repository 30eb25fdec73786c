/*
 * Stackable drink item: func_77659_a starts a use of length 20 taken from func_77626_a, and
 * func_77654_b adds a potion effect and decrements field_77994_a unless the player's field_75098_d
 * flag is set.
 */
package pelvaro.Mathioks.Brewing.Drinks;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class itemTheBoot extends Item {

	public itemTheBoot() {
		this.func_77625_d(64);
	}

	@Override
	public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) {
		if (!par2World.field_72995_K) {
			// 10 * 60 gives a duration of 600 at amplifier 0; this is skipped while
			// par2World.field_72995_K is true.
			par3EntityPlayer.func_70690_d(new PotionEffect(Potion.field_76431_k.field_76415_H, 10 * 60, 0));
		}
		if (!par3EntityPlayer.field_71075_bZ.field_75098_d) {
			--par1ItemStack.field_77994_a;
		}
		return par1ItemStack;

	}

	@Override
	public void func_94581_a(IIconRegister par1IconRegister) {
		// Only the instance stored in AddedItems.itemTheBoot registers "tm:itemTheBoot"; other
		// instances leave field_77791_bV unset.
		if (this == AddedItems.itemTheBoot) {
			this.field_77791_bV = par1IconRegister.func_94245_a("tm:itemTheBoot");
		}
	}

	@Override
	public int func_77626_a(ItemStack par1ItemStack) {
		return 20;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World par2World, EntityPlayer player) {

		player.func_71008_a(itemStack, this.func_77626_a(itemStack));
		return itemStack;
	}
}
