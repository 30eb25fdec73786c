// Stand-in for Minecraft's EnumAction: what holding right-click with an item does.
package net.minecraft.item;

public enum EnumAction {
    none, eat, drink, block, bow;
}
