package pelvaro.Mathioks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.zip.CRC32;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.scroll.NinjaToolScrollItem;
import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddedItems {
    private static final Logger log = LogManager.getLogger(AddedItems.class);

    public static void checkItems() throws IllegalAccessException {
        System.out.println("Checking items...");
        Field[] declaredFields = AddedItems.class.getDeclaredFields();

        for(Field field : declaredFields) {
            // Static fields of every type are checked, private ones included; getDeclaredFields
            // plus access from this same class allows reading them. Any static field holding null
            // is reported, not only items.
            if (Modifier.isStatic(field.getModifiers()) && field.get((Object)null) == null) {
                System.out.println("Broken item: " + field.getName());
            }
        }

    }

    public static void loadAllItemsFromConfig() throws IllegalAccessException {
        System.out.println("Loading items...");
        Field[] declaredFields = AddedItems.class.getDeclaredFields();
        // Relative path, resolved against the process working directory.
        File swordFile = new File("config/PelvaRo/NarutoSwordConfig.cfg");
        if (!swordFile.exists()) {
            copySwordConfigFromResources(swordFile);
        } else {
            migrateSwordConfigIfUnchanged(swordFile);
        }
        File jutsuFile = new File("config/PelvaRo/JutsuConfig.cfg");
        if (!jutsuFile.exists()) {
            try {
                InputStream is = AddedItems.class.getResourceAsStream("/config/JutsuConfig.cfg");
                Throwable inFailure = null;

                try {
                    // Files.newOutputStream creates or truncates the file but not its parent
                    // directory. A missing directory surfaces as an IOException and is only logged
                    // below.
                    OutputStream outStream = Files.newOutputStream(jutsuFile.toPath());
                    Throwable outFailure = null;

                    try {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while((bytesRead = is.read(buffer)) != -1) {
                            outStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (outStream != null) {
                            if (outFailure != null) {
                                try {
                                    outStream.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                outStream.close();
                            }
                        }

                    }
                } catch (Throwable readFailure) {
                    inFailure = readFailure;
                    throw readFailure;
                } finally {
                    if (is != null) {
                        if (inFailure != null) {
                            try {
                                is.close();
                            } catch (Throwable closeFailure) {
                                inFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            is.close();
                        }
                    }

                }
            } catch (IOException copyFailure) {
                log.error("Could not load default jutsu config");
            }
        }

        File wikiDir = new File("config/PelvaRo/Wiki");
        // The checksum file lives inside wikiDir, so a directory holding only wiki_checksums.dat
        // is not empty and takes the update path.
        if (!wikiDir.exists() || isDirectoryEmpty(wikiDir)) {
            log.info("Setting up Wiki directory...");
            setupWikiDirectory(wikiDir);
            // Save checksums after first creation so future updates can detect untouched files
            saveWikiChecksums(wikiDir);
        } else {
            // Config directory has files — check if version changed and update untouched files
            updateWikiIfVersionChanged(wikiDir);
        }

        File shurikenjutsuFile = new File("config/PelvaRo/ShurikenjutsuConfig.cfg");
        if (!shurikenjutsuFile.exists()) {
            try {
                InputStream is = AddedItems.class.getResourceAsStream("/config/ShurikenjutsuConfig.cfg");
                Throwable inFailure = null;

                try {
                    OutputStream outStream = Files.newOutputStream(shurikenjutsuFile.toPath());
                    Throwable outFailure = null;

                    try {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while((bytesRead = is.read(buffer)) != -1) {
                            outStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (outStream != null) {
                            if (outFailure != null) {
                                try {
                                    outStream.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                outStream.close();
                            }
                        }

                    }
                } catch (Throwable readFailure) {
                    inFailure = readFailure;
                    throw readFailure;
                } finally {
                    if (is != null) {
                        if (inFailure != null) {
                            try {
                                is.close();
                            } catch (Throwable closeFailure) {
                                inFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            is.close();
                        }
                    }

                }
            } catch (IOException copyFailure) {
                log.error("Could not load default shurikenjutsu config");
            }
        }

        // These are created after the default copies above, so a freshly copied file is what gets
        // read. If a copy failed, Configuration is built on a path that does not exist.
        NarutoSword.configuration = new Configuration(swordFile);
        JutsuItem.configuration = new Configuration(jutsuFile);
        NinjaToolItem.shurikenjutsuConfiguration = new Configuration(shurikenjutsuFile);

        // Load global settings from JutsuConfig.cfg
        JutsuItem.loadGlobalSettings();

        for(Field field : declaredFields) {
            // Only fields declared exactly as Item are visited, not fields declared with a
            // subclass type. A null field matches no instanceof branch and is skipped. The first
            // matching branch wins, so a type matching two branches only gets the earlier call.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Item.class) {
                Item item = (Item)field.get((Object)null);
                if (item instanceof NinjaToolItem) {
                    ((NinjaToolItem)item).loadConfig();
                } else if (item instanceof NinjaToolScrollItem) {
                    ((NinjaToolScrollItem)item).loadConfig();
                } else if (item instanceof NarutoSword) {
                    ((NarutoSword)item).loadConfig();
                } else if (item instanceof JutsuItem) {
                    ((JutsuItem)item).loadData();
                }
            }
        }

    }

    /**
     * Copies the default NarutoSwordConfig.cfg from jar resources to the given file location.
     */
    private static void copySwordConfigFromResources(File swordFile) {
        try {
            InputStream is = AddedItems.class.getResourceAsStream("/config/NarutoSwordConfig.cfg");
            Throwable inFailure = null;

            try {
                OutputStream outStream = Files.newOutputStream(swordFile.toPath());
                Throwable outFailure = null;

                try {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while((bytesRead = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable writeFailure) {
                    outFailure = writeFailure;
                    throw writeFailure;
                } finally {
                    if (outStream != null) {
                        if (outFailure != null) {
                            try {
                                outStream.close();
                            } catch (Throwable closeFailure) {
                                outFailure.addSuppressed(closeFailure);
                            }
                        } else {
                            outStream.close();
                        }
                    }
                }
            } catch (Throwable readFailure) {
                inFailure = readFailure;
                throw readFailure;
            } finally {
                if (is != null) {
                    if (inFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            inFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not load default sword config");
        }
    }

    /**
     * Checks if the existing NarutoSwordConfig.cfg contains all-default values.
     * If so, it migrates to the new balanced config and preserves the old file as .cfg.old
     */
    private static void migrateSwordConfigIfUnchanged(File swordFile) {
        Configuration cfg = new Configuration(swordFile);
        // Sword categories whose values are compared against the defaults
        String[] swordCategories = {
            "cleaveritem", "defaultkatanaitem", "easterweaponitem", "gunbaiitem",
            "hiramekareiitem", "kabutowariitem", "katana2item", "katana4item", "katana5item",
            "katana7item", "katanadiamonditem", "katanaemeralditem", "katanagolditem",
            "katanaitem", "katanasilveritem", "kibaitem", "kubikiribochoitem", "kusanagiitem",
            "lightningbladeitem", "nuibariitem", "samehadaitem", "scythehidanitem",
            "shakujoitem", "shibukiitem", "silverbladeitem", "sndkatana2item", "sndkatanaitem",
            "swordoffire", "tantoitem", "tantostoneitem", "woodkatanaitem"
        };

        for (String cat : swordCategories) {
            // Categories absent from the file are ignored. A file with none of them counts as
            // all-default and is replaced.
            if (!cfg.hasCategory(cat)) continue;
            // Check if any value differs from the defaults
            double baseDmg = cfg.get(cat, "A BaseDamage", 10.0).getDouble();
            double kenScale = cfg.get(cat, "B KenScaling", 0.1).getDouble();
            double shurikenScale = cfg.get(cat, "C ShurikenScaling", 0.0).getDouble();
            double ninScale = cfg.get(cat, "D NinScaling", 0.0).getDouble();
            double taiScale = cfg.get(cat, "E TaiScaling", 0.0).getDouble();
            double genScale = cfg.get(cat, "F GenScaling", 0.0).getDouble();
            double summonScale = cfg.get(cat, "G SummonScaling", 0.0).getDouble();
            double kinScale = cfg.get(cat, "H KinScaling", 0.0).getDouble();
            double senScale = cfg.get(cat, "I SenScaling", 0.0).getDouble();
            double medScale = cfg.get(cat, "J MedicalScaling", 0.0).getDouble();
            int reqKen = cfg.get(cat, "K RequiredKenjutsu", 5).getInt();
            int durability = cfg.get(cat, "N Durability", 10000).getInt();

            // Exact double comparison holds for values parsed from text such as "10.0". One
            // changed value in any present category stops the whole migration and keeps the file.
            if (baseDmg != 10.0 || kenScale != 0.1 || shurikenScale != 0.0
                    || ninScale != 0.0 || taiScale != 0.0 || genScale != 0.0
                    || summonScale != 0.0 || kinScale != 0.0 || senScale != 0.0
                    || medScale != 0.0 || reqKen != 5 || durability != 10000) {
                // At least one value was changed by the user - don't overwrite
                return;
            }
        }

        // All values are default - migrate by copying the new config
        log.info("Sword config has all-default values. Migrating to balanced sword config...");
        File backup = new File(swordFile.getParent(), "NarutoSwordConfig.cfg.old");
        // A failed backup is only logged, and the file is still overwritten by the copy below.
        // REPLACE_EXISTING discards any earlier .old file.
        try {
            Files.copy(swordFile.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            log.warn("Could not back up old sword config: " + e.getMessage());
        }
        copySwordConfigFromResources(swordFile);
        log.info("Sword config migration complete. Old config backed up to NarutoSwordConfig.cfg.old");
    }

    private static boolean isDirectoryEmpty(File directory) {
        if (directory.exists() && directory.isDirectory()) {
            // File.list() returns null on an I/O error. That, like a path that does not exist or
            // is not a directory, is reported as empty and triggers a full setup.
            String[] files = directory.list();
            return files == null || files.length == 0;
        } else {
            return true;
        }
    }

    public static void setupWikiDirectory(File wikiDir) {
        try {
            if (!wikiDir.exists()) {
                // The result of mkdirs is not checked. A failure shows up as per-file IOExceptions
                // logged in the loop.
                wikiDir.mkdirs();
            }

            // Every listed file is written, overwriting any file of the same name. A missing
            // resource is logged and skipped, and the loop continues with the next name.
            String[] wikiFiles = WIKI_FILES;
            int fileCount = wikiFiles.length;

            for(int index = 0; index < fileCount; ++index) {
                String fileName = wikiFiles[index];
                File targetFile = new File(wikiDir, fileName);
                String resourcePath = "/config/Wiki/" + fileName;

                try {
                    InputStream is = AddedItems.class.getResourceAsStream(resourcePath);
                    Throwable inFailure = null;

                    try {
                        if (is != null) {
                            OutputStream outStream = Files.newOutputStream(targetFile.toPath());
                            Throwable outFailure = null;

                            try {
                                byte[] buffer = new byte[8192];
                                int bytesRead;
                                while((bytesRead = is.read(buffer)) != -1) {
                                    outStream.write(buffer, 0, bytesRead);
                                }
                            } catch (Throwable writeFailure) {
                                outFailure = writeFailure;
                                throw writeFailure;
                            } finally {
                                if (outStream != null) {
                                    if (outFailure != null) {
                                        try {
                                            outStream.close();
                                        } catch (Throwable closeFailure) {
                                            outFailure.addSuppressed(closeFailure);
                                        }
                                    } else {
                                        outStream.close();
                                    }
                                }

                            }

                            log.info("Created wiki file: " + fileName);
                        } else {
                            log.warn("Could not find wiki resource: " + resourcePath);
                        }
                    } catch (Throwable readFailure) {
                        inFailure = readFailure;
                        throw readFailure;
                    } finally {
                        if (is != null) {
                            if (inFailure != null) {
                                try {
                                    is.close();
                                } catch (Throwable closeFailure) {
                                    inFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                is.close();
                            }
                        }

                    }
                } catch (IOException copyFailure) {
                    // One failed file does not stop the others. Only exceptions escaping this
                    // catch reach the outer handler and end the loop.
                    log.error("Could not copy wiki file: " + fileName, copyFailure);
                }
            }
        } catch (Exception setupFailure) {
            log.error("Failed to setup wiki directory", setupFailure);
        }

    }

    // ========== Wiki Update System ==========
    // Only updates wiki files the user hasn't modified (based on CRC32 checksums)

    /**
     * Extract a single wiki file from jar resources to the config directory.
     */
    private static void extractWikiFile(File wikiDir, String fileName) {
        String resourcePath = "/config/Wiki/" + fileName;
        File targetFile = new File(wikiDir, fileName);

        try {
            InputStream is = AddedItems.class.getResourceAsStream(resourcePath);
            Throwable inFailure = null;

            try {
                if (is != null) {
                    // Creates or truncates the target, so an existing file is replaced completely
                    // rather than merged.
                    OutputStream out = Files.newOutputStream(targetFile.toPath());
                    Throwable outFailure = null;

                    try {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = is.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable writeFailure) {
                        outFailure = writeFailure;
                        throw writeFailure;
                    } finally {
                        if (out != null) {
                            if (outFailure != null) {
                                try {
                                    out.close();
                                } catch (Throwable closeFailure) {
                                    outFailure.addSuppressed(closeFailure);
                                }
                            } else {
                                out.close();
                            }
                        }
                    }
                } else {
                    log.warn("Could not find wiki resource: " + resourcePath);
                }
            } catch (Throwable readFailure) {
                inFailure = readFailure;
                throw readFailure;
            } finally {
                if (is != null) {
                    if (inFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            inFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not extract wiki file: " + fileName, e);
        }
    }

    /**
     * Compute CRC32 checksum of a file's content.
     * @return the CRC32 value, or -1 if the file could not be read
     */
    private static long computeFileCRC32(File file) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        try {
            // Reads the whole file in 8192-byte chunks, so memory use does not grow with file
            // size.
            InputStream is = Files.newInputStream(file.toPath());
            Throwable readFailure = null;
            try {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    crc.update(buffer, 0, bytesRead);
                }
            } catch (Throwable failure) {
                readFailure = failure;
                throw failure;
            } finally {
                if (is != null) {
                    if (readFailure != null) {
                        try {
                            is.close();
                        } catch (Throwable closeFailure) {
                            readFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        is.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not compute CRC32 for: " + file.getName(), e);
            // -1 cannot collide with a real checksum, because CRC32.getValue() is always in
            // 0..4294967295.
            return -1;
        }
        return crc.getValue();
    }

    /**
     * Save CRC32 checksums of all current wiki files to a tracking properties file.
     * Called after extracting wiki files so future updates can detect user modifications.
     */
    public static void saveWikiChecksums(File wikiDir) {
        java.util.Properties props = new java.util.Properties();
        // For example, MAJOR_VERSION 1 and MINOR_VERSION 2 give "1.2". Any change to either part
        // triggers the update pass on the next start.
        String version = PelvaRo.MAJOR_VERSION + "." + PelvaRo.MINOR_VERSION;
        props.setProperty("version", version);

        for (String fileName : WIKI_FILES) {
            // Files missing from disk get no entry. At the next version change they are extracted
            // as new files instead of being treated as untracked.
            File file = new File(wikiDir, fileName);
            if (file.exists()) {
                long crc = computeFileCRC32(file);
                // A read failure yields -1, which is never stored. The file is then untracked, so
                // a later version change skips it unless it is missing from disk.
                if (crc >= 0) {
                    props.setProperty(fileName, String.valueOf(crc));
                }
            }
        }

        File checksumFile = new File(wikiDir, "wiki_checksums.dat");
        try {
            OutputStream out = Files.newOutputStream(checksumFile.toPath());
            Throwable writeFailure = null;
            try {
                // Properties.store also writes a timestamp comment line. Properties.load ignores
                // it, so only keys take part in comparisons.
                props.store(out, "Wiki file checksums - used to detect untouched defaults on version updates");
            } catch (Throwable failure) {
                writeFailure = failure;
                throw failure;
            } finally {
                if (out != null) {
                    if (writeFailure != null) {
                        try {
                            out.close();
                        } catch (Throwable closeFailure) {
                            writeFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        out.close();
                    }
                }
            }
        } catch (IOException e) {
            log.error("Could not save wiki checksums", e);
        }
    }

    /**
     * On version change, update wiki files that the user hasn't touched.
     * Then save new checksums matching the currently installed files.
     */
    private static void updateWikiIfVersionChanged(File wikiDir) {
        File checksumFile = new File(wikiDir, "wiki_checksums.dat");
        String currentVersion = PelvaRo.MAJOR_VERSION + "." + PelvaRo.MINOR_VERSION;

        // An empty file is treated like a missing one. Existing files are kept as they are, and
        // their current CRCs become the baseline.
        if (!checksumFile.exists() || checksumFile.length() == 0) {
            // No checksum file exists or it's empty — extract missing files and
            // record checksums of the existing files as the new baseline.
            log.info("[Wiki] No valid checksum data found. Rebuilding checksums from existing files.");
            for (String fileName : WIKI_FILES) {
                File existingFile = new File(wikiDir, fileName);
                if (!existingFile.exists()) {
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Extracted missing file: " + fileName);
                }
            }
            saveWikiChecksums(wikiDir);
            return;
        }

        // Load previous checksums
        java.util.Properties stored = new java.util.Properties();
        try {
            InputStream in = Files.newInputStream(checksumFile.toPath());
            Throwable readFailure = null;
            try {
                stored.load(in);
            } catch (Throwable failure) {
                readFailure = failure;
                throw failure;
            } finally {
                if (in != null) {
                    if (readFailure != null) {
                        try {
                            in.close();
                        } catch (Throwable closeFailure) {
                            readFailure.addSuppressed(closeFailure);
                        }
                    } else {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            // Unreadable checksums never cause an overwrite. Only files absent from disk are
            // extracted before the baseline is rebuilt.
            log.error("[Wiki] Could not read wiki checksums. Preserving all existing files and rebuilding checksums.", e);
            // Checksum file exists but could not be read — preserve all existing files.
            // Only extract files that are missing from disk.
            for (String fileName : WIKI_FILES) {
                File existingFile = new File(wikiDir, fileName);
                if (!existingFile.exists()) {
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Extracted missing file: " + fileName);
                }
            }
            saveWikiChecksums(wikiDir);
            return;
        }

        String storedVersion = stored.getProperty("version", "");
        // On a matching version nothing is re-extracted, not even files the user deleted. A
        // missing "version" key gives "", which never matches, so every tracked file is
        // re-checked.
        if (storedVersion.equals(currentVersion)) {
            // Same version — nothing to do
            return;
        }

        log.info("[Wiki] Version changed (" + storedVersion + " -> " + currentVersion + "), checking for wiki updates.");

        // Version changed — update untouched files
        for (String fileName : WIKI_FILES) {
            File existingFile = new File(wikiDir, fileName);

            // Extraction writes nothing when the resource is absent. The file then stays missing
            // and is left out of the next checksum save.
            if (!existingFile.exists()) {
                // File missing entirely — extract it
                extractWikiFile(wikiDir, fileName);
                log.info("[Wiki] Extracted new file: " + fileName);
            } else {
                String storedCRC = stored.getProperty(fileName);
                // A file with no stored CRC may have been edited, so it is left alone.
                if (storedCRC == null) {
                    // Not in checksum store — we can't prove the user never edited it. Skip to be safe.
                    log.info("[Wiki] Skipping untracked file: " + fileName);
                    continue;
                }
                long currentCRC = computeFileCRC32(existingFile);
                long previousCRC;
                try {
                    // A non-numeric stored value skips the file rather than guessing, so it is
                    // preserved.
                    previousCRC = Long.parseLong(storedCRC);
                } catch (NumberFormatException e) {
                    log.warn("[Wiki] Invalid stored checksum for " + fileName + ", skipping.");
                    continue;
                }

                // An unreadable current file gives -1, which never equals a parsed stored value
                // written by saveWikiChecksums. Such files are therefore preserved.
                if (currentCRC == previousCRC) {
                    // User hasn't touched this file — safe to update
                    extractWikiFile(wikiDir, fileName);
                    log.info("[Wiki] Updated untouched file: " + fileName);
                } else {
                    log.info("[Wiki] Preserved customized file: " + fileName);
                }
            }
        }

        // Save checksums for the current state of all files
        saveWikiChecksums(wikiDir);
    }
}
