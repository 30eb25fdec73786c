/*
 * Holding this item drives a short area attack and a dash. A right-click that handleClick accepts
 * pushes the player 8 units along their head yaw and writes 1000 into the stack's "counter" tag.
 * Every inventory tick then counts that tag down, so the stack's NBT is the only state the two
 * methods share. For the first 49 ticks (counter 999 down to 951) the server damages and knocks
 * back nearby mobs and other players.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EasterTaijutsu extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected) {
		super.func_77663_a(stack, world, holder, slot, selected);

		// Creates the tag with counter 0 on the first tick. The click handler writes into this
		// compound without creating it, so the tag has to exist by then.
		if ((EntityPlayer) holder != null && stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("counter", 0);
		}

		if (stack.field_77990_d != null) {
			int counter = stack.field_77990_d.func_74762_e("counter");
			if (counter > 0) {
				counter--;
				stack.field_77990_d.func_74768_a("counter", counter);
				// Active window: the value is decremented before this test. 1000 becomes 999 on
				// the first tick and 951 on the 49th, and at 950 the window ends.
				if (counter > 950) {

					EntityPlayer player = (EntityPlayer) holder;

					ExtendedPlayer props = ExtendedPlayer.get(player);

					// The box spans 4 by 2 by 4 blocks around the player and includes the player
					// too. The second branch skips the player by UUID, because players are not
					// EntityLiving in this API.
					List list = world.func_72872_a(Entity.class,
							AxisAlignedBB.func_72330_a(player.field_70165_t - 2, player.field_70163_u - 1, player.field_70161_v - 2, player.field_70165_t + 2, player.field_70163_u + 1, player.field_70161_v + 2));

					for (int k2 = 0; k2 < list.size(); ++k2) {

						// Damage, explosions and knockback run only on the server side.
						if (!world.field_72995_K) {

							Entity entity = (Entity) list.get(k2);
							String user = player.func_110124_au().toString();
							double d0 = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);

							if (entity instanceof EntityLiving) {

								entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
								// Each hit entity also sets off a strength-1 explosion at the
								// holder, so several targets give several explosions in one tick.
								world.func_72876_a(holder, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, 1F, false);
								// Knockback adds 0.75 times the unit vector pointing away from the
								// player, plus 0.2 upward. An entity 2 blocks east has d0 = 2 and
								// dx = 2, so its motionX grows by 0.75.
								if (d0 <= 8) {
									double dx = entity.field_70165_t - player.field_70165_t;
									double dy = entity.field_70163_u - player.field_70163_u;
									double dz = entity.field_70161_v - player.field_70161_v;
									entity.field_70159_w += dx * .75 / d0;
									entity.field_70181_x += dy * .75 / d0 + .2;
									entity.field_70179_y += dz * .75 / d0;
								}
							}

							if (entity instanceof EntityPlayer && !(entity.func_110124_au().toString().equals(user))) {

								entity.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
								world.func_72876_a(holder, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, 1F, false);
								if (d0 <= 8) {
									double dx = entity.field_70165_t - player.field_70165_t;
									double dy = entity.field_70163_u - player.field_70163_u;
									double dz = entity.field_70161_v - player.field_70161_v;
									entity.field_70159_w += dx * .75 / d0;
									entity.field_70181_x += dy * .75 / d0 + .2;
									entity.field_70179_y += dz * .75 / d0;
								}
							}

						}
					}
				}
			}

		}

	}

	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		if (handleClick(item, player, world)) {

			// The dash follows head yaw: a yaw of 0 gives x 0 and z +8, and a yaw of 90 gives x
			// -8.
			player.func_70024_g(-Math.sin(Math.toRadians(player.field_70759_as)) * 8.0D, 0.0D, Math.cos(Math.toRadians(player.field_70759_as)) * 8.0D);

			// Sets the counter to 1000, which opens the 49-tick damage window counted down in the
			// update method.
			item.field_77990_d.func_74768_a("counter", 1000);
			player.func_146105_b(new ChatComponentText("Taijutsu: TamaGO!"));
		}

		return item;

	}

}
