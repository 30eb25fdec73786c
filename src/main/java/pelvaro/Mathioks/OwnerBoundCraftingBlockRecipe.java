/*
 * Registers one instance at the head of the global crafting recipe list, with a static flag so
 * repeat calls add nothing. Matching scans every grid slot: any stack that is not an owner-bound
 * jutsu, skill learner or soulbound sword fails, as does a second distinct Item, and exactly two
 * stacks are required.
 */
package pelvaro.Mathioks;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.SkillLearners.BaseSkillLearner;
import pelvaro.Mathioks.Weapons.NarutoSword;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Matches two owner-bound items of the same type and yields no output,
 * so that they cannot be combined in a crafting grid.
 */
public class OwnerBoundCraftingBlockRecipe implements IRecipe {

    private static boolean registered;

    public static void register() {
        if (registered) return;
        // Inserted first so it takes precedence over any other matching recipe
        CraftingManager.func_77594_a().func_77592_b().add(0, new OwnerBoundCraftingBlockRecipe());
        registered = true;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        Item firstItem = null;
        int itemCount = 0;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack == null) continue;

            Item item = stack.func_77973_b();

            if (!isProtectedOwnerBoundItem(stack)) return false;

            if (firstItem == null) {
                firstItem = item;
            } else if (firstItem != item) {
                return false;
            }

            itemCount++;
        }

        // One stack, or three of the same item, does not match.
        return itemCount == 2;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return null;
    }

    @Override
    public int func_77570_a() {
        return 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return null;
    }

    private boolean isProtectedOwnerBoundItem(ItemStack stack) {
        // Without an OwnerUUID tag the stack counts as unbound and fails the match.
        if (stack.field_77990_d == null || !stack.field_77990_d.func_74764_b("OwnerUUID")) {
            return false;
        }

        Item item = stack.func_77973_b();

        if (item instanceof JutsuItem || item instanceof BaseSkillLearner) {
            return true;
        }

        if (item instanceof NarutoSword) {
            NarutoSword sword = (NarutoSword) item;

            // Either the sword's class flag or a per-stack "soulbound" NBT boolean makes it
            // protected.
            return sword.soulbound || stack.field_77990_d.func_74767_n("soulbound");
        }

        return false;
    }
}
