/*
 * A jutsu that, once handleClick approves a use, launches an EntityKaguyaSpearBones from a point
 * ahead of the player along func_70040_Z(). It sets the entity's position and motion from that
 * vector before passing the entity to the world's func_72838_d.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityKaguyaSpearBones;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class KaguyaClanVine extends JutsuItem {
	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player) {
		if (this.handleClick(stack, player, par2World)) {
			Vec3 look = player.func_70040_Z();

			EntityKaguyaSpearBones fireball2 = new EntityKaguyaSpearBones(par2World);
			// The start point is two vector lengths from the player's position, so a vector of (0,
			// 0, 1) places the entity at the player's z + 2.
			fireball2.func_70107_b(player.field_70165_t + look.field_72450_a * 2, player.field_70163_u + look.field_72448_b * 2,
					player.field_70161_v + look.field_72449_c * 2);

			// The motion is the same vector scaled by 1.2, so (0, 0, 1) gives a motion of (0, 0,
			// 1.2).
			fireball2.field_70159_w = look.field_72450_a * 1.2D;
			fireball2.field_70181_x = look.field_72448_b * 1.2D;
			fireball2.field_70179_y = look.field_72449_c * 1.2D;

			par2World.func_72838_d(fireball2);
			player.func_146105_b(new ChatComponentText("Dance of the Clematis: Vine!!"));
		}
		return stack;

	}

}
