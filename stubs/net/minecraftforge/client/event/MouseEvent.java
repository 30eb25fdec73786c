// Stand-in for Forge's MouseEvent: a mouse input on the client; canceling swallows it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event {
    public int button = -1;
    public boolean buttonstate;
}
