/*
 * A use that passes handleClick announces the technique in chat and spawns a cutting projectile
 * from the player. Its damage is getDamage narrowed to a float.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.WoodReleaseCuttingEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WoodReleaseCutting extends JutsuItem {

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			player.func_146105_b(new net.minecraft.util.ChatComponentText("Wood Release : Cutting Technique!"));
			world.func_72838_d(new WoodReleaseCuttingEntity(world, player, (float) this.getDamage(props, stack)));
		}
		return stack;
	}
}
