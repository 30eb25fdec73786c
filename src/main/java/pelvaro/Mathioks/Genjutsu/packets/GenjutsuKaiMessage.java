package pelvaro.Mathioks.Genjutsu.packets;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.GenjutsuDiffusionKai;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

/**
 * C→S request to break genjutsu on the sending player. It has no payload, so the server decides
 * everything from its own state.
 */
public class GenjutsuKaiMessage extends AbstractMessage.AbstractServerMessage<GenjutsuKaiMessage> {

    public GenjutsuKaiMessage() { }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // no payload needed
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        // no payload needed
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Kai runs only on the server, and diffuseKai needs an EntityPlayerMP.
        if (!side.isServer()) return;
        if (!(player instanceof EntityPlayerMP)) return;

        // Only do anything if the player actually has an active genjutsu on them.
        if (!GenjutsuManager.hasAny(player)) return;

        // Kai strength scales with the user's genjutsu stat.
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // A missing ExtendedPlayer or a negative stat both count as 0, so diffuseKai never
        // receives a negative stat.
        int userStat = props != null ? Math.max(0, props.getGenjutsu()) : 0;

        // Diffuse using the configured stat-ratio threshold.
        GenjutsuManager.diffuseKai(
                (EntityPlayerMP) player,
                userStat,
                GenjutsuDiffusionKai.breakAtStatRatio);
    }
}
