// Stand-in for Minecraft's ItemBow: a one-per-stack bow with 384 uses, drawn by holding right-click.
package net.minecraft.item;

public class ItemBow extends Item {
    /**
     * Unlike Minecraft's, right-click never draws this bow and no arrow is shot.
     */
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }
}
