package pelvaro.Mathioks.TransformationsRealPackage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * While a player's trackAll flag is on (set with the Byakugan or Jougan), living entities around
 * them leave tracking particles on that player's client: red for players, green for the rest.
 */
public class ByakuganTick {
	private static final double TRACK_RANGE = 32.0D;
	/**
	 * Every 5th tick of the player's age: four bursts a second at 20 ticks per second.
	 */
	private static final int TRACK_INTERVAL = 5;

	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event) {
		// The event fires twice per tick; running only in START keeps bursts from doubling.
		if (event.phase != TickEvent.Phase.START) {
			return;
		}
		EntityPlayer player = event.player;
		// Particles exist only on the client; the server proxy's particle hook does nothing.
		if (!player.field_70170_p.field_72995_K) {
			return;
		}
		if (player.field_70173_aa % TRACK_INTERVAL != 0) {
			return;
		}
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (!props.gettrackAll()) {
			return;
		}

		// The box is the player's own box grown 32 blocks on every side. The player itself is left
		// out of the list.
		List nearby = player.field_70170_p.func_72839_b(player, player.field_70121_D.func_72314_b(TRACK_RANGE, TRACK_RANGE, TRACK_RANGE));
		for (Object obj : nearby) {
			if (!(obj instanceof EntityLivingBase)) {
				continue;
			}
			EntityLivingBase target = (EntityLivingBase) obj;
			if (target instanceof EntityPlayer) {
				PelvaRo.proxy.generateScentParticles(target, 1.0F, 0.2F, 0.2F);
			} else {
				PelvaRo.proxy.generateScentParticles(target, 0.2F, 1.0F, 0.2F);
			}
		}
	}
}
