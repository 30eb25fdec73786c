package pelvaro.Mathioks.item.tool;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import pelvaro.Mathioks.TransformationsRealPackage.EightGatesAuraParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * Client-side particles for infused projectiles: a trail particle and a
 * landing flare, both tinted with the infusion colour.
 *
 * {@link ChakraInfusion#NONE} produces no particles at all.
 */
@SideOnly(Side.CLIENT)
public final class ChakraInfusionAura {

    private static final Random RAND = new Random();

    private ChakraInfusionAura() {}

    /**
     * Spawn ONE trail particle near the given position.
     */
    public static void spawnAt(World world, double x, double y, double z,
                               ChakraInfusion ci, float radius) {
        if (ci == null || ci == ChakraInfusion.NONE) return;
        // Particles exist only on the client; on the server, or with a null world, the call does
        // nothing.
        if (world == null || !world.field_72995_K) return;

        // Slight per-particle jitter so the trail forms a cloud, not a
        // single-pixel line.
        double jx = (RAND.nextDouble() - 0.5) * radius * 2.0;
        // The vertical jitter is 0.7 of the horizontal jitter, so the cloud is flatter than it is
        // wide. Example: radius 0.5 gives about ±0.5 across and ±0.35 up and down.
        double jy = (RAND.nextDouble() - 0.5) * radius * 1.4;
        double jz = (RAND.nextDouble() - 0.5) * radius * 2.0;

        // Small drift with an upward bias.
        double mx = (RAND.nextDouble() - 0.5) * 0.006;
        // Always positive, from 0.018 to 0.038, so trail particles rise.
        double my = 0.018 + RAND.nextDouble() * 0.02;
        double mz = (RAND.nextDouble() - 0.5) * 0.006;

        Minecraft.func_71410_x().field_71452_i.func_78873_a(
            new EightGatesAuraParticle(world,
                x + jx, y + jy, z + jz,
                mx, my, mz,
                ci.r, ci.g, ci.b,
                12,
                0.38f,
                0.94f, 0.965f,
                0.005f, 0.4f,
                0, 0, 0.18f));
    }

    /**
     * Spawn ONE "landing flare" particle at the given position. Bigger
     * and faster-rising than the trail particle.
     */
    public static void spawnFlare(World world, double x, double y, double z,
                                  ChakraInfusion ci) {
        if (ci == null || ci == ChakraInfusion.NONE) return;
        if (world == null || !world.field_72995_K) return;

        double mx = (RAND.nextDouble() - 0.5) * 0.014;
        // Always rises, from 0.030 to 0.050, faster than the trail particles.
        double my = 0.030 + RAND.nextDouble() * 0.02;     // pop upward
        double mz = (RAND.nextDouble() - 0.5) * 0.014;

        Minecraft.func_71410_x().field_71452_i.func_78873_a(
            new EightGatesAuraParticle(world,
                x, y, z,
                mx, my, mz,
                ci.r, ci.g, ci.b,
                10,
                0.5f,
                0.93f, 0.96f,
                0.008f, 0.55f,
                0, 0, 0.22f));
    }
}
