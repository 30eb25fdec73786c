/*
 * Item that lets only its recorded owner, with the cooldown at zero and enough chakra, spawn an
 * IsshikiSpearEntity 2.2 blocks above the player, paying the chakra cost and setting a 60-step
 * cooldown. The update method creates the tag with the first holder's name as Owner and then
 * lowers the counter once per update. The use method relies on that tag already existing. The
 * tooltip repeats the cost formula and the spear's damage formula.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class IsshikiSpear extends JutsuItem
{
	public IsshikiSpear()
	{
		// Stack size one keeps Owner and counter per single item.
		field_77777_bU=1;
		this.func_77656_e(1000);
		this.func_77637_a(CreativeTabs.field_78037_j);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.epic;
	}
	@Override
	public boolean onDroppedByPlayer(ItemStack item,EntityPlayer player)
	{
		// False refuses the drop, so the spear cannot be thrown out of the inventory.
		return false;
	}
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isMoveing)
	{
		if(entity!=null)
		{
			EntityPlayer player =(EntityPlayer) entity;
			// Owner is set only when the stack has no tag, so the first holder stays owner for
			// good.
			if(stack.field_77990_d==null)
			{
				stack.field_77990_d=new NBTTagCompound();
				stack.field_77990_d.func_74778_a("Owner", entity.func_70005_c_());
			}
			// An absent counter reads as 0; a set one drops by one per update until 0, e.g. 60
			// updates after use.
			int counter=stack.field_77990_d.func_74762_e("counter");
			if(counter>0)
			{
				counter--;
				stack.field_77990_d.func_74768_a("counter", counter);
			}

		}
	}

	//Only the owner can use it, and only once the cooldown has run out
	public ItemStack func_77659_a(ItemStack stack, World world,EntityPlayer playerIn)
	{
		if(!world.field_72995_K)
		{
			int counter=stack.field_77990_d.func_74762_e("counter");
			EntityPlayer player =playerIn;
			ExtendedPlayer props=ExtendedPlayer.get(player);
			// Name and cooldown must both pass; otherwise the call does nothing and sends no
			// message.
			if(stack.field_77990_d.func_74779_i("Owner").equals(playerIn.func_70005_c_())&&counter==0)
			{
				// At 600 ninjutsu the cost is 50 + 600/300 = 52; the same expression is consumed
				// and displayed.
				if(props.getCurrentChakra()>=50+props.getNinjutsu()/300)
				{
					IsshikiSpearEntity spearEntity=new IsshikiSpearEntity(world,playerIn);
					// Spawned 2.2 blocks above the feet, higher than the box's offset of 1,
					// keeping the thrower constructor's motion.
					spearEntity.func_70107_b(playerIn.field_70165_t, playerIn.field_70163_u+2.2f, playerIn.field_70161_v);
					world.func_72838_d(spearEntity);
					props.consumeChakra(50+props.getNinjutsu()/300);
					// Restarts the cooldown the update method counts down.
					stack.field_77990_d.func_74768_a("counter", 60);


				}
				else
				{
					playerIn.func_146105_b(new ChatComponentText("You do not have enough chakra!"));
				}
			}
		}
		return stack;
	}
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
	{
		ExtendedPlayer props=ExtendedPlayer.get(player);
		if(stack.field_77990_d!=null)
		{
			tooltip.add(EnumChatFormatting.AQUA+"Owner: "+stack.field_77990_d.func_74779_i("Owner"));
			tooltip.add(EnumChatFormatting.GOLD+"Counter: "+stack.field_77990_d.func_74762_e("counter"));
		}
		tooltip.add(EnumChatFormatting.GOLD+"Chakra Cost: "+(50+props.getNinjutsu()/300));
		// Mirrors the spear entity's damage: 1000 ninjutsu shows 30 + 1000/50 = 50.
		tooltip.add(EnumChatFormatting.DARK_RED+"Damage: "+(30+props.getNinjutsu()/50*1));
	}

}
