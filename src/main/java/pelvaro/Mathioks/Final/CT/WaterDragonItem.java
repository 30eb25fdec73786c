package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * A jutsu item that fires a water projectile (Water Dragon style).
 * <p>
 * <b>usageNotes:</b> Spawns a {@link pelvaro.Mathioks.Final.CT.WaterDragonEntity} with damage
 * taken from {@code getDamage} for the player and item.
 * </p>
 *
 * @see pelvaro.Mathioks.Final.JutsuItem
 */
public class WaterDragonItem extends JutsuItem
{

	/**
	 * Spawns the dragon at the thrower's default launch position only when handleClick allows the
	 * use.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack all, World world, EntityPlayer player) {
		if (handleClick(all, player, world))
		{	
			ExtendedPlayer props = ExtendedPlayer.get(player);
	        // Damage is not scaled by water, unlike Water Bullet.
	        world.func_72838_d(new WaterDragonEntity(world, player, getDamage(props, all)));
	        player.func_146105_b(new ChatComponentText("Water Dragon Jutsu"));
		}
		// Returns the same stack, so the item count is never changed here.
		return all;
	}
}
