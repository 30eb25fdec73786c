/*
 * A utility jutsu that, once handleClick approves a use, throws a KamuiTeleUtil from the player if
 * the player's Sharingan level is at least 2. At a lower level it sends a chat message and throws
 * nothing.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KamuiTeleport extends JutsuItem {
	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player) {
		if (this.handleClick(stack, player, par2World)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// The level is checked only after handleClick returns true, so a player with level 1
			// gets the refusal message only on an approved click.
			if (props.getSharinganActive() >= 2) {
				final KamuiTeleUtil teleUtil = new KamuiTeleUtil(par2World, player);
				par2World.func_72838_d(teleUtil);
			} else {
				player.func_146105_b(new ChatComponentText("Sharingan needs to be active!"));
			}
		}
		return stack;
	}

}
