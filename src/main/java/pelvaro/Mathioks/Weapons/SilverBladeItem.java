/*
 * Adds a Lightning Release infusion to the sword, keeping its live state as two tick counters in
 * the stack's tag. Shift+right-click checks ownership, the cooldown, the Hatake Clan and Lightning
 * Release stats, and chakra. If all pass, it deducts chakra and sets both counters. The Tick
 * method lowers each counter by one per call, and the hit handler multiplies damage by the
 * configured boost while the infusion counter is above zero. The tooltip shows both counters in
 * seconds, and the four tunables come from the config in loadConfig and are copied to and from an
 * NBT compound.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * SilverBlade — a sword that can be infused with Lightning Release.
 * Shift+right-clicking channels lightning energy through the blade, granting
 * a temporary damage boost on every hit.  Requires Hatake Clan + Lightning Release
 * to activate; chakra is consumed on each channel.
 */
public class SilverBladeItem extends NarutoSword {

    // ─── Lightning infusion config ────────────────────────────────────────────
    /** Duration (ticks) that the lightning infusion is active after activation. */
    private int lightningChannelTicks;
    /** Extra damage percentage while infused — applied on every hit. */
    private int lightningDamageBoost;
    /** Ticks before the channel ability can be used again. */
    private int lightningCooldownTicks;
    /** Chakra consumed on each channel activation. */
    private int lightningChakraCost;

    // ─── Config loading ───────────────────────────────────────────────────────

    @Override
    public void loadConfig() {
        super.loadConfig();
        // With no configuration the four fields stay zero unless readFromNBT sets them, so
        // activation would cost nothing, last nothing and give +0%.
        if (configuration == null) return;

        // The section is the lowercased simple class name, "silverbladeitem" here, so each
        // subclass reads its own section.
        String cfg = this.getClass().getSimpleName().toLowerCase();
        // Ticks run at 20 per second, so the default 180 gives the 9 seconds shown in the tooltip
        // at activation.
        lightningChannelTicks  = configuration.get(cfg, "U LightningChannelTicks", 180,
            "Duration of the lightning infusion buff in ticks after right-click activation (default 180 = 9 seconds)").getInt();
        lightningDamageBoost   = configuration.get(cfg, "V LightningDamageBoost", 20,
            "Bonus damage percentage while lightning infusion is active (20 = +20% damage)").getInt();
        lightningCooldownTicks = configuration.get(cfg, "W LightningCooldownTicks", 600,
            "Cooldown in ticks before lightning infusion can be activated again (default 600 = 30 seconds)").getInt();
        lightningChakraCost    = configuration.get(cfg, "X LightningChakraCost", 100,
            "Chakra cost to activate lightning infusion (requires Hatake Clan + Lightning Release)").getInt();

        // Each second get finds the entry read just above, so set stores the value that was
        // loaded.
        configuration.get(cfg, "U LightningChannelTicks", 180).set(lightningChannelTicks);
        configuration.get(cfg, "V LightningDamageBoost", 20).set(lightningDamageBoost);
        configuration.get(cfg, "W LightningCooldownTicks", 600).set(lightningCooldownTicks);
        configuration.get(cfg, "X LightningChakraCost", 100).set(lightningChakraCost);

        // Writes to disk only when the configuration reports a change.
        if (configuration.hasChanged()) configuration.save();
    }

    // ─── Combat ───────────────────────────────────────────────────────────────

    @Override
    public boolean func_77644_a(ItemStack stack, net.minecraft.entity.EntityLivingBase target, net.minecraft.entity.EntityLivingBase attacker) {
        // Non-player attackers get the parent behaviour with no infusion boost.
        if (!(attacker instanceof net.minecraft.entity.player.EntityPlayer)) {
            return super.func_77644_a(stack, target, attacker);
        }
        net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) attacker;

        // A non-owner deals no damage at all, and true is still returned.
        if (!isOwner(stack, player)) {
            sendMessage(player, "This weapon is soulbound to another player.");
            return true;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Both skill gates run before any damage, and failing either one only sends a message.
        if (props.getKenjutsu() < requiredKenjutsu) {
            sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
            return true;
        }
        if (props.getShurikenJutsu() < requiredShurikenjutsu) {
            sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively.");
            return true;
        }

        // Damage and XP happen only when field_72995_K is false, the same guard the ability and
        // Tick methods use, so all three work on one copy of the counters.
        if (!attacker.field_70170_p.field_72995_K) {
            // Creates an empty tag so the timer read below has something to read.
            if (stack.field_77990_d == null) stack.field_77990_d = new net.minecraft.nbt.NBTTagCompound();
            boolean lightningActive = stack.field_77990_d.func_74762_e("SilverBladeLightningTimer") > 0;

            double damage = getDamage(props, stack);

            if (lightningActive) {
                // The double cast keeps the fraction, since 20 / 100 in int arithmetic is 0. For
                // example, base 10 with a boost of 20 gives 10 × 1.2 = 12.
                damage *= (1.0 + (double) lightningDamageBoost / 100.0);
            }

            // Damage is dealt directly from the player as a float, and the boosted value is
            // truncated only here.
            target.func_70097_a(
                net.minecraft.util.DamageSource.func_76365_a(player),
                (float) damage
            );

            // Mastery XP is added after the damage and only when enableMastery is set.
            if (enableMastery) {
                addSwordXP(stack, player);
            }
        }
        return true;
    }

