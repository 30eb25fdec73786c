// Stand-in for Minecraft's pause menu screen.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
}
