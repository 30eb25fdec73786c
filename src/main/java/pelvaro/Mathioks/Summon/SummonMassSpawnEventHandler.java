package pelvaro.Mathioks.Summon;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Handles left-click block mass-spawning for summon jutsus.
 * When a player sneak+left-clicks a block while holding a summon JutsuItem,
 * the item's mass spawn is triggered on the server.
 */
public class SummonMassSpawnEventHandler {

    /**
     * HIGHEST priority cancels the left-click before block-breaking handlers run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.action != PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) {
            return;
        }

        EntityPlayer player = event.entityPlayer;

        if (!player.func_70093_af()) {
            return;
        }

        ItemStack heldItem = player.func_70694_bm();
        if (heldItem == null) {
            return;
        }

        if (!(heldItem.func_77973_b() instanceof JutsuItem)) {
            return;
        }

        JutsuItem jutsuItem = (JutsuItem) heldItem.func_77973_b();
        if (!jutsuItem.isSummonJutsu()) {
            return;
        }

        // The mass spawn runs only on the server; the client still cancels, which stops its local
        // dig.
        if (!player.field_70170_p.field_72995_K) {
            jutsuItem.handleMassSpawn(heldItem, player.field_70170_p, player);
        }

        // Cancel to prevent block breaking animation / block damage
        event.setCanceled(true);
    }
}
