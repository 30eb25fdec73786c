package pelvaro.Mathioks.Gui;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.Config.RankConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Ranks.NarutoRank;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Virtual inventory for the Rank Up GUI.
 * Displays available rank-up options based on current rank and level.
 */
public class RankUpInventory implements IInventory {

    // Both available rank-ups AND alternatives use this inventory
    public static final int TOTAL_SLOTS = 54;

    // Navigation row starts at this slot
    public static final int NAV_ROW_START = 45;

    // Slot layout:
    // Row 0: Header (rank info at slot 4)
    // Rows 1-4: Available rank-ups (higher tier, can advance)
    // Row 4 (slots 36-44): Alternative ranks (same tier, switch only), when present
    // Row 5: Navigation (close button at slot 49)

    private final EntityPlayerMP viewer;
    /**
     * Rebuilt from config on construction only; later rank or level changes are not reflected
     * until a new inventory is made.
     */
    private final ItemStack[] displayedItems = new ItemStack[TOTAL_SLOTS];
    private final List<NarutoRank> availableRanks = new ArrayList<NarutoRank>();
    private final List<NarutoRank> sameTierRanks = new ArrayList<NarutoRank>();
    private boolean isOpen = false;

    public RankUpInventory(EntityPlayerMP viewer) {
        this.viewer = viewer;
        loadRankOptions();
    }

