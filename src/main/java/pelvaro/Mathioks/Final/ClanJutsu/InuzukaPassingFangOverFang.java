/*
 * On a right-click that handleClick allows, the caster lunges and the stack's tag gets a "spin"
 * count of SPIN_TICKS. Each server-side inventory tick then spends one count and hurts and throws
 * back the living entities around him. The tag is the only state the two methods share, so the
 * spin lasts exactly as many update calls as the count holds.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The caster spins forward like a drill: a lunge along his line of sight, and for the next
 * twenty ticks every creature within two blocks of him is hurt and thrown aside.
 */
public class InuzukaPassingFangOverFang extends JutsuItem {

	private static final int SPIN_TICKS = 20;

	/**
	 * Does nothing on the client, for a non-player holder, or before a spin has been stored. The
	 * count drops before any hit, so 20 stored counts give 20 hitting calls.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected) {
		super.func_77663_a(stack, world, holder, slot, selected);
		if (world.field_72995_K || !(holder instanceof EntityPlayer) || stack.field_77990_d == null) return;

		int spin = stack.field_77990_d.func_74762_e("spin");
		if (spin <= 0) return;
		stack.field_77990_d.func_74768_a("spin", spin - 1);

		EntityPlayer player = (EntityPlayer) holder;
		float damage = (float) getDamage(ExtendedPlayer.get(player), stack);
		// The box reaches 2 blocks out on X and Z, but from 1 block below to 2 blocks above the
		// caster's position.
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(player.field_70165_t - 2.0D, player.field_70163_u - 1.0D, player.field_70161_v - 2.0D,
				player.field_70165_t + 2.0D, player.field_70163_u + 2.0D, player.field_70161_v + 2.0D);
		List list = world.func_72839_b(player, box);
		for (Object o : list) {
			if (!(o instanceof EntityLivingBase)) continue;
			EntityLivingBase target = (EntityLivingBase) o;
			// The hurt timer of the target keeps a spin from hitting it every tick.
			if (target.func_70097_a(DamageSource.func_76365_a(player), damage)) {
				// Knockback points straight away from the caster on the flat. A target 3 blocks
				// east gives length 3 and a push of (1, 0.4, 0). The 0.1 floor avoids a division
				// by zero for a target at the caster's exact spot, which then gets only the upward
				// push.
				double dx = target.field_70165_t - player.field_70165_t;
				double dz = target.field_70161_v - player.field_70161_v;
				double length = Math.max(0.1D, Math.sqrt(dx * dx + dz * dz));
				target.func_70024_g(dx / length, 0.4D, dz / length);
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("spin", SPIN_TICKS);
			Vec3 look = player.func_70040_Z();
			// Only the horizontal parts of the look vector are used, times 2, with a fixed 0.3
			// upward.
			player.func_70024_g(look.field_72450_a * 2.0D, 0.3D, look.field_72449_c * 2.0D);
			player.func_146105_b(new ChatComponentText("Inuzuka: Passing Fang Over Fang!"));
		}
		return stack;
	}
}
