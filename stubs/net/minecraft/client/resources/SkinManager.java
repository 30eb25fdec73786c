// Stand-in for Minecraft's SkinManager, here only for its skin callback type.
package net.minecraft.client.resources;

public class SkinManager {
    public interface SkinAvailableCallback {
    }
}
