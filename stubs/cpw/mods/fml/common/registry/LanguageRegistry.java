// Stand-in for FML's LanguageRegistry: localized strings mods add in code; the mod adds none, so lookups give "" as on a real server.
package cpw.mods.fml.common.registry;

public class LanguageRegistry {
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    public static LanguageRegistry instance() {
        return INSTANCE;
    }

    public String getStringLocalization(String key) {
        return "";
    }
}
