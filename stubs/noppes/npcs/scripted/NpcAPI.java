// Stand-in for CustomNPC+'s NpcAPI: the one API instance and its NPC script event bus.
package noppes.npcs.scripted;

import cpw.mods.fml.common.eventhandler.EventBus;

public class NpcAPI {
    private static NpcAPI instance;
    private final EventBus events = new EventBus();

    public static NpcAPI Instance() {
        if (instance == null) instance = new NpcAPI();
        return instance;
    }

    public static boolean IsAvailable() {
        return Instance() != null;
    }

    public EventBus events() {
        return events;
    }
}
