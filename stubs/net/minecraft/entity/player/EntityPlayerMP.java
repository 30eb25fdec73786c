// Stand-in for Minecraft's EntityPlayerMP: a player on the server; keeps every chat line it receives and asks the server about operator rights.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;
    public int field_71139_cq;
    public final List<IChatComponent> chatLines = new ArrayList<IChatComponent>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
        this.field_70129_M = 0.0F;
        // The stand-in world's spawn point is column (0, 0); the player starts on its top block.
        this.func_70012_b(0.5D, world.func_72825_h(0, 0), 0.5D, 0.0F, 0.0F);
    }

    public float getDefaultEyeHeight() { return 1.62F; }

    public void func_145747_a(IChatComponent message) {
        this.chatLines.add(message);
    }

    /**
     * Any op passes at any level and the command name is ignored here; Minecraft compares the op's
     * level and lets anyone use tell, help and me.
     */
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return permissionLevel <= 0 || this.field_71133_b.func_71203_ab().func_152596_g(this.func_146103_bH());
    }

    public void func_71117_bO() {
        this.field_71139_cq = this.field_71139_cq % 100 + 1;
    }

    // As FML: the container the mod's GUI handler gives becomes the open one, under the next window id.
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        Object container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
        if (container instanceof Container) {
            this.func_71117_bO();
            this.func_71053_j();
            this.field_71070_bA = (Container) container;
            this.field_71070_bA.field_75152_c = this.field_71139_cq;
            this.field_71070_bA.func_75132_a(this);
        }
    }

    public void func_71053_j() {
        this.func_71128_l();
    }

    public void func_71128_l() {
        this.field_71070_bA = this.field_71069_bz;
    }
}
