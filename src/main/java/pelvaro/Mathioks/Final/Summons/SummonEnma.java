/*
 * Makes Enma a two-use item: summoning is left to AbstractBigSummonJutsu, while left-clicking an
 * entity either dismisses the player's active Enma or, with no summon out, strikes it as a staff.
 * Melee state lives in the stack's NBT under "meleeCooldown". Each staff hit sets it from the
 * configured cooldown, and the inventory tick counts it down on the server. The hit and the swing
 * check both price a swing through getMeleeChakraRequirement, so a swing cancelled for low chakra
 * matches a hit that would be refused.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonEnmaEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SummonEnma extends AbstractBigSummonJutsu {

    /**
     * Filled only by loadData and only when a configuration exists; otherwise it stays 0, so staff
     * hits have no cooldown.
     */
    private int meleeCooldownTicks;
    /**
     * Flat part of the melee chakra cost; 0 (the default) means the base adds nothing.
     */
    private int chakraBaseCostMelee;
    /**
     * Fraction of max chakra added to the melee cost, e.g. 0.01 adds 10 for a player with 1000 max
     * chakra.
     */
    private double chakraCostScalingMelee;

    /**
     * Reads the three melee settings first, lets super.loadData() run, then stores the values read
     * first in the fields and writes them back, so the entries hold those values whatever
     * super.loadData() does in between.
     */
    @Override
    public void loadData() {
        // Read the melee config values before super.loadData() runs.
        int preReadMeleeCooldown = 10;
        int preReadChakraBaseCostMelee = 0;
        double preReadChakraCostScalingMelee = 0.0;
        if (JutsuItem.configuration != null) {
            String configName = this.getClass().getSimpleName().toLowerCase();
            preReadMeleeCooldown = JutsuItem.configuration.get(configName, "Z2 MeleeCooldownTicks", 10,
                "Cooldown in ticks for the melee staff attack (left-click). 10 = 0.5 seconds.").getInt();
            preReadChakraBaseCostMelee = JutsuItem.configuration.get(configName, "Z3 ChakraBaseCostMelee", 0,
                "Base chakra cost per melee staff hit (left-click). Separate from the summon chakra cost.").getInt();
            preReadChakraCostScalingMelee = JutsuItem.configuration.get(configName, "Z4 ChakraCostScalingMelee", 0.0,
                "Melee chakra cost scaling from max chakra (e.g. 0.01 = 1% of max chakra added to base cost).").getDouble();
        }
        // Runs between the read and the write-back; the melee values were captured beforehand and
        // are not re-read after it.
        super.loadData();
        // Apply the pre-read values and write them back to the config
        if (JutsuItem.configuration != null) {
            String configName = this.getClass().getSimpleName().toLowerCase();
            meleeCooldownTicks = preReadMeleeCooldown;
            chakraBaseCostMelee = preReadChakraBaseCostMelee;
            chakraCostScalingMelee = preReadChakraCostScalingMelee;
            // get with the same key returns the existing entry, and set writes the captured value
            // into it.
            JutsuItem.configuration.get(configName, "Z2 MeleeCooldownTicks", 10).set(meleeCooldownTicks);
            JutsuItem.configuration.get(configName, "Z3 ChakraBaseCostMelee", 0).set(chakraBaseCostMelee);
            JutsuItem.configuration.get(configName, "Z4 ChakraCostScalingMelee", 0.0).set(chakraCostScalingMelee);
            // Saves only when something was marked changed, so loading does not rewrite the file
            // every time.
            if (JutsuItem.configuration.hasChanged()) {
                JutsuItem.configuration.save();
            }
        }
    }

    /**
     * Cost = base + maxChakra × scaling, reduced by 0.3% per JutsuLevel down to a floor of 70%,
     * then rounded up. Example: base 20, scaling 0.01, max 1000 gives 30; at level 50 the factor
     * is 0.85, giving 25.5, which returns 26.
     */
    public int getMeleeChakraRequirement(ExtendedPlayer props, ItemStack stack) {
        double baseCost = chakraBaseCostMelee;
        double scaledCost = props.getMaxChakra() * chakraCostScalingMelee;
        double total = baseCost + scaledCost;
        // With no NBT there is no level to read, so the full unreduced cost applies.
        if (stack.field_77990_d != null) {
            int jutsuLevel = stack.field_77990_d.func_74762_e("JutsuLevel");
            double reduction = 1.0 - (jutsuLevel * 0.003);
            // Level 100 gives exactly 0.7; any higher level would go below it and is held at 70%.
            if (reduction < 0.7) {
                reduction = 0.7;
            }
            total *= reduction;
        }
        // Rounds up, so any fractional cost above 0 costs at least 1 chakra.
        return (int) Math.ceil(total);
    }

    @Override
    protected String getSummonName() {
        return "Enma";
    }

    @Override
    protected int getRequiredSummoningLevel() {
        return 70;
    }

    @Override
    protected AbstractBigSummonEntity createSummonEntity(World world, double damage) {
        return new SummonEnmaEntity(world, damage);
    }

    @Override
    protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() {
        return SummonEnmaEntity.class;
    }

    /**
     * Makes sure the stack has NBT and counts the melee cooldown down by one per server tick,
     * stopping at 0.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        // Counts down only on the server, which is the side that sets the cooldown in
        // onLeftClickEntity.
        if (!world.field_72995_K) {
            if (stack.field_77990_d.func_74764_b("meleeCooldown")) {
                int cd = stack.field_77990_d.func_74762_e("meleeCooldown");
                if (cd > 0) {
                    stack.field_77990_d.func_74768_a("meleeCooldown", cd - 1);
                }
            }
        }
    }

    /**
     * Left-click entity:
     * - If Enma is summoned AND this player owns it → dismiss the summon (return to staff form)
     * - If Enma is NOT summoned → use as melee staff (deal damage + apply chakra cost)
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // Client calls return false at once; cooldown, chakra and damage are all handled on the
        // server.
        if (player.field_70170_p.field_72995_K) {
            return false;
        }

        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }

        // If summon is active and this player owns it → dismiss
        AbstractBigSummonEntity existing = findExistingSummon(player.field_70170_p, player);
        // The dismiss check comes before the ownership check, so it is decided by
        // findExistingSummon alone.
        if (existing != null) {
            // Marks the summon dead, returning the item to staff use, and returns true so no
            // attack follows.
            existing.func_70106_y();
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Enma reverts to staff form!"));
            return true;
        }

        // Not summoned — check ownership before allowing melee attack
        if (!isOwner(stack, player)) {
            return true;
        }

        // Check melee cooldown
        int cd = stack.field_77990_d.func_74762_e("meleeCooldown");
        if (cd > 0) {
            return true; // Block entity attack on cooldown
        }

        // Check and consume chakra for melee
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int meleeChakraReq = getMeleeChakraRequirement(props, stack);
        // A requirement of 0 skips both the check and the consumption below.
        if (meleeChakraReq > 0 && props.getCurrentChakra() < meleeChakraReq) {
            player.func_146105_b(new ChatComponentText("Not enough Chakra! Need " + meleeChakraReq));
            return true;
        }
        if (meleeChakraReq > 0) {
            props.consumeChakra(meleeChakraReq);
        }

        // Set melee cooldown
        stack.field_77990_d.func_74768_a("meleeCooldown", meleeCooldownTicks);

        // Deal melee damage to the target entity
        float damage = (float) getDamage(props, stack);
        // Damage comes from getDamage and is attributed to the player, so the target sees the
        // player as the attacker.
        entity.func_70097_a(DamageSource.func_76365_a(player), damage);

        // Award XP for melee jutsu
        addJutsuXP(stack, player);

        // Return false to allow default attack behavior
        return false;
    }

    /**
     * Called when the player swings.
     * Return true to cancel the swing while the summon is active or when chakra is too low.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        // Only players have chakra and summons, so other swingers are never cancelled.
        if (!(entityLiving instanceof EntityPlayer)) {
            return false;
        }

        EntityPlayer player = (EntityPlayer) entityLiving;

        // If summon is active → block melee swing
        if (!player.field_70170_p.field_72995_K) {
            AbstractBigSummonEntity existing = findExistingSummon(player.field_70170_p, player);
            if (existing != null) {
                return true;
            }
        }

        // Check chakra for the melee swing
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int meleeChakraReq = getMeleeChakraRequirement(props, stack);
        if (meleeChakraReq > 0 && props.getCurrentChakra() < meleeChakraReq) {
            return true; // Not enough chakra — cancel swing
        }

        return false; // Allow vanilla swing
    }

    /**
     * Adds Enma's fixed lines after the base tooltip; the summoning level shown matches
     * getRequiredSummoningLevel.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
        super.func_77624_a(stack, par2EntityPlayer, par3List, par4);
        par3List.add(EnumChatFormatting.DARK_AQUA + "Summon the Monkey King");
        par3List.add(EnumChatFormatting.DARK_AQUA + "'Enma'");
        par3List.add(EnumChatFormatting.DARK_RED + "Left-click to use as combat staff");
        par3List.add(EnumChatFormatting.DARK_RED + "Right-click to summon Enma");
        par3List.add(EnumChatFormatting.GRAY + "Left-click while summoned to dismiss Enma");
        par3List.add(EnumChatFormatting.GOLD + "Summoning: 70");
    }
}
