// Stand-in for CustomNPC+'s flying-capable NPC base.
package noppes.npcs.entity;

import net.minecraft.world.World;

public abstract class EntityNPCFlying extends EntityNPCInterface {
    public EntityNPCFlying(World world) {
        super(world);
    }
}
