// Stand-in for FML's Loader: answers which mods are loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** Mod ids the stand-in loader has loaded, and the other mods present: those the system property standin.mods names, comma-separated. */
    public static final Set<String> loadedModIds = new HashSet<String>();
    /** The mod whose handlers are running, so registrations know their mod id. */
    public static String activeModId;

    static {
        for (String modid : System.getProperty("standin.mods", "").split(",")) {
            if (!modid.isEmpty()) loadedModIds.add(modid);
        }
    }

    public static boolean isModLoaded(String modid) {
        return loadedModIds.contains(modid);
    }
}
