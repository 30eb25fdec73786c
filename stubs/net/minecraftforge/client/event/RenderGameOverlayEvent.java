// Stand-in for Forge's RenderGameOverlayEvent: the in-game overlay being drawn, per element (the console draws none, so it is never posted).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        /**
         * Fewer element types than Forge has.
         */
        ALL, PORTAL, HOTBAR, EXPERIENCE, HEALTH;
    }

    public ScaledResolution resolution;
    public ElementType type;

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
    }

    public static class Post extends RenderGameOverlayEvent {
    }
}
