// Stand-in for Minecraft's Items: the vanilla items the project names, looked up in the item registry by their vanilla names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemPotion;

/**
 * Only some vanilla items have a field here, while Minecraft's Items has one for every vanilla
 * item.
 */
public class Items {
    public static final Item field_151034_e = get("apple");
    public static final ItemBow field_151031_f = (ItemBow) get("bow");
    public static final Item field_151044_h = get("coal");
    public static final Item field_151045_i = get("diamond");
    public static final Item field_151048_u = get("diamond_sword");
    public static final Item field_151100_aR = get("dye");
    public static final Item field_151110_aK = get("egg");
    public static final Item field_151166_bC = get("emerald");
    public static final Item field_151152_bP = get("fireworks");
    public static final Item field_151043_k = get("gold_ingot");
    public static final Item field_151153_ao = get("golden_apple");
    public static final Item field_151010_B = get("golden_sword");
    public static final Item field_151016_H = get("gunpowder");
    public static final Item field_151042_j = get("iron_ingot");
    public static final Item field_151040_l = get("iron_sword");
    public static final Item field_151116_aA = get("leather");
    public static final Item field_151156_bN = get("nether_star");
    public static final Item field_151121_aF = get("paper");
    public static final Item field_151174_bG = get("potato");
    public static final ItemPotion field_151068_bn = (ItemPotion) get("potion");
    public static final Item field_151128_bU = get("quartz");
    public static final Item field_151137_ax = get("redstone");
    public static final Item field_151070_bp = get("spider_eye");
    public static final Item field_151055_y = get("stick");
    public static final Item field_151052_q = get("stone_sword");
    public static final Item field_151007_F = get("string");
    public static final Item field_151102_aT = get("sugar");
    public static final Item field_151015_O = get("wheat");
    public static final Item field_151041_m = get("wooden_sword");

    private static Item get(String name) {
        return (Item) Item.field_150901_e.func_82594_a(name);
    }
}
