/*
 * Ningame summon item built on BaseSummonJutsuItem and limited to one active Ningame. loadData
 * makes sure two scaling entries exist in the config before the base loads it. On the server,
 * right-click refreshes an existing Ningame if one is found; otherwise it checks the count,
 * charges through handleClick and spawns one beside the player. The combat mode kept in NBT under
 * its own key defaults to 1 and is held at 0 or 1 by the inventory tick.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNingameEntity;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Summon Ningame — Guy-sensei's giant ninja turtle.
 *
 * One summon at a time. Registers G TaiScaling / K SummonScaling
 * config entries (default 0.0225) before the base config is loaded.
 */
public class SummonNingame extends BaseSummonJutsuItem {

    /**
     * Differs from Ibuse's key, so each item keeps its own mode.
     */
    private static final String MODE_KEY = "ningameMode";

    public SummonNingame() {
        // With both counts at 1 and no mastery bonus per slot, the allowed count stays 1 at every
        // jutsu level.
        maxSummons    = 1;
        baseSummons   = 1;
        masteryPerSlot = 0.0;

        summonEntityClass = SummonNingameEntity.class;
        description = "Summon Ningame, Guy-sensei's giant ninja turtle. " +
                      "After a spinning wind-up it charges at the target with immense force.";
    }

    // ── config ────────────────────────────────────────────────────────────────

    @Override
    public void loadData() {
        // get creates each entry with 0.0225 only if it is missing; an existing value is left as
        // it is.
        if (JutsuItem.configuration != null) {
            String configName = this.getClass().getSimpleName().toLowerCase();
            JutsuItem.configuration.get(configName, "G TaiScaling", 0.0225);
            JutsuItem.configuration.get(configName, "K SummonScaling", 0.0225);
        }
        // Runs after the entries exist, so the base loading finds them.
        super.loadData();
    }

    // ── inventoryTick ─────────────────────────────────────────────────────────

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        // Creates NBT if missing so the mode check and later reads have a compound.
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (stack.field_77990_d == null)
            stack.field_77990_d = new NBTTagCompound();
        // A missing key reads as 0, which is valid and kept; only other values are reset, and they
        // are reset to 1.
        int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
        // Only modes 0 and 1 are valid; anything else falls back to 1
        if (mode != 1 && mode != 0)
            stack.field_77990_d.func_74768_a(MODE_KEY, 1);
    }

    // ── right-click ───────────────────────────────────────────────────────────

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Unlike Ibuse, the client returns before the refresh, so refreshing and its message
        // happen only on the server.
        if (world.field_72995_K) return stack;

        if (refreshExistingSummon(world, player)) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.DARK_GREEN + "Ningame refreshed."));
            return stack;
        }

        // maxSummons and baseSummons are 1, so this blocks a second Ningame. It comes before
        // handleClick, so a refused summon costs no chakra.
        if (countActiveSummons(world, player) >= getAllowedSummons(getJutsuLevel(stack))) {
            player.func_146105_b(new ChatComponentText(
                    EnumChatFormatting.RED + "Ningame is already active."));
            return stack;
        }

        // A false result means handleClick refused the use, and nothing is spawned.
        if (!handleClick(stack, player, world)) return stack;

        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText(
                EnumChatFormatting.DARK_GREEN + "Summoning: Ningame!"));
        return stack;
    }

    // ── spawn ─────────────────────────────────────────────────────────────────

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Built without damage; damage is set after the mode.
        SummonNingameEntity ningame = new SummonNingameEntity(world);
        ningame.func_152115_b(player.func_110124_au().toString());
        ningame.func_70903_f(true);
        // Falls back to mode 1 when the stack has no NBT, matching the tick's fallback.
        ningame.setCombatMode(
                stack.field_77990_d != null
                        ? stack.field_77990_d.func_74762_e(MODE_KEY)
                        : 1);
        ningame.setDamage(getDamage(props, stack));
        // Spawns two blocks off the player on both x and z, facing the player's yaw with zero
        // pitch.
        ningame.func_70080_a(
                player.field_70165_t + 2.0,
                player.field_70163_u,
                player.field_70161_v + 2.0,
                player.field_70177_z, 0.0f);
        // Head and body yaw match the spawn yaw so the entity starts facing the same way.
        ningame.field_70759_as = ningame.field_70177_z;
        ningame.field_70761_aq = ningame.field_70177_z;
        world.func_72838_d(ningame);
        return true;
    }

    // ── tooltip ───────────────────────────────────────────────────────────────

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // Adds the shared summon tooltip for this item's mode key, then one line on the charge
        // attack.
        addSummonTooltip(list, stack, player, MODE_KEY, "Ningame");
        list.add(EnumChatFormatting.DARK_GRAY + "Spinning Shell Charge: winds up 10 ticks, then charges.");
    }
}
