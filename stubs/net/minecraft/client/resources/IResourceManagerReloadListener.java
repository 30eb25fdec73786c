// Stand-in for Minecraft's IResourceManagerReloadListener: told when resources reload (never on the console).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
}
