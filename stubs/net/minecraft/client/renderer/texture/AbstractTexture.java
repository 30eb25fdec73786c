// Stand-in for Minecraft's AbstractTexture: a texture with a GL id (none is made on the console).
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
    public void func_147631_c() {}
}
