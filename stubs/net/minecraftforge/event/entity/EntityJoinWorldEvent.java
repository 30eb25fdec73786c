// Stand-in for Forge's EntityJoinWorldEvent: posted when an entity is spawned into a world; canceling keeps it out.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.Entity;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity) {
        super(entity);
    }
}
