// Stand-in for CustomNPC+'s script wrapper of a world.
package noppes.npcs.scripted;

import net.minecraft.world.World;
import noppes.npcs.api.IWorld;

public class ScriptWorld implements IWorld {
    private final World world;

    public ScriptWorld(World world) {
        this.world = world;
    }

    public World getMCWorld() {
        return world;
    }
}
