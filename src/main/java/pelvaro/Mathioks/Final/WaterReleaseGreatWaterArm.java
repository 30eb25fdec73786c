/*
 * Casts a timed buff on a right-click that handleClick accepts. The player gets Strength II
 * (damageBoost, amplifier 1) for 300 ticks, and the ExtendedPlayer reach counter is set to 300
 * ticks. The tooltip's 15 seconds matches 300 ticks at 20 ticks per second.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class WaterReleaseGreatWaterArm extends JutsuItem
{
	protected boolean modeJutsu()
	{
		return true;
	}
   
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
    	if(handleClick(stack,player,world))
		{
			// Damage boost via potion, reach boost via ticks counter
			player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 300, 1));
			ExtendedPlayer props = ExtendedPlayer.get(player);
			// Without extended properties, only the potion part of the buff applies.
			if(props!=null)
				props.reachBoostTicks = 300;
			player.func_146105_b(new ChatComponentText("Great Water Arm Technique!"));
		}
        return stack;
    }
   
   
    /**
     * Client-only tooltip. It adds one line after whatever the base class lists.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
        super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
        par3List.add(EnumChatFormatting.DARK_PURPLE+"Increases damage and reach for 15s");
    }
   
}
