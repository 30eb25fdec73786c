package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.ItemEdoTensei;
import pelvaro.Mathioks.Puppet.PuppetJutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * Client -> Server message to handle sneak cycling for all jutsu types.
 * Dispatches to the appropriate item based on what's held.
 */
public class SummonCycleMessage extends AbstractMessage.AbstractServerMessage<SummonCycleMessage> {

    /**
     * The message has no payload; the server works from whatever the sender is holding.
     */
    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        // No data
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        // No data
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // Only acts on the server, where the held stack's NBT is authoritative.
        if (side.isClient())
            return;

        ItemStack held = player.func_71045_bC();
        // Items without NBT have no minion state yet, so there is nothing to cycle.
        if (held == null || held.field_77990_d == null)
            return;

        Item item = held.func_77973_b();
        // Specific item types are checked before the generic JutsuItem branch; put a subclass
        // check after it and its own handler is never reached.
        if (item instanceof ItemEdoTensei) {
            ((ItemEdoTensei) item).handleSneakCycle(held, player);
        } else if (item instanceof PuppetJutsuItem) {
            ((PuppetJutsuItem) item).handleSneakCycle(held, player);
        } else if (item instanceof JutsuItem && ((JutsuItem) item).hasCyclableMinions()) {
            // Generic fallback: any JutsuItem with cyclable minions can cycle
            ((JutsuItem) item).cycleMinionForward(held, player);
        }
    }
}
