// Stand-in for Minecraft's ItemPickaxe: a pickaxe, a tool made from a tool material.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material);
    }
}
