// Stand-in for the CustomNPC+ API entry point: gives access to the NPC script event bus.
package noppes.npcs.api;

import cpw.mods.fml.common.eventhandler.EventBus;

public abstract class AbstractNpcAPI {
    public abstract EventBus events();
}
