// Stand-in for Minecraft's EntityPlayerSP: the client's own player; it keeps the chat lines it receives.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    protected final Minecraft mc;
    private final List<IChatComponent> receivedChat = new ArrayList<>();

    public EntityPlayerSP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.mc = mc;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        receivedChat.add(message);
    }

    /** The client side only lets its player run commands that need no permission. */
    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return permissionLevel <= 0;
    }
}
