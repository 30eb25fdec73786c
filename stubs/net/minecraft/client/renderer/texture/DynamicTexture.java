// Stand-in for Minecraft's DynamicTexture: a texture whose ARGB pixels are kept in memory.
package net.minecraft.client.renderer.texture;

public class DynamicTexture implements ITextureObject {
    private final int[] dynamicTextureData;

    public DynamicTexture(int width, int height) {
        dynamicTextureData = new int[width * height];
    }

    public int[] func_110565_c() {
        return dynamicTextureData;
    }

    public void func_110564_a() {}
}
