/*
 * Holds wiki pages read from Forge configuration files in a static map keyed by lower-cased
 * identifier, so lookups ignore case. loadPagesFromConfigs empties the map, then parses each .cfg
 * file directly under config/PelvaRo/Wiki/ with loadWikiPageFromConfig. Each parsed page is
 * screened by checkWikiPageDataValid, and only pages that pass are registered. A page carries a
 * header, an identifier, and ordered lists of buttons and subsections, each with its own
 * Alignment.
 */
package pelvaro.Mathioks.ExtraFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

public class WikiPageData {
    /**
     * Shared by all callers. A later entry with the same lower-cased key replaces the earlier one.
     */
    private static final HashMap<String, WikiPageData> WIKI_PAGES = new HashMap<>();
    private static final String CONFIG_PATH = "config/PelvaRo/Wiki/";

    public static final int MAX_IDENT_LENGTH = 50;
    public static final int MAX_HEADER_LENGTH = 255;
    public static final int MAX_CONTENT_LENGTH = 20000;
    public static final int MAX_BUTTON_LENGTH = 5000;

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    public static void addWikiPage(String name, WikiPageData wikiPage) {
        System.out.println("[WIKI] Registered wiki page with identifier: " + name);
        // Lower-casing here and in getWikiPageWithName makes Home and HOME the same page; name
        // must not be null.
        WIKI_PAGES.put(name.toLowerCase(), wikiPage);
    }

    public static void clearPages() {
        System.out.println("[WIKI] Clearing wiki pages");
        WIKI_PAGES.clear();
    }

    public static WikiPageData getWikiPageWithName(String name) {
        // Returns null when no page has that identifier.
        return WIKI_PAGES.get(name.toLowerCase());
    }

    public static Collection<WikiPageData> getAllPages() {
        // A live view of the map's values, so a later clearPages or reload changes what a caller
        // holding it sees.
        return WIKI_PAGES.values();
    }

