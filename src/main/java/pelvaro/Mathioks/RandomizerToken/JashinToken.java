/*
 * Hands the user one Jashin Skill Learner per use and takes one token from the held stack, doing
 * nothing while world.field_72995_K is true.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class JashinToken extends Item{
	


    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

	

	public JashinToken() {
		this.field_77777_bU = 64;
		this.func_77656_e(-1);
		this.setNoRepair();
		this.func_77637_a(CreativeTabLoader.tabRelease);
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.uncommon;
	}
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

		// One token is used up for each learner handed out.
		if (!world.field_72995_K) {
			// The count drops before the learner is given, and nothing checks what the player
			// already has, so each use gives another learner.
			--stack.field_77994_a;
			Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerJashin));
		
		}
		return stack;
	}


	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean extra) {
		// The tooltip is the same two fixed lines for every stack.
		list.add(EnumChatFormatting.LIGHT_PURPLE + "A token to unlock the");
		list.add(EnumChatFormatting.LIGHT_PURPLE + "infamous Jashin techniques.");
	}
	

}
