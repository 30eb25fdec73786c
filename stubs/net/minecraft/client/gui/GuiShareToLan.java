// Stand-in for Minecraft's open-to-LAN screen, opened over a parent screen.
package net.minecraft.client.gui;

public class GuiShareToLan extends GuiScreen {
    public GuiShareToLan(GuiScreen parentScreen) {}
}
