/*
 * On a right-click that handleClick allows, spawns one LavaReleaseStreamRockTechniqueEntity owned
 * by the caster, carrying the damage getDamage works out from his player data, then announces the
 * jutsu.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.LavaReleaseStreamRockTechniqueEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Spits a stream of molten rock.
 */
public class LavaReleaseStreamRockTechnique extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click returns the stack untouched and spawns nothing.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new LavaReleaseStreamRockTechniqueEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Lava Release: Stream Rock Technique!"));
		return stack;
	}
}
