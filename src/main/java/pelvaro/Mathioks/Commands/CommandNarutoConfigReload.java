/*
 * Server command that rereads each of the mod's config files from config/PelvaRo/ in a fixed order
 * and tells the sender when it is done. Each config class is handed its file. The EXP and mode
 * settings are then sent to every connected client. After the DNA config loads, every BaseDNA item
 * is notified and items are rebuilt from config.
 */
package pelvaro.Mathioks.Commands;

import java.io.File;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.FreebuildConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.LearnerConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.Config.SyncModeConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.DNA.BaseDNA;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.util.ChatComponentText;

public class CommandNarutoConfigReload extends CommandBase {

    private static final String CONFIG_PATH = "config/PelvaRo/";

    @Override
    public String func_71517_b() {
        return "narutoconfigreload";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/narutoconfigreload - Reload all Naruto mod configurations.";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // The path is relative, so it resolves against the server's working directory.
        File narutoDestDir = new File(CONFIG_PATH);

        File configFile = new File(narutoDestDir, "GeneralConfig.cfg");
        GeneralConfig.init(configFile);

        configFile = new File(narutoDestDir, "TaijutsuConfig.cfg");
        TaijutsuConfig.init(configFile);

        configFile = new File(narutoDestDir, "NarutoEXPConfig.cfg");
        NarutoEXPConfig.loadConfiguration(configFile);
        // Sent only after loading, so clients receive the new values rather than the old ones.
        PacketDispatcher.sendToAll(new SyncEXPConfig());

        configFile = new File(narutoDestDir, "ModeConfig.cfg");
        ModeConfigHandler.init(configFile);
        // Same ordering as the EXP sync: load first, then broadcast.
        PacketDispatcher.sendToAll(new SyncModeConfig());

        configFile = new File(narutoDestDir, "FreebuildConfig.cfg");
        FreebuildConfig.init(configFile);

        configFile = new File(narutoDestDir, "LearnerConfig.cfg");
        LearnerConfig.init(configFile);
        LearnerConfig.reload();

        configFile = new File(narutoDestDir, "DNAConfig.cfg");
        DNAConfig.init(configFile);
        // Must follow DNAConfig.init so the DNA items react to the freshly loaded values.
        updateDNAItemTimestamps();
        // A failure here is reported to the sender, but the command still continues and sends the
        // final confirmation.
        try {
            AddedItems.loadAllItemsFromConfig();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            sender.func_145747_a(new ChatComponentText("Something went wrong while reloading items"));
        }


        sender.func_145747_a(new ChatComponentText("All Naruto mod configurations reloaded."));
    }

    private void updateDNAItemTimestamps() {
        // Scans every registered entry and skips anything that is not a BaseDNA.
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof BaseDNA) {
                BaseDNA dnaItem = (BaseDNA) obj;
                dnaItem.onConfigReload();
            }
        }
    }



    @Override
    public int func_82362_a() {
        return 2;
    }
}
