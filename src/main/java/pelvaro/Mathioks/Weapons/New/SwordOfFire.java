/*
 * Extends NarutoSword with fire-themed effects: lava particles on swing, flame particles and a
 * fire sound on hit, a func_70015_d call with 5 on the target after hits by players, and four
 * extra tooltip lines. Particles spawn only when the world's field_72995_K flag is set, while the
 * target call runs only when that flag is clear.
 */
package pelvaro.Mathioks.Weapons.New;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Weapons.NarutoSword;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class SwordOfFire extends NarutoSword {

	public SwordOfFire() {
		super();
		func_77637_a(CreativeTabs.field_78037_j);
		func_111206_d("sof");
		func_77655_b("sof");
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		// With field_72995_K clear, the method skips the particles and just returns super's
		// result.
		if (!entity.field_70170_p.field_72995_K) {
			return super.onEntitySwing(entity, stack);
		}
		Vec3 look = entity.func_70040_Z();
		// Taking the look vector's field_72450_a and field_72449_c as a and c, the pair (-c, a) is
		// perpendicular to (a, c); looking along (1, 0, 0) gives a side of (0, 0, 1), so particles
		// start 1.2 ahead and 0.25 to that side.
		Vec3 side = Vec3.func_72443_a(-look.field_72449_c, 0.0D, look.field_72450_a).func_72432_b();
		double x = entity.field_70165_t + look.field_72450_a * 1.2D + side.field_72450_a * 0.25D;
		double y = entity.field_70163_u + entity.func_70047_e() - 0.7D;
		double z = entity.field_70161_v + look.field_72449_c * 1.2D + side.field_72449_c * 0.25D;
		for (int i = 0; i < 6; i++) {
			entity.field_70170_p.func_72869_a("lava", x + entity.field_70170_p.field_73012_v.nextGaussian() * 0.1D, y,
					z + entity.field_70170_p.field_73012_v.nextGaussian() * 0.1D, 0.0D, 0.02D, 0.0D);
		}
		return super.onEntitySwing(entity, stack);
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		World world = attacker.field_70170_p;
		if (world.field_72995_K) {
			Vec3 look = attacker.func_70040_Z();
			double x = attacker.field_70165_t + look.field_72450_a * 0.8D;
			double y = attacker.field_70163_u + attacker.func_70047_e() - 0.6D;
			double z = attacker.field_70161_v + look.field_72449_c * 0.8D;
			for (int i = 0; i < 10; i++) {
				world.func_72869_a("flame", x + world.field_73012_v.nextGaussian() * 0.2D, y,
						z + world.field_73012_v.nextGaussian() * 0.2D, 0.0D, 0.05D, 0.0D);
			}
		}
		boolean result = super.func_77644_a(stack, target, attacker);
		if (!world.field_72995_K && attacker instanceof EntityPlayer) {
			// The call is made only for a player attacker and only when field_72995_K is clear;
			// the sound below and super's result do not depend on it.
			target.func_70015_d(5);
		}
		// Runs whatever the flag's value, unlike the particles and the target call.
		world.func_72956_a(target, "fire.fire", 1.0F, 1.0F);
		return result;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(itemStack, player, list, advanced);
		list.add("");
		list.add(EnumChatFormatting.GOLD + "Forged by the First Spinjitzu Master.");
		list.add(EnumChatFormatting.RED + "Wielded by Kai, the Ninja of Fire.");
		list.add(EnumChatFormatting.GOLD + "Its flames awaken true power.");
	}
}