    /**
     * Load available rank-up options from config and populate the GUI.
     */
    private void loadRankOptions() {
        clearSlots();

        ExtendedPlayer props = ExtendedPlayer.get(viewer);
        String currentRankId = props.getRank();
        NarutoRank currentRank = props.getRankEnum();
        int playerLevel = props.getLevel();
        int currentTier = RankConfig.getRankTier(currentRank);

        // Get available rank-ups
        availableRanks.clear();
        // The header's next-tier costs assume every entry here is exactly one tier above the
        // current rank.
        availableRanks.addAll(RankConfig.getAvailableRankUps(currentRankId, playerLevel));

        // Get same tier alternatives (for switching without advancing)
        sameTierRanks.clear();
        sameTierRanks.addAll(RankConfig.getSameTierAlternatives(currentRankId));

        // Create glass pane for decoration/empty slots
        ItemStack glassPane = createGlassPane(15, " ");  // Black

        // === HEADER ROW (Row 0): Current rank info ===
        for (int i = 0; i < 9; i++) {
            displayedItems[i] = glassPane;
        }

        // Current rank info item in slot 4
        ItemStack infoItem = new ItemStack(Items.field_151156_bN);
        // The section sign codes set color and bold in the client's text rendering.
        setDisplayName(infoItem, "\u00a76\u00a7lRank Progression");
        List<String> infoLore = new ArrayList<String>();
        infoLore.add("\u00a77Current Rank: \u00a7b" + currentRank.getDisplayName());
        infoLore.add("\u00a77Current Tier: \u00a7e" + currentTier);
        infoLore.add("\u00a77Level: \u00a7a" + playerLevel);

        if (!availableRanks.isEmpty()) {
            int nextTier = currentTier + 1;
            infoLore.add("");
            infoLore.add("\u00a7aNext Tier: " + nextTier + " (Level " + RankConfig.getTierMinLevel(nextTier) + "+)");

            // Show costs
            int spCost = RankConfig.getTierSPCost(nextTier);
            int jpCost = RankConfig.getTierJPCost(nextTier);
            if (spCost > 0) {
                infoLore.add("\u00a77SP Cost: \u00a7c" + spCost);
            }
            if (jpCost > 0) {
                infoLore.add("\u00a77JP Cost: \u00a7c" + jpCost);
            }
        }

        setLore(infoItem, infoLore);
        displayedItems[4] = infoItem;

        // === ADVANCEMENT ROWS (Rows 1-4): Available rank-ups ===
        // Start at row 1 (slot 9)
        int slot = 9;

        if (!availableRanks.isEmpty()) {
            // Section header
            ItemStack headerItem = new ItemStack(Items.field_151166_bC);
            setDisplayName(headerItem, "\u00a7a\u00a7lAvailable Rank-Ups");
            List<String> headerLore = new ArrayList<String>();
            headerLore.add("\u00a77Click a rank below to advance!");
            setLore(headerItem, headerLore);
            displayedItems[slot] = headerItem;
            slot++;

            // Spacer after the section header
            displayedItems[slot] = glassPane;
            slot++;

            for (NarutoRank rank : availableRanks) {
                // Slots 9-10 hold the header and spacer, leaving at most 34 rank items up to slot
                // 44; extra ranks are dropped silently.
                if (slot >= NAV_ROW_START) break;  // Stay within advancement area
                displayedItems[slot] = createRankItem(rank, RankConfig.getRankTier(rank), true);
                slot++;
            }
        } else {
            // Show "no rank-ups available" message
            ItemStack noRankItem = new ItemStack(Blocks.field_150397_co, 1, 14);
            setDisplayName(noRankItem, "\u00a7c\u00a7lNo Rank-Ups Available");
            List<String> noRankLore = new ArrayList<String>();
            int nextTier = currentTier + 1;
            int requiredLevel = RankConfig.getTierMinLevel(nextTier);
            List<NarutoRank> nextTierRanks = RankConfig.getEnabledRanksAtTier(nextTier);
            // An empty next tier is read as the top tier; otherwise the level requirement is
            // shown.
            if (nextTierRanks.isEmpty()) {
                noRankLore.add("\u00a77You have reached the highest available tier!");
            } else {
                noRankLore.add("\u00a77Next tier requires level \u00a7e" + requiredLevel);
                noRankLore.add("\u00a77Your level: \u00a7c" + playerLevel);
            }
            setLore(noRankItem, noRankLore);
            // Slot 13 is used only when no rank-ups exist, so it never collides with rank items.
            displayedItems[13] = noRankItem;
        }

        // Fill remaining advancement slots with glass panes
        for (int i = slot; i < NAV_ROW_START; i++) {
            if (displayedItems[i] == null) {
                displayedItems[i] = glassPane;
            }
        }

        // === ALTERNATIVES ROW (Row 4): Same tier options ===
        if (!sameTierRanks.isEmpty()) {
            // These writes overwrite slots 36-44 even when advancement items already reached them,
            // so more than 25 rank-ups are hidden by the alternatives row.
            displayedItems[36] = glassPane;

            // Alternatives header
            ItemStack altHeaderItem = new ItemStack(Items.field_151043_k);
            setDisplayName(altHeaderItem, "\u00a7e\u00a7lSwitch Rank (Same Tier)");
            List<String> altHeaderLore = new ArrayList<String>();
            altHeaderLore.add("\u00a77These ranks are at your current tier.");
            altHeaderLore.add("\u00a77Click to switch without advancing.");
            setLore(altHeaderItem, altHeaderLore);
            displayedItems[37] = altHeaderItem;
            displayedItems[38] = glassPane;

            // Alternative rank items
            int altSlot = 39;
            // At most six alternatives fit in slots 39-44; the rest are dropped.
            for (NarutoRank rank : sameTierRanks) {
                if (altSlot >= NAV_ROW_START) break;
                displayedItems[altSlot] = createRankItem(rank, RankConfig.getRankTier(rank), false);
                altSlot++;
            }
        }

        // Navigation row
        for (int i = NAV_ROW_START; i < TOTAL_SLOTS; i++) {
            displayedItems[i] = glassPane;
        }

        // Close button at slot 49
        ItemStack closeButton = new ItemStack(Blocks.field_150397_co, 1, 14);  // Red glass pane
        setDisplayName(closeButton, "\u00a7c\u00a7lClose");
        // Slot 49 must match the close check in the container.
        displayedItems[49] = closeButton;
    }

