package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Traps the creature the caster looks at in the Izanami loop: for the configured effect duration
 * it can barely move, is weakened and reels.
 */
public class SharinganIzanami extends JutsuItem {

	private static final double RANGE = 16.0D;

	@Override
	protected boolean pureDebuffJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			// Targeting and effects run only when field_72995_K is false.
			EntityLivingBase target = findTarget(world, player, RANGE);
			if (target == null) {
				player.func_146105_b(new ChatComponentText("No target in sight."));
				return stack;
			}
			// Amplifiers count from zero, so 4, 1 and 0 give levels V, II and I. All three last
			// effectDuration.
			PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76421_d.field_76415_H, effectDuration, 4));
			PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76437_t.field_76415_H, effectDuration, 1));
			PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76431_k.field_76415_H, effectDuration, 0));
			player.func_146105_b(new ChatComponentText("Izanami!"));
		}
		return stack;
	}

	/**
	 * The nearest living entity within range whose centre lies close to the caster's line of sight;
	 * the Chakra Seal aims with it too.
	 */
	public static EntityLivingBase findTarget(World world, EntityPlayer player, double range) {
		Vec3 look = player.func_70040_Z();
		double ex = player.field_70165_t;
		double ey = player.field_70163_u + player.func_70047_e();
		double ez = player.field_70161_v;
		List list = world.func_72839_b(player, AxisAlignedBB.func_72330_a(ex - range, ey - range, ez - range, ex + range, ey + range, ez + range));
		EntityLivingBase best = null;
		// Starting at range drops entities in the box corners that lie outside the sphere. At
		// range 16 a corner is about 27.7 away.
		double bestDistance = range;
		for (Object o : list) {
			if (!(o instanceof EntityLivingBase)) continue;
			EntityLivingBase e = (EntityLivingBase) o;
			double dx = e.field_70165_t - ex;
			// The aim point is half the entity's height above its position, not its feet.
			double dy = e.field_70163_u + e.field_70131_O / 2.0F - ey;
			double dz = e.field_70161_v - ez;
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Zero distance is skipped to avoid dividing by it. The strict comparison lets a later
			// entity at equal distance replace the current best.
			if (distance == 0.0D || distance > bestDistance) continue;
			// Within about 18 degrees of the line of sight.
			double cos = (dx * look.field_72450_a + dy * look.field_72448_b + dz * look.field_72449_c) / distance;
			if (cos > 0.95D) {
				best = e;
				bestDistance = distance;
			}
		}
		return best;
	}
}
