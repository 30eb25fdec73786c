/*
 * A client-only event handler that draws a swirling cloud of paper sheets around any player whose
 * inventory holds a stack with a positive dance counter. On each player render it takes the
 * highest counter across all DanceOfTheShikigami stacks and turns it into a fade alpha. It then
 * draws SHEET_COUNT outlined quads, each placed and tumbled from the player's tick age plus the
 * partial tick. Because motion is computed from time every frame, the sheets keep no state between
 * frames.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class DanceShikigamiRenderer {

    /**
     * This is the number of sheets drawn for each player every frame. Each sheet takes two
     * tessellator batches, one for the fill and one for the outline.
     */
    private static final int   SHEET_COUNT    = 72;
    /**
     * These are half-extents: each quad spans twice these values along x and z.
     */
    private static final float SHEET_W        = 0.16f;
    private static final float SHEET_H        = 0.22f;

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Specials.Post evt) {
        EntityPlayer player = evt.entityPlayer;

        int active = activeDanceCounter(player);
        if (active <= 0) return;

        float partialTicks = evt.partialRenderTick;
        // Adding the partial tick gives continuous time, so the motion does not step 20 times a
        // second.
        float time = player.field_70173_aa + partialTicks;

        // Fade in over the first 10 ticks and out over the last 20.
        float alpha = 1.0f;
        // These thresholds assume a 100-tick duration. The fade-out starts at 20, the same tick
        // the item sends "Reforming!".
        if (active > 90) {
            alpha = (100 - active) / 10.0f;  // 100→0.0, 95→0.5, 90→1.0
        } else if (active < 20) {
            alpha = active / 20.0f;  // 19→0.95, 1→0.05, 0→0.0
        }
        // The clamp keeps alpha within 0 to 1 if the counter ever goes above 100.
        alpha = Math.max(0.0f, Math.min(1.0f, alpha));

        GL11.glPushMatrix();

        // Texturing is turned off so sheets draw as flat colour, culling is off so both faces
        // show, and blending is on so alpha fades apply.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tess = Tessellator.field_78398_a;

        for (int i = 0; i < SHEET_COUNT; i++) {
            // Stepping each sheet by the golden ratio in radians spreads the 72 sheets around the
            // circle instead of bunching them.
            float swirlAngle = (float)(time * 0.06f + i * 1.6180339887);

            // The radius ranges from about 0.15 to 0.89: a base of 0.4, plus a sine of ±0.25, plus
            // up to 0.24 added by i mod 5.
            float r = 0.4f + (float) Math.sin(time * 0.04f + i) * 0.25f + (i % 5) * 0.06f;

            float dx = (float)(Math.cos(swirlAngle) * r);
            float dz = (float)(Math.sin(swirlAngle) * r);
            // Height bobs by ±0.6 and is staggered into nine bands from -0.72 to +0.72 by i mod 9.
            // The translate below raises the whole cloud by 0.9.
            float dy = (float)(Math.sin(time * 0.07f + i * 0.7f) * 0.6f + (i % 9 - 4) * 0.18f);

            GL11.glPushMatrix();
            GL11.glTranslatef(dx, dy + 0.9f, dz);

            // Taking modulo 360 keeps the angles bounded as time grows. Each sheet tumbles with
            // its own phase offset.
            float tumbleY = (time * 4f + i * 23f) % 360f;
            float tumbleX = (time * 3f + i * 17f) % 360f;
            GL11.glRotatef(tumbleY, 0, 1, 0);
            GL11.glRotatef(tumbleX, 1, 0, 0);

            // Each sheet gets an off-white fill, then a grey outline drawn at 85% of the fill
            // alpha.
            GL11.glColor4f(0.97f, 0.95f, 0.88f, alpha);
            tess.func_78382_b();
            tess.func_78377_a(-SHEET_W, 0,  -SHEET_H);
            tess.func_78377_a(-SHEET_W, 0,   SHEET_H);
            tess.func_78377_a( SHEET_W, 0,   SHEET_H);
            tess.func_78377_a( SHEET_W, 0,  -SHEET_H);
            tess.func_78381_a();

            GL11.glColor4f(0.3f, 0.3f, 0.3f, alpha * 0.85f);
            tess.func_78371_b(GL11.GL_LINE_LOOP);
            // The outline sits 0.001 above the fill so the two surfaces do not fight for depth.
            tess.func_78377_a(-SHEET_W, 0.001f, -SHEET_H);
            tess.func_78377_a(-SHEET_W, 0.001f,  SHEET_H);
            tess.func_78377_a( SHEET_W, 0.001f,  SHEET_H);
            tess.func_78377_a( SHEET_W, 0.001f, -SHEET_H);
            tess.func_78381_a();

            GL11.glPopMatrix();
        }

        // Colour and states are restored so later rendering is not tinted, culled wrongly or left
        // untextured.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        GL11.glPopMatrix();
    }

    /**
     * Scans every inventory slot and returns the largest counter found on a DanceOfTheShikigami
     * stack. It returns 0 when no such stack has a tag or a positive value.
     */
    private int activeDanceCounter(EntityPlayer player) {
        int best = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack == null) continue;
            if (!(stack.func_77973_b() instanceof DanceOfTheShikigami)) continue;
            NBTTagCompound tag = stack.func_77978_p();
            if (tag == null) continue;
            int v = tag.func_74762_e(DanceOfTheShikigami.NBT_COUNTER);
            if (v > best) best = v;
        }
        return best;
    }
}
