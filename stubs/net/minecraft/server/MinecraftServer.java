// Stand-in for Minecraft's MinecraftServer: one overworld, the player list, the commands and the tick loop.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MinecraftServer implements ICommandSender {
    private static final Logger LOG = LogManager.getLogger("Server");
    private static MinecraftServer instance;
    public WorldServer[] field_71305_c;
    private final boolean dedicated;
    private final CommandHandler commandManager = new CommandHandler();
    private final PlayerProfileCache profileCache = new PlayerProfileCache();
    private final ServerConfigurationManager configManager;
    private int tickCounter;

    public MinecraftServer(boolean dedicated) {
        instance = this;
        this.dedicated = dedicated;
        this.configManager = new ServerConfigurationManager(this);
        this.field_71305_c = new WorldServer[] { new WorldServer() };
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    /** One tick: ServerTickEvent, PlayerTickEvent and WorldTickEvent START, every entity updated, then their END events. */
    public void tick() {
        EventBus bus = FMLCommonHandler.instance().bus();
        List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>(configManager.field_72404_b);
        ++tickCounter;
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // All player START events fire before the worlds tick, and all END events fire after.
        // Minecraft fires each pair around that player's own update inside the world's entity
        // update.
        for (EntityPlayerMP player : players) bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        for (WorldServer world : field_71305_c) {
            bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            world.func_72939_s();
            bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        for (EntityPlayerMP player : players) bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /**
     * This gives null for any dimension other than the loaded world, where Forge's server loads
     * the dimension on demand.
     */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) {
            if (world.field_73011_w.field_76574_g == dimension) return world;
        }
        return null;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    public PlayerProfileCache func_152358_ax() {
        return profileCache;
    }

    public String[] func_71213_z() {
        List<String> names = new ArrayList<String>();
        for (Object o : configManager.field_72404_b) names.add(((EntityPlayerMP) o).func_70005_c_());
        return names.toArray(new String[0]);
    }

    public int func_71259_af() {
        return tickCounter;
    }

    public boolean func_71262_S() {
        return dedicated;
    }

    public boolean func_71264_H() {
        return !dedicated;
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        LOG.info(message.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return true;
    }

    @Override
    public World func_130014_f_() {
        return field_71305_c[0];
    }
}
