// Stand-in for Minecraft's TileEntity: data attached to one block position, saved to NBT and updated every tick.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<Class, String> classToNameMap = new HashMap<Class, String>();
    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    /** Registers the name a tile entity class is saved under. */
    public static void func_145826_a(Class type, String name) {
        classToNameMap.put(type, name);
    }

    public void func_145839_a(NBTTagCompound tag) {
        this.field_145851_c = tag.func_74762_e("x");
        this.field_145848_d = tag.func_74762_e("y");
        this.field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String name = classToNameMap.get(this.getClass());
        // An unregistered class saves without "id" here, while Minecraft throws.
        if (name != null) tag.func_74778_a("id", name);
        tag.func_74768_a("x", this.field_145851_c);
        tag.func_74768_a("y", this.field_145848_d);
        tag.func_74768_a("z", this.field_145849_e);
    }

    public void func_145845_h() {}

    public void func_70296_d() {}
}
