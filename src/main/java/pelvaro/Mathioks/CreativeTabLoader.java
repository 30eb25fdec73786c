/*
 * Creates five creative inventory tabs as static constants, each built with a label string. Each
 * tab gives its icon item by wrapping an item from AddedItems or AddedArmors in an ItemStack and
 * returning that stack's item.
 */
package pelvaro.Mathioks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CreativeTabLoader {
    
    public static final CreativeTabs tabConsumables = new CreativeTabs("tabConsumables") {
        @Override
        public Item func_78016_d() {
            // The body runs on every call, so the icon reflects the item field's value at call
            // time, not at tab creation.
            return new ItemStack(AddedItems.MilitaryPillBlue).func_77973_b();
        }
    };
    
    public static final CreativeTabs tabRelease = new CreativeTabs("tabRelease") {
        @Override
        public Item func_78016_d() {
            return new ItemStack(AddedItems.UnidentifiedDNA).func_77973_b();
        }
    };
    
    public static final CreativeTabs tabArmor = new CreativeTabs("tabArmor") {
        @Override
        public Item func_78016_d() {
            return new ItemStack(AddedArmors.helmetAnbu1).func_77973_b();
        }
    };
    
    public static final CreativeTabs tabWeapons = new CreativeTabs("tabWeapons") {
        @Override
        public Item func_78016_d() {
            return new ItemStack(AddedItems.ShakujoItem).func_77973_b();
        }
    };
    
    /**
     * This tab's label is "Jutsu" rather than its field name, unlike the other four tabs, so
     * anything keyed on the label uses "Jutsu".
     */
    public static final CreativeTabs tabJutsu = new CreativeTabs("Jutsu") {
        @Override
        public Item func_78016_d() {
            return new ItemStack(AddedItems.JutsuRandomizerCombat).func_77973_b();
        }
    };

}
