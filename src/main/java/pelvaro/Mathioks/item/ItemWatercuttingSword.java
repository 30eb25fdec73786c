/*
 * Water-themed blade that follows the same pattern as the other projectile blades. Using it, where
 * field_72995_K is false and handleClick passes, spawns a WaterGunshotEntity with the player's
 * getDamage value. A left click on a living target deals that damage directly.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.WaterGunshotEntity;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ItemWatercuttingSword extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Skipping the client-flagged side keeps a use from running handleClick and spawning
		// twice.
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (handleClick(stack, player, world)) {
				// The shot carries the damage value as a float, and its flight and hit handling
				// belong to WaterGunshotEntity.
				world.func_72838_d(new WaterGunshotEntity(world, player, (float) getDamage(props, stack)));
			}
		}
		
		// Returning the same stack leaves the item in hand with nothing consumed.
		return stack;
	}

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // handleClick is evaluated before the type check, so a non-living target still goes
        // through it.
        if (handleClick(stack, player, player.field_70170_p) && entity instanceof EntityLivingBase) {
            entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
        }

        // False when using this item so this guy can still swing the sword like a proud dude
        return false;
    }
}
