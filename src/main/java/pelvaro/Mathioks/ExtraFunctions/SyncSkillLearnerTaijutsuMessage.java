/*
 * Carries the player's taijutsu skill learner flag as one boolean. The player constructor reads it
 * from ExtendedPlayer, write and read move it through the buffer as a single boolean, and process
 * stores it on the receiving client's player.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncSkillLearnerTaijutsuMessage extends AbstractMessage<SyncSkillLearnerTaijutsuMessage>
{
    /**
     * Holds the snapshot taken at construction, or the value just read from the buffer on the
     * receiving side.
     */
    private boolean skillLearnerTaijutsu;

    public SyncSkillLearnerTaijutsuMessage() {}

    public SyncSkillLearnerTaijutsuMessage(EntityPlayer player)
    {
        this.skillLearnerTaijutsu = ExtendedPlayer.get(player).getSkillLearnerTaijutsu();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        this.skillLearnerTaijutsu = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeBoolean(this.skillLearnerTaijutsu);
    }

    @Override
    public void process(EntityPlayer player, Side side)
    {
        // Server copies are ignored, and the setter takes no side argument, so only the value is
        // passed on.
        if (side.isServer()) return;
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        extendedPlayer.setSkillLearnerTaijutsu(this.skillLearnerTaijutsu);
    }

}
