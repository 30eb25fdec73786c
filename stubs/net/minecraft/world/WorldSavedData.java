// Stand-in for Minecraft's WorldSavedData: data a world's MapStorage keeps under a name, written to NBT when dirty.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    private boolean dirty;

    /**
     * The name is dropped here. Minecraft keeps it as the storage key.
     */
    public WorldSavedData(String name) {}

    public abstract void func_76184_a(NBTTagCompound tag);

    public abstract void func_76187_b(NBTTagCompound tag);

    public void func_76185_a() {
        this.dirty = true;
    }

    public void func_76186_a(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean func_76188_b() {
        return this.dirty;
    }
}
