/*
 * Carries a one-byte action code and an int parameter from client to server, and runs the chosen
 * command on the server. write sends the byte then the int, and read takes them back in the same
 * order, so the two must stay in step. process returns at once on the client. On the server it
 * gathers the sender's living summons from the world's loaded entity list, then dispatches on the
 * action code to a handler that acts on that list and reports back in chat. Toggle-mode and
 * refresh also keep state in the held item's NBT tag: the last chosen stance and a refresh
 * cooldown.
 */
package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Network message sent from client to server when the player triggers a
 * summon command.
 *
 * The server handles all the actual logic (iterating summons, changing
 * AI state, modifying the item NBT).
 */
public class SummonCommandMessage extends AbstractMessage.AbstractServerMessage<SummonCommandMessage> {

    // Action types
    public static final byte ACTION_TOGGLE_MODE = 0;   // Flip aggressive <-> defensive
    /**
     * process compares the received byte against these constants, so client and server must agree
     * on each value.
     */
    public static final byte ACTION_SET_FILTER  = 1;   // Set target filter (param = 0/1/2)
    public static final byte ACTION_RECALL_ALL  = 2;   // Recall all summons to owner
    public static final byte ACTION_DISMISS_ALL = 3;   // Dismiss all summons
    public static final byte ACTION_REFRESH_ALL = 4;   // Refresh all summons (reset lifetime, 10s CD)
    public static final byte ACTION_CYCLE_MINION = 5;  // Cycle to next minion

    private byte action;
    /**
     * Only handleSetFilter reads param; every other action ignores it.
     */
    private int param; // For ACTION_SET_FILTER: 0=mobs, 1=players, 2=all

    /**
     * Leaves both fields at zero until read fills them; an action of zero means
     * ACTION_TOGGLE_MODE.
     */
    public SummonCommandMessage() {}

    public SummonCommandMessage(byte action, int param) {
        this.action = action;
        this.param = param;
    }

    @Override
    protected void read(net.minecraft.network.PacketBuffer buffer) throws java.io.IOException {
        // Must read in the order write writes: the byte first, then the int.
        action = buffer.readByte();
        param = buffer.readInt();
    }

    @Override
    protected void write(net.minecraft.network.PacketBuffer buffer) throws java.io.IOException {
        buffer.writeByte(action);
        buffer.writeInt(param);
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        if (side.isClient()) return;

        // Find all owned summons in the world
        List<SummonAIBase> ownedSummons = findOwnedSummons(player);

        // findOwnedSummons runs before the switch for every action, even cycle-minion, which
        // ignores the list. An action code with no matching case does nothing and sends no chat
        // message.
        switch (action) {
            case ACTION_TOGGLE_MODE:
                handleToggleMode(player, ownedSummons);
                break;
            case ACTION_SET_FILTER:
                handleSetFilter(player, ownedSummons, param);
                break;
            case ACTION_RECALL_ALL:
                handleRecallAll(player, ownedSummons);
                break;
            case ACTION_DISMISS_ALL:
                handleDismissAll(player, ownedSummons);
                break;
            case ACTION_REFRESH_ALL:
                handleRefreshAll(player, ownedSummons);
                break;
            case ACTION_CYCLE_MINION:
                handleCycleMinion(player);
                break;
        }
    }

    /**
     * field_72996_f is walked as plain Objects and narrowed with instanceof, which is what the
     * unchecked warning concerns.
     */
    @SuppressWarnings("unchecked")
    private List<SummonAIBase> findOwnedSummons(EntityPlayer player) {
        List<SummonAIBase> result = new ArrayList<>();
        for (Object obj : player.field_70170_p.field_72996_f) {
            if (obj instanceof SummonAIBase) {
                SummonAIBase summon = (SummonAIBase) obj;
                // Keeps only living summons whose owner is this exact player object, compared by
                // reference.
                if (summon.func_70089_S() && summon.func_70902_q() == player) {
                    result.add(summon);
                }
            }
        }
        return result;
    }

