package pelvaro.Mathioks.TransformationsRealPackage;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Camera offset, model scale and reach helpers for the Bijuu transformation scales
 * (ExtendedPlayer getBijuuScale()). Scales 5-14 are the full forms.
 */
public final class BijuuFormSize {

    /**
     * Standard biped eye height. getSizeRatio divides by it.
     */
    public static final float BIPEDAL_EYE = 1.62f;
    /** Camera Y offset for scales 3-4. */
    private static final float SMALL_BIPEDAL_OFFSET = -0.648f;
    /** Camera Y offset for scales 3-4 when the Bijuu kind is 10. */
    private static final float JUUBI_BIPEDAL_OFFSET = 2.4f;
    /** Baseline melee reach that the extra reach is scaled from. */
    private static final double BASE_COMBAT_REACH = 3.0d;

    private BijuuFormSize() {}

    /**
     * Eye/camera Y offset added to posY.
     * Scales 3-4 use a small offset (larger for kind 10); scales 5-14 have their own heights; others have none.
     */
    public static float getCameraOffsetY(int scale, int kind) {
        // Each offset gives a ratio of (1.62 + offset) / 1.62. Scale 7 gives 4.12 / 1.62 ≈ 2.54,
        // so about 4.63 extra reach. Scale 14 gives ≈ 9.64, so about 25.9 extra reach.
        switch (scale) {
            case 3:
            case 4:
                // The non-kind-10 offset makes the ratio 0.972 / 1.62 = 0.6. Scales 3-4 are not
                // full forms, so getEyeY and getReachExtra never use this value.
                return kind == 10 ? JUUBI_BIPEDAL_OFFSET : SMALL_BIPEDAL_OFFSET;
            case 5: return 7.2f;
            case 6: return 4.0f;
            case 7: return 2.5f;
            case 8: return 6.75f;
            case 9: return 4.5f;
            case 10: return 9.6f;
            case 11: return 8.0f;
            case 12: return 5.04f;
            case 13: return 4.0f;
            case 14: return 14.0f;
            // default to scale 2 (base) => no offset
            case 2:
            default: return 0.0f;
        }
    }

    /**
     * Model scale factor for Bijuu forms: 2x for scales 10 and 11, otherwise 1x.
     */
    public static float getModelScale(int scale) {
        switch (scale) {
            case 10:
                return 2.0f;
            case 11:
                return 2.0f;
        }
        return 1.0f;
    }

    /**
     * Inclusive 5-14, matching the per-scale cases in getCameraOffsetY.
     */
    public static boolean isFullBijuuForm(int scale) {
        return scale >= 5 && scale <= 14;
    }

    /**
     * Eye Y ratio vs BIPEDAL_EYE.
     */
    public static float getSizeRatio(int scale, int kind) {
        float eye = BIPEDAL_EYE + getCameraOffsetY(scale, kind);
        return eye / BIPEDAL_EYE;
    }

    public static double getEyeY(EntityPlayer player) {
        if (player == null) return 0.0D;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props != null && props.getTransformed() && props.getBijuuFormActive()) {
            int scale = props.getBijuuScale();
            if (isFullBijuuForm(scale)) {
                // Full forms put the eye at field_70163_u plus the offset alone. func_70047_e is
                // not added here, unlike the fallback below.
                return player.field_70163_u + getCameraOffsetY(scale, props.getBijuuKind());
            }
        }
        return player.field_70163_u + player.func_70047_e();
    }

    /**
     * Extra melee reach beyond 3.0 in full Bijuu forms (linear in eye height growth).
     */
    public static double getReachExtra(EntityPlayer player) {
        if (player == null) return 0.0D;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return 0.0D;
        if (!props.getTransformed() || !props.getBijuuFormActive()) return 0.0D;
        int scale = props.getBijuuScale();
        if (!isFullBijuuForm(scale)) return 0.0D;
        float ratio = getSizeRatio(scale, props.getBijuuKind());
        // This keeps the extra reach non-negative if a full-form offset is ever zero or negative.
        if (ratio <= 1.0f) return 0.0D;
        return BASE_COMBAT_REACH * (ratio - 1.0f);
    }
}
