/*
 * Turns a left-click on an entity into a medical attack: once handleClick accepts the click, it
 * deals player-sourced damage from getDamage. Living targets also get nausea and slowness, whose
 * length and strength grow with the caster's medical stat from ExtendedPlayer.
 */
package pelvaro.Mathioks.Medical;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

public class MedicalBodyPathwayDerangement extends JutsuItem {
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
		if (handleClick(stack, player, target.field_70170_p)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			target.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));

			if (target instanceof EntityLivingBase) {
				EntityLivingBase entityLiving = (EntityLivingBase) target;

				// Apply nausea
				int nauseaDuration = 40 + props.getMedical() / 20;
				// Integer division means each 20 medical adds one tick and each 200 adds one
				// level. Medical 1000 gives 40 + 50 = 90 ticks at amplifier 2 + 5 = 7.
				int nauseaAmplifier = 2 + props.getMedical() / 200;
				PotionEffectUtils.applyEffectWithPlayerCause(player, entityLiving, new PotionEffect(Potion.field_76431_k.field_76415_H, nauseaDuration, nauseaAmplifier));

				// Apply slowness
				int slownessDuration = 25 + props.getMedical() / 20;
				// Slowness uses the same scaling from larger bases, so medical 1000 gives 75 ticks
				// at amplifier 10.
				int slownessAmplifier = 5 + props.getMedical() / 200;
				PotionEffectUtils.applyEffectWithPlayerCause(player, entityLiving, new PotionEffect(Potion.field_76421_d.field_76415_H, slownessDuration, slownessAmplifier));
			}
			player.func_146105_b(new ChatComponentText("Body Pathway Derangement!"));
		}
		// Returning false does not cancel Forge's normal attack handling, so the regular hit still
		// happens after the jutsu damage.
		return false;
	}
}
