/*
 * Once handleClick allows the cast, gives the caster strength for 200 ticks at amplifier 1 and
 * names the jutsu in chat. utilityJutsu reports true to the base class.
 */
package pelvaro.Mathioks.Final;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Hardens the caster's fists into black steel: strength II for ten seconds.
 */
public class SteelReleaseBlackpunch extends JutsuItem {

	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click returns before any effect is applied.
		if (!handleClick(stack, player, world)) return stack;
		player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 200, 1));
		player.func_146105_b(new ChatComponentText("Steel Release: Black-Steel Punch!"));
		return stack;
	}
}
