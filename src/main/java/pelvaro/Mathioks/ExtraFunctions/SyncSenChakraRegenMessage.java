/*
 * Handles a request to charge senjutsu that carries no data, so read and write are empty and only
 * its arrival matters. On the server it passes the request through ChargeRateLimiter, adds
 * regeneration based on mode and senjutsu level, may apply a slowing effect, and spawns one
 * particle near the player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class SyncSenChakraRegenMessage extends AbstractMessage<SyncSenChakraRegenMessage>
{
	public SyncSenChakraRegenMessage() {}
	
	@Override
	protected void read(PacketBuffer buffer) throws IOException 
	{
	}
	
	@Override
	protected void write(PacketBuffer buffer) throws IOException 
	{
	}
	
	@Override
	public void process(EntityPlayer player, Side side)
	{
		// Only the server acts, and a null player is dropped before any lookup.
		if (side != Side.SERVER || player == null) return;

		// A request the limiter refuses returns before any regeneration, effect or particle.
		if (!ChargeRateLimiter.tryAccept(player, ChargeRateLimiter.ChargeType.SENJUTSU, 2400L))
			return;

		ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
		// While either the curse seal or sage flag is set, the level is fixed at 1, whatever the
		// senjutsu value.
		boolean isUsingSpecialMode = extendedPlayer.getCurseSealActive() || extendedPlayer.getSageActive();
		if(isUsingSpecialMode)
		{
			int effectiveLevel = 1;
			extendedPlayer.regenSenjutsu((int) (effectiveLevel * ChakraConfig.senChakraChargeSpeedMultiplier));
		}
		else
		{
			// Each full 120 senjutsu adds a level: 250 gives 1 + 250/120 = 3, and a multiplier of
			// 1.5 gives 4.5, cast down to 4.
			int effectiveLevel = 1 + extendedPlayer.getSenjutsu() / 120;
			extendedPlayer.regenSenjutsu((int) (effectiveLevel * ChakraConfig.senChakraChargeSpeedMultiplier));
		}

		if (ChakraConfig.debuffDuringChakraCharge) {
			// Slow the player down while charging
			player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, /*ticks*/30, /*amplifier*/10));
		}

		// The loop runs once, placing one particle at a random point around the player.
		for (int i = 0; i < 1; i++)
		{
			player.field_70170_p.func_72869_a("happyVillager", 
					player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, 
					player.field_70163_u - 2.0 + player.field_70170_p.field_73012_v.nextDouble() * player.field_70131_O, 
					player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, 
					0D, 0D, 0D);
		}
	}
}
