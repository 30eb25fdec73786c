// Stand-in for Minecraft's EntityAIOpenDoor: opens doors on the way (never starts: the stand-in's straight-line walking meets no doors).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIOpenDoor extends EntityAIBase {
    public EntityAIOpenDoor(EntityLiving entity, boolean closeDoor) {}

    public boolean func_75250_a() { return false; }
}
