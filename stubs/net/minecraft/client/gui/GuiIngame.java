// Stand-in for Minecraft's in-game overlay GUI.
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
}
