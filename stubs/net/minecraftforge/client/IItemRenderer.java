// Stand-in for Forge's IItemRenderer: custom drawing of an item in the hand, inventory or world.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {
    public enum ItemRenderType {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY;
    }

    public enum ItemRendererHelper {
        /**
         * Empty, unlike Forge's, which has constants.
         */
        ;
    }

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
