/*
 * Sends a chosen ability slot number from client to server, where it is checked and handed to
 * KenjutsuCombatManager.tryUseAbilitySlot together with the player and their ExtendedPlayer. The
 * index travels as one int.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.KenjutsuCombatManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class UseKenjutsuAbilitySlotMessage extends AbstractMessage.AbstractServerMessage<UseKenjutsuAbilitySlotMessage> {

    private int slotIndex;

    public UseKenjutsuAbilitySlotMessage() {
    }

    public UseKenjutsuAbilitySlotMessage(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        slotIndex = buffer.readInt();
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(slotIndex);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // On the client the message does nothing; only the server acts on the slot.
        if (!side.isServer()) {
            return;
        }

        // Only slots 0 to 2 are valid
        if (slotIndex < 0 || slotIndex > 2) {
            // For example, -1 or 3 end here before any player data is looked up.
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // With this check the manager is only called with non-null props and a slot from 0 to 2.
        if (props == null) {
            return;
        }

        KenjutsuCombatManager.tryUseAbilitySlot(player, props, slotIndex);
    }
}
