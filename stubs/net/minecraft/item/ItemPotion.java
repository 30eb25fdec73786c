// Stand-in for Minecraft's ItemPotion: potion bottles, one per stack, the kind given by the damage value.
package net.minecraft.item;

public class ItemPotion extends Item {
    /**
     * Unlike Minecraft's, right-click never starts drinking and potions give no effects.
     */
    public ItemPotion() {
        this.field_77777_bU = 1;
        this.func_77627_a(true);
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.drink;
    }
}
