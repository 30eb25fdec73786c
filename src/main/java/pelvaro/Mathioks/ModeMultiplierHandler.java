package pelvaro.Mathioks;

import pelvaro.Mathioks.Config.ModeConfigHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class ModeMultiplierHandler {
	
	/**
	 * Calculate the total mode multiplier for a player based on:
	 * 1. Active modes (all forms and levels)
	 * 2. Active status potions (vanilla Minecraft effects)
	 * 
	 * The bonuses stack additively (each configured multiplier contributes multiplier - 1.0)
	 * on top of a base of 1.0.
	 * 
	 * @param props The player's extended properties
	 * @return The total mode multiplier, never below 0
	 */
	public static double getModeMultiplier(ExtendedPlayer props) {
		
		// Track total multiplier (starts at 1.0)
		double totalModeMultiplier = 1.0;
		
		EntityPlayer player = props.getPlayer();
		// Without a player entity only potion bonuses are skipped. The mode bonuses below still
		// apply, since they read only props.
		if (player != null) {
			// Add potion effect bonuses
			totalModeMultiplier += getPotionBonus(player, Potion.field_76424_c, ModeConfigHandler.potionSpeedMultiplier); // Speed
			totalModeMultiplier += getPotionBonus(player, Potion.field_76421_d, ModeConfigHandler.potionSlownessMultiplier); // Slowness
			totalModeMultiplier += getPotionBonus(player, Potion.field_76422_e, ModeConfigHandler.potionHasteMultiplier); // Haste
			totalModeMultiplier += getPotionBonus(player, Potion.field_76419_f, ModeConfigHandler.potionMiningFatigueMultiplier); // Mining Fatigue
			totalModeMultiplier += getPotionBonus(player, Potion.field_76420_g, ModeConfigHandler.potionStrengthMultiplier); // Strength
			totalModeMultiplier += getPotionBonus(player, Potion.field_76432_h, ModeConfigHandler.potionInstantHealthMultiplier); // Instant Health
			totalModeMultiplier += getPotionBonus(player, Potion.field_76433_i, ModeConfigHandler.potionInstantDamageMultiplier); // Instant Damage
			totalModeMultiplier += getPotionBonus(player, Potion.field_76430_j, ModeConfigHandler.potionJumpBoostMultiplier); // Jump Boost
			totalModeMultiplier += getPotionBonus(player, Potion.field_76431_k, ModeConfigHandler.potionNauseaMultiplier); // Nausea
			totalModeMultiplier += getPotionBonus(player, Potion.field_76428_l, ModeConfigHandler.potionRegenerationMultiplier); // Regeneration
			totalModeMultiplier += getPotionBonus(player, Potion.field_76429_m, ModeConfigHandler.potionResistanceMultiplier); // Resistance
			totalModeMultiplier += getPotionBonus(player, Potion.field_76426_n, ModeConfigHandler.potionFireResistanceMultiplier); // Fire Resistance
			totalModeMultiplier += getPotionBonus(player, Potion.field_76427_o, ModeConfigHandler.potionWaterBreathingMultiplier); // Water Breathing
			totalModeMultiplier += getPotionBonus(player, Potion.field_76441_p, ModeConfigHandler.potionInvisibilityMultiplier); // Invisibility
			totalModeMultiplier += getPotionBonus(player, Potion.field_76440_q, ModeConfigHandler.potionBlindnessMultiplier); // Blindness
			totalModeMultiplier += getPotionBonus(player, Potion.field_76439_r, ModeConfigHandler.potionNightVisionMultiplier); // Night Vision
			totalModeMultiplier += getPotionBonus(player, Potion.field_76438_s, ModeConfigHandler.potionHungerMultiplier); // Hunger
			totalModeMultiplier += getPotionBonus(player, Potion.field_76437_t, ModeConfigHandler.potionWeaknessMultiplier); // Weakness
			totalModeMultiplier += getPotionBonus(player, Potion.field_76436_u, ModeConfigHandler.potionPoisonMultiplier); // Poison
			totalModeMultiplier += getPotionBonus(player, Potion.field_82731_v, ModeConfigHandler.potionWitherMultiplier); // Wither
		}
		
		// Sage Mode (using configurable multipliers)
		if (props.getSageActive()) {
			// Each configured multiplier enters as multiplier - 1.0, so 1.0 means no change and
			// values below 1.0 subtract. Versions outside 1..6 add nothing.
			switch (props.getSageVersion()) {
				case 1: totalModeMultiplier += (ModeConfigHandler.snakeMultiplier - 1.0); break;  // Snake mode bonus
				case 2: totalModeMultiplier += (ModeConfigHandler.toadMultiplier - 1.0); break;  // Toad mode bonus
				case 3: totalModeMultiplier += (ModeConfigHandler.slugMultiplier - 1.0); break;  // Slug mode bonus
				case 4: totalModeMultiplier += (ModeConfigHandler.narutoToadMultiplier - 1.0); break;  // Naruto toad mode bonus
				case 5: totalModeMultiplier += (ModeConfigHandler.dragonMultiplier - 1.0); break;  // Dragon mode bonus
				case 6: totalModeMultiplier += (ModeConfigHandler.perryMultiplier - 1.0); break;  // Perry mode bonus
			}
		}
		
		// Truthseeking Orbs (using configurable multiplier)
		if (props.getTruthseekingOrbsMode()) {
			// Every mode adds its own offset to one running sum, so two active modes at 1.5 each
			// give 1.0 + 0.5 + 0.5 = 2.0, not 2.25.
			totalModeMultiplier += (ModeConfigHandler.truthseekingOrbsMultiplier - 1.0);  // Truthseeking orbs bonus
		}
		
		// Curse Marks (cm1 and cm2 for each specific victim, using configurable multipliers)
		switch (props.getCurseSeal()) {
			// Only the listed seal values contribute, and any other value adds nothing. This list
			// must match the one in getEffectResistance.
			case 2: totalModeMultiplier += (ModeConfigHandler.cm1SasukeMultiplier - 1.0); break; // Sasuke Cm1
			case 3: totalModeMultiplier += (ModeConfigHandler.cm2SasukeMultiplier - 1.0); break; // Sasuke Cm2
			case 5: totalModeMultiplier += (ModeConfigHandler.cm1KimimaroMultiplier - 1.0); break; // Kimimaro Cm1
			case 6: totalModeMultiplier += (ModeConfigHandler.cm2KimimaroMultiplier - 1.0); break; // Kimimaro Cm2
			case 8: totalModeMultiplier += (ModeConfigHandler.cm1TayuyaMultiplier - 1.0); break; // Tayuya Cm1
			case 9: totalModeMultiplier += (ModeConfigHandler.cm2TayuyaMultiplier - 1.0); break; // Tayuya Cm2
			case 11: totalModeMultiplier += (ModeConfigHandler.cm1KidomaruMultiplier - 1.0); break; // Kidomaru Cm1
			case 12: totalModeMultiplier += (ModeConfigHandler.cm2KidomaruMultiplier - 1.0); break; // Kidomaru Cm2
			case 14: totalModeMultiplier += (ModeConfigHandler.cm1JiroboMultiplier - 1.0); break; // Jirobo Cm1
			case 15: totalModeMultiplier += (ModeConfigHandler.cm2JiroboMultiplier - 1.0); break; // Jirobo Cm2
			case 17: totalModeMultiplier += (ModeConfigHandler.cm1SakunUkonMultiplier - 1.0); break; // Sakon/Ukon Cm1
			case 18: totalModeMultiplier += (ModeConfigHandler.cm2SakunUkonMultiplier - 1.0); break; // Sakon/Ukon Cm2
		}
		
		// Karma Seals (specific karma variants, stage 2 only, using configurable multipliers)
		if (props.getKarmaSealActive() && props.getKarmaSealSize() == 2) {
			switch (props.getKarmaSealType()) {
				case 1: totalModeMultiplier += (ModeConfigHandler.karmaBorutoMultiplier - 1.0); break; // Boruto Karma
				case 2: totalModeMultiplier += (ModeConfigHandler.karmaKawakiMultiplier - 1.0); break; // Kawaki Karma
				case 3: totalModeMultiplier += (ModeConfigHandler.karmaJigenMultiplier - 1.0); break; // Jigen Karma
			}
		}
		
		// Otsutsuki Mode (using configurable multipliers)
		if (props.getOtsutsukiActive()) {
			switch (props.getOtsutsukiStage()) {
				case 1: totalModeMultiplier += (ModeConfigHandler.otsutsuki1Multiplier - 1.0); break; // Otsutsuki 1
				case 2: totalModeMultiplier += (ModeConfigHandler.otsutsuki2Multiplier - 1.0); break; // Otsutsuki 2
			}
		}
		
		// Jougan Modes (Blue/Red, using configurable multipliers)
		if (props.getJouganActive()) {
			switch (props.getJougan()) {
				case 1: totalModeMultiplier += (ModeConfigHandler.jouganBlueMultiplier - 1.0); break; // Blue Jougan
				case 2: totalModeMultiplier += (ModeConfigHandler.jouganRedMultiplier - 1.0); break; // Red Jougan
			}
		}
		
		// Ketsuryugan (using configurable multiplier)
		if (props.getKetsuryuganActive()) {
			totalModeMultiplier += (ModeConfigHandler.ketsuryuganMultiplier - 1.0);
		}
			
		// Eyes Tree Layers
		// Byakugan (using configurable multiplier)
		if (props.getByakuganActive() && props.getByakuganSize() == 1) {
			totalModeMultiplier += (ModeConfigHandler.byakuganMultiplier - 1.0);
		}
		// Tenseigan (using configurable multiplier)
		if (props.getByakuganActive() && props.getByakuganSize() == 2) {
			totalModeMultiplier += (ModeConfigHandler.tenseiganMultiplier - 1.0);
		}
		// Tenseigan Chakra Mode (using configurable multiplier)
		if (props.getByakuganActive() && props.getByakuganSize() == 3) {
			totalModeMultiplier += (ModeConfigHandler.tenseiganChakraModeMultiplier - 1.0);
		}
		// Sharingan Layers
		if (props.getSharinganActive() >= 1) {
			// Normal Sharingan (using configurable multiplier)
			if (props.getSharinganActive() == 1) {
				totalModeMultiplier += (ModeConfigHandler.sharinganMultiplier - 1.0);
			}
			// Mangekyou (using configurable multiplier for size 4)
			if (props.getSharinganActive() == 2 && props.getSharinganSize() == 4) {
				totalModeMultiplier += (ModeConfigHandler.msMultiplier - 1.0);
			}
			// Eternal Mangekyo (using configurable multiplier for size 5 and above)
			if (props.getSharinganActive() == 2 && props.getSharinganSize() >= 5) {
				totalModeMultiplier += (ModeConfigHandler.emsMultiplier - 1.0);
			}
			// Rinnegan (using configurable multiplier)
			if (props.getSharinganActive() == 3) {
				totalModeMultiplier += (ModeConfigHandler.rinneganMultiplier - 1.0);
			}
			// Rinne Sharingan (using configurable multiplier)
			if (props.getSharinganActive() == 4) {
				totalModeMultiplier += (ModeConfigHandler.rinneSharinganMultiplier - 1.0);
			}
		}
		
		// Eight Gates (using configurable multipliers)
		if (props.getEightGatesStage() > 0) {
			// Stages above 8 fall through the switch and add nothing.
			switch (props.getEightGatesStage()) {
				case 1: totalModeMultiplier += (ModeConfigHandler.eg1Multiplier - 1.0); break; // First Gate
				case 2: totalModeMultiplier += (ModeConfigHandler.eg2Multiplier - 1.0); break; // Second Gate
				case 3: totalModeMultiplier += (ModeConfigHandler.eg3Multiplier - 1.0); break; // Third Gate
				case 4: totalModeMultiplier += (ModeConfigHandler.eg4Multiplier - 1.0); break; // Fourth Gate
				case 5: totalModeMultiplier += (ModeConfigHandler.eg5Multiplier - 1.0); break; // Fifth Gate
				case 6: totalModeMultiplier += (ModeConfigHandler.eg6Multiplier - 1.0); break; // Sixth Gate
				case 7: totalModeMultiplier += (ModeConfigHandler.eg7Multiplier - 1.0); break; // Seventh Gate
				case 8: totalModeMultiplier += (ModeConfigHandler.eg8Multiplier - 1.0); break; // Eighth Gate
			}
		}
		
		// Tailed Beasts - only the current scale of the active beast counts
		// Tailed Beast 1
		if (props.getBijuuKind() == 1) {
			// Scale 2, 3 and 4 are the same for every kind. The transformation scale is kind + 4
			// here and in each block below, and kind 10 takes 14 or 15. Scales not listed add
			// nothing.
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb1CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb1formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb1formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 5) {
				totalModeMultiplier += (ModeConfigHandler.tb1transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 2
		if (props.getBijuuKind() == 2) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb2CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb2formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb2formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 6) {
				totalModeMultiplier += (ModeConfigHandler.tb2transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 3
		if (props.getBijuuKind() == 3) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb3CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb3formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb3formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 7) {
				totalModeMultiplier += (ModeConfigHandler.tb3transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 4
		if (props.getBijuuKind() == 4) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb4CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb4formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb4formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 8) {
				totalModeMultiplier += (ModeConfigHandler.tb4transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 5
		if (props.getBijuuKind() == 5) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb5CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb5formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb5formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 9) {
				totalModeMultiplier += (ModeConfigHandler.tb5transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 6
		if (props.getBijuuKind() == 6) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb6CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb6formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb6formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 10) {
				totalModeMultiplier += (ModeConfigHandler.tb6transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 7
		if (props.getBijuuKind() == 7) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb7CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb7formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb7formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 11) {
				totalModeMultiplier += (ModeConfigHandler.tb7transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 8
		if (props.getBijuuKind() == 8) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb8CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb8formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb8formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 12) {
				totalModeMultiplier += (ModeConfigHandler.tb8transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 9
		if (props.getBijuuKind() == 9) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb9CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb9formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb9formskeletonMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 13) {
				totalModeMultiplier += (ModeConfigHandler.tb9transformationMultiplier - 1.0);
			}
		}
		
		// Tailed Beast 10
		if (props.getBijuuKind() == 10) {
			if (props.getBijuuScale() == 2) {
				totalModeMultiplier += (ModeConfigHandler.tb10CloakMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 3) {
				totalModeMultiplier += (ModeConfigHandler.tb10formMultiplier - 1.0);
			}
			if (props.getBijuuScale() == 4) {
				totalModeMultiplier += (ModeConfigHandler.tb10formskeletonMultiplier - 1.0);
			}
			// Both 14 and 15 count as the kind 10 transformation and give the same bonus once,
			// since the scale can only equal one of them.
			if (props.getBijuuScale() == 14 | props.getBijuuScale() == 15) {
				totalModeMultiplier += (ModeConfigHandler.tb10transformationMultiplier - 1.0);
			}
		}
		
		// The final multiplier is the summed total, ensuring it's >= 0
		return Math.max(totalModeMultiplier, 0.0);
	}
	
	/**
	 * Calculate bonus from a specific potion effect
	 * Bonus = (multiplier - 1.0) × amplifierLevel
	 * Examples: 
	 * - Speed I (multiplier 1.1): 0.1 × 1 = 0.1 bonus
	 * - Speed II (multiplier 1.1): 0.1 × 2 = 0.2 bonus
	 * 
	 * @param player The player to check
	 * @param potion The potion effect to check for
	 * @param multiplier The multiplier per level (1.0 = no effect)
	 * @return The bonus to add to the total multiplier
	 */
	private static double getPotionBonus(EntityPlayer player, Potion potion, double multiplier) {
		// If multiplier is 1.0 (neutral), no bonus
		if (multiplier == 1.0) {
			return 0.0;
		}
		
		// Check if player has the potion effect
		if (!player.func_70644_a(potion)) {
			return 0.0;
		}
		
		// Get the potion effect
		PotionEffect effect = player.func_70660_b(potion);
		if (effect == null) {
			return 0.0;
		}
		
		// Get the amplifier level (0 = Level I, 1 = Level II, 2 = Level III, etc.)
		int amplifier = effect.func_76458_c() + 1; // +1 because amplifier starts at 0
		
		// Calculate bonus: (multiplier - 1.0) × level
		return (multiplier - 1.0) * amplifier;
	}
	
	// ========== EFFECT RESISTANCE SYSTEM ==========
	
	/**
	 * Calculate the total effect resistance for a player based on:
	 * 1. Active status potions
	 * 2. Active techniques and forms
	 * 
	 * Returns a value between 0.0 (no resistance) and the configured hard cap.
	 * Resistances stack additively (sum all bonuses and cap at max).
	 * 
	 * @param props The player's extended properties
	 * @return Total effect resistance (0.0 to the hard cap)
	 */
	public static double getEffectResistance(ExtendedPlayer props) {
		// A null props yields no resistance, so applyEffectResistanceToDuration returns the
		// duration unchanged for it.
		if (props == null) return 0.0;
		
		double totalResistance = 0.0;
		// Potion resistances need the entity, but the mode-based ones below do not, so a null
		// player still gets those.
		EntityPlayer player = props.getPlayer();
		
		// Potion effect resistances
		if (player != null) {
			totalResistance += getPotionEffectResistance(player, Potion.field_76424_c, ModeConfigHandler.potionSpeedEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76421_d, ModeConfigHandler.potionSlownessEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76422_e, ModeConfigHandler.potionHasteEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76419_f, ModeConfigHandler.potionMiningFatigueEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76420_g, ModeConfigHandler.potionStrengthEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76432_h, ModeConfigHandler.potionInstantHealthEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76433_i, ModeConfigHandler.potionInstantDamageEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76430_j, ModeConfigHandler.potionJumpBoostEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76431_k, ModeConfigHandler.potionNauseaEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76428_l, ModeConfigHandler.potionRegenerationEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76429_m, ModeConfigHandler.potionResistanceEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76426_n, ModeConfigHandler.potionFireResistanceEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76427_o, ModeConfigHandler.potionWaterBreathingEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76441_p, ModeConfigHandler.potionInvisibilityEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76440_q, ModeConfigHandler.potionBlindnessEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76439_r, ModeConfigHandler.potionNightVisionEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76438_s, ModeConfigHandler.potionHungerEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76437_t, ModeConfigHandler.potionWeaknessEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_76436_u, ModeConfigHandler.potionPoisonEffectResistance);
			totalResistance += getPotionEffectResistance(player, Potion.field_82731_v, ModeConfigHandler.potionWitherEffectResistance);
		}
		
		// Mode-based resistances
		// Sage Mode Resistance
		if (props.getSageActive()) {
			int v = props.getSageVersion();
			// The config array is indexed directly by sage version, and slot 0 is never read.
			// Versions outside 1..length-1 add nothing instead of throwing.
			if (v >= 1 && v < ModeConfigHandler.sageModeEffectResistance.length) {
				totalResistance += ModeConfigHandler.sageModeEffectResistance[v];
			}
		}
		
		// Truthseeking Orbs Resistance
		if (props.getTruthseekingOrbsMode()) {
			totalResistance += ModeConfigHandler.truthseekingOrbsEffectResistance;
		}
		
		// Curse Seal Resistances
		switch (props.getCurseSeal()) {
			case 2: totalResistance += ModeConfigHandler.cm1SasukeEffectResistance; break;
			case 3: totalResistance += ModeConfigHandler.cm2SasukeEffectResistance; break;
			case 5: totalResistance += ModeConfigHandler.cm1KimimaroEffectResistance; break;
			case 6: totalResistance += ModeConfigHandler.cm2KimimaroEffectResistance; break;
			case 8: totalResistance += ModeConfigHandler.cm1TayuyaEffectResistance; break;
			case 9: totalResistance += ModeConfigHandler.cm2TayuyaEffectResistance; break;
			case 11: totalResistance += ModeConfigHandler.cm1KidomaruEffectResistance; break;
			case 12: totalResistance += ModeConfigHandler.cm2KidomaruEffectResistance; break;
			case 14: totalResistance += ModeConfigHandler.cm1JiroboEffectResistance; break;
			case 15: totalResistance += ModeConfigHandler.cm2JiroboEffectResistance; break;
			case 17: totalResistance += ModeConfigHandler.cm1SakunUkonEffectResistance; break;
			case 18: totalResistance += ModeConfigHandler.cm2SakunUkonEffectResistance; break;
		}
		
		// Karma Seal Resistances (specific karma variants, stage 2 only)
		if (props.getKarmaSealActive() && props.getKarmaSealSize() == 2) {
			switch (props.getKarmaSealType()) {
				case 1: totalResistance += ModeConfigHandler.karmaBorutoEffectResistance; break;
				case 2: totalResistance += ModeConfigHandler.karmaKawakiEffectResistance; break;
				case 3: totalResistance += ModeConfigHandler.karmaJigenEffectResistance; break;
			}
		}
		
		// Otsutsuki Resistances
		if (props.getOtsutsukiActive()) {
			switch (props.getOtsutsukiStage()) {
				case 1: totalResistance += ModeConfigHandler.otsutsuki1EffectResistance; break;
				case 2: totalResistance += ModeConfigHandler.otsutsuki2EffectResistance; break;
			}
		}
		
		// Jougan Resistances (Blue/Red)
		if (props.getJouganActive()) {
			switch (props.getJougan()) {
				case 1: totalResistance += ModeConfigHandler.jouganBlueEffectResistance; break;
				case 2: totalResistance += ModeConfigHandler.jouganRedEffectResistance; break;
			}
		}
		
		// Ketsuryugan Resistance
		if (props.getKetsuryuganActive()) {
			totalResistance += ModeConfigHandler.ketsuryuganEffectResistance;
		}
		
		// Eyes Tree Resistances
		// Byakugan Forms
		if (props.getByakuganActive()) {
			// Sizes outside 1..3 add nothing, matching the three size checks in getModeMultiplier.
			switch (props.getByakuganSize()) {
				case 1: totalResistance += ModeConfigHandler.byakuganEffectResistance; break;
				case 2: totalResistance += ModeConfigHandler.tenseiganEffectResistance; break;
				case 3: totalResistance += ModeConfigHandler.tenseiganChakraModeEffectResistance; break;
			}
		}
		
		// Sharingan Forms
		if (props.getSharinganActive() >= 1) {
			// The else-if chain gives the same single-branch result as the separate checks in
			// getModeMultiplier.
			if (props.getSharinganActive() == 1) {
				totalResistance += ModeConfigHandler.sharinganEffectResistance;
			} else if (props.getSharinganActive() == 2 && props.getSharinganSize() == 4) {
				// MS (size 4)
				totalResistance += ModeConfigHandler.msEffectResistance;
			} else if (props.getSharinganActive() == 2 && props.getSharinganSize() >= 5) {
				// EMS (size 5 and above)
				totalResistance += ModeConfigHandler.emsEffectResistance;
			} else if (props.getSharinganActive() == 3) {
				// Rinnegan
				totalResistance += ModeConfigHandler.rinneganEffectResistance;
			} else if (props.getSharinganActive() == 4) {
				// Rinne Sharingan
				totalResistance += ModeConfigHandler.rinneSharinganEffectResistance;
			}
		}
		
		// Eight Gates
		int eg = props.getEightGatesStage();
		// Same indexing rule as the sage array: the gate stage is the index, slot 0 is unused, and
		// out-of-range stages are ignored.
		if (eg >= 1 && eg < ModeConfigHandler.eightGatesEffectResistance.length) {
			totalResistance += ModeConfigHandler.eightGatesEffectResistance[eg];
		}
		
		// Tailed Beast forms
		int kind = props.getBijuuKind();
		int scale = props.getBijuuScale();
		// Kinds outside 1..10 are skipped here, and the helper also returns 0.0 for any kind or
		// scale it does not list.
		if (kind >= 1 && kind <= 10) {
			totalResistance += getBijuuEffectResistance(kind, scale);
		}
		
		// Susanoo Stages
		switch (props.getSusanoActive()) {
			case 1: totalResistance += ModeConfigHandler.susanooStage1EffectResistance; break;
			case 2: totalResistance += ModeConfigHandler.susanooStage2EffectResistance; break;
			case 3: totalResistance += ModeConfigHandler.susanooStage3EffectResistance; break;
			case 4: totalResistance += ModeConfigHandler.susanooStage4EffectResistance; break;
			case 5: totalResistance += ModeConfigHandler.susanooStage5EffectResistance; break;
		}
		
		// Byakugou Stages
		int byakugou = props.getByakugou();
		// Byakugou stage 1 and any stage other than 2 or 3 add no resistance.
		if (byakugou == 2) {
			totalResistance += ModeConfigHandler.byakugouStage2EffectResistance;
		} else if (byakugou == 3) {
			totalResistance += ModeConfigHandler.byakugouStage3EffectResistance;
		}
		
		// Six Paths Sage Mode
		if (props.getSixPathsSage()) {
			totalResistance += ModeConfigHandler.sixPathsEffectResistance;
		}
		
		// Curse Seal size-based resistance (cursed forms)
		switch (props.getCurseSize()) {
			case 1: totalResistance += ModeConfigHandler.curseSealStage1EffectResistance; break;
			case 2: totalResistance += ModeConfigHandler.curseSealStage2EffectResistance; break;
		}
		
		// Apply hard cap
		double cap = Math.max(0.0, Math.min(1.0, ModeConfigHandler.effectResistanceHardCap));
		// The configured cap is first clamped into 0..1, so a zero or negative setting lands on
		// 0.0 here and is replaced by 0.95. A cap above 1.0 becomes 1.0, which would let the
		// duration factor reach 0.
		if (cap == 0.0) cap = 0.95; // Fallback cap when the configured cap is 0 or negative
		
		// Config entries may be negative, so the sum can go below zero. Clamping keeps the
		// duration factor at or below 1.0, so durations are never lengthened.
		if (totalResistance < 0.0) totalResistance = 0.0;
		// Applied after every source is summed, so the cap limits the total, not each bonus.
		if (totalResistance > cap) totalResistance = cap;
		
		return totalResistance;
	}
	
	/**
	 * Get the effect resistance bonus for a specific potion effect
	 */
	private static double getPotionEffectResistance(EntityPlayer player, Potion potion, float resistancePerLevel) {
		// A zero per-level value short-circuits before the effect lookup. Negative values still
		// pass through and reduce the total.
		if (resistancePerLevel == 0.0f) return 0.0;
		if (!player.func_70644_a(potion)) return 0.0;
		
		PotionEffect effect = player.func_70660_b(potion);
		if (effect == null) return 0.0;
		
		// Same 0-based amplifier shift as getPotionBonus. For example, 0.05 per level with
		// amplifier 1 (level II) gives 0.10.
		int amplifier = effect.func_76458_c() + 1; // 0-indexed to level-indexed
		return resistancePerLevel * amplifier;
	}
	
	/**
	 * Get effect resistance for tailed beast forms based on kind and scale
	 */
	private static double getBijuuEffectResistance(int kind, int scale) {
		// The transformation scale for each kind is kind + 4 (kind 1 uses 5, kind 9 uses 13), and
		// kind 10 accepts both 14 and 15. Scales 2, 3 and 4 are shared by all kinds. Any other
		// scale, including 1, gives no resistance. This table must stay in step with the
		// multiplier checks in getModeMultiplier.
		switch (kind) {
			case 1: // Tailed Beast 1
				if (scale == 2) return ModeConfigHandler.tb1CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb1formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb1formskeletonEffectResistance;
				if (scale == 5) return ModeConfigHandler.tb1transformationEffectResistance;
				break;
			case 2: // Tailed Beast 2
				if (scale == 2) return ModeConfigHandler.tb2CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb2formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb2formskeletonEffectResistance;
				if (scale == 6) return ModeConfigHandler.tb2transformationEffectResistance;
				break;
			case 3: // Tailed Beast 3
				if (scale == 2) return ModeConfigHandler.tb3CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb3formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb3formskeletonEffectResistance;
				if (scale == 7) return ModeConfigHandler.tb3transformationEffectResistance;
				break;
			case 4: // Tailed Beast 4
				if (scale == 2) return ModeConfigHandler.tb4CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb4formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb4formskeletonEffectResistance;
				if (scale == 8) return ModeConfigHandler.tb4transformationEffectResistance;
				break;
			case 5: // Tailed Beast 5
				if (scale == 2) return ModeConfigHandler.tb5CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb5formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb5formskeletonEffectResistance;
				if (scale == 9) return ModeConfigHandler.tb5transformationEffectResistance;
				break;
			case 6: // Tailed Beast 6
				if (scale == 2) return ModeConfigHandler.tb6CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb6formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb6formskeletonEffectResistance;
				if (scale == 10) return ModeConfigHandler.tb6transformationEffectResistance;
				break;
			case 7: // Tailed Beast 7
				if (scale == 2) return ModeConfigHandler.tb7CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb7formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb7formskeletonEffectResistance;
				if (scale == 11) return ModeConfigHandler.tb7transformationEffectResistance;
				break;
			case 8: // Tailed Beast 8
				if (scale == 2) return ModeConfigHandler.tb8CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb8formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb8formskeletonEffectResistance;
				if (scale == 12) return ModeConfigHandler.tb8transformationEffectResistance;
				break;
			case 9: // Tailed Beast 9
				if (scale == 2) return ModeConfigHandler.tb9CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb9formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb9formskeletonEffectResistance;
				if (scale == 13) return ModeConfigHandler.tb9transformationEffectResistance;
				break;
			case 10: // Tailed Beast 10
				if (scale == 2) return ModeConfigHandler.tb10CloakEffectResistance;
				if (scale == 3) return ModeConfigHandler.tb10formEffectResistance;
				if (scale == 4) return ModeConfigHandler.tb10formskeletonEffectResistance;
				if (scale == 14 | scale == 15) return ModeConfigHandler.tb10transformationEffectResistance;
				break;
		}
		return 0.0;
	}
	
	/**
	 * Apply effect resistance to a duration in ticks.
	 * 
	 * Resistance is never negative, so the duration is only ever shortened or left unchanged.
	 * 
	 * Formula: effectiveDuration = duration * (1.0 - resistance)
	 * Example with 50% resistance: 200 ticks → 100 ticks
	 * 
	 * @param props The player's extended properties
	 * @param durationTicks The original duration in ticks
	 * @return The resisted (shortened) duration, minimum 1 tick
	 */
	public static int applyEffectResistanceToDuration(ExtendedPlayer props, int durationTicks) {
		// Zero or negative durations are returned as given, before any resistance lookup, so
		// callers' special values pass through untouched.
		if (durationTicks <= 0) return durationTicks;
		
		double r = getEffectResistance(props); // 0.0 to capped max
		// With no resistance the duration is returned exactly, avoiding any rounding drift from
		// multiplying by 1.0.
		if (r <= 0.0) return durationTicks;
		
		// factor = share of ticks kept. 0.50 resistance => 0.50 kept.
		final double factor = 1.0 - r;
		// Round to the nearest tick rather than truncating. For example, 200 ticks at 0.95
		// resistance keeps 0.05, which is 10 ticks. 3 ticks at 0.95 gives 0.15, which rounds to 0
		// and is lifted to 1 below.
		int reduced = (int) Math.round(durationTicks * factor);
		// A positive duration never drops to zero here, so a resisted effect still gets applied
		// for at least one tick rather than vanishing.
		return Math.max(1, reduced);
	}
}
