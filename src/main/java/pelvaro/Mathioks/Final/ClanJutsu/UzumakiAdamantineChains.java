/*
 * When handleClick allows, spawns one chains entity from the caster. Unlike the damaging jutsu, it
 * passes no damage value.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Uzumaki sealing jutsu: throws the adamantine chains, which bind what they strike.
 */
public class UzumakiAdamantineChains extends JutsuItem {

	/**
	 * Flags this jutsu as a pure debuff to JutsuItem; what that flag changes is decided in the
	 * base class.
	 */
	@Override
	protected boolean pureDebuffJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		world.func_72838_d(new UzumakiAdamantineChainsEntity(world, player));
		player.func_146105_b(new ChatComponentText("Uzumaki: Adamantine Sealing Chains!"));
		return stack;
	}
}
