// Stand-in for Forge's RenderHandEvent: the first-person hand about to be drawn; canceling hides it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event {
    public final float partialTicks;

    public RenderHandEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
