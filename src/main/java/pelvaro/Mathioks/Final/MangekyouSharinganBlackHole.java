package pelvaro.Mathioks.Final;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Mangekyou jutsu that opens a black hole a few blocks in front of the caster; the hole pulls in
 * everything within its range.
 */
public class MangekyouSharinganBlackHole extends JutsuItem {

	/** Blocks between the caster's eyes and the centre of the hole. */
	private static final double DISTANCE = 8.0D;
	/** Pull range of the hole in blocks. */
	private static final double RANGE = 10.0D;

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		// Only the spawn depends on field_72995_K; the chat line below is sent either way.
		if (!world.field_72995_K) {
			Vec3 look = player.func_70040_Z();
			// The centre is the eye position plus DISTANCE along the look vector. At x 100 looking
			// along (1, 0, 0), the hole sits at x 108.
			double x = player.field_70165_t + look.field_72450_a * DISTANCE;
			double y = player.field_70163_u + player.func_70047_e() + look.field_72448_b * DISTANCE;
			double z = player.field_70161_v + look.field_72449_c * DISTANCE;
			world.func_72838_d(new EntityBlackHole(world, player, x, y, z, RANGE));
		}
		player.func_146105_b(new ChatComponentText("Mangekyou Sharingan: Black Hole!"));
		return stack;
	}
}
