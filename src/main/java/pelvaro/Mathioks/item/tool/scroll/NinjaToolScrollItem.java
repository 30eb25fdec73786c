package pelvaro.Mathioks.item.tool.scroll;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.item.FlyingThunderKunaiItem;
import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

/**
 * Ninja Tool Scroll — a stacking container for shurikenjutsu tools.
 *
 * State (persisted on the ItemStack NBT):
 *   ScrollCount : int           — total tools stored (0..1280)
 *   BoundType   : String (name) — optional tool-family lock (see accepts())
 *   Contents    : TagList       — list of {Id:String, Count:int} entries,
 *                                 one per distinct tool id. Sum of counts
 *                                 == ScrollCount.
 *
 * Usage:
 *   • Click a tool stack onto the scroll in the inventory → deposit.
 *   • Sneak-right-click → vacuum matching tools from the inventory.
 *   • Right-click       → arm a burst that throws stored tools, one per tick.
 */
public class NinjaToolScrollItem extends Item {

    /**
     * Cap on the total stored across all entries; setCount clamps to [0, MAX_COUNT] and deposit
     * never takes more than the remaining room.
     */
    public static final int    MAX_COUNT   = 1280;

    public static final String NBT_COUNT     = "ScrollCount";
    public static final String NBT_BOUND_TYPE = "BoundType";
    /**
     * Read by getBoundItem and accepts, but this class never writes it; deposit only ever writes
     * BoundType.
     */
    public static final String NBT_BOUND_ITEM = "BoundItem";
    public static final String NBT_CONTENTS  = "Contents";

    /** Burst state stored on the scroll — value is the number of throws left in
     *  the active right-click burst. Ticks down one per game tick from
     *  onUpdate(), firing a stored tool each time. */
    public static final String NBT_BURST_LEFT = "BurstLeft";
    /**
     * Not read or written by this class; bursts are paced by onUpdate firing once per tick.
     */
    public static final String NBT_BURST_CD   = "BurstCooldown";

    /** Number of ticks between throws during a burst. */
    public static final int    BURST_INTERVAL_TICKS = 1;

    /**
     * Each Contents entry holds the registry name under Id and the unit count under Count; an id
     * appears at most once because addToContents merges by id.
     */
    public static final String ENTRY_ID    = "Id";
    public static final String ENTRY_COUNT = "Count";

    public static final String MSG_BLACKLISTED =
            "You cannot add this to a tool scroll";

    /** RNG used to pick a random entry from the contents list on each burst
     *  throw. */
    private static final java.util.Random BURST_RNG = new java.util.Random();

    /** Tool family this scroll is locked to, or null for any tool. */
    private final ToolType fixedType;

    /** Item this scroll is locked to (exact item match only), or null. */
    private final Item fixedItem;

    /** True when fixedType==null AND fixedItem==null. A universal scroll
     *  accepts any NinjaToolItem. */
    private final boolean universal;

    private final String displayPrefix;

    // ── Config props (populated by loadConfig()) ──
    protected int    maxBurst           = 20;
    protected int    chakraBaseCost     = 0;
    protected double chakraCostScaling  = 0.0;

    /** Universal scroll — any tool accepted; burst has a chakra cost. */
    public NinjaToolScrollItem() { this(null, null); }

    /** Type-locked scroll — accepts only tools of the given type. */
    public NinjaToolScrollItem(ToolType fixedType) { this(fixedType, null); }

    /** Item-locked scroll — accepts only the exact given Item. */
    public NinjaToolScrollItem(Item fixedItem) { this(null, fixedItem); }

