// Stand-in for Minecraft's ItemAxe: an axe, a tool made from a tool material.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
    public ItemAxe(Item.ToolMaterial material) {
        super(3.0F, material);
    }
}
