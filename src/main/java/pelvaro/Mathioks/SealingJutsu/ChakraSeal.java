package pelvaro.Mathioks.SealingJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Final.SharinganIzanami;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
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
		// handleClick decides whether the cast goes ahead; when it returns false nothing more
		// happens on either side.
		if (!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			EntityLivingBase target = SharinganIzanami.findTarget(world, player, RANGE);
			// A miss only gets a message; no effect is applied.
			if (target == null) {
				player.func_146105_b(new ChatComponentText("No target in reach."));
				return stack;
			}
			if (target instanceof EntityPlayer) {
				// Only players hold chakra, so other creatures just get the effect.
				ExtendedPlayer.get((EntityPlayer) target).setCurrentChakra(0);
			}
			// Amplifier 1 is the second level of the effect, and the caster is given as its cause.
			PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76437_t.field_76415_H, effectDuration, 1));
			player.func_146105_b(new ChatComponentText("Sealing Jutsu: Chakra Seal!"));
		}
		return stack;
	}
}
