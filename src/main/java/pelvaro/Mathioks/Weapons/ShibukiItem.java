/*
 * Adds explosion effects to a NarutoSword subclass and reads five tuning values from the
 * configuration, which are also written to and read from NBT and shown in the tooltip. On the
 * server, a player's melee hit sets off a CustomExplosion at the target, sized by the hit range
 * and scaled from the sword's computed damage. Mob attacks that go through onMobPostAttack explode
 * the same way, but a per-stack NBT counter throttles them. The shift-right-click detonation
 * checks ownership, a second NBT cooldown and the wielder's Kenjutsu before it blasts around the
 * player. On the server, func_77663_a lowers both counters by one on each call, which makes both
 * abilities usable again.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Shibuki - a sword that sets off an explosion around the target on every
 * melee hit. Shift+right-click detonates a bigger blast around the wielder.
 */
public class ShibukiItem extends NarutoSword {

    /**
     * Filled by loadConfig or readFromNBT. A zero hit range or hit percent turns the melee-hit
     * explosions off.
     */
    private double rightClickExplosionRange;
    private double rightClickDamagePercent;
    private int rightClickCooldownTicks;
    private double leftClickExplosionRange;
    private double leftClickDamagePercent;

    @Override
    public void loadConfig() {
        super.loadConfig();
        // Without a configuration, the fields keep whatever values they already held.
        if (configuration == null) return;
        String cfg = getClass().getSimpleName().toLowerCase();

        // Each get returns the stored value or creates the entry with the default and description
        // shown.
        rightClickExplosionRange = configuration.get(cfg, "U RightClickExplosionRange",
            8.0, "Radius in blocks for the right-click explosion ability").getDouble();
        rightClickDamagePercent = configuration.get(cfg, "V RightClickDamagePercent",
            50.0, "Percentage of the sword's total damage dealt by the right-click "
                + "explosion (50 = 50% of sword damage)").getDouble();
        rightClickCooldownTicks = configuration.get(cfg, "W RightClickCooldownTicks",
            200, "Cooldown in ticks before the right-click explosion can be used "
                + "again (default 200 = 10 seconds)").getInt();
        leftClickExplosionRange = configuration.get(cfg, "X LeftClickExplosionRange",
            4.0, "Radius in blocks for the explosion triggered on every melee hit")
            .getDouble();
        leftClickDamagePercent = configuration.get(cfg,
            "Y LeftClickExplosionDamagePercent", 10.0,
            "Percentage of the hit's damage dealt as additional explosion damage to "
                + "nearby entities (10 = 10% of hit damage)").getDouble();

        configuration.get(cfg, "U RightClickExplosionRange", 8.0).set(rightClickExplosionRange);
        configuration.get(cfg, "V RightClickDamagePercent", 50.0).set(rightClickDamagePercent);
        configuration.get(cfg, "W RightClickCooldownTicks", 200).set(rightClickCooldownTicks);
        configuration.get(cfg, "X LeftClickExplosionRange", 4.0).set(leftClickExplosionRange);
        configuration.get(cfg, "Y LeftClickExplosionDamagePercent", 10.0).set(leftClickDamagePercent);

        if (configuration.hasChanged()) configuration.save();
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // The parent's result is returned unchanged, and the explosion is only an extra effect.
        boolean result = super.func_77644_a(stack, target, attacker);

        // Explode around the target on every melee hit
        if (!attacker.field_70170_p.field_72995_K && attacker instanceof EntityPlayer
            && leftClickExplosionRange > 0 && leftClickDamagePercent > 0) {
            EntityPlayer player = (EntityPlayer) attacker;
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Scales from the sword's computed damage, not the damage actually dealt: with sword
            // damage 20 and the default 10 percent, the explosion deals 2.0.
            double hitDamage = getDamage(props, stack);
            float explosionDamage = (float) (hitDamage * leftClickDamagePercent / 100.0);

            // Centred on the target, with the attacking player passed as the explosion's source
            // entity.
            CustomExplosion explosion = new CustomExplosion
                (target.field_70170_p, player,
                 target.field_70165_t, target.field_70163_u, target.field_70161_v,
                 (float) leftClickExplosionRange, explosionDamage, false);
            explosion.explode();
        }
        return result;
    }

