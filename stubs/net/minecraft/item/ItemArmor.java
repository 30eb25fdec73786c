// Stand-in for Minecraft's ItemArmor: a worn piece (0 helmet, 1 chest, 2 legs, 3 boots) whose durability and protection come from its armor material.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    private static final int[] maxDamageArray = new int[] {11, 16, 15, 13};
    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
        // Unlike Minecraft's, no dispenser behaviour is registered, so dispensers do not equip it.
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    /** Right-click puts the piece on when its armor slot is free. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        int slot = 3 - this.field_77881_a;
        if (player.func_82169_q(slot) == null) {
            player.func_70062_b(slot + 1, stack.func_77946_l());
            stack.field_77994_a = 0;
        }
        return stack;
    }

    /** An armor material: durability factor and protection per slot (a class, so new ones can be made at run time). */
    public static final class ArmorMaterial {
        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;

        public ArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmounts) {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmounts;
        }

        public int func_78046_a(int armorType) {
            return maxDamageArray[armorType] * this.maxDamageFactor;
        }

        public int func_78044_b(int armorType) {
            return this.damageReductionAmountArray[armorType];
        }

        public String toString() {
            return this.name;
        }
    }
}
