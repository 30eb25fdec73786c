package pelvaro.Mathioks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.EnumChatFormatting;
import org.junit.BeforeClass;
import standin.ConsoleServer;
import standin.ModLoader;

/**
 * Loads the mod once per JVM through the stand-in's loader, as the console does, on a server in the
 * working directory with an operator "Tester" logged in; tests drive it as a player would.
 */
public abstract class ModTest {
    protected static ModLoader loader;
    protected static MinecraftServer server;
    protected static EntityPlayerMP player;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is static and shared by every test class, so only the first class starts it.
        if (server != null) return;
        // Files from earlier runs are removed, so the mod writes its defaults on load.
        delete(new File("config"));
        delete(new File("naruto-destination"));
        // New players are born human, so each test knows what a fresh player holds.
        File general = new File("config/PelvaRo/GeneralConfig.cfg");
        general.getParentFile().mkdirs();
        // Written before the mod loads, so its first read finds a 0.0 chance. All other keys take
        // their defaults.
        Files.write(general.toPath(), "general {\n    D:OtsutsukiSpawnChance=0.0\n}\n".getBytes("UTF-8"));
        loader = ModLoader.load("pelvaro.Mathioks.PelvaRo", Side.SERVER, new File("config"));
        server = loader.startServer(true);
        // Operator rights let the player run /narutoconfig.
        server.func_71203_ab().addOp(ServerConfigurationManager.offlineProfile("Tester"));
        player = login("Tester");
    }

    protected static EntityPlayerMP login(String name) {
        return server.func_71203_ab().login(name);
    }

    /** Runs a command line as the player; returns the chat lines it answered with, formatting stripped. */
    protected static List<String> run(EntityPlayerMP sender, String line) {
        // The chat size before the command, so only its own answer is returned.
        int before = sender.chatLines.size();
        server.func_71187_D().func_71556_a(sender, line);
        return chatSince(sender, before);
    }

    protected static List<String> run(String line) {
        return run(player, line);
    }

    protected static List<String> chatSince(EntityPlayerMP who, int from) {
        List<String> lines = new ArrayList<String>();
        for (int i = from; i < who.chatLines.size(); i++) {
            // Formatting codes are stripped, so asserts compare plain text.
            lines.add(EnumChatFormatting.func_110646_a(who.chatLines.get(i).func_150260_c()));
        }
        return lines;
    }

    /** As the console's `use`: the player's own stack of the registered item (else a new one) goes to the hand and is used; returns the chat lines. */
    protected static List<String> use(String itemName) {
        return use(player, itemName);
    }

    protected static List<String> use(EntityPlayerMP who, String itemName) {
        return use(who, ConsoleServer.takeInHand(who, (Item) Item.field_150901_e.func_82594_a("PelvaRo:" + itemName)));
    }

    /** The stack in the player's hand, one inventory tick, then the console's right-click. */
    protected static List<String> use(EntityPlayerMP who, ItemStack stack) {
        int before = who.chatLines.size();
        // The stack goes into the hand's current slot.
        who.field_71071_by.func_70299_a(who.field_71071_by.field_70461_c, stack);
        who.field_71071_by.func_70429_k();
        ConsoleServer.rightClick(who, stack);
        return chatSince(who, before);
    }

    protected static void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    protected static ExtendedPlayer props() {
        return ExtendedPlayer.get(player);
    }

    private static void delete(File dir) throws IOException {
        if (!dir.exists()) return;
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            // Reverse order deletes children before their directories.
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
