/*
 * Once the JutsuItem click check passes, a right-click spawns a ShuraBlastEntity from the player
 * and announces it in chat. Its damage is computed once at cast time from the player's
 * ExtendedPlayer data and the stack.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class RinneganShuraBlastItem extends JutsuItem {
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			world.func_72838_d(new ShuraBlastEntity(world, player, getDamage(props, stack)));
			player.func_146105_b(new ChatComponentText("Asura Path: Shura Blast!!!"));
		}
		return stack;
	}
}
