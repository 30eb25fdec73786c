// Stand-in for Minecraft's ItemRenderer: draws the held item in first person (nothing here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class ItemRenderer {
    public ItemRenderer(Minecraft mc) {}

    public void func_78440_a(float partialTicks) {}

    public void func_78447_b(float partialTicks) {}
}
