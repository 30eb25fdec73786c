// The stand-in host's start: loads a mod on a one-world server and lets the first player run commands, use items and tick.
package standin;

import cpw.mods.fml.relauncher.Side;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ConsoleServer {
    private final ModLoader loader;
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    private final Map<EntityPlayerMP, Integer> chatPrinted = new HashMap<EntityPlayerMP, Integer>();

    /** args: the @Mod class name, then the player names (default "Player"); the first player is an operator. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("Usage: ConsoleServer <mod class> [player names...]");
            System.exit(2);
        }
        List<String> names = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : Arrays.asList("Player");
        ConsoleServer console = new ConsoleServer(ModLoader.load(args[0], Side.SERVER, new File("config")), names);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            console.run(line.trim());
        }
        console.loader.stopServer();
        console.printChat();
    }

    private ConsoleServer(ModLoader loader, List<String> names) throws Exception {
        this.loader = loader;
        this.server = loader.startServer(true);
        ServerConfigurationManager manager = server.func_71203_ab();
        manager.addOp(ServerConfigurationManager.offlineProfile(names.get(0)));
        for (String name : names) {
            EntityPlayerMP player = manager.login(name);
            players.add(player);
            chatPrinted.put(player, 0);
        }
        printChat();
    }

    private void run(String line) {
        try {
            if (line.startsWith("/")) {
                server.func_71187_D().func_71556_a(players.get(0), line);
            } else if (line.startsWith("use ")) {
                use(players.get(0), line.substring(4).trim());
            } else if (line.startsWith("tick ")) {
                for (int n = Integer.parseInt(line.substring(5).trim()); n > 0; n--) server.tick();
            } else if (!line.isEmpty()) {
                System.out.println("Unknown input. Use: /<command> <args> | use <item name> | tick <n> | quit");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        printChat();
    }

    /** Puts the player's own stack of the named item (a new one if he has none) in his hand and right-clicks the air with it. */
    private void use(EntityPlayerMP player, String name) {
        Item item = (Item) Item.field_150901_e.func_82594_a(name);
        if (item == null && name.indexOf(':') < 0) item = (Item) Item.field_150901_e.func_82594_a(loader.modId + ":" + name);
        if (item == null) {
            System.out.println("No item named " + name);
            return;
        }
        ItemStack stack = takeInHand(player, item);
        // Held for one inventory tick before the click, as any item a player holds has been.
        player.field_71071_by.func_70429_k();
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1))) {
            rightClick(player, stack);
        }
    }

    /** The held stack of that item, else the first one carried, trades places with the hand; a new stack if he carries none. */
    public static ItemStack takeInHand(EntityPlayerMP player, Item item) {
        ItemStack[] main = player.field_71071_by.field_70462_a;
        int slot = player.field_71071_by.field_70461_c, from = -1;
        for (int i = 0; i < main.length; i++) if (main[i] != null && main[i].func_77973_b() == item && (from < 0 || i == slot)) from = i;
        ItemStack stack = from < 0 ? new ItemStack(item) : main[from];
        if (from >= 0) main[from] = main[slot];
        main[slot] = stack;
        return stack;
    }

    /** Right-clicks the held stack; as Minecraft's right-click, only another stack or a changed size goes to the hand, an emptied one as none. */
    public static void rightClick(EntityPlayerMP player, ItemStack stack) {
        InventoryPlayer inventory = player.field_71071_by;
        int size = stack.field_77994_a;
        ItemStack result = stack.func_77973_b().func_77659_a(stack, player.field_70170_p, player);
        if (result != stack || result.field_77994_a != size) inventory.func_70299_a(inventory.field_70461_c, result != null && result.field_77994_a > 0 ? result : null);
    }

    /** Prints each chat line the players received since the last call, formatting codes stripped. */
    private void printChat() {
        for (EntityPlayerMP player : players) {
            List<IChatComponent> lines = player.chatLines;
            for (int i = chatPrinted.get(player); i < lines.size(); i++) {
                System.out.println("[" + player.func_70005_c_() + "] " + EnumChatFormatting.func_110646_a(lines.get(i).func_150260_c()));
            }
            chatPrinted.put(player, lines.size());
        }
        System.out.flush();
    }
}
