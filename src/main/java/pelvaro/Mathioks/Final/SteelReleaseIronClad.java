/*
 * When handleClick allows it, applies resistance to the caster for 400 ticks at amplifier 0 and
 * announces the jutsu. Apart from that, utilityJutsu returning true is all the class adds.
 */
package pelvaro.Mathioks.Final;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Clads the caster in iron: resistance I for twenty seconds.
 */
public class SteelReleaseIronClad extends JutsuItem {

	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		// Amplifier 0 is the first level, and 400 ticks at twenty per second gives twenty seconds.
		player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 400, 0));
		player.func_146105_b(new ChatComponentText("Steel Release: Iron Clad!"));
		return stack;
	}
}
