// Stand-in for Minecraft's EntityWolf: a tameable wolf (no mod file names it; kept for the skeleton's class list).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    public EntityWolf(World world) {
        super(world);
        this.func_70105_a(0.6F, 0.8F);
    }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityWolf(this.field_70170_p);
    }
}
