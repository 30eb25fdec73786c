// Stand-in for Minecraft's NetworkManager: a player's connection, open from login to logout.
package net.minecraft.network;

public class NetworkManager {
    public boolean open = true;

    public boolean func_150724_d() {
        return open;
    }
}
