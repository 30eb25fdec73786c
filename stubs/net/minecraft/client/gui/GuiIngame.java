// Stand-in for Minecraft's in-game overlay GUI.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    private final Minecraft mc;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
    }
}