    /** Full constructor. Passing neither fixedType nor fixedItem → "universal". */
    private NinjaToolScrollItem(ToolType fixedType, Item fixedItem) {
        this.fixedType = fixedType;
        this.fixedItem = fixedItem;
        // Universal means both locks are null; accepts, onItemRightClick, deposit and the tooltip
        // all branch on this flag.
        this.universal = fixedType == null && fixedItem == null;
        if (universal) {
            this.displayPrefix = "Universal Ninja Tool Scroll";
            // DEFAULT stats only — loadConfig() overrides them.
            this.maxBurst          = 20;
            // Only the universal scroll gets a nonzero chakra cost by default; locked scrolls keep
            // base 0 and scaling 0.0, so getEffectiveChakraCost returns 0 for them.
            this.chakraBaseCost    = 50;
            this.chakraCostScaling = 0.01;
        } else if (fixedItem != null) {
            // Item-locked — display "<Item> Scroll" so player knows which
            // item this scroll accepts.
            this.displayPrefix = fixedItem.func_77653_i(new ItemStack(fixedItem)) + " Scroll";
            this.maxBurst      = 50;
        } else {
            this.displayPrefix = fixedType.getDisplayName() + " Scroll";
            this.maxBurst      = 50;
        }

        // Max stack size 1 keeps each scroll's NBT state on its own stack; shared NBT across a
        // stack would merge contents.
        func_77625_d(1);
        func_77656_e(0);
        func_77637_a(CreativeTabLoader.tabWeapons);

        // Unique unlocalized name so the scroll items don't collide in the registry.
        String tag = universal ? "universal"
                : (fixedItem != null
                    ? String.valueOf(Item.field_150901_e.func_148750_c(fixedItem)).replace(':', '_')
                    : fixedType.name().toLowerCase());
        // The tag must match the section key built in loadConfig so each scroll variant maps to
        // its own config section.
        func_77655_b("ninjaToolScroll_" + tag);
    }

    // ─────────────────────────────────────────────────────────────────
    // State accessors
    // ─────────────────────────────────────────────────────────────────

    public ToolType getFixedType() { return fixedType; }
    public Item     getFixedItem() { return fixedItem; }
    public boolean  isUniversal()  { return universal; }

    public ToolType getBoundType(ItemStack stack) {
        // A constructor-fixed type always wins over NBT.
        if (fixedType != null) return fixedType;
        if (stack == null || stack.field_77990_d == null) return null;
        if (!stack.field_77990_d.func_74764_b(NBT_BOUND_TYPE)) return null;
        try {
            // valueOf throws on an unknown name, for example a renamed enum constant; that is
            // treated as unbound.
            return ToolType.valueOf(stack.field_77990_d.func_74779_i(NBT_BOUND_TYPE));
        } catch (IllegalArgumentException ignored) { return null; }
    }

    /** Returns the Item this scroll is locked to: the fixedItem, otherwise the
     *  item named by the "BoundItem" NBT, or null. */
    public Item getBoundItem(ItemStack stack) {
        if (fixedItem != null) return fixedItem;
        if (stack == null || stack.field_77990_d == null) return null;
        if (!stack.field_77990_d.func_74764_b(NBT_BOUND_ITEM)) return null;
        // Returns null when the stored name is not registered, which leaves the scroll unbound by
        // item.
        return (Item) Item.field_150901_e.func_82594_a(
                stack.field_77990_d.func_74779_i(NBT_BOUND_ITEM));
    }

    public int getCount(ItemStack stack) {
        if (stack == null || stack.field_77990_d == null) return 0;
        // Negative stored counts read as 0, so isEmpty and remainingCapacity never see a negative
        // value.
        return Math.max(0, stack.field_77990_d.func_74762_e(NBT_COUNT));
    }

    public boolean isEmpty(ItemStack stack) { return getCount(stack) <= 0; }

    public int remainingCapacity(ItemStack stack) {
        // With a count at or above MAX_COUNT this yields 0, never a negative amount.
        return Math.max(0, MAX_COUNT - getCount(stack));
    }

    /** Returns true iff the stack is a Flying Thunder Kunai, which MUST NOT be
     *  added to any scroll. */
    public static boolean isBlacklisted(ItemStack candidate) {
        if (candidate == null) return false;
        if (candidate.func_77973_b() instanceof FlyingThunderKunaiItem) return true;
        return false;
    }

