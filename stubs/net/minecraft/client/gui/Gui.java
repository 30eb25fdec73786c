// Stand-in for Minecraft's Gui: the drawing helpers of screens and overlays, which draw nothing here.
package net.minecraft.client.gui;

public class Gui {
    public float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {}

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {}

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {}

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
}
