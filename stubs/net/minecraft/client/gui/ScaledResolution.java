// Stand-in for Minecraft's ScaledResolution: the GUI size after the automatic scale factor.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final double scaledWidthD;
    private final double scaledHeightD;

    /** The scale grows while the screen still holds at least 320x240 scaled pixels. */
    public ScaledResolution(Minecraft mc, int width, int height) {
        // The scale is always automatic here, while the real class also honours the GUI scale
        // setting.
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        scaledWidthD = (double) width / scale;
        scaledHeightD = (double) height / scale;
        scaledWidth = (int) Math.ceil(scaledWidthD);
        scaledHeight = (int) Math.ceil(scaledHeightD);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }

    public double func_78327_c() { return scaledWidthD; }

    public double func_78324_d() { return scaledHeightD; }
}
