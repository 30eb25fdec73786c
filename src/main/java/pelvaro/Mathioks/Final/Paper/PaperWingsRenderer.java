/*
 * Draws the wing visuals after a player's special render layers whenever any inventory stack of
 * PaperWings has Active set. Two wing models share one flap angle, and twelve loose sheets hover
 * near each wingtip. Time is field_70173_aa plus the partial tick, so motion stays smooth between
 * ticks.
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
public class PaperWingsRenderer {

    private static final int FLOATING_SHEETS_PER_WING = 12;

    /**
     * These are in the 1/16-scaled space of renderFloatingSheets, and TIP_X is mirrored by side,
     * so the anchors sit 36/16 = 2.25 units either side.
     */
    private static final float TIP_X       =  36.0f;
    private static final float TIP_Y       =  -3.0f;
    private static final float TIP_Z       = -15.0f;

    private static final float SHEET_SCALE = 0.9f;

    private final ModelPaperWingLeft left = new ModelPaperWingLeft();
    private final ModelPaperWingRight right = new ModelPaperWingRight();

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Specials.Post evt) {
        EntityPlayer p = evt.entityPlayer;
        if (!hasActivePaperWings(p)) return;

        float pt = evt.partialRenderTick;
        // The angle grows 0.18 per tick; at 100 ticks with a partial tick of 0.5 it is 18.09. Both
        // models get the same value, so the wings stay in step.
        float angle = (p.field_70173_aa + pt) * 0.18f;

        float t = p.field_70173_aa + pt;

        GL11.glPushMatrix();

        left.renderWing(p, angle);
        right.renderWing(p, angle);

        renderFloatingSheets(t,  1);
        renderFloatingSheets(t, -1);

        GL11.glPopMatrix();
    }

    private void renderFloatingSheets(float t, int side) {
        Tessellator tes = Tessellator.field_78398_a;

        GL11.glPushMatrix();

        GL11.glScalef(0.0625f, 0.0625f, 0.0625f);

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        for (int i = 0; i < FLOATING_SHEETS_PER_WING; i++) {

            // Seeds step 2.71 per sheet, and the side -1 set is shifted by 17.3 so it does not
            // mirror the side 1 set.
            float seed = (float)(i) * 2.71f + (side > 0 ? 0.0f : 17.3f);

            // Drift around the anchor reaches ±6.5 in x and z and ±5 in y, with different rates
            // per axis so the axes move out of step.
            float oscX = (float) Math.sin(t * 0.08f + seed) * 6.5f;
            float oscY = (float) Math.cos(t * 0.06f + seed * 1.3f) * 5.0f;
            float oscZ = (float) Math.sin(t * 0.05f + seed * 0.83f) * 6.5f;

            // baseSize runs from 1.1 to 2.0, so after SHEET_SCALE a sheet is 0.99 to 1.8 across.
            float baseSize  = 1.1f + (float) Math.abs(Math.sin(seed * 1.7f)) * 0.9f;
            float size      = baseSize * SHEET_SCALE;
            float half      = size * 0.5f;

            GL11.glPushMatrix();

            GL11.glTranslatef(
                side * TIP_X + oscX,
                TIP_Y       + oscY,
                TIP_Z       + oscZ
            );

            GL11.glRotatef(t * 2.0f + seed * 51f, 0f, 1f, 0f);
            GL11.glRotatef(t * 1.5f + seed * 33f, 1f, 0f, 0f);
            GL11.glRotatef(t * 1.2f + seed * 22f, 0f, 0f, 1f);

            GL11.glColor3f(0.98f, 0.97f, 0.94f);
            tes.func_78382_b();
            tes.func_78377_a(-half, 0,  -half);
            tes.func_78377_a(-half, 0,   half);
            tes.func_78377_a( half, 0,   half);
            tes.func_78377_a( half, 0,  -half);
            tes.func_78381_a();

            GL11.glColor3f(0f, 0f, 0f);
            GL11.glLineWidth(1f);
            tes.func_78371_b(GL11.GL_LINE_LOOP);
            // The outline is raised 0.005 above the fill so the two are not coplanar.
            tes.func_78377_a(-half, 0.005f, -half);
            tes.func_78377_a(-half, 0.005f,  half);
            tes.func_78377_a( half, 0.005f,  half);
            tes.func_78377_a( half, 0.005f, -half);
            tes.func_78381_a();

            GL11.glPopMatrix();
        }

        // Restore state
        GL11.glColor3f(1f, 1f, 1f);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        GL11.glPopMatrix();
    }

    private boolean hasActivePaperWings(EntityPlayer p) {
        // Returns at the first matching stack, and tagless stacks count as inactive. The scan runs
        // for each player render.
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = p.field_71071_by.func_70301_a(i);
            if (s == null) continue;
            if (!(s.func_77973_b() instanceof PaperWings)) continue;

            NBTTagCompound tag = s.func_77978_p();
            if (tag != null && tag.func_74767_n(PaperWings.NBT_ACTIVE)) return true;
        }
        return false;
    }
}
