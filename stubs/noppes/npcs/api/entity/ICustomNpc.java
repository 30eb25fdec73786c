// Stand-in for the CustomNPC+ API wrapper of a custom NPC.
package noppes.npcs.api.entity;

import net.minecraft.entity.EntityCreature;

public interface ICustomNpc<T extends EntityCreature> extends IEntityLivingBase<T> {
    void setTitle(String title);
}
