/*
 * Holds per-gate RGB colour tables and small helpers for an aura. A gate number picks a base or
 * highlight colour, blend interpolates between two colours, and a Susanoo stage-four check
 * enlarges the aura's size. Gate values outside 0-8 are clamped rather than rejected.
 */
package pelvaro.Mathioks.Render;

import pelvaro.Mathioks.ExtendedPlayer;

public final class EightGatesAuraRenderer {

    /**
     * Rows are indexed by gate 0-8 as red, green and blue in 0-1. Row 0 is black, and the colours
     * run from green toward deep red as the gate rises.
     */
    public static final float[][] GATE_COLORS = {
        {0.00F, 0.00F, 0.00F},
        {0.30F, 1.00F, 0.45F},
        {0.55F, 1.00F, 0.30F},
        {0.85F, 1.00F, 0.20F},
        {1.00F, 0.85F, 0.15F},
        {1.00F, 0.55F, 0.10F},
        {1.00F, 0.35F, 0.10F},
        {1.00F, 0.18F, 0.08F},
        {0.95F, 0.05F, 0.02F}
    };

    /**
     * Same indexing, but from gate 6 up the rows equal the base colours, so blending base to
     * highlight there changes nothing.
     */
    public static final float[][] GATE_HIGHLIGHT_COLORS = {
        {0.00F, 0.00F, 0.00F},
        {0.55F, 1.00F, 0.68F},
        {0.72F, 1.00F, 0.46F},
        {0.95F, 1.00F, 0.34F},
        {1.00F, 0.92F, 0.28F},
        {1.00F, 0.68F, 0.20F},
        {1.00F, 0.35F, 0.10F},
        {1.00F, 0.18F, 0.08F},
        {0.95F, 0.05F, 0.02F}
    };

    private EightGatesAuraRenderer() {
    }

    /**
     * Clamps the gate, so 12 becomes 8 and -3 becomes 0. It returns the table row itself, so
     * writing into the result alters the shared table.
     */
    public static float[] getBaseColor(int gate) {
        return GATE_COLORS[Math.max(0, Math.min(gate, 8))];
    }

    public static float[] getHighlightColor(int gate) {
        return GATE_HIGHLIGHT_COLORS[Math.max(0, Math.min(gate, 8))];
    }

    /**
     * Mixes each channel linearly with t forced into 0-1. Black to white at t 0.25 gives 0.25 in
     * each channel, and t 2 returns the target.
     */
    public static float[] blend(float[] from, float[] to, float t) {
        float blend = clamp01(t);
        return new float[]{
            from[0] + (to[0] - from[0]) * blend,
            from[1] + (to[1] - from[1]) * blend,
            from[2] + (to[2] - from[2]) * blend
        };
    }

    public static float clamp01(float value) {
        if (value < 0.0F) {
            return 0.0F;
        }
        if (value > 1.0F) {
            return 1.0F;
        }
        return value;
    }

    /**
     * Null props gives false. All three Susanoo conditions must hold, with the active stage
     * exactly 4.
     */
    public static boolean isSusanooStageFourActive(ExtendedPlayer props) {
        return props != null && props.getSusanoA() && props.getSusanoTransformed() && props.getSusanoActive() == 4;
    }

    /**
     * The aura is three times wider, and four times taller by the next method, only during stage
     * four; otherwise its size is unchanged.
     */
    public static float getAuraWidthScale(ExtendedPlayer props) {
        return isSusanooStageFourActive(props) ? 3.0F : 1.0F;
    }

    public static float getAuraHeightScale(ExtendedPlayer props) {
        return isSusanooStageFourActive(props) ? 4.0F : 1.0F;
    }
}
