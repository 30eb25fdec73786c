/*
 * A use that passes handleClick announces the Four Pillar Prison technique in chat and spawns one
 * prison entity tied to the player. No damage value is passed to this entity.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Final.CT.WoodReleasePillarPrisonEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WoodReleasePillarPrison extends JutsuItem {

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			player.func_146105_b(new net.minecraft.util.ChatComponentText("Wood Release: Four Pillar Prison Technique!"));
			world.func_72838_d(new WoodReleasePillarPrisonEntity(world, player));
		}
		return stack;
	}
}
