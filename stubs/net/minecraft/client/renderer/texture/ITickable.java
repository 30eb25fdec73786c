// Stand-in for Minecraft's ITickable: something updated each client tick.
package net.minecraft.client.renderer.texture;

public interface ITickable {
}
