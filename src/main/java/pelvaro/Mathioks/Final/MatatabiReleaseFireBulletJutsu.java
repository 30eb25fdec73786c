/*
 * When handleClick allows the cast, spawns a single blue-flame bullet entity for the caster with
 * damage from getDamage, then names the jutsu in chat. A refused click returns the stack without
 * spawning anything.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityMatatabiBulletJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * The Matatabi version of the fire bullet: one blue-flame bullet from the caster.
 */
public class MatatabiReleaseFireBulletJutsu extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new EntityMatatabiBulletJutsu(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Matatabi Release: Fire Bullet Jutsu!"));
		return stack;
	}
}
