/*
 * Melee jutsu weapon with no ranged attack. A left click on a living target, when handleClick
 * reports true, deals getDamage as player damage, applies two potion effects credited to the
 * player, then calls func_70015_d(30) on the target. handleClick gets the player's own world.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class ItemSusanooSword extends JutsuItem {

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// Both conditions must pass, but handleClick runs first, so it is called even when the
		// clicked entity is not living.
		if (handleClick(stack, player, player.field_70170_p) && entity instanceof EntityLivingBase) {
			// getDamage returns a double that is narrowed to float for the damage call, using the
			// player's ExtendedPlayer data.
			entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			// Each effect lasts 2 ticks at amplifier 100 and goes through PotionEffectUtils so the
			// player is recorded as its cause.
			PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, 
					new PotionEffect(Potion.field_76421_d.field_76415_H, 2, 100));
			PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, 
					new PotionEffect(Potion.field_76433_i.field_76415_H, 2, 100));
			((EntityLivingBase) entity).func_70015_d(30);
		}

		// False when using this item so this guy can still swing the sword like a proud dude
		return false;
	}
}
