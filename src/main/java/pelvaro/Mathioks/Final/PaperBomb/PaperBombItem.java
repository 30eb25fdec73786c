package pelvaro.Mathioks.Final.PaperBomb;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Paper bomb right-click placer.
 *
 * Right-clicking a block face spawns a stuck PaperBombEntity tagged
 * with the clicked face. Up to SLOTS_PER_FACE bombs can stack on the
 * same face, laid out in a 4x2 grid covering the face.
 */
public class PaperBombItem extends Item
{
    /**
     * Lifting bombs off the face stops the quad from z-fighting with the block surface.
     */
    private static final float OFFSET = 0.04f;
    /** Slots per face. 4 columns x 2 rows = 8 bomb landings. */
    public  static final int   SLOTS_PER_FACE = 8;

    /** Column / row count for the grid. */
    public static final int   COLS = 4;
    public static final int   ROWS = 2;

    /** Horizontal / vertical extent of a single slot cell in face-local
     *  (u,v) units, where u,v range 0..1 across the placed face. */
    private static final double CELL_W = 1.0 / COLS;
    private static final double CELL_H = 1.0 / ROWS;

    /** Squared centre-to-centre distance (0.15 blocks) below which a
     *  slot is considered occupied. */
    private static final double OCCUPIED_DIST_SQ = 0.0225;

    public PaperBombItem() {
        this.func_77625_d(64);
    }

    /** Tooltip: placement hint, fuse time and blast radius. */
    @Override
    @cpw.mods.fml.relauncher.SideOnly(cpw.mods.fml.relauncher.Side.CLIENT)
    public void func_77624_a(net.minecraft.item.ItemStack stack,
                              net.minecraft.entity.player.EntityPlayer player,
                              java.util.List list, boolean advanced) {
        list.add(net.minecraft.util.EnumChatFormatting.GRAY + "Sticks to any block.");
        list.add(
            net.minecraft.util.EnumChatFormatting.RED   + "5s fuse"
            + net.minecraft.util.EnumChatFormatting.DARK_GRAY + "  \u00b7  "
            + net.minecraft.util.EnumChatFormatting.GOLD + 10          + " block radius");
    }

    /** Places a bomb in the first free slot on the clicked face. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player,
                                 World world, int x, int y, int z, int side,
                                 float hitX, float hitY, float hitZ)
    {
        // The client reports success without spawning anything; the server places the bomb and
        // consumes the item.
        if (world.field_72995_K) return true;

        int slot = findFreeSlot(world, x, y, z, side);
        // Returning false on a full face leaves the stack untouched.
        if (slot < 0) return false;

        double[] pos = slotPosition(x, y, z, side, slot);
        PaperBombEntity bomb =
            new PaperBombEntity(world, player, pos[0], pos[1], pos[2], side);
        world.func_72838_d(bomb);

        // Creative players keep their stack.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.field_77994_a--;
        }
        return true;
    }

    /** World position for (slot) given a clicked (bx, by, bz, side). The
     *  bomb center sits at the slot's 2D (u,v) coords on the face, lifted
     *  OFFSET along the face normal. */
    public static double[] slotPosition(int bx, int by, int bz, int side, int slot) {
        int col = slot % COLS;
        int row = slot / COLS;
        // 2D face-local coordinate of this slot's center (0..1).
        double u = (col + 0.5) * CELL_W;
        double v = (row + 0.5) * CELL_H;
        double ex, ey, ez;
        switch (side) {
            case 0: // -Y
                ex = bx + u;
                ey = by - OFFSET;
                ez = bz + v;
                break;
            case 1: // +Y
                ex = bx + u;
                // These faces add the literal 0.04f instead of OFFSET; the float widens to about
                // 0.0400000006, which still falls well within the occupied distance of the slot
                // centre.
                ey = by + 1.0 + 0.04f;
                ez = bz + v;
                break;
            case 2: // -Z
                ex = bx + u;
                ey = by + v;
                ez = bz - 0.04f;
                break;
            case 3: // +Z
                ex = bx + u;
                ey = by + v;
                ez = bz + 1.0 + 0.04f;
                break;
            case 4: // -X
                ex = bx - OFFSET;
                ey = by + v;
                ez = bz + u;
                break;
            case 5: // +X
                ex = bx + 1.0 + 0.04f;
                ey = by + v;
                ez = bz + u;
                break;
            default:
                ex = bx + 0.5; ey = by + 0.5; ez = bz + 0.5;
        }
        return new double[]{ ex, ey, ez };
    }

    /** Return the lowest free slot id (0..SLOTS_PER_FACE-1) on the given
     *  face, or -1 if all slots are taken. A slot is occupied when a
     *  PaperBombEntity with the same facing near the clicked block is
     *  pinned within sqrt(OCCUPIED_DIST_SQ) of its center. */
    private int findFreeSlot(World w, int bx, int by, int bz, int side) {
        // The box reaches half a block past the clicked block on every side, so it takes in bombs
        // stuck just outside any of its faces.
        AxisAlignedBB scan = AxisAlignedBB.func_72330_a(
            bx - 0.5, by - 0.5, bz - 0.5,
            bx + 1.5, by + 1.5, bz + 1.5);
        List<PaperBombEntity> bombs =
            w.func_72872_a(PaperBombEntity.class, scan);
        boolean[] occupied = new boolean[SLOTS_PER_FACE];
        for (PaperBombEntity b : bombs) {
            // Only facing is compared, so a bomb on the same side of a neighbouring block could
            // match a slot only if within 0.15 of it, which the 0.25 grid spacing never allows.
            if (b.getFacing() != side) continue;
            // Mark the first still-free slot this bomb sits on.
            for (int s = 0; s < SLOTS_PER_FACE; s++) {
                if (occupied[s]) continue;
                double[] pos = slotPosition(bx, by, bz, side, s);
                double dx = b.getPinX() - pos[0];
                double dy = b.getPinY() - pos[1];
                double dz = b.getPinZ() - pos[2];
                if (dx * dx + dy * dy + dz * dz < OCCUPIED_DIST_SQ) {
                    occupied[s] = true;
                    break;
                }
            }
        }
        // The lowest free id wins, so gaps left by detonated bombs are refilled first.
        for (int s = 0; s < SLOTS_PER_FACE; s++) {
            if (!occupied[s]) return s;
        }
        return -1;
    }
}