    // ─── Shift right-click ability ────────────────────────────────────────────

    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, net.minecraft.entity.player.EntityPlayer player) {
        // Non-owners are turned away silently here, unlike on hit, and before the world check, so
        // nothing changes for them on either side.
        if (!isOwner(stack, player)) return stack;
        if (world.field_72995_K) return stack;

        if (stack.field_77990_d == null) stack.field_77990_d = new net.minecraft.nbt.NBTTagCompound();

        int cooldown = stack.field_77990_d.func_74762_e("SilverBladeCooldown");
        // Cooldown is checked before the stat and chakra checks, so a blocked attempt costs
        // nothing. Integer division rounds down, so 599 ticks shows "29s".
        if (cooldown > 0) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.RED + "Cooldown: " + (cooldown / 20) + "s"));
            return stack;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);

        // Both affinity stats must be positive. A zero or negative value blocks activation.
        if (props.getHatakeClan() <= 0) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.RED + "You need the Hatake Clan to infuse this blade!"));
            return stack;
        }
        if (props.getLightningRelease() <= 0) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.RED + "You need Lightning Release to channel lightning!"));
            return stack;
        }
        // Chakra equal to the cost is enough: 100 chakra at cost 100 leaves 0.
        if (props.getCurrentChakra() < lightningChakraCost) {
            player.func_146105_b(new net.minecraft.util.ChatComponentText(
                net.minecraft.util.EnumChatFormatting.RED + "Not enough chakra! Need " + lightningChakraCost));
            return stack;
        }

        // Chakra is deducted and both counters are set in one step, so the cooldown counts from
        // activation. With defaults the infusion covers the first 180 of the 600 cooldown ticks.
        props.setCurrentChakra(props.getCurrentChakra() - lightningChakraCost);
        stack.field_77990_d.func_74768_a("SilverBladeLightningTimer", lightningChannelTicks);
        stack.field_77990_d.func_74768_a("SilverBladeCooldown", lightningCooldownTicks);
        player.func_146105_b(new net.minecraft.util.ChatComponentText(
            net.minecraft.util.EnumChatFormatting.YELLOW + "Lightning crackles along the blade!"));

        return stack;
    }

    // ─── Tick ─────────────────────────────────────────────────────────────────

    @Override
    public void func_77663_a(ItemStack stack, World world, net.minecraft.entity.Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        // A stack with no tag has nothing to count down. Counters advance only when this method
        // runs for the stack.
        if (!world.field_72995_K && stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("SilverBladeLightningTimer");
            // Each counter stops at 0 and never goes negative.
            if (timer > 0) stack.field_77990_d.func_74768_a("SilverBladeLightningTimer", timer - 1);

            int cooldown = stack.field_77990_d.func_74762_e("SilverBladeCooldown");
            if (cooldown > 0) stack.field_77990_d.func_74768_a("SilverBladeCooldown", cooldown - 1);
        }
    }

    // ─── Tooltip ──────────────────────────────────────────────────────────────

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, net.minecraft.entity.player.EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);

        // The seconds shown round down, so a timer of 19 ticks reads "0s" while the boost still
        // applies.
        if (stack.field_77990_d != null) {
            int timer    = stack.field_77990_d.func_74762_e("SilverBladeLightningTimer");
            int cooldown = stack.field_77990_d.func_74762_e("SilverBladeCooldown");
            if (timer > 0) {
                list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD
                    + "Lightning Active (" + (timer / 20) + "s)");
                // Shows this item's current lightningDamageBoost field, not a value stored on the
                // stack.
                list.add(EnumChatFormatting.YELLOW + "Damage +" + lightningDamageBoost + "%");
            }
            if (cooldown > 0) {
                list.add(EnumChatFormatting.GRAY + "Lightning Cooldown: " + (cooldown / 20) + "s");
            }
        }

        // The usage hint is always added, with or without a tag.
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC
            + "Shift+Right-click: Infuse lightning (Hatake Clan + Lightning Release)");
    }

    // ─── NBT ──────────────────────────────────────────────────────────────────

    @Override
    public net.minecraft.nbt.NBTTagCompound writeToNBT(net.minecraft.nbt.NBTTagCompound compound) {
        super.writeToNBT(compound);
        // These keys hold the config values and are separate from the per-stack "SilverBlade…"
        // counters, which live in the stack's own tag.
        compound.func_74768_a("silverBladeLightningChannel",  lightningChannelTicks);
        compound.func_74768_a("silverBladeDmgBoost",          lightningDamageBoost);
        compound.func_74768_a("silverBladeLightningCooldown", lightningCooldownTicks);
        compound.func_74768_a("silverBladeChakraCost",         lightningChakraCost);
        return compound;
    }

    @Override
    public void readFromNBT(net.minecraft.nbt.NBTTagCompound compound) {
        super.readFromNBT(compound);
        // Overwrites all four config fields with whatever the compound holds, replacing the values
        // loaded from the config.
        lightningChannelTicks  = compound.func_74762_e("silverBladeLightningChannel");
        lightningDamageBoost   = compound.func_74762_e("silverBladeDmgBoost");
        lightningCooldownTicks = compound.func_74762_e("silverBladeLightningCooldown");
        lightningChakraCost    = compound.func_74762_e("silverBladeChakraCost");
    }
}
