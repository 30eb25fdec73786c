package pelvaro.Mathioks.Taijutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Spins the caster into the Leaf Dragon God, which follows and hurts what it touches.
 */
public class LeafDragonGodItem extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A false result from handleClick ends the use here: the stack comes back as it was and no
		// dragon is spawned.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new LeafDragonGodEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Leaf Dragon God!"));
		return stack;
	}
}
