// Stand-in for Minecraft's NBTBase: a typed NBT value (ids 1-11 as in the NBT format) that can be copied.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The NBT type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A number or array tag; compounds store their plain values as these. */
    public static class NBTPrimitive extends NBTBase {
        private final byte id;
        private final Object value;

        NBTPrimitive(byte id, Object value) {
            this.id = id;
            this.value = value;
        }

        public byte func_74732_a() {
            return this.id;
        }

        public NBTBase func_74737_b() {
            if (this.value instanceof int[]) return new NBTPrimitive(this.id, ((int[]) this.value).clone());
            if (this.value instanceof byte[]) return new NBTPrimitive(this.id, ((byte[]) this.value).clone());
            return new NBTPrimitive(this.id, this.value);
        }

        Number number() {
            return this.value instanceof Number ? (Number) this.value : Integer.valueOf(0);
        }

        Object value() {
            return this.value;
        }

        public boolean equals(Object o) {
            if (!(o instanceof NBTPrimitive) || ((NBTPrimitive) o).id != this.id) return false;
            Object v = ((NBTPrimitive) o).value;
            if (this.value instanceof int[]) return java.util.Arrays.equals((int[]) this.value, (int[]) v);
            if (this.value instanceof byte[]) return java.util.Arrays.equals((byte[]) this.value, (byte[]) v);
            return this.value.equals(v);
        }

        public int hashCode() {
            return this.value instanceof int[] ? java.util.Arrays.hashCode((int[]) this.value)
                    : this.value instanceof byte[] ? java.util.Arrays.hashCode((byte[]) this.value) : this.value.hashCode();
        }

        public String toString() {
            if (this.value instanceof int[]) return java.util.Arrays.toString((int[]) this.value);
            if (this.value instanceof byte[]) return "[" + ((byte[]) this.value).length + " bytes]";
            String suffix = this.id == 1 ? "b" : this.id == 2 ? "s" : this.id == 4 ? "L" : this.id == 5 ? "f" : this.id == 6 ? "d" : "";
            return this.value + suffix;
        }
    }
}
