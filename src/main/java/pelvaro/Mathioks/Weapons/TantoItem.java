/*
 * Adds a timed lightning buff to a NarutoSword. Shift-right-click spends chakra to start a buff
 * timer and a cooldown, both stored as integer tags on the item stack, and each update call counts
 * both down to zero. While the buff timer is above zero, player hits deal a percentage more
 * damage. Player hits are first checked for ownership and two skill levels, then damage is applied
 * directly rather than through super. The four tuning values come from the configuration and are
 * also written to and read from NBT under separate keys.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class TantoItem extends NarutoSword {

    /**
     * Filled by loadConfig or readFromNBT; if configuration is null when loadConfig runs they stay
     * 0, so activation would cost nothing and start neither buff nor cooldown.
     */
    private int lightningChannelTicks;
    private int lightningDamageBoost;
    private int lightningCooldownTicks;
    private int lightningChakraCost;

    @Override
    public void loadConfig() {
        super.loadConfig();
        if (configuration == null) return;
        // The category is the lower-cased class name, for example "tantoitem", so each subclass
        // gets its own category.
        String cfg = getClass().getSimpleName().toLowerCase();

        lightningChannelTicks = configuration.get(cfg, "U LightningChannelTicks", 60,
            "Duration of the lightning infusion buff in ticks after right-click activation (default 60 = 3 seconds)")
            .getInt();
        lightningDamageBoost = configuration.get(cfg, "V LightningDamageBoost", 10,
            "Bonus damage percentage while lightning infusion is active (10 = +10% damage)")
            .getInt();
        lightningCooldownTicks = configuration.get(cfg, "W LightningCooldownTicks", 600,
            "Cooldown in ticks before lightning infusion can be activated again (default 600 = 30 seconds)")
            .getInt();
        lightningChakraCost = configuration.get(cfg, "X LightningChakraCost", 75,
            "Chakra cost to activate lightning infusion (requires Lightning Release)")
            .getInt();

        // The values just read are written back under the same keys and defaults, and the file is
        // saved only if hasChanged reports a change.
        configuration.get(cfg, "U LightningChannelTicks", 60).set(lightningChannelTicks);
        configuration.get(cfg, "V LightningDamageBoost", 10).set(lightningDamageBoost);
        configuration.get(cfg, "W LightningCooldownTicks", 600).set(lightningCooldownTicks);
        configuration.get(cfg, "X LightningChakraCost", 75).set(lightningChakraCost);

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Non-player attackers get the inherited behaviour; for players super is never called, and
        // every refused hit still returns true without dealing damage.
        if (!(attacker instanceof EntityPlayer)) return super.func_77644_a(stack, target, attacker);
        EntityPlayer player = (EntityPlayer) attacker;
        if (!isOwner(stack, player)) {
            sendMessage(player, "This weapon is soulbound to another player.");
            return true;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props.getKenjutsu() < requiredKenjutsu) {
            sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
            return true;
        }
        if (props.getShurikenJutsu() < requiredShurikenjutsu) {
            sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively.");
            return true;
        }

        if (!attacker.field_70170_p.field_72995_K) {
            // The tag compound is created on demand so the reads below also work on a fresh stack.
            if (stack.field_77990_d == null) {
                stack.field_77990_d = new NBTTagCompound();
            }
            boolean lightningActive = stack.field_77990_d.func_74762_e("TantoLightningTimer") > 0;
            double damage = getDamage(props, stack);
            if (lightningActive) {
                // Dividing by 100.0 keeps the boost from being truncated to zero by integer
                // division: a base of 8 with a boost of 10 gives 8 × 1.1 = 8.8 damage.
                damage *= 1.0 + lightningDamageBoost / 100.0;
            }
            target.func_70097_a(DamageSource.func_76365_a(player), (float) damage);
            if (enableMastery) addSwordXP(stack, player);
        }
        return true;
    }

    @Override
    protected ItemStack onShiftRightClickAbility(ItemStack stack, World world, EntityPlayer player) {
        // Checks run in the order owner, cooldown, Lightning Release, chakra; chakra is spent and
        // both timers are set only once all of them pass, and only when field_72995_K is clear.
        if (!isOwner(stack, player)) return stack;
        if (!world.field_72995_K) {
            if (stack.field_77990_d == null) {
                stack.field_77990_d = new NBTTagCompound();
            }
            int cooldown = stack.field_77990_d.func_74762_e("TantoCooldown");
            if (cooldown > 0) {
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Cooldown: " + (cooldown / 20) + "s"));
                return stack;
            }

            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props.getLightningRelease() <= 0) {
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "You need Lightning Release to channel lightning!"));
                return stack;
            }
            if (props.getCurrentChakra() < lightningChakraCost) {
                player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Not enough chakra! Need " + lightningChakraCost));
                return stack;
            }

            props.setCurrentChakra(props.getCurrentChakra() - lightningChakraCost);
            // Buff and cooldown start together, so with the defaults the 60-tick buff runs inside
            // the first tenth of the 600-tick cooldown.
            stack.field_77990_d.func_74768_a("TantoLightningTimer", lightningChannelTicks);
            stack.field_77990_d.func_74768_a("TantoCooldown", lightningCooldownTicks);
            player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.YELLOW + "Lightning crackles along the blade!"));
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        // Both counters drop by one per call until they reach zero, and they count down only while
        // this method is called for the stack with field_72995_K clear.
        if (!world.field_72995_K && stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("TantoLightningTimer");
            if (timer > 0) {
                stack.field_77990_d.func_74768_a("TantoLightningTimer", timer - 1);
            }
            int cooldown = stack.field_77990_d.func_74762_e("TantoCooldown");
            if (cooldown > 0) {
                stack.field_77990_d.func_74768_a("TantoCooldown", cooldown - 1);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        if (stack.field_77990_d != null) {
            int timer = stack.field_77990_d.func_74762_e("TantoLightningTimer");
            int cooldown = stack.field_77990_d.func_74762_e("TantoCooldown");
            if (timer > 0) {
                list.add(EnumChatFormatting.YELLOW + "" + EnumChatFormatting.BOLD + "Lightning Active (" + (timer / 20) + "s)");
                list.add(EnumChatFormatting.YELLOW + "Damage +" + lightningDamageBoost + "%");
            }
            if (cooldown > 0) {
                list.add(EnumChatFormatting.GRAY + "Lightning Cooldown: " + (cooldown / 20) + "s");
            }
        }
        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC
            + "Shift+Right-click: Infuse lightning (Lightning Release)");
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        super.writeToNBT(compound);
        // These keys differ from the stack tag names, and readFromNBT must read back exactly these
        // four.
        compound.func_74768_a("tantoLightningChannel", lightningChannelTicks);
        compound.func_74768_a("tantoDmgBoost", lightningDamageBoost);
        compound.func_74768_a("tantoLightningCooldown", lightningCooldownTicks);
        compound.func_74768_a("tantoChakraCost", lightningChakraCost);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        super.readFromNBT(compound);
        lightningChannelTicks = compound.func_74762_e("tantoLightningChannel");
        lightningDamageBoost = compound.func_74762_e("tantoDmgBoost");
        lightningCooldownTicks = compound.func_74762_e("tantoLightningCooldown");
        lightningChakraCost = compound.func_74762_e("tantoChakraCost");
    }
}
