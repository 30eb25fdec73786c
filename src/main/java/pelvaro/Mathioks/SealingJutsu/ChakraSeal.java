package pelvaro.Mathioks.SealingJutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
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
 * Sealing jutsu: places a seal on the creature the caster looks at. A sealed player loses all the
 * chakra he holds; every sealed target is weakened for the configured effect duration.
 */
public class ChakraSeal extends JutsuItem {

	private static final double RANGE = 8.0D;

	@Override
	protected boolean pureDebuffJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			EntityLivingBase target = findTarget(world, player);
			if (target == null) {
				player.func_146105_b(new ChatComponentText("No target in reach."));
				return stack;
			}
			if (target instanceof EntityPlayer) {
				ExtendedPlayer.get((EntityPlayer) target).setCurrentChakra(0);
			}
			PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76437_t.field_76415_H, effectDuration, 1));
			player.func_146105_b(new ChatComponentText("Sealing Jutsu: Chakra Seal!"));
		}
		return stack;
	}

	/**
	 * The nearest living entity within reach whose centre lies close to the caster's line of sight.
	 */
	private static EntityLivingBase findTarget(World world, EntityPlayer player) {
		Vec3 look = player.func_70040_Z();
		double ex = player.field_70165_t;
		double ey = player.field_70163_u + player.func_70047_e();
		double ez = player.field_70161_v;
		List list = world.func_72839_b(player, AxisAlignedBB.func_72330_a(ex - RANGE, ey - RANGE, ez - RANGE, ex + RANGE, ey + RANGE, ez + RANGE));
		EntityLivingBase best = null;
		double bestDistance = RANGE;
		for (Object o : list) {
			if (!(o instanceof EntityLivingBase)) continue;
			EntityLivingBase e = (EntityLivingBase) o;
			double dx = e.field_70165_t - ex;
			double dy = e.field_70163_u + e.field_70131_O / 2.0F - ey;
			double dz = e.field_70161_v - ez;
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (distance == 0.0D || distance > bestDistance) continue;
			double cos = (dx * look.field_72450_a + dy * look.field_72448_b + dz * look.field_72449_c) / distance;
			if (cos > 0.95D) {
				best = e;
				bestDistance = distance;
			}
		}
		return best;
	}
}
