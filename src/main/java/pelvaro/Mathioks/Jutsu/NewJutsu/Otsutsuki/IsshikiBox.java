/*
 * Item that, when used by its recorded owner with the cooldown at zero and enough chakra, spawns
 * an IsshikiBoxEntity one block above the player, takes the chakra cost and restarts a 60-step
 * cooldown. The per-update method writes the holder's name as Owner on the first update that finds
 * no tag, then lowers the counter by one each update. The use method reads that tag, so the stack
 * needs at least one inventory update before it is used. The tooltip shows the same cost and
 * damage formulas the entity and use method apply.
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

public class IsshikiBox extends JutsuItem
{
	public IsshikiBox()
	{
		// One item per stack, so each Owner and counter tag belongs to a single item.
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
		// Returning false refuses the drop, keeping the item in the owner's inventory.
		return false;
	}
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isMoveing)
	{
		if(entity!=null)
		{
			EntityPlayer player =(EntityPlayer) entity;
			// The tag and Owner are written only when no tag exists yet, so later holders never
			// replace the first owner.
			if(stack.field_77990_d==null)
			{
				stack.field_77990_d=new NBTTagCompound();
				stack.field_77990_d.func_74778_a("Owner", entity.func_70005_c_());
			}
			// A missing counter reads as 0, so a fresh stack is usable at once.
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
			// Owner is matched by player name; anyone else, or a stack still cooling down, gets no
			// effect and no message.
			if(stack.field_77990_d.func_74779_i("Owner").equals(playerIn.func_70005_c_())&&counter==0)
			{
				// Cost grows with ninjutsu: at 900 it is 50 + 900/300 = 53, the same amount
				// consumed below and shown in the tooltip.
				if(props.getCurrentChakra()>=50+props.getNinjutsu()/300)
				{
					IsshikiBoxEntity boxEntity=new IsshikiBoxEntity(world,playerIn);
					// Placed one block above the player's feet; the thrower constructor supplies
					// the motion it keeps, since the entity has no gravity.
					boxEntity.func_70107_b(playerIn.field_70165_t, playerIn.field_70163_u+1, playerIn.field_70161_v);
					world.func_72838_d(boxEntity);
					props.consumeChakra(50+props.getNinjutsu()/300);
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
		// Matches the box entity's damage, e.g. 1000 ninjutsu shows 100 + 1000/50 = 120.
		tooltip.add(EnumChatFormatting.DARK_RED+"Damage: "+(100+props.getNinjutsu()/50*1));
	}

}
