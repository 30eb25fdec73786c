// Stand-in for Minecraft's NBTTagString: an NBT string value.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        if (data == null) throw new IllegalArgumentException("Empty string not allowed");
        this.data = data;
    }

    public String func_150285_a_() {
        return this.data;
    }

    public byte func_74732_a() {
        return 8;
    }

    public NBTBase func_74737_b() {
        return new NBTTagString(this.data);
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagString && this.data.equals(((NBTTagString) o).data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        // Minecraft leaves inner quotes unescaped; this stub escapes them.
        return "\"" + this.data.replace("\"", "\\\"") + "\"";
    }
}
