// Stand-in for Minecraft's ChatComponentText: a chat message of plain text (formatting codes may be inside).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    /**
     * This returns just the text here, while Minecraft's toString also lists siblings and style.
     */
    @Override
    public String toString() {
        return text;
    }
}
