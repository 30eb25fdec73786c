package pelvaro.Mathioks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fetches which capes each player owns from a web server. The address comes from the system
 * property pelvaro.capeDataUrl; without it nothing is fetched. The server answers with a JSON
 * object from player UUID to a list of cape names, e.g. {"<uuid>": ["cape_a", "cape_b"]}.
 */
public class CapeDataFetcher {
	public static final String URL_PROPERTY = "pelvaro.capeDataUrl";

	public static Map<UUID, List<String>> fetchCapeData() {
		Map<UUID, List<String>> capes = new HashMap<>();
		String address = System.getProperty(URL_PROPERTY, "").trim();
		// An unset or blank property returns at once, without any network call.
		if (address.isEmpty()) {
			return capes;
		}
		try (Reader reader = open(address)) {
			Map<String, List<String>> raw = new Gson().fromJson(reader, new TypeToken<Map<String, List<String>>>() {}.getType());
			// Gson gives null for an empty body. Entries with a null list are dropped, and the
			// parsed lists are stored as they are.
			if (raw != null) {
				for (Map.Entry<String, List<String>> entry : raw.entrySet()) {
					if (entry.getValue() != null) {
						capes.put(UUID.fromString(entry.getKey()), entry.getValue());
					}
				}
			}
			return capes;
		} catch (Exception e) {
			// Any failure (no server, bad JSON, bad UUID) leaves the cape list empty.
			System.out.println("[CapeDataFetcher] Could not fetch cape data from " + address + ": " + e);
			// Returns a new map rather than capes, so entries read before the failure are thrown
			// away too.
			return new HashMap<>();
		}
	}

	/**
	 * Opens a GET request to the address, waiting at most 5 seconds to connect and to read.
	 */
	static Reader open(String address) throws Exception {
		URLConnection connection = new URL(address).openConnection();
		// Each timeout bounds a single connect or read wait, not the whole download.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		return new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
	}
}
