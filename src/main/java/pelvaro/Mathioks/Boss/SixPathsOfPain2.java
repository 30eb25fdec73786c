package pelvaro.Mathioks.Boss;

import net.minecraft.world.World;

/**
 * Path 2 of the Six Paths of Pain, with the stats of the first path.
 */
public class SixPathsOfPain2 extends SixPathsOfPain1 {

    /**
     * Adds nothing to SixPathsOfPain1; its separate renderer gives it a different texture.
     */
    public SixPathsOfPain2(World world) {
        super(world);
    }
}
