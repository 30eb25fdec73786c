// Stand-in for FML's FMLMissingMappingsEvent: names a saved world holds that no mod registers any more.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.registry.GameRegistry;
import java.util.ArrayList;
import java.util.List;

public class FMLMissingMappingsEvent extends FMLEvent {
    public static class MissingMapping {
        public final GameRegistry.Type type;
        public final String name;
        public boolean ignored;

        public MissingMapping(GameRegistry.Type type, String name) {
            this.type = type;
            this.name = name;
        }

        public void ignore() {
            ignored = true;
        }
    }

    private final List<MissingMapping> missing = new ArrayList<MissingMapping>();

    public FMLMissingMappingsEvent(List<MissingMapping> missing) {
        this.missing.addAll(missing);
    }

    public List<MissingMapping> get() {
        return missing;
    }
}
