// Stand-in for the CustomNPC+ API world wrapper.
package noppes.npcs.api;

import net.minecraft.world.World;

public interface IWorld {
    World getMCWorld();
}
