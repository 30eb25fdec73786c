/*
 * A Kikaichu variant that keeps both parent constructors and lowers the value returned by
 * getMaxLifetimeTicks from 600 to 400 ticks.
 */
package pelvaro.Mathioks.NickModels;

import net.minecraft.world.World;

public class EntityAburameCloneKikaichu extends KikaichuEntity {

    public EntityAburameCloneKikaichu(World world) {
        super(world);
    }

    public EntityAburameCloneKikaichu(World world, double damage) {
        super(world, damage);
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 400;
    }
}
