// Stand-in for Minecraft's PlayerProfileCache: the profiles of players seen on this server, by name and UUID.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlayerProfileCache {
    private final Map<String, GameProfile> byName = new HashMap<String, GameProfile>();
    private final Map<UUID, GameProfile> byId = new HashMap<UUID, GameProfile>();

    public void add(GameProfile profile) {
        byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
        byId.put(profile.getId(), profile);
    }

    /**
     * Unseen names give null here, while Minecraft's cache looks them up with the profile service.
     */
    public GameProfile func_152655_a(String name) {
        return byName.get(name.toLowerCase(Locale.ROOT));
    }

    public GameProfile func_152652_a(UUID id) {
        return byId.get(id);
    }
}
