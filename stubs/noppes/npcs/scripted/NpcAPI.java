// Stand-in for CustomNPC+'s NpcAPI: the one API instance and its event bus.
package noppes.npcs.scripted;

import cpw.mods.fml.common.eventhandler.EventBus;
import noppes.npcs.api.AbstractNpcAPI;

public class NpcAPI extends AbstractNpcAPI {
    private static NpcAPI instance;
    private final EventBus events = new EventBus();

    public static NpcAPI Instance() {
        if (instance == null) instance = new NpcAPI();
        return instance;
    }

    public static boolean IsAvailable() {
        return Instance() != null;
    }

    @Override
    public EventBus events() {
        return events;
    }
}
