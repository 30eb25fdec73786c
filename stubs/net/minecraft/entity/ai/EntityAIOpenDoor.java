// Stand-in for Minecraft's EntityAIOpenDoor: opens doors on the way (never starts, see EntityAIDoorInteract).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIOpenDoor extends EntityAIDoorInteract {
    public EntityAIOpenDoor(EntityLiving entity, boolean closeDoor) {
        super(entity);
    }
}
