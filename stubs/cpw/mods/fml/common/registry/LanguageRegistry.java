// Stand-in for FML's LanguageRegistry: localized strings mods add in code; the mod adds none, so lookups give "" as on a real server.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry {
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, String> strings = new HashMap<String, String>();

    public static LanguageRegistry instance() {
        return INSTANCE;
    }

    public String getStringLocalization(String key) {
        String s = strings.get(key);
        return s == null ? "" : s;
    }
}
