// Stand-in for Minecraft's EntityHorse: callers only ask whether a horse is tame; nothing in the stand-in makes or tames one.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityHorse extends EntityAnimal {
    public EntityHorse(World world) {
        super(world);
    }

    public boolean func_110248_bS() { return false; }
}
