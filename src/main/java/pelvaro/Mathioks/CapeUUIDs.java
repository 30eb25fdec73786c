/*
 * Keeps two static lookup tables filled by fetchers: cape names per player UUID, and levels keyed
 * by UUID text. It merges them into the list of capes a player may use. Both maps start empty, so
 * lookups add nothing until the load methods have run.
 */
package pelvaro.Mathioks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CapeUUIDs {
	private static  Map<UUID, List<String>> PLAYER_CAPES = new HashMap<>();
	/**
	 * Keys are UUID strings, not UUID objects, so getDiscordLevel converts the UUID before looking
	 * it up.
	 */
	public static Map<String, Integer> PLAYER_LEVELS = new HashMap<>();

	/**
	 * Replaces the map wholesale instead of merging, so entries absent from the new fetch
	 * disappear.
	 */
	public static void loadCapeData() {
		PLAYER_CAPES = CapeDataFetcher.fetchCapeData();
		System.out.println("[CapeUUIDs] Loaded " + PLAYER_CAPES.size() + " entries.");
	}

	public static void loadLevelData() {
		PLAYER_LEVELS = DiscordLevelFetcher.fetchLevelData();
		System.out.println("[CapeUUIDs] Loaded " + PLAYER_LEVELS.size() + " level entries.");
	}
	
	public static int getDiscordLevel(UUID playerUUID) {
	    Integer level = PLAYER_LEVELS.get(playerUUID.toString());
	    return (level != null) ? level : 0;
	}

	/**
	 * Copies the stored list, so appending rank capes never changes the map's entry. Example:
	 * level 60 with a stored ["x"] yields ["x", "rank_bronze", "rank_silver", "rank_gold"], while
	 * level 4 adds nothing.
	 */
	public static List<String> getAvailableCapes(UUID playerUUID) {
	    List<String> capes = new ArrayList<>(PLAYER_CAPES.getOrDefault(playerUUID, Collections.emptyList()));
	    int level = getDiscordLevel(playerUUID);

	    if (level >= 5)  capes.add("rank_bronze");
	    if (level >= 30)  capes.add("rank_silver");
	    if (level >= 55)  capes.add("rank_gold");
	    if (level >= 80) capes.add("rank_diamond");
	    if (level >= 100) capes.add("rank_emerald"); 
	    
	    System.out.println("[CapeUUIDs] getAvailableCapes for " + playerUUID + ": " + capes);
	    
	    return capes;
	}
}
