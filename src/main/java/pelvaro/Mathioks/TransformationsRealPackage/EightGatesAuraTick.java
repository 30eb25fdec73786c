/*
 * Spawns colored aura particles around any player whose ExtendedPlayer eight-gates stage is
 * between 1 and 8. playerTick filters each player tick and hands off to spawnAura, which picks a
 * recipe by stage: gate 8 gets a dense glow-and-flame burst, gates 6 and 7 get a medium one, and
 * gates 1 to 5 get layered glow, shimmer and orbit particles plus faint flames. Most spawn methods
 * pick a random angle around the player's field_70165_t/field_70161_v, start heights from
 * field_70121_D.field_72338_b, and pass everything to addParticle. Width and height scales from
 * EightGatesAuraRenderer stretch the radii and heights, and all randomness comes from one static
 * Random.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Render.EightGatesAuraRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EightGatesAuraTick {

    /**
     * One Random shared by every spawn method, so each particle's angle, radius and speed draw
     * from the same sequence.
     */
    private static final Random RAND = new Random();
    /**
     * Render alpha for the glow, shimmer, orbit, pillar, burn and spike particles.
     */
    private static final float DEFAULT_AURA_ALPHA = 0.075F;
    /**
     * Used only for the 19 glow particles of gate 8.
     */
    private static final float GATE_EIGHT_ALPHA = 0.1F;
    private static final float GATE_SIX_SEVEN_ALPHA = 0.055F;
    /**
     * Used only by spawnSoftCompactFlame, the gate 1 to 5 flame layer.
     */
    private static final float EARLY_GATE_FLAME_ALPHA = 0.04F;

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event)
    {

        // Each tick fires for both phases, so without this check the aura would spawn twice per
        // tick.
        if (event.phase != TickEvent.Phase.START)
            return;

        EntityPlayer player = event.player;

        // Only a player whose world has field_72995_K set gets particles, since the rest of the
        // chain goes through the Minecraft instance.
        if (!player.field_70170_p.field_72995_K)
            return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        int stage = props.getEightGatesStage();

        // Stage 0 means no aura, and anything above 8 has no recipe in spawnAura.
        if (stage <= 0 || stage > 8)
            return;

        Minecraft mc = Minecraft.func_71410_x();

        // True when the ticking player is the same object as mc.field_71439_g and field_74320_O is
        // 0; that case spawns nothing.
        boolean firstPersonLocal =
                player == mc.field_71439_g
                        && mc.field_71474_y.field_74320_O == 0;

        if (firstPersonLocal)
            return;

        spawnAura(player, props, stage);
    }

    /**
     * Gate 8 and gates 6 and 7 each return early into their own recipe, so the code after those
     * checks runs for stages 1 to 5.
     */
    private void spawnAura(EntityPlayer player, ExtendedPlayer props, int stage) {

        // Both scales multiply every radius, jitter and height below, so a scale of 1.0 leaves the
        // raw sizes unchanged.
        float widthScale = EightGatesAuraRenderer.getAuraWidthScale(props);
        float heightScale = EightGatesAuraRenderer.getAuraHeightScale(props);

        if (stage == 8) {
            spawnGateEightAura(player, widthScale, heightScale);
            return;
        }

        if (stage == 6 || stage == 7) {
            spawnGateSixSevenAura(player, stage, widthScale, heightScale);
            return;
        }

        float[] baseColor = EightGatesAuraRenderer.getBaseColor(stage);
        float[] highlightColor = EightGatesAuraRenderer.getHighlightColor(stage);
        // The blend weight grows with the stage: 0.35 at stage 1 and 0.55 at stage 5.
        float[] blendedCore = EightGatesAuraRenderer.blend(baseColor, highlightColor, 0.30F + stage * 0.05F);

        // For example, stage 3 gives 2 body glows, 0 shimmers and 1 orbit, while stage 4 adds 1
        // shimmer.
        int bodyGlowCount = stage <= 2 ? 1 : 2;
        int shimmerCount = stage <= 3 ? 0 : 1;
        int orbitCount = 1;
        int pillarCount = stage >= 6 ? 1 : 0;

        if (stage == 6) {
            bodyGlowCount = 1;
            shimmerCount = 1;
            orbitCount = 1;
            pillarCount = 2;
        } else if (stage == 7) {
            bodyGlowCount = 1;
            shimmerCount = 1;
            orbitCount = 1;
            pillarCount = 4;
        }

        // With field_70130_N at 0.6, stage 4 and widthScale 1: 0.312 + 0.14 + 0.22 = 0.672.
        float glowRadius = (player.field_70130_N * 0.52F + 0.14F + stage * 0.055F) * widthScale;

        for (int i = 0; i < bodyGlowCount; i++) {
            // For stage 4 the glow gets scale 0.48 and maxAge 20.
            spawnGlow(player, blendedCore, glowRadius, 0.42F + stage * 0.015F, 16 + stage, heightScale);
        }

        for (int i = 0; i < shimmerCount; i++) {
            // Shimmers use a slightly tighter radius than the glows, at 95 percent of glowRadius.
            spawnShimmer(player, baseColor, highlightColor, glowRadius * 0.95F, stage, heightScale);
        }

        for (int i = 0; i < orbitCount; i++) {
            spawnOrbit(player, highlightColor, glowRadius, stage, heightScale);
        }

        for (int i = 0; i < pillarCount; i++) {
            spawnPillar(player, highlightColor, stage, widthScale, heightScale);
        }

        // Subtle flame layer for gates 1-5.
        if (stage <= 5) {
            // Each gate from 1 to 5 adds this faint flame layer on top of the glow particles
            // above.
            spawnEarlyGateFlameAura(player, baseColor, stage, widthScale, heightScale);
        }
        else if (stage == 6) {
            spawnMiniBurn(player, baseColor, 2, 0.56F, 0.095 * heightScale, 0.035 * widthScale, widthScale, heightScale);
            spawnAuraSpike(player, highlightColor, glowRadius, 2, 0.70F, 0.055 * widthScale, heightScale);
            spawnTallSpike(player, baseColor, highlightColor, glowRadius, 4, 0.125 * heightScale, 0.85F, heightScale);
        } else if (stage == 7) {
            spawnMiniBurn(player, baseColor, 3, 0.62F, 0.120 * heightScale, 0.038 * widthScale, widthScale, heightScale);
            spawnAuraSpike(player, highlightColor, glowRadius, 4, 0.82F, 0.075 * widthScale, heightScale);
            spawnTallSpike(player, baseColor, highlightColor, glowRadius, 10, 0.165 * heightScale, 1.05F, heightScale);
        }
    }

    /**
     * The flame count, drift and size all grow linearly with the stage.
     */
    private void spawnEarlyGateFlameAura(EntityPlayer player, float[] col, int stage, float widthScale, float heightScale) {
        // Stage 3 gives 4 flames, jitter 0.0245, upward speed 0.071 to 0.140 (before scaling),
        // scale 0.555 and maxAge 12.
        int flameCount = 1 + stage;
        float jitter = (0.014F + stage * 0.0035F) * widthScale;
        float upMin = (0.035F + stage * 0.012F) * heightScale;
        float upMax = upMin + (0.045F + stage * 0.008F) * heightScale;
        float scale = 0.42F + stage * 0.045F;
        int maxAge = 9 + stage;

        for (int i = 0; i < flameCount; i++) {
            spawnSoftCompactFlame(player, col, jitter, upMin, upMax, scale, maxAge, widthScale, heightScale);
        }
    }

    /**
     * Uses only the base color, so these particles skip the highlight blending of the lower gates.
     */
    private void spawnGateSixSevenAura(EntityPlayer player, int stage, float widthScale, float heightScale) {
        float[] col = EightGatesAuraRenderer.getBaseColor(stage);

        int glowCount = stage == 6 ? 6 : 9;
        // Stage 6 adds 0.42 and stage 7 adds 0.49 to the width term, so gate 7's ring is slightly
        // wider.
        float glowRadius = (player.field_70130_N * 0.55F + 0.10F + stage * 0.070F) * widthScale;

        for (int i = 0; i < glowCount; i++) {
            spawnAuraGlow(player, col, glowRadius, stage == 6 ? 0.48F : 0.54F, stage == 6 ? 20 : 24, GATE_SIX_SEVEN_ALPHA, heightScale);
        }

        // Gate 7 gets 11 flames against gate 6's 8, and rises faster, at 0.17 to 0.33 against 0.13
        // to 0.25.
        int flameCount = stage == 6 ? 8 : 11;
        float upMin = stage == 6 ? 0.13F * heightScale : 0.17F * heightScale;
        float upMax = stage == 6 ? 0.25F * heightScale : 0.33F * heightScale;
        float jitter = stage == 6 ? 0.032F * widthScale : 0.040F * widthScale;

        for (int i = 0; i < flameCount; i++) {
            spawnCompactFlame(player, col, jitter, upMin, upMax, stage, widthScale, heightScale);
        }
    }

    /**
     * The densest recipe: 19 glows and 30 flames per tick, all in the gate 8 base color.
     */
    private void spawnGateEightAura(EntityPlayer player, float widthScale, float heightScale) {
        float[] col = EightGatesAuraRenderer.getBaseColor(8);

        int glowCount = 19;
        // Same formula as gates 6 and 7 with stage fixed at 8; with field_70130_N at 0.6 and
        // widthScale 1 this is 0.33 + 0.10 + 0.56 = 0.99.
        float glowRadius = (player.field_70130_N * 0.55F + 0.10F + 8 * 0.070F) * widthScale;

        for (int i = 0; i < glowCount; i++) {
            spawnAuraGlow(player, col, glowRadius, 0.70F, 35, GATE_EIGHT_ALPHA, heightScale);
        }

        int flameCount = 30;
        float upMin = 0.25F * heightScale;
        float upMax = 0.50F * heightScale;
        float jitter = 0.065F * widthScale;

        for (int i = 0; i < flameCount; i++) {
            spawnFlame(player, col, jitter, upMin, upMax, widthScale, heightScale);
        }
    }

    /**
     * Overload that assumes a heightScale of 1.0.
     */
    private void spawnGlow(EntityPlayer player, float[] col, float radius, float scale, int maxAge) {
        spawnAuraGlow(player, col, radius, scale, maxAge, DEFAULT_AURA_ALPHA, 1.0F);
    }

    private void spawnGlow(EntityPlayer player, float[] col, float radius, float scale, int maxAge, float heightScale) {
        spawnAuraGlow(player, col, radius, scale, maxAge, DEFAULT_AURA_ALPHA, heightScale);
    }

    /**
     * Overload that assumes a heightScale of 1.0.
     */
    private void spawnAuraGlow(EntityPlayer player, float[] col, float radius, float scale, int maxAge, float alpha) {
        spawnAuraGlow(player, col, radius, scale, maxAge, alpha, 1.0F);
    }

    private void spawnAuraGlow(EntityPlayer player, float[] col, float radius, float scale, int maxAge, float alpha, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        // The particle sits between 55 and 100 percent of the radius, so glows fill a thick ring
        // rather than a thin circle.
        double ringRadius = radius * (0.55D + RAND.nextDouble() * 0.45D);
        double footY = player.field_70121_D.field_72338_b;
        double px = player.field_70165_t + Math.cos(angle) * ringRadius;
        // The height is uniform from the foot Y up to field_70131_O times heightScale.
        double py = footY + RAND.nextDouble() * player.field_70131_O * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
        double mx = (RAND.nextDouble() - 0.5D) * 0.010D;
        // Subtracting 0.35 rather than 0.5 biases the vertical drift upward, to between -0.007 and
        // +0.013.
        double my = (RAND.nextDouble() - 0.35D) * 0.020D;
        double mz = (RAND.nextDouble() - 0.5D) * 0.010D;

        // After the color come maxAge and scale, then drag of 0.95 horizontally and 0.98
        // vertically, a small wobble (0.0012 strength, 0.30 speed) and no orbit offset.
        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], maxAge, scale,
                0.95F, 0.98F, 0.0012F, 0.30F, 0.0D, 0.0D, alpha);
    }

    /**
     * Overload that assumes width and height scales of 1.0.
     */
    private void spawnFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax) {
        spawnFlame(player, col, jitter, upMin, upMax, 1.0F, 1.0F);
    }

    private void spawnFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax, float widthScale, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        // The ring starts at half of field_70130_N and extends up to 0.20 further out, then is
        // scaled.
        double ringRadius = (player.field_70130_N * 0.50D + RAND.nextDouble() * 0.20D) * widthScale;
        double footY = player.field_70121_D.field_72338_b;
        double px = player.field_70165_t + Math.cos(angle) * ringRadius;
        // Flames start within the lower 60 percent of the scaled field_70131_O.
        double py = footY + RAND.nextDouble() * player.field_70131_O * 0.60D * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
        double mx = (RAND.nextDouble() - 0.5D) * jitter;
        // The rise speed is uniform between upMin and upMax; for gate 8 at heightScale 1 that is
        // 0.25 to 0.50.
        double my = upMin + RAND.nextDouble() * (upMax - upMin);
        double mz = (RAND.nextDouble() - 0.5D) * jitter;

        // Fixed maxAge of 18 and scale of 1.10, with no wobble.
        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], 18, 1.10F,
                0.92F, 0.96F, 0.0F, 0.0F,
                0.0D, 0.0D, 0.100F);
    }

    /**
     * Overload that assumes width and height scales of 1.0.
     */
    private void spawnCompactFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax, int stage) {
        spawnCompactFlame(player, col, jitter, upMin, upMax, stage, 1.0F, 1.0F);
    }

    private void spawnCompactFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax, int stage, float widthScale, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        // A tighter ring than spawnFlame: 0.42 of field_70130_N plus up to 0.12.
        double ringRadius = (player.field_70130_N * 0.42D + RAND.nextDouble() * 0.12D) * widthScale;
        double footY = player.field_70121_D.field_72338_b;
        double px = player.field_70165_t + Math.cos(angle) * ringRadius;
        // The start is 0.50 below the foot; with field_70131_O at 1.8 and heightScale 1, heights
        // run from footY - 0.50 to footY + 0.49.
        double py = footY - 0.50D + RAND.nextDouble() * player.field_70131_O * 0.55D * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
        double mx = (RAND.nextDouble() - 0.5D) * jitter;
        double my = upMin + RAND.nextDouble() * (upMax - upMin);
        double mz = (RAND.nextDouble() - 0.5D) * jitter;

        float alpha = stage == 6 ? 0.055F : 0.055F;
        // Gate 7 flames are a little larger (0.78 against 0.70) and live one tick longer (14
        // against 13).
        float scale = stage == 6 ? 0.70F : 0.78F;

        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], stage == 6 ? 13 : 14, scale,
                0.92F, 0.96F, 0.0F, 0.0F,
                0.0D, 0.0D, alpha);
    }

    /**
     * Overload that assumes width and height scales of 1.0.
     */
    private void spawnSoftCompactFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax, float scale, int maxAge) {
        spawnSoftCompactFlame(player, col, jitter, upMin, upMax, scale, maxAge, 1.0F, 1.0F);
    }

    private void spawnSoftCompactFlame(EntityPlayer player, float[] col, float jitter, float upMin, float upMax, float scale, int maxAge, float widthScale, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        // The tightest flame ring: 0.38 of field_70130_N plus up to 0.10.
        double ringRadius = (player.field_70130_N * 0.38D + RAND.nextDouble() * 0.10D) * widthScale;
        double footY = player.field_70121_D.field_72338_b;
        double px = player.field_70165_t + Math.cos(angle) * ringRadius;
        // Starts 0.35 below the foot and spans up to half the scaled field_70131_O.
        double py = footY - 0.35D + RAND.nextDouble() * player.field_70131_O * 0.50D * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
        double mx = (RAND.nextDouble() - 0.5D) * jitter;
        double my = upMin + RAND.nextDouble() * (upMax - upMin);
        double mz = (RAND.nextDouble() - 0.5D) * jitter;

        // Very low alpha.
        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], maxAge, scale,
                0.93F, 0.965F, 0.0F, 0.0F,
                0.0D, 0.0D, EARLY_GATE_FLAME_ALPHA);
    }

    /**
     * Each shimmer takes its own random mix of the two colors, so a stream of shimmers flickers
     * between them.
     */
    private void spawnShimmer(EntityPlayer player, float[] baseColor, float[] highlightColor, float radius, int stage, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        double footY = player.field_70121_D.field_72338_b;
        // The radial factor for x and the one for z are drawn separately, each from 0.35 to 0.90,
        // so points scatter inside the ring rather than lying on one circle.
        double px = player.field_70165_t + Math.cos(angle) * radius * (0.35D + RAND.nextDouble() * 0.55D);
        double py = footY + 0.15D + RAND.nextDouble() * player.field_70131_O * 0.85D * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * radius * (0.35D + RAND.nextDouble() * 0.55D);
        // A weight of 0.65 to 0.90 for each particle.
        float[] col = EightGatesAuraRenderer.blend(baseColor, highlightColor, 0.65F + RAND.nextFloat() * 0.25F);
        double mx = (RAND.nextDouble() - 0.5D) * 0.008D;
        // The upward speed's random part grows with the stage; at stage 4 the total ranges from
        // 0.020 to 0.042.
        double my = 0.020D + RAND.nextDouble() * (0.010D + stage * 0.003D);
        double mz = (RAND.nextDouble() - 0.5D) * 0.008D;

        // Lifetime, size and wobble strength all rise with the stage, for example maxAge 16, scale
        // 0.54 and wobble 0.0024 at stage 4.
        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], 12 + stage, 0.46F + stage * 0.020F,
                0.96F, 0.985F, 0.0016F + stage * 0.0002F, 0.52F,
                0.0D, 0.0D, DEFAULT_AURA_ALPHA);
    }

    /**
     * Particles sit at 75 to 105 percent of the radius and get a sideways push, so they circle the
     * player while rising.
     */
    private void spawnOrbit(EntityPlayer player, float[] col, float radius, int stage, float heightScale) {
        double angle = RAND.nextDouble() * Math.PI * 2.0D;
        double footY = player.field_70121_D.field_72338_b;
        double ringRadius = radius * (0.75D + RAND.nextDouble() * 0.30D);
        double px = player.field_70165_t + Math.cos(angle) * ringRadius;
        double py = footY + 0.35D + RAND.nextDouble() * player.field_70131_O * 0.75D * heightScale;
        double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
        // At stage 3 this gives 0.035.
        double swirl = 0.026D + stage * 0.003D;
        // The velocity (-sin, cos) is perpendicular to the radial direction (cos, sin), so it
        // points along the ring's tangent.
        double mx = -Math.sin(angle) * swirl;
        double my = 0.016D + RAND.nextDouble() * 0.018D;
        double mz = Math.cos(angle) * swirl;

        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], 12 + stage, 0.42F + stage * 0.018F,
                0.975F, 0.99F, 0.0009F, 0.66F,
                0.0D, 0.0D, DEFAULT_AURA_ALPHA);
    }

    /**
     * Unlike the other spawners there is no angle: x and z are offset within a square of
     * half-width 0.225 times field_70130_N times widthScale.
     */
    private void spawnPillar(EntityPlayer player, float[] col, int stage, float widthScale, float heightScale) {
        double footY = player.field_70121_D.field_72338_b;
        double px = player.field_70165_t + (RAND.nextDouble() - 0.5D) * player.field_70130_N * 0.45D * widthScale;
        // Starts between 45 and 65 percent of the scaled field_70131_O above the foot.
        double py = footY + player.field_70131_O * (0.45D + RAND.nextDouble() * 0.20D) * heightScale;

        if (stage >= 6 && stage <= 7)
            py -= 0.50D;

        double pz = player.field_70161_v + (RAND.nextDouble() - 0.5D) * player.field_70130_N * 0.45D * widthScale;
        double mx = (RAND.nextDouble() - 0.5D) * 0.007D;
        // A strong upward speed of at least 0.090, with a random part that grows with the stage.
        double my = 0.090D + RAND.nextDouble() * (0.030D + stage * 0.008D);
        double mz = (RAND.nextDouble() - 0.5D) * 0.007D;

        addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                col[0], col[1], col[2], 12 + stage, 0.50F + stage * 0.015F,
                0.965F, 0.988F, 0.0016F, 0.62F,
                0.0D, 0.0D, DEFAULT_AURA_ALPHA);
    }

    /**
     * Spawns amount particles around a ring like spawnCompactFlame's, each rising from riseBase up
     * to 1.75 times riseBase.
     */
    private void spawnMiniBurn(EntityPlayer player, float[] col, int amount, float scale, double riseBase, double spread, float widthScale, float heightScale) {
        for (int i = 0; i < amount; i++) {
            double angle = RAND.nextDouble() * Math.PI * 2.0D;
            double ringRadius = (player.field_70130_N * 0.42D + RAND.nextDouble() * 0.12D) * widthScale;
            double footY = player.field_70121_D.field_72338_b;
            double px = player.field_70165_t + Math.cos(angle) * ringRadius;
            double py = footY - 0.50D + RAND.nextDouble() * player.field_70131_O * 0.45D * heightScale;
            double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
            double mx = (RAND.nextDouble() - 0.5D) * spread;
            // For riseBase 0.095 the rise falls between 0.095 and about 0.166.
            double my = riseBase + RAND.nextDouble() * (riseBase * 0.75D);
            double mz = (RAND.nextDouble() - 0.5D) * spread;

            addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                    col[0], col[1], col[2], 12, scale,
                    0.92F, 0.962F, 0.0022F, 0.36F,
                    0.0D, 0.0D, DEFAULT_AURA_ALPHA);
        }
    }

    /**
     * Spawns amount particles near the core (34 to 44 percent of radius), pushed outward and
     * upward.
     */
    private void spawnAuraSpike(EntityPlayer player, float[] col, float radius, int amount, float scale, double outwardBase, float heightScale) {
        for (int i = 0; i < amount; i++) {
            double angle = RAND.nextDouble() * Math.PI * 2.0D;
            double footY = player.field_70121_D.field_72338_b;
            double ringRadius = radius * (0.34D + RAND.nextDouble() * 0.10D);
            double px = player.field_70165_t + Math.cos(angle) * ringRadius;
            double py = footY - 0.50D + player.field_70131_O * (0.60D + RAND.nextDouble() * 0.18D) * heightScale;
            double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
            // The outward speed runs from outwardBase to 1.55 times outwardBase, and only 45
            // percent of it becomes horizontal velocity along the angle's direction.
            double outward = outwardBase + RAND.nextDouble() * (outwardBase * 0.55D);
            double mx = Math.cos(angle) * outward * 0.45D;
            double my = 0.075D + RAND.nextDouble() * 0.045D;
            double mz = Math.sin(angle) * outward * 0.45D;

            addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                    col[0], col[1], col[2], 12, scale,
                    0.974F, 0.991F, 0.0008F, 0.78F,
                    0.0D, 0.0D, DEFAULT_AURA_ALPHA);
        }
    }

    /**
     * Spawns amount particles close to the axis (20 to 28 percent of radius), high on the body,
     * rising fast and drifting slightly inward.
     */
    private void spawnTallSpike(EntityPlayer player, float[] baseColor, float[] highlightColor, float radius, int amount, double riseBase, float scale, float heightScale) {
        for (int i = 0; i < amount; i++) {
            double angle = RAND.nextDouble() * Math.PI * 2.0D;
            double footY = player.field_70121_D.field_72338_b;
            double ringRadius = radius * (0.20D + RAND.nextDouble() * 0.08D);
            double px = player.field_70165_t + Math.cos(angle) * ringRadius;
            double py = footY - 0.50D + player.field_70131_O * (0.75D + RAND.nextDouble() * 0.20D) * heightScale;
            double pz = player.field_70161_v + Math.sin(angle) * ringRadius;
            float[] col = EightGatesAuraRenderer.blend(baseColor, highlightColor, 0.45F + RAND.nextFloat() * 0.30F);
            // Both components point back toward the player's axis, but x and z each draw their own
            // magnitude from 0.006 to 0.014.
            double inwardTaperX = -Math.cos(angle) * (0.006D + RAND.nextDouble() * 0.008D);
            double inwardTaperZ = -Math.sin(angle) * (0.006D + RAND.nextDouble() * 0.008D);
            double mx = inwardTaperX;
            // The rise runs from riseBase to 1.55 times riseBase.
            double my = riseBase + RAND.nextDouble() * (riseBase * 0.55D);
            double mz = inwardTaperZ;

            addParticle(player.field_70170_p, px, py, pz, mx, my, mz,
                    col[0], col[1], col[2], 14, scale,
                    0.978F, 0.994F, 0.0004F, 0.84F,
                    0.0D, 0.0D, DEFAULT_AURA_ALPHA);
        }
    }

    /**
     * The single exit point: every spawn method builds its numbers and calls this, which creates
     * an EightGatesAuraParticle in world w.
     */
    private static void addParticle(
            World w,
            double x,
            double y,
            double z,
            double mx,
            double my,
            double mz,
            float r,
            float g,
            float b,
            int maxAge,
            float scale,
            float dragXZ,
            float dragY,
            float wobbleStrength,
            float wobbleSpeed,
            double orbitX,
            double orbitZ,
            float renderAlpha
    ) {
        // The new particle is handed to func_78873_a on the Minecraft instance's field_71452_i, so
        // this only works where that instance exists.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(
                new EightGatesAuraParticle(
                        w,
                        x,
                        y,
                        z,
                        mx,
                        my,
                        mz,
                        r,
                        g,
                        b,
                        maxAge,
                        scale,
                        dragXZ,
                        dragY,
                        wobbleStrength,
                        wobbleSpeed,
                        orbitX,
                        orbitZ,
                        renderAlpha
                )
        );
    }
}
