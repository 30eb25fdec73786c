/*
 * Defines a thin wooden tendril whose shape follows its six neighbours: connectionMask sets one
 * bit per adjacent tendril, god-tree wood or cocoon block, and the bounds, the collision boxes and
 * the paired renderer all read that same mask. With no neighbours the tendril falls back to a
 * full-length post along the axis stored in its metadata, which metaForAxis derives from a
 * direction. Because one block instance serves every position, each bounds query recomputes the
 * bounds for its own coordinates before reading them. Breaking it drops nothing.
 */
package pelvaro.Mathioks.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class JutsuGodTreeTendril extends Block {

    /**
     * Metadata values for the axis an unconnected tendril spans; applyBoundsForMeta and the
     * renderer treat any other value as META_Y.
     */
    public static final int META_Y = 0;
    public static final int META_X = 1;
    public static final int META_Z = 2;

    /**
     * Render type returned by func_149645_b; it stays -1 until something outside this class
     * assigns it.
     */
    public static int renderId = -1;

    /**
     * The core spans 0.3125 to 0.6875 on each axis, a centred cross-section 0.375 of a block wide,
     * shared by bounds, collision and rendering.
     */
    public static final float CORE_MIN = 0.3125f;
    public static final float CORE_MAX = 0.6875f;

    public JutsuGodTreeTendril() {
        super(Material.field_151575_d);
        func_149663_c("JutsuGodTreeTendril");
        func_149672_a(field_149766_f);
        func_149658_d("tm:god_tree_wood");
        func_149711_c(8.0F);
        func_149752_b(30.0F);
        setHarvestLevel("axe", 2);
        func_149675_a(false);

        // default bounds to center post
        func_149676_a(CORE_MIN, CORE_MIN, CORE_MIN, CORE_MAX, CORE_MAX, CORE_MAX);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        field_149761_L = iconRegister.func_94245_a("tm:god_tree_wood");
    }

    /**
     * Not a full opaque cube, so the faces of neighbouring blocks around the thin post are still
     * drawn.
     */
    public boolean func_149662_c() {
        return false;
    }

    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return renderId;
    }

    // --- connectivity logic ---------------------------------------------

    public static boolean canConnectTo(IBlockAccess world, int x, int y, int z) {
        // Only these three exact block instances count; anything else, air included, leaves the
        // bit clear.
        Block b = world.func_147439_a(x, y, z);
        return b == ModBlocks.jutsuGodTreeTendril
            || b == ModBlocks.jutsuGodTreeWood
            || b == ModBlocks.jutsuGodTreeCocoon;
    }

    /**
     * Bit layout: 0 below (y-1), 1 above (y+1), 2 z-1, 3 z+1, 4 x-1, 5 x+1. A tendril with wood
     * below and a tendril at x+1 gives 1 | 32 = 33.
     */
    public static int connectionMask(IBlockAccess world, int x, int y, int z) {
        int m = 0;
        if (canConnectTo(world, x,     y - 1, z    )) m |= 1 << 0;
        if (canConnectTo(world, x,     y + 1, z    )) m |= 1 << 1;
        if (canConnectTo(world, x,     y,     z - 1)) m |= 1 << 2;
        if (canConnectTo(world, x,     y,     z + 1)) m |= 1 << 3;
        if (canConnectTo(world, x - 1, y,     z    )) m |= 1 << 4;
        if (canConnectTo(world, x + 1, y,     z    )) m |= 1 << 5;
        return m;
    }

    /**
     * bit is 0 to 5 as laid out in connectionMask; mask 33 answers true for bits 0 and 5 only.
     */
    public static boolean hasConn(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    // --- collision / selection bounds -----------------------------------

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // Recomputed on every call because the block's bounds are shared by all positions, so
        // bounds left by another tendril must not carry over.
        int mask = connectionMask(world, x, y, z);

        // No neighbours at all, so the shape comes from metadata instead.
        if (mask == 0) {
            // isolated: axis-aligned segment from meta
            applyBoundsForMeta(world.func_72805_g(x, y, z));
            return;
        }

        // Starts from the core and pushes only connected faces out to the cell edge; mask 33 sets
        // minY to 0 and maxX to 1, giving one box (0.3125, 0, 0.3125) to (1, 0.6875, 0.6875) that
        // also fills the corner between the two arms.
        float floatMin = CORE_MIN, floatMin_y = CORE_MIN, floatMin_z = CORE_MIN;
                                float floatMax = CORE_MAX, floatMax_y = CORE_MAX, floatMax_z = CORE_MAX;

        if (hasConn(mask, 0)) floatMin_y = 0f;
        if (hasConn(mask, 1)) floatMax_y = 1f;
        if (hasConn(mask, 2)) floatMin_z = 0f;
        if (hasConn(mask, 3)) floatMax_z = 1f;
        if (hasConn(mask, 4)) floatMin = 0f;
        if (hasConn(mask, 5)) floatMax = 1f;

        func_149676_a(floatMin, floatMin_y, floatMin_z, floatMax, floatMax_y, floatMax_z);
    }

    /**
     * Spans the full cell along one axis and the core on the other two; e.g. META_X gives x 0 to
     * 1, y and z 0.3125 to 0.6875.
     */
    private void applyBoundsForMeta(int meta) {
        switch (meta) {
            case META_X:
                func_149676_a(0f, CORE_MIN, CORE_MIN, 1f, CORE_MAX, CORE_MAX);
                break;
            case META_Z:
                func_149676_a(CORE_MIN, CORE_MIN, 0f, CORE_MAX, CORE_MAX, 1f);
                break;
            case META_Y:
            default:
                func_149676_a(CORE_MIN, 0f, CORE_MIN, CORE_MAX, 1f, CORE_MAX);
        }
    }

    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        // Unlike the single selection box, collision adds the core plus one separate arm per
        // connected side, so the corners between arms stay open.
        int conn = connectionMask(world, x, y, z);

        if (conn == 0) {
            applyBoundsForMeta(world.func_72805_g(x, y, z));
            // The base method reads the bounds just set from metadata, which is why they are
            // applied first.
            super.func_149743_a(world, x, y, z, mask, list, entity);
            return;
        }

        // center core
        addPartIfIntersects(x, y, z, mask, list, CORE_MIN, CORE_MIN, CORE_MIN, CORE_MAX, CORE_MAX, CORE_MAX);

        // per-direction arms
        if (hasConn(conn, 0)) addPartIfIntersects(x, y, z, mask, list, CORE_MIN, 0f,     CORE_MIN, CORE_MAX, CORE_MIN, CORE_MAX); // down
        if (hasConn(conn, 1)) addPartIfIntersects(x, y, z, mask, list, CORE_MIN, CORE_MAX, CORE_MIN, CORE_MAX, 1f,     CORE_MAX); // up
        if (hasConn(conn, 2)) addPartIfIntersects(x, y, z, mask, list, CORE_MIN, CORE_MIN, 0f,     CORE_MAX, CORE_MAX, CORE_MIN); // north
        if (hasConn(conn, 3)) addPartIfIntersects(x, y, z, mask, list, CORE_MIN, CORE_MIN, CORE_MAX, CORE_MAX, CORE_MAX, 1f);     // south
        if (hasConn(conn, 4)) addPartIfIntersects(x, y, z, mask, list, 0f,     CORE_MIN, CORE_MIN, CORE_MIN, CORE_MAX, CORE_MAX); // west
        if (hasConn(conn, 5)) addPartIfIntersects(x, y, z, mask, list, CORE_MAX, CORE_MIN, CORE_MIN, 1f,     CORE_MAX, CORE_MAX); // east
    }

    /**
     * Offsets the local part by the block position into world coordinates; a null mask adds every
     * part unfiltered.
     */
    private static void addPartIfIntersects(int x, int y, int z, AxisAlignedBB mask, List list,
                                            float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        AxisAlignedBB part = AxisAlignedBB.func_72330_a(
                x + minX, y + minY, z + minZ,
                x + maxX, y + maxY, z + maxZ
        );
        if (mask == null || mask.func_72326_a(part)) {
            list.add(part);
        }
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Bounds are refreshed for this position before the base method builds its box from them.
        func_149719_a(world, x, y, z);
        return super.func_149668_a(world, x, y, z);
    }

    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        func_149719_a(world, x, y, z);
        return super.func_149633_g(world, x, y, z);
    }

    // --- drops ---------------------------------------------------------

    public int func_149745_a(Random random) {
        // Together with the null item and the empty drop method below, breaking a tendril yields
        // nothing.
        return 0;
    }

    public Item func_149650_a(int metadata, Random random, int fortune) {
        return null;
    }

    public void func_149690_a(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        // no drops
    }

    // --- utility -------------------------------------------------------

    public static int metaForAxis(int dx, int dy, int dz) {
        // Checks x before z, so (1, 0, 1) gives META_X, and all-zero or y-only input gives META_Y.
        if (dx != 0) return META_X;
        if (dz != 0) return META_Z;
        return META_Y;
    }
}
