package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Left-clicking a block while holding the Flying Thunder jutsu marks the clicked face as a
 * teleport point, or deletes the selected point while sneaking, instead of digging.
 */
public class FlyingThunderEventHandler {

	@SubscribeEvent
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Right-clicks and clicks on air pass through untouched.
		if (event.action != PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) {
			return;
		}

		EntityPlayer player = event.entityPlayer;
		ItemStack heldItem = player.func_70694_bm();
		// With an empty hand or any other item, the click digs as usual.
		if (heldItem == null || !(heldItem.func_77973_b() instanceof FlyingThunderJutsu)) {
			return;
		}

		FlyingThunderJutsu jutsu = (FlyingThunderJutsu) heldItem.func_77973_b();
		// Both item methods act only on the server; the client still cancels its local dig.
		if (!player.field_70170_p.field_72995_K) {
			if (player.func_70093_af()) {
				jutsu.deleteCurrentLocation(player, heldItem);
			} else {
				jutsu.handleBlockLeftClick(player, heldItem, event.x, event.y, event.z, event.face);
			}
		}
		// This runs even when nothing was marked or deleted, so left-clicking a block with this
		// item does not dig it.
		event.setCanceled(true);
	}
}
