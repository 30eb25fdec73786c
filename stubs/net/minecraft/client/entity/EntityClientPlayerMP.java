// Stand-in for Minecraft's EntityClientPlayerMP: the client's player on a server, with its statistics; the console has no server link to send chat on.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
    private final StatFileWriter statFileWriter;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile, StatFileWriter statFileWriter) {
        super(mc, world, profile);
        this.statFileWriter = statFileWriter;
    }

    public StatFileWriter func_146107_m() {
        return statFileWriter;
    }

    public void func_71165_d(String message) {}
}
