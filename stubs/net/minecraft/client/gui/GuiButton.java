// Stand-in for Minecraft's GuiButton: id, position, size, label and state; drawing only tracks the hover.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Drawing here only records whether the mouse is over the visible button; Minecraft's GuiButton
 * also draws the button's texture and label.
 */
public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    private boolean hovered;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        hovered = field_146125_m && isInside(mouseX, mouseY);
    }

    public boolean func_146115_a() {
        return hovered;
    }

    boolean isInside(int mouseX, int mouseY) {
        return mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
