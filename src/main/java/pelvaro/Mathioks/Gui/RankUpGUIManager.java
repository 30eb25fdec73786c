package pelvaro.Mathioks.Gui;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S2DPacketOpenWindow;
import net.minecraft.network.play.server.S2EPacketCloseWindow;

/**
 * Manages opening the Rank Up GUI on the server side.
 */
public class RankUpGUIManager {

    private static final RankUpGUIManager INSTANCE = new RankUpGUIManager();

    public static RankUpGUIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Open the Rank Up GUI for a player.
     */
    public void openGui(EntityPlayerMP player) {
        if (player == null) {
            return;
        }

        // Drop any item held on the cursor
        if (player.field_71071_by.func_70445_o() != null) {
            // Drops the cursor stack into the world before clearing it, so anything held there
            // is kept rather than discarded.
            player.func_71019_a(player.field_71071_by.func_70445_o(), false);
            player.field_71071_by.func_70437_b(null);
        }

        // Close any currently open non-player inventory on the client
        if (player.field_71070_bA != player.field_71069_bz) {
            // The client is told to close any foreign window first; the player's own inventory
            // container is never sent a close.
            player.field_71135_a.func_147359_a(
                new S2EPacketCloseWindow(player.field_71070_bA.field_75152_c));
        }

        // Close the previous container
        player.func_71128_l();

        // Create the custom inventory and container
        RankUpInventory inventory = new RankUpInventory(player);
        RankUpContainer container = new RankUpContainer(player, inventory);

        // Advance the window ID
        player.func_71117_bO();

        // Set as open container
        player.field_71070_bA = container;

        // Use the player's current window ID
        int windowId = player.field_71139_cq;

        // Send the open window packet
        player.field_71135_a.func_147359_a(
            new S2DPacketOpenWindow(windowId, 0, inventory.func_145825_b(),
                inventory.func_70302_i_(), true));

        // Set the container's window ID
        container.field_75152_c = windowId;

        // Add the crafting listener
        container.func_75132_a(player);

        // Mark inventory as open
        inventory.func_70295_k_();
    }
}
