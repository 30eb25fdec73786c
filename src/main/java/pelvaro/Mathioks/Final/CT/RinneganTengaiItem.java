/*
 * Right-clicking casts the attack. It spawns a RinneganTengaiEntity 150 blocks above the player,
 * with damage from the player's stats, and sends it toward the spot the player is looking at. A
 * ray of 50 blocks is traced from the player's eyes along the look direction. The target is the
 * first block hit, or the end of the ray when nothing is hit. The velocity is the normalised
 * vector from the spawn point to that target, times 0.7.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RinneganTengaiItem extends JutsuItem {

	private static final Logger log = LogManager.getLogger(RinneganTengaiItem.class);

	protected float getGravityVelocity() {
		return 1.0F;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

		// Nothing is spawned unless handleClick allows the use.
		if (this.handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			RinneganTengaiEntity fireball2 = new RinneganTengaiEntity(world, player, getDamage(props, stack));
			// For example, a player standing at y=64 spawns the entity at y=214.
			fireball2.func_70107_b(player.field_70165_t, player.field_70163_u + 150, player.field_70161_v);
			Vec3 fireballPos = Vec3.func_72443_a(fireball2.field_70165_t, fireball2.field_70163_u, fireball2.field_70161_v);
			Vec3 posVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);

			Vec3 lookVec = player.func_70040_Z();
			// The look vector is scaled in place to length 50, which becomes the reach of the ray
			// trace below.
			lookVec.field_72449_c *= 50.0D;
			lookVec.field_72448_b *= 50.0D;
			lookVec.field_72450_a *= 50.0D;

			Vec3 lookAtPos = posVec.func_72441_c(lookVec.field_72450_a, lookVec.field_72448_b, lookVec.field_72449_c);

			MovingObjectPosition mop = world.func_72933_a(posVec, lookAtPos);

			Vec3 direction;
			if (mop == null)
				direction = fireballPos.func_72444_a(lookAtPos);
			else direction = fireballPos.func_72444_a(mop.field_72307_f);

			// After normalising, the 0.7 factor below becomes the speed in blocks per tick,
			// whatever the distance to the target.
			direction = direction.func_72432_b();

			fireball2.field_70159_w = direction.field_72450_a * 0.7D;
			fireball2.field_70181_x = direction.field_72448_b * 0.7D;
			fireball2.field_70179_y = direction.field_72449_c * 0.7D;

			world.func_72838_d(fireball2);
			player.func_146105_b(new ChatComponentText("Heaven Concealed: Tengai Shinsei!!!!"));
		}
		return stack;
	}
}
