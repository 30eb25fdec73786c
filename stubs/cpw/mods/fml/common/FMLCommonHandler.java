// Stand-in for FML's FMLCommonHandler: the running side, FML's own event bus and the server instance.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    /** Set by the stand-in loader. */
    public Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public Side getSide() {
        return side;
    }

    /**
     * Fixed side here; FML judges by the calling thread.
     */
    public Side getEffectiveSide() {
        return side;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return MinecraftServer.func_71276_C();
    }
}
