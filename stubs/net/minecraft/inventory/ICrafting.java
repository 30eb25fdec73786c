// Stand-in for Minecraft's ICrafting: something that listens to a container's changes (a server player); no client is synced here.
package net.minecraft.inventory;

/**
 * Empty, unlike Minecraft's, which declares the update callbacks.
 */
public interface ICrafting {
}
