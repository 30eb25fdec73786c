// Stand-in for Minecraft's OpenGlHelper: the lightmap texture unit; setting its coordinates does nothing here.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL13;

public class OpenGlHelper {
    public static int field_77476_b = GL13.GL_TEXTURE1;

    public static void func_77475_a(int textureUnit, float x, float y) {}
}
