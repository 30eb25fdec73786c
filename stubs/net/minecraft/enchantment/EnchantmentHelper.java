// Stand-in for Minecraft's EnchantmentHelper: reads enchantment levels from a stack's "ench" NBT list.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    private static final int SHARPNESS = 16, SMITE = 17, BANE_OF_ARTHROPODS = 18, KNOCKBACK = 19;

    /** The level of that enchantment on the stack ("ench" list entries with "id" and "lvl"), 0 if none. */
    public static int func_77506_a(int id, ItemStack stack) {
        if (stack == null || stack.field_77990_d == null) return 0;
        NBTTagList list = stack.field_77990_d.func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound ench = list.func_150305_b(i);
            if (ench.func_74765_d("id") == id) return ench.func_74765_d("lvl");
        }
        return 0;
    }

    public static int func_77507_b(EntityLivingBase attacker, EntityLivingBase target) {
        return func_77506_a(KNOCKBACK, attacker.func_70694_bm());
    }

    /** Extra melee damage from Sharpness, or Smite / Bane of Arthropods against undead / arthropods. */
    public static float func_77512_a(EntityLivingBase attacker, EntityLivingBase target) {
        ItemStack held = attacker.func_70694_bm();
        float extra = func_77506_a(SHARPNESS, held) * 1.25F;
        if (target.func_70668_bt() == EnumCreatureAttribute.UNDEAD) extra += func_77506_a(SMITE, held) * 2.5F;
        if (target.func_70668_bt() == EnumCreatureAttribute.ARTHROPOD) extra += func_77506_a(BANE_OF_ARTHROPODS, held) * 2.5F;
        return extra;
    }
}
