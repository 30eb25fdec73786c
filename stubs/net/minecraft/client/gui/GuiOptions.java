// Stand-in for Minecraft's options screen, opened over a parent screen.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    public GuiOptions(GuiScreen parentScreen, GameSettings settings) {}
}
