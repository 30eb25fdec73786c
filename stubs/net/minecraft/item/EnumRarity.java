// Stand-in for Minecraft's EnumRarity: an item's rarity (the colour of its name).
package net.minecraft.item;

public enum EnumRarity {
    common, uncommon, rare, epic;
}
