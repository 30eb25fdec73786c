/*
 * Spawns a tamed crocodile owned by the user at the block the item is used on, then relies on item
 * damage as a cooldown. Using it needs damage at zero or below and adds 9500 damage. While the
 * item sits in an inventory, each tick lowers damage by one as long as it is below the 9600
 * maximum, so a new summon is possible 9500 ticks later.
 */
package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonCrocodile extends Item
{

	/**
	 * Turned on by the first server-side summon and never reset; as an Item field it is shared by
	 * all stacks of this instance.
	 */
	private boolean isinair = false;
	private Object worldObj;
	private Entity target;

	public SummonCrocodile()
	{

		// A 9600 maximum leaves the 9500 summon cost below it, so the recovery branch in the
		// update method still applies.
		this.func_77656_e(9600);

		this.func_77645_m();
		// Stacks hold one item, keeping each cooldown separate.
		field_77777_bU = 1;

	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.epic;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int slot, boolean isSelected)
	{

		// item damage acts as a cooldown that recovers by one point per tick
		if (stack.func_77960_j() < stack.func_77958_k())
		{
			stack.func_77964_b(stack.func_77960_j() - 1);
		}

		if (isSelected)
		{
			if (player instanceof EntityPlayer)
			{
				EntityPlayer player2 = (EntityPlayer) player;

				if (stack.func_77960_j() > 0)
				{				
				}
			}
		}

		if (stack.func_77960_j() < stack.func_77958_k() && player instanceof EntityPlayer)
		{

			EntityPlayer player1 = (EntityPlayer) player;

			if (this.isinair)
			{
				for (int count = 0; count <= 10; ++count)
				{
					final double offsetX = this.field_77697_d.nextGaussian() * 0.02;
					final double offsetY = this.field_77697_d.nextGaussian() * 0.02;
					final double offsetZ = this.field_77697_d.nextGaussian() * 0.02;
					final double posX = player1.field_70165_t;
					final double posY = player1.field_70163_u - 1.8;
					final double posZ = player1.field_70161_v;
				}
			}
		}

	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world,
			int x, int y, int z, int side, float hitX, float hitY,
			float hitZ)
	{
		
		// A positive damage value is an unfinished cooldown and blocks the summon.
		if (stack.func_77960_j() <= 0)
		{

			EntityCrocodile ent = new EntityCrocodile(world);
			// Only the server spawns the crocodile and damages the stack; on the client the new
			// entity is simply discarded.
			if (!world.field_72995_K)
			{
				ent.func_152115_b(player.func_110124_au().toString());
				ent.func_70903_f(true);
				// Moves the entity to the block's centre, e.g. (-7, 60, 12) gives (-6.5, 60.5,
				// 12.5), and gives it a random yaw wrapped into -180 to 180.
				ent.func_70012_b(x + 0.5D, y
						+ 0.5D, z + 0.5D,
						MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
				ent.field_70759_as = ent.field_70177_z;
				ent.field_70761_aq = ent.field_70177_z;

				world.func_72838_d(ent);
				// summoning puts the item on cooldown
				stack.func_77972_a(9500, player);
				this.isinair = true;
				
			

			}
			return true;
		}
		// The use is reported as handled whether or not a crocodile was summoned.
		return true;
	}
}
