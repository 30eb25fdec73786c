// Stand-in for Forge's GuiScreenEvent: events about an open screen, such as after it was drawn (nothing is drawn here, so none is posted).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {
    public GuiScreen gui;

    public static class DrawScreenEvent extends GuiScreenEvent {
        public static class Post extends DrawScreenEvent {
        }
    }
}
