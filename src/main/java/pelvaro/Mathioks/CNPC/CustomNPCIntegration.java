package pelvaro.Mathioks.CNPC;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Method;

import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Optional CustomNPC+ integration for dynamic damage values
 * This class checks if CustomNPC+ is installed and handles initialization
 */
public class CustomNPCIntegration {

	/**
	 * Set true only after every reflective lookup in init has succeeded. Any failure leaves it
	 * false, and calculateDamage then always returns the default.
	 */
	private static boolean isLoaded = false;
	/**
	 * The handler is reached by reflection, so this class loads even when the handler cannot link
	 * without CustomNPC+.
	 */
	private static Method damageCalculationMethod = null;
	
	/**
	 * Initialize CustomNPC+ integration if the mod is present
	 */
	public static void init() {
		// Check if CustomNPC mod is loaded
		if (!Loader.isModLoaded("customnpcs")) {
			System.out.println("[Naruto Destination] CustomNPC+ not found - integration disabled");
			return;
		}
		
		try {
			// Try to initialize the integration
			Class.forName("noppes.npcs.scripted.NpcAPI");
			Class<?> handlerClass = Class.forName("pelvaro.Mathioks.CNPC.CustomNPCJutsuHandler");
			
			// Register the handler
			Method registerMethod = handlerClass.getMethod("register");
			// Handler registration happens before the method lookup. If the lookup then fails, the
			// handler stays registered while isLoaded stays false.
			registerMethod.invoke(null);
			
			// Get the calculatePercentageDamage method
			damageCalculationMethod = handlerClass.getMethod("calculatePercentageDamage", 
				Entity.class, EntityLivingBase.class, String.class, String.class, float.class);
			
			// Load the stats handler class
			Class.forName("pelvaro.Mathioks.CNPC.CustomNPCStatsHandler");
			isLoaded = true;
			System.out.println("[Naruto Destination] CustomNPC+ integration enabled!");
		} catch (ClassNotFoundException e) {
			System.out.println("[Naruto Destination] CustomNPC+ classes not found - integration disabled");
		} catch (NoClassDefFoundError e) {
			System.err.println("[Naruto Destination] Failed to load CustomNPC+ integration (missing classes): " + e.getMessage());
		} catch (Exception e) {
			System.err.println("[Naruto Destination] Error initializing CustomNPC+ integration: " + e.getMessage());
			PelvaRo.logger.error("Error initializing CustomNPC+ integration", e);
		}
	}
	
	/**
	 * Check if CustomNPC+ integration is active
	 * @return true if CustomNPC+ integration is enabled
	 */
	public static boolean isEnabled() {
		return isLoaded;
	}
	
	/**
	 * Calculate damage for an attack using CustomNPC+ if available, otherwise use default
	 * @param thrower The entity throwing the attack
	 * @param target The target being attacked
	 * @param baseKey key for the base damage value
	 * @param pctKey key for the percentage damage value
	 * @param defaultDamage Default damage to use if CustomNPC+ is not available
	 * @return Calculated damage value
	 */
	public static float calculateDamage(EntityLivingBase thrower, EntityLivingBase target, 
			String baseKey, String pctKey, float defaultDamage) {
		// A null thrower skips the handler. A null target is passed through as it is.
		if (isLoaded && damageCalculationMethod != null && thrower != null) {
			try {
				Object result = damageCalculationMethod.invoke(null, thrower, target, baseKey, pctKey, defaultDamage);
				// This unboxing fails on a null or non-Float result. The catch below turns that
				// failure, and any exception thrown by the handler, into the default damage.
				return (Float) result;
			} catch (Exception e) {
				// If something goes wrong, fall back to default
				return defaultDamage;
			}
		}
		return defaultDamage;
	}
}
