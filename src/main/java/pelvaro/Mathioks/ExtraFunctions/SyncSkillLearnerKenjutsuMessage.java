/*
 * Carries the player's kenjutsu skill learner flag as one boolean. The player constructor reads it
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

public class SyncSkillLearnerKenjutsuMessage extends AbstractMessage<SyncSkillLearnerKenjutsuMessage>
{
    /**
     * Holds the snapshot taken at construction, or the value just read from the buffer on the
     * receiving side.
     */
    private boolean skillLearnerKenjutsu;

    public SyncSkillLearnerKenjutsuMessage() {}

    public SyncSkillLearnerKenjutsuMessage(EntityPlayer player)
    {
        this.skillLearnerKenjutsu = ExtendedPlayer.get(player).getSkillLearnerKenjutsu();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        this.skillLearnerKenjutsu = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeBoolean(this.skillLearnerKenjutsu);
    }

    @Override
    public void process(EntityPlayer player, Side side)
    {
        // Server copies are ignored, and the setter takes no side argument, so only the value is
        // passed on.
        if (side.isServer()) return;
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        extendedPlayer.setSkillLearnerKenjutsu(this.skillLearnerKenjutsu);
    }

}
