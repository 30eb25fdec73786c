package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityAmaterasu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Mangekyou jutsu that sends the black flames of Amaterasu; they burn on where they land.
 */
public class ItemAmaterasu extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click sends no flames and no message; the damage is read from the caster's
		// props at cast time.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new EntityAmaterasu(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Amaterasu!"));
		return stack;
	}
}
