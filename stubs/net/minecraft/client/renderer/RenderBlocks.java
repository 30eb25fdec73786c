// Stand-in for Minecraft's RenderBlocks: draws block faces (nothing here).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

/**
 * Nothing is drawn here, and the standard-block call always returns false.
 */
public class RenderBlocks {
    public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {}

    public boolean func_147784_q(Block block, int x, int y, int z) {
        return false;
    }

    public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {}

    public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {}

    public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {}

    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {}

    public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {}

    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {}
}
