/*
 * Syncs the genjutsu-diffusion-kai flag as one boolean. The player constructor reads
 * getGenjutsuDiffusionKai, and process sets it back.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SyncGenjutsuDiffusionKaiMessage extends AbstractMessage<SyncGenjutsuDiffusionKaiMessage> {

    private boolean genjutsuDiffusionKai;

    public SyncGenjutsuDiffusionKaiMessage() { }

    public SyncGenjutsuDiffusionKaiMessage(EntityPlayer player) {
        this.genjutsuDiffusionKai = ExtendedPlayer.get(player).getGenjutsuDiffusionKai();
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.genjutsuDiffusionKai = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.genjutsuDiffusionKai);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        // This uses neither a side check nor a side argument, so the flag is set the same way on
        // whichever side receives the message.
        extendedPlayer.setGenjutsuDiffusionKai(this.genjutsuDiffusionKai);
    }
}
