// Stand-in for Minecraft's ICommandSender: whoever runs a command (a player, the server): name, world, permission and chat.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(IChatComponent message);

    boolean func_70003_b(int permissionLevel, String commandName);

    World func_130014_f_();
}
