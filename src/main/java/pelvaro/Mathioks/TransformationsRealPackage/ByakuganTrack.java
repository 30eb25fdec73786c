package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Tracking particle: a small coloured square that drifts with its motion and fades out over its
 * life. Subclasses may queue themselves in queuedRenders instead of drawing in the particle pass;
 * renderQueued then draws them all at once with additive blending and empties the queue.
 */
@SideOnly(Side.CLIENT)
public class ByakuganTrack extends EntityFX {
    // Texture coordinates of the first cell of the 16 x 16 particle sheet.
    private static final double CELL = 0.0624375D;
    /**
     * One list for every instance and subclass. Entries leave it only through the clear in
     * renderQueued.
     */
    protected static final List<ByakuganTrack> queuedRenders = new ArrayList<ByakuganTrack>();

    protected final float red;
    protected final float green;
    protected final float blue;
    /**
     * Base alpha. The normal draw fades it with remaining life; a queued draw uses it unfaded.
     */
    protected float renderAlpha = 0.6F;
    // Render arguments kept for a queued draw: partial ticks and the five view rotation terms.
    protected float f, f1, f2, f3, f4, f5;
    private final int lifetime;

    public ByakuganTrack(World world, double x, double y, double z, double motionX, double motionY, double motionZ,
                         float red, float green, float blue) {
        super(world, x, y, z, motionX, motionY, motionZ);
        // Motion is set again after super, so the particle moves by exactly the given values and
        // not by the base class's.
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
        this.red = red;
        this.green = green;
        this.blue = blue;
        // Remaining life in ticks, counted down by each update. lifetime keeps the start value for
        // the fade.
        this.field_70547_e = 20;
        this.lifetime = 20;
        // Half-width of the square, so it is 0.3 blocks across.
        this.field_70544_f = 0.15F;
    }

    @Override
    public void func_70071_h_() {
        // The old position is saved before moving, so drawQuad can interpolate between ticks.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // field_70547_e counts down the remaining life, as in EightGatesAuraParticle.
        if (this.field_70547_e-- <= 0) {
            // The count is tested before it drops: starting from 20, this runs on the 21st update,
            // read as 0.
            this.func_70106_y();
        }
    }

    @Override
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Linear fade, clamped to 0..1. With 10 of 20 ticks left the alpha is 0.6 * 0.5 = 0.3, and
        // at -1 left it is 0.
        float alpha = this.renderAlpha * Math.max(0.0F, Math.min(1.0F, (float) this.field_70547_e / (float) this.lifetime));
        drawQuad(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ, alpha);
    }

    /**
     * Draws and empties the queue; called once per frame after the world is drawn.
     */
    public static void renderQueued() {
        // An empty queue skips all GL state changes.
        if (queuedRenders.isEmpty()) {
            return;
        }
        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glPushMatrix();
        // Untextured and unlit. Blending with SRC_ALPHA, ONE is additive, so overlapping squares
        // brighten. With depth writes off they do not hide one another.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glDepthMask(false);
        // Every queued square goes into one batch between start and draw.
        tessellator.func_78382_b();
        for (ByakuganTrack p : queuedRenders) {
            p.drawQuad(tessellator, p.f, p.f1, p.f2, p.f3, p.f4, p.f5, p.renderAlpha);
        }
        tessellator.func_78381_a();
        // Each change is undone, so rendering after this sees the usual depth and blend state.
        GL11.glDepthMask(true);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
        // Each queued particle is drawn in one frame only; to show again it must be queued again.
        queuedRenders.clear();
    }

    /**
     * A camera-facing square at the interpolated position, relative to the viewer.
     */
    protected void drawQuad(Tessellator t, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ, float alpha) {
        RenderManager rm = RenderManager.field_78727_a;
        // Interpolated between the last and current tick, minus the viewer position, giving
        // coordinates relative to the camera.
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - rm.field_78730_l;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - rm.field_78731_m;
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - rm.field_78728_n;
        float s = this.field_70544_f;
        t.func_78369_a(this.red, this.green, this.blue, alpha);
        // The corners come from the view rotation terms, so the square faces the camera. The UVs
        // cover one cell, though the queued draw has texturing off.
        t.func_78374_a(x - rotX * s - rotXY * s, y - rotZ * s, z - rotYZ * s - rotXZ * s, 0.0D, CELL);
        t.func_78374_a(x - rotX * s + rotXY * s, y + rotZ * s, z - rotYZ * s + rotXZ * s, CELL, CELL);
        t.func_78374_a(x + rotX * s + rotXY * s, y + rotZ * s, z + rotYZ * s + rotXZ * s, CELL, 0.0D);
        t.func_78374_a(x + rotX * s - rotXY * s, y - rotZ * s, z + rotYZ * s - rotXZ * s, 0.0D, 0.0D);
    }
}
