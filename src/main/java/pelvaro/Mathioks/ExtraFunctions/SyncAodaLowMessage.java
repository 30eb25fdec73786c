/*
 * Carries the player's chakra-control flag as a single boolean. Whichever side processes it shows
 * the player an announcement of Aoda's Great Fireball and adds a GreatFireBallEntity for that
 * player to the player's current world.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.GreatFireBallEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;

public class SyncAodaLowMessage extends AbstractMessage<SyncAodaLowMessage> {

    private boolean data;

    public SyncAodaLowMessage() {
    }

    public SyncAodaLowMessage(
            boolean data,
            EntityPlayer player
    ) {
        ExtendedPlayer playerData = ExtendedPlayer.get(player);
        // The player needs ExtendedPlayer data here, since a null from get makes this line throw.
        this.data = playerData.getChakraControl();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // read and write each handle one boolean, so the payload is a single byte-sized flag.
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(
            EntityPlayer player,
            Side side
    ) {
        // No side check guards this body, so the chat line and the spawn happen wherever the
        // message is processed.
        ExtendedPlayer playerData = ExtendedPlayer.get(player);
        player.func_146105_b(
                new ChatComponentText(
                        "Aoda : Great Fireball Jutsu!"
                )
        );
        // The new entity is given the player, along with the world it is added to.
        player.field_70170_p.func_72838_d(
                new GreatFireBallEntity(player.field_70170_p, player)
        );
    }

}
