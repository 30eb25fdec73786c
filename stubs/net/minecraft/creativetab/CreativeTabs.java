// Stand-in for Minecraft's CreativeTabs: a creative-menu tab with an icon item (no menu is shown here).
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
        public Item func_78016_d() {
            return Items.field_151010_B;
        }
    };
    public static final CreativeTabs field_78038_k = new CreativeTabs("brewing") {
        public Item func_78016_d() {
            return Items.field_151068_bn;
        }
    };

    /**
     * The label is ignored here; Minecraft stores it.
     */
    public CreativeTabs(String label) {}

    public abstract Item func_78016_d();
}
