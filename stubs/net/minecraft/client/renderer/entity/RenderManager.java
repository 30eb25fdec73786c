// Stand-in for Minecraft's RenderManager: the viewer position entity renderers draw relative to.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public static double field_78725_b;
    public static double field_78726_c;
    public static double field_78723_d;
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
}
