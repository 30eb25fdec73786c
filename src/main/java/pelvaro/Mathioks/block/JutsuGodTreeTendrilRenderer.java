/*
 * Draws the tendril block in the world and in inventories from the same connection mask and core
 * constants the block uses for its bounds. In the world it draws either one metadata-chosen post
 * for an isolated tendril, or the core plus one box per connected side, each drawn by setting the
 * renderer's bounds and rendering a standard block. The inventory model is a single vertical post
 * built face by face with explicit normals. Every world path ends with the renderer bounds set
 * back to the core box.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class JutsuGodTreeTendrilRenderer implements ISimpleBlockRenderingHandler {

    /**
     * Id passed in at construction and reported through getRenderId; the block's own renderId
     * field has to carry the same value for this handler to be chosen.
     */
    private final int renderId;

    public JutsuGodTreeTendrilRenderer(int renderId) {
        this.renderId = renderId;
    }

    public int getRenderId() {
        return renderId;
    }

    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        // The inventory model is always the vertical post, whatever metadata is passed.
        Tessellator tess = Tessellator.field_78398_a;

        float min = JutsuGodTreeTendril.CORE_MIN;
        float max = JutsuGodTreeTendril.CORE_MAX;

        renderer.func_147782_a(min, 0, min, max, 1, max);

        // Shifts the unit cube so its centre sits at the origin while drawing; the matching
        // translate at the end undoes it.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        // Each face gets its normal set before it is drawn, sides 0 to 5 in order down, up, z-1,
        // z+1, x-1, x+1, with the block's icon for that side and metadata.
        tess.func_78382_b();
        tess.func_78375_b(0, -1,  0);
        renderer.func_147768_a(block, 0, 0, 0, block.func_149691_a(0, metadata));
        tess.func_78375_b(0,  1,  0);
        renderer.func_147806_b(block, 0, 0, 0, block.func_149691_a(1, metadata));
        tess.func_78375_b(0,  0, -1);
        renderer.func_147761_c(block, 0, 0, 0, block.func_149691_a(2, metadata));
        tess.func_78375_b(0,  0,  1);
        renderer.func_147734_d(block, 0, 0, 0, block.func_149691_a(3, metadata));
        tess.func_78375_b(-1, 0,  0);
        renderer.func_147798_e(block, 0, 0, 0, block.func_149691_a(4, metadata));
        tess.func_78375_b( 1, 0,  0);
        renderer.func_147764_f(block, 0, 0, 0, block.func_149691_a(5, metadata));
        tess.func_78381_a();

        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
    }

    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // Uses the block's own mask so the drawn arms match the collision arms bit for bit.
        int mask = JutsuGodTreeTendril.connectionMask(world, x, y, z);
        float min = JutsuGodTreeTendril.CORE_MIN;
        float max = JutsuGodTreeTendril.CORE_MAX;

        // Isolated tendril: same axis choice as applyBoundsForMeta, with unknown metadata drawn as
        // the vertical post.
        if (mask == 0) {
            int meta = world.func_72805_g(x, y, z);
            float minX, minY, minZ, maxX, maxY, maxZ;

            switch (meta) {
                case JutsuGodTreeTendril.META_X:
                    minX = 0f;   minY = min; minZ = min; maxX = 1f;  maxY = max; maxZ = max;
                    renderer.func_147782_a(minX, minY, minZ, maxX, maxY, maxZ);
                    renderer.func_147784_q(block, x, y, z);
                    // Bounds go back to the core so the next block drawn with this renderer does
                    // not inherit the stretched post.
                    renderer.func_147782_a(min, min, min, max, max, max);
                    return true;
                case JutsuGodTreeTendril.META_Z:
                    minX = min;  minY = min; minZ = 0f;  maxX = max; maxY = max; maxZ = 1f;
                    renderer.func_147782_a(minX, minY, minZ, maxX, maxY, maxZ);
                    renderer.func_147784_q(block, x, y, z);
                    renderer.func_147782_a(min, min, min, max, max, max);
                    return true;
                case JutsuGodTreeTendril.META_Y:
                default:
                    minX = min;  minY = 0f;  minZ = min; maxX = max; maxY = 1f;  maxZ = max;
                    renderer.func_147782_a(minX, minY, minZ, maxX, maxY, maxZ);
                    renderer.func_147784_q(block, x, y, z);
                    renderer.func_147782_a(min, min, min, max, max, max);
                    return true;
            }
        }

        // core
        renderer.func_147782_a(min, min, min, max, max, max);
        renderer.func_147784_q(block, x, y, z);

        // One extra box per set bit, each from the core face to the cell edge; mask 33 draws the
        // core, a lower arm from y 0 to 0.3125 and an arm from x 0.6875 to 1.
        if (JutsuGodTreeTendril.hasConn(mask, 0)) { renderer.func_147782_a(min, 0f,  min, max, min, max); renderer.func_147784_q(block, x, y, z); }
        if (JutsuGodTreeTendril.hasConn(mask, 1)) { renderer.func_147782_a(min, max, min, max, 1f,  max); renderer.func_147784_q(block, x, y, z); }
        if (JutsuGodTreeTendril.hasConn(mask, 2)) { renderer.func_147782_a(min, min, 0f,  max, max, min); renderer.func_147784_q(block, x, y, z); }
        if (JutsuGodTreeTendril.hasConn(mask, 3)) { renderer.func_147782_a(min, min, max, max, max, 1f);  renderer.func_147784_q(block, x, y, z); }
        if (JutsuGodTreeTendril.hasConn(mask, 4)) { renderer.func_147782_a(0f,  min, min, min, max, max); renderer.func_147784_q(block, x, y, z); }
        if (JutsuGodTreeTendril.hasConn(mask, 5)) { renderer.func_147782_a(max, min, min, 1f,  max, max); renderer.func_147784_q(block, x, y, z); }

        // Leaves the renderer at the core bounds rather than at whichever arm was drawn last.
        renderer.func_147782_a(min, min, min, max, max, max);
        return true;
    }
}
