/*
 * When handleClick allows the use, adds an EntityLavaRing to the world with damage from getDamage
 * for the player's ExtendedPlayer data, then emits lava and flame effects around the player; the
 * passed stack is always returned.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityLavaRing;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LavaReleaseExpandingFlameRings extends JutsuItem {

	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		if (handleClick(itemstack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);

			world.func_72838_d(new EntityLavaRing(world, player, getDamage(props, itemstack)));

			// Eight lava/flame pairs sit exactly at the player's position with zero velocity,
			// making a tight core.
			for (int i = 0; i < 8; i++) {
				world.func_72869_a("lava", player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0D, 0.0D, 0.0D);
				world.func_72869_a("flame", player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0D, 0.0D, 0.0D);
			}
			
			// Two hundred scattered pairs use Gaussian offsets with the vertical one scaled by
			// 0.25, so a draw of 1.0 moves a particle one block sideways but only a quarter block
			// up.
			for (int i = 0; i < 200; i++) {
				world.func_72869_a("lava", player.field_70165_t + world.field_73012_v.nextGaussian(), player.field_70163_u + world.field_73012_v.nextGaussian() * 0.25D, player.field_70161_v + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
				world.func_72869_a("flame", player.field_70165_t + world.field_73012_v.nextGaussian(), player.field_70163_u + world.field_73012_v.nextGaussian() * 0.25D, player.field_70161_v + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
			}
		}
		return itemstack;
	}

}
