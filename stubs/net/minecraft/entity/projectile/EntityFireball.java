// Stand-in for Minecraft's EntityFireball: a projectile pushed along by its acceleration; callers only test for the type, and nothing here makes one.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, this stub has no acceleration and no update.
 */
public abstract class EntityFireball extends Entity {
    public EntityFireball(World world) {
        super(world);
    }
}
