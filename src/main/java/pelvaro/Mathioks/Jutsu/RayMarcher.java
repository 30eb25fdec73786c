package pelvaro.Mathioks.Jutsu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Walks the block grid along the segment from start to start + dir, visiting every block the
 * segment passes through in order. The length of dir is the length of the walk.
 */
public class RayMarcher {

    /**
     * The block positions the segment passes through, in order, as their lowest corners.
     */
    public static List<Vec3> rayMarchBlocks(Vec3 start, Vec3 dir) {
        // The march yields whole-number coordinates, so each Vec3 is a block's lowest corner.
        List<Vec3> blocks = new ArrayList<Vec3>();
        for (double[] cell : march(start, dir)) {
            blocks.add(Vec3.func_72443_a(cell[0], cell[1], cell[2]));
        }
        return blocks;
    }

    /**
     * The first block along the segment that is not air, with the face the segment entered
     * through and the point where it entered; null when every block is air.
     */
    public static MovingObjectPosition rayMarchBlocks(Vec3 start, Vec3 dir, World world) {
        // Blocks are tested in march order, so the first non-air block is the nearest one along
        // the segment. If the start block is solid, it is returned with t 0 and the hit at start.
        for (double[] cell : march(start, dir)) {
            // The cell values are whole numbers from floor and integer steps, so these casts lose
            // nothing.
            int x = (int) cell[0];
            int y = (int) cell[1];
            int z = (int) cell[2];
            Block block = world.func_147439_a(x, y, z);
            // A null block is treated as air.
            if (block != null && block != Blocks.field_150350_a) {
                // Example: start x 0.5, dir x 4, solid block at x 2. Then t = (2 - 0.5) / 4 =
                // 0.375 and the hit x is 2.0, on the entered face.
                double t = cell[4];
                Vec3 hit = Vec3.func_72443_a(start.field_72450_a + dir.field_72450_a * t,
                        start.field_72448_b + dir.field_72448_b * t,
                        start.field_72449_c + dir.field_72449_c * t);
                return new MovingObjectPosition(x, y, z, (int) cell[3], hit);
            }
        }
        return null;
    }

    /**
     * Each entry is {x, y, z, side, t}: the block, the face entered through (0 bottom, 1 top,
     * 2 north, 3 south, 4 west, 5 east) and the fraction of dir travelled when entering it. The
     * start block gets the face a step along the largest component of dir would enter.
     */
    private static List<double[]> march(Vec3 start, Vec3 dir) {
        List<double[]> cells = new ArrayList<double[]>();
        double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
        double dx = dir.field_72450_a, dy = dir.field_72448_b, dz = dir.field_72449_c;

        // floor, not a cast, so negative coordinates land in the right block: -0.5 gives -1, where
        // (int) would give 0.
        int x = (int) Math.floor(sx);
        int y = (int) Math.floor(sy);
        int z = (int) Math.floor(sz);
        // A zero component never steps on that axis, because its tMax stays infinite.
        int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
        int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
        int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);

        // tMax: fraction of dir at which the next block boundary on each axis is crossed;
        // tDelta: fraction of dir needed to cross one whole block on that axis.
        double tMaxX = stepX > 0 ? (x + 1 - sx) / dx : (stepX < 0 ? (sx - x) / -dx : Double.POSITIVE_INFINITY);
        double tMaxY = stepY > 0 ? (y + 1 - sy) / dy : (stepY < 0 ? (sy - y) / -dy : Double.POSITIVE_INFINITY);
        double tMaxZ = stepZ > 0 ? (z + 1 - sz) / dz : (stepZ < 0 ? (sz - z) / -dz : Double.POSITIVE_INFINITY);
        // Example: dx 4 gives 0.25, a quarter of the segment per block.
        double tDeltaX = stepX != 0 ? 1.0D / Math.abs(dx) : Double.POSITIVE_INFINITY;
        double tDeltaY = stepY != 0 ? 1.0D / Math.abs(dy) : Double.POSITIVE_INFINITY;
        double tDeltaZ = stepZ != 0 ? 1.0D / Math.abs(dz) : Double.POSITIVE_INFINITY;

        int side;
        // Ties favour x, then y. A zero dir gets side 4 and visits only the start block.
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)) side = stepX >= 0 ? 4 : 5;
        else if (Math.abs(dy) >= Math.abs(dz)) side = stepY >= 0 ? 0 : 1;
        else side = stepZ >= 0 ? 2 : 3;
        cells.add(new double[] { x, y, z, side, 0.0D });

        // Each step crosses the nearest boundary, with ties going to x, then y. A diagonal through
        // an edge therefore visits a neighbouring block instead of jumping from corner to corner.
        while (true) {
            double t;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX;
                // Stops once the next boundary lies past the end of the segment; a boundary at
                // exactly t = 1 is still entered. The negated test also stops on NaN, which t > 1
                // would not.
                if (!(t <= 1.0D)) break;
                x += stepX;
                tMaxX += tDeltaX;
                // Moving +x enters through the west face (4), moving -x through the east face (5).
                side = stepX > 0 ? 4 : 5;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY;
                if (!(t <= 1.0D)) break;
                y += stepY;
                tMaxY += tDeltaY;
                // Moving up enters through the bottom face (0), moving down through the top face
                // (1).
                side = stepY > 0 ? 0 : 1;
            } else {
                t = tMaxZ;
                if (!(t <= 1.0D)) break;
                z += stepZ;
                tMaxZ += tDeltaZ;
                // Moving +z enters through the north face (2), moving -z through the south face
                // (3).
                side = stepZ > 0 ? 2 : 3;
            }
            cells.add(new double[] { x, y, z, side, t });
        }
        return cells;
    }
}
