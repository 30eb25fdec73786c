package pelvaro.Mathioks.Gui;

import cpw.mods.fml.relauncher.Side;

import pelvaro.Mathioks.ExtraFunctions.RequestRankUpMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container for the Rank Up GUI inventory.
 * Handles slot creation, click handling, and security.
 */
public class RankUpContainer extends Container {

    /**
     * The inventory is created per opening and owned by this container; its open flag gates both
     * interaction and whether the window stays valid.
     */
    private final RankUpInventory rankUpInventory;
    private final EntityPlayerMP player;

    public RankUpContainer(EntityPlayerMP player, RankUpInventory inventory) {
        this.rankUpInventory = inventory;
        this.player = player;

        // Add 54 slots for rank-up items (6 rows x 9 columns)
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                int slotIndex = col + row * 9;
                int x = 8 + col * 18;
                int y = 18 + row * 18;
                // Container slots 0-53 map one-to-one to inventory slots 0-53, so a slotId below
                // 54 doubles as the rank inventory index used by handleSlotClick.
                this.func_75146_a(new LockedSlot(inventory, slotIndex, x, y));
            }
        }

        // Player main inventory: 3 rows x 9 columns
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int x = 8 + col * 18;
                int y = 140 + row * 18;
                // Inventory indices 9-35 are the main rows; adding 9 skips the hotbar, which is
                // added last as container slots 81-89.
                this.func_75146_a(new LockedSlot(player.field_71071_by, col + row * 9 + 9, x, y));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; col++) {
            int x = 8 + col * 18;
            int y = 198;
            this.func_75146_a(new LockedSlot(player.field_71071_by, col, x, y));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The window stays valid only while the inventory's open flag is set; once it is cleared
        // the server treats the window as stale.
        return rankUpInventory.isOpen();
    }

    /**
     * Handles slot clicks.
     * Returns null to prevent any vanilla slot modification.
     */
    @Override
    public ItemStack func_75144_a(int slotId, int clickedButton, int mode, EntityPlayer player) {
        // Don't process if inventory is closed
        if (!rankUpInventory.isOpen()) {
            return null;
        }

        // Only handle normal clicks (mode 0)
        if (mode != 0) {
            return null;
        }

        // Check if clicking in our custom inventory
        if (slotId >= 0 && slotId < 54) {
            // The index lookup is safe because the first 54 slots added in the constructor are
            // exactly this range.
            Slot slot = (Slot) this.field_75151_b.get(slotId);
            if (slot != null && slot.field_75224_c == rankUpInventory) {
                // The cast holds only when this runs server-side, where the container is built
                // from an EntityPlayerMP.
                handleSlotClick(slotId, (EntityPlayerMP) player);
                return null;
            }
        }

        // For player inventory slots, also prevent modification
        return null;
    }

    /**
     * Handle click on a rank-up slot.
     */
    private void handleSlotClick(int slotIndex, EntityPlayerMP player) {
        // Check if it's the close button (slot 49)
        if (slotIndex == 49) {
            // Slot 49 is checked before the rank lookup, so the close button never triggers a rank
            // request even though it sits in the rank inventory.
            playClickSound(player);
            scheduleClose(player);
            return;
        }

        // Check if there's a target rank at this slot
        String targetRankId = rankUpInventory.getTargetRankId(slotIndex);
        if (targetRankId != null) {
            playClickSound(player);

            // Process the rank-up request server-side
            RequestRankUpMessage msg = new RequestRankUpMessage(targetRankId);
            // Calls the message handler directly on the server instead of sending a packet, so the
            // same rank-up checks run without a network round trip.
            msg.process(player, Side.SERVER);

            // Close the GUI after request
            scheduleClose(player);
        }
    }

    /**
     * Schedule the GUI to close through the deferred task executor.
     */
    private void scheduleClose(final EntityPlayerMP player) {
        // Closing is deferred because closing the window inside the click handler would swap the
        // open container while it is still handling the click.
        DeferredTaskExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                // Skips the close if the player has since opened another window, so a late task
                // never shuts an unrelated GUI.
                if (player.field_71070_bA == RankUpContainer.this) {
                    player.func_71053_j();
                }
            }
        });
    }

    /**
     * Play click sound at the player.
     */
    private void playClickSound(EntityPlayerMP player) {
        player.field_70170_p.func_72956_a(player, "gui.button.press", 0.3F, 1.0F);
    }

    /**
     * Prevent shift-clicking items.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        // Returning null ends the shift-click transfer loop at once, so nothing moves between
        // sections.
        return null;
    }

    /**
     * Custom slot class that prevents item manipulation.
     */
    private static class LockedSlot extends Slot {
        public LockedSlot(IInventory inventory, int slotIndex, int xPosition, int yPosition) {
            super(inventory, slotIndex, xPosition, yPosition);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            // Together these overrides block inserting, taking, stacking and splitting, so neither
            // the display panes nor the player's own items can move while the GUI is open.
            return false;
        }

        @Override
        public boolean func_82869_a(EntityPlayer player) {
            return false;
        }

        @Override
        public int func_75219_a() {
            return 0;
        }

        @Override
        public void func_75215_d(ItemStack stack) {
            // Do nothing - prevent storing items
        }

        @Override
        public ItemStack func_75209_a(int amount) {
            return null;
        }
    }
}
