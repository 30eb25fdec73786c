package pelvaro.Mathioks.Brewing;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The slot order is fixed: 0 is the wheat slot, 1..22 are the selection slots, 23..49 are the
 * inventory rows and 50..58 are the hotbar. The click handler depends on these indices.
 */
public class DestillerieContainer extends Container {

    // Slot-Indizes
    private static final int WHEAT_SLOT_INDEX = 0; // Index des Weizenslots
    private static final int OUTPUT_SLOT_START = 1; // Start der Auswahlslots
    private static final int OUTPUT_SLOT_COUNT = 22; // Anzahl der Auswahlslots

    // InventoryBasic für die Auswahl-Slots
    private final IInventory selectionInventory = new InventoryBasic("Selection", true, OUTPUT_SLOT_COUNT);

    public DestillerieContainer(InventoryPlayer playerInventory) {
        // 1. Weizenslot - Slot 0
        this.func_75146_a(new Slot(playerInventory, 0, 20, 35));

        // Inhalt der Auswahlslots mit Items aus der AddedItems-Klasse füllen
        initializeSelectionInventory();

        // 2. Auswahlslots (22 Slots im 5-Spalten-Raster) - Slots 1..22
        for (int i = 0; i < OUTPUT_SLOT_COUNT; i++) {
            // With 22 slots in 5 columns there are 5 rows. The last slot, i=21, sits at
            // x=44+1*18=62 and y=20+4*18=92.
            int x = 44 + (i % 5) * 18; // 5 Spalten im Raster
            int y = 20 + (i / 5) * 18; // Zeilen im Raster
            this.func_75146_a(new Slot(selectionInventory, i, x, y));
        }

        // 3. Spielerinventar (Zeilen 1-3) - Slots 23..49
        int x = 8, y = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The main inventory starts at index 9 because 0..8 are the hotbar. For example,
                // row 2, col 8 gives 8+18+9=35.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, x + col * 18, y + row * 18));
            }
        }

        // 4. Spielerhotbar - Slots 50..58
        for (int col = 0; col < 9; col++) {
            // The hotbar sits 58 px below the first inventory row, at y=142, which leaves a gap
            // below the third row at y=120.
            this.func_75146_a(new Slot(playerInventory, col, x + col * 18, y + 58));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true; // Container immer zugänglich
    }

    @Override
    public ItemStack func_75144_a(int slotId, int button, int modifier, EntityPlayer player) {
        // Wenn ein Auswahlslot geklickt wird:
        if (slotId >= OUTPUT_SLOT_START && slotId < (OUTPUT_SLOT_START + OUTPUT_SLOT_COUNT)) {
            // Hole Weizen-Item
            ItemStack wheatStack = this.func_75139_a(WHEAT_SLOT_INDEX).func_75211_c();
            // Without at least one wheat the click does nothing, but it still returns null below.
            if (wheatStack != null && wheatStack.func_77973_b() == Items.field_151015_O && wheatStack.field_77994_a > 0) {
                // Hole das gewählte Item aus dem selectionInventory (Slot 0..21 im
                // selectionInventory korrespondieren mit Container-Slot 1..22)
                ItemStack selectedItem = selectionInventory.func_70301_a(slotId - OUTPUT_SLOT_START);
                // Empty selection slots are ignored. Only the first 22 entries of the list are
                // ever filled.
                if (selectedItem != null) {
                    // Ein Weizen == ein Item
                    wheatStack.field_77994_a--;
                    // The slot is cleared at zero so that no stack of size 0 is left behind.
                    if (wheatStack.field_77994_a <= 0) {
                        this.func_75139_a(WHEAT_SLOT_INDEX).func_75215_d(null);
                    }

                    // Erstelle eine Kopie des Items und gib es dem Spieler (es bleibt im
                    // selectionInventory), danach wird die GUI geschlossen
                    player.field_71071_by.func_70441_a(selectedItem.func_77946_l());
                    // The GUI closes after every successful pick, so each opening yields at most
                    // one item.
                    player.func_71053_j();
                }
            }
            // The click is never passed to super, so selection items cannot be taken, moved or
            // replaced.
            return null; // Kein Item in den Slot legen
        }

        // Für andere Slots Standardverhalten beibehalten
        return super.func_75144_a(slotId, button, modifier, player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Shift-Klick verschiebt nichts
        return null;
    }

    // Methode zum Initialisieren des selectionInventory mit Items aus AddedItems
    private void initializeSelectionInventory() {
        // Feste Liste der auswählbaren Items
        ItemStack[] items = new ItemStack[] {
                new ItemStack(AddedItems.itemBeer),
                new ItemStack(AddedItems.itemBigMugOBeer),
                new ItemStack(AddedItems.itemDarkRhum),
                new ItemStack(AddedItems.itemDuvel),
                new ItemStack(AddedItems.itemHalfAliterOfBeer),
                new ItemStack(AddedItems.itemHighGradeDarkRhum),
                new ItemStack(AddedItems.itemHighGradeLiquor),
                new ItemStack(AddedItems.itemHighGradeRhum),
                new ItemStack(AddedItems.itemHighGradeSake),
                new ItemStack(AddedItems.itemHighGradeWarmSake),
                new ItemStack(AddedItems.itemHighGradeWhiskey),
                new ItemStack(AddedItems.itemHighGradeWodka),
                new ItemStack(AddedItems.itemLiquor),
                new ItemStack(AddedItems.itemMugOBeer),
                new ItemStack(AddedItems.itemRhum),
                new ItemStack(AddedItems.itemRuinedBeer),
                new ItemStack(AddedItems.itemSake),
                new ItemStack(AddedItems.itemShot),
                new ItemStack(AddedItems.itemTheBoot),
                new ItemStack(AddedItems.itemWarmSake),
                new ItemStack(AddedItems.itemWhiskey),
                new ItemStack(AddedItems.itemWodka)
        };

        // Setze die Items in selectionInventory
        for (int i = 0; i < OUTPUT_SLOT_COUNT && i < items.length; i++) {
            // The bound on both lengths keeps extra or missing list entries from going out of
            // range.
            selectionInventory.func_70299_a(i, items[i]);
        }
    }
}
