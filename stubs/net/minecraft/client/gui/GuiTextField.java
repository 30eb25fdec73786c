// Stand-in for Minecraft's GuiTextField: an editable line of text with focus, length limit and cursor; drawing does nothing.
package net.minecraft.client.gui;

/**
 * Drawing does nothing here. Typing handles only Backspace, Delete and printable characters,
 * without Minecraft's arrow keys, Home/End, Ctrl shortcuts and selection. A click sets focus
 * without moving the cursor.
 */
public class GuiTextField extends Gui {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorPosition;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146178_a() {}

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
        func_146202_e();
    }

    public void func_146203_f(int length) {
        maxStringLength = length;
        if (text.length() > length) func_146180_a(text);
    }

    public void func_146202_e() {
        cursorPosition = text.length();
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** Backspace (key 14) deletes before the cursor, Delete (211) after it; other printable characters are inserted. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (cursorPosition > 0) {
                text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
                cursorPosition--;
            }
            return true;
        }
        if (keyCode == 211) {
            if (cursorPosition < text.length()) text = text.substring(0, cursorPosition) + text.substring(cursorPosition + 1);
            return true;
        }
        if (typedChar >= ' ' && typedChar != '\u00a7' && typedChar != 127 && text.length() < maxStringLength) {
            text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
            cursorPosition++;
            return true;
        }
        return false;
    }

    public void func_146194_f() {}
}
