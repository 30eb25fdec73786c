/*
 * Implements a toggled heal-over-time. Right-clicking switches the item's damage value between 0
 * (off) and 100 (on). While it is on, the per-tick inventory update counts ticks in the stack's
 * NBT, and every 300 ticks it spends getChakraRequirement chakra to heal the holder by getHealing.
 * The effect switches itself off whenever current chakra is below that requirement. loadData reads
 * this jutsu's settings from its own config category and rewrites that category in a fixed key
 * order.
 */
package pelvaro.Mathioks.Medical;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

public class MedicalYinHealingWoundDestruction extends JutsuItem {

	@Override
	protected boolean modeJutsu() {
		return true;
	}

	private static final int MEDICAL_SCALING_FACTOR = 50;
	private static final int MAX_EFFECT_DURATION = 2000;

	// Load data from the configuration file
	@Override
	public void loadData() {        
		// An excluded jutsu keeps whatever field values it already holds and writes nothing to the
		// config.
		if(this.excludeFromConfig()){
			return;
		}

		// The category name is the runtime class name in lowercase, so a subclass gets its own
		// category.
		final String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

		// Each get creates a missing key with the given default, so a fresh config starts at
		// MedScaling 0.06, ChakraBaseCost 15 and ChakraCostScaling 0.09.
		this.requiredRelease = configuration.get(CONFIG_NAME, "A RequiredReleases", "").getString();
		this.jutsuBanned = configuration.get(CONFIG_NAME, "Z JutsuBanned", false).getBoolean(false);
		this.style = configuration.get(CONFIG_NAME, "C Style", "Medical Buff").getString();
		this.description = configuration.get(CONFIG_NAME, "D Description", "Heals over time at the cost of chakra").getString();
		this.healAmount = configuration.get(CONFIG_NAME, "E HealAmount", 1).getInt();
		this.ninScaling = configuration.get(CONFIG_NAME, "F NinScaling", 0.0).getDouble();
		this.taiScaling = configuration.get(CONFIG_NAME, "G TaiScaling", 0.0).getDouble();
		this.genScaling = configuration.get(CONFIG_NAME, "H GenScaling", 0.0).getDouble();
		this.kenScaling = configuration.get(CONFIG_NAME, "I KenScaling", 0.0).getDouble();
		this.shurikenScaling = configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0).getDouble();
		this.summonScaling = configuration.get(CONFIG_NAME, "K SummonScaling", 0.0).getDouble();
		this.kinScaling = configuration.get(CONFIG_NAME, "L KinScaling", 0.0).getDouble();
		this.senScaling = configuration.get(CONFIG_NAME, "M SenScaling", 0.0).getDouble();
		this.medScaling = configuration.get(CONFIG_NAME, "N MedScaling", 0.06).getDouble();
		this.chakraBaseCost = configuration.get(CONFIG_NAME, "O ChakraBaseCost", 15).getInt();
		this.chakraCostScaling = configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.09).getDouble();
		this.senBaseCost = configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).getInt();
		this.senCostScaling = configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0).getDouble();

		// Every value is read into fields before the category is removed, so user edits survive
		// the rewrite. Any key not written back below is dropped.
		ConfigCategory removedCategory = configuration.getCategory(CONFIG_NAME);
		configuration.removeCategory(removedCategory);

		// this ensures that it maintains the order
		configuration.get(CONFIG_NAME, "A RequiredReleases", "").set(this.requiredRelease);
		configuration.get(CONFIG_NAME, "C Style", "Medical Buff").set(this.style);
		configuration.get(CONFIG_NAME, "D Description", "Heals over time at the cost of chakra").set(this.description);
		configuration.get(CONFIG_NAME, "E HealAmount", 1).set(this.healAmount);
		configuration.get(CONFIG_NAME, "F NinScaling", 0.0).set(this.ninScaling);
		configuration.get(CONFIG_NAME, "G TaiScaling", 0.0).set(this.taiScaling);
		configuration.get(CONFIG_NAME, "H GenScaling", 0.0).set(this.genScaling);
		configuration.get(CONFIG_NAME, "I KenScaling", 0.0).set(this.kenScaling);
		configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0).set(this.shurikenScaling);
		configuration.get(CONFIG_NAME, "K SummonScaling", 0.0).set(this.summonScaling);
		configuration.get(CONFIG_NAME, "L KinScaling", 0.0).set(this.kinScaling);
		configuration.get(CONFIG_NAME, "M SenScaling", 0.0).set(this.senScaling);
		configuration.get(CONFIG_NAME, "N MedScaling", 0.06).set(this.medScaling);
		configuration.get(CONFIG_NAME, "O ChakraBaseCost", 15).set(this.chakraBaseCost);
		configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.09).set(this.chakraCostScaling);
		configuration.get(CONFIG_NAME, "Q SenBaseCost", 0).set(this.senBaseCost);
		configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0).set(this.senCostScaling);
		configuration.get(CONFIG_NAME, "Z JutsuBanned", false).set(this.jutsuBanned);

		// The file is written only when hasChanged reports a difference, so an unchanged config is
		// not saved again.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
		// The superclass update runs first for every holder, whether or not it is a player.
		super.func_77663_a(stack, world, entity, slot, isSelected);

		if (!(entity instanceof EntityPlayer)) {
			return;
		}

		EntityPlayer player = (EntityPlayer) entity;
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// This gives the stack a counter before it is read, since a stack that has never ticked
		// has no tag.
		if(stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("counter", 0);
		}

		// Only an activated stack, with damage value 100, counts ticks or spends chakra.
		if (stack.field_77990_d != null && stack.func_77960_j() == 100) {
			int counter = stack.field_77990_d.func_74762_e("counter");

			// After activation the counter is 0, so the first heal lands on the 301st tick. Later
			// heals come every 300 ticks, because the reset to 0 is followed by the increment to
			// 1.
			if (counter >= 300) {
				int chakraCost = getChakraRequirement(props, stack);

				// The cost is checked before draining, so consumeChakra is only called when
				// current chakra covers it.
				if (props.getCurrentChakra() >= chakraCost) {
					// Drain chakra for healing effect
					props.consumeChakra(chakraCost);
					// The heal is clamped to max health, so chakra is still spent when the holder
					// is already at full health.
					player.func_70606_j(Math.min(player.func_110143_aJ() + (float) getHealing(props, stack), player.func_110138_aP()));
				} else {
					// Disable effect if not enough chakra
					stack.func_77964_b(0);
					player.func_146105_b(new ChatComponentText("Medical Ninjutsu: Yin Healing Wound Destruction De-Activated"));
				}
				counter = 0;
			}

			counter++;
			stack.field_77990_d.func_74768_a("counter", counter);

			// Only check for sufficient chakra if the stack is activated
			if (props.getCurrentChakra() < getChakraRequirement(props, stack)) {
				stack.func_77964_b(0);
				player.func_146105_b(new ChatComponentText("Medical Ninjutsu: Yin Healing Wound Destruction De-Activated"));
			}
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Damage value 0 means inactive, and only activation goes through handleClick, with false
		// as its fourth argument.
		if (stack.func_77960_j() == 0) {
			if (handleClick(stack, player, world, false)) {
				stack.func_77964_b(100);
				// Restarting the counter makes every activation wait a full interval before the
				// first heal.
				stack.field_77990_d.func_74768_a("counter", 0);
				player.func_146105_b(new ChatComponentText("Medical Ninjutsu: Yin Healing Wound Destruction Activated!"));
			}
		} else if (stack.func_77960_j() == 100) {
			stack.func_77964_b(0);
			player.func_146105_b(new ChatComponentText("Medical Ninjutsu: Yin Healing Wound Destruction De-Activated"));
		}

		return stack;
	}
}
