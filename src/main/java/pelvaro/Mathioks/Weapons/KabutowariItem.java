/*
 * Gives a sword a hit that splits its damage into an armor-bypassing part and a normal part. The
 * hit is gated by soulbinding, two skill levels and a per-stack cooldown kept in the stack's NBT.
 * loadConfig and readFromNBT set the tuning values; the two percentages are static and so shared
 * by every instance, while the cooldown length belongs to each instance. During a player's hit,
 * and between onMobPreAttack and onMobPostAttack, the target's entity id sits in a shared set that
 * isKabutowariTarget exposes. func_77663_a counts the stack's cooldown down on the server side.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KabutowariItem extends NarutoSword {

	// Resistance ignore: ignores a % of the target's Naruto resistance
	private static int resistanceIgnorePercent = 50;

	// Vanilla armor bypass: % of damage dealt directly to health
	private static int armorBypassPercent = 50;

	// Slower attack cooldown in ticks (20 ticks = 1 second)
	private int hitCooldownTicks;

	// Entity ids of targets currently being hit, for the resistance ignore
	private static final Set<Integer> activeTargets = Collections.synchronizedSet(new HashSet<>());

	@Override
	public void loadConfig() {
		super.loadConfig();

		// When there is no configuration, the method returns after super and leaves the fields
		// unchanged.
		if (configuration == null) return;

		// The category is the lowercased runtime class name, so for this exact class it is
		// kabutowariitem.
		String cfg = this.getClass().getSimpleName().toLowerCase();

		resistanceIgnorePercent = configuration.get(cfg, "U ResistanceIgnorePercent", 50,
				"Percentage of the mod's resistance that this sword ignores (50 = bypasses half of target's resistance)").getInt();
		armorBypassPercent = configuration.get(cfg, "V ArmorBypassPercent", 50,
				"Percentage of damage that bypasses vanilla armor entirely (50 = half the damage ignores armor)").getInt();
		hitCooldownTicks = configuration.get(cfg, "W HitCooldownTicks", 20,
				"Ticks between attacks — the sword swings slower but hits harder (20 ticks = 1 second)").getInt();

		// Sync back to file
		configuration.get(cfg, "U ResistanceIgnorePercent", 50).set(resistanceIgnorePercent);
		configuration.get(cfg, "V ArmorBypassPercent", 50).set(armorBypassPercent);
		configuration.get(cfg, "W HitCooldownTicks", 20).set(hitCooldownTicks);

		// The values just read are written back first, so the file is saved only when hasChanged
		// reports a difference.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}

	public static boolean isKabutowariTarget(Entity entity) {
		// Returns true only while the id is in the set: between the add and remove in
		// func_77644_a, or between onMobPreAttack and onMobPostAttack.
		return activeTargets.contains(entity.func_145782_y());
	}

	/** Returns the fraction of naruto resistance to ignore. */
	public static float getResistanceIgnorePercent() {
		// Returns a fraction: 50 gives 0.5, and 0 gives 0.
		return resistanceIgnorePercent / 100.0f;
	}

	public static void clearTarget(Entity entity) {
		// The set holds each id once, so one removal unmarks a target however many times it was
		// added.
		activeTargets.remove(entity.func_145782_y());
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// Non-player attackers skip every check below and use the parent's behaviour.
		if (!(attacker instanceof EntityPlayer)) {
			return super.func_77644_a(stack, target, attacker);
		}

		EntityPlayer player = (EntityPlayer) attacker;
		// Each refusal below returns true with no damage, cooldown or XP. Because of this order, a
		// non-owner never sees the skill messages.
		if (!isOwner(stack, player)) {
			sendMessage(player, "This weapon is soulbound to another player.");
			return true;
		}

		ExtendedPlayer props = ExtendedPlayer.get(player);

		// Check Kenjutsu requirement
		if (props.getKenjutsu() < requiredKenjutsu) {
			sendMessage(player, "You need " + requiredKenjutsu + " Kenjutsu to use this weapon effectively.");
			return true;
		}

		// Check Shurikenjutsu requirement
		if (props.getShurikenJutsu() < requiredShurikenjutsu) {
			sendMessage(player, "You need " + requiredShurikenjutsu + " Shurikenjutsu to use this weapon effectively.");
			return true;
		}

		// Check cooldown
		if (stack.field_77990_d == null) {
			// The compound is created on demand so the cooldown read and the later write have a
			// compound to use. A missing key reads as 0, so a fresh stack is ready to hit.
			stack.field_77990_d = new NBTTagCompound();
		}
		int cooldown = stack.field_77990_d.func_74762_e("KabutowariCooldown");
		if (cooldown > 0) {
			return true;
		}

		// Damage, marking, cooldown and XP all happen only when field_72995_K is false; otherwise
		// the hit still returns true with nothing applied.
		if (!attacker.field_70170_p.field_72995_K) {
			double damage = getDamage(props, stack);

			// Mark target for resistance ignore
			activeTargets.add(target.func_145782_y());

			// Calculate hybrid damage
			// Vanilla-bypass portion: ignore all armor
			double bypassDamage = damage * armorBypassPercent / 100.0;
			// Normal portion: hits armor normally
			double normalDamage = damage - bypassDamage;

			// For example, damage 10 with armorBypassPercent 50 gives 5.0 bypassing and 5.0
			// normal. At 100 the normal part is 0 and skipped; at 0 only the normal hit lands.
			if (bypassDamage > 0) {
				DamageSource bypassSource = DamageSource.func_76365_a(player);
				bypassSource.func_76348_h(); // bypasses armor
				// The timer is reset before the first hit as well, so a recent hit on the target
				// cannot swallow this one.
				target.field_70172_ad = 0;
				target.func_70097_a(bypassSource, (float) bypassDamage);
			}

			if (normalDamage > 0) {
				// The target's hurt-resistance timer is reset so this second hit in the same tick
				// lands in full.
				target.field_70172_ad = 0;
				target.func_70097_a(DamageSource.func_76365_a(player), (float) normalDamage);
			}

			// Clear the target mark immediately after hit
			activeTargets.remove(target.func_145782_y());

			// Set cooldown
			stack.field_77990_d.func_74768_a("KabutowariCooldown", hitCooldownTicks);

			// XP is only given for a server-side hit that passed every check and the cooldown.
			if (enableMastery) {
				addSwordXP(stack, player);
			}
		}

		return true;
	}

	@Override
	public void onMobPreAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
		// Only onMobPostAttack or clearTarget removes the id again.
		activeTargets.add(target.func_145782_y());
	}

	@Override
	public void onMobPostAttack(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker, float damage) {
		// The id is removed before the extra hit below, so isKabutowariTarget is false while that
		// hit is applied.
		activeTargets.remove(target.func_145782_y());

		// Deal 30% bypass damage for mobs
		float bypassDamage = damage * 0.3f;
		// With damage 10 the extra hit is 3.0. Unlike the player path, the timer is not reset
		// first, and the source comes from func_76358_a.
		if (bypassDamage > 0) {
			DamageSource bypassSource = DamageSource.func_76358_a(attacker);
			bypassSource.func_76348_h();
			target.func_70097_a(bypassSource, bypassDamage);
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
		super.func_77663_a(stack, world, entity, slot, isHeld);
		// Stacks without a compound are skipped. Otherwise the count drops by one per call until
		// it reaches 0, so a cooldown of 20 clears after 20 calls.
		if (!world.field_72995_K && stack.field_77990_d != null) {
			int cooldown = stack.field_77990_d.func_74762_e("KabutowariCooldown");
			if (cooldown > 0) {
				stack.field_77990_d.func_74768_a("KabutowariCooldown", cooldown - 1);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(stack, player, list, advanced);
		list.add(EnumChatFormatting.DARK_RED + "Ignores " + resistanceIgnorePercent + "% resistance");
		list.add(EnumChatFormatting.DARK_RED + "Bypasses " + armorBypassPercent + "% armor");
		// Ticks become seconds at 20 per second, so 30 ticks shows as 1.5s.
		list.add(EnumChatFormatting.GRAY + "Hit cooldown: " + String.format("%.1f", hitCooldownTicks / 20.0) + "s");

		// The remaining cooldown line appears only when the stack has a compound and the count is
		// above 0.
		if (stack.field_77990_d != null) {
			int cooldown = stack.field_77990_d.func_74762_e("KabutowariCooldown");
			if (cooldown > 0) {
				list.add(EnumChatFormatting.RED + "Cooldown: " + String.format("%.1f", cooldown / 20.0) + "s");
			}
		}
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound compound) {
		super.writeToNBT(compound);
		// The static percentages are saved here too, so whichever instance reads them back sets
		// them for every instance.
		compound.func_74768_a("kabuResistIgnore", resistanceIgnorePercent);
		compound.func_74768_a("kabuArmorBypass", armorBypassPercent);
		compound.func_74768_a("kabuHitCooldown", hitCooldownTicks);
		return compound;
	}

	@Override
	public void readFromNBT(NBTTagCompound compound) {
		super.readFromNBT(compound);
		// func_74762_e yields 0 for a missing key, so a compound without these entries sets both
		// percentages and the cooldown length to 0.
		resistanceIgnorePercent = compound.func_74762_e("kabuResistIgnore");
		armorBypassPercent = compound.func_74762_e("kabuArmorBypass");
		hitCooldownTicks = compound.func_74762_e("kabuHitCooldown");
	}
}
