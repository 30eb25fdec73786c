package pelvaro.Mathioks;

import java.util.Random;

/**
 * Constant names and stored names differ, for example Mathioks stores "Corvane". All name lookups
 * and lists use the stored name.
 */
public enum MangekyouPattern {
	Mathioks("Corvane"),
	Sasuke("Sasuke"),
	Itachi("Itachi"),
	Shisui("Shisui"),
	Obito("Obito"),
	Izuna("Izuna"),
	Naori("Naori"),
	Indra("Indra"),
	Madara("Madara"),
	Baru("Baru"),
	Rai("Rai"),
	Naka("Naka"),
	NoHxpee("Tessar"),
	ViktorWixsa("Bramlow"),
	Dragozai("Quillon"),
	Brad("Hollis"),
	Katt("Maren"),
	AsrielDMR("Ostrid"),
	DawnEspeon("Velmor"),
	Yatzufusa("Pyrrin"),
	Grief("Grief"),
	bandhstudios("Lunefield"),
	DarkDan("Stoval"),
	Any("Any"),
	Kou("Kou"),
	Ranshoe("Edrik"),
	Greg("Tovan"),
	/**
	 * Declaration order sets ordinals and list indices, so reordering shifts which pattern an
	 * index refers to.
	 */
	GoldWalkerrr("Fennick");
	
	
	// Stored name
	private final String name;
	
	MangekyouPattern(String name) {
		this.name = name;
	}
	
	
	// Get the string name
	public String getName() {
		return name;
	}
	
	
	/**
	 * Get array of all patterns with Randomizer as first option
	 */
	public static String[] allNamesWithRandomizer() {
		MangekyouPattern[] patterns = values();
		// "Randomizer" takes slot 0, so each pattern sits at its ordinal plus one. Mathioks is at
		// 1.
		String[] names = new String[patterns.length + 1];
		names[0] = "Randomizer";
		for (int i = 0; i < patterns.length; i++) {
			names[i + 1] = patterns[i].name;
		}
		return names;
	}
	
	
	/**
	 * Get array of all patterns WITHOUT Randomizer
	 */
	public static String[] allNames() {
		MangekyouPattern[] patterns = values();
		String[] names = new String[patterns.length];
		for (int i = 0; i < patterns.length; i++) {
			names[i] = patterns[i].name;
		}
		return names;
	}
	
	
	// Get a random pattern
	private static final Random RANDOM = new Random();
	
	public static MangekyouPattern randomPattern() {
		MangekyouPattern[] patterns = values();
		return patterns[RANDOM.nextInt(patterns.length)];
	}
	
	
	// Get a random pattern using the given Random
	public static MangekyouPattern randomPattern(java.util.Random rand) {
		MangekyouPattern[] patterns = values();
		return patterns[rand.nextInt(patterns.length)];
	}
	
	
	// Get pattern by name (case-insensitive)
	public static MangekyouPattern fromName(String name) {
		for (MangekyouPattern p : values()) {
			if (p.name.equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
	
	
	// Check if a name is valid
	public static boolean isValid(String name) {
		return fromName(name) != null;
	}
	
	
	// Get total count
	public static int count() {
		return values().length;
	}
}
