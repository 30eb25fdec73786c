/*
 * Defines a particle that moves by its given velocity, can swirl sideways, slows by separate
 * horizontal and vertical drag each tick, and calls func_70106_y once its countdown passes zero.
 * Drawing only records the frame parameters into inherited fields and adds the particle to
 * queuedRenders.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

public class EightGatesAuraParticle extends ByakuganTrack {
    private final float dragXZ;
    private final float dragY;
    private final float wobbleStrength;
    private final float wobbleSpeed;
    private final double orbitX;
    private final double orbitZ;
    private final int initialMaxAge;

    public EightGatesAuraParticle(World w, double x, double y, double z,
                                  double mx, double my, double mz,
                                  float r, float g, float b,
                                  int maxAge, float scaleMul,
                                  float dragXZ, float dragY) {
        // Passes zero wobble and orbit, so the tick skips the swirl step, and uses a render alpha
        // of 0.1.
        this(w, x, y, z, mx, my, mz, r, g, b, maxAge, scaleMul, dragXZ, dragY, 0.0F, 0.0F, 0.0D, 0.0D, 0.1F);
    }

    public EightGatesAuraParticle(World w, double x, double y, double z,
                                  double mx, double my, double mz,
                                  float r, float g, float b,
                                  int maxAge, float scaleMul,
                                  float dragXZ, float dragY,
                                  float wobbleStrength, float wobbleSpeed,
                                  double orbitX, double orbitZ,
                                  float renderAlpha) {
        // Zero motion goes to the superclass and the given velocity is assigned just after, so the
        // first tick uses mx, my and mz.
        super(w, x, y, z, 0.0D, 0.0D, 0.0D, r, g, b);
        this.field_70159_w = mx;
        this.field_70181_x = my;
        this.field_70179_y = mz;
        this.field_70547_e = maxAge;
        this.field_70544_f *= scaleMul;
        this.dragXZ = dragXZ;
        this.dragY = dragY;
        this.wobbleStrength = wobbleStrength;
        this.wobbleSpeed = wobbleSpeed;
        this.orbitX = orbitX;
        this.orbitZ = orbitZ;
        // Kept because field_70547_e counts down; the tick gets the elapsed age from the
        // difference.
        this.initialMaxAge = maxAge;
        this.renderAlpha = renderAlpha;
    }

    // Stores the render parameters and queues the particle for batched drawing
    @Override
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        this.f = partialTicks;
        this.f1 = rotX;
        this.f2 = rotZ;
        this.f3 = rotYZ;
        this.f4 = rotXY;
        this.f5 = rotXZ;
        queuedRenders.add(this);
    }

    @Override
    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        if (this.wobbleStrength > 0.0F) {
            int age = this.initialMaxAge - this.field_70547_e;
            double time = age * this.wobbleSpeed;
            // Age times wobbleSpeed gives the phase, e.g. speed 0.2 at age 5 gives 1.0. Adding the
            // position times 0.65 offsets particles at different spots, and the orbit terms add a
            // fixed push each tick.
            this.field_70159_w += (Math.cos(time + this.field_70163_u * 0.65D) * this.wobbleStrength + this.orbitX);
            this.field_70179_y += (Math.sin(time + this.field_70165_t * 0.65D) * this.wobbleStrength + this.orbitZ);
        }

        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Drag is applied after func_70091_d, so a factor of 0.9 leaves 90% of the velocity for
        // the next tick.
        this.field_70159_w *= this.dragXZ;
        this.field_70181_x *= this.dragY;
        this.field_70179_y *= this.dragXZ;

        // The post-decrement tests the old value. With maxAge 2 the checks see 2, 1, then 0, so
        // func_70106_y runs on the third tick.
        if (this.field_70547_e-- <= 0) {
            this.func_70106_y();
        }
    }
}
