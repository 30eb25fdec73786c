/*
 * Casts a dome of light centred on the caster. On the client, a click draws spark particles
 * whenever current chakra meets the requirement. Once handleClick returns true, the server
 * damages, debuffs and knocks back nearby mobs and other players. Those targets are the entities
 * found within 6 blocks each way of the caster.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class YangReleaseDomeOfLight extends JutsuItem {

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// These are client-side visuals only: 80 sparks at random offsets of up to 6 blocks
		// horizontally and 3 vertically, raised 1 block. They depend on chakra alone, not on what
		// handleClick returns.
		if (world.field_72995_K && props.getCurrentChakra() >= getChakraRequirement(props, itemStack)) {
			double range = 6;
			for (int i = 0; i < 80; i++) {
				double offsetX = (world.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
				double offsetY = (world.field_73012_v.nextDouble() * 2.0D - 1.0D) * range * 0.5D;
				double offsetZ = (world.field_73012_v.nextDouble() * 2.0D - 1.0D) * range;
				world.func_72869_a("fireworksSpark", player.field_70165_t + offsetX, player.field_70163_u + offsetY + 1.0D, player.field_70161_v + offsetZ, 0, 0, 0);
			}
		}
		if (!handleClick(itemStack, player, world)) {
			return itemStack;
		}
		// The cube reaches 6 blocks each way, so its corners lie about 10.4 blocks from the
		// caster. The knockback checks at distance 10 therefore skip only entities near those
		// corners.
		List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 6, player.field_70163_u - 6, player.field_70161_v - 6, player.field_70165_t + 6, player.field_70163_u + 6, player.field_70161_v + 6));
		if (player != null) {
			for(int index = 0; index < list.size(); index++) {
				if (!world.field_72995_K) {
					Entity entity = (Entity)list.get(index);
					String user = player.func_110124_au().toString();
					double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
					// Players are not EntityLiving in Minecraft's class hierarchy, so mobs take
					// this branch and players take the one below. The caster is excluded there by
					// comparing UUIDs.
					if (entity instanceof EntityLiving) {
						if (entity instanceof EntityLiving) {
							entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, itemStack));
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLiving)entity, new PotionEffect(Potion.field_76440_q.field_76415_H, 60, 10));
							// Knockback adds 0.75 along the unit direction away from the caster,
							// plus 0.2 upward. For a mob 3 blocks due east, dx = 3 and distance =
							// 3, so its x motion rises by 0.75 and its y motion by 0.2.
							if (distance <= 10) {
								double dx = entity.field_70165_t - player.field_70165_t;
								double dy = entity.field_70163_u - player.field_70163_u;
								double dz = entity.field_70161_v - player.field_70161_v;
								entity.field_70159_w += dx * 0.75 / distance;
								entity.field_70181_x += (dy * 0.75 / distance) + 0.2;
								entity.field_70179_y += dz * 0.75 / distance;
							}
						}
					}
					if (entity instanceof EntityPlayer) {
						if (!entity.func_110124_au().toString().equals(user)) {
							entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, itemStack));
							// Players receive a different potion effect than mobs, also lasting 60
							// ticks at amplifier 10, applied with the caster as its cause.
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 10));
							if (distance <= 10) {
								double dx = entity.field_70165_t - player.field_70165_t;
								double dy = entity.field_70163_u - player.field_70163_u;
								double dz = entity.field_70161_v - player.field_70161_v;
								entity.field_70159_w += dx * 0.75 / distance;
								entity.field_70181_x += (dy * 0.75 / distance) + 0.2;
								entity.field_70179_y += dz * 0.75 / distance;
							}
						}
					}	
				}
			}
		}
		return itemStack;
	}
}
