/*
 * Brews unfermented brew into drinks, with slots 0–2 holding bottles, 3 the ingredient and 4 the
 * yeast. Every update counts brewTime up while canBrew holds, and on reaching totalBrewTime the
 * bottles are converted through BreweryRecipes. The same five slots back the IInventory methods
 * and are saved with the brew progress.
 */
package pelvaro.Mathioks.Brewing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBrewery extends TileEntity implements IInventory {
    private ItemStack[] slots = new ItemStack[5];
    private int brewTime;
    /**
     * Update calls needed per brewing cycle; it never changes in this code, so it is not saved.
     */
    private int totalBrewTime = 200;
    
    @Override
    public void func_145845_h() {
        boolean isBrewing = false;
        if (canBrew()) {
            if (this.slots[4] != null) {
                brewTime++;
                if (brewTime >= totalBrewTime) {
                    brewTime = 0;
                    brewAlcohol();
                }
                isBrewing = true;
            }
        } else {
            // Removing any required item drops all progress rather than pausing it.
            brewTime = 0;
        }
    }
    
    /**
     * Only presence is checked, not whether a recipe matches, so an ingredient with no recipe
     * keeps the timer running while brewAlcohol changes and consumes nothing.
     */
    private boolean canBrew() {
        if (slots[3] == null) return false;
        if (slots[4] == null) return false;
        boolean hasItem = false;
        for (int i = 0; i < 3; i++) {
            if (slots[i] != null && slots[i].func_77973_b() == pelvaro.Mathioks.AddedItems.unfermented_brew) {
                 hasItem = true;
                 break;
            }
        }
        return hasItem;
    }
    
    private void brewAlcohol() {
        boolean brewed = false;
        for (int i = 0; i < 3; i++) {
             if (slots[i] != null && slots[i].func_77973_b() == pelvaro.Mathioks.AddedItems.unfermented_brew) {
                // Arguments follow getResult's order: ingredient first, then the bottle as brew
                // type.
                ItemStack result = BreweryRecipes.getResult(slots[3], slots[i]);
                if (result != null) {
                    slots[i] = result.func_77946_l();
                    brewed = true;
                }
             }
        }
        
        // One ingredient and one yeast are used per cycle however many bottles converted: three
        // brews and an ingredient stack of 5 give three drinks and leave 4.
        if (brewed) {
            slots[3].field_77994_a--;
            if (slots[3].field_77994_a <= 0) slots[3] = null;
            
            slots[4].field_77994_a--;
            if (slots[4].field_77994_a <= 0) slots[4] = null;
        }
    }
    
    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        if (slots[index] != null) {
            ItemStack itemstack;
            // Asking for at least the whole count hands over the slot's stack itself and empties
            // the slot; smaller amounts split off only that many.
            if (slots[index].field_77994_a <= amount) {
                itemstack = slots[index];
                slots[index] = null;
                return itemstack;
            } else {
                itemstack = slots[index].func_77979_a(amount);
                if (slots[index].field_77994_a == 0) {
                     slots[index] = null;
                }
                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if (slots[index] != null) {
            ItemStack itemstack = slots[index];
            slots[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
        // Only the 64 limit is applied here; the one-item cap of bottle slots comes from
        // SlotBottle in the container.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public String func_145825_b() {
        return "container.brewery";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while the world still holds this same tile entity at its coordinates and the
        // player's distance value to the block centre is at most 64.0.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Slots 0–2 accept only unfermented brew, slot 3 any item that is the ingredient of some
        // recipe, and slot 4 only yeast; other indices accept nothing.
        if (index >= 0 && index <= 2) {
             return stack.func_77973_b() == pelvaro.Mathioks.AddedItems.unfermented_brew;
        }
        if (index == 3) return BreweryRecipes.isValidIngredient(stack);
        if (index == 4) return stack.func_77973_b() == pelvaro.Mathioks.AddedItems.yeast;
        return false;
    }
    
    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        NBTTagList list = new NBTTagList();
        // Only filled slots are written, each tagged with its index as a byte, which the loader
        // uses to put it back.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) i);
                slots[i].func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }
        compound.func_74782_a("Items", list);
        compound.func_74777_a("BrewTime", (short)brewTime);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        NBTTagList list = compound.func_150295_c("Items", 10);
        // The slot array is replaced first so that slots absent from the tag load as empty; tags
        // with an index outside 0–4 are skipped.
        this.slots = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound itemTag = list.func_150305_b(i);
            byte slotIndex = itemTag.func_74771_c("Slot");
            if (slotIndex >= 0 && slotIndex < this.slots.length) {
                this.slots[slotIndex] = ItemStack.func_77949_a(itemTag);
            }
        }
        this.brewTime = compound.func_74765_d("BrewTime");
    }
    
    public int getBrewTime() { return brewTime; }
    public int getTotalBrewTime() { return totalBrewTime; }
}
