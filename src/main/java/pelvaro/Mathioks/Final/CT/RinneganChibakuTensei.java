/*
 * Once the JutsuItem click check passes, a right-click spawns an EntityCT one block above the
 * player, records the player's UUID string as its owner and announces the jutsu in chat.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class RinneganChibakuTensei extends JutsuItem {
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			EntityCT entity = new EntityCT(world, player, player.field_70165_t, player.field_70163_u+1, player.field_70161_v);
			entity.ownerOfThis = player.func_110124_au().toString();
			world.func_72838_d(entity);
			player.func_146105_b(new ChatComponentText("Chibaku Tensei!!!"));
		}
		return stack;
	}
}
