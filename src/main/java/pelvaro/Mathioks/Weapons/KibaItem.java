/*
 * Adds a stunning hit and a timed lightning boost to a NarutoSword. The six tuning values are
 * fields on the item object, so every stack of this item shares them; loadConfig fills them, and
 * writeToNBT and readFromNBT copy them. Each stack keeps its own state in its tag as two counters,
 * KibaLightningTimer and KibaCooldown. onShiftRightClickAbility sets both counters, func_77663_a
 * counts them down, and func_77644_a and the tooltip read them.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KibaItem extends NarutoSword {

    /**
     * Base stun ticks for each player hit, before any lightning boost.
     */
    private int stunDurationTicks;
    private int lightningChannelTicks;
    /**
     * Percent added to hit damage while the timer runs, so 50 multiplies damage by 1.5.
     */
    private int lightningDamageBoost;
    /**
     * Percent added to stun ticks while the timer runs, truncated to an int after scaling.
     */
    private int lightningStunBoost;
    /**
     * The cooldown starts at the same moment as the channel, so with the defaults of 100 and 400
     * the boost covers the first 100 of the 400 ticks.
     */
    private int lightningCooldownTicks;
    private int lightningChakraCost;

    /**
     * The section is named after the lowercased simple class name, "kibaitem". Each value is read
     * with its default and then written back, and the file is saved only if it changed. If
     * configuration is null, the method returns early and leaves the fields as they were.
     */
    @Override
    public void loadConfig() {
        super.loadConfig();
        if (configuration == null) return;

        String cfg = getClass().getSimpleName().toLowerCase();

        stunDurationTicks = configuration
                .get(cfg, "U StunDurationTicks", 20,
                     "Base stun duration in ticks applied on every hit via high-level Slowness (default 20 = 1 second)")
                .getInt();

        lightningChannelTicks = configuration
                .get(cfg, "V LightningChannelTicks", 100,
                     "Duration of the lightning channel buff in ticks after right-click activation (default 100 = 5 seconds)")
                .getInt();

        lightningDamageBoost = configuration
                .get(cfg, "W LightningDamageBoost", 20,
                     "Bonus damage percentage while lightning channel is active (20 = +20% damage)")
                .getInt();

        lightningStunBoost = configuration
                .get(cfg, "X LightningStunBoost", 20,
                     "Bonus stun duration percentage while lightning channel is active (20 = stun lasts 20% longer)")
                .getInt();

        lightningCooldownTicks = configuration
                .get(cfg, "Y LightningCooldownTicks", 400,
                     "Cooldown in ticks before lightning channel can be activated again (default 400 = 20 seconds)")
                .getInt();

        lightningChakraCost = configuration
                .get(cfg, "Z LightningChakraCost", 50,
                     "Chakra cost to activate lightning channel (requires Lightning Release)")
                .getInt();

        // You must update the values here to persist them in the config file
        configuration.get(cfg, "U StunDurationTicks", 20).set(stunDurationTicks);
        configuration.get(cfg, "V LightningChannelTicks", 100).set(lightningChannelTicks);
        configuration.get(cfg, "W LightningDamageBoost", 20).set(lightningDamageBoost);
        configuration.get(cfg, "X LightningStunBoost", 20).set(lightningStunBoost);
        configuration.get(cfg, "Y LightningCooldownTicks", 400).set(lightningCooldownTicks);
        configuration.get(cfg, "Z LightningChakraCost", 50).set(lightningChakraCost);

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Non-player attackers get the parent's behaviour. For a player, the checks run in order:
     * ownership, Kenjutsu, then Shurikenjutsu. A failed check sends a message and returns true
     * without dealing damage. Damage, stun and mastery XP are applied only when the attacker's
     * world field_72995_K flag is false.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if (!(attacker instanceof EntityPlayer)) return super.func_77644_a(stack, target, attacker);
        EntityPlayer player = (EntityPlayer) attacker;
        if (!isOwner(stack, player)) { sendMessage(player, "This weapon is soulbound to another player."); return true; }
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props.getKenjutsu() < requiredKenjutsu) { sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively."); return true; }
        if (props.getShurikenJutsu() < requiredShurikenjutsu) { sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively."); return true; }
        if (!attacker.field_70170_p.field_72995_K) {
            // Creates the tag for a stack that has never been used. A missing timer key reads as
            // 0, which means no lightning.
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            boolean lightningActive = stack.field_77990_d.func_74762_e("KibaLightningTimer") > 0;
            double damage = getDamage(props, stack);
            int stunDur = stunDurationTicks;
            // Example with damage 10, stun 20 and both boosts at 50: damage becomes 10 * 1.5 = 15,
            // and stun becomes (int)(20 * 1.5) = 30 ticks.
            if (lightningActive) {
                damage *= (1.0 + (lightningDamageBoost / 100.0));
                stunDur = (int)(stunDur * (1.0 + (lightningStunBoost / 100.0)));
            }
            target.func_70097_a(DamageSource.func_76365_a(player), (float) damage);
            // Applies field_76421_d at amplifier 100 for stunDur ticks, with the player passed as
            // the cause.
            PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76421_d.field_76415_H, stunDur, 100));
            if (enableMastery) addSwordXP(stack, player);
        }
        return true;
    }

    /**
     * Checks run in order: ownership, cooldown, Lightning Release, then chakra. Each failure
     * returns the stack unchanged, and only the ownership check fails without a message. Chakra is
     * spent and both counters are set only after every check passes, so a refused attempt costs
     * nothing.
     */
    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        if (!isOwner(stack, player)) return stack;
        if (!world.field_72995_K) {
            if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
            int cooldown = stack.field_77990_d.func_74762_e("KibaCooldown");
            if (cooldown > 0) {
                // Integer division floors the seconds shown, so 390 ticks left displays as 19s.
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Cooldown: " + (cooldown / 20) + "s"));
                return stack;
            }
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getLightningRelease() <= 0) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need Lightning Release to channel lightning!"));
                return stack;
            }
            if (props.getCurrentChakra() < lightningChakraCost) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Not enough chakra! Need " + lightningChakraCost));
                return stack;
            }
            props.setCurrentChakra(props.getCurrentChakra() - lightningChakraCost);
            // Both counters are overwritten together from the current config fields.
            stack.field_77990_d.func_74768_a("KibaLightningTimer", lightningChannelTicks);
            stack.field_77990_d.func_74768_a("KibaCooldown", lightningCooldownTicks);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Lightning surges through the blade!"));
        }
        return stack;
    }

    /**
     * While field_72995_K is false and the stack has a tag, each call lowers both counters by one
     * and stops at zero. A stack with no tag is skipped.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (world.field_72995_K) return;
        if (stack.field_77990_d == null) return;
        int timer = stack.field_77990_d.func_74762_e("KibaLightningTimer");
        if (timer > 0) stack.field_77990_d.func_74768_a("KibaLightningTimer", timer - 1);
        int cooldown = stack.field_77990_d.func_74762_e("KibaCooldown");
        if (cooldown > 0) stack.field_77990_d.func_74768_a("KibaCooldown", cooldown - 1);
    }

    /**
     * The stun line shows the base value with one decimal (20 ticks reads 1.0s) and leaves out the
     * lightning boost. The timer and cooldown lines appear only while their counters are above
     * zero.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        list.add(EnumChatFormatting.YELLOW + "Stun: " + String.format("%.1f", stunDurationTicks / 20.0) + "s");
        if (stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("KibaLightningTimer");
            int cooldown = stack.field_77990_d.func_74762_e("KibaCooldown");
            if (timer > 0) {
                list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Lightning Active (" + (timer / 20) + "s)");
                list.add(EnumChatFormatting.YELLOW + "Damage +" + lightningDamageBoost + "%, Stun +" + lightningStunBoost + "%");
            }
            if (cooldown > 0) {
                list.add(EnumChatFormatting.GRAY + "Lightning Cooldown: " + (cooldown / 20) + "s");
            }
        }
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "Shift+Right-click: Channel lightning (requires Lightning Release)");
    }

    /**
     * Applies two 20-tick effects: field_76421_d at amplifier 5 and field_76430_j at amplifier -5.
     * caster is null when the attacker is not a player.
     */
    @Override
    public void onMobPostAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
        EntityPlayer caster = (attacker instanceof EntityPlayer) ? (EntityPlayer) attacker : null;
        PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 5));
        PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76430_j.field_76415_H, 20, -5));
    }

    /**
     * Writes the config fields after the parent's data, under keys that readFromNBT must match.
     */
    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        compound.func_74768_a("kibaStunDuration", stunDurationTicks);
        compound.func_74768_a("kibaLightningChannel", lightningChannelTicks);
        compound.func_74768_a("kibaDmgBoost", lightningDamageBoost);
        compound.func_74768_a("kibaStunBoost", lightningStunBoost);
        compound.func_74768_a("kibaLightningCooldown", lightningCooldownTicks);
        compound.func_74768_a("kibaChakraCost", lightningChakraCost);
        return compound;
    }

    /**
     * A key missing from the compound reads as 0, which zeroes that value, for example leaving no
     * stun or no chakra cost.
     */
    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        stunDurationTicks = compound.func_74762_e("kibaStunDuration");
        lightningChannelTicks = compound.func_74762_e("kibaLightningChannel");
        lightningDamageBoost = compound.func_74762_e("kibaDmgBoost");
        lightningStunBoost = compound.func_74762_e("kibaStunBoost");
        lightningCooldownTicks = compound.func_74762_e("kibaLightningCooldown");
        lightningChakraCost = compound.func_74762_e("kibaChakraCost");
    }
}
