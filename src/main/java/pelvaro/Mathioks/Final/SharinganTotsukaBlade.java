/*
 * Item that, each time it is used, hands the player a new ItemStack of AddedItems.ItemSusanooSword
 * through Helper.giveOrDropItem and sends the chat line "Totsuka Blade!!". The use handler has no
 * world.field_72995_K check, so it runs on both sides. Its constructor and func_77663_a match
 * SharinganSubstitutionJutsu: a limit of 3700, and a func_77960_j value lowered by one per call
 * while it stays below that limit.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SharinganTotsukaBlade extends Item
{

    private boolean isinair;

    
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
	{
			return EnumRarity.epic;
	}

    
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
	{
		if (stack.func_77960_j() < stack.func_77958_k())
		{ 
			 // For example, a value of 5 becomes 4, while a value of 3700 or more stays as it is.
			 stack.func_77964_b((stack.func_77960_j() - 1));
		}

		if (isSelected && (entity instanceof EntityPlayer))
		{
			EntityPlayer entityplayer = (EntityPlayer)entity;
			

			if (stack.func_77960_j() > 0)
			{
			}
		}

		if ((stack.func_77960_j() < stack.func_77958_k()) &&
				((entity instanceof EntityPlayer)))
		{
			EntityPlayer entityplayer = (EntityPlayer)entity;
			if (this.isinair)
			{
				for (int p = 0; p <= 10; p++) {
					double randX = field_77697_d.nextGaussian() * 0.02D;
					double randY = field_77697_d.nextGaussian() * 0.02D;
					double randZ = field_77697_d.nextGaussian() * 0.02D;

					double dx = entityplayer.field_70165_t;
					double dy = entityplayer.field_70163_u - 1.8D;
					double posZ = entityplayer.field_70161_v;
				}

			}
		}
	}

	public SharinganTotsukaBlade()
	{
		func_77656_e(3700);
		this.field_77777_bU = 1;
	

	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// Nothing is checked or used up before this call, so every use adds one more sword, and
		// the held stack is returned unchanged.
		Helper.giveOrDropItem(player, new ItemStack(AddedItems.ItemSusanooSword));
		player.func_146105_b(new ChatComponentText("Totsuka Blade!!"));
			return stack;
	}

}
