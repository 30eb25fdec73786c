/*
 * Runs a two-phase mind transfer whose state lives in the stack's NBT: Shot marks an active
 * transfer, Mid marks the return window, counter times both, and locX/locY/locZ hold the starting
 * position. A click either starts the transfer or, while Shot is set, switches to the return
 * window. During Shot, each server update keeps two effects on the caster, charges chakra every 20
 * updates, and ends the transfer on any of four conditions: low chakra, a changed held item, zero
 * health, or a nearby fool with a foreign owner. During Mid, the caster teleports back on reaching
 * the body entity, or the window runs out.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.Entity.EntityYamanakaFool;
import pelvaro.Mathioks.Entity.EntityYamanakaMindBody;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YamanakaMindBody extends JutsuItem {

	@Override
	protected boolean utilityJutsu() {
		return true;
	}


	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int par4, boolean par5)
	{
		super.func_77663_a(itemStack, world, entity, par4, par5);

		if (!world.field_72995_K && entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)entity;
			// This method reads the tag without ever creating it, so the stack must already carry
			// one. OwnerUUID is compared against each fool's owner below.
			String currentOwner = itemStack.field_77990_d.func_74779_i("OwnerUUID");
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (itemStack.field_77990_d.func_74767_n("Shot")) {
				int counter = itemStack.field_77990_d.func_74762_e("counter");
				// The local counter is decremented as well. The check below therefore fires on the
				// update that takes it from 1 to 0, and with the reset to 20 this charges chakra
				// once every 20 updates.
				if ((counter) > 0) {
					itemStack.field_77990_d.func_74768_a("counter", --counter);
				}
				// Both effects are reapplied every update with a 30-tick duration, so they lapse
				// shortly after Shot stops being set. The second effect uses amplifier 25.
				player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 30, 0));
				player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 30, 25));
				if (counter < 1) {
					itemStack.field_77990_d.func_74768_a("counter", 20);
					// Searches a cube reaching 5 blocks each way from the saved starting position,
					// not from the caster's current position.
					List<Entity> list = world.func_72872_a(EntityYamanakaFool.class, AxisAlignedBB.func_72330_a(itemStack.field_77990_d.func_74769_h("locX") - 5,
							itemStack.field_77990_d.func_74769_h("locY") - 5,
							itemStack.field_77990_d.func_74769_h("locZ") - 5,
							itemStack.field_77990_d.func_74769_h("locX") + 5,
							itemStack.field_77990_d.func_74769_h("locY") + 5,
							itemStack.field_77990_d.func_74769_h("locZ") + 5));
					for (Entity e : list) {
						if (e instanceof EntityYamanakaFool) { 
							EntityYamanakaFool fool = (EntityYamanakaFool)e;
							if (fool.func_70902_q() != null) {
								// A fool owned by anyone other than OwnerUUID ends the transfer
								// directly and leaves counter at 20, so the return window lasts 20
								// updates instead of the 50 that cancelMindBody sets. Chakra is
								// still charged for this step.
								if (!fool.func_70902_q().func_110124_au().toString().equals(currentOwner)) {
									itemStack.field_77990_d.func_74757_a("Mid", true);
									itemStack.field_77990_d.func_74757_a("Shot", false);
								}	
							}
						}
					}
					props.consumeChakra(getChakraRequirement(props, itemStack));
				}	
				// Both cancel checks go through cancelMindBody, which acts only while Shot is
				// still set. If both conditions hold in one update, only the first sends a
				// message.
				if (props.getCurrentChakra() < getChakraRequirement(props, itemStack)) {
					cancelMindBody(itemStack, player, "deactivated due to low Chakra");
				}
				if (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != this || player.func_110143_aJ() == 0) {
					cancelMindBody(itemStack, player, "deactivated (invalid item state or player died)");
				}
			}

			// Returning to the original body
			if (itemStack.field_77990_d.func_74767_n("Mid")) {
				// Collects entities within 3 blocks of the caster. Both loops reuse this list, so
				// it reflects positions from before any teleport.
				List<Entity> list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 3, player.field_70163_u - 3, player.field_70161_v - 3, player.field_70165_t + 3, player.field_70163_u + 3, player.field_70161_v + 3));
				for (Entity e : list) {
					if (e instanceof EntityYamanakaMindBody) {
						e.func_70106_y();
						// Reaching the body entity removes it and moves the caster back to the
						// saved starting position.
						player.func_70634_a(itemStack.field_77990_d.func_74769_h("locX"), itemStack.field_77990_d.func_74769_h("locY"), itemStack.field_77990_d.func_74769_h("locZ"));	
					}	
				}
				for (Entity e : list) {
					if (e instanceof EntityYamanakaFool) {
						EntityYamanakaFool fool = (EntityYamanakaFool) e;
						// Any fool in range is flagged killed and removed, and the return phase
						// ends with both transfer effects stripped.
						fool.killed = true;
						e.func_70106_y();
						itemStack.field_77990_d.func_74757_a("Mid", false);
						player.func_82170_o(Potion.field_76441_p.field_76415_H);
						player.func_82170_o(Potion.field_76429_m.field_76415_H);
						player.func_146105_b(new ChatComponentText("Mind Body Transfer Jutsu-Deactivated"));
					}
				}
				// This countdown runs even if the fool loop above already cleared Mid. Mid is
				// cleared only when counter is already 0 on entry. Starting from 50, set in the
				// same update as the switch, the window ends on the 50th update after it.
				int counter = itemStack.field_77990_d.func_74762_e("counter");
				if ((counter) > 0) {
					itemStack.field_77990_d.func_74768_a("counter", --counter);
				} else {
					itemStack.field_77990_d.func_74757_a("Mid", false);
					player.func_146105_b(new ChatComponentText("Mind Body Transfer Jutsu-Deactivated"));
				}	
			}
		}
	}

	/**
	 * Cancel Mind Body with a message
	 */
	private void cancelMindBody(ItemStack itemStack, EntityPlayer player, String reason) {
		// Acts only while Shot is set. It strips the two transfer effects, opens a 50-update
		// return window, and reports the reason in chat.
		if (itemStack.field_77990_d.func_74767_n("Shot")) {
			player.func_82170_o(Potion.field_76441_p.field_76415_H);
			player.func_82170_o(Potion.field_76429_m.field_76415_H);			
			itemStack.field_77990_d.func_74768_a("counter", 50);
			itemStack.field_77990_d.func_74757_a("Mid", true);
			itemStack.field_77990_d.func_74757_a("Shot", false);
			player.func_146105_b(new ChatComponentText("Mind Body Transfer Jutsu - " + reason));
		}
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// With neither flag set, a click starts the transfer. During the return window (Mid
			// set, Shot clear), clicks do nothing.
			if (!itemStack.field_77990_d.func_74767_n("Shot")) {
				if (!itemStack.field_77990_d.func_74767_n("Mid")) {
					// The saved position is where the caster returns to and the centre of the fool
					// search.
					itemStack.field_77990_d.func_74780_a("locX", player.field_70165_t);
					itemStack.field_77990_d.func_74780_a("locY", player.field_70163_u);
					itemStack.field_77990_d.func_74780_a("locZ", player.field_70161_v);
					player.func_146105_b(new ChatComponentText("Mind Body Transfer Jutsu!!"));
					world.func_72838_d(new EntityYamanakaMindBody(world, player));		
					// Chakra is charged once here. The update loop then charges it again every 20
					// updates while Shot stays set.
					props.consumeChakra(getChakraRequirement(props,  itemStack));
					itemStack.field_77990_d.func_74757_a("Shot", true);
					itemStack.field_77990_d.func_74768_a("counter", 20);
				}
			} else if (itemStack.field_77990_d.func_74767_n("Shot")) {
				player.func_82170_o(Potion.field_76441_p.field_76415_H);
				player.func_82170_o(Potion.field_76429_m.field_76415_H);
				itemStack.field_77990_d.func_74768_a("counter", 50);
				itemStack.field_77990_d.func_74757_a("Mid", true);
				itemStack.field_77990_d.func_74757_a("Shot", false);
			}
		}
		return itemStack;
	}
}
