package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Server → client: clears the client's wiki pages, so pages removed from the configs are gone
 * before the reloaded ones arrive as SendWikiPageData. It carries no data.
 */
public class ResetWikiPageData extends AbstractMessage.AbstractClientMessage<ResetWikiPageData> {

    public ResetWikiPageData() {}

    /**
     * Nothing is read or written; the arrival of the message alone triggers the clear.
     */
    @Override
    protected void read(PacketBuffer buffer) throws IOException {
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // This is a client-bound message, so handling it on the server does nothing.
        if (side.isServer())
            return;
        WikiPageData.clearPages();
    }
}
