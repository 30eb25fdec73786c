// Stand-in for Minecraft's EntityWaterMob: a creature living in water, such as a squid.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityWaterMob extends EntityCreature implements IAnimals {
    public EntityWaterMob(World world) {
        super(world);
    }

    public boolean func_70648_aU() { return true; }
}
