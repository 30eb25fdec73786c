// Stand-in for Minecraft's RegistryNamespaced: objects registered under "domain:name" and a numeric id, both ways.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced implements Iterable {
    private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
    private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
    private int nextId;

    /** The first id handed out by {@link #func_82595_a} when no id is given. */
    public RegistryNamespaced(int firstFreeId) {
        this.nextId = firstFreeId;
    }

    public RegistryNamespaced() {
        this(0);
    }

    /** Registers an object under an id and a name; a name without a domain gets "minecraft:". */
    public void func_148756_a(int id, String name, Object value) {
        String key = namespaced(name);
        Object old = this.byName.remove(key);
        if (old != null) {
            this.names.remove(old);
            this.byId.remove(this.ids.remove(old));
        }
        this.byName.put(key, value);
        this.names.put(value, key);
        this.byId.put(id, value);
        this.ids.put(value, id);
        this.nextId = Math.max(this.nextId, id + 1);
    }

    /** Registers an object under a name with the next free id. */
    public void func_82595_a(Object name, Object value) {
        func_148756_a(this.nextId, (String) name, value);
    }

    public Object func_82594_a(Object name) {
        return name == null ? null : this.byName.get(namespaced(name.toString()));
    }

    public String func_148750_c(Object value) {
        return this.names.get(value);
    }

    public int func_148757_b(Object value) {
        Integer id = this.ids.get(value);
        return id == null ? -1 : id;
    }

    public Object func_148754_a(int id) {
        return this.byId.get(id);
    }

    /**
     * Iterates in name-registration order, unlike Minecraft, which iterates in id order.
     */
    public Iterator iterator() {
        return new ArrayList<Object>(this.byName.values()).iterator();
    }

    private static String namespaced(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }
}
