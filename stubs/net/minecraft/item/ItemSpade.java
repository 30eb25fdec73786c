// Stand-in for Minecraft's ItemSpade: a shovel, a tool made from a tool material.
package net.minecraft.item;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.0F, material);
    }
}
