// Stand-in for Minecraft's SimpleTexture: a texture loaded from one resource (none is loaded on the console).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture implements ITextureObject {
    public SimpleTexture(ResourceLocation textureLocation) {}

    public void func_147631_c() {}
}
