package pelvaro.Mathioks.Boss;

import net.minecraft.world.World;

/**
 * Path 3 of the Six Paths of Pain, with the stats of the first path.
 */
public class SixPathsOfPain3 extends SixPathsOfPain1 {

    /**
     * Adds nothing to SixPathsOfPain1; only its renderer's texture sets it apart.
     */
    public SixPathsOfPain3(World world) {
        super(world);
    }
}
