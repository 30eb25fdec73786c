// Stand-in for Forge's RenderWorldLastEvent: posted after the world is drawn (never, here: nothing is drawn).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public float partialTicks;
}
