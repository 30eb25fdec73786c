// Stand-in for Minecraft's EntityWaterMob: a creature living in water, such as a squid.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityWaterMob extends EntityCreature {
    public EntityWaterMob(World world) {
        super(world);
    }
}
