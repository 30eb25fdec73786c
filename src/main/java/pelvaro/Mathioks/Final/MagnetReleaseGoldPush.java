package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Pushes gold dust forward in ten volleys, one per tick. Each volley is three projectiles side by
 * side, in a row across the caster's facing, as the NPC version of the jutsu fires them.
 */
public class MagnetReleaseGoldPush extends JutsuItem {

	private static final int VOLLEYS = 10;

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		super.func_77663_a(stack, world, entity, slot, selected);
		// Runs only on the server, only for a player holder, and only after a cast has created the
		// tag.
		if (world.field_72995_K || !(entity instanceof EntityPlayer) || stack.field_77990_d == null) return;

		int volleysLeft = stack.field_77990_d.func_74762_e("volleysLeft");
		if (volleysLeft <= 0) return;
		// One volley fires per inventory tick, selected or not, so a cast fires ten volleys over
		// ten ticks.
		stack.field_77990_d.func_74768_a("volleysLeft", volleysLeft - 1);

		EntityPlayer player = (EntityPlayer) entity;
		// The damage is read anew for every volley.
		double damage = getDamage(ExtendedPlayer.get(player), stack);
		// The row runs along the caster's right-hand side, one block between projectiles.
		float yawRad = player.field_70177_z * (float) Math.PI / 180.0F;
		// Yaw 0 gives 1, 0, a row along x; yaw 90 gives 0, 1, a row along z.
		double rightX = MathHelper.func_76134_b(yawRad);
		double rightZ = MathHelper.func_76126_a(yawRad);
		for (int i = -1; i <= 1; i++) {
			MagnetReleaseGoldDust2Entity2 dust = new MagnetReleaseGoldDust2Entity2(world, player, damage);
			// Offsets of -1, 0 and 1 put the three projectiles one block apart, one block above
			// the feet.
			dust.func_70107_b(player.field_70165_t + rightX * i, player.field_70163_u + 1.0D, player.field_70161_v + rightZ * i);
			world.func_72838_d(dust);
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
			// A recast restarts the count at ten instead of adding to the volleys left.
			stack.field_77990_d.func_74768_a("volleysLeft", VOLLEYS);
			player.func_146105_b(new ChatComponentText("Magnet Release: Gold Dust Push!"));
		}
		return stack;
	}
}
