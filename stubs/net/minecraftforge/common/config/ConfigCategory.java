// Stand-in for Forge's ConfigCategory: named properties (the map operations callers use) with a comment, child categories and a key order.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Forge's ConfigCategory implements Map<String, Property>. This class is not a Map, so it cannot
 * be passed where a Map is expected; only the operations below exist.
 */
public class ConfigCategory {
    private final String name;
    final ConfigCategory parent;
    final List<ConfigCategory> children = new ArrayList<>();
    private final TreeMap<String, Property> properties = new TreeMap<>();
    private List<String> propertyOrder;
    private String comment;
    private boolean changed;

    public ConfigCategory(String name, ConfigCategory parent) {
        this.name = name;
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    String getName() { return name; }

    String getQualifiedName() { return parent == null ? name : parent.getQualifiedName() + "." + name; }

    public Set<ConfigCategory> getChildren() { return new LinkedHashSet<>(children); }

    public void setComment(String comment) { this.comment = comment; }

    String getComment() { return comment; }

    public void setPropertyOrder(List<String> propertyOrder) {
        this.propertyOrder = new ArrayList<>(propertyOrder);
        changed = true;
    }

    /** Keys in save order: the set order first, then the rest alphabetically. */
    List<String> orderedKeys() {
        List<String> keys = new ArrayList<>();
        if (propertyOrder != null)
            for (String k : propertyOrder) if (properties.containsKey(k) && !keys.contains(k)) keys.add(k);
        for (String k : properties.keySet()) if (!keys.contains(k)) keys.add(k);
        return keys;
    }

    boolean hasChanged() {
        if (changed) return true;
        for (Property p : properties.values()) if (p.hasChanged()) return true;
        return false;
    }

    void resetChangedState() {
        changed = false;
        for (Property p : properties.values()) p.resetChangedState();
    }

    public boolean isEmpty() { return properties.isEmpty(); }

    public boolean containsKey(Object key) { return properties.containsKey(key); }

    public Property get(Object key) { return properties.get(key); }

    public Property put(String key, Property value) {
        changed = true;
        return properties.put(key, value);
    }

    public Property remove(Object key) {
        changed = true;
        return properties.remove(key);
    }

    public void clear() {
        changed = true;
        properties.clear();
    }

    public Set<String> keySet() { return properties.keySet(); }

    public Set<Map.Entry<String, Property>> entrySet() { return properties.entrySet(); }
}
