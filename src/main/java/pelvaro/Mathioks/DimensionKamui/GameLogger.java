package pelvaro.Mathioks.DimensionKamui;

import java.io.File;

/**
 * Makes the mod's data folder in the working directory, where the player database
 * naruto-destination/naruto-playerdata.db and its backups are written.
 */
public class GameLogger {
	public static final String DATA_FOLDER = "naruto-destination";

	public static void createFolders() {
		File dir = new File(DATA_FOLDER);
		// A failure is only printed, not thrown, so later writes into the folder can still fail.
		if (!dir.exists() && !dir.mkdirs()) {
			System.out.println("[PelvaRo] Could not create folder " + dir.getAbsolutePath());
		}
	}
}
