// Stand-in for FML's EntityRegistry: keeps mod entity registrations (by class; EntityList gets "<modid>.<name>") and natural spawns.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Mod;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry {
    public static class EntityRegistration {
        public final Class<? extends Entity> entityClass;
        public final String modId;
        public final String name;
        public final int id;

        EntityRegistration(Class<? extends Entity> entityClass, String modId, String name, int id) {
            this.entityClass = entityClass;
            this.modId = modId;
            this.name = name;
            this.id = id;
        }
    }

    public static class SpawnEntry {
        public final Class<? extends EntityLiving> entityClass;
        public final int weight;
        public final EnumCreatureType type;

        SpawnEntry(Class<? extends EntityLiving> entityClass, int weight, EnumCreatureType type) {
            this.entityClass = entityClass;
            this.weight = weight;
            this.type = type;
        }
    }

    public static final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<Class<? extends Entity>, EntityRegistration>();
    public static final List<SpawnEntry> spawns = new ArrayList<SpawnEntry>();

    /**
     * Tracking range, update frequency and the velocity flag are ignored here, while FML keeps
     * them in the entity's registration for tracking.
     */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        String modId = mod.getClass().getAnnotation(Mod.class).modid();
        EntityRegistration registration = new EntityRegistration(entityClass, modId, entityName, id);
        byClass.put(entityClass, registration);
        // EntityList creates entities by "<modid>.<name>"
        EntityList.func_75618_a(entityClass, modId + "." + entityName, id);
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes) {
        // Min, max and biomes are ignored, while FML adds a spawn entry to each given biome.
        spawns.add(new SpawnEntry(entityClass, weightedProb, typeOfCreature));
    }
}
