/*
 * Extends the sword's melee reach for a limited time using per-stack NBT counters. An owner's
 * shift-right-click on the server spends chakra and starts "ReachTimer" and "ReachCooldown"
 * together. The inventory tick counts both down, getExtraReach grants the boost while the timer is
 * positive, and the tooltip reports both counters. The four tunables come from the config and can
 * also be written to or read back from an NBT compound.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Hiramekarei — a sword whose shift ability spends chakra to extend the
 * blade's reach for a limited time instead of buffing damage. Only the
 * owner can trigger the reach ability; other players can still use it as a
 * normal sword.
 *
 * Chakra cost and reach parameters are config-tweakable under the category
 * named after this class.
 */
public class HiramekareiItem extends NarutoSword {

    /**
     * These live on the item rather than on the stack, so every stack of this item shares them,
     * while per-stack state stays in each stack's NBT.
     */
    private int chakraCost;
    private double reachBoostBlocks;
    private int reachDurationTicks;
    private int reachCooldownTicks;

    @Override
    public void loadConfig() {
        super.loadConfig();
        // Without a configuration the fields keep their previous values, which are 0 if nothing
        // has set them yet, giving zero cost and zero boost.
        if (configuration == null) return;
        String cfg = this.getClass().getSimpleName().toLowerCase();

        chakraCost = configuration.get(cfg, "U ChakraCost", 100,
            "Chakra cost to activate the reach boost on right-click").getInt();
        reachBoostBlocks = configuration.get(cfg, "V ReachBoostBlocks", 3.0,
            "Extra reach in blocks added on top of the default ~3 block melee range").getDouble();
        reachDurationTicks = configuration.get(cfg, "W ReachDurationTicks", 40,
            "Duration of the reach boost in ticks (20 ticks = 1 second, default 40 = 2 seconds)").getInt();
        reachCooldownTicks = configuration.get(cfg, "X ReachCooldownTicks", 200,
            "Cooldown in ticks before the reach boost can be activated again (default 200 = 10 seconds)").getInt();

        configuration.get(cfg, "U ChakraCost", 100).set(chakraCost);
        configuration.get(cfg, "V ReachBoostBlocks", 3.0).set(reachBoostBlocks);
        configuration.get(cfg, "W ReachDurationTicks", 40).set(reachDurationTicks);
        configuration.get(cfg, "X ReachCooldownTicks", 200).set(reachCooldownTicks);

        // The file is written only when some get or set above reported a change.
        if (configuration.hasChanged()) configuration.save();
    }

    @Override
    protected double getExtraReach(ItemStack stack) {
        // A missing tag reads as 0, so a stack that was never activated gets no boost; any
        // positive timer grants the full configured amount, e.g. 3.0 blocks.
        if (stack.field_77990_d != null && stack.field_77990_d.func_74762_e("ReachTimer") > 0) {
            return reachBoostBlocks;
        }
        return 0.0D;
    }

    @Override
    public double getMobExtraReach(ItemStack stack) {
        // Mob wielders get a fixed 2 blocks, independent of the timer and the config.
        return 2.0D;
    }

    /**
     * Shift+Right-click: activate the reach boost for {@link #reachDurationTicks}.
     * Only the owner can trigger this; non-owners can use the sword normally
     * but the shift ability will do nothing for them.
     */
    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        // The owner check runs on both sides before the side check, so non-owners get no message
        // either.
        if (!isOwner(stack, player)) {
            // Non-owners get no ability
            return stack;
        }
        // Only the server changes chakra and NBT; on the client the stack is returned untouched.
        if (!world.field_72995_K) {
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();

            // Check cooldown first
            int cooldown = stack.field_77990_d.func_74762_e("ReachCooldown");
            if (cooldown > 0) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +
                    "Cooldown: " + (cooldown / 20) + "s"));
                return stack;
            }

            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The comparison is strict, so chakra exactly equal to the cost is enough: 100 chakra
            // against a cost of 100 leaves 0.
            if (props.getCurrentChakra() < chakraCost) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED +
                    "Not enough chakra! Need " + chakraCost));
                return stack;
            }

            props.setCurrentChakra(props.getCurrentChakra() - chakraCost);
            // Timer and cooldown start together, so with the defaults the 40-tick boost ends 160
            // ticks before the cooldown clears.
            stack.field_77990_d.func_74768_a("ReachTimer", reachDurationTicks);
            stack.field_77990_d.func_74768_a("ReachCooldown", reachCooldownTicks);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA +
                "Hiramekarei's reach extended!"));
        }
        return stack;
    }

    /**
     * Counts down both the reach timer and the cooldown every tick.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        // isHeld is not checked, so both counters keep running down while the stack sits anywhere
        // in the inventory; the guards stop them at 0 rather than going negative.
        if (!world.field_72995_K && stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("ReachTimer");
            if (timer > 0) {
                stack.field_77990_d.func_74768_a("ReachTimer", timer - 1);
            }
            int cooldown = stack.field_77990_d.func_74762_e("ReachCooldown");
            if (cooldown > 0) {
                stack.field_77990_d.func_74768_a("ReachCooldown", cooldown - 1);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        if (stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("ReachTimer");
            int cooldown = stack.field_77990_d.func_74762_e("ReachCooldown");
            if (timer > 0) {
                // The seconds value truncates as at the cooldown message, and %.1f prints a boost
                // of 3 as "3.0".
                list.add(EnumChatFormatting.AQUA + "Reach +" +
                    String.format("%.1f", reachBoostBlocks) + " blocks (" + (timer / 20) + "s)");
            }
            if (cooldown > 0) {
                list.add(EnumChatFormatting.GRAY + "Cooldown: " + (cooldown / 20) + "s");
            }
        }
        // This usage hint is added even when the stack has no NBT.
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC +
            "Shift+Right-click: " + chakraCost + " chakra for extended reach");
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        // The keys carry a "hirame" prefix because the compound is shared with whatever the
        // superclass writes.
        compound.func_74768_a("hirameChakraCost", chakraCost);
        compound.func_74780_a("hirameReachBoost", reachBoostBlocks);
        compound.func_74768_a("hirameReachDuration", reachDurationTicks);
        compound.func_74768_a("hirameReachCooldown", reachCooldownTicks);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        // Missing keys read as 0, and reading replaces the values loaded from the config.
        chakraCost = compound.func_74762_e("hirameChakraCost");
        reachBoostBlocks = compound.func_74769_h("hirameReachBoost");
        reachDurationTicks = compound.func_74762_e("hirameReachDuration");
        reachCooldownTicks = compound.func_74762_e("hirameReachCooldown");
    }
}
