// Stand-in for Minecraft's IntHashMap: a map from int keys to objects.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap {
    private final Map<Integer, Object> map = new HashMap<Integer, Object>();

    /**
     * Nothing can be put in here, so every key gives null. Minecraft's map has addKey.
     */
    public Object func_76041_a(int key) {
        return this.map.get(key);
    }
}
