/*
 * A food item that, along with what ItemFood does with heal and isWolfFood, refills the eater's
 * chakra to its maximum through the player's ExtendedPlayer properties. On the client, its tooltip
 * lists four blue lore lines.
 */
package pelvaro.Mathioks.HolidayEvents.Christmas;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ChristmasCookie extends ItemFood {

	public ChristmasCookie(int heal, boolean isWolfFood) {
		super(heal, isWolfFood);
		this.field_77777_bU=64;
		
	}
	
	protected void func_77849_c(ItemStack itemStack, World world, EntityPlayer player)
    {
		// Only the side where world.field_72995_K is false changes chakra. There the current value
		// is set to getMaxChakra, so 30 of a 100 maximum becomes 100 in one bite.
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			props.setCurrentChakra(props.getMaxChakra());
	    }
	
    }
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SideOnly (Side.CLIENT)
	@Override
	public void func_77624_a (ItemStack itemStack, EntityPlayer player, List infoList, boolean par4ItemStack)  {
		
		infoList.add(EnumChatFormatting.BLUE + "A delicious Christmas Cookie.");
		infoList.add(EnumChatFormatting.BLUE + "Sprinkled with chocolate and");
		infoList.add(EnumChatFormatting.BLUE + "it seems to recover chakra!");
		infoList.add(EnumChatFormatting.BLUE + "Merry Christmas!");
		
		return;
	
	}
}
