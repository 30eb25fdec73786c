// Stand-in for Minecraft's ItemHoe: a one-per-stack hoe whose uses come from its tool material.
package net.minecraft.item;

public class ItemHoe extends Item {
    /**
     * Unlike Minecraft's hoe, this one cannot till soil.
     */
    public ItemHoe(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }
}
