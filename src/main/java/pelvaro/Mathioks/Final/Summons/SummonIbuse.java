/*
 * Ibuse summon item built on BaseSummonJutsuItem and limited to one active Ibuse. Right-click
 * first tries to refresh an existing Ibuse; only if none was refreshed does the server check the
 * summon count, charge through handleClick and spawn a new one. The combat mode kept in the
 * stack's NBT is kept at 0 or 1 by the inventory tick and copied into each new entity at spawn.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.Summons.Entity.SummonIbuseEntity;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Summon Ibuse. One summon at a time.
 */
public class SummonIbuse extends BaseSummonJutsuItem {

    /**
     * NBT key for the combat mode, shared by the tick check, the spawn and the tooltip.
     */
    private static final String MODE_KEY = "summonMode";

    public SummonIbuse() {
        // With both counts at 1 and no mastery bonus per slot, the allowed count stays 1 at every
        // jutsu level.
        maxSummons    = 1;
        baseSummons   = 1;
        masteryPerSlot = 0.0;

        summonEntityClass = SummonIbuseEntity.class;
        description = "Summon Ibuse. Nearby enemies continuously lose HP due to it's poisonous gas.";
    }

    // ── inventoryTick ─────────────────────────────────────────────────────────

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        // Creates NBT if missing so the mode read below and the spawn's read do not hit null.
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (stack.field_77990_d == null)
            stack.field_77990_d = new NBTTagCompound();
        // A missing key reads as 0, which is already valid, so a new stack starts in mode 0.
        int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
        // Only modes 0 and 1 are valid; anything else falls back to 0
        if (mode != 1 && mode != 0)
            stack.field_77990_d.func_74768_a(MODE_KEY, 0);
    }

    // ── right-click ───────────────────────────────────────────────────────────

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Runs before the client check, so the refresh and its message can happen on either side.
        if (refreshExistingSummon(world, player)) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.DARK_GREEN + "Ibuse refreshed."));
            return stack;
        }
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;

        // maxSummons and baseSummons are 1, so this blocks a second Ibuse. It comes before
        // handleClick, so a refused summon costs no chakra.
        if (countActiveSummons(world, player) >= getAllowedSummons(getJutsuLevel(stack))) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Ibuse is already active."));
            return stack;
        }

        // A false result means handleClick refused the use, and nothing is spawned.
        if (!handleClick(stack, player, world)) return stack;

        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.DARK_GREEN + "Summoning: Ibuse!"));
        return stack;
    }

    // ── spawn ─────────────────────────────────────────────────────────────────

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Damage is computed from the player's stats and the stack when the entity is built.
        SummonIbuseEntity summon = new SummonIbuseEntity(world, getDamage(props, stack));
        // Stores the owner's UUID as a string and marks the entity tamed so it is tied to this
        // player.
        summon.func_152115_b(player.func_110124_au().toString());
        summon.func_70903_f(true);
        summon.setCombatMode(stack.field_77990_d.func_74762_e(MODE_KEY));
        // Places Ibuse at the player's position facing the player's yaw with zero pitch.
        summon.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v,
                player.field_70177_z, 0.0f);
        // Head and body yaw are set to the same yaw so the entity does not visibly turn on its
        // first tick.
        summon.field_70759_as = summon.field_70177_z;
        summon.field_70761_aq = summon.field_70177_z;
        world.func_72838_d(summon);
        return true;
    }

    // ── tooltip ───────────────────────────────────────────────────────────────

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // Adds the shared summon tooltip, reading this item's mode key.
        addSummonTooltip(list, stack, player, MODE_KEY, "Ibuse");
    }
}
