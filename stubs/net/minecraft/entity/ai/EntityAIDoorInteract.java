// Stand-in for Minecraft's EntityAIDoorInteract: base of the door tasks; the stand-in's straight-line walking meets no doors, so they never start.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public abstract class EntityAIDoorInteract extends EntityAIBase {
    protected EntityLiving theEntity;

    public EntityAIDoorInteract(EntityLiving entity) {
        this.theEntity = entity;
    }

    public boolean func_75250_a() { return false; }
}
