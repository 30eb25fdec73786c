// Stand-in for Minecraft's DataWatcher: an entity's id -> value map.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    /**
     * Takes any id and any value type; Minecraft's rejects ids above 31 and unregistered types.
     */
    public void func_75682_a(int id, Object value) {
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        if (!this.values.containsKey(id)) {
            throw new IllegalArgumentException("No watched object with id " + id);
        }
        this.values.put(id, value);
    }

    public byte func_75683_a(int id) { return ((Number) this.values.get(id)).byteValue(); }

    public int func_75679_c(int id) { return ((Number) this.values.get(id)).intValue(); }

    public String func_75681_e(int id) { return (String) this.values.get(id); }
}
