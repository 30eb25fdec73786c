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

public class SummonCrab extends Item
{

	private boolean isinair = false;

	public SummonCrab()
	{
		// The item's durability doubles as the cooldown counter; 9600 sets the ceiling that the
		// per-tick recovery checks against.
		this.func_77656_e(9600);
		this.func_77645_m();
		field_77777_bU = 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.epic;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int slot,
			boolean isSelected)
	{
		// item damage acts as a cooldown that recovers by one point per tick
		if (stack.func_77960_j() < stack.func_77958_k())
		{
			stack.func_77964_b(stack.func_77960_j() - 1);
		}

	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world,
			int x, int y, int z, int side, float hitX,
			float hitY, float hitZ)
	{

		// Ready only once the damage has come back down to zero or below.
		if (stack.func_77960_j() <= 0)
		{
			// Lookup and spawning happen on the server only, so the client neither finds a crab
			// nor spawns a copy.
			if (!world.field_72995_K)
			{
				
				// Try to find existing crab entity
				EntityCrab existingCrab = findExistingCrab(world, player);
				
				// A player keeps at most one crab from this item. A loaded crab is restored where
				// it stands, and the clicked position is ignored.
				if (existingCrab != null)
				{
					// Crab exists, resurrect it by setting health back to max and tick age to 0
					existingCrab.func_70606_j(existingCrab.func_110138_aP());
					existingCrab.field_70173_aa = 0; // set tick age to 0
				}
				else 
				{
					// Crab doesn't exist, create a new one
					EntityCrab ent = new EntityCrab(world);
					ent.func_152115_b(player.func_110124_au().toString());
					ent.func_70903_f(true);
					// The +0.5 offsets place the crab at the centre of the clicked block, facing a
					// random direction.
					ent.func_70012_b(x + 0.5D, y + 0.5D, z + 0.5D,
							MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
					ent.field_70759_as = ent.field_70177_z;
					ent.field_70761_aq = ent.field_70177_z;

					world.func_72838_d(ent);
				}
				
				// summoning puts the item on cooldown
				stack.func_77972_a(9500, player);
				this.isinair = true;
			}
			return true;
		}
		return true;
	}

	/**
	 * Find an existing EntityCrab owned by the given player among the world's loaded entities.
	 * Returns null if no such crab is currently loaded in the world.
	 */
	private EntityCrab findExistingCrab(World world, EntityPlayer player)
	{
		// Only entities in this world's loaded list are searched, so a crab in an unloaded chunk
		// is not found.
		for (Object o : world.field_72996_f) // loaded entities in world
		{
			if (o instanceof EntityCrab)
			{
				EntityCrab crab = (EntityCrab) o;
				// The owner is compared by reference against this player object, and the first
				// match wins.
				if (crab.func_70902_q() == player)
				{
					return crab;
				}
			}
		}
		return null;
	}
}
