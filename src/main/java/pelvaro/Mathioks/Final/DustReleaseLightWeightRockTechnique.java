/*
 * Toggles a sustained jutsu. A right-click that passes handleClick and a 500 ms per-player
 * debounce flips the "Active" tag. Each update call while active counts down "CostCounter" and,
 * whenever it reaches 0, charges getChakraRequirement through consumeChakra, switching off when
 * that fails. loadData writes this jutsu's config defaults once, before the base class reads them.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import java.util.Map;
import java.util.WeakHashMap;

public class DustReleaseLightWeightRockTechnique extends JutsuItem {

    /**
     * Tag keys shared by the update and click methods; the first update call for a player creates
     * the tag itself.
     */
    public static final String NBT_ACTIVE       = "Active";
    public static final String NBT_COST_COUNTER = "CostCounter";

    /**
     * Last accepted click per player entity, so the 500 ms debounce is separate for each player.
     */
    private final Map<EntityPlayer, Long> lastClicks = new WeakHashMap<EntityPlayer, Long>();

    @Override
    protected boolean modeJutsu() { return true; }

    @Override
    public void loadData() {
        // With no configuration, or when excluded, it returns before super.loadData, so the base
        // reading is skipped too.
        if (configuration == null) {
            return;
        }
        if (excludeFromConfig()) {
            return;
        }
        final String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();
        // Defaults are written only when the category is absent, so values already in the file are
        // left alone. The file is saved only if these calls changed it.
        if (!configuration.hasCategory(CONFIG_NAME)) {
            configuration.get(CONFIG_NAME, "A RequiredReleases", "Dust");
            configuration.get(CONFIG_NAME, "C Style", "Mobility");
            configuration.get(CONFIG_NAME, "D Description",
                "Lightens the user's body — grants sustained flight while active. Drains chakra every second.");
            configuration.get(CONFIG_NAME, "O ChakraBaseCost", 30);
            configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01);
            configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
            configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);
            configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
        super.loadData();
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
        super.func_77663_a(stack, world, entity, slotIndex, isSelected);
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a(NBT_ACTIVE, false);
            stack.field_77990_d.func_74768_a(NBT_COST_COUNTER, 0);
        }
        // While inactive the counter is frozen, so a later reactivation resumes the countdown
        // where it stopped.
        if (!stack.field_77990_d.func_74767_n(NBT_ACTIVE)) {
            return;
        }
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int cost = stack.field_77990_d.func_74762_e(NBT_COST_COUNTER);
        // Cycle: at 0, chakra is charged and 20 is stored. The next 20 calls count it down to 0,
        // and the call after that charges again, so one charge per 21 calls. A fresh tag starts at
        // 0, so the first active call charges at once.
        if (cost <= 0) {
            if (!props.consumeChakra(getChakraRequirement(props, stack))) {
                // Deactivation leaves the counter at 0, so turning the jutsu back on charges on
                // the first update.
                stack.field_77990_d.func_74757_a(NBT_ACTIVE, false);
                if (!world.field_72995_K) {
                    player.func_146105_b(new ChatComponentText(
                        EnumChatFormatting.GRAY   + "Out of chakra — Light-Weight Rock fades."));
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
        if (handleClick(stack, player, world)) {
            long now = System.currentTimeMillis();
            Long last = lastClicks.get(player);
            // Example: after an accepted click at 1000 ms, a click at 1300 ms is refused without
            // updating the stamp. A click at 1500 ms is then accepted, since 500 is not below 500.
            if (last != null && now - last < 500L) {
                return stack;
            }
            lastClicks.put(player, now);
            // The chat message is chosen from the state before the flip.
            boolean active = stack.field_77990_d.func_74767_n(NBT_ACTIVE);
            stack.field_77990_d.func_74757_a(NBT_ACTIVE, !active);
            player.func_146105_b(new ChatComponentText(
                active ? EnumChatFormatting.GRAY  + "Light-Weight Rock dissipates."
                       : EnumChatFormatting.WHITE + "Light-Weight Rock — your body lightens."));
        }
        return stack;
    }
}
