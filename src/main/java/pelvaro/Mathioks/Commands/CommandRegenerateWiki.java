/*
 * Implements a server command that, once confirmed, moves every .cfg file in the wiki config
 * folder into a new timestamped backup folder, regenerates the default wiki files through
 * AddedItems, reloads the page cache from them and pushes the pages to all clients. Without the
 * confirm argument it only prints a warning and changes nothing. Client sync runs in two steps: a
 * reset packet goes out at once, then a background thread waits one second before sending each
 * page.
 */
package pelvaro.Mathioks.Commands;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtraFunctions.ResetWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.SendWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandRegenerateWiki extends CommandBase {
    private static final String WIKI_PATH = "config/PelvaRo/Wiki";

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71517_b() {
        return "regeneratewiki";
    }

    @Override
    public List func_71514_a() {
        // The command also answers to the shorter alias regenwiki.
        return Arrays.asList("regenwiki");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/regeneratewiki [confirm]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Any first argument other than confirm, in any letter case, leads to the warning text and
        // an early return, so no files are touched; "CONFIRM" passes and "yes" fails.
        if (args.length == 0 || !args[0].equalsIgnoreCase("confirm")) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW
                    + "[Wiki] " + EnumChatFormatting.WHITE
                    + "This will back up all existing wiki files and regenerate the defaults from the mod."));
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW
                    + "[Wiki] " + EnumChatFormatting.WHITE
                    + "Your current wiki files will be moved to a 'wiki_backup' folder."));
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED
                    + "[Wiki] " + EnumChatFormatting.WHITE
                    + "Run " + EnumChatFormatting.GOLD + "/regeneratewiki confirm"
                    + EnumChatFormatting.WHITE + " to proceed."));
            return;
        }

        // The path is relative, so it resolves against the process working directory.
        File wikiDir = new File(WIKI_PATH);
        if (!wikiDir.exists()) {
            wikiDir.mkdirs();
        }

        // --- Back up ALL existing .cfg files into a timestamped folder ---
        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
        // Backups live inside the wiki folder, but listFiles below only sees direct children
        // ending in .cfg, so earlier backup folders are never moved again.
        File backupDir = new File(wikiDir, "wiki_backup/backup_" + timestamp);
        backupDir.mkdirs();

        // listFiles returns null if the folder cannot be read, hence the null check; renameTo
        // moves rather than copies, so a failed move leaves that file in place, reports it and
        // does not count it.
        File[] cfgFiles = wikiDir.listFiles((dir, name) -> name.endsWith(".cfg"));
        int movedCount = 0;
        if (cfgFiles != null) {
            for (File cfgFile : cfgFiles) {
                File dest = new File(backupDir, cfgFile.getName());
                if (cfgFile.renameTo(dest)) {
                    movedCount++;
                } else {
                    sender.func_145747_a(new ChatComponentText(
                            EnumChatFormatting.RED + "[Wiki] Failed to back up: " + cfgFile.getName()));
                }
            }
        }

        sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "[Wiki] " + EnumChatFormatting.WHITE
                        + "Backed up " + movedCount + " file(s) to " + backupDir.getPath()));

        // --- Regenerate all default Wiki files from the mod ---
        AddedItems.setupWikiDirectory(wikiDir);
        // Checksums are saved only after setupWikiDirectory has written the fresh files.
        AddedItems.saveWikiChecksums(wikiDir);

        // Reload the in-memory cache from the fresh files
        WikiPageData.loadPagesFromConfigs();

        // Push reset + updated pages to all connected clients
        PacketDispatcher.sendToAll(new ResetWikiPageData());
        // The one-second delay separates the reset packet from the page packets; an interrupt ends
        // the thread with a RuntimeException and no pages are sent.
        Thread syncThread = new Thread(() -> {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            for (WikiPageData pageData : WikiPageData.getAllPages()) {
                PacketDispatcher.sendToAll(new SendWikiPageData(pageData));
            }
        });
        syncThread.start();

        // This message goes out straight away, before the delayed page packets and even if some
        // backups failed.
        sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "[Wiki] " + EnumChatFormatting.WHITE
                        + "Wiki regenerated successfully. All players will receive the updated pages."));
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the first argument is completed, offering confirm; any other position gets null.
        if (args.length == 1) {
            return func_71530_a(args, "confirm");
        }
        return null;
    }
}
