package pelvaro.Mathioks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches each player's Discord level from a web server. The address comes from the system
 * property pelvaro.levelDataUrl; without it nothing is fetched. The server answers with a JSON
 * object from player UUID string to level, e.g. {"<uuid>": 42}.
 */
public class DiscordLevelFetcher {
	public static final String URL_PROPERTY = "pelvaro.levelDataUrl";

	public static Map<String, Integer> fetchLevelData() {
		Map<String, Integer> levels = new HashMap<>();
		// A missing or blank property gives an empty map without any network access.
		String address = System.getProperty(URL_PROPERTY, "").trim();
		if (address.isEmpty()) {
			return levels;
		}
		try (Reader reader = CapeDataFetcher.open(address)) {
			Map<String, Integer> raw = new Gson().fromJson(reader, new TypeToken<Map<String, Integer>>() {}.getType());
			// An empty body parses to null, which leaves the map empty.
			if (raw != null) {
				for (Map.Entry<String, Integer> entry : raw.entrySet()) {
					// JSON null levels are dropped, so every value in the returned map is
					// non-null.
					if (entry.getValue() != null) {
						levels.put(entry.getKey(), entry.getValue());
					}
				}
			}
			return levels;
		} catch (Exception e) {
			// Any failure (no server, bad JSON) leaves the level list empty.
			System.out.println("[DiscordLevelFetcher] Could not fetch level data from " + address + ": " + e);
			// A fresh map, so entries added before the failure are not returned.
			return new HashMap<>();
		}
	}
}
