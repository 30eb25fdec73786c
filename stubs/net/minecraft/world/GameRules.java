// Stand-in for Minecraft's GameRules: named string rules with the vanilla defaults; "true"/"false" read as booleans.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> theGameRules = new LinkedHashMap<String, String>();

    public GameRules() {
        for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle"}) {
            this.theGameRules.put(rule, "true");
        }
        this.theGameRules.put("keepInventory", "false");
    }

    public void func_82764_b(String rule, String value) {
        this.theGameRules.put(rule, value);
    }

    public boolean func_82766_b(String rule) {
        // Exact match here; vanilla's Boolean.parseBoolean also accepts "TRUE" or "True".
        return "true".equals(this.theGameRules.get(rule));
    }
}
