// Stand-in for Minecraft's statistics screen, opened over a parent screen.
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.stats.StatFileWriter;

public class GuiStats extends GuiScreen {
    public GuiStats(GuiScreen parentScreen, StatFileWriter stats) {}
}