    /** Whether `candidate` can be added to this scroll in its current state.
     *  Only NinjaToolItem stacks are accepted; item-locked scrolls require the
     *  exact item, type-locked scrolls the matching tool type. */
    public boolean accepts(ItemStack scroll, ItemStack candidate) {
        if (candidate == null || candidate.field_77994_a <= 0) return false;
        if (!(candidate.func_77973_b() instanceof NinjaToolItem)) return false;

        // An item-locked scroll checks only item identity; tool type is not consulted.
        if (fixedItem != null)  return candidate.func_77973_b() == fixedItem;

        // Scroll bound to a specific item via NBT — only that item fits.
        Item boundItem = getBoundItem(scroll);
        if (boundItem != null) return candidate.func_77973_b() == boundItem;

        ToolType candType = ((NinjaToolItem) candidate.func_77973_b()).getToolType();
        // Universal returns only after the bound-item check, so a BoundItem tag would still narrow
        // a universal scroll.
        if (universal) return true;

        ToolType bound = getBoundType(scroll);
        // Unbound and untyped accepts anything, and deposit then binds it; the fixedType branch is
        // already handled by getBoundType returning fixedType.
        if (bound == null) return fixedType == null;
        return bound == candType;
    }

    // ─────────────────────────────────────────────────────────────────
    // Deposit — merge N items of a tool into the scroll.
    // ─────────────────────────────────────────────────────────────────

    /** Attempts to merge up to `source.stackSize` items from `source` into
     *  this scroll. Decrements source on success. Returns the number of
     *  items actually transferred. */
    public int deposit(ItemStack scroll, ItemStack source) {
        // Hard blacklist — a Flying Thunder Kunai can never enter a scroll.
        if (isBlacklisted(source)) return 0;
        // accepts also rejects null or empty sources, so the casts below are on a non-empty
        // NinjaToolItem stack.
        if (!accepts(scroll, source)) return 0;
        int room = remainingCapacity(scroll);
        if (room <= 0) return 0;
        // Example: 1270 stored and a 16-stack gives room 10, so 10 move and 6 stay in source.
        int take = Math.min(room, source.field_77994_a);
        if (take <= 0) return 0;

        // Unlocked, non-universal scroll: bind to the first inserted tool type.
        if (!universal && fixedType == null && fixedItem == null && getBoundType(scroll) == null) {
            NinjaToolItem t = (NinjaToolItem) source.func_77973_b();
            // The first deposit permanently binds the family; later deposits must match it in
            // accepts.
            ensureTag(scroll).func_74778_a(NBT_BOUND_TYPE, t.getToolType().name());
        }

        // Contents is written before the count so that both are updated before source shrinks; the
        // sum of entry counts stays equal to ScrollCount.
        addToContents(scroll, source.func_77973_b(), take);
        setCount(scroll, getCount(scroll) + take);
        source.field_77994_a -= take;
        return take;
    }

    // ─────────────────────────────────────────────────────────────────
    // Contents NBT helpers
    // ─────────────────────────────────────────────────────────────────

    private NBTTagCompound ensureTag(ItemStack stack) {
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        return stack.field_77990_d;
    }

    private void setCount(ItemStack stack, int count) {
        // Clamped to [0, MAX_COUNT]; deposit never asks for more than the room, so the clamp does
        // not drop items there.
        ensureTag(stack).func_74768_a(NBT_COUNT, Math.max(0, Math.min(MAX_COUNT, count)));
    }

    private NBTTagList getContents(ItemStack stack) {
        if (stack.field_77990_d == null) return new NBTTagList();
        // Type 10 selects compound entries; a tag of another type under this key yields an empty
        // list.
        return stack.field_77990_d.func_150295_c(NBT_CONTENTS,
                10 /* TAG_Compound */);
    }

    private void writeContents(ItemStack stack, NBTTagList list) {
        ensureTag(stack).func_74782_a(NBT_CONTENTS, list);
    }

