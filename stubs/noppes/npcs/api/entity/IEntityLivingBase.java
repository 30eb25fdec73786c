// Stand-in for the CustomNPC+ API living entity wrapper.
package noppes.npcs.api.entity;

import net.minecraft.entity.EntityLivingBase;

public interface IEntityLivingBase<T extends EntityLivingBase> extends IEntity<T> {
    @Override
    T getMCEntity();

    IEntityLivingBase getAttackTarget();
}
