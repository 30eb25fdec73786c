// Stand-in for Minecraft's ServerConfigurationManager: the online players, the operators, login and logout, chat to all.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerConfigurationManager {
    private static final Logger LOG = LogManager.getLogger("Server");
    private final MinecraftServer server;
    public List field_72404_b = new ArrayList();
    private final Set<UUID> ops = new HashSet<UUID>();

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    /** The profile an offline-mode server gives a player name. */
    public static GameProfile offlineProfile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    /** Logs in an offline-mode player: a new EntityPlayerMP in the overworld, on the list, PlayerLoggedInEvent posted. */
    public EntityPlayerMP login(String name) {
        // No saved player data is read, unlike Minecraft, which loads it when a player joins.
        GameProfile profile = offlineProfile(name);
        server.func_152358_ax().add(profile);
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile);
        new NetHandlerPlayServer(player);
        field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Posts PlayerLoggedOutEvent, then takes the player off the list and out of its world. */
    public void logout(EntityPlayerMP player) {
        // No player data is saved, unlike Minecraft, which writes it to disk on logout.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.field_70170_p.func_72900_e(player);
        field_72404_b.remove(player);
        player.field_71135_a.func_147362_b().open = false;
    }

    public void addOp(GameProfile profile) {
        ops.add(profile.getId());
    }

    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getId());
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (Object o : field_72404_b) {
            EntityPlayerMP player = (EntityPlayerMP) o;
            if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public void func_148539_a(IChatComponent message) {
        LOG.info(message.func_150260_c());
        for (Object o : field_72404_b) {
            ((EntityPlayerMP) o).func_145747_a(message);
        }
    }
}