    /** Adds `count` of the given Item to the Contents list (merging by id). */
    private void addToContents(ItemStack stack, Item item, int count) {
        String id = String.valueOf(Item.field_150901_e.func_148750_c(item));
        // An item with no registry name is not recorded. The caller still raises ScrollCount by
        // count, so in that case the total and the contents no longer match.
        if (id == null || id.equals("null")) return;
        NBTTagList list = getContents(stack);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            if (id.equals(c.func_74779_i(ENTRY_ID))) {
                // Merges into an existing entry so each id appears only once in Contents.
                c.func_74768_a(ENTRY_COUNT, c.func_74762_e(ENTRY_COUNT) + count);
                writeContents(stack, list);
                return;
            }
        }
        NBTTagCompound c = new NBTTagCompound();
        c.func_74778_a(ENTRY_ID, id);
        c.func_74768_a(ENTRY_COUNT, count);
        list.func_74742_a(c);
        writeContents(stack, list);
    }

    /** Picks a random stored unit (weighted by entry count) and removes it,
     *  dropping the entry from the list when it reaches zero. Returns the
     *  NinjaToolItem or null if nothing to remove (or the chosen entry isn't
     *  a tool item). */
    private NinjaToolItem pickAndConsume(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        NBTTagList list = stack.field_77990_d.func_150295_c(NBT_CONTENTS,
                10 /* TAG_Compound */);
        // Sum all counts — treat the scroll as a die where each
        // slot holds COUNT sides. Pick a uniform integer in [0, total) and
        // walk the slots until the accumulated count exceeds the pick.
        int total = 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            // The weight is the per-entry counts, not ScrollCount, so the roll only covers entries
            // that exist.
            total += list.func_150305_b(i).func_74762_e(ENTRY_COUNT);
        }
        if (total <= 0) return null;
        // Example: entries with counts 3 and 1 give total 4; rolls 0 to 2 choose the first entry
        // and roll 3 chooses the second.
        int roll = BURST_RNG.nextInt(total);

        int acc = 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            int cnt = c.func_74762_e(ENTRY_COUNT);
            acc += cnt;
            if (roll < acc) {
                Item item = (Item) Item.field_150901_e.func_82594_a(c.func_74779_i(ENTRY_ID));
                // If the id no longer resolves to a tool, nothing is removed. The burst caller
                // then cancels, so the entry stays stored.
                if (!(item instanceof NinjaToolItem)) return null;

                int after = cnt - 1;
                if (after <= 0) {
                    // An emptied entry is removed, so no zero-count entries remain in Contents.
                    list.func_74744_a(i);
                } else {
                    c.func_74768_a(ENTRY_COUNT, after);
                }
                writeContents(stack, list);
                // Keeps ScrollCount in step with the single unit removed from Contents.
                setCount(stack, getCount(stack) - 1);
                return (NinjaToolItem) item;
            }
        }
        return null;
    }

    /** Reverse a {@link #pickAndConsume} deduction when the throw was
     *  vetoed AFTER the scroll already paid. Adds the same single unit of
     *  the chosen item back into Contents and bumps NBT count. */
    private void refund(ItemStack stack, NinjaToolItem item) {
        if (item == null) return;
        // The unit goes back under the same id and merges with its entry, or is appended if that
        // entry was removed.
        addToContents(stack, item, 1);
        setCount(stack, getCount(stack) + 1);
    }

    // ─────────────────────────────────────────────────────────────────
    // Throw logic — right-click arms a burst on the server; sneaking
    // right-click vacuums the inventory instead.
    // ─────────────────────────────────────────────────────────────────

    /** Total chakra cost for one throw out of THIS scroll in the
     *  caller's context: base cost plus a share of the player's max chakra.
     *  Returns 0 to mean "no chakra cost at all". */
    public int getEffectiveChakraCost(ExtendedPlayer props) {
        // Only a scroll with no base and no scaling is free; a negative base with positive scaling
        // can still give a cost.
        if (chakraBaseCost <= 0 && chakraCostScaling <= 0) return 0;
        // Without player data only the base is charged.
        if (props == null) return chakraBaseCost;
        // Example: base 50, scaling 0.01 and max chakra 1000 gives ceil(50 + 10) = 60.
        return (int) Math.ceil(chakraBaseCost + (props.getMaxChakra() * chakraCostScaling));
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world,
                                  EntityPlayer player) {
        if (stack == null) return stack;

        // ── Sneak right-click: vacuum inventory ──────────────────────
        if (player.func_70093_af()) {
            // Vacuuming is done on the server only; the client learns the result through the
            // container resync.
            if (!world.field_72995_K) sneakVacuum(stack, world, player);
            return stack;
        }

        // Empty scroll — nothing to throw.
        if (isEmpty(stack)) return stack;

        // Non-universal scroll that isn't bound to anything yet.
        if (!universal && fixedItem == null
                && getBoundType(stack) == null
                && getBoundItem(stack) == null) return stack;

        // Arm a fresh burst on the scroll. Tool selection is RANDOM
        // per throw — picked from the contents list.
        if (world.field_72995_K) return stack;

        NBTTagCompound tag = ensureTag(stack);
        // If a previous burst is still running, ignore re-clicks.
        int already = tag.func_74762_e(NBT_BURST_LEFT);
        // Re-clicking mid-burst does not restart the queue or extend it.
        if (already > 0) return stack;

        // The burst is at least 1 and never more than is stored. Example: maxBurst 50 with 12
        // stored queues 12.
        int queue = Math.min(Math.max(1, maxBurst), getCount(stack));
        tag.func_74768_a(NBT_BURST_LEFT, queue);
        return stack;
    }

    /** Moves every acceptable tool stack from the player's inventory into the scroll. */
    private void sneakVacuum(ItemStack scroll, World world, EntityPlayer player) {
        int totalMoved = 0;
        boolean blacklistedSeen = false;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack inv = player.field_71071_by.func_70301_a(i);
            // Skipping the scroll's own stack keeps it from being deposited into itself.
            if (inv == null || inv == scroll) continue;
            if (isBlacklisted(inv)) {
                blacklistedSeen = true;
                continue;
            }
            int moved = deposit(scroll, inv);
            if (moved > 0) {
                totalMoved += moved;
                // The emptied slot is cleared so no zero-size stack is left in the inventory.
                if (inv.field_77994_a <= 0) player.field_71071_by.func_70299_a(i, null);
                // Stops scanning once the scroll is full; later stacks stay untouched.
                if (remainingCapacity(scroll) <= 0) break;
            }
        }
        if (blacklistedSeen) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + MSG_BLACKLISTED));
        }
        if (totalMoved > 0) {
            player.field_71071_by.func_70296_d();
            world.func_72956_a(player, "random.pop", 0.4F, 1.6F);
        }
        // Resync the open and inventory containers so the client sees the moved stacks.
        if (player instanceof EntityPlayerMP) {
            if (player.field_71070_bA != null) {
                // Sends the changed slots to the client now rather than waiting for the
                // container's own tick.
                player.field_71070_bA.func_75142_b();
            }
            // Skipped when both point to the same container, so it is not synced twice.
            if (player.field_71069_bz != null && player.field_71069_bz != player.field_71070_bA) {
                player.field_71069_bz.func_75142_b();
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────
    /** Reassigns `maxBurst`, `chakraBaseCost`, `chakraCostScaling` from the
     *  shared `shurikenjutsuConfiguration` under the `scroll_<key>` section.
     *  Key shape: `A MaxBurst`, `B ChakraBaseCost`, `C ChakraCostScaling`. */
    public void loadConfig() {
        if (NinjaToolItem.shurikenjutsuConfiguration == null) return;
        String section = "scroll_"
                + (universal
                        ? "universal"
                        : (fixedItem != null
                            ? String.valueOf(Item.field_150901_e.func_148750_c(fixedItem))
                                    .replace(':', '_')
                            : fixedType.name().toLowerCase()));

        // The values currently in the fields serve as defaults, so constructor defaults apply on
        // first run.
        this.maxBurst         = NinjaToolItem.shurikenjutsuConfiguration
                .get(section, "A MaxBurst",           maxBurst).getInt();
        this.chakraBaseCost   = NinjaToolItem.shurikenjutsuConfiguration
                .get(section, "B ChakraBaseCost",     chakraBaseCost).getInt();
        this.chakraCostScaling = NinjaToolItem.shurikenjutsuConfiguration
                .get(section, "C ChakraCostScaling",  chakraCostScaling).getDouble();

        // Rebuild the section so it is rewritten with the loaded values.
        ConfigCategory cat = NinjaToolItem.shurikenjutsuConfiguration.getCategory(section);
        // Removing and rebuilding the category rewrites it with only these three keys and the
        // current values.
        NinjaToolItem.shurikenjutsuConfiguration.removeCategory(cat);
        // The defaults given here are replaced at once by set, so the stored values are the loaded
        // ones.
        NinjaToolItem.shurikenjutsuConfiguration.get(section, "A MaxBurst",          20   ).set(maxBurst);
        NinjaToolItem.shurikenjutsuConfiguration.get(section, "B ChakraBaseCost",    0    ).set(chakraBaseCost);
        NinjaToolItem.shurikenjutsuConfiguration.get(section, "C ChakraCostScaling", 0.0  ).set(chakraCostScaling);

        if (NinjaToolItem.shurikenjutsuConfiguration.hasChanged()) {
            NinjaToolItem.shurikenjutsuConfiguration.save();
        }
    }

    // ─────────────────────────────────────────────────────────────────

    @Override public boolean func_77645_m() { return false; }

    @Override
    public String func_77653_i(ItemStack stack) {
        if (stack != null && stack.func_82837_s()) {
            // A custom name set on the stack takes precedence over the built-in prefix.
            return stack.func_82833_r();
        }
        return displayPrefix;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, java.util.List list, boolean advanced) {
        int count = getCount(stack);
        boolean detailed =
            org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_LSHIFT)
            || org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_RSHIFT);

        if (universal || fixedItem != null
                || getBoundType(stack) != null
                || getBoundItem(stack) != null) {
            list.add(net.minecraft.util.EnumChatFormatting.GOLD + "Contains: "
                    + net.minecraft.util.EnumChatFormatting.YELLOW + count
                    + net.minecraft.util.EnumChatFormatting.GRAY + " / "
                    + MAX_COUNT);
        } else {
            list.add(net.minecraft.util.EnumChatFormatting.GRAY
                    + "Empty — first deposit locks the tool family.");
        }

        NBTTagList contents = getContents(stack);
        if (detailed) {
            // Quantitative view of exactly what's stored.
            if (contents.func_74745_c() > 0) {
                list.add(net.minecraft.util.EnumChatFormatting.YELLOW
                        + "" + net.minecraft.util.EnumChatFormatting.BOLD
                        + "Stored contents:");
                for (int i = 0; i < contents.func_74745_c(); i++) {
                    NBTTagCompound c = contents.func_150305_b(i);
                    Item item = (Item) Item.field_150901_e.func_82594_a(c.func_74779_i(ENTRY_ID));
                    String name = item == null
                            ? c.func_74779_i(ENTRY_ID)
                            : item.func_77653_i(new ItemStack(item));
                    int amt = c.func_74762_e(ENTRY_COUNT);
                    // The share is of ScrollCount, so if the counts drift apart the percentages
                    // may not add up to 100.
                    int pct = count > 0 ? (int) Math.round(100.0 * amt / count) : 0;
                    list.add(net.minecraft.util.EnumChatFormatting.GRAY + "  "
                            + amt + "× "
                            + net.minecraft.util.EnumChatFormatting.WHITE + name
                            + net.minecraft.util.EnumChatFormatting.DARK_GRAY
                            + " (" + pct + "%)");
                }
                list.add("");
            }
            // Live chakra/throw so the cost actually surfaces to the player.
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Shows the cost for the player viewing the tooltip, since it depends on that player's
            // max chakra.
            int cost = getEffectiveChakraCost(props);
            list.add(net.minecraft.util.EnumChatFormatting.LIGHT_PURPLE
                    + "Chakra/throw: " + cost);
            list.add(net.minecraft.util.EnumChatFormatting.LIGHT_PURPLE
                    + "Burst size: " + maxBurst);
        } else if (contents.func_74745_c() > 0) {
            list.add(net.minecraft.util.EnumChatFormatting.DARK_GRAY
                    + "" + net.minecraft.util.EnumChatFormatting.ITALIC
                    + "Hold Shift for details");
            list.add("");
            list.add(net.minecraft.util.EnumChatFormatting.DARK_GRAY
                    + "Sneak-right-click: vacuum from inventory");
            list.add(net.minecraft.util.EnumChatFormatting.DARK_GRAY
                    + "Right-click: rapid burst (" + maxBurst + " throws)");
            list.add(net.minecraft.util.EnumChatFormatting.DARK_GRAY
                    + "Click stack onto scroll in inventory to permanently deposit");
        }
    }

    // ─────────────────────────────────────────────────────────────────
    // Burst tick loop — fires one stored tool per tick until the
    // NBT_BURST_LEFT counter hits zero. Server side only.
    // ─────────────────────────────────────────────────────────────────
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity,
                             int slot, boolean held) {
        if (world.field_72995_K) return;
        if (!(entity instanceof EntityPlayer)) return;
        // Without NBT there can be no BurstLeft, so no burst is running.
        if (stack.field_77990_d == null) return;
        int left = stack.field_77990_d.func_74762_e(NBT_BURST_LEFT);
        if (left <= 0) return;

        // Require the scroll to be in the player's hand for the burst to
        // run; swapping the scroll out cancels the burst.
        if (!held) {
            // The held flag cancels the burst as soon as the scroll is not the selected stack.
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;
        if (isEmpty(stack)) {
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Without player data the burst pauses rather than cancels; BurstLeft is kept for the next
        // tick.
        if (props == null) return;

        // Chakra gate — if the player can't afford the NEXT throw, cancel
        // the burst so the scroll stops eating more items.
        int cost = getEffectiveChakraCost(props);
        // Creative-mode players are neither checked nor charged.
        if (cost > 0 && !player.field_71075_bZ.field_75098_d) {
            // The check happens before any item is taken, so an unaffordable throw consumes
            // nothing.
            if (props.getCurrentChakra() < cost) {
                stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
                return;
            }
        }

        // Pull one random entry (weighted across all contents).
        NinjaToolItem picked = pickAndConsume(stack);
        if (picked == null) {
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }

        // Shurikenjutsu-level gate — an insufficient level refunds the
        // tool and cancels the burst.
        if (props.getShurikenJutsu() < picked.getShurikenjutsuRequirement()) {
            // The tool was already taken by pickAndConsume, so it must be given back before
            // cancelling.
            refund(stack, picked);
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }

        boolean fired =
                picked.throwOneFromScroll(stack, world, player, props);
        if (!fired) {
            // Throw vetoed — put the item back into the scroll and cancel
            // the rest of the burst.
            refund(stack, picked);
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }

        // Deduct chakra and bookkeeping only on success.
        if (cost > 0 && !player.field_71075_bZ.field_75098_d) {
            // Chakra is charged only after a successful throw, so vetoed throws are free.
            props.consumeChakra(cost);
        }
        // Uses the value read at the start of the tick; one throw per tick.
        stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, left - 1);
        if (isEmpty(stack)) {
            // An empty scroll stops the burst at once instead of failing on the next tick.
            stack.field_77990_d.func_74768_a(NBT_BURST_LEFT, 0);
            return;
        }
    }

    @cpw.mods.fml.relauncher.SideOnly(cpw.mods.fml.relauncher.Side.CLIENT)
    @Override
    public void func_94581_a(net.minecraft.client.renderer.texture.IIconRegister reg) {
        // The icon comes from the texture name; every scroll variant uses whatever texture name it
        // was given.
        this.field_77791_bV = reg.func_94245_a(this.func_111208_A());
    }

}
