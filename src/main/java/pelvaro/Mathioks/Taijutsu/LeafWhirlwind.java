/*
 * An item that works like the other counter-driven items here. Use sets an NBT "counter" to 80
 * after pushing the player by 3 along their facing. Each func_77663_a call then decrements it and,
 * while it stays positive, damages every living entity near the holder except the holder and
 * pushes them outward horizontally.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LeafWhirlwind extends JutsuItem
{
	@SuppressWarnings("boxing")
	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
		super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);
		// Creates the compound with counter 0 when it is absent and par3Entity is non-null.
		// func_77659_a reads it unchecked and relies on this.
		if (par3Entity != null && par1ItemStack.field_77990_d == null)
		{
			par1ItemStack.field_77990_d = new NBTTagCompound();
			par1ItemStack.field_77990_d.func_74768_a("counter", 0);
		}
		if (par1ItemStack.field_77990_d != null)
		{
			int count = par1ItemStack.field_77990_d.func_74762_e("counter");
			if(count > 0)
			{
				count--;
				par1ItemStack.field_77990_d.func_74768_a("counter", count);
				if(count > 0)
				{
					EntityPlayer player = (EntityPlayer) par3Entity;
					ExtendedPlayer props = ExtendedPlayer.get(player);
					// Computed once per call, so every target in the same call takes the same
					// amount.
					float damage = (float) getDamage(props, par1ItemStack);
					List list = par2World.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 2, player.field_70163_u - 1, player.field_70161_v - 2, player.field_70165_t + 2, player.field_70163_u + 1, player.field_70161_v + 2));

					for(int i=0; i < list.size();++i)
					{
						if(!par2World.field_72995_K)
						{
							Entity entity1 = (Entity)list.get(i);
							double d0 = entity1.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
							// The holder is excluded by reference.
							if(entity1 instanceof EntityLivingBase && entity1 != player)
							{
								entity1.func_70097_a(DamageSource.func_76365_a(player), damage);
								if(d0 <= 10)
								{
									double d1 = entity1.field_70165_t - player.field_70165_t;
									double d2 = entity1.field_70163_u - player.field_70163_u;
									double d3 = entity1.field_70161_v - player.field_70161_v;
									// Horizontal push is 2 times the unit vector away from the
									// holder, and vertical is a flat 0.2. A target 1 east and 1
									// south at the same height (d0 ≈ 1.414) gains about 1.41 on
									// both x and z.
									entity1.field_70159_w += 2 * d1 / d0;
									entity1.field_70181_x += 0 * d2 / d0 + 0.2;
									entity1.field_70179_y += 2 * d3 / d0;
								}
							}
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("boxing")
	@Override
	public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		int count = par1ItemStack.field_77990_d.func_74762_e("counter");
		if(count == 0 && handleClick(par1ItemStack, par3EntityPlayer, par2World))
		{
			// Same launch as the use guard allows only at counter 0, with strength 3: angle 0
			// gives (0, 0, 3).
			par3EntityPlayer.func_70024_g(-Math.sin(Math.toRadians(par3EntityPlayer.field_70759_as))*3, 0, Math.cos(Math.toRadians(par3EntityPlayer.field_70759_as))*3);
			par1ItemStack.field_77990_d.func_74768_a("counter", 80);
			par3EntityPlayer.func_146105_b(new ChatComponentText("Leaf Whirlwind!"));
		}
		return par1ItemStack;
	}
	
	@Override
	public boolean onEntitySwing(EntityLivingBase par1EntityLiving, ItemStack par2ItemStack)
    {
        return false;
    }
}