    /**
     * Create a rank item for display.
     */
    private ItemStack createRankItem(NarutoRank rank, int tier, boolean isAdvancement) {
        // Use different colors based on tier
        int woolColor = getWoolColorForTier(tier);
        ItemStack item = new ItemStack(Blocks.field_150325_L, 1, woolColor);

        // Display name
        String prefix = isAdvancement ? "\u00a7a\u00a7l" : "\u00a7e\u00a7l";
        setDisplayName(item, prefix + rank.getDisplayName());

        List<String> lore = new ArrayList<String>();
        lore.add("\u00a77Tier: \u00a7e" + tier);
        lore.add("\u00a77Required Level: \u00a7a" + RankConfig.getTierMinLevel(tier));

        // Show costs
        int spCost = RankConfig.getTierSPCost(tier);
        int jpCost = RankConfig.getTierJPCost(tier);
        if (spCost > 0) {
            lore.add("\u00a77SP Cost: \u00a7c" + spCost);
        }
        if (jpCost > 0) {
            lore.add("\u00a77JP Cost: \u00a7c" + jpCost);
        }

        lore.add("");
        if (isAdvancement) {
            lore.add("\u00a7aClick to rank up!");
        } else {
            lore.add("\u00a7eClick to switch to this rank!");
        }

        setLore(item, lore);

        // Store the target rank ID in NBT for click detection
        NBTTagCompound tag = item.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        // The rank ID in NBT is what getTargetRankId reads back, so only items from this method
        // act as clickable ranks.
        tag.func_74778_a("rankUpTarget", rank.getId());
        item.func_77982_d(tag);

        return item;
    }

    /**
     * Get wool color based on tier.
     */
    private int getWoolColorForTier(int tier) {
        // The color cycles every ten tiers, e.g. tier 12 gets the same color as tier 2; a negative
        // tier gives a negative remainder and falls to the default.
        switch (tier % 10) {
            case 0: return 0;   // White
            case 1: return 4;   // Yellow
            case 2: return 5;   // Lime
            case 3: return 3;   // Light Blue
            case 4: return 11;  // Blue
            case 5: return 10;  // Purple
            case 6: return 2;   // Magenta
            case 7: return 1;   // Orange
            case 8: return 14;  // Red
            case 9: return 12;  // Brown
            default: return 0;
        }
    }

    /**
     * Create a decorative glass pane.
     */
    private ItemStack createGlassPane(int color, String name) {
        ItemStack pane = new ItemStack(Blocks.field_150397_co, 1, color);
        // The same pane stack is placed in many slots, so they share one object rather than
        // copies.
        setDisplayName(pane, name);
        return pane;
    }

    /**
     * Set the display name for an ItemStack using proper NBT structure.
     */
    private void setDisplayName(ItemStack stack, String name) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
        }

        // Reading a missing "display" compound yields a new empty one, so this and setLore work on
        // fresh stacks and keep any name or lore set earlier.
        NBTTagCompound display = tag.func_74775_l("display");
        display.func_74778_a("Name", name);
        tag.func_74782_a("display", display);

        stack.func_77982_d(tag);
    }

    /**
     * Set the lore for an ItemStack using proper NBT structure.
     */
    private void setLore(ItemStack stack, List<String> lore) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
        }

        NBTTagCompound display = tag.func_74775_l("display");

        NBTTagList loreList = new NBTTagList();
        for (String line : lore) {
            loreList.func_74742_a(new NBTTagString(line));
        }
        display.func_74782_a("Lore", loreList);

        tag.func_74782_a("display", display);
        stack.func_77982_d(tag);
    }

    /**
     * Clear all slot contents.
     */
    private void clearSlots() {
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            displayedItems[i] = null;
        }
    }

    /**
     * Get the target rank ID for a given slot, or null if not a rank slot.
     */
    public String getTargetRankId(int slotIndex) {
        // Out-of-range and empty slots give null, which the container treats as "no action".
        if (slotIndex < 0 || slotIndex >= TOTAL_SLOTS) {
            return null;
        }

        ItemStack stack = displayedItems[slotIndex];
        if (stack == null) {
            return null;
        }

        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_74764_b("rankUpTarget")) {
            return tag.func_74779_i("rankUpTarget");
        }

        return null;
    }

    public boolean isOpen() {
        return isOpen;
    }

    // IInventory implementation

    @Override
    public int func_70302_i_() {
        return TOTAL_SLOTS;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        if (slot >= 0 && slot < TOTAL_SLOTS) {
            return displayedItems[slot];
        }
        return null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        // Removal and setting are no-ops so the display contents cannot be changed through the
        // inventory interface.
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
    }

    @Override
    public String func_145825_b() {
        return "Rank Progression";
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
        // Called once the open packet and listener are in place.
        isOpen = true;
    }

    @Override
    public void func_70305_f() {
        // Clearing the flag makes the container fail its validity check and ignore further clicks.
        isOpen = false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return false;
    }
}
