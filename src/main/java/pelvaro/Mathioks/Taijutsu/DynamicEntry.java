/*
 * A jutsu item. A right-click starts a dash and arms a 30-tick window stored in the stack's NBT
 * under "used". The item's per-tick update counts that window down and, while it is open, damages
 * and pushes away mobs and other players around the holder. The click path sets the counter and
 * the update path consumes it, so the two are linked only through that tag.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.DashMovement;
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

public class DynamicEntry extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack s, World world, Entity player, int par4, boolean par5) {
		super.func_77663_a(s, world, player, par4, par5);

		// A stack without NBT gets a fresh tag with used set to 0, so the reads below always find
		// the key.
		if ((player != null) && (s.field_77990_d == null)) {
			s.field_77990_d = new NBTTagCompound();
			s.field_77990_d.func_74768_a("used", 0);
		}

		if (s.field_77990_d != null) {
			EntityPlayer p = ((EntityPlayer) player);
			assert (p != null);
			ExtendedPlayer props = ExtendedPlayer.get(p);

			// ticks left in which the dash hits nearby entities
			int u = s.field_77990_d.func_74762_e("used");

			// The decrement comes before the hit check, so a window set to 30 hits while used is
			// 29 down to 1, which is 29 ticks.
			if (u > 0) {
				u--;
				s.field_77990_d.func_74768_a("used", u);
			}

			if (u > 0) {
				// The box reaches 2 blocks horizontally and 1 block vertically from the holder.
				List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(p.field_70165_t - 2, p.field_70163_u - 1, p.field_70161_v - 2, p.field_70165_t + 2, p.field_70163_u + 1, p.field_70161_v + 2));

				for (Object aList : list) {
					Entity entity = (Entity) aList;
					double distance = entity.func_70011_f(p.field_70165_t, p.field_70163_u, p.field_70161_v);

					// Players are not EntityLiving, so the wielder is left out by comparing UUIDs.
					if (((entity instanceof EntityLiving) || ((entity instanceof EntityPlayer) && !entity.func_110124_au().toString().equals(p.func_110124_au().toString())))) {

						// Each matching entity is damaged on every tick of the window.
						entity.func_70097_a(DamageSource.func_76365_a(p), (float) getDamage(props, s));

						if (distance <= 10) {
							double dx = entity.field_70165_t - p.field_70165_t;
							double dy = entity.field_70163_u - p.field_70163_u;
							double dz = entity.field_70161_v - p.field_70161_v;
							// The push is 0.75 times the unit vector away from the holder, plus
							// 0.2 upward. For example, an entity 2 blocks due east at the same
							// height gains 0.75 on x and 0.2 on y.
							entity.field_70159_w += 0.75D * dx / distance;
							entity.field_70181_x += 0.75D * dy / distance + 0.2d;
							entity.field_70179_y += 0.75D * dz / distance;
						}
					}
				}
			}
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only when handleClick returns true is the dash started and the window armed.
		if (handleClick(stack, player, world)) {
			DashMovement dashMove = new DashMovement(10, 4, 20);
			dashMove.startDash(player);
			// The window is set only if the stack already has its tag, which the update method
			// creates.
			if (stack.field_77990_d != null) {
				stack.field_77990_d.func_74768_a("used", 30);
			}
			player.func_146105_b(new ChatComponentText("Dynamic Entry!"));
		}
		return stack;
	}

}
