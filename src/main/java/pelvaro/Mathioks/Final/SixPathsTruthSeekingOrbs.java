/*
 * JutsuItem whose use, once handleClick allows it, spends one of the player's SixPathsOrbs and
 * spawns a SixPathsOrbs entity for that player, with damage from getDamage(props, stack). The item
 * needs at least one orb and both truthseeking flags set; otherwise it only sends a chat message.
 * There is no world.field_72995_K check, so this runs on both sides.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.Entity.SixPathsOrbs;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SixPathsTruthSeekingOrbs extends JutsuItem
{

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if(!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if(props.getSixPathsOrbs() >= 1 && props.getTruthseekingOrbs() && props.getTruthseekingOrbsMode()) {
			// The count is lowered before the entity is spawned, and the setter is passed
			// Side.SERVER.
			props.setSixPathsOrbs(props.getSixPathsOrbs() - 1, Side.SERVER);
			world.func_72838_d(new SixPathsOrbs(world, player, getDamage(props, stack)));
		} else {
			player.func_146105_b(new ChatComponentText("You must have at least one Truth-Seeking Orb to use this"));
		}

		return stack;
	}
}
