/*
 * Carries a requested increase to a player's prestige SP boost from client to server. On the
 * server, process checks the request against the player's ExtendedPlayer data. It either applies
 * the increase or sends a SyncPrestigeSPBoostMessage back, which sets the client to the server's
 * value. The increase is paid from current prestige points, rounded up to whole points.
 */
package pelvaro.Mathioks.ExtraFunctions.Prestige;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreasePrestigeSPBoostMessage extends AbstractMessage<IncreasePrestigeSPBoostMessage> {

    private double increaseValue;

    public IncreasePrestigeSPBoostMessage() {
    }

    public IncreasePrestigeSPBoostMessage(double increaseValue) {
        this.increaseValue = increaseValue;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        increaseValue = buffer.readDouble();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeDouble(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);

        if (props == null) {
            return;
        }

        int currentPrestigePoints = props.getCurrentPrestigePoints();
        // NaN fails the first test because every comparison with NaN is false. Points are whole
        // numbers, so points >= increase also means points >= ceil(increase), and the subtraction
        // below never goes negative. Example: boost 9.5, increase 0.5 and points 3 passes (9.5 +
        // 0.5 = 10 <= 10) and leaves points at 2. An increase of 0.6 would reach 10.1 and is
        // refused.
        if(!(increaseValue > 0) || Double.isInfinite(increaseValue) ||
                !(currentPrestigePoints >= increaseValue) ||
                !(props.getPrestigeSPBoostPoints() + increaseValue <= 10)) {
            PacketDispatcher.sendTo(new SyncPrestigeSPBoostMessage(player),
                    (EntityPlayerMP) player);
            return;
        }

        props.setPrestigeSPBoost(props.getPrestigeSPBoostPoints() + increaseValue);
        // A fractional increase still costs a whole point: 1.5 costs 2.
        props.setCurrentPrestigePoints(currentPrestigePoints - (int) Math.ceil(increaseValue));
    }
}
