// Stand-in for CustomNPC+'s script wrapper of a living entity: its position, world, name and target read from the entity, and the script's temp and stored data.
package noppes.npcs.scripted.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import noppes.npcs.api.IWorld;
import noppes.npcs.api.entity.IEntityLivingBase;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.scripted.ScriptWorld;

public class ScriptLivingBase<T extends EntityLivingBase> implements IEntityLivingBase<T> {
    protected final T entity;
    private final Map<String, Object> tempData = new HashMap<String, Object>();
    /**
     * Stored data is kept only in this in-memory map and is lost with the wrapper, unlike
     * CustomNPC+, which saves stored data with the entity's NBT so it survives reloads.
     */
    private final Map<String, Object> storedData = new HashMap<String, Object>();

    public ScriptLivingBase(T entity) {
        this.entity = entity;
    }

    public double getX() { return entity.field_70165_t; }

    public double getY() { return entity.field_70163_u; }

    public double getZ() { return entity.field_70161_v; }

    public IWorld getWorld() { return new ScriptWorld(entity.field_70170_p); }

    public T getMCEntity() { return entity; }

    public String getName() { return entity.func_70005_c_(); }

    public boolean isAlive() { return entity.func_70089_S(); }

    public void setTempData(String key, Object value) { tempData.put(key, value); }

    public Object getTempData(String key) { return tempData.get(key); }

    public boolean hasTempData(String key) { return tempData.containsKey(key); }

    public void removeTempData(String key) { tempData.remove(key); }

    public void setStoredData(String key, Object value) { storedData.put(key, value); }

    public Object getStoredData(String key) { return storedData.get(key); }

    public boolean hasStoredData(String key) { return storedData.containsKey(key); }

    public void removeStoredData(String key) { storedData.remove(key); }

    /** A mob's attack target, anything else's revenge target; an NPC answers with its own wrapper. */
    public IEntityLivingBase getAttackTarget() {
        EntityLivingBase target = entity instanceof EntityLiving ? ((EntityLiving) entity).func_70638_az() : entity.func_70643_av();
        if (target instanceof EntityNPCInterface) return ((EntityNPCInterface) target).wrappedNPC;
        return target == null ? null : new ScriptLivingBase<EntityLivingBase>(target);
    }
}
