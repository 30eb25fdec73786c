/*
 * Summon item that keeps at most one controllable SummonCrowDisguiseEntity for the caster, relying
 * on BaseSummonJutsuItem's helpers for counting, refreshing and the tooltip. A per-stack combat
 * mode, 0 or 1, is stored in the stack's NBT under MODE_KEY. The inventory update creates the tag
 * and repairs the mode, and spawnOneSummon passes that mode to each new crow. Using the item first
 * tries to refresh a live crow; then, on the server only, it checks the summon limit and
 * handleClick before spawning.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseEntity;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SharinganCrowSummon extends BaseSummonJutsuItem {

    /**
     * NBT key shared by the update repair, spawnOneSummon and the tooltip helper.
     */
    private static final String MODE_KEY = "summonMode";

    public SharinganCrowSummon() {
        // maxSummons, baseSummons and masteryPerSlot configure the base class's summon limit, and
        // summonEntityClass names the crow entity type for it.
        maxSummons = 1;
        baseSummons = 1;
        masteryPerSlot = 0.0;
        summonEntityClass = SummonCrowDisguiseEntity.class;
        description = "Summon a crow disguise as a controllable summon. When the crow dies, its killer is "
            + "blinded for 10 seconds and nauseated for 5 seconds afterwards.";
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        // The tag is created here because spawnOneSummon reads MODE_KEY from it without a null
        // check.
        if (stack.field_77990_d == null)
            stack.field_77990_d = new NBTTagCompound();

        // Only modes 0 and 1 are valid; anything else falls back to 1
        int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
        if (mode != 1 && mode != 0)
            stack.field_77990_d.func_74768_a(MODE_KEY, 1);
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Refreshing an active crow ends the use before the side check, the limit check and
        // handleClick.
        if (refreshExistingSummon(world, player)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Crow summon refreshed."));
            return stack;
        }
        // The client stops here, as handleClick would stop it.
        if (world.field_72995_K)
            return stack;
        // The limit is checked before handleClick, so a spawn refused at the limit costs no chakra.
        if (countActiveSummons(world, player) >= getAllowedSummons(getJutsuLevel(stack))) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your crow summon is already active."));
            return stack;
        }
        if (!handleClick(stack, player, world))
            return stack;

        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "Sharingan: Summon Crow!"));
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // The crow takes its damage from getDamage, is owned by the caster's UUID string and
        // tamed, and copies the caster's yaw to its head and body. The method returns true
        // unconditionally.
        SummonCrowDisguiseEntity summon = new SummonCrowDisguiseEntity(world, getDamage(props, stack));
        summon.func_152115_b(player.func_110124_au().toString());
        summon.func_70903_f(true);
        summon.setCombatMode(stack.field_77990_d.func_74762_e(MODE_KEY));
        summon.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v,
            player.field_70177_z, 0);
        summon.field_70759_as = summon.field_70177_z;
        summon.field_70761_aq = summon.field_70177_z;
        world.func_72838_d(summon);
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        // The base helper builds the mode and summon lines from MODE_KEY and the "Crow" label.
        addSummonTooltip(list, stack, player, MODE_KEY, "Crow");
    }
}