    private void handleToggleMode(EntityPlayer player, List<SummonAIBase> summons) {
        // Read current mode from item NBT
        ItemStack held = player.func_71045_bC();
        // With no tag or no summonMode key, the current mode counts as 1, so the first toggle
        // yields 0 (Defensive).
        int currentMode = 1; // default aggressive
        if (held != null && held.field_77990_d != null
                && held.field_77990_d.func_74764_b("summonMode")) {
            currentMode = held.field_77990_d.func_74762_e("summonMode");
        }

        // Only a stored 0 becomes 1; any other value, such as 2, becomes 0.
        int newMode = (currentMode == 0) ? 1 : 0;
        String modeName = (newMode == 1) ? "Aggressive" : "Defensive";
        net.minecraft.util.EnumChatFormatting modeColor = (newMode == 1)
                ? net.minecraft.util.EnumChatFormatting.RED : net.minecraft.util.EnumChatFormatting.AQUA;

        // Apply to all active summons
        for (SummonAIBase summon : summons) {
            summon.setCombatMode(newMode);
        }

        // Save to item for new summons
        if (held != null && held.field_77990_d != null) {
            // Writes only when the item already has a tag. An item without NBT never keeps the
            // mode, so each toggle reads the default 1 again and yields 0.
            held.field_77990_d.func_74768_a("summonMode", newMode);
        }

        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                modeColor + "Summon stance: " + modeName));
    }

    private void handleSetFilter(EntityPlayer player, List<SummonAIBase> summons, int filterMode) {
        // Rejects out-of-range values silently, with no chat message. The bound keeps filterNames
        // indexing within its three entries.
        if (filterMode < 0 || filterMode > 2) return;

        String[] filterNames = {"Mobs Only", "Players Only", "All Targets"};

        for (SummonAIBase summon : summons) {
            summon.setTargetFilter(filterMode);
        }

        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.YELLOW + "Target filter: "
                        + filterNames[filterMode]));
    }

    private void handleRecallAll(EntityPlayer player, List<SummonAIBase> summons) {
        // An empty list sends a notice and skips the loop and the count message.
        if (summons.isEmpty()) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                    net.minecraft.util.EnumChatFormatting.GRAY + "No active summons."));
            return;
        }

        int count = 0;
        for (SummonAIBase summon : summons) {
            // count ends equal to the list size, since every summon in the list is handled.
            summon.refreshSummon(player);
            count++;
        }

        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.GREEN + "Recalled " + count + " summon(s)."));
    }

    private void handleDismissAll(EntityPlayer player, List<SummonAIBase> summons) {
        if (summons.isEmpty()) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                    net.minecraft.util.EnumChatFormatting.GRAY + "No active summons."));
            return;
        }

        int count = 0;
        for (SummonAIBase summon : summons) {
            // onDismiss runs on each summon before func_70106_y.
            summon.onDismiss();
            summon.func_70106_y();
            count++;
        }

        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.RED + "Dismissed " + count + " summon(s)."));
    }

    private void handleRefreshAll(EntityPlayer player, List<SummonAIBase> summons) {
        if (summons.isEmpty()) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                    net.minecraft.util.EnumChatFormatting.GRAY + "No active summons."));
            return;
        }

        // Check cooldown (stored on the held item)
        ItemStack held = player.func_71045_bC();
        // The cooldown is checked only when the held item has a tag; without one there is no check
        // and no cooldown is stored later.
        if (held != null && held.field_77990_d != null) {
            int refreshCD = held.field_77990_d.func_74764_b("refreshCooldown")
                    ? held.field_77990_d.func_74762_e("refreshCooldown") : 0;
            if (refreshCD > 0) {
                // Converts ticks to whole seconds, rounding up: 150 ticks gives 7.5, shown as 8s.
                int seconds = (int) Math.ceil(refreshCD / 20.0);
                player.func_146105_b(new net.minecraft.util.ChatComponentText(
                        net.minecraft.util.EnumChatFormatting.RED + "Refresh on cooldown! ("
                                + seconds + "s)"));
                return;
            }
        }

        // 0.05% max chakra cost
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // For a maximum of 1000 chakra, 1000 × 0.0005 = 0.5, rounded up to 1. A maximum of 0 gives
        // cost 0, which skips both the check and the charge.
        int cost = (int) Math.ceil(props.getMaxChakra() * 0.0005);
        // Checked before consuming, and before any summon is touched, so a failed check changes
        // nothing.
        if (cost > 0 && props.getCurrentChakra() < cost) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                    net.minecraft.util.EnumChatFormatting.RED + "Not enough chakra! (Need " + cost + ")"));
            return;
        }
        if (cost > 0) {
            props.consumeChakra(cost);
        }

        // Refresh all summons: reset lifetime only (no heal, no teleport)
        int count = 0;
        for (SummonAIBase summon : summons) {
            summon.field_70173_aa = 0; // Fresh lifetime
            count++;
        }

        // Set cooldown on the held item
        if (held != null && held.field_77990_d != null) {
            // Written after the summons are reset, so a cooldown is set only for a refresh that
            // went through.
            held.field_77990_d.func_74768_a("refreshCooldown", 200); // 200 ticks = 10s
        }

        player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.GREEN + "Refreshed lifetime of "
                        + count + " summon(s). ("
                        + net.minecraft.util.EnumChatFormatting.BLUE + cost + " chakra"
                        + net.minecraft.util.EnumChatFormatting.GREEN + ")"));
    }

    /**
     * Cycle minion forward via the held JutsuItem, if it has cyclable minions.
     */
    private void handleCycleMinion(EntityPlayer player) {
        ItemStack held = player.func_71045_bC();
        // No held item means nothing happens and no message is sent.
        if (held == null) return;

        if (held.func_77973_b() instanceof JutsuItem) {
            JutsuItem jutsu = (JutsuItem) held.func_77973_b();
            // Acts only when the held item is a JutsuItem reporting cyclable minions; otherwise
            // the command is silently ignored.
            if (jutsu.hasCyclableMinions()) {
                jutsu.cycleMinionForward(held, player);
            }
        }
    }
}
