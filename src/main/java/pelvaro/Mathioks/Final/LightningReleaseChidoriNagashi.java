/*
 * Seeds four zeroed counters in a stack that has no tag compound, and on use hits nearby entities
 * with damage and a potion effect. Use is gated by handleClick. When the player is in water or
 * stands on Blocks.field_150355_j, a wide box is hit first. A close box is then always hit with a
 * longer, stronger effect and a push away from the player.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class LightningReleaseChidoriNagashi extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5) {
		super.func_77663_a(par1ItemStack, par2World, par3Entity, par4, par5);

		EntityPlayer player = (EntityPlayer) par3Entity;

		// Only a stack without a tag compound is seeded, so existing values are kept; counter,
		// stage, particles and damageCounter all start at 0.
		if ((player != null) && (par1ItemStack.field_77990_d == null)) {
			par1ItemStack.field_77990_d = new NBTTagCompound();
			par1ItemStack.field_77990_d.func_74768_a("counter", 0);
			par1ItemStack.field_77990_d.func_74768_a("stage", 0);
			par1ItemStack.field_77990_d.func_74768_a("particles", 0);
			par1ItemStack.field_77990_d.func_74768_a("damageCounter", 0);
		}
	}

	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		if (handleClick(itemstack, player, world)) {
			// A hundred magicCrit effects are scattered with Gaussian offsets, flattened
			// vertically by the 0.25 factor; this burst is not gated by world.field_72995_K.
			for (int i = 0; i < 100; i++) {
				player.field_70170_p.func_72869_a("magicCrit", player.field_70165_t + world.field_73012_v.nextGaussian(), player.field_70163_u + world.field_73012_v.nextGaussian() * 0.25D, player.field_70161_v + world.field_73012_v.nextGaussian(), 0.0D, 0.0D, 0.0D);
			}
			
			ExtendedPlayer props = ExtendedPlayer.get(player);

			// In or standing on water: also hit everything in a wider radius
			if ((player.func_70090_H()) || (player.field_70170_p.func_147439_a(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u - 0.2D - player.field_70129_M), MathHelper.func_76128_c(player.field_70161_v)) == Blocks.field_150355_j)) {
				// The wide box spans ten blocks each way horizontally and three vertically;
				// entities inside both this and the close box are passed through both loops.
				List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 10.0D, player.field_70163_u - 3.0D, player.field_70161_v - 10.0D, player.field_70165_t + 10.0D, player.field_70163_u + 3.0D, player.field_70161_v + 10.0D));
				if (player != null) {
					for (int k2 = 0; k2 < list.size(); k2++) {
						// Effects and damage are applied only when world.field_72995_K is false;
						// otherwise the loop visits entities without acting.
						if (!world.field_72995_K) {
							Entity entity = (Entity) list.get(k2);
							String user = player.func_110124_au().toString();

							entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);

							// EntityPlayer is not an EntityLiving, so this branch covers
							// non-player mobs, which get Potion.field_76421_d for 20 ticks at
							// amplifier 4 and getDamage damage credited to the player.
							if (((entity instanceof EntityLiving)) && ((entity instanceof EntityLivingBase))) {
								PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));
								entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemstack));
							}
							// Other players are matched by comparing the string form of
							// func_110124_au with the caster's, which keeps the caster out of its
							// own area.
							if (((entity instanceof EntityPlayer)) && (!entity.func_110124_au().toString().equals(user))) {
								PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 4));
								entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemstack));
							}
						}
					}
				}
			}

			// The close box reaches three blocks in every direction and is queried whether or not
			// the water stage ran.
			List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 3.0D, player.field_70163_u - 3.0D, player.field_70161_v - 3.0D, player.field_70165_t + 3.0D, player.field_70163_u + 3.0D, player.field_70161_v + 3.0D));
			if (player != null) {
				for (int k2 = 0; k2 < list.size(); k2++) {
					if (!world.field_72995_K) {
						Entity entity = (Entity) list.get(k2);
						String user = player.func_110124_au().toString();
						double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);

						if (((entity instanceof EntityLiving)) && ((entity instanceof EntityLivingBase))) {
							entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemstack));

							// Here the effect lasts 60 ticks at amplifier 10, three times as long
							// and stronger than in the wide box.
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 10));

							// Knock the target away from the player
							if (d0 <= 10.0D) {
								double dx = entity.field_70165_t - player.field_70165_t;
								double dy = entity.field_70163_u - player.field_70163_u;
								double dz = entity.field_70161_v - player.field_70161_v;

								// Each axis gains its share of a 0.75 push along the unit
								// direction from caster to target, plus 0.2 upward; a target 2
								// blocks due east at the same height gets 2*0.75/2 = 0.75 east and
								// 0.2 up.
								entity.field_70159_w += dx * 0.75D / d0;
								entity.field_70181_x += dy * 0.75D / d0 + 0.2D;
								entity.field_70179_y += dz * 0.75D / d0;
							}
						}
						// Other players get the same damage, effect and push as mobs in the close
						// box.
						if (((entity instanceof EntityPlayer)) && (!entity.func_110124_au().toString().equals(user))) {
							entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemstack));

							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 10));

							if (d0 <= 10.0D) {
								double dx = entity.field_70165_t - player.field_70165_t;
								double dy = entity.field_70163_u - player.field_70163_u;
								double dz = entity.field_70161_v - player.field_70161_v;

								entity.field_70159_w += dx * 0.75D / d0;
								entity.field_70181_x += dy * 0.75D / d0 + 0.2D;
								entity.field_70179_y += dz * 0.75D / d0;
							}
						}
					}
				}
			}
		}
		return itemstack;
	}
}
