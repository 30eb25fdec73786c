// Stand-in for the CustomNPC+ API living entity wrapper: position, world, the wrapped entity, its target and script data.
package noppes.npcs.api.entity;

import net.minecraft.entity.EntityLivingBase;
import noppes.npcs.api.IWorld;

public interface IEntityLivingBase<T extends EntityLivingBase> {
    double getX();

    double getY();

    double getZ();

    IWorld getWorld();

    T getMCEntity();

    String getName();

    boolean isAlive();

    void setTempData(String key, Object value);

    Object getTempData(String key);

    boolean hasTempData(String key);

    void removeTempData(String key);

    void setStoredData(String key, Object value);

    Object getStoredData(String key);

    boolean hasStoredData(String key);

    void removeStoredData(String key);

    IEntityLivingBase getAttackTarget();
}
