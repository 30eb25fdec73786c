// Stand-in for Forge's EntityViewRenderEvent: asks for the view's fog colour; handlers may change it (the console draws no view, so it is never posted).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public abstract class EntityViewRenderEvent extends Event {
    public static class FogColors extends EntityViewRenderEvent {
        public float red;
        public float green;
        public float blue;
    }
}
