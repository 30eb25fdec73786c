// Stand-in for Minecraft's EntityAgeable: a creature that can have a child of its kind.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * No growing age here, so it is never a child, unlike in Minecraft.
 */
public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) {
        super(world);
    }

    public abstract EntityAgeable func_90011_a(EntityAgeable mate);
}
