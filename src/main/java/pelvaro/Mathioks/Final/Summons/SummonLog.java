/*
 * Rolling Log summon driven by flags in the stack's NBT. Right-click, once handleClick accepts it,
 * records the player's block position and horizontal look direction and sets "start". While
 * "start" is true, every inventory tick builds a SummonLogEntity from the stored direction and
 * hands it to a SummonCircleHandler with the current stack.
 */
package pelvaro.Mathioks.Final.Summons;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.Summons.Entity.SummonLogEntity;
import pelvaro.Mathioks.FinalUtilities.MathHelper3D;
import pelvaro.Mathioks.Jutsu.SummonCircleHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class SummonLog extends JutsuItem 
{	
	
	/**
	 * Marks this jutsu as a summon for JutsuItem.
	 */
	@Override
	protected boolean summonJutsu()
	{
		return true;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5)
	{
		super.func_77663_a(stack, world, par3Entity, par4, par5);
		if (!(par3Entity instanceof EntityPlayer)) return;
		// Does nothing until right-click has set "start"; a stack without NBT counts as not
		// started.
		if (stack.field_77990_d != null && stack.field_77990_d.func_74767_n("start"))
		{
			ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer)par3Entity);
			// Direction saved at cast time is used, not where the player is looking now.
			double dx = stack.field_77990_d.func_74760_g("dx");
			double dz = stack.field_77990_d.func_74760_g("dz");
			// A new entity and handler are built on every tick while "start" is set.
			SummonCircleHandler handler = SummonCircleHandler.summoncircle(30, new SummonLogEntity(world, (EntityPlayer) par3Entity, this.getDamage(props, stack), dx, dz));
			handler.update(stack, world, par3Entity);
		} else return;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{

		if (this.handleClick(stack, player, world)) 
		{
			// "start" still being true means a log cast is under way, so a second cast is refused.
			if (!stack.field_77990_d.func_74767_n("start")) 
			{
				ExtendedPlayer props = ExtendedPlayer.get(player);
				// Requires summoning of at least 10; below that only a message is sent.
				if (props.getSummoning() >= 10)
				{
					// Position is floored to whole block coordinates.
					stack.field_77990_d.func_74768_a("x", MathHelper.func_76128_c(player.field_70165_t));
					stack.field_77990_d.func_74768_a("y", MathHelper.func_76128_c(player.field_70163_u));
					stack.field_77990_d.func_74768_a("z", MathHelper.func_76128_c(player.field_70161_v));
					Vec3 lookVec = MathHelper3D.vecFromPitchAndYaw(player.field_70125_A, player.field_70177_z);
					// Only the x and z parts of the look vector are kept, so pitch affects only
					// their size, not a vertical component.
					stack.field_77990_d.func_74776_a("dx", (float)lookVec.field_72450_a);
					stack.field_77990_d.func_74776_a("dz", (float)lookVec.field_72449_c);
					stack.field_77990_d.func_74757_a("start", true);
					// "summoned" is reset to false for each new cast.
					stack.field_77990_d.func_74757_a("summoned", false);
					player.func_146105_b(new ChatComponentText("Summoning : Rolling Log!"));
				} else
					player.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));
			} else
				player.func_146105_b(new ChatComponentText("You can only summon one at a time!"));
		}
		return stack;
	}

	
}
