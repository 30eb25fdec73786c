/*
 * Sends four floats to the client: the player's mode and uncapped resistance from ExtendedPlayer
 * plus the PvE and PvP caps from ModeConfigHandler. Both constructors fill the same four fields,
 * one from an ExtendedPlayer already in hand and one by looking it up from the player. The client
 * copies them into ExtendedPlayer through the setSynced setters; the server ignores any copy it
 * receives.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncResistanceMessage extends AbstractMessage<SyncResistanceMessage>
{
    private float modeResistance;
    private float uncappedResistance;
    /**
     * The caps are read from ModeConfigHandler when the message is built, so the client receives
     * the sender's values rather than its own.
     */
    private float maxPvE;
    private float maxPvP;

    public SyncResistanceMessage()
    {
    }

    public SyncResistanceMessage(ExtendedPlayer extendedPlayer)
    {
        this.modeResistance = extendedPlayer.getModeResistance();
        this.uncappedResistance = extendedPlayer.getUncappedResistance();
        this.maxPvE = ModeConfigHandler.maxModeResistancePvE;
        this.maxPvP = ModeConfigHandler.maxModeResistancePvP;
    }

    public SyncResistanceMessage(EntityPlayer player)
    {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        this.modeResistance = props.getModeResistance();
        this.uncappedResistance = props.getUncappedResistance();
        this.maxPvE = ModeConfigHandler.maxModeResistancePvE;
        this.maxPvP = ModeConfigHandler.maxModeResistancePvP;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException
    {
        this.modeResistance = buffer.readFloat();
        this.uncappedResistance = buffer.readFloat();
        this.maxPvE = buffer.readFloat();
        this.maxPvP = buffer.readFloat();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException
    {
        // Order must match read: mode, uncapped, PvE, PvP, four bytes each for 16 in all; swapping
        // two lines on one side only would swap the values received.
        buffer.writeFloat(this.modeResistance);
        buffer.writeFloat(this.uncappedResistance);
        buffer.writeFloat(this.maxPvE);
        buffer.writeFloat(this.maxPvP);
    }

    @Override
    public void process(EntityPlayer entityPlayer, Side side)
    {
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(entityPlayer);

        if (side.isServer())
        {
            return;
        }
        if (side.isClient())
        {
            extendedPlayer.setSyncedModeResistance(this.modeResistance);
            extendedPlayer.setSyncedUncappedResistance(this.uncappedResistance);
            extendedPlayer.setSyncedMaxResistancePvE(this.maxPvE);
            extendedPlayer.setSyncedMaxResistancePvP(this.maxPvP);
        }
    }
}
