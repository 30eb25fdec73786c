// Stand-in for Minecraft's IChatComponent: a chat message.
package net.minecraft.util;

public interface IChatComponent {
    /** The message text, formatting codes included. */
    String func_150260_c();
}
