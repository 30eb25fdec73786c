package pelvaro.Mathioks.Final.PaperBomb;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Render for a paper bomb entity: a flat textured quad on the face it
 * is stuck to, tinted red as the fuse runs down.
 */
public class RenderPaperBomb extends Render {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("tm", "textures/entity/PaperBombEntity.png");

    // Half extents of the rendered quad, in blocks.
    private static final float HALF_W = 0.11f;
    /**
     * The quad is 0.22 by 0.44 blocks, about the size of one grid cell on a face.
     */
    private static final float HALF_H = 0.22f;

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z,
                              float yaw, float partialTicks)
    {
        PaperBombEntity bomb = (PaperBombEntity) entity;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        // Orient the quad to hug the face it's stuck to.
        switch (bomb.getFacing()) {
            // The quad is drawn in the XY plane facing +Z, so +Z needs no rotation and every other
            // side is turned onto its face.
            case 0: GL11.glRotatef(90f,  1, 0, 0); break;  // -Y
            case 1: GL11.glRotatef(-90f, 1, 0, 0); break;  // +Y
            case 2: GL11.glRotatef(180f, 0, 1, 0); break;  // -Z
            case 3: break;                                  // +Z
            case 4: GL11.glRotatef(-90f, 0, 1, 0); break;  // -X
            case 5: GL11.glRotatef(90f,  0, 1, 0); break;  // +X
        }

        GL11.glDisable(GL11.GL_LIGHTING);
        // Culling is off so the quad shows from both sides whatever the rotation's winding.
        GL11.glDisable(GL11.GL_CULL_FACE);
        func_110777_b(entity);

        // As the fuse runs down, tint the sprite towards red. Reads the
        // entity's actual fuse limit instead of assuming a 100-tick fuse.
        float redPulse = redTint(bomb, partialTicks);
        GL11.glColor4f(1.0f, redPulse, redPulse, 1.0f);

        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(-HALF_W,  HALF_H, 0, 0.0, 0.0);
        t.func_78374_a(-HALF_W, -HALF_H, 0, 0.0, 1.0);
        t.func_78374_a( HALF_W, -HALF_H, 0, 1.0, 1.0);
        t.func_78374_a( HALF_W,  HALF_H, 0, 1.0, 0.0);
        t.func_78381_a();

        // Colour, culling and lighting are reset so the tint and state changes do not leak into
        // later rendering.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    private float redTint(PaperBombEntity bomb, float partialTicks) {
        float fuse = bomb.getFuse() + partialTicks;
        float total = bomb.getFuseLimit();
        // Partial ticks smooth the tint between ticks; t is clamped to 0..1, e.g. fuse 50 of 100
        // gives 0.8 green and blue.
        float t = Math.max(0f, Math.min(1f, fuse / total));

        // Green/blue fall linearly over the fuse; the final 25% also
        // pulses like a near-detonating tag.
        float baseRed = 1.0f - 0.40f * t;
        // In the pulse the sine runs at 0.9 radians per tick, about one cycle every 7 ticks,
        // taking up to 0.15 more off green and blue.
        if (t > 0.75f) {
            float pulse = (float) Math.sin(fuse * 0.9);
            baseRed -= 0.15f * (0.5f + 0.5f * pulse);
        }
        // The floor of 0.45 keeps the sprite from going fully red; without the pulse the lowest
        // base is 0.6.
        return Math.max(0.45f, baseRed);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
