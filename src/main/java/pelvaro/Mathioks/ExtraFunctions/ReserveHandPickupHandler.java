package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

/**
 * Reroutes pickups away from an empty held slot while reserve hand is on, so picked-up items land
 * in the other slots.
 */
public class ReserveHandPickupHandler {

    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event) {
        EntityPlayer player = event.entityPlayer;
        if (player == null || player.field_70170_p.field_72995_K) return;
        ExtendedPlayer ep = ExtendedPlayer.get(player);
        // Players without extended data, or with reserve hand off, get the default pickup.
        if (ep == null || !ep.isReserveHand()) return;

        int heldSlot = player.field_71071_by.field_70461_c;

        // If held slot has an item it can't be the reserve slot - let vanilla handle it
        if (player.field_71071_by.field_70462_a[heldSlot] != null) return;

        ItemStack ground = event.item.func_92059_d();
        // A missing or empty stack has nothing to place.
        if (ground == null || ground.field_77994_a <= 0) return;

        // The insertion below shrinks the ground stack in place; comparing against this size tells
        // full, partial and no pickup apart.
        int originalSize = ground.field_77994_a;

        // Temporarily place a sentinel in heldSlot so the pickup goes into the other slots
        ItemStack sentinel = new ItemStack(Items.field_151041_m);
        player.field_71071_by.field_70462_a[heldSlot] = sentinel;

        // The finally block clears the placeholder even if insertion throws, so the held slot
        // never keeps it.
        try {
            player.field_71071_by.func_70441_a(ground);
        } finally {
            // Remove sentinel
            player.field_71071_by.field_70462_a[heldSlot] = null;
        }

        if (ground.field_77994_a <= 0) {
            // Fully consumed
            player.field_70170_p.func_72956_a(player, "random.pop", 0.2F,
                    ((player.field_70170_p.field_73012_v.nextFloat() - player.field_70170_p.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);
            event.item.func_70106_y();
            // Cancelling keeps the default pickup from running on an entity already removed.
            event.setCanceled(true);
        } else if (ground.field_77994_a < originalSize) {
            // Partially consumed - leave remainder on ground
            player.field_70170_p.func_72956_a(player, "random.pop", 0.2F,
                    ((player.field_70170_p.field_73012_v.nextFloat() - player.field_70170_p.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);
            // Cancelling keeps the default pickup from also taking the remainder; the shrunk stack
            // stays on the ground.
            event.setCanceled(true);
        }
        // If nothing was added, vanilla will handle it - do nothing
    }
}
