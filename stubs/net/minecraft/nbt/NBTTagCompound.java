// Stand-in for Minecraft's NBTTagCompound: named NBT values; typed getters give 0, "" or an empty tag when a key is missing or holds another type.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

    public void func_74782_a(String key, NBTBase value) {
        this.tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 1, value));
    }

    public void func_74777_a(String key, short value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 2, value));
    }

    public void func_74768_a(String key, int value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 3, value));
    }

    public void func_74772_a(String key, long value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 4, value));
    }

    public void func_74776_a(String key, float value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 5, value));
    }

    public void func_74780_a(String key, double value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 6, value));
    }

    public void func_74778_a(String key, String value) {
        this.tagMap.put(key, new NBTTagString(value));
    }

    public void func_74783_a(String key, int[] value) {
        this.tagMap.put(key, new NBTPrimitive((byte) 11, value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public byte func_150299_b(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return this.tagMap.containsKey(key);
    }

    /** Type 99 stands for any number type. */
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    /**
     * A float or double read as an integer type is cut toward zero here, where Minecraft rounds
     * down. For example, a double tag holding -1.5 read with func_74762_e gives -1 here and -2 in
     * Minecraft.
     */
    private Number number(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).number() : Integer.valueOf(0);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag != null && tag.func_74732_a() == 11 ? (int[]) ((NBTPrimitive) tag).value() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key if its elements have the given type (or it is empty), else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = this.tagMap.get(key);
        if (!(tag instanceof NBTTagList)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tag;
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    public void func_82580_o(String key) {
        this.tagMap.remove(key);
    }

    public boolean func_82582_d() {
        return this.tagMap.isEmpty();
    }

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && this.tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    public int hashCode() {
        return this.tagMap.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
