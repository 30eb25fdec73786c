// Stand-in for Minecraft's Tessellator: counts the vertices of a shape and draws nothing.
package net.minecraft.client.renderer;

/**
 * Nothing is drawn here, and the mode, colour and normal are ignored; only vertices are counted.
 */
public class Tessellator {
    public static Tessellator field_78398_a = new Tessellator();
    private int vertexCount;

    public void func_78371_b(int mode) {
        vertexCount = 0;
    }

    public void func_78382_b() {
        func_78371_b(7);
    }

    public void func_78377_a(double x, double y, double z) {
        vertexCount++;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        func_78377_a(x, y, z);
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {}

    public void func_78386_a(float red, float green, float blue) {}

    public void func_78375_b(float x, float y, float z) {}

    public int func_78381_a() {
        int drawn = vertexCount;
        vertexCount = 0;
        return drawn;
    }
}
