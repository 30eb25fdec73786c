// Stand-in for Minecraft's EntityList: entity names <-> classes, and creating an entity by name.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class> stringToClassMapping = new HashMap<String, Class>();
    private static final Map<Class, String> classToStringMapping = new HashMap<Class, String>();

    // Registers an entity class under a name; FML's EntityRegistry calls this for mod entities.
    public static void func_75618_a(Class entityClass, String name, int id) {
        // The id is ignored here; Minecraft's also maps ids to classes and back.
        stringToClassMapping.put(name, entityClass);
        classToStringMapping.put(entityClass, name);
    }

    public static Entity func_75620_a(String name, World world) {
        Class c = stringToClassMapping.get(name);
        if (c == null) return null;
        try {
            return (Entity) c.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String func_75621_b(Entity entity) {
        return classToStringMapping.get(entity.getClass());
    }

    static {
        func_75618_a(EntityZombie.class, "Zombie", 54);
        func_75618_a(EntityVillager.class, "Villager", 120);
    }
}
