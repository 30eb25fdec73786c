package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.FinalUtilities.SubstitutionUtil;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseJutsu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Item that, on use, adds a SubstitutionUtil and fourteen EntityCrowDisguiseJutsu entities to the
 * world, then applies two potion effects for 40 ticks each.
 */
public class SharinganSubstitutionJutsu extends Item
{

    private boolean isinair;

    /**
     * Items are single shared instances, so this field is shared by every stack of this item and
     * holds only the SubstitutionUtil from the latest use.
     */
    private SubstitutionUtil SubstitutionUtil;


	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
	{
			return EnumRarity.epic;
	}

    
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
	{
		// Runs on every call: while func_77960_j() is below func_77958_k(), it drops by one per
		// call.
		if (stack.func_77960_j() < stack.func_77958_k())
		{ 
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

	public SharinganSubstitutionJutsu()
	{
		func_77656_e(3700);
		this.field_77777_bU = 1;
	

	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
			// Spawning, crows and potion effects all happen only when world.field_72995_K is
			// false.
			if (!world.field_72995_K) {

				// 32 passes with three identical calls give 96 "smoke" calls, each at a random
				// height 0 to 2 above the player, with Gaussian X and Z speeds and zero Y speed.
				for (int i = 0; i < 32; i++) {
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
				
				}
				
			 // Each use replaces the stored SubstitutionUtil, and it is added to the world before
			 // any crow.
			 this.SubstitutionUtil = new SubstitutionUtil(world, player);
			 world.func_72838_d(this.SubstitutionUtil);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu1 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu11 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu2 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu3 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu4 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu5 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu6 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu7 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu8 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu9 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu10 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu13 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu EntityCrowDisguiseJutsu12 = new EntityCrowDisguiseJutsu(world);
    			EntityCrowDisguiseJutsu entitycrow = new EntityCrowDisguiseJutsu(world);
    			// Every crow except EntityCrowDisguiseJutsu1 gets the player's func_110124_au()
    			// string and func_70903_f(true); entitycrow gets them further down.
    			EntityCrowDisguiseJutsu11.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu11.func_70903_f(true);
    			EntityCrowDisguiseJutsu2.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu2.func_70903_f(true);
    			EntityCrowDisguiseJutsu3.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu3.func_70903_f(true);
    			EntityCrowDisguiseJutsu4.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu4.func_70903_f(true);
    			EntityCrowDisguiseJutsu5.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu5.func_70903_f(true);
    			EntityCrowDisguiseJutsu6.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu6.func_70903_f(true);
    			EntityCrowDisguiseJutsu7.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu7.func_70903_f(true);
    			EntityCrowDisguiseJutsu8.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu8.func_70903_f(true);
    			EntityCrowDisguiseJutsu9.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu9.func_70903_f(true);
    			EntityCrowDisguiseJutsu10.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu10.func_70903_f(true);
    			EntityCrowDisguiseJutsu12.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu12.func_70903_f(true);
    			EntityCrowDisguiseJutsu13.func_152115_b(player.func_110124_au().toString());
    			EntityCrowDisguiseJutsu13.func_70903_f(true);
    			// All thirteen numbered crows share the player's X and yaw and sit 2 along world
    			// +Z, whatever way the player faces. Eight are at Y+1 (1, 11, 2, 6, 7, 8, 12, 13)
    			// and five at Y+0 (3, 4, 5, 9, 10). A player at (10, 64, 5) gives crows at (10,
    			// 65, 7) and (10, 64, 7).
    			EntityCrowDisguiseJutsu1.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			// field_70759_as and field_70761_aq are copied from the yaw just set, so all three
    			// match before func_72838_d adds the crow.
    			EntityCrowDisguiseJutsu1.field_70759_as = EntityCrowDisguiseJutsu1.field_70177_z;
    			EntityCrowDisguiseJutsu1.field_70761_aq = EntityCrowDisguiseJutsu1.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu1);
    			EntityCrowDisguiseJutsu11.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu11.field_70759_as = EntityCrowDisguiseJutsu11.field_70177_z;
    			EntityCrowDisguiseJutsu11.field_70761_aq = EntityCrowDisguiseJutsu11.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu11);
    			EntityCrowDisguiseJutsu2.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu2.field_70759_as = EntityCrowDisguiseJutsu2.field_70177_z;
    			EntityCrowDisguiseJutsu2.field_70761_aq = EntityCrowDisguiseJutsu2.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu2);
    			EntityCrowDisguiseJutsu3.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu3.field_70759_as = EntityCrowDisguiseJutsu3.field_70177_z;
    			EntityCrowDisguiseJutsu3.field_70761_aq = EntityCrowDisguiseJutsu3.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu3);
    			EntityCrowDisguiseJutsu4.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu4.field_70759_as = EntityCrowDisguiseJutsu4.field_70177_z;
    			EntityCrowDisguiseJutsu4.field_70761_aq = EntityCrowDisguiseJutsu4.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu4);
    			EntityCrowDisguiseJutsu5.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu5.field_70759_as = EntityCrowDisguiseJutsu5.field_70177_z;
    			EntityCrowDisguiseJutsu5.field_70761_aq = EntityCrowDisguiseJutsu5.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu5);
    			EntityCrowDisguiseJutsu6.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu6.field_70759_as = EntityCrowDisguiseJutsu6.field_70177_z;
    			EntityCrowDisguiseJutsu6.field_70761_aq = EntityCrowDisguiseJutsu6.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu6);
    			EntityCrowDisguiseJutsu7.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu7.field_70759_as = EntityCrowDisguiseJutsu7.field_70177_z;
    			EntityCrowDisguiseJutsu7.field_70761_aq = EntityCrowDisguiseJutsu7.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu7);
    			EntityCrowDisguiseJutsu8.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu8.field_70759_as = EntityCrowDisguiseJutsu8.field_70177_z;
    			EntityCrowDisguiseJutsu8.field_70761_aq = EntityCrowDisguiseJutsu8.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu8);
    			EntityCrowDisguiseJutsu9.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu9.field_70759_as = EntityCrowDisguiseJutsu9.field_70177_z;
    			EntityCrowDisguiseJutsu9.field_70761_aq = EntityCrowDisguiseJutsu9.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu9);
    			EntityCrowDisguiseJutsu10.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu10.field_70759_as = EntityCrowDisguiseJutsu10.field_70177_z;
    			EntityCrowDisguiseJutsu10.field_70761_aq = EntityCrowDisguiseJutsu10.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu10);
    			EntityCrowDisguiseJutsu12.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu12.field_70759_as = EntityCrowDisguiseJutsu12.field_70177_z;
    			EntityCrowDisguiseJutsu12.field_70761_aq = EntityCrowDisguiseJutsu12.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu12);
    			EntityCrowDisguiseJutsu13.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			EntityCrowDisguiseJutsu13.field_70759_as = EntityCrowDisguiseJutsu13.field_70177_z;
    			EntityCrowDisguiseJutsu13.field_70761_aq = EntityCrowDisguiseJutsu13.field_70177_z;
    			world.func_72838_d(EntityCrowDisguiseJutsu13);

				// entitycrow is set up last and sits exactly at the player's position, with no
				// offset.
				entitycrow.func_152115_b(player.func_110124_au().toString());
				entitycrow.func_70903_f(true);
				entitycrow.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
				entitycrow.field_70759_as = entitycrow.field_70177_z;
				entitycrow.field_70761_aq = entitycrow.field_70177_z;
				world.func_72838_d(entitycrow);

				// 40 ticks is 2 seconds at 20 ticks per second; the two effects use amplifiers 7
				// and 1 and are applied after all crows are in the world.
				player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 40, 7));
				
				player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 40, 1));
				
			}

			return stack;
	}

}
