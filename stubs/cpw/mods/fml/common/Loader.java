// Stand-in for FML's Loader: answers which mods are loaded.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** Mod ids the stand-in loader has loaded. */
    public static final Set<String> loadedModIds = new HashSet<String>();
    /** The mod whose handlers are running, so registrations know their mod id. */
    public static String activeModId;

    public static boolean isModLoaded(String modid) {
        return loadedModIds.contains(modid);
    }
}
