/*
 * Creates a timed mist around the caster. A right-click that handleClick accepts starts it only
 * when the NBT counter is 0, setting the counter to 300 and MistMode to true. Each inventory tick
 * in mist mode decrements the counter and spawns cloud particles at the holder. On the server it
 * also blinds and slows nearby entities, crediting the caster via PotionEffectUtils. The mode
 * switches itself off when the counter reaches 0.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WaterReleaseHiddenMist extends JutsuItem
{
	protected boolean modeJutsu()
	{
		return true;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity par3Entity, int par4, boolean par5) 
	{
		// caster is null for a non-player holder. It is passed as the effect cause below.
		EntityPlayer caster = (par3Entity instanceof EntityPlayer) ? ((EntityPlayer)par3Entity) : null;

		super.func_77663_a(stack, world, par3Entity, par4, par5);

		if ((EntityPlayer) par3Entity != null) 
		{
			// First-tick setup. MistMode is false and the counter is 0, so the right-click start
			// condition holds for a fresh stack.
			if (stack.field_77990_d == null) 
			{
				stack.field_77990_d = new NBTTagCompound();
				stack.field_77990_d.func_74768_a("counter",0);
				stack.field_77990_d.func_74768_a("stage",0);
				stack.field_77990_d.func_74768_a("particles", 0);
				stack.field_77990_d.func_74757_a("MistMode", false);
			}
		}

		boolean MistMode = stack.field_77990_d.func_74767_n("MistMode");
		if (MistMode) 
		{
			// Starting from 300, the counter reaches 0 on the 300th mist tick, when the check at
			// the end of the method ends the mist.
			int counter = stack.field_77990_d.func_74762_e("counter");
			if (counter > 0) 
			{
				counter--;
				stack.field_77990_d.func_74768_a("counter", counter);
			}

				// Ten cloud particles per tick, spawned between the feet and one block up. They
				// get random Gaussian horizontal speeds so the cloud spreads outward.
				for (int i = 0; i < 10;i++)
					((EntityPlayer) par3Entity).field_70170_p.func_72869_a("cloud", par3Entity.field_70165_t, par3Entity.field_70163_u
							+ world.field_73012_v.nextDouble() * (double) 1,
							par3Entity.field_70161_v,
							world.field_73012_v.nextGaussian(), 0.0D,
							world.field_73012_v.nextGaussian());


			// Box spans 10 blocks either way horizontally and 3 vertically around the holder, so
			// it is 20 by 6 by 20 and includes the holder.
			List list = world.func_72872_a(Entity.class,
					AxisAlignedBB.func_72330_a(
							((EntityPlayer) par3Entity).field_70165_t - 10D, 
							((EntityPlayer) par3Entity).field_70163_u - 3D,
							((EntityPlayer) par3Entity).field_70161_v - 10D, 
							((EntityPlayer) par3Entity).field_70165_t + 10D, 
							((EntityPlayer) par3Entity).field_70163_u + 3D,
							((EntityPlayer) par3Entity).field_70161_v + 10D));
			if ((EntityPlayer) par3Entity != null) 
			{
				for (int k2 = 0; k2 < list.size(); k2++) 
				{
					// Effects are applied only in the server world.
					if (!world.field_72995_K) 
					{
						Entity entity = (Entity) list.get(k2);	
						String user= ((EntityPlayer) par3Entity).func_110124_au().toString();
						entity.func_70011_f(((EntityPlayer) par3Entity).field_70165_t, ((EntityPlayer) par3Entity).field_70163_u, ((EntityPlayer) par3Entity).field_70161_v);

						// EntityLiving covers mobs but not players. Mobs get Slowness III and
						// Blindness for 20 ticks, refreshed every tick, so they linger up to a
						// second after the mist ends.
						if (entity instanceof EntityLiving && entity instanceof EntityLivingBase)
						{
							PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 2));				
							PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 20, 10));				
						}
						// Players are matched by UUID, so the caster is skipped and only other
						// players are blinded.
						if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
						{
							PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 20, 10));				
						}

					}

				}
			}
			if (counter == 0)
			{
				MistMode = false;
				stack.field_77990_d.func_74757_a("MistMode", MistMode);
			}
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world,EntityPlayer player)
	{
		if(handleClick(stack,player,world))
		{
			// only start if no mist is currently running
			int counter = stack.field_77990_d.func_74762_e("counter");
			// A nonzero counter means a mist is running, so the click does nothing until it
			// finishes.
			if(counter == 0)
			{
				stack.field_77990_d.func_74768_a("counter", 300);
				boolean MistMode = stack.field_77990_d.func_74767_n("MistMode");
				MistMode= true;
				stack.field_77990_d.func_74757_a("MistMode", MistMode);
				player.func_146105_b(new ChatComponentText("Kiri Style: Hidden Mist Jutsu!"));
			}
		}
		return stack;
	}

}
