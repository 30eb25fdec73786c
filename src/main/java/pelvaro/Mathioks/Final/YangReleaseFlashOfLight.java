/*
 * Spawns an EntityYangReleaseFlashOfLight for the caster and names the jutsu in chat whenever
 * handleClick returns true for a right-click on this debuff jutsu item.
 */
package pelvaro.Mathioks.Final;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YangReleaseFlashOfLight extends JutsuItem {

	@Override
	protected boolean pureDebuffJutsu() {
		return true;
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			world.func_72838_d(new EntityYangReleaseFlashOfLight(world, player));
			player.func_146105_b(new ChatComponentText("Yang Release: Flash of Light"));
		}
		return itemStack;
	}
}
