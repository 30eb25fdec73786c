/*
 * Handles a client's request to start or stop charging chakra on the server. The server stores the
 * charging flag from each message; when charging is on and ChargeRateLimiter accepts the CHAKRA
 * step with a window of 950, it regenerates chakra, spawns one particle and, if configured,
 * applies a movement debuff. Messages that arrive inside the limiter window only update the flag.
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

public class SyncChakraRechargeMessage extends AbstractMessage<SyncChakraRechargeMessage> {

    private boolean isCharging;

    public SyncChakraRechargeMessage() {}
    public SyncChakraRechargeMessage(boolean isCharging) {
        this.isCharging = isCharging;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.isCharging = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.isCharging);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Only the server acts, and a null player ends processing early.
        if ((side != Side.SERVER) || (player == null)) return;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // The flag is stored before the rate check, so a stop request always takes effect even
        // when a charge step would be refused.
        props.setChargingChakra(isCharging);

        if (!isCharging) return;
        if (!ChargeRateLimiter.tryAccept(player, ChargeRateLimiter.ChargeType.CHAKRA, 950L)) return;

        // Below 40 max chakra the gain is a flat 1 and ignores the speed multiplier.
        if (props.getMaxChakra() >= 40) {
            // Integer division by 40 happens before the multiplier and the cast truncates; for
            // example max 119 with multiplier 1.5 gives 119/40 = 2, so (1 + 2) * 1.5 = 4.5, stored
            // as 4.
            props.regenChakra((int) ((1 + props.getMaxChakra()/40) * ChakraConfig.chakraChargeSpeedMultiplier));
            // The loop body runs exactly once, so each accepted charge step spawns one magicCrit
            // particle with zero velocity at an offset built from three nextDouble draws.
            for (int i = 0; i < 1; i++) {
                player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, player.field_70163_u - 2.0D + player.field_70170_p.field_73012_v.nextDouble() * (double) player.field_70131_O, player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, 0.0D, 0.0D, 0.0D);
            }
        }else{
            // Same single particle as the branch above.
            props.regenChakra(1);
            for (int i = 0; i < 1; i++) {
                player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, player.field_70163_u - 2.0D + player.field_70170_p.field_73012_v.nextDouble() * (double) player.field_70131_O, player.field_70161_v + (player.field_70170_p.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, 0.0D, 0.0D, 0.0D);
            }
        }

        if (ChakraConfig.debuffDuringChakraCharge) {
            // The existing comment's movement effect lasts 30 ticks at amplifier 10 and is applied
            // again on every accepted charge step.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 10));//movement
        }
    }


}
