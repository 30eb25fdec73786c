// Stand-in for Minecraft's MapStorage: a world's named WorldSavedData; saving writes dirty data to NBT kept in memory, and loading reads it back.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final Map<String, WorldSavedData> loadedDataMap = new HashMap<String, WorldSavedData>();
    private final Map<String, NBTTagCompound> saved = new HashMap<String, NBTTagCompound>();

    /** The data under that name: the loaded object, or one made from its saved NBT, or null. */
    public WorldSavedData func_75742_a(Class type, String name) {
        WorldSavedData data = this.loadedDataMap.get(name);
        if (data != null || !this.saved.containsKey(name)) return data;
        try {
            data = (WorldSavedData) type.getConstructor(String.class).newInstance(name);
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate " + type, e);
        }
        data.func_76184_a((NBTTagCompound) this.saved.get(name).func_74737_b());
        this.loadedDataMap.put(name, data);
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        this.loadedDataMap.put(name, data);
    }

    /**
     * Minecraft writes each dirty entry to a file in the world's data folder.
     */
    public void func_75744_a() {
        for (Map.Entry<String, WorldSavedData> e : this.loadedDataMap.entrySet()) {
            if (!e.getValue().func_76188_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            e.getValue().func_76187_b(tag);
            this.saved.put(e.getKey(), tag);
            e.getValue().func_76186_a(false);
        }
    }
}
