// Stand-in for FML's FMLMissingMappingsEvent: names a saved world holds that no mod registers any more (the stand-in saves no world, so it never fires).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.registry.GameRegistry;
import java.util.ArrayList;
import java.util.List;

public class FMLMissingMappingsEvent extends FMLEvent {
    public static class MissingMapping {
        public GameRegistry.Type type;
        public String name;

        /**
         * Records nothing here; FML marks the mapping ignored.
         */
        public void ignore() {}
    }

    private final List<MissingMapping> missing = new ArrayList<MissingMapping>();

    public List<MissingMapping> get() {
        return missing;
    }
}
