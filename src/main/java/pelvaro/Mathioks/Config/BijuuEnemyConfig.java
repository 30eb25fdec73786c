/*
 * Holds bijuu spawning, combat, announcement and boss bar settings as public static fields that
 * other code reads directly, and fills them from a Forge Configuration file. init creates the
 * Configuration once, loads the file and copies each property into its field, and reload repeats
 * the load into the same fields. Each field's initializer equals the default passed to
 * configuration.get, so a field has the same value before init runs as after loading a file that
 * lacks its key. shouldBijuuSpawn maps a type name to the matching per-bijuu toggle, behind the
 * master toggle.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class BijuuEnemyConfig {
	
	/**
	 * Shared by init, loadConfiguration and reload; it stays null until init runs, and reload does
	 * nothing while it is null.
	 */
	public static Configuration configuration;
	
	// MASTER BIJUU SPAWNING TOGGLE
	public static boolean masterBijuuSpawnToggle = true;
	/**
	 * Read by getInt with no range check, so any integer written in the file is kept as is.
	 */
	public static int globalSpawnWeight = 1;
	
	// ==================== SHUKAKU (ONE-TAILED) ====================
	public static boolean shukakuSpawn = true;
	/**
	 * Every per-bijuu number below is stored exactly as read; none is clamped, so a zero or
	 * negative value in the file reaches whatever code uses it.
	 */
	public static double shukakuHealth = 5000.0;
	public static double shukakuMeleeDamage = 80.0;
	public static double shukakuMovementSpeed = 0.28;
	public static double shukakuFollowRange = 50.0;
	public static double shukakuBijuuBombDamage = 150.0;
	/**
	 * A fraction, not a percent: 0.1 means 10%. Nothing here holds it within 0.0 to 1.0.
	 */
	public static double shukakuTokenDropChance = 0.1;
	
	// ==================== MATATABI (TWO-TAILED) ====================
	public static boolean matatabiSpawn = true;
	public static double matatabiHealth = 6000.0;
	public static double matatabiMeleeDamage = 90.0;
	public static double matatabiMovementSpeed = 0.35;
	public static double matatabiFollowRange = 55.0;
	/**
	 * Spelled matataBijuuBombDamage, unlike the other Matatabi fields, so code reading this value
	 * must use that exact name.
	 */
	public static double matataBijuuBombDamage = 180.0;
	public static double matatabiTokenDropChance = 0.1;
	
	// ==================== ISOBU (THREE-TAILED) ====================
	public static boolean isobuSpawn = true;
	public static double isobuHealth = 7000.0;
	public static double isobuMeleeDamage = 100.0;
	public static double isobuMovementSpeed = 0.22;
	public static double isobuFollowRange = 45.0;
	public static double isobuBijuuBombDamage = 200.0;
	public static double isobuTokenDropChance = 0.1;
	
	// ==================== SON GOKU (FOUR-TAILED) ====================
	public static boolean sonGokuSpawn = true;
	public static double sonGokuHealth = 8000.0;
	public static double sonGokuMeleeDamage = 110.0;
	public static double sonGokuMovementSpeed = 0.3;
	public static double sonGokuFollowRange = 55.0;
	public static double sonGokuBijuuBombDamage = 220.0;
	public static double sonGokuTokenDropChance = 0.1;
	
	// ==================== KOKUO (FIVE-TAILED) ====================
	public static boolean kokuoSpawn = true;
	public static double kokuoHealth = 9000.0;
	public static double kokuoMeleeDamage = 120.0;
	public static double kokuoMovementSpeed = 0.32;
	public static double kokuoFollowRange = 60.0;
	public static double kokuoBijuuBombDamage = 240.0;
	public static double kokuoTokenDropChance = 0.1;
	
	// ==================== SAIKEN (SIX-TAILED) ====================
	public static boolean saikenSpawn = true;
	public static double saikenHealth = 10000.0;
	public static double saikenMeleeDamage = 130.0;
	public static double saikenMovementSpeed = 0.25;
	public static double saikenFollowRange = 55.0;
	public static double saikenBijuuBombDamage = 260.0;
	public static double saikenTokenDropChance = 0.1;
	
	// ==================== CHOMEI (SEVEN-TAILED) ====================
	public static boolean chomeiSpawn = true;
	public static double chomeiHealth = 11000.0;
	public static double chomeiMeleeDamage = 140.0;
	public static double chomeiMovementSpeed = 0.38;
	public static double chomeiFollowRange = 65.0;
	public static double chomeiBijuuBombDamage = 280.0;
	public static double chomeiTokenDropChance = 0.1;
	
	// ==================== GYUKI (EIGHT-TAILED) ====================
	public static boolean gyukiSpawn = true;
	public static double gyukiHealth = 12000.0;
	public static double gyukiMeleeDamage = 150.0;
	public static double gyukiMovementSpeed = 0.3;
	public static double gyukiFollowRange = 60.0;
	public static double gyukiBijuuBombDamage = 300.0;
	public static double gyukiTokenDropChance = 0.1;
	
	// ==================== KURAMA (NINE-TAILED) ====================
	public static boolean kuramaSpawn = true;
	public static double kuramaHealth = 15000.0;
	public static double kuramaMeleeDamage = 180.0;
	public static double kuramaMovementSpeed = 0.35;
	public static double kuramaFollowRange = 70.0;
	public static double kuramaBijuuBombDamage = 400.0;
	public static double kuramaTokenDropChance = 0.1;
	
	// ==================== JUUBI (TEN-TAILED) ====================
	public static boolean juubiSpawn = true;
	public static double juubiHealth = 25000.0;
	public static double juubiMeleeDamage = 250.0;
	public static double juubiMovementSpeed = 0.25;
	public static double juubiFollowRange = 80.0;
	public static double juubiBijuuBombDamage = 600.0;
	/**
	 * The only token chance whose default is not 0.1; the matching config key also defaults to
	 * 0.15.
	 */
	public static double juubiTokenDropChance = 0.15;
	
	// ==================== GENERAL SPAWNING SETTINGS ====================
	public static boolean requireNightSpawn = true;
	public static boolean requireFullMoon = true;
	public static int minSpawnLightLevel = 0;
	/**
	 * Neither light bound is clamped to 0-15 here, and the two are not compared, so the file can
	 * set the minimum above the maximum.
	 */
	public static int maxSpawnLightLevel = 7; // Prevents spawning in well-lit areas
	/**
	 * The config key for this field is MinPlayerLevelToSpawn, not MinPlayerLevel.
	 */
	public static int minPlayerLevel = 500;
	
	// ==================== ANNOUNCEMENT SETTINGS ====================
	public static int spawnAnnouncementMode = 2; // 0 = none, 1 = local, 2 = global
	/**
	 * Stored as an int number of blocks with no range check.
	 */
	public static int spawnAnnouncementRange = 150; // Range in blocks for local announcements
	
	// ==================== BOSS BAR SETTINGS ====================
	public static boolean showBossBar = true; // Shows boss health bar to nearby players
	
	/**
	 * configFile matters only on the first call; later calls reuse the existing Configuration and
	 * reload from its file.
	 */
	public static void init(File configFile) {
		if (configuration == null) {
			configuration = new Configuration(configFile);
		}
		
		// Any exception from load or from copying properties is logged and swallowed, so init
		// never throws for these. Fields assigned before the failure keep their new values and the
		// rest keep whatever they held before.
		try {
			configuration.load();
			loadConfiguration();
		} catch (Exception e) {
			PelvaRo.logger.error("Error loading BijuuEnemyConfig", e);
		} finally {
			// Runs even after a failure, so properties created before the exception are still
			// written back to the file.
			if (configuration.hasChanged()) {
				configuration.save();
			}
		}
	}
	
	/**
	 * Forge's get with a default adds the property, with that default and comment, when the file
	 * lacks it and marks the configuration changed; that is what the hasChanged checks pick up.
	 * Each field takes the file's value if present, otherwise the default.
	 */
	private static void loadConfiguration() {
		// ==================== GENERAL SETTINGS ====================
		masterBijuuSpawnToggle = configuration.get("A General", "MasterBijuuSpawnToggle", true, "Master switch for all bijuu spawning. If false, no bijuu will spawn.").getBoolean();
		// The existing config comment describes higher weights as more common, but the value is
		// only stored here.
		globalSpawnWeight = configuration.get("A General", "GlobalSpawnWeight", 1, "Global spawn weight for bijuu (1 = very rare, higher = more common). Recommended: 1-3").getInt();
		requireNightSpawn = configuration.get("A General", "RequireNightSpawn", true, "If true, bijuu will only spawn at night").getBoolean();
		requireFullMoon = configuration.get("A General", "RequireFullMoon", true, "If true, bijuu will only spawn during full moon").getBoolean();
		minSpawnLightLevel = configuration.get("A General", "MinSpawnLightLevel", 0, "Minimum light level for bijuu to spawn (0-15)").getInt();
		maxSpawnLightLevel = configuration.get("A General", "MaxSpawnLightLevel", 7, "Maximum light level for bijuu to spawn (0-15)").getInt();
		// The config comment gives 0 as no requirement; that rule is not applied here, only the
		// number is stored.
		minPlayerLevel = configuration.get("A General", "MinPlayerLevelToSpawn", 500, "Minimum Naruto level a nearby player must have for bijuu to spawn naturally (0 = no requirement, default: 500)").getInt();
		
		// ==================== SHUKAKU SETTINGS ====================
		shukakuSpawn = configuration.get("Shukaku", "Spawn", true, "Set to false to prevent Shukaku from spawning").getBoolean();
		// Each bijuu block reads the same seven keys, Spawn, Health, MeleeDamage, MovementSpeed,
		// AggroRange, BijuuBombDamage and TokenDropChance, under a category named after that
		// bijuu, so a new bijuu needs its own block with the same keys.
		shukakuHealth = configuration.get("Shukaku", "Health", 5000.0d, "Maximum health (default: 5000.0)").getDouble();
		shukakuMeleeDamage = configuration.get("Shukaku", "MeleeDamage", 80.0d, "Melee attack damage (default: 80.0)").getDouble();
		shukakuMovementSpeed = configuration.get("Shukaku", "MovementSpeed", 0.28d, "Movement speed (default: 0.28)").getDouble();
		// The key is AggroRange while the field is named FollowRange. The file is matched by key,
		// so renaming a key makes an existing file's value be ignored and the default be used.
		shukakuFollowRange = configuration.get("Shukaku", "AggroRange", 50.0d, "Aggro/follow range (default: 50.0)").getDouble();
		shukakuBijuuBombDamage = configuration.get("Shukaku", "BijuuBombDamage", 150.0d, "Bijuu Bomb damage (default: 150.0)").getDouble();
		// Example: a file line of TokenDropChance=0.25 under Shukaku sets shukakuTokenDropChance
		// to 0.25; with no such line it becomes 0.10 and the key is added to the file.
		shukakuTokenDropChance = configuration.get("Shukaku", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== MATATABI SETTINGS ====================
		matatabiSpawn = configuration.get("Matatabi", "Spawn", true, "Set to false to prevent Matatabi from spawning").getBoolean();
		matatabiHealth = configuration.get("Matatabi", "Health", 6000.0d, "Maximum health (default: 6000.0)").getDouble();
		matatabiMeleeDamage = configuration.get("Matatabi", "MeleeDamage", 90.0d, "Melee attack damage (default: 90.0)").getDouble();
		matatabiMovementSpeed = configuration.get("Matatabi", "MovementSpeed", 0.35d, "Movement speed (default: 0.35)").getDouble();
		matatabiFollowRange = configuration.get("Matatabi", "AggroRange", 55.0d, "Aggro/follow range (default: 55.0)").getDouble();
		// Stores into the field spelled matataBijuuBombDamage.
		matataBijuuBombDamage = configuration.get("Matatabi", "BijuuBombDamage", 180.0d, "Bijuu Bomb damage (default: 180.0)").getDouble();
		matatabiTokenDropChance = configuration.get("Matatabi", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== ISOBU SETTINGS ====================
		isobuSpawn = configuration.get("Isobu", "Spawn", true, "Set to false to prevent Isobu from spawning").getBoolean();
		isobuHealth = configuration.get("Isobu", "Health", 7000.0d, "Maximum health (default: 7000.0)").getDouble();
		isobuMeleeDamage = configuration.get("Isobu", "MeleeDamage", 100.0d, "Melee attack damage (default: 100.0)").getDouble();
		isobuMovementSpeed = configuration.get("Isobu", "MovementSpeed", 0.22d, "Movement speed (default: 0.22)").getDouble();
		isobuFollowRange = configuration.get("Isobu", "AggroRange", 45.0d, "Aggro/follow range (default: 45.0)").getDouble();
		isobuBijuuBombDamage = configuration.get("Isobu", "BijuuBombDamage", 200.0d, "Bijuu Bomb damage (default: 200.0)").getDouble();
		isobuTokenDropChance = configuration.get("Isobu", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== SON GOKU SETTINGS ====================
		sonGokuSpawn = configuration.get("SonGoku", "Spawn", true, "Set to false to prevent Son Goku from spawning").getBoolean();
		sonGokuHealth = configuration.get("SonGoku", "Health", 8000.0d, "Maximum health (default: 8000.0)").getDouble();
		sonGokuMeleeDamage = configuration.get("SonGoku", "MeleeDamage", 110.0d, "Melee attack damage (default: 110.0)").getDouble();
		sonGokuMovementSpeed = configuration.get("SonGoku", "MovementSpeed", 0.30d, "Movement speed (default: 0.30)").getDouble();
		sonGokuFollowRange = configuration.get("SonGoku", "AggroRange", 55.0d, "Aggro/follow range (default: 55.0)").getDouble();
		sonGokuBijuuBombDamage = configuration.get("SonGoku", "BijuuBombDamage", 220.0d, "Bijuu Bomb damage (default: 220.0)").getDouble();
		sonGokuTokenDropChance = configuration.get("SonGoku", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== KOKUO SETTINGS ====================
		kokuoSpawn = configuration.get("Kokuo", "Spawn", true, "Set to false to prevent Kokuo from spawning").getBoolean();
		kokuoHealth = configuration.get("Kokuo", "Health", 9000.0d, "Maximum health (default: 9000.0)").getDouble();
		kokuoMeleeDamage = configuration.get("Kokuo", "MeleeDamage", 120.0d, "Melee attack damage (default: 120.0)").getDouble();
		kokuoMovementSpeed = configuration.get("Kokuo", "MovementSpeed", 0.32d, "Movement speed (default: 0.32)").getDouble();
		kokuoFollowRange = configuration.get("Kokuo", "AggroRange", 60.0d, "Aggro/follow range (default: 60.0)").getDouble();
		kokuoBijuuBombDamage = configuration.get("Kokuo", "BijuuBombDamage", 240.0d, "Bijuu Bomb damage (default: 240.0)").getDouble();
		kokuoTokenDropChance = configuration.get("Kokuo", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== SAIKEN SETTINGS ====================
		saikenSpawn = configuration.get("Saiken", "Spawn", true, "Set to false to prevent Saiken from spawning").getBoolean();
		saikenHealth = configuration.get("Saiken", "Health", 10000.0d, "Maximum health (default: 10000.0)").getDouble();
		saikenMeleeDamage = configuration.get("Saiken", "MeleeDamage", 130.0d, "Melee attack damage (default: 130.0)").getDouble();
		saikenMovementSpeed = configuration.get("Saiken", "MovementSpeed", 0.25d, "Movement speed (default: 0.25)").getDouble();
		saikenFollowRange = configuration.get("Saiken", "AggroRange", 55.0d, "Aggro/follow range (default: 55.0)").getDouble();
		saikenBijuuBombDamage = configuration.get("Saiken", "BijuuBombDamage", 260.0d, "Bijuu Bomb damage (default: 260.0)").getDouble();
		saikenTokenDropChance = configuration.get("Saiken", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== CHOMEI SETTINGS ====================
		chomeiSpawn = configuration.get("Chomei", "Spawn", true, "Set to false to prevent Chomei from spawning").getBoolean();
		chomeiHealth = configuration.get("Chomei", "Health", 11000.0d, "Maximum health (default: 11000.0)").getDouble();
		chomeiMeleeDamage = configuration.get("Chomei", "MeleeDamage", 140.0d, "Melee attack damage (default: 140.0)").getDouble();
		chomeiMovementSpeed = configuration.get("Chomei", "MovementSpeed", 0.38d, "Movement speed (default: 0.38)").getDouble();
		chomeiFollowRange = configuration.get("Chomei", "AggroRange", 65.0d, "Aggro/follow range (default: 65.0)").getDouble();
		chomeiBijuuBombDamage = configuration.get("Chomei", "BijuuBombDamage", 280.0d, "Bijuu Bomb damage (default: 280.0)").getDouble();
		chomeiTokenDropChance = configuration.get("Chomei", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== GYUKI SETTINGS ====================
		gyukiSpawn = configuration.get("Gyuki", "Spawn", true, "Set to false to prevent Gyuki from spawning").getBoolean();
		gyukiHealth = configuration.get("Gyuki", "Health", 12000.0d, "Maximum health (default: 12000.0)").getDouble();
		gyukiMeleeDamage = configuration.get("Gyuki", "MeleeDamage", 150.0d, "Melee attack damage (default: 150.0)").getDouble();
		gyukiMovementSpeed = configuration.get("Gyuki", "MovementSpeed", 0.30d, "Movement speed (default: 0.30)").getDouble();
		gyukiFollowRange = configuration.get("Gyuki", "AggroRange", 60.0d, "Aggro/follow range (default: 60.0)").getDouble();
		gyukiBijuuBombDamage = configuration.get("Gyuki", "BijuuBombDamage", 300.0d, "Bijuu Bomb damage (default: 300.0)").getDouble();
		gyukiTokenDropChance = configuration.get("Gyuki", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== KURAMA SETTINGS ====================
		kuramaSpawn = configuration.get("Kurama", "Spawn", true, "Set to false to prevent Kurama from spawning").getBoolean();
		kuramaHealth = configuration.get("Kurama", "Health", 15000.0d, "Maximum health (default: 15000.0)").getDouble();
		kuramaMeleeDamage = configuration.get("Kurama", "MeleeDamage", 180.0d, "Melee attack damage (default: 180.0)").getDouble();
		kuramaMovementSpeed = configuration.get("Kurama", "MovementSpeed", 0.35d, "Movement speed (default: 0.35)").getDouble();
		kuramaFollowRange = configuration.get("Kurama", "AggroRange", 70.0d, "Aggro/follow range (default: 70.0)").getDouble();
		kuramaBijuuBombDamage = configuration.get("Kurama", "BijuuBombDamage", 400.0d, "Bijuu Bomb damage (default: 400.0)").getDouble();
		kuramaTokenDropChance = configuration.get("Kurama", "TokenDropChance", 0.10d, "TB Token drop chance 0.0-1.0 (default: 0.1 = 10%)").getDouble();
		
		// ==================== JUUBI SETTINGS ====================
		juubiSpawn = configuration.get("Juubi", "Spawn", true, "Set to false to prevent Juubi from spawning").getBoolean();
		juubiHealth = configuration.get("Juubi", "Health", 25000.0d, "Maximum health (default: 25000.0)").getDouble();
		juubiMeleeDamage = configuration.get("Juubi", "MeleeDamage", 250.0d, "Melee attack damage (default: 250.0)").getDouble();
		juubiMovementSpeed = configuration.get("Juubi", "MovementSpeed", 0.25d, "Movement speed (default: 0.25)").getDouble();
		juubiFollowRange = configuration.get("Juubi", "AggroRange", 80.0d, "Aggro/follow range (default: 80.0)").getDouble();
		juubiBijuuBombDamage = configuration.get("Juubi", "BijuuBombDamage", 600.0d, "Bijuu Bomb damage (default: 600.0)").getDouble();
		// Juubi's default is 0.15, the only token chance default not set to 0.10.
		juubiTokenDropChance = configuration.get("Juubi", "TokenDropChance", 0.15d, "TB Token drop chance 0.0-1.0 (default: 0.15 = 15%)").getDouble();
		
		// ==================== ANNOUNCEMENT SETTINGS ====================
		spawnAnnouncementMode = configuration.get("A General", "SpawnAnnouncementMode", 2, "Bijuu spawn announcement mode: 0 = disabled, 1 = local (within range), 2 = global (entire server)").getInt();
		// The config comment says this range applies only when SpawnAnnouncementMode is 1; that
		// condition is not checked here, the value is always read.
		spawnAnnouncementRange = configuration.get("A General", "SpawnAnnouncementRange", 150, "Range in blocks for local spawn announcements (only used when SpawnAnnouncementMode = 1)").getInt();
		
		// ==================== BOSS BAR SETTINGS ====================
		showBossBar = configuration.get("A General", "ShowBossBar", true, "If true, bijuu will display a boss health bar to nearby players").getBoolean();
		
		// Saving here is the only save on the reload path, since reload has no finally block of
		// its own. Under init, the finally block checks hasChanged again after this.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}
	
	/**
	 * Reload configuration from disk
	 */
	public static void reload() {
		// Unlike init, this has no try block, so an exception from load or from reading properties
		// goes to the caller. Calling it before init has no effect.
		if (configuration != null) {
			configuration.load();
			loadConfiguration();
		}
	}
	
	/**
	 * Check if a specific bijuu should spawn based on config settings
	 */
	public static boolean shouldBijuuSpawn(String bijuuType) {
		// Checked first, so a false master toggle blocks every type, including null and unknown
		// names.
		if (!masterBijuuSpawnToggle) return false;
		// A null type is allowed whenever the master toggle is on.
		if (bijuuType == null) return true;
		
		// Matching ignores case: "SonGoku" becomes "songoku" and returns sonGokuSpawn, while "son
		// goku" with a space matches no case and reaches the default.
		switch (bijuuType.toLowerCase()) {
		case "shukaku":
		// Shukaku's aliases are the singular onetail and 1tail, while the other bijuu use plural
		// forms such as twotails, so "onetails" falls through to the default and returns true.
		case "onetail":
		case "1tail":
			return shukakuSpawn;
			
		case "matatabi":
		case "twotails":
		case "2tails":
			return matatabiSpawn;
			
		case "isobu":
		case "threetails":
		case "3tails":
			return isobuSpawn;
			
		// Son Goku accepts an extra underscored alias, son_goku, besides songoku and the
		// tail-count names.
		case "songoku":
		case "son_goku":
		case "fourtails":
		case "4tails":
			return sonGokuSpawn;
			
		case "kokuo":
		case "fivetails":
		case "5tails":
			return kokuoSpawn;
			
		case "saiken":
		case "sixtails":
		case "6tails":
			return saikenSpawn;
			
		case "chomei":
		case "seventails":
		case "7tails":
			return chomeiSpawn;
			
		case "gyuki":
		case "eighttails":
		case "8tails":
			return gyukiSpawn;
			
		case "kurama":
		case "ninetails":
		case "9tails":
			return kuramaSpawn;
			
		// Juubi's numeric alias has two digits, 10tails, so it must match exactly; "ten_tails" or
		// "10 tails" go to the default.
		case "juubi":
		case "tentails":
		case "10tails":
			return juubiSpawn;
			
		default:
			// Because unknown names return true, a misspelled type is never blocked by any
			// per-bijuu toggle, only by the master toggle checked above.
			return true; // Unknown type, allow spawning
		}
	}
}
