// Stand-in for FML's FMLPreInitializationEvent: the first load phase, with the config directory and side.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;
import java.io.File;

public class FMLPreInitializationEvent extends FMLEvent {
    private final File configDirectory;
    private final Side side;

    public FMLPreInitializationEvent(File configDirectory, Side side) {
        this.configDirectory = configDirectory;
        this.side = side;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public Side getSide() {
        return side;
    }
}
