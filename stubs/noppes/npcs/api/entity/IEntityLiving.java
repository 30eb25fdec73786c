// Stand-in for the CustomNPC+ API wrapper of mob-like living entities.
package noppes.npcs.api.entity;

import net.minecraft.entity.EntityLiving;

public interface IEntityLiving<T extends EntityLiving> extends IEntityLivingBase<T> {
}
