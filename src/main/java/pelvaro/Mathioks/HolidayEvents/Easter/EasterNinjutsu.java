package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Ninjutsu scroll that throws the Unoeuf projectile.
 */
public class EasterNinjutsu extends JutsuItem {

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Nothing happens, not even a message, unless handleClick accepts the click.
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// Casting needs at least 30 Ninjutsu, as the Easter Genjutsu needs 30 Genjutsu.
			if (props.getNinjutsu() >= 30) {
				// Damage is worked out at cast time from the caster's stats and this scroll.
				world.func_72838_d(new EasterUnoeufEntity(world, player, getDamage(props, stack)));
				player.func_146105_b(new ChatComponentText("Ninjutsu: Unoeuf!"));
			} else {
				player.func_146105_b(new ChatComponentText("You do not have enough Ninjutsu"));
			}
		}
		// The same stack is always returned, so the held item is never swapped here.
		return stack;
	}
}
