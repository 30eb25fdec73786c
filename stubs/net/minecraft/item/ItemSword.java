// Stand-in for Minecraft's ItemSword: a one-per-stack weapon whose damage comes from its tool material; right-click blocks.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemSword extends Item {
    private final float weaponDamage;

    public ItemSword(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.func_77637_a(CreativeTabs.field_78037_j);
        this.weaponDamage = 4.0F + material.func_78000_c();
    }

    /**
     * Only hits wear a sword here, whereas Minecraft's sword also loses 2 durability when it
     * breaks a block that does not break instantly.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    public Multimap func_111205_h() {
        Multimap map = super.func_111205_h();
        map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.weaponDamage, 0));
        return map;
    }
}
