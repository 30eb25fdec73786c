// Stand-in for Minecraft's EntityClientPlayerMP: the client's own player on a server, with its statistics; the console has no server link to send chat on, and no screen to show the chat it receives.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {
    private final StatFileWriter statFileWriter;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile, StatFileWriter statFileWriter) {
        super(world, profile);
        this.statFileWriter = statFileWriter;
    }

    public StatFileWriter func_146107_m() {
        return statFileWriter;
    }

    public void func_71165_d(String message) {}

    @Override
    public void func_145747_a(IChatComponent message) {}

    /** The client side only lets its player run commands that need no permission. */
    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return permissionLevel <= 0;
    }
}
