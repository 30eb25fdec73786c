package pelvaro.Mathioks.Gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the 8x8 icon of a kenjutsu ability from one icon sheet (a row of 8x8 cells, one per
 * ability id), each icon pixel drawn pixelScale screen pixels wide; a disabled icon is dimmed.
 */
@SideOnly(Side.CLIENT)
public class KenjutsuSkillIcons {
    private static final ResourceLocation ICONS = new ResourceLocation("tm:textures/gui/KenjutsuSkillIcons.png");
    private static final int ICON_PIXELS = 8;
    private static final int ICONS_PER_ROW = 16;

    public static void draw(int abilityId, int x, int y, int pixelScale, boolean enabled) {
        // The sheet is bound on each call, since other drawing may have bound another texture in
        // between.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ICONS);
        float shade = enabled ? 1.0F : 0.4F;
        GL11.glColor4f(shade, shade, shade, 1.0F);
        // The sheet is a 16 by 16 grid: id 17 is column 1, row 1, so u and v are both 1/16.
        double u = (abilityId % ICONS_PER_ROW) / (double) ICONS_PER_ROW;
        double v = (abilityId / ICONS_PER_ROW) / (double) ICONS_PER_ROW;
        double cell = 1.0D / ICONS_PER_ROW;
        // With pixelScale 2, an icon is drawn 16 screen pixels square.
        int size = ICON_PIXELS * pixelScale;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Corners go bottom-left, bottom-right, top-right, top-left, with v growing downward to
        // match the sheet.
        tessellator.func_78374_a(x, y + size, 0.0D, u, v + cell);
        tessellator.func_78374_a(x + size, y + size, 0.0D, u + cell, v + cell);
        tessellator.func_78374_a(x + size, y, 0.0D, u + cell, v);
        tessellator.func_78374_a(x, y, 0.0D, u, v);
        tessellator.func_78381_a();
        // The tint is reset so that later drawing is not dimmed.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
