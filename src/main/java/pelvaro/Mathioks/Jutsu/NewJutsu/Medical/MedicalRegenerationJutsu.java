/*
 * Heal-over-time jutsu item. A right-click puts the effect on the user and a left-click on a
 * living entity puts it on that entity, each only when its config flag allows it and handleClick
 * returns true. applyHOT does not heal directly; it stores a compound under EFFECT_TAG in the
 * target's entity data with duration, interval, a zeroed counter, heal per pulse and caster UUID.
 * Settings come from a config section named after the lowercase class name in loadData, and
 * writeToNBT/readFromNBT carry them in NBT alongside the active cooldown.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Medical;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MedicalRegenerationJutsu extends JutsuItem {

	/**
	 * Key of the effect compound in a target's entity data; a new cast replaces any compound
	 * already there.
	 */
	public static final String EFFECT_TAG = "MedicalRegenerationJutsuEffect";
	/**
	 * Holds the configured cooldown field, kept apart from the "cooldown" key that writeToNBT
	 * preserves.
	 */
	private static final String CONFIG_COOLDOWN_TAG = "ConfiguredCooldown";
	private static final String BASE_DURATION_TAG = "BaseDurationTicks";
	private static final String DURATION_PER_LEVEL_TAG = "DurationPerMasteryLevelTicks";
	private static final String HEAL_INTERVAL_TAG = "HealIntervalTicks";
	private static final String TARGET_HEAL_MULTIPLIER_TAG = "TargetHealMultiplier";
	private static final String CAN_TARGET_OTHERS_TAG = "CanTargetOthers";
	private static final String CAN_TARGET_SELF_TAG = "CanTargetSelf";

	protected int baseDurationTicks;
	protected int durationPerLevelTicks;
	protected int healIntervalTicks;
	protected double targetHealMultiplier;
	protected boolean canTargetOthers;
	protected boolean canTargetSelf;

	@Override
	protected boolean healJutsu() {
		return true;
	}

	@Override
	public void loadData() {
		// Section name, for example "medicalregenerationjutsu" for this class; a subclass gets its
		// own section.
		String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();

		// Fields are read before super.loadData() and written back after it, so missing keys get
		// their defaults filled into the file; the "Z1" to "Z6" prefixes are part of each key and
		// must match in both places.
		if (configuration != null) {
			baseDurationTicks = configuration
				.get(CONFIG_NAME, "Z1 " + BASE_DURATION_TAG, 100).getInt();
			durationPerLevelTicks = configuration
				.get(CONFIG_NAME, "Z2 " + DURATION_PER_LEVEL_TAG, 2).getInt();
			healIntervalTicks = configuration
				.get(CONFIG_NAME, "Z3 " + HEAL_INTERVAL_TAG, 10).getInt();
			targetHealMultiplier = configuration
				.get(CONFIG_NAME, "Z4 " + TARGET_HEAL_MULTIPLIER_TAG, 0.5D).getDouble();
			canTargetOthers = configuration
				.get(CONFIG_NAME, "Z5 " + CAN_TARGET_OTHERS_TAG, true).getBoolean(true);
			canTargetSelf = configuration
				.get(CONFIG_NAME, "Z6 " + CAN_TARGET_SELF_TAG, true).getBoolean(true);
		}

		super.loadData();

		// Without a configuration the fields keep their Java defaults: 0 ticks, a 0.0 multiplier
		// and false for both target flags, which makes both click paths return early.
		if (configuration == null) {
			return;
		}

		configuration.get(CONFIG_NAME, "Z1 " + BASE_DURATION_TAG, 100).set(baseDurationTicks);
		configuration.get(CONFIG_NAME, "Z2 " + DURATION_PER_LEVEL_TAG, 2).set(durationPerLevelTicks);
		configuration.get(CONFIG_NAME, "Z3 " + HEAL_INTERVAL_TAG, 10).set(healIntervalTicks);
		configuration.get(CONFIG_NAME, "Z4 " + TARGET_HEAL_MULTIPLIER_TAG, 0.5D).set(targetHealMultiplier);
		configuration.get(CONFIG_NAME, "Z5 " + CAN_TARGET_OTHERS_TAG, true).set(canTargetOthers);
		configuration.get(CONFIG_NAME, "Z6 " + CAN_TARGET_SELF_TAG, true).set(canTargetSelf);

		// Saves only when something was added or changed, so an unchanged file is not rewritten on
		// every load.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}

	public int getDurationTicks(ItemStack stack) {
		// Level is clamped to at least 1. With the defaults 100 and 2, level 1 gives 100 ticks and
		// level 11 gives 100 + 10 * 2 = 120 ticks.
		int level = Math.max(1, getJutsuLevel(stack));
		return baseDurationTicks + (level - 1) * durationPerLevelTicks;
	}

	public float getHealPerPulse(ExtendedPlayer props, ItemStack stack, boolean targetOther) {
		double heal = getHealing(props, stack);
		if (targetOther) {
			// Other targets get a reduced share: getHealing 4.0 with multiplier 0.5 gives 2.0 per
			// pulse.
			heal *= targetHealMultiplier;
		}
		return (float) heal;
	}

	private void applyHOT(EntityLivingBase target, EntityPlayer caster, ItemStack stack, boolean targetOther) {
		// A fresh compound overwrites any earlier effect, so the duration and counter restart
		// rather than stack.
		NBTTagCompound entityData = target.getEntityData();
		NBTTagCompound tag = new NBTTagCompound();
		ExtendedPlayer props = ExtendedPlayer.get(caster);

		tag.func_74768_a("DurationTicks", getDurationTicks(stack));
		// Clamped to 1 so a configured interval of 0 or less still stores a positive interval.
		tag.func_74768_a("TickInterval", Math.max(1, healIntervalTicks));
		tag.func_74768_a("TickCounter", 0);
		tag.func_74776_a("HealPerPulse", getHealPerPulse(props, stack, targetOther));
		tag.func_74778_a("CasterUUID", caster.func_110124_au().toString());
		tag.func_74757_a("TargetOther", targetOther);
		entityData.func_74782_a(EFFECT_TAG, tag);
	}

	@Override
	public void writeToNBT(NBTTagCompound compound) {
		// The active cooldown is captured before super.writeToNBT and put back last, so whatever
		// the superclass writes under that key is replaced; a missing key counts as 0.
		int activeCooldown = compound.func_74764_b("cooldown") ? compound.func_74762_e("cooldown") : 0;

		super.writeToNBT(compound);

		// The configured cooldown field goes under CONFIG_COOLDOWN_TAG, apart from the active one.
		compound.func_74768_a(CONFIG_COOLDOWN_TAG, cooldown);
		compound.func_74768_a(BASE_DURATION_TAG, baseDurationTicks);
		compound.func_74768_a(DURATION_PER_LEVEL_TAG, durationPerLevelTicks);
		compound.func_74768_a(HEAL_INTERVAL_TAG, healIntervalTicks);
		compound.func_74780_a(TARGET_HEAL_MULTIPLIER_TAG, targetHealMultiplier);
		compound.func_74757_a(CAN_TARGET_OTHERS_TAG, canTargetOthers);
		compound.func_74757_a(CAN_TARGET_SELF_TAG, canTargetSelf);
		compound.func_74768_a("cooldown", activeCooldown);
	}

	@Override
	public void readFromNBT(NBTTagCompound compound) {
		super.readFromNBT(compound);

		// cooldown is replaced only when the tag exists, so a compound without it keeps the value
		// set by super.readFromNBT.
		if (compound.func_74764_b(CONFIG_COOLDOWN_TAG)) {
			cooldown = compound.func_74762_e(CONFIG_COOLDOWN_TAG);
		}

		baseDurationTicks = compound.func_74762_e(BASE_DURATION_TAG);
		durationPerLevelTicks = compound.func_74762_e(DURATION_PER_LEVEL_TAG);
		healIntervalTicks = compound.func_74762_e(HEAL_INTERVAL_TAG);
		targetHealMultiplier = compound.func_74769_h(TARGET_HEAL_MULTIPLIER_TAG);
		canTargetOthers = compound.func_74767_n(CAN_TARGET_OTHERS_TAG);
		canTargetSelf = compound.func_74767_n(CAN_TARGET_SELF_TAG);
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		// Returns true on every path, including when targeting others is off or handleClick fails.
		if (!canTargetOthers) return true;

		if (entity instanceof EntityLivingBase && handleClick(stack, player, entity.field_70170_p)) {
			EntityLivingBase target = (EntityLivingBase) entity;
			applyHOT(target, player, stack, true);
			// Seconds use integer division by 20: 120 ticks shows 6, 119 shows 5.
			player.func_146105_b(new ChatComponentText("Mystic Renewal applied to " + target.func_70005_c_() +
				" for " + (getDurationTicks(stack) / 20) + " seconds."));
		}
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Self-cast path; the stack is returned unchanged in every case.
		if (!canTargetSelf) return stack;

		if (this.handleClick(stack, player, world)) {
			applyHOT(player, player, stack, false);
			player.func_146105_b(new ChatComponentText("Mystic Renewal applied for " + (getDurationTicks(stack) / 20) +
				" seconds."));
		}
		return stack;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(stack, player, list, advanced);
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (props != null) {
			list.add("");
			// The interval uses float division, so 10 ticks shows 0.5s, while the duration uses
			// integer division, so 110 ticks shows 5s.
			list.add("HoT Interval: " + (healIntervalTicks / 20.0f) + "s");
			list.add("HoT Duration: " + (getDurationTicks(stack) / 20) + "s");
			// A multiplier of 0.5 shows as 50%.
			list.add("Target Multiplier: " + ((int) Math.round(targetHealMultiplier * 100.0)) + "%");
		}
	}
}
