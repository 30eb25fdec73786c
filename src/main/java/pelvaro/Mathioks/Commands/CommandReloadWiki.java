/*
 * Reloads the wiki pages from configuration on the server and pushes them to every connected
 * client. Clients are first told to reset their pages; then a background thread waits one second
 * and sends each page in its own message.
 */
package pelvaro.Mathioks.Commands;

import pelvaro.Mathioks.ExtraFunctions.ResetWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.SendWikiPageData;
import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandReloadWiki extends CommandBase
{
    public int func_82362_a()
    {
        return 2;
    }

    public String func_71517_b()
    {
        return "reloadwiki";
    }

    public String func_71518_a(ICommandSender sender)
    {
        return "/reloadwiki";
    }

    public void func_71515_b(ICommandSender sender, String[] args)
    {
        //load wiki pages
        WikiPageData.loadPagesFromConfigs();

        //clear wiki pages on clients
        PacketDispatcher.sendToAll(new ResetWikiPageData());

        // Create new thread with 1 second delay
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // If the sleep is interrupted, the exception ends this thread before any page is
                // sent.
                throw new RuntimeException(e);
            }

            //send wiki pages to clients
            for (WikiPageData pageData : WikiPageData.getAllPages()) {
                PacketDispatcher.sendToAll(new SendWikiPageData(pageData));
            }
        });

        // Start the thread
        thread.start();
    }
}
