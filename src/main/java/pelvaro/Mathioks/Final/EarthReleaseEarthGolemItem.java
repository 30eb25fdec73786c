/*
 * Summons Earth Golems, only where world.field_72995_K is false. A right-click first tries
 * refreshExistingSummon, then refuses if the active count already reaches getAllowedSummons for
 * the stack's jutsu level, and only then runs handleClick and spawnOneSummon. The update method
 * keeps a "golemMode" int in the tag, and the tooltip adds summon details under that key.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Summon.BaseSummonJutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EarthReleaseEarthGolemItem extends BaseSummonJutsuItem {

    private static final String MODE_KEY = "golemMode";

    public EarthReleaseEarthGolemItem() {
        // These limits and the per-slot mastery are handed to BaseSummonJutsuItem, which turns
        // them into the allowed count.
        this.maxSummons = 8;
        this.baseSummons = 1;
        this.masteryPerSlot = 12.5;
        this.summonEntityClass = EarthReleaseEarthGolemEntity.class;
        this.description = "Summon an Earth Golem to fight for you.";
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);
        if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
        }
        int mode = stack.field_77990_d.func_74762_e(MODE_KEY);
        // Any stored mode other than 0 or 1 is rewritten to 1; 0 and 1 pass unchanged.
        if (mode != 1 && mode != 0) {
            stack.field_77990_d.func_74768_a(MODE_KEY, 1);
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return stack;

        // A successful refresh ends the click before the cap check and before handleClick.
        if (refreshExistingSummon(world, player)) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Earth Golem refreshed."));
            return stack;
        }

        int active = countActiveSummons(world, player);
        // Cap check comes before handleClick, so a refused summon costs no chakra.
        if (active >= getAllowedSummons(getJutsuLevel(stack))) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Earth Golem is already active."));
            return stack;
        }

        if (!handleClick(stack, player, world)) return stack;

        spawnOneSummon(stack, world, player);
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Earth Release: Earth Golem!"));
        return stack;
    }

    @Override
    protected boolean spawnOneSummon(ItemStack stack, World world, EntityPlayer player) {
        ExtendedPlayer props = ExtendedPlayer.get(player);
        EarthReleaseEarthGolemEntity golem = new EarthReleaseEarthGolemEntity(world, getDamage(props, stack));
        // The golem's owner is set to the player's func_110124_au() as a string, and
        // func_70903_f(true) is applied before spawning.
        golem.func_152115_b(player.func_110124_au().toString());
        golem.func_70903_f(true);
        // The golem is placed 2 blocks along +x and +z and 1 block up from the player, using the
        // player's yaw, which the two fields below also copy.
        golem.func_70080_a(player.field_70165_t + 2, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
        golem.field_70759_as = golem.field_70177_z;
        golem.field_70761_aq = golem.field_70177_z;
        world.func_72838_d(golem);
        // Always reports success; the click method ignores the result.
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean adv) {
        super.func_77624_a(stack, player, list, adv);
        addSummonTooltip(list, stack, player, MODE_KEY, "Earth Golem");
    }
}
