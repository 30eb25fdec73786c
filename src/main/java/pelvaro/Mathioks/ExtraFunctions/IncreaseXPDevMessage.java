/*
 * Adds an arbitrary amount of chakra experience to the sending player, on the server only. The
 * change applies only when Contributors.isDev accepts the value from player.func_110124_au(). The
 * int amount is serialized by write and read back by read. After the change, the player's chakra
 * experience is synced to them.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Contributors;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class IncreaseXPDevMessage extends
        AbstractMessage<IncreaseXPDevMessage> {

    /**
     * Amount to add; nothing restricts its sign or size.
     */
    private int increaseValue;

    public IncreaseXPDevMessage() {
    }

    public IncreaseXPDevMessage(int value) {
        increaseValue = value;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // One int, matching write.
        increaseValue = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(increaseValue);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) {
            return;
        }

        // Players rejected by the isDev check get no change and no reply.
        if (Contributors.isDev(player.func_110124_au())) {
            ExtendedPlayer properties = ExtendedPlayer.get(player);
            // Unlike the stat purchases, this adds the value with no positive check, so a negative
            // amount lowers experience.
            properties.setChakraExperience(properties.getChakraExperience() + increaseValue);
            PacketDispatcher.sendTo(
                    new SyncChakraExperienceMessage(player),
                    (EntityPlayerMP) player);
        }
    }

}
