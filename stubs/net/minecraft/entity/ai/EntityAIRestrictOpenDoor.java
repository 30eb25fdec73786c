// Stand-in for Minecraft's EntityAIRestrictOpenDoor: keeps a villager near a door at night (never starts: no doors on the stand-in's paths).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIRestrictOpenDoor extends EntityAIBase {
    public EntityAIRestrictOpenDoor(EntityCreature entity) {}

    public boolean func_75250_a() { return false; }
}
