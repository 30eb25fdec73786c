/*
 * Item whose use handler, only when world.field_72995_K is false, throws smoke particles around
 * the player, adds a SubstitutionUtil entity and fourteen EntityCrowDisguiseJutsu entities to the
 * world, and then gives the player two short potion effects. The constructor sets the limit that
 * func_77663_a later reads back through func_77958_k. func_77663_a works on the stack's
 * func_77960_j value, lowering it by one on each call while it is below that limit. The use
 * handler takes nothing from the stack and returns it unchanged, so repeated uses are not limited
 * by this item.
 */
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

public class SharinganSubstitutionJutsu extends Item
{

    private boolean isinair;

    /**
     * Holds the SubstitutionUtil made by the latest use; each use overwrites it, and because one
     * Item object serves every stack of its type, all stacks share this field.
     */
    private SubstitutionUtil SubstitutionUtil;


	/**
	 * Gives epic rarity whatever the stack holds; the SideOnly marker keeps this method in the
	 * client build only.
	 */
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
	{
			return EnumRarity.epic;
	}

    
	/**
	 * Receives the stack, the entity holding it, its slot and whether it is selected; only
	 * entities that are EntityPlayer reach the player-specific blocks.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
	{
		// With the limit of 3700 from the constructor and a current value of 10, one call leaves 9
		// and the next leaves 8; at or above 3700 the value is left as it is.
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

	/**
	 * func_77656_e(3700) sets the value that func_77958_k returns in func_77663_a, and
	 * field_77777_bU is set to 1.
	 */
	public SharinganSubstitutionJutsu()
	{
		func_77656_e(3700);
		this.field_77777_bU = 1;
	

	}

