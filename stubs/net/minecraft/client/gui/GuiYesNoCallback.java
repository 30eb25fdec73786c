// Stand-in for Minecraft's GuiYesNoCallback: a screen that answers a yes/no question.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
}
