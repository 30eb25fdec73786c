/*
 * Handles a request to perform the Flash move on the server. It requires kenjutsuSkills of at
 * least 5, a Flash cooldown of 0 or below and a held sword, checked in that order, with a red
 * reply at the first failure. On success it spawns a KenjutsuFlashEntity for the player, sets the
 * cooldown from KenjutsuConfig.flashCooldown and sends a gold confirmation.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Kenjutsu.KenjutsuFlashEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class SyncKenjutsuFlashMessage extends AbstractMessage<SyncKenjutsuFlashMessage> {
    private boolean data;

    public SyncKenjutsuFlashMessage() {
    }

    public SyncKenjutsuFlashMessage(boolean data, EntityPlayer player) {
        this.data = data;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        this.data = buffer.readBoolean();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeBoolean(this.data);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // As in SyncKenjutsuCrescentMoonMessage, only a SERVER side with
        // player.field_70170_p.field_72995_K false reaches the checks.
        if (side == Side.SERVER && !player.field_70170_p.field_72995_K) {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.kenjutsuSkills < 5) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You haven't unlocked this skill yet!"));
                return;
            }
            if (props.getFlashCooldown() > 0) {
                // Whole seconds by integer division by 20, so a stored 45 displays as 2s.
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Flash is on cooldown! (" + (props.getFlashCooldown() / 20) + "s remaining)"));
                return;
            }
            ItemStack heldItem = player.func_71045_bC();
            if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemSword)) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You must be holding a sword!"));
                return;
            }
            // The move's effect comes from KenjutsuFlashEntity, which gets the player's world and
            // the player; this message only spawns it through func_72838_d, and the cooldown
            // starts as soon as it is spawned.
            player.field_70170_p.func_72838_d(new KenjutsuFlashEntity(player.field_70170_p, player));
            props.setFlashCooldown(KenjutsuConfig.flashCooldown);
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "Kenjutsu: Flash!"));
            return;
        }
    }
}