    @Override
    public void onMobPostAttack(ItemStack stack, EntityLivingBase target,
                                EntityLivingBase attacker, float damage) {
        // A fresh tag has no counter, which reads as 0, so the first mob attack on a new stack
        // explodes.
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        int cooldown = stack.field_77990_d.func_74762_e("MobShibukiCooldown");
        if (cooldown <= 0) {
            // Unlike the player path, this uses the damage passed in: 12 damage at 10 percent
            // gives 1.2.
            float explosionDamage = (float) (damage * leftClickDamagePercent / 100.0);
            if (leftClickExplosionRange > 0 && explosionDamage > 0) {
                CustomExplosion explosion = new CustomExplosion(
                    target.field_70170_p, attacker,
                    target.field_70165_t, target.field_70163_u, target.field_70161_v,
                    (float) leftClickExplosionRange, explosionDamage, false);
                explosion.explode();
            }
            // The 30-call throttle is set even when no explosion happened, and func_77663_a counts
            // it back down.
            stack.field_77990_d.func_74768_a("MobShibukiCooldown", 30);
        }
    }

    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        // A non-owner gets the stack back untouched, on both client and server.
        if (!isOwner(stack, player)) return stack;
        if (!world.field_72995_K) {
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            int cooldown = stack.field_77990_d.func_74762_e("ShibukiCooldown");
            if (cooldown > 0) {
                // The integer division by 20 rounds down, so 39 ticks shows "1s" and 15 ticks
                // shows "0s".
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
                    + "Cooldown: " + (cooldown / 20) + "s"));
                return stack;
            }

            ExtendedPlayer props = ExtendedPlayer.get(player);
            // The Kenjutsu check runs after the cooldown check, and failing it does not start the
            // cooldown.
            if (props.getKenjutsu() < requiredKenjutsu) {
                sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
                return stack;
            }

            double swordDamage = getDamage(props, stack);
            // With sword damage 20 and the default 50 percent, the blast deals 10.0.
            float explosionDamage = (float) (swordDamage * rightClickDamagePercent / 100.0);

            // Centred on the wielder's own position, not on any target.
            CustomExplosion explosion = new CustomExplosion
                (world, player,
                 player.field_70165_t, player.field_70163_u, player.field_70161_v,
                 (float) rightClickExplosionRange, explosionDamage, false);
            explosion.explode();

            // The cooldown starts only after a detonation succeeds, and the default is 200 ticks.
            stack.field_77990_d.func_74768_a("ShibukiCooldown", rightClickCooldownTicks);
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.RED + "Detonation!"));
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        // Both counters stop at zero. A stack without a tag has no counters to lower.
        if (!world.field_72995_K && stack.field_77990_d != null) {
            int cooldown = stack.field_77990_d.func_74762_e("ShibukiCooldown");
            if (cooldown > 0) stack.field_77990_d.func_74768_a("ShibukiCooldown", cooldown - 1);
            int mobCooldown = stack.field_77990_d.func_74762_e("MobShibukiCooldown");
            if (mobCooldown > 0) stack.field_77990_d.func_74768_a("MobShibukiCooldown", mobCooldown - 1);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // %.0f rounds to a whole number, so a range of 7.6 shows as 8.
        list.add(EnumChatFormatting.RED + "Hit Explosion: "
            + String.format("%.0f", leftClickExplosionRange) + " blocks, "
            + String.format("%.0f", leftClickDamagePercent) + "% sword damage");
        list.add(EnumChatFormatting.DARK_RED + "Detonate: "
            + String.format("%.0f", rightClickExplosionRange) + " blocks, "
            + String.format("%.0f", rightClickDamagePercent) + "% sword damage");
        // The cooldown line appears only while the detonation counter is positive.
        if (stack.field_77990_d != null) {
            int cooldown = stack.field_77990_d.func_74762_e("ShibukiCooldown");
            if (cooldown > 0) {
                list.add(EnumChatFormatting.GRAY + "Cooldown: " + (cooldown / 20) + "s");
            }
        }
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC
            + "Shift+Right-click to detonate");
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        // The prefixed keys are stored in the same compound after the parent's own entries.
        compound.func_74780_a("shibukiRCRange", rightClickExplosionRange);
        compound.func_74780_a("shibukiRCDmg", rightClickDamagePercent);
        compound.func_74768_a("shibukiRCCooldown", rightClickCooldownTicks);
        compound.func_74780_a("shibukiLCRange", leftClickExplosionRange);
        compound.func_74780_a("shibukiLCDmg", leftClickDamagePercent);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        // A compound without these keys reads them as 0, which turns off the hit explosions and
        // gives the detonation zero range and no cooldown.
        rightClickExplosionRange = compound.func_74769_h("shibukiRCRange");
        rightClickDamagePercent = compound.func_74769_h("shibukiRCDmg");
        rightClickCooldownTicks = compound.func_74762_e("shibukiRCCooldown");
        leftClickExplosionRange = compound.func_74769_h("shibukiLCRange");
        leftClickDamagePercent = compound.func_74769_h("shibukiLCDmg");
    }
}