    public static void loadPagesFromConfigs() {
        // Clearing first means pages whose files were removed do not survive a reload; pages added
        // earlier through addWikiPage are dropped as well.
        clearPages();

        File dir = new File(CONFIG_PATH);
        File[] directoryListing = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the registry then
        // stays empty.
        if(directoryListing != null) {
            for (File configFile : directoryListing) {
                if(!configFile.isDirectory() && configFile.getName().toLowerCase().endsWith(".cfg")) {
                    try {
                        // An exception from one file, such as an unknown alignment name, is caught
                        // below so the other files still load. When two files share an identifier,
                        // the one handled later wins, and listFiles promises no order.
                        WikiPageData pageData = loadWikiPageFromConfig(configFile);
                        if(!checkWikiPageDataValid(pageData)) {
                            System.out.println("[WIKI] Wiki config: " + configFile.getAbsolutePath() + " is not valid");
                        } else {
                            WIKI_PAGES.put(pageData.identifier.toLowerCase(), pageData);
                            System.out.println("[WIKI] Wiki config: " + configFile.getAbsoluteFile() + " loaded successfully with identifier " + pageData.identifier);
                        }
                    } catch (Exception e) {
                        System.out.println("[WIKI] Failed to load wiki config: " + configFile.getAbsolutePath());
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
    }
    
    public static WikiPageData loadWikiPageFromConfig(File file) {
    	Configuration config = new Configuration(file);
    	config.load();
    	
    	WikiPageData pageData = new WikiPageData();
        pageData.header = config.get("general", "Header", "Wiki Page").getString();
        pageData.identifier = config.get("general", "Identifier", "").getString();
        // Each child category of button becomes one ButtonData, in the order getChildren yields
        // them. Alignment.valueOf throws for any name other than left, center or right (in any
        // case), which fails the whole file.
        ConfigCategory buttonCategory = config.getCategory("button");
        if(buttonCategory != null) {
	        for (ConfigCategory subCategory : buttonCategory.getChildren()) {
	            String label = subCategory.get("Label").getString();
	            String target = subCategory.get("Target").getString();
	            String alignment = subCategory.get("Alignment").getString();
	
	            pageData.buttonDataList.add(new ButtonData(label, target, Alignment.valueOf(alignment.toUpperCase())));
	        }
        }
        // Subsections are read the same way, with separate alignments for title and content.
        ConfigCategory subsectionCategory = config.getCategory("subsection");
        if(subsectionCategory != null) {
	        for (ConfigCategory subCategory : subsectionCategory.getChildren()) {
	            String title = subCategory.get("Title").getString();
	            String content = subCategory.get("Content").getString();
	            String titleAlignment = subCategory.get("TitleAlignment").getString();
	            String contentAlignment = subCategory.get("ContentAlignment").getString();
	
	            pageData.subSections.add(new SubSection(title, content,
	                    Alignment.valueOf(titleAlignment.toUpperCase()), Alignment.valueOf(contentAlignment.toUpperCase())));
	        }
        }
        return pageData;
    }

    public static boolean checkWikiPageDataValid(WikiPageData pageData) {
        // Checks run in order, and the first failure prints its reason and returns false. The
        // pattern needs at least one character, all letters, digits or underscores.
        if(!pageData.identifier.matches("[a-zA-Z0-9_]+")) {
            System.out.println("[WIKI] Identifier is not valid. Only letters, numbers and underscores allowed");
            return false;
        }

        if(pageData.identifier.length() > MAX_IDENT_LENGTH) {
            System.out.println("[WIKI] Identifier is longer than max limit of " + MAX_IDENT_LENGTH);
            return false;
        }

        if(pageData.header.length() > MAX_HEADER_LENGTH) {
            System.out.println("[WIKI] Header is longer than max limit of " + MAX_HEADER_LENGTH);
            return false;
        }

        // Limits apply to totals across the page, not per item. Two subsections with 100-character
        // titles and 9,900-character contents sum to exactly 20,000 and pass; one more character
        // fails.
        int subSectionLengths = 0;
        for(SubSection subsection : pageData.subSections) {
            subSectionLengths += subsection.title.length();
            subSectionLengths += subsection.content.length();
        }

        if(subSectionLengths > MAX_CONTENT_LENGTH) {
            System.out.println("[WIKI] Content is longer than max limit of " + MAX_CONTENT_LENGTH);
            return false;
        }

        // Alignment is not counted; only label and target lengths add up toward the 5,000 limit.
        int buttonsLengths = 0;
        for(WikiPageData.ButtonData buttonData : pageData.buttonDataList) {
            buttonsLengths += buttonData.label.length();
            buttonsLengths += buttonData.target.length();
        }

        if(buttonsLengths > MAX_BUTTON_LENGTH) {
            System.out.println("[WIKI] Button content is longer than max limit of " + MAX_BUTTON_LENGTH);
            return false;
        }

        return true;
    }

    /**
     * Immutable once built. The package-private constructor keeps creation inside this package.
     */
    public static class SubSection {
        public final String title;
        public final String content;
        public final Alignment titleAlignment;
        public final Alignment contentAlignment;

        SubSection(String title, String content, Alignment titleAlignment, Alignment contentAlignment) {
            this.title = title;
            this.content = content;
            this.titleAlignment = titleAlignment;
            this.contentAlignment = contentAlignment;
        }
    }

    /**
     * Same pattern as SubSection: final fields set once by the package-private constructor.
     */
    public static class ButtonData {
        public final String label;
        public final String target;
        public final Alignment alignment;

        ButtonData(String label, String target, Alignment alignment) {
            this.label = label;
            this.target = target;
            this.alignment = alignment;
        }
    }

    /**
     * Both lists are filled by loadWikiPageFromConfig in file order. The getters below hand out
     * these same mutable lists.
     */
    private final List<ButtonData> buttonDataList = new ArrayList<>();

    private final List<SubSection> subSections = new ArrayList<>();

    private String header;

    private String identifier;

    public List<ButtonData> getButtonDataList() {
        return buttonDataList;
    }

    public List<SubSection> getSubSections() {
        return subSections;
    }

    public String getHeader() {
        return header;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
