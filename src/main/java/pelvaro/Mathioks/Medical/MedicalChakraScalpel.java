/*
 * Chakra Scalpel: after handleClick accepts a left-click, it damages the target by getDamage.
 * Living targets also get a short slowness scaled by the caster's medical stat, and the cast is
 * announced to the caster.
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

public class MedicalChakraScalpel extends JutsuItem {

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {

        if (handleClick(stack, player, target.field_70170_p)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            target.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));

            if (target instanceof EntityLivingBase) {
                EntityLivingBase entityLiving = (EntityLivingBase) target;
                // Medical 400 gives 10 + 20 = 30 ticks at amplifier 5 + 2 = 7. The base is shorter
                // than the other strike jutsu's, but the scaling per 20 and per 200 medical is the
                // same.
                int slownessDuration = 10 + props.getMedical() / 20;
                int slownessAmplifier = 5 + props.getMedical() / 200;
                PotionEffectUtils.applyEffectWithPlayerCause(player, entityLiving, new PotionEffect(Potion.field_76421_d.field_76415_H, slownessDuration, slownessAmplifier));
            }
            player.func_146105_b(new ChatComponentText("Chakra Scalpel!"));
        }
        // Returning false keeps the normal attack going after the jutsu damage.
        return false;
    }
}
