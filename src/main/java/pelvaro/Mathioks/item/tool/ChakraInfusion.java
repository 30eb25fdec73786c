package pelvaro.Mathioks.item.tool;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;

/**
 * The element infused into a shurikenjutsu throw. Each infusion is tied
 * to a chakra nature the player has unlocked (e.g.
 * {@code ExtendedPlayer.fireRelease} > 0) and carries a display name,
 * a trail colour and an on-hit effect.
 */
public enum ChakraInfusion {
    /**
     * The three floats are RGB trail colour components in the range 0 to 1; NONE is black but
     * never drawn.
     */
    NONE    ("No infusion",     0.0F, 0.0F,  0.0F ),
    FIRE    ("Fire Infusion",   1.0F, 0.3F,  0.1F ),
    WATER   ("Water Infusion",  0.15F, 0.45F, 1.0F),
    WIND    ("Wind Infusion",   0.3F, 1.0F,  0.3F ),
    EARTH   ("Earth Infusion",  0.65F, 0.42F,0.2F ),
    LIGHTNING("Lightning Infusion", 1.0F, 0.95F,0.2F),
    YIN     ("Yin Infusion",    1.0F, 1.0F,  1.0F ),
    YANG    ("Yang Infusion",   0.07F,0.07F, 0.07F);

    /** UI label shown to the player. */
    public final String displayName;
    /** Trail colour the projectile renders with after infusion. */
    public final float r, g, b;

    ChakraInfusion(String displayName, float r, float g, float b) {
        this.displayName = displayName;
        this.r = r; this.g = g; this.b = b;
    }

    /** Is this infusion currently unlocked for the given player? Reads
     *  the {@link ExtendedPlayer} element values. With no props only
     *  NONE is available. */
    public boolean isAvailable(ExtendedPlayer props) {
        // With no player data only NONE counts as available, so nextAvailable always returns NONE.
        if (props == null) return this == NONE;
        switch (this) {
            case NONE:       return true;
            case FIRE:       return props.fireRelease > 0;
            case WATER:      return props.waterRelease > 0;
            case WIND:       return props.windRelease > 0;
            case EARTH:      return props.earthRelease > 0;
            case LIGHTNING:  return props.lightningRelease > 0;
            case YIN:        return props.yinrelease > 0;
            case YANG:       return props.yangrelease > 0;
            default:         return false;
        }
    }

    /** Multiplier applied to the projectile's launch velocity. */
    public float velocityMultiplier() {
        // No infusion = baseline. Wind boosts flight speed.
        return this == WIND ? 1.2f : 1.0f;
    }

    /** Apply this infusion's on-hit effect to the target. {@code mx} and
     *  {@code mz} are the horizontal motion used for the Earth knockback. */
    public void applyOnHit(EntityLivingBase hit,
                           double mx, double mz) {
        switch (this) {
            // Sets the target on fire for 3 seconds.
            case FIRE:       hit.func_70015_d(3);  break;
            // WATER and LIGHTNING use the same potion, WATER at amplifier 1 for 30 ticks and
            // LIGHTNING at amplifier 2 for 20 ticks.
            case WATER:      hit.func_70690_d(new PotionEffect(
                                 Potion.field_76421_d.field_76415_H,
                                 30, 1)); break;
            case EARTH: {
                // Normalises the horizontal motion so the knockback strength is 1.2 whatever the
                // speed. Example: mx=3, mz=4 gives h=5 and a push of (0.72, 0.35, 0.96).
                float h = MathHelper.func_76133_a(mx*mx+mz*mz);
                // With zero horizontal motion there is no direction, so no knockback is applied
                // and division by zero is avoided.
                if (h>0) hit.func_70024_g(mx*1.2/h, 0.35, mz*1.2/h);
                break;
            }
            case LIGHTNING:  hit.func_70690_d(new PotionEffect(
                                 Potion.field_76421_d.field_76415_H,
                                 20, 2)); break;
            case YIN:        hit.func_70690_d(new PotionEffect(
                                 Potion.field_76437_t.field_76415_H,
                                 20, 0)); break;
            case YANG:       hit.func_70690_d(new PotionEffect(
                                 Potion.field_76440_q.field_76415_H,
                                 20, 0)); break;
            default: break;
        }
    }

    /** Cycle to the next available infusion in declaration order,
     *  wrapping around. Falls back to NONE. */
    public ChakraInfusion nextAvailable(ExtendedPlayer props) {
        ChakraInfusion[] all = values();
        int start = this.ordinal();
        // Starts at offset 1 and ends at all.length, so the current value is checked last. If it
        // is still available it is returned again.
        for (int i = 1; i <= all.length; i++) {
            ChakraInfusion next = all[(start + i) % all.length];
            if (next.isAvailable(props)) return next;
        }
        // Reached only when nothing is available; NONE itself passes whenever props are present.
        return NONE;
    }

    /** Parse by enum name. Returns NONE for null or unknown names. */
    public static ChakraInfusion fromName(String name) {
        if (name == null) return NONE;
        // valueOf matches case-sensitively, so "fire" becomes NONE.
        try { return ChakraInfusion.valueOf(name); }
        catch (IllegalArgumentException ex) { return NONE; }
    }
}
