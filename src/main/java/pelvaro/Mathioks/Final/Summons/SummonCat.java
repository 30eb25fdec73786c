/*
 * Summons one assault cat on right-click, or refreshes an existing one when refreshExistingSummon
 * reports success. The cat's combat mode lives under a single NBT key, which each inventory update
 * keeps at 0 or 1. spawnOneSummon copies that mode onto the new cat, and the tooltip reads the
 * same key.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCatEntity;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Summon Cat (assault cat). Right-click to summon or refresh an existing summon.
 * The combat mode is kept in the item's NBT and handed to the cat when it spawns.
 */
public class SummonCat extends BaseSummonJutsuItem {

    /**
     * The single NBT key shared by the update, spawn and tooltip code.
     */
    private static final String MODE_KEY = "summonMode";

    public SummonCat() {
        maxSummons = 1;
        baseSummons = 1;
        masteryPerSlot = 0;
        summonEntityClass = SummonCatEntity.class;
        description = "Summon a fast assault cat with very quick, heavy melee attacks.";
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        super.func_77663_a(stack, world, entity, slot, held);
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        // A missing key reads as 0, which is a valid mode, so a fresh tag keeps mode 0. A stored 5
        // would be rewritten to 1.
        int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
        // Only modes 0 and 1 are valid; anything else falls back to 1.
        if (mode != 1 && mode != 0) {
            stack.field_77990_d.func_74768_a(MODE_KEY, 1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // This runs before the client check, so it is evaluated on both sides. A successful
        // refresh ends the click with no cap check and no handleClick.
        if (refreshExistingSummon(world, player)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Summon cat refreshed."));
            return stack;
        }
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K) return stack;
        // The cap check runs before handleClick, so a summon refused at the cap costs no chakra.
        if (countActiveSummons(world, player) >= getAllowedSummons(getJutsuLevel(stack))) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your summon cat is already active."));
            return stack;
        }
        if (!handleClick(stack, player, world)) {
            return stack;
        }
        // The spawn path shown always returns true, so its result is not checked here.
        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Summoning: Battle Cat!"));
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        SummonCatEntity cat = new SummonCatEntity(world, getDamage(props, stack));
        cat.func_152115_b(player.func_110124_au().toString());
        cat.func_70903_f(true);
        // The mode read here has already been normalised by the update method. It falls back to 0
        // if the key is absent.
        cat.setCombatMode(stack.field_77990_d.func_74762_e(MODE_KEY));
        // Places the cat at the player's position with the player's yaw and zero pitch. The head
        // and body yaw are then copied from that yaw, so the cat faces the player's direction from
        // its first tick.
        cat.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
        cat.field_70759_as = cat.field_70177_z;
        cat.field_70761_aq = cat.field_70177_z;
        world.func_72838_d(cat);
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // The base tooltip comes first, then the summon lines, which read the mode under MODE_KEY
        // and are labelled Cat.
        super.func_77624_a(stack, player, list, advanced);
        addSummonTooltip(list, stack, player, MODE_KEY, "Cat");
    }
}
