// Stand-in for Minecraft's IProgressMeter: a screen that waits for statistics.
package net.minecraft.client.gui;

public interface IProgressMeter {
}
