// Stand-in for Minecraft's GuiScreen: a screen with buttons; clicks reach its buttons and Escape closes it; drawing does nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

/**
 * Drawing, the default background and hover text do nothing here. A left click calls the button
 * handler for each enabled, visible button under the mouse, without the click sound Minecraft
 * plays.
 */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public List field_146292_n = new ArrayList();
    public int field_146294_l;
    public int field_146295_m;

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    public void func_146276_q_() {}

    protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {}

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            GuiButton button = (GuiButton) o;
            if (button.field_146124_l && button.field_146125_m && button.isInside(mouseX, mouseY)) func_146284_a(button);
        }
    }

    protected void func_146284_a(GuiButton button) {}

    public void func_146274_d() {}

    public void func_73876_c() {}

    public void func_146281_b() {}

    public boolean func_73868_f() {
        return true;
    }
}
