// Stand-in for Minecraft's RenderManager: the viewer position entity renderers draw relative to.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
}
