// Stand-in for Forge's RenderHandEvent: the first-person hand about to be drawn; canceling hides it (never posted: nothing is drawn here).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event {
    public float partialTicks;
}
