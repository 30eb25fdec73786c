package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityStormDemon;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Fires a fan of storm beams at once: one straight ahead and two to each side, ten degrees apart.
 */
public class StormReleaseLaserCircus extends JutsuItem {

	private static final int BEAMS_PER_SIDE = 2;
	private static final float SPREAD_DEGREES = 10.0F;
	private static final float SPEED = 1.5F;

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// Damage is computed once and shared by all beams.
		double damage = getDamage(props, stack);
		Vec3 look = player.func_70040_Z();
		// i runs from -2 to 2, giving five beams at -20, -10, 0, 10 and 20 degrees.
		for (int i = -BEAMS_PER_SIDE; i <= BEAMS_PER_SIDE; i++) {
			// The look vector turned about the vertical axis by i steps of the spread.
			double angle = Math.toRadians(i * SPREAD_DEGREES);
			// The vertical look component is kept. With look (0, 0, 1) and i = 1, dx is about
			// -0.174 and dz about 0.985.
			double dx = look.field_72450_a * Math.cos(angle) - look.field_72449_c * Math.sin(angle);
			double dz = look.field_72450_a * Math.sin(angle) + look.field_72449_c * Math.cos(angle);
			EntityStormDemon beam = new EntityStormDemon(world, player, damage);
			beam.func_70186_c(dx, look.field_72448_b, dz, SPEED, 0.0F);
			world.func_72838_d(beam);
		}
		player.func_146105_b(new ChatComponentText("Storm Release: Laser Circus!"));
		return stack;
	}
}
