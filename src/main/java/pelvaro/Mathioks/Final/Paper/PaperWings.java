/*
 * Implements a toggle whose Active flag lives in the stack's tag and drives a recurring chakra
 * charge. A click must pass handleClick and a per-player 500 ms debounce, then flips Active and
 * messages the player. While Active is set, each call of func_77663_a charges chakra through
 * ExtendedPlayer and clears the flag itself when a charge fails. CostCounter, in the same tag,
 * spaces the charges apart, and both keys are public so the renderer can read Active.
 */
package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import java.util.Map;
import java.util.WeakHashMap;

public class PaperWings extends JutsuItem {

    public static final String NBT_ACTIVE = "Active";
    public static final String NBT_COST_COUNTER = "CostCounter";

    // Per-player click times, so players do not block each other's clicks.
    private final Map<EntityPlayer, Long> clicks = new WeakHashMap<EntityPlayer, Long>();

    @Override
    protected boolean modeJutsu() {
        return true;
    }

    @Override
    public void loadData() {
        if (configuration == null) {
            return;
        }

        if (excludeFromConfig()) {
            return;
        }

        // The category is the lowercased simple class name, "paperwings" here, so a subclass gets
        // its own category.
        String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

        // Defaults are written only when the category is missing, so values already in the file
        // stay as they are; the save runs only if those writes changed something.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Paper");
            configuration.get(CONFIG_NAME, "C Style", "Mobility");
            configuration.get(CONFIG_NAME, "D Description",
                "Unfurls paper wings — grants sustained flight while active. Drains chakra every second.");
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 30);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01D);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);

            if (configuration.hasChanged()) {
                configuration.save();
            }
        }

        super.loadData();
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        super.func_77663_a(stack, world, entity, slot, held);

        if (!(entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;

        // A stack with no tag gets both keys, so the reads below and the click handler find them.
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a(NBT_ACTIVE, false);
            stack.field_77990_d.func_74768_a(NBT_COST_COUNTER, 0);
        }

        boolean active = stack.field_77990_d.func_74767_n(NBT_ACTIVE);
        if (!active) {
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        int cost = stack.field_77990_d.func_74762_e(NBT_COST_COUNTER);

        // The counter counts calls, not time. A charge at 0 sets it to 20, the next 20 calls count
        // it down to 0, and the call after that charges again, so one charge falls on every 21st
        // call.
        if (cost <= 0) {
            // A failed charge returns without touching the counter, which is still 0, so the next
            // activation charges on its first call.
            if (!props.consumeChakra(getChakraRequirement(props, stack))) {
                stack.field_77990_d.func_74757_a(NBT_ACTIVE, false);
                // The message is sent only when world.field_72995_K is false.
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.GRAY + "Out of chakra — Paper Wings dissolve."));
                }
                return;
            }

            stack.field_77990_d.func_74768_a(NBT_COST_COUNTER, 20);
        } else {
            stack.field_77990_d.func_74768_a(NBT_COST_COUNTER, cost - 1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!handleClick(stack, player, world)) {
            return stack;
        }

        // Debounce of 500 ms, checked after handleClick so a rejected click does not reset the
        // window; the window is tracked per player.
        long now = System.currentTimeMillis();
        // A player with no entry passes. Example: clicks at 1000 and 1300 ms are 300 apart, so the
        // second is ignored and 1000 stays stored, letting a click at 1550 through.
        Long last = clicks.get(player);
        if (last != null && now - last < 500L) {
            return stack;
        }
        clicks.put(player, now);

        // Active is read before the flip, so true here means the wings were on and now dissolve.
        boolean active = stack.field_77990_d.func_74767_n(NBT_ACTIVE);
        stack.field_77990_d.func_74757_a(NBT_ACTIVE, !active);

        player.func_146105_b(new ChatComponentText(
            active
                ? EnumChatFormatting.GRAY + "Paper Wings dissolve."
                : EnumChatFormatting.WHITE + "Paper Wings unfurl."
        ));

        return stack;
    }
}
