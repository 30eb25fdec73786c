// Stand-in for Minecraft's EntityFX: a client particle with a position, motion, size and life span; it draws nothing.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public float field_70544_f = 1.0F;
    public int field_70547_e = 20;

    public EntityFX(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
    }

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        // Motion is set exactly as given here, while the real particle adds randomness.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }

    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {}
}
