/*
 * An item that keeps a "counter" integer in its stack's NBT compound. On use (func_77659_a), if
 * the counter is 0 and handleClick returns true, it pushes the player along their facing, sets the
 * counter to 80 and sends a chat line. Each later func_77663_a call counts it down. While it stays
 * above zero, entities in a small box around the holder take getDamage's amount and get pushed.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LeafHurricane extends JutsuItem
{
	@SuppressWarnings("boxing")
	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
		super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);
		// The cast comes before any check, so par3Entity must be an EntityPlayer or a
		// ClassCastException is thrown.
		EntityPlayer entity = (EntityPlayer) par3Entity;
		if (entity != null && par1ItemStack.field_77990_d == null)
		{
			// Creates the compound the first time with counter 0. func_77659_a reads it without a
			// null check, so it depends on this having run.
			par1ItemStack.field_77990_d = new NBTTagCompound();
			par1ItemStack.field_77990_d.func_74768_a("counter", 0);
		}
		if (par1ItemStack.field_77990_d != null)
		{
			int count = par1ItemStack.field_77990_d.func_74762_e("counter");
			if(count > 0)
			{
				// Decrements before the second check, so a counter of 80 gives effects on 79
				// calls; the call that reaches 0 does nothing and lets the item be used again.
				count--;
				par1ItemStack.field_77990_d.func_74768_a("counter", count);
				if(count > 0)
				{
					EntityPlayer player = (EntityPlayer) par3Entity;
					ExtendedPlayer props = ExtendedPlayer.get(player);
					// A 4 x 2 x 4 box rebuilt each call so it follows the player.
					List list = par2World.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 2, player.field_70163_u - 1, player.field_70161_v - 2, player.field_70165_t + 2, player.field_70163_u + 1, player.field_70161_v + 2));
					for(int i=0; i < list.size();++i)
					{
						// The list is fetched on both sides, but effects apply only where
						// field_72995_K is false.
						if(!par2World.field_72995_K)
						{
							Entity entity1 = (Entity)list.get(i);
							// The player's UUID string, which keeps the holder out of the
							// EntityPlayer branch.
							String user = player.func_110124_au().toString(); 
							double d0 = entity1.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
							if(entity1 instanceof EntityLiving)
							{
								entity1.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, par1ItemStack));
								if(d0 <= 10)
								{
									double d1 = entity1.field_70165_t - player.field_70165_t;
									double d2 = entity1.field_70163_u - player.field_70163_u;
									double d3 = entity1.field_70161_v - player.field_70161_v;
									// Horizontal factors are 0, so only field_70181_x changes: an
									// entity 1 block straight above gains 2*1/1 + 0.2 = 2.2.
									entity1.field_70159_w += 0 * d1 / d0;
									entity1.field_70181_x += 2 * d2 / d0 + 0.2;
									entity1.field_70179_y += 0 * d3 / d0;
								}
							}
							else if(entity1 instanceof EntityPlayer && !entity1.func_110124_au().toString().equals(user))
							{
								entity1.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, par1ItemStack));
								if(d0 <= 10)
								{
									double d1 = entity1.field_70165_t - player.field_70165_t;
									double d2 = entity1.field_70163_u - player.field_70163_u;
									double d3 = entity1.field_70161_v - player.field_70161_v;
									entity1.field_70159_w += .75 * d1 / d0;
									entity1.field_70181_x += .75 * d2 / d0 + 0.2;
									entity1.field_70179_y += .75 * d3 / d0;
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
			// Adds (-sin, 0, cos) of field_70759_as times 4; at angle 0 that is (0, 0, 4).
			par3EntityPlayer.func_70024_g(-Math.sin(Math.toRadians(par3EntityPlayer.field_70759_as))*4, 0, Math.cos(Math.toRadians(par3EntityPlayer.field_70759_as))*4);
			par1ItemStack.field_77990_d.func_74768_a("counter", 80);
			par3EntityPlayer.func_146105_b(new ChatComponentText("Leaf Hurricane!"));
		}
		return par1ItemStack;
	}
	
	@Override
	public boolean onEntitySwing(EntityLivingBase par1EntityLiving, ItemStack par2ItemStack)
    {
        return false;
    }
}
