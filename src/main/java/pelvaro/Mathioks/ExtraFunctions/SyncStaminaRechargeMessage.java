/*
 * Handles a client's request to start or stop stamina charging on the server. It records the
 * charging flag first. A start request that passes a per-player rate limit then regenerates
 * stamina, runs one effect call and can apply a potion effect.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class SyncStaminaRechargeMessage extends AbstractMessage<SyncStaminaRechargeMessage>{
	public SyncStaminaRechargeMessage(){}
	
	private boolean isCharging;
	
	public SyncStaminaRechargeMessage(boolean charge) {
		isCharging = charge;
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException {
		isCharging = buffer.readBoolean();
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException {
		buffer.writeBoolean(isCharging);
	}

	@Override
	public void process(EntityPlayer player, Side side) {
		// Only the server acts; a copy processed on the client changes nothing.
		if(side != Side.SERVER) return;
		if (player == null) return;
		
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// In combat stance the request is dropped before the flag is touched, so the previous
		// charging state stays.
		if (props.inCombatStance()) return;
		
		props.setChargingStamina(isCharging);
		// A stop request ends here after clearing the flag, so it is never rate-limited.
		if (!isCharging) return;
		
		// Ticks are converted at 50 ms each, less 100 ms of slack, with a 50 ms floor. For
		// example, 20 ticks gives 900 ms, while 1 tick gives -50 and is raised to 50.
		long minIntervalMs = Math.max(50L, TaijutsuConfig.activeStaminaChargeIntervalTicks * 50L - 100L);
		// A rejected packet leaves the flag set but grants no stamina and applies no effect.
		if (!ChargeRateLimiter.tryAccept(player, ChargeRateLimiter.ChargeType.STAMINA, minIntervalMs)) return;
		
		if(props.getMaxStamina() >= 40){
			// Integer division makes the bonus step every 300 max stamina. For example, max 900
			// with multiplier 1.5 gives (1+3)*1.5 = 6, and a product truncated to 0 is raised to
			// 1.
			int chargeAmount = Math.max(1, (int)((1 + props.getMaxStamina() / 300) * TaijutsuConfig.staminaChargeSpeedMultiplier));
			props.regenStamina(chargeAmount);
			for(int i = 0; i < 1; i++)
	        {
				player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double)player.field_70130_N, player.field_70163_u - 2D + player.field_70170_p.field_73012_v.nextDouble() * (double)player.field_70131_O, player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double)player.field_70130_N, 0.0D, 0.0D, 0.0D);
	        }
		}
		else{
			props.regenStamina(1);
			for(int i = 0; i < 1; i++)
	        {
				player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double)player.field_70130_N, player.field_70163_u - 2D + player.field_70170_p.field_73012_v.nextDouble() * (double)player.field_70131_O, player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double)player.field_70130_N, 0.0D, 0.0D, 0.0D);
	        }
		}
		
		// The effect lasts 30 ticks at amplifier 1 and is reapplied on every accepted charge
		// packet.
		if (TaijutsuConfig.debuffDuringStaminaCharge) {
			player.func_70690_d(new PotionEffect(Potion.field_76437_t.field_76415_H, 30, 1));
		}
	
	}

}
