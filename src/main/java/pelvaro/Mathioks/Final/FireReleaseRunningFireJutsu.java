/*
 * Creates a timed field of fire around the caster. Each successful click queues a RunningFire with
 * a duration of 100 in one static list. tickAll must be called repeatedly for the effects to
 * progress: each call advances every queued effect once and drops those whose tick returns false.
 * loadData writes this jutsu's default config section only if it is absent, then defers to the
 * superclass.
 */
package pelvaro.Mathioks.Final;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FireReleaseRunningFireJutsu extends JutsuItem {
	/**
	 * The list is static, so it holds the effects of every caster and every instance of this item
	 * together.
	 */
	private static final List<RunningFire> activeEffects = new ArrayList<>();

	public static void tickAll() {
		// removeIf calls tick on each effect and removes those that return false. With a duration
		// of 100, fire is placed on 100 calls, and the effect is dropped on the 101st.
		activeEffects.removeIf(fire -> !fire.tick());
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			float damage = (float) this.getDamage(props, stack);

			activeEffects.add(new RunningFire(player, world, damage, 100));
			player.func_146105_b(new ChatComponentText("Fire Release: Running Fire!"));
		}
		return stack;

	}

	private static class RunningFire {
		private final EntityPlayer player;
		private final World world;
		private final float damage;
		private int ticksRemaining;

		public RunningFire(EntityPlayer player, World world, float damage, int duration) {
			this.player = player;
			this.world = world;
			this.damage = damage;
			this.ticksRemaining = duration;
		}

		public boolean tick() {
			// The effect also ends early once player.field_70128_L is set, whatever ticks remain.
			if (ticksRemaining > 0 && !player.field_70128_L) {
				// The int cast truncates toward zero, so a negative coordinate such as -2.7
				// becomes -2, not -3.
				int i = (int) player.field_70165_t;
				int j = (int) player.field_70163_u;
				int k = (int) player.field_70161_v;

				// This covers a 7x7 square centred on the player's column at height j only. Only
				// positions where world.func_147437_c returns true are handed to
				// setBlockWithoutReplacing.
				for (int dx = -3; dx <= 3; dx++) {
					for (int dz = -3; dz <= 3; dz++) {
						if (world.func_147437_c(i + dx, j, k + dz)) {
							JutsuLogic.setBlockWithoutReplacing(
									world,
									i + dx,
									j,
									k + dz,
									ModBlocks.jutsuFire,
									0,
									3,
									damage,
									player
							);
						}
					}
				}
				ticksRemaining--;
				return true;
			}
			return false;
		}
	}
	@Override
	public void loadData() {
		if(configuration == null)
			return;
		if (excludeFromConfig())
			return;

		final String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();
		// The presence of "E BaseDamage" marks the section as existing, so the defaults are
		// written only once and later edits to the file are kept.
		if(!configuration.hasKey(CONFIG_NAME, "E BaseDamage")) {
			configuration.get(CONFIG_NAME, "A RequiredReleases", "Fire");
			configuration.get(CONFIG_NAME, "B Cooldown", 180);
			configuration.get(CONFIG_NAME, "C Style", "AOE");
			configuration.get(CONFIG_NAME, "D Description", "Set everything around you ablaze for 5 seconds");
			configuration.get(CONFIG_NAME, "E BaseDamage", 1.0);
			configuration.get(CONFIG_NAME, "F NinScaling", 0.01);
			configuration.get(CONFIG_NAME, "G TaiScaling", 0.0);
			configuration.get(CONFIG_NAME, "H GenScaling", 0.0);
			configuration.get(CONFIG_NAME, "I KenScaling", 0.0);
			configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0);
			configuration.get(CONFIG_NAME, "K SummonScaling", 0.0);
			configuration.get(CONFIG_NAME, "L KinScaling", 0.0);
			configuration.get(CONFIG_NAME, "M SenScaling", 0.0);
			configuration.get(CONFIG_NAME, "N MedScaling", 0.0);
			configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50);
			configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01);
			configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
			configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0);
			configuration.get(CONFIG_NAME, "S EnableMastery", true);
			configuration.get(CONFIG_NAME, "T XPPerUse", 1);
			configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
			configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
			configuration.get(CONFIG_NAME, "W DamageCap", -1.0);
			configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
			// Saving only when hasChanged reports a change avoids rewriting the file on every
			// load.
			if(configuration.hasChanged()){
				configuration.save();
			}
		}
		// super.loadData runs whether or not defaults were just written, once the two early
		// returns are passed.
		super.loadData();
	}
}
