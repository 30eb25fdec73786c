// Stand-in for Minecraft's ChatComponentStyle: the base of chat components.
package net.minecraft.util;

public abstract class ChatComponentStyle implements IChatComponent {
    @Override
    public String toString() {
        return func_150260_c();
    }
}
