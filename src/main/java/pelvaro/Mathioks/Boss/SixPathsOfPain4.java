package pelvaro.Mathioks.Boss;

import net.minecraft.world.World;

/**
 * Path 4 of the Six Paths of Pain, with the stats of the first path.
 */
public class SixPathsOfPain4 extends SixPathsOfPain1 {

    /**
     * Adds nothing to SixPathsOfPain1; only its renderer's texture sets it apart.
     */
    public SixPathsOfPain4(World world) {
        super(world);
    }
}
