/*
 * Computes the damage once and gives that same value to all nine needles. Each needle is then
 * moved to its offset from the caster before it is spawned.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.IceReleaseIceNeedleseEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Fires a volley of nine ice needles, spread around the caster at the same offsets the NPC
 * version of the jutsu uses.
 */
public class IceReleaseIceNeedles extends JutsuItem {

	/**
	 * Five offsets sit one block up, at the centre and its four side neighbours. Four sit at the
	 * caster's own height on plus and minus X and Z. A caster at (100, 64, 200) gets a first
	 * needle at (100, 65, 200) and a last at (100, 64, 201).
	 */
	private static final double[][] OFFSETS = {
		{0, 1, 0}, {0, 1, 1}, {1, 1, 0}, {0, 1, -1}, {-1, 1, 0},
		{1, 0, 0}, {-1, 0, 0}, {0, 0, -1}, {0, 0, 1}
	};

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		double damage = getDamage(props, stack);
		for (double[] offset : OFFSETS) {
			IceReleaseIceNeedleseEntity needle = new IceReleaseIceNeedleseEntity(world, player, damage);
			// Setting the position after construction replaces any position the constructor set.
			needle.func_70107_b(player.field_70165_t + offset[0], player.field_70163_u + offset[1], player.field_70161_v + offset[2]);
			world.func_72838_d(needle);
		}
		player.func_146105_b(new ChatComponentText("Ice Release: Ice Needles!"));
		return stack;
	}
}
