/*
 * Lists, filters and pages the Item-typed fields of AddedItems through the addeditems command, or
 * reports which field holds the player's held item. Every path starts from getAllItems, which
 * reflects over the class's declared fields, resolves display names and sorts by field name.
 * getMatchingItems narrows that list by substring, and the executor prints one page of it. The
 * list is rebuilt on every call, so nothing is cached between commands.
 */
package pelvaro.Mathioks.Commands;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandAddedItems extends CommandBase {
    /**
     * Lines per page; 20 matches give ceil(20/8) = 3 pages, the last holding entries 16 to 19.
     */
    private static final int PAGE_SIZE = 8;

    @Override
    public String func_71517_b() {
        return "addeditems";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/addeditems [held|filter] [page]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // held is checked before filtering, so the word held can never be used as a search filter.
        if (args.length > 0 && args[0].equalsIgnoreCase("held")) {
            handleHeldLookup(sender);
            return;
        }

        // The filter is lowercased here and the names are lowercased in getMatchingItems, which
        // makes matching case-insensitive; with no arguments the filter is empty and every entry
        // matches.
        String filter = args.length >= 1 ? args[0].toLowerCase(Locale.ROOT) : "";
        int page = 1;
        if (args.length >= 2) {
            page = func_71532_a(sender, args[1], 1, Integer.MAX_VALUE);
        }

        List<ItemInfo> matchingItems = getMatchingItems(filter);
        if (matchingItems.isEmpty()) {
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "No AddedItems entries found for filter: " + filter
            ));
            return;
        }

        // The empty check above guarantees at least one page, so clamping never yields page 0 and
        // start never goes negative.
        int totalPages = (int) Math.ceil(matchingItems.size() / (double) PAGE_SIZE);
        // A page past the end is clamped to the last page, e.g. page 9 of 3 shows page 3.
        if (page > totalPages) {
            page = totalPages;
        }

        int start = (page - 1) * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, matchingItems.size());

        sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "AddedItems entries"
                        + (filter.isEmpty() ? "" : " for '" + filter + "'")
                        + EnumChatFormatting.GRAY + " (" + page + "/" + totalPages + ")"
        ));

        for (int i = start; i < end; i++) {
            ItemInfo info = matchingItems.get(i);
            sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GOLD + info.fieldName
                            + EnumChatFormatting.GRAY + " -> "
                            + EnumChatFormatting.YELLOW + info.displayName
            ));
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            List<String> suggestions = new ArrayList<String>();
            suggestions.add("held");
            for (ItemInfo info : getAllItems()) {
                suggestions.add(info.fieldName);
            }
            return func_71530_a(args, suggestions.toArray(new String[0]));
        }
        return null;
    }

    private void handleHeldLookup(ICommandSender sender) {
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "This subcommand can only be used by players."));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;
        ItemStack heldItem = player.func_70694_bm();
        // A null stack and a stack with a null item both count as an empty hand.
        if (heldItem == null || heldItem.func_77973_b() == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You are not holding an item."));
            return;
        }

        Item held = heldItem.func_77973_b();
        // Matching is by Item identity, so the first field in sorted order that references the
        // held item is reported and any later field with the same item is not.
        for (ItemInfo info : getAllItems()) {
            if (info.item == held) {
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.GREEN + "Held item AddedItems name: "
                                + EnumChatFormatting.GOLD + info.fieldName
                ));
                sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.GRAY + "Use this name in config fields like TextureItem or PossibleJutsu."
                ));
                return;
            }
        }

        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Held item was not found in AddedItems."));
    }

    private List<ItemInfo> getMatchingItems(String filter) {
        List<ItemInfo> allItems = getAllItems();
        if (filter == null || filter.trim().isEmpty()) {
            return allItems;
        }

        List<ItemInfo> matching = new ArrayList<ItemInfo>();
        for (ItemInfo info : allItems) {
            if (info.fieldName.toLowerCase(Locale.ROOT).contains(filter)
                    || info.displayName.toLowerCase(Locale.ROOT).contains(filter)) {
                matching.add(info);
            }
        }
        return matching;
    }

    private List<ItemInfo> getAllItems() {
        List<ItemInfo> items = new ArrayList<ItemInfo>();
        try {
            for (Field field : AddedItems.class.getDeclaredFields()) {
                // The declared type must be Item or a subclass; the instanceof check below also
                // skips fields whose value is null.
                if (!Item.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                // Passing null reads the field statically; an inaccessible field raises
                // IllegalAccessException, which aborts the whole listing.
                Object rawValue = field.get(null);
                if (!(rawValue instanceof Item)) {
                    continue;
                }

                Item item = (Item) rawValue;
                String displayName;
                try {
                    // If building the name from a fresh stack throws, func_77658_a() is used
                    // instead, so one failing item does not stop the listing.
                    displayName = item.func_77653_i(new ItemStack(item));
                } catch (Exception ignored) {
                    displayName = item.func_77658_a();
                }
                items.add(new ItemInfo(field.getName(), displayName, item));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // Case-insensitive sort by field name gives the pages and the held lookup a stable order.
        Collections.sort(items, new Comparator<ItemInfo>() {
            @Override
            public int compare(ItemInfo left, ItemInfo right) {
                return left.fieldName.compareToIgnoreCase(right.fieldName);
            }
        });
        return items;
    }

    /**
     * One field's data: its name for display and completion, its display name for filtering, and
     * the Item reference for the held lookup.
     */
    private static class ItemInfo {
        private final String fieldName;
        private final String displayName;
        private final Item item;

        private ItemInfo(String fieldName, String displayName, Item item) {
            this.fieldName = fieldName;
            this.displayName = displayName;
            this.item = item;
        }
    }
}
