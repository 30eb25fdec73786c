package pelvaro.Mathioks.Puppet;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * Cancels the AttackEntityEvent when a player left-clicks on their own
 * Puppet while holding a Puppet jutsu item, and despawns the puppet
 * instead of letting the hit damage it.
 */
public class PuppetDismissHandler
{
	@SubscribeEvent
	public void onAttackEntity(AttackEntityEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		if (player == null || player.field_70170_p.field_72995_K) return; // server only

		if (!(event.target instanceof EntityPuppet)) return;

		EntityPuppet puppet = (EntityPuppet) event.target;

		// Only dismiss the player's own puppet
		if (puppet.func_70902_q() != player) return;

		ItemStack held = player.func_71045_bC();
		// With an empty hand or any other item, the attack goes ahead normally.
		if (held == null || !(held.func_77973_b() instanceof PuppetJutsuItem)) return;

		// Despawn the puppet and cancel the hit
		puppet.func_70106_y(); // mark dead
		// Cancelled so the hit does not damage the puppet that was just removed.
		event.setCanceled(true);
	}
}
