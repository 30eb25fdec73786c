// Stand-in for Minecraft's NBTTagList: an ordered list of NBT values that all have the same type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType;

    /** Adds a tag; one of another type than the list's is refused, as in the NBT format. */
    public void func_74742_a(NBTBase tag) {
        if (this.tagType == 0) {
            this.tagType = tag.func_74732_a();
        } else if (this.tagType != tag.func_74732_a()) {
            System.err.println("WARNING: Adding mismatching tag types to tag list");
            return;
        }
        this.tagList.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        // An index out of range or a tag of another type is ignored silently here. Minecraft
        // prints a warning to standard error in both cases.
        if (index >= 0 && index < this.tagList.size() && (this.tagType == 0 || this.tagType == tag.func_74732_a())) {
            this.tagList.set(index, tag);
        }
    }

    public NBTBase func_74744_a(int index) {
        return this.tagList.remove(index);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < this.tagList.size() && this.tagList.get(index) instanceof NBTTagCompound) {
            return (NBTTagCompound) this.tagList.get(index);
        }
        return new NBTTagCompound();
    }

    public String func_150307_f(int index) {
        if (index < 0 || index >= this.tagList.size()) return "";
        NBTBase tag = this.tagList.get(index);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : tag.toString();
    }

    public int func_74745_c() {
        return this.tagList.size();
    }

    public int func_150303_d() {
        return this.tagType;
    }

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = this.tagType;
        for (NBTBase tag : this.tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagList && this.tagType == ((NBTTagList) o).tagType && this.tagList.equals(((NBTTagList) o).tagList);
    }

    public int hashCode() {
        return this.tagList.hashCode();
    }

    public String toString() {
        return this.tagList.toString();
    }
}
