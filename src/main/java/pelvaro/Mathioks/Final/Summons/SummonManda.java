/*
 * Supplies Manda's name, required summoning level 70, entity factory and entity class to
 * AbstractBigSummonJutsu, and adds Manda's own tooltip lines.
 */
package pelvaro.Mathioks.Final.Summons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonMandaEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SummonManda extends AbstractBigSummonJutsu {

    @Override
    protected String getSummonName() {
        return "Manda";
    }

    @Override
    protected int getRequiredSummoningLevel() {
        return 70;
    }

    @Override
    protected AbstractBigSummonEntity createSummonEntity(World world, double damage) {
        return new SummonMandaEntity(world, damage);
    }

    @Override
    protected Class<? extends AbstractBigSummonEntity> getSummonEntityClass() {
        return SummonMandaEntity.class;
    }
    
    /**
     * Adds fixed text after the base tooltip; the summoning level and chakra cost shown are
     * literal strings, not read from config or from getRequiredSummoningLevel.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) 
    {
    	super.func_77624_a(stack, par2EntityPlayer, par3List, par4);
    	par3List.add(EnumChatFormatting.DARK_AQUA + "Summon One of the Legendary creatures");
    	par3List.add(EnumChatFormatting.DARK_AQUA + "'Manda'");
    	par3List.add(EnumChatFormatting.DARK_RED + "Right click to mount, while mounted;");
    	par3List.add(EnumChatFormatting.DARK_RED + "'V' for Fireball 'C' for Ground Dig");
    	par3List.add(EnumChatFormatting.GOLD + "Summoning: 70");
    	par3List.add(EnumChatFormatting.GOLD + "Chakra Cost: 400");
    }
}
