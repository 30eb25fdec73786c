/*
 * On a right-click that handleClick allows, a caster with at least 50 Kinjutsu sets off a
 * CustomExplosion along his look direction. Below that, he gets only a chat refusal.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The Tsuchigumo forbidden blast thrown forward: an explosion of strength 10 ten blocks ahead of
 * the caster, where the Character Bind explodes at his own feet.
 */
public class TsuchigumoFury extends JutsuItem {

	private static final double DISTANCE = 10.0D;

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (handleClick(itemstack, player, world)) {
			// handleClick has already run at this point, so whatever it does also happens on a
			// cast refused for low Kinjutsu.
			if (props.getKinjutsu() >= 50) {
				Vec3 look = player.func_70040_Z();
				// The look vector has length 1, so each axis part times DISTANCE puts the centre
				// 10 blocks away. Facing level along +X gives x + 10 at the same height and z.
				CustomExplosion explosion = new CustomExplosion(world, player,
						player.field_70165_t + look.field_72450_a * DISTANCE,
						player.field_70163_u + look.field_72448_b * DISTANCE,
						player.field_70161_v + look.field_72449_c * DISTANCE,
						10, (float) getDamage(props, itemstack), false);
				explosion.explode();
				player.func_146105_b(new ChatComponentText("Tsuchigumo Style: Fury!"));
			} else {
				player.func_146105_b(new ChatComponentText("You need atleast 50 Kinjutsu to use this"));
			}
		}
		return itemstack;
	}
}
