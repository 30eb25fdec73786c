/*
 * Links a player to a brewery tile entity through one slot list: container slots 0–4 are the
 * brewery's bottles, ingredient and yeast, 5–31 are the main inventory and 32–40 the hotbar.
 * Shift-clicks move stacks from the brewery to the player, or route player stacks by item type
 * into the matching brewery slot. The container stays open only while the tile entity accepts the
 * player.
 */
package pelvaro.Mathioks.Brewing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBrewery extends Container {
    private TileEntityBrewery tileBrewery;
    
    public ContainerBrewery(InventoryPlayer playerInventory, TileEntityBrewery tileEntity) {
        this.tileBrewery = tileEntity;
        
        this.func_75146_a(new SlotBottle(tileEntity, 0, 56, 51));
        this.func_75146_a(new SlotBottle(tileEntity, 1, 79, 58));
        this.func_75146_a(new SlotBottle(tileEntity, 2, 102, 51));
        this.func_75146_a(new Slot(tileEntity, 3, 79, 17));
        this.func_75146_a(new Slot(tileEntity, 4, 17, 17));

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The inventory index skips the hotbar: row 1, column 2 gives 2 + 9 + 9 = 20,
                // drawn at x 44, y 102.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileBrewery.func_70300_a(player);
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slot) {
        ItemStack itemstack = null;
        Slot slotObject = (Slot) this.field_75151_b.get(slot);
        
        if (slotObject != null && slotObject.func_75216_d()) {
            ItemStack stackInSlot = slotObject.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            
            // Slots 0-4 belong to the brewery, the rest to the player
            if (slot < 5) {
                // Brewery stacks go into the player range from 5 to the end; when that merge call
                // fails, null is returned and nothing else happens.
                if (!this.func_75135_a(stackInSlot, 5, this.field_75151_b.size(), true)) return null;
            } else {
                boolean canPlaceIntoBrewery = false;
                
                if (stackInSlot.func_77973_b() == pelvaro.Mathioks.AddedItems.unfermented_brew) {
                    // Unfermented brew may go only into bottle slots 0 to 2, and each of those
                    // holds one item, so one brew goes into each empty bottle slot.
                    for (int i = 0; i < 3 && stackInSlot.field_77994_a > 0; i++) {
                        Slot bottle = (Slot) this.field_75151_b.get(i);
                        if (!bottle.func_75216_d()) {
                            // Each empty bottle takes one item split off the source: two brews
                            // with bottles 0 and 2 empty leave the source at 0, which the clearing
                            // below handles.
                            bottle.func_75215_d(stackInSlot.func_77979_a(1));
                            canPlaceIntoBrewery = true;
                        }
                    }
                } else if (stackInSlot.func_77973_b() == pelvaro.Mathioks.AddedItems.yeast) {
                    if (this.func_75135_a(stackInSlot, 4, 5, false)) canPlaceIntoBrewery = true;
                }
                else if (pelvaro.Mathioks.Brewing.BreweryRecipes.isValidIngredient(stackInSlot)) {
                    if (this.func_75135_a(stackInSlot, 3, 4, false)) canPlaceIntoBrewery = true;
                }
                
                // Stacks of any other item, or ones with no room, stay in the player's slot.
                if (!canPlaceIntoBrewery) return null;
            }
            
            if (stackInSlot.field_77994_a == 0) slotObject.func_75215_d((ItemStack)null);
            else slotObject.func_75218_e();
            
            // An unchanged count means nothing moved, so null is returned to end the transfer.
            if (stackInSlot.field_77994_a == itemstack.field_77994_a) return null;
            slotObject.func_82870_a(player, stackInSlot);
        }
        return itemstack;
    }
}
