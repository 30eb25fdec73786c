/*
 * Removes debuffs and grants regeneration, either on a living entity hit with a left-click or on
 * the caster by right-clicking. Both paths follow the same steps: they always clear poison and
 * nausea, then roll a medical-scaled chance to also clear wither and blindness, then add
 * regeneration whose length grows with the base-10 logarithm of the medical stat. Strength always
 * comes from the caster's ExtendedPlayer, even when another entity is treated.
 */
package pelvaro.Mathioks.Medical;

import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MedicalDelicateIllnessExtractionTechnique extends JutsuItem {
    
    /**
     * This generator is shared by every instance and by both click paths for the removal roll.
     */
    private static final Random random = new Random();
    /**
     * This is the cap on the removal chance, reached at medical 4000 because the chance is medical
     * / 5000.
     */
    private static final double MAX_DEBUFF_REMOVAL_CHANCE = 0.8;

    @Override
    protected boolean healJutsu() {
        return true;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {

        // handleClick is evaluated before the type check, so it runs even when the target is not
        // living.
        if (handleClick(stack, player, target.field_70170_p) && target instanceof EntityLivingBase) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            EntityLivingBase entityLiving = (EntityLivingBase) target;

            // Always remove poison and nausea for the target
            entityLiving.func_82170_o(Potion.field_76436_u.field_76415_H);
            entityLiving.func_82170_o(Potion.field_76431_k.field_76415_H);

            // Chance to remove additional debuffs for the target
            double removalChance = Math.min(MAX_DEBUFF_REMOVAL_CHANCE, props.getMedical() / 5000.0);
            if (random.nextDouble() < removalChance) {
                entityLiving.func_82170_o(Potion.field_82731_v.field_76415_H); // Remove wither
                entityLiving.func_82170_o(Potion.field_76440_q.field_76415_H);   // Remove blindness
                player.func_146105_b(new ChatComponentText("Additional debuffs removed!"));
            }

            // Apply regeneration to the target
            int regenDuration = (int) Math.log10(props.getMedical() + 1) * 20;
            // The effect is skipped at zero, so a zero-length regeneration is never added.
            if (regenDuration > 0) {
                entityLiving.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, regenDuration, 1));
            }

            player.func_146105_b(new ChatComponentText("Medical jutsu: Delicate Illness Extraction Technique!"));
        }
        // Returning true cancels the normal attack, so treating a target does not also hit it.
        return true;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // Always remove poison and nausea for the player
            player.func_82170_o(Potion.field_76436_u.field_76415_H);
            player.func_82170_o(Potion.field_76431_k.field_76415_H);

            // Chance to remove additional debuffs for the player
            double removalChance = Math.min(MAX_DEBUFF_REMOVAL_CHANCE, props.getMedical() / 5000.0);
            if (random.nextDouble() < removalChance) {
                player.func_82170_o(Potion.field_82731_v.field_76415_H); // Remove wither
                player.func_82170_o(Potion.field_76440_q.field_76415_H);   // Remove blindness
                player.func_146105_b(new ChatComponentText("Additional debuffs removed!"));
            }

            // Apply regeneration to the player
            int regenDuration = (int) Math.log10(props.getMedical() + 1) * 20;
            if (regenDuration > 0) {
                player.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, regenDuration, 1));
            }

            player.func_146105_b(new ChatComponentText("Medical jutsu: Delicate Illness Extraction Technique!"));
        }
        return stack;
    }
}
