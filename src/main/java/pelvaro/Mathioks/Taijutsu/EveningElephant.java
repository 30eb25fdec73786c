/*
 * A right-click stores a countdown in the stack's punchTicks tag; the server-side inventory update
 * lowers it by one each tick and punches whenever the new value is a multiple of INTERVAL. All
 * state between punches lives in that tag, so a new accepted use restarts the sequence.
 */
package pelvaro.Mathioks.Taijutsu;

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
 * Five air-pressure punches, one every four ticks: each hits and throws back every creature in a
 * column reaching eight blocks in front of the caster.
 */
public class EveningElephant extends JutsuItem {

	private static final int PUNCHES = 5;
	private static final int INTERVAL = 4;
	private static final double REACH = 8.0D;

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected) {
		super.func_77663_a(stack, world, holder, slot, selected);
		// Only the server counts down and deals damage, only for a player holder; a stack without
		// a tag has no countdown.
		if (world.field_72995_K || !(holder instanceof EntityPlayer) || stack.field_77990_d == null) return;

		int ticks = stack.field_77990_d.func_74762_e("punchTicks");
		if (ticks <= 0) return;
		ticks--;
		stack.field_77990_d.func_74768_a("punchTicks", ticks);
		// The value is saved before the check, so every tick lowers it; starting from 17, punches
		// fall on 16, 12, 8, 4 and 0.
		if (ticks % INTERVAL != 0) return;

		EntityPlayer player = (EntityPlayer) holder;
		// Damage is recomputed at each punch, so it follows the caster's current data.
		float damage = (float) getDamage(ExtendedPlayer.get(player), stack);
		Vec3 look = player.func_70040_Z();
		// The column is the box spanned by the caster and the point REACH blocks ahead.
		double x2 = player.field_70165_t + look.field_72450_a * REACH;
		double z2 = player.field_70161_v + look.field_72449_c * REACH;
		// Height ignores the look direction: one block below the feet to three above. Looking
		// along +x from x = 0 gives x from -1 to 9 and z from -1 to 1.
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(Math.min(player.field_70165_t, x2) - 1.0D, player.field_70163_u - 1.0D,
				Math.min(player.field_70161_v, z2) - 1.0D, Math.max(player.field_70165_t, x2) + 1.0D, player.field_70163_u + 3.0D,
				Math.max(player.field_70161_v, z2) + 1.0D);
		List list = world.func_72839_b(player, box);
		for (Object o : list) {
			if (!(o instanceof EntityLivingBase)) continue;
			EntityLivingBase target = (EntityLivingBase) o;
			target.func_70097_a(DamageSource.func_76365_a(player), damage);
			// Knock-back follows the horizontal look direction at 1.5 times, plus a fixed 0.3
			// upward.
			target.func_70024_g(look.field_72450_a * 1.5D, 0.3D, look.field_72449_c * 1.5D);
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
			// The first punch lands on the next tick.
			stack.field_77990_d.func_74768_a("punchTicks", (PUNCHES - 1) * INTERVAL + 1);
			player.func_146105_b(new ChatComponentText("Eight Gates: Evening Elephant!"));
		}
		return stack;
	}
}
