// Stand-in for Minecraft's IInvBasic: a listener of an InventoryBasic.
package net.minecraft.inventory;

public interface IInvBasic {
}
