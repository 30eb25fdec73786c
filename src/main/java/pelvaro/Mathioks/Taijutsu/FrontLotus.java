/*
 * A jutsu item triggered by a left-click on an entity. When its NBT "counter" is 0, the click sets
 * it to 500, applies three timed effects to a living target and gives the user a short effect of
 * its own. The per-tick update counts the counter down. While it is above 480, the update damages
 * nearby mobs and other players and lifts them upward. Until the counter is back at 0, further
 * clicks do nothing, so the 500 ticks double as a cooldown.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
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
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class FrontLotus extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int par4, boolean par5) {
		super.func_77663_a(stack, world, player, par4, par5);

		// A stack without NBT gets counter 0, which also makes the first left-click able to
		// activate.
		if ((((EntityPlayer) player) != null) && (stack.field_77990_d == null)) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("counter", 0);
		}

		if (stack.field_77990_d != null) {

			// counts down from 500; the first ticks after activation hit nearby entities
			int i = stack.field_77990_d.func_74762_e("counter");
			if (i > 0) {
				i--;
				stack.field_77990_d.func_74768_a("counter", i);
				// Hits occur while the decremented counter runs from 499 down to 481, which is 19
				// ticks; the remaining 480 ticks only delay the next activation.
				if (i > 480) {
					EntityPlayer ep = (EntityPlayer) player;
					ExtendedPlayer props = ExtendedPlayer.get(ep);

					List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(ep.field_70165_t - 2, ep.field_70163_u - 1, ep.field_70161_v - 2, ep.field_70165_t + 2, ep.field_70163_u + 1, ep.field_70161_v + 2));

					if (ep != null) {
						for (Object aList : list) {
							if (!world.field_72995_K) {
								Entity entity = (Entity) aList;
								String s = ep.func_110124_au().toString();
								double distance = entity.func_70011_f(ep.field_70165_t, ep.field_70163_u, ep.field_70161_v);

								// Mobs are damaged on every tick of the window; the i >= 190 test
								// always holds inside it, so they are also lifted on each of those
								// ticks.
								if (entity instanceof EntityLiving) {
									if (entity instanceof EntityLiving) {
										entity.func_70097_a(DamageSource.func_76365_a(ep), (float) getDamage(props, stack));

										if (i >= 190) {
											double dx = entity.field_70165_t - ep.field_70165_t;
											double dy = entity.field_70163_u - ep.field_70163_u;
											double dz = entity.field_70161_v - ep.field_70161_v;
											// The horizontal terms are multiplied by zero, so only
											// vertical speed changes: 2 times the vertical part of
											// the unit vector, plus 0.2. A mob level with the
											// holder gains just 0.2.
											entity.field_70159_w += 0.0D * 2 * dx / distance;
											entity.field_70181_x += 2.0D * dy / distance + 0.2d;
											entity.field_70179_y += 0.0D * 2 * dz / distance;
										}
									}
								}
								// Other players take the same damage, but they are lifted only
								// while i is 499 to 490, the first 10 ticks.
								if ((entity instanceof EntityPlayer) && !entity.func_110124_au().toString().equals(s)) {
									entity.func_70097_a(DamageSource.func_76365_a(ep), (float) getDamage(props, stack));
									if (i >= 500 - 10) {
										double dx = entity.field_70165_t - ep.field_70165_t;
										double dy = entity.field_70163_u - ep.field_70163_u;
										double dz = entity.field_70161_v - ep.field_70161_v;
										entity.field_70159_w += 0.0D * 2 * dx / distance;
										entity.field_70181_x += 2.0D * dy / distance + 0.2d;
										entity.field_70179_y += 0.0D * 2 * dz / distance;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onLeftClickEntity(ItemStack s, EntityPlayer player, Entity entity) {
		if (handleClick(s, player, entity.field_70170_p)) {
			// Reading the counter relies on the tag that the update method creates.
			int i = s.field_77990_d.func_74762_e("counter");

			// A non-zero counter means an activation is still running or cooling down, so the
			// click adds nothing to the normal attack.
			if (i == 0) {
				s.field_77990_d.func_74768_a("counter", 500);
				if (entity instanceof EntityLivingBase) {
					// A living target gets three effects, each lasting 100 ticks at amplifier 3,
					// applied with the player as cause through PotionEffectUtils.
					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 3));
					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76419_f.field_76415_H, 100, 3));
					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) entity, new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 3));
				}
				// The user gets a 60-tick effect at amplifier 0.
				player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 0));
				player.func_146105_b(new ChatComponentText("Front Lotus!"));
			}
		}
		// Returning false lets the normal left-click attack go ahead as well.
		return false;
	}

}
