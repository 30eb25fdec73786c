/*
 * The Aoda scroll fills in the base summon cast with its name, a summoning requirement of 70 and
 * SummonAodaEntity, and adds tooltip lines under the base ones.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonAodaEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SummonAoda extends AbstractBigSummonJutsu {

    @Override
    protected String getSummonName() { return "Aoda"; }

    @Override
    protected int getRequiredSummoningLevel() { return 70; }

    @Override
    protected AbstractBigSummonEntity createSummonEntity(World world, double ownerDamage) {
        return new SummonAodaEntity(world, ownerDamage);
    }

    @Override
    protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() {
        // Must match the class that createSummonEntity returns; otherwise findExistingSummon
        // misses the live summon and each re-cast spawns another one.
        return SummonAodaEntity.class;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean isF3) {
        // The base tooltip lines are added first, and these lines follow beneath them.
        super.func_77624_a(stack, player, tooltip, isF3);
        tooltip.add(EnumChatFormatting.DARK_AQUA + "Summon One of the Legendary creatures");
        tooltip.add(EnumChatFormatting.DARK_AQUA + "'Aoda'");
        tooltip.add(EnumChatFormatting.DARK_RED + "Right click to mount, while mounted;");
        tooltip.add(EnumChatFormatting.DARK_RED + "'V' for Fireball 'C' for Ground Dig");
        tooltip.add(EnumChatFormatting.GOLD + "Summoning: 70");
    }
}