	/**
	 * All world changes sit behind the field_72995_K check, so on the side where it is true this
	 * call only returns the stack.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
			if (!world.field_72995_K) {

				// Each of the 32 passes spawns three smoke particles, 96 in all, at the player's x
				// and z with the height raised by a random amount from 0 up to but not including
				// 2, and with Gaussian x and z velocities and zero y velocity.
				for (int i = 0; i < 32; i++) {
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
					world.func_72869_a("smoke", player.field_70165_t, player.field_70163_u + world.field_73012_v.nextDouble() * 2.0D, player.field_70161_v, world.field_73012_v.nextGaussian(), 0.0D, world.field_73012_v.nextGaussian());
				
				}
				
			 // The entity is created before the crows and added at once; the field keeps a
			 // reference to it after this call returns.
			 this.SubstitutionUtil = new SubstitutionUtil(world, player);
			 world.func_72838_d(this.SubstitutionUtil);
				// Fourteen crows are built here: crow1 to crow13 and entitycrow, which is
				// configured separately at the end.
				EntityCrowDisguiseJutsu crow1 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow11 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow2 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow3 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow4 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow5 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow6 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow7 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow8 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow9 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow10 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow13 = new EntityCrowDisguiseJutsu(world);
				EntityCrowDisguiseJutsu crow12 = new EntityCrowDisguiseJutsu(world);
    			EntityCrowDisguiseJutsu entitycrow = new EntityCrowDisguiseJutsu(world);
    			// Every crow except crow1 gets the player's func_110124_au()
    			// string and func_70903_f(true); entitycrow gets them further down.
    			crow11.func_152115_b(player.func_110124_au().toString());
    			crow11.func_70903_f(true);
    			crow2.func_152115_b(player.func_110124_au().toString());
    			crow2.func_70903_f(true);
    			crow3.func_152115_b(player.func_110124_au().toString());
    			crow3.func_70903_f(true);
    			crow4.func_152115_b(player.func_110124_au().toString());
    			crow4.func_70903_f(true);
    			crow5.func_152115_b(player.func_110124_au().toString());
    			crow5.func_70903_f(true);
    			crow6.func_152115_b(player.func_110124_au().toString());
    			crow6.func_70903_f(true);
    			crow7.func_152115_b(player.func_110124_au().toString());
    			crow7.func_70903_f(true);
    			crow8.func_152115_b(player.func_110124_au().toString());
    			crow8.func_70903_f(true);
    			crow9.func_152115_b(player.func_110124_au().toString());
    			crow9.func_70903_f(true);
    			crow10.func_152115_b(player.func_110124_au().toString());
    			crow10.func_70903_f(true);
    			crow12.func_152115_b(player.func_110124_au().toString());
    			crow12.func_70903_f(true);
    			crow13.func_152115_b(player.func_110124_au().toString());
    			crow13.func_70903_f(true);
    			// Each of the thirteen numbered crows is placed 2 blocks along +z from the player,
    			// with the player's yaw field_70177_z and pitch 0. Eight of them (crow1, crow11,
    			// crow2, crow6, crow7, crow8, crow12, crow13) sit 1 block above the player's y and
    			// five (crow3, crow4, crow5, crow9, crow10) sit at it, so several crows share each
    			// exact spot.
    			crow1.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			// The yaw just set is copied into field_70759_as and field_70761_aq so all three
    			// angle fields agree before the crow is added.
    			crow1.field_70759_as = crow1.field_70177_z;
    			crow1.field_70761_aq = crow1.field_70177_z;
    			// Position and angles are set before func_72838_d, so the crow enters the world
    			// already in place.
    			world.func_72838_d(crow1);
    			crow11.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow11.field_70759_as = crow11.field_70177_z;
    			crow11.field_70761_aq = crow11.field_70177_z;
    			world.func_72838_d(crow11);
    			crow2.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow2.field_70759_as = crow2.field_70177_z;
    			crow2.field_70761_aq = crow2.field_70177_z;
    			world.func_72838_d(crow2);
    			crow3.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow3.field_70759_as = crow3.field_70177_z;
    			crow3.field_70761_aq = crow3.field_70177_z;
    			world.func_72838_d(crow3);
    			crow4.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow4.field_70759_as = crow4.field_70177_z;
    			crow4.field_70761_aq = crow4.field_70177_z;
    			world.func_72838_d(crow4);
    			crow5.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow5.field_70759_as = crow5.field_70177_z;
    			crow5.field_70761_aq = crow5.field_70177_z;
    			world.func_72838_d(crow5);
    			crow6.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow6.field_70759_as = crow6.field_70177_z;
    			crow6.field_70761_aq = crow6.field_70177_z;
    			world.func_72838_d(crow6);
    			crow7.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow7.field_70759_as = crow7.field_70177_z;
    			crow7.field_70761_aq = crow7.field_70177_z;
    			world.func_72838_d(crow7);
    			crow8.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow8.field_70759_as = crow8.field_70177_z;
    			crow8.field_70761_aq = crow8.field_70177_z;
    			world.func_72838_d(crow8);
    			crow9.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow9.field_70759_as = crow9.field_70177_z;
    			crow9.field_70761_aq = crow9.field_70177_z;
    			world.func_72838_d(crow9);
    			crow10.func_70080_a(player.field_70165_t, player.field_70163_u + 0, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow10.field_70759_as = crow10.field_70177_z;
    			crow10.field_70761_aq = crow10.field_70177_z;
    			world.func_72838_d(crow10);
    			crow12.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow12.field_70759_as = crow12.field_70177_z;
    			crow12.field_70761_aq = crow12.field_70177_z;
    			world.func_72838_d(crow12);
    			crow13.func_70080_a(player.field_70165_t, player.field_70163_u + 1, player.field_70161_v + 2, player.field_70177_z, 0.0F);
    			crow13.field_70759_as = crow13.field_70177_z;
    			crow13.field_70761_aq = crow13.field_70177_z;
    			world.func_72838_d(crow13);

				entitycrow.func_152115_b(player.func_110124_au().toString());
				entitycrow.func_70903_f(true);
				// Unlike the others, entitycrow is placed at the player's exact position rather
				// than offset along z.
				entitycrow.func_70080_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, 0.0F);
				entitycrow.field_70759_as = entitycrow.field_70177_z;
				entitycrow.field_70761_aq = entitycrow.field_70177_z;
				world.func_72838_d(entitycrow);

				// Lasts 40 with amplifier 7; the effect type comes from Potion.field_76429_m.
				player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 40, 7));
				
				// Also lasts 40, with amplifier 1, for the effect type from Potion.field_76441_p.
				player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 40, 1));
				
			}

			// The same stack comes back untouched on both sides, so using the item costs nothing
			// from it.
			return stack;
	}

}
