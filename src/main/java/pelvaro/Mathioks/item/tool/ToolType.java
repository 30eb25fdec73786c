package pelvaro.Mathioks.item.tool;

/**
 * Families of ninja tools. Mastery XP and levels are kept per family, and type-locked scrolls take
 * tools of one family. GENERIC is the family of tools without their own.
 */
public enum ToolType {
    /**
     * Display names are text only: GENERIC shows as "Ninja Tool", so match families by constant,
     * not by name.
     */
    KUNAI("Kunai"),
    SHURIKEN("Shuriken"),
    GENERIC("Ninja Tool");

    private final String displayName;

    ToolType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
