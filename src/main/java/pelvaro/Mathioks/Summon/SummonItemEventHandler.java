package pelvaro.Mathioks.Summon;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Summon Item Event Handler.
 * 
 * When a player sneak+right-clicks (on air or block) while holding a JutsuItem
 * that is a summon type, opens the Summon Management GUI.
 */
public class SummonItemEventHandler {

    /**
     * HIGH priority lets this cancel the click before normal-priority item and block handlers see
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_AIR && event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        EntityPlayer player = event.entityPlayer;

        // Only sneaking clicks open the GUI; plain right-clicks pass through to normal item use.
        if (!player.func_70093_af()){
            return;
        }

        ItemStack heldItem = player.func_70694_bm();
        if (heldItem == null) {
            return;
        }

        Item item = heldItem.func_77973_b();
        if (!(item instanceof JutsuItem)) {
            return;
        }

        JutsuItem jutsuItem = (JutsuItem) item;
        if (!jutsuItem.isSummonJutsu()) {
            return;
        }

        // Open Summon Management GUI on client side only
        if (player.field_70170_p.field_72995_K) {
        	PelvaRo.proxy.openSummonManagementGui(heldItem);
        }
        event.setCanceled(true);
    }
}
