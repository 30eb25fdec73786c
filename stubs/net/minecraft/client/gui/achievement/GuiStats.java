// Stand-in for Minecraft's statistics screen, opened over a parent screen.
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.IProgressMeter;
import net.minecraft.stats.StatFileWriter;

public class GuiStats extends GuiScreen implements IProgressMeter {
    private final GuiScreen parentScreen;
    private final StatFileWriter stats;

    public GuiStats(GuiScreen parentScreen, StatFileWriter stats) {
        this.parentScreen = parentScreen;
        this.stats = stats;
    }
}
