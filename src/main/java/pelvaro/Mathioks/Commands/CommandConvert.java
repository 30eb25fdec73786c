/*
 * Runs a player-only chat command that collects ryo coins and stat tokens from the player's
 * inventory, clears those stacks, and gives the same holdings back as fewer, higher-value items.
 * func_71515_b parses the arguments and dispatches to convertRyo, convertTokens or
 * convertRPTokens, either directly or through convertAll and convertAllTokens. Each converter
 * scans every slot, tallies and clears matching stacks, rolls lower denominations upward, returns
 * items through giveItemSplit, resyncs the open container and sends a summary. func_71516_a offers
 * the same keywords the dispatcher accepts. Each conversion makes its own inventory pass and sends
 * its own message.
 */
package pelvaro.Mathioks.Commands;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.RandomizerToken.ResetPointsToken;
import pelvaro.Mathioks.RandomizerToken.StatTokenItem;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandConvert extends CommandBase {

    @Override
    public String func_71517_b() {
        return "convert";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // This string is also the message of the WrongUsageException thrown for an unrecognised
        // first argument.
        return "/convert [ryo|tokens [sp|xp|jp|rp|all]|all|help]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Non-players get a message and nothing else happens; the cast below depends on this
        // check.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new ChatComponentText("This command can only be used by players."));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;

        // With no arguments the command behaves exactly like "/convert all".
        if (args.length == 0) {
            // Default: convert all
            convertAll(player);
            return;
        }

        // Lowercasing makes "RYO" or "Tokens" match the lowercase case labels, which matches the
        // case-insensitive test in func_71516_a.
        String type = args[0].toLowerCase();

        switch (type) {
            case "ryo":
                convertRyo(player);
                break;
            case "tokens":
                // "tokens" with no second argument converts every token type, the same as "tokens
                // all".
                if (args.length < 2) {
                    convertAllTokens(player);
                    break;
                }
                String tokenType = args[1].toLowerCase();
                if (tokenType.equals("all")) {
                    convertAllTokens(player);
                } else {
                    // An unknown token type does not throw; convertTokens reports it in chat and
                    // returns without touching the inventory.
                    convertTokens(player, tokenType);
                }
                break;
            case "all":
                convertAll(player);
                break;
            case "help":
                showHelp(player);
                break;
            default:
                // Only an unknown first argument throws; extra arguments after a valid one are
                // ignored.
                throw new WrongUsageException(func_71518_a(sender));
        }
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        // The first argument completes from the four subcommands, and the second argument only
        // after "tokens" (any case); every other position returns null.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"ryo", "tokens", "all", "help"});
        }
        if (args.length == 2 && args[0].equalsIgnoreCase("tokens")) {
            return func_71530_a(args, new String[]{"sp", "xp", "jp", "rp", "all"});
        }
        return null;
    }

    private void showHelp(EntityPlayer player) {
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "--- /convert Help ---"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "/convert" + EnumChatFormatting.GRAY + " - Convert all ryo and all tokens"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "/convert all" + EnumChatFormatting.GRAY + " - Same as above"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "/convert ryo" + EnumChatFormatting.GRAY + " - Consolidate ryo into highest denominations (9:1)"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "/convert tokens" + EnumChatFormatting.GRAY + " - Convert all token types (SP, XP, JP, RP)"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "/convert tokens <sp|xp|jp|rp>" + EnumChatFormatting.GRAY + " - Convert a specific token type only"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "Token ratios: 5x1=1x5, 2x5=1x10, 5x10=1x50"));
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GRAY + "RP token ratios: consolidate into fewest tokens (max value 3)"));
    }

    /**
     * Ryo runs before tokens, and each conversion reports separately, so one call can send several
     * chat lines.
     */
    private void convertAll(EntityPlayer player) {
        convertRyo(player);
        convertAllTokens(player);
    }

    /**
     * RP tokens go to their own method because their values (1 to 3) and item class differ from
     * the SP, XP and JP denominations.
     */
    private void convertAllTokens(EntityPlayer player) {
        convertTokens(player, "sp");
        convertTokens(player, "xp");
        convertTokens(player, "jp");
        convertRPTokens(player);
    }

    private void convertRyo(EntityPlayer player) {
        // Count all ryo in inventory
        int bronze = 0;
        int silver = 0;
        int gold = 0;
        int diamond = 0;
        int emerald = 0;

        // Scan player inventory
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack == null) continue;

            if (stack.func_77973_b() == AddedItems.RyoBronze) {
                bronze += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            } else if (stack.func_77973_b() == AddedItems.RyoSilver) {
                silver += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            } else if (stack.func_77973_b() == AddedItems.RyoGold) {
                gold += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            } else if (stack.func_77973_b() == AddedItems.RyoDiamond) {
                diamond += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            } else if (stack.func_77973_b() == AddedItems.RyoEmerald) {
                emerald += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            }
        }

        int totalBefore = bronze + silver + gold + diamond + emerald;
        // Nothing has been cleared when the total is zero, so returning here loses no items.
        if (totalBefore == 0) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No ryo found in inventory."));
            return;
        }

        // Convert with rollover (9:1)
        // Bronze -> Silver
        silver += bronze / 9;
        bronze = bronze % 9;

        // Silver -> Gold
        gold += silver / 9;
        silver = silver % 9;

        // Gold -> Diamond
        diamond += gold / 9;
        gold = gold % 9;

        // Diamond -> Emerald
        emerald += diamond / 9;
        diamond = diamond % 9;

        // Give consolidated ryo back
        giveItemSplit(player, AddedItems.RyoBronze, bronze, 0);
        giveItemSplit(player, AddedItems.RyoSilver, silver, 0);
        giveItemSplit(player, AddedItems.RyoGold, gold, 0);
        giveItemSplit(player, AddedItems.RyoDiamond, diamond, 0);
        giveItemSplit(player, AddedItems.RyoEmerald, emerald, 0);

        // The slots were written directly, so the container is told to resync its contents with
        // the client.
        player.field_71069_bz.func_75142_b();

        // Both totals count coins rather than stacks, so the message can show a large drop even
        // when the total value is unchanged.
        int totalAfter = bronze + silver + gold + diamond + emerald;

        // Build result message
        StringBuilder msg = new StringBuilder(EnumChatFormatting.GREEN + "Ryo converted (" + totalBefore + " items -> " + totalAfter + "):");
        if (emerald > 0) msg.append(" ").append(EnumChatFormatting.AQUA).append(emerald).append("x Emerald");
        if (diamond > 0) msg.append(" ").append(EnumChatFormatting.LIGHT_PURPLE).append(diamond).append("x Diamond");
        if (gold > 0) msg.append(" ").append(EnumChatFormatting.GOLD).append(gold).append("x Gold");
        if (silver > 0) msg.append(" ").append(EnumChatFormatting.WHITE).append(silver).append("x Silver");
        if (bronze > 0) msg.append(" ").append(EnumChatFormatting.RED).append(bronze).append("x Bronze");

        player.func_145747_a(new ChatComponentText(msg.toString()));
    }

    private void convertTokens(EntityPlayer player, String tokenType) {
        StatTokenItem targetItem;
        String displayName;

        // "rp" is handed to convertRPTokens here, so "/convert tokens rp" and the RP step of
        // convertAllTokens do the same work.
        switch (tokenType) {
            case "sp":
                targetItem = (StatTokenItem) AddedItems.spToken;
                displayName = "SP";
                break;
            case "xp":
                targetItem = (StatTokenItem) AddedItems.xpToken;
                displayName = "XP";
                break;
            case "jp":
                targetItem = (StatTokenItem) AddedItems.jpToken;
                displayName = "JP";
                break;
            case "rp":
                convertRPTokens(player);
                return;
            default:
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid token type. Use sp, xp, jp, or rp."));
                return;
        }

        // Count all tokens of this type
        int t1 = 0;
        int t5 = 0;
        int t10 = 0;
        int t50 = 0;

        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // A token is matched by its item and its damage value, which holds the denomination;
            // stacks of the right item with any other value skip the clear below and stay in
            // place.
            if (stack == null || stack.func_77973_b() != targetItem) continue;

            int dmg = stack.func_77960_j();
            if (dmg == 1) {
                t1 += stack.field_77994_a;
            } else if (dmg == 5) {
                t5 += stack.field_77994_a;
            } else if (dmg == 10) {
                t10 += stack.field_77994_a;
            } else if (dmg == 50) {
                t50 += stack.field_77994_a;
            } else {
                continue;
            }
            player.field_71071_by.func_70299_a(i, null);
        }

        int totalBefore = t1 + t5 + t10 + t50;
        // Unlike ryo, finding no tokens sends no message, so convertAll stays quiet for token
        // types the player does not hold.
        if (totalBefore == 0) {
            return; // Silently skip if no tokens
        }

        // Convert with rollover
        // 5x1 -> 1x5
        t5 += t1 / 5;
        t1 = t1 % 5;

        // 2x5 -> 1x10
        t10 += t5 / 2;
        t5 = t5 % 2;

        // 5x10 -> 1x50
        t50 += t10 / 5;
        t10 = t10 % 5;

        // Give back converted tokens
        giveItemSplit(player, targetItem, t1, 1);
        giveItemSplit(player, targetItem, t5, 5);
        giveItemSplit(player, targetItem, t10, 10);
        giveItemSplit(player, targetItem, t50, 50);

        player.field_71069_bz.func_75142_b();

        int totalAfter = t1 + t5 + t10 + t50;

        // Build result message
        StringBuilder msg = new StringBuilder(EnumChatFormatting.GREEN + displayName + " tokens converted (" + totalBefore + " -> " + totalAfter + "):");
        if (t50 > 0) msg.append(" ").append(EnumChatFormatting.GOLD).append(t50).append("x50");
        if (t10 > 0) msg.append(" ").append(EnumChatFormatting.YELLOW).append(t10).append("x10");
        if (t5 > 0) msg.append(" ").append(EnumChatFormatting.AQUA).append(t5).append("x5");
        if (t1 > 0) msg.append(" ").append(EnumChatFormatting.WHITE).append(t1).append("x1");

        player.func_145747_a(new ChatComponentText(msg.toString()));
    }

    private void convertRPTokens(EntityPlayer player) {
        // RP tokens have values 1, 2, or 3 - consolidate into fewest tokens
        int totalValue = 0;
        int totalTokens = 0;

        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // Any item whose class is ResetPointsToken is collected, but everything is returned as
            // AddedItems.rpToken.
            if (stack == null || !(stack.func_77973_b() instanceof ResetPointsToken)) continue;

            int value = stack.func_77960_j();
            // Values outside 1 to 3 are neither counted nor cleared, so those stacks stay in the
            // inventory.
            if (value >= 1 && value <= 3) {
                totalValue += value * stack.field_77994_a;
                totalTokens += stack.field_77994_a;
                player.field_71071_by.func_70299_a(i, null);
            }
        }

        if (totalTokens == 0) {
            return; // Silently skip if no RP tokens
        }

        // Give back optimal distribution (prioritize highest values)
        int val3 = totalValue / 3;
        int remainder = totalValue % 3;
        int val2 = remainder / 2;
        int val1 = remainder % 2;

        giveItemSplit(player, AddedItems.rpToken, val3, 3);
        giveItemSplit(player, AddedItems.rpToken, val2, 2);
        giveItemSplit(player, AddedItems.rpToken, val1, 1);

        player.field_71069_bz.func_75142_b();

        // This counts tokens, not value, to match totalTokens in the message; the value itself is
        // unchanged by the repacking.
        int totalAfter = val3 + val2 + val1;

        // Build result message
        StringBuilder msg = new StringBuilder(EnumChatFormatting.GREEN + "RP tokens converted (" + totalTokens + " -> " + totalAfter + "):");
        if (val3 > 0) msg.append(" ").append(EnumChatFormatting.RED).append(val3).append("x3");
        if (val2 > 0) msg.append(" ").append(EnumChatFormatting.YELLOW).append(val2).append("x2");
        if (val1 > 0) msg.append(" ").append(EnumChatFormatting.WHITE).append(val1).append("x1");

        player.func_145747_a(new ChatComponentText(msg.toString()));
    }

    /**
     * Counts of zero or less return nothing. Larger counts go out in stacks of at most 64 through
     * Helper.giveOrDropItem, so 150 becomes 64, 64 and 22.
     */
    private void giveItemSplit(EntityPlayer player, Item item, int amount, int metadata) {
        if (amount <= 0) return;

        // The 64 cap is fixed here and does not depend on the item's own stack limit.
        int maxStack = 64;
        while (amount > 0) {
            int give = Math.min(maxStack, amount);
            Helper.giveOrDropItem(player, new ItemStack(item, give, metadata));
            amount -= give;
        }
    }
}
