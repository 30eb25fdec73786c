// Stand-in for Minecraft's EffectRenderer: takes the particles added to it (none are drawn or kept).
package net.minecraft.client.particle;

public class EffectRenderer {
    public void func_78873_a(EntityFX particle) {}
}
