/*
 * Server-side handler for an empty request that adds 0.1 to the player's Byakugou charge, capped
 * at 100, at a cost of 100 chakra. Calls that arrive on the client side are ignored.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseByakugouChargeMessage extends AbstractMessage<IncreaseByakugouChargeMessage> {

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // No data to read
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        // No data to write
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            // This should not happen (server-only handler)
            return;
        }
        
        // Requests the rate limiter rejects are dropped with no reply.
        if (!ChargeRateLimiter.tryAccept(player, ChargeRateLimiter.ChargeType.BYAKUGOU, 90L)) {
            return;
        }
        
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        double chakra = extendedPlayer.getCurrentChakra();
        if (chakra < 100) {
            // With too little chakra nothing changes, and the player is sent the current charge.
            PacketDispatcher.sendTo(new SyncByakugouChargeMessage(player), (EntityPlayerMP) player);
            return;
        }
        
        // Example: 99.95 + 0.1 = 100.05 is capped to 100.0, and 100 chakra is still taken.
        double newCharge = Math.min(100.0, extendedPlayer.getByakugouCharge() + 0.1);
        extendedPlayer.setByakugouCharge(newCharge);
        extendedPlayer.consumeChakra(100);
    }
}
