package pelvaro.Mathioks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class PotionEffectUtils {

    /**
     * Built once when the class loads, so any potion registered after that is never treated as
     * negative.
     */
    private static final Set<Integer> NEGATIVE_POTION_IDS = buildNegativeSet();

    public static boolean isNegative(int potionId) {
        return NEGATIVE_POTION_IDS.contains(potionId);
    }

    /**
     * Skips null registry slots so a missing vanilla potion leaves a smaller set instead of
     * failing class loading.
     */
    private static Set<Integer> buildNegativeSet() {
        Set<Integer> s = new HashSet<Integer>();
        if (Potion.field_76421_d != null) s.add(Potion.field_76421_d.field_76415_H);              // SLOWNESS
        if (Potion.field_76419_f != null) s.add(Potion.field_76419_f.field_76415_H);              // MINING FATIGUE
        if (Potion.field_76433_i != null) s.add(Potion.field_76433_i.field_76415_H);              // HARM
        if (Potion.field_76431_k != null) s.add(Potion.field_76431_k.field_76415_H);              // NAUSEA
        if (Potion.field_76440_q != null) s.add(Potion.field_76440_q.field_76415_H);              // BLINDNESS
        if (Potion.field_76438_s != null) s.add(Potion.field_76438_s.field_76415_H);              // HUNGER
        if (Potion.field_76437_t != null) s.add(Potion.field_76437_t.field_76415_H);              // WEAKNESS
        if (Potion.field_76436_u != null) s.add(Potion.field_76436_u.field_76415_H);              // POISON
        if (Potion.field_82731_v != null) s.add(Potion.field_82731_v.field_76415_H);              // WITHER
        return s;
    }

    /**
     * Applies an effect to the target. If the target is another player, the effect is only
     * applied when PvP between 'player' and the target is allowed.
     *
     * @param player  the player causing the effect; may be null
     * @param target  the living entity that should receive the effect
     * @param effect  the PotionEffect instance to apply (can be shared)
     */
    public static void applyEffectWithPlayerCause(EntityPlayer player, EntityLivingBase target, PotionEffect effect) {
        if (target == null || effect == null) return;
        // Only player-on-player hits go through the PvP check; self-application, mobs and a null
        // cause always get the effect.
        if (player != null && target instanceof EntityPlayer) {
            if (target != player) {
                EntityPlayer targetPlayer = (EntityPlayer) target;
                if (!Helper.checkForPvPCached(player, targetPlayer)) {
                    return;
                }
            }
        }
        // Shorten negative effects on player targets according to their mode before applying
        PotionEffect toApply = maybeShortenForMode(target, effect);
        // When nothing is shortened, a copy of the shared instance passed in is applied.
        target.func_70690_d(toApply == effect ? new PotionEffect(effect) : toApply);
    }

    /**
     * Bulk variant: applies several PotionEffects to one target
     */
    public static void applyMultipleEffectsWithPlayerCause(EntityPlayer player, EntityLivingBase target, List<PotionEffect> effects) {
        // A null or empty list is a no-op; null entries inside the list are skipped one by one.
        if (target == null || effects == null || effects.isEmpty()) return;
        for (PotionEffect effect : effects) {
            applyEffectWithPlayerCause(player, target, effect);
        }
    }

    /**
     * Shortens negative potion durations for players using ModeMultiplierHandler's effect resistance.
     * Returns the original effect if target is not a player, the effect is not negative
     * or the duration is unchanged, otherwise returns a new PotionEffect with reduced duration.
     */
    private static PotionEffect maybeShortenForMode(EntityLivingBase target, PotionEffect effect) {
        // Non-player targets and non-negative effects keep their full duration.
        if (!(target instanceof EntityPlayer)) return effect;
        if (!NEGATIVE_POTION_IDS.contains(effect.func_76456_a())) return effect;

        ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) target);
        // A player with no extended properties gets the unmodified effect.
        if (props == null) return effect;

        int original = effect.func_76459_b();
        int reduced = ModeMultiplierHandler.applyEffectResistanceToDuration(props, original);
        // Returning the original instance here avoids allocating a copy when resistance has no
        // effect.
        if (reduced == original) return effect;

        // Amplifier and the ambient flag are copied so only the duration differs from the incoming
        // effect.
        return new PotionEffect(effect.func_76456_a(), reduced, effect.func_76458_c(), effect.func_82720_e());
    }
}
