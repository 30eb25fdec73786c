/*
 * Shows a scrollable, centred list of credit names and roles over a tiled background, with a Back
 * button that opens CustomEscMenu. The constructor fills the list once. initGui (func_73866_w_)
 * places the button and derives maxScroll from the list length and screen height. Mouse-wheel
 * input moves scrollOffset within 0..maxScroll, and each draw pass lays out the entries starting
 * from that offset. Every entry takes a fixed 32 pixels, and both the scroll limit and the drawing
 * loop rely on that value.
 */
package pelvaro.Mathioks.GameMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

public class CreditsMenu extends GuiScreen {

    private final ResourceLocation background = new ResourceLocation("tm:textures/menu/background.jpg");
    /**
     * Entries are drawn in insertion order, top to bottom.
     */
    private final List<CreditEntry> credits = new ArrayList<>();
    /**
     * Pixels the list has moved up, kept between 0 and maxScroll.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed on every init, so resizing the window changes the limit.
     */
    private int maxScroll;

    public CreditsMenu() {
        // Populate credits in the constructor
        credits.add(new CreditEntry("Orvane", "Developer"));
        credits.add(new CreditEntry("Telmira", "Developer"));
        credits.add(new CreditEntry("Brisko", "Developer"));
        credits.add(new CreditEntry("Quorrin", "Original Mod Creator"));
        credits.add(new CreditEntry("dev_pello", "Major Quality of Life Changes"));
        credits.add(new CreditEntry("swiftmarl", "First Quality of Life Changes"));
        credits.add(new CreditEntry("InkWren", "Graphic Designer"));
        credits.add(new CreditEntry("Velunor", "Dojutsu Artist"));
        credits.add(new CreditEntry("Tavik", "Model Provider"));
        credits.add(new CreditEntry("Renno", "Skin Artist"));
        credits.add(new CreditEntry("mirellu", "Item Icon Designer"));
        credits.add(new CreditEntry("Zebrak", "Model Creator"));
        credits.add(new CreditEntry("plovin2", "Model Creator"));
        credits.add(new CreditEntry("Sorrel", "Model Creator"));
        credits.add(new CreditEntry("The Beaters", "Our beta testers that gave us so much feedback"));
        credits.add(new CreditEntry("Special Thanks", "To our amazing community and supporters"));
    }

    @Override
    public void func_73866_w_() {
        // Cleared first because init runs again on resize and would otherwise add duplicate Back
        // buttons.
        field_146292_n.clear();
        int posX = field_146294_l / 2;
        int posY = field_146295_m - 30;
        // The 200-wide Back button sits 30 pixels above the bottom edge. The scroll limit below
        // treats the list area as the height minus 80. For example, 16 entries at 32 pixels need
        // 512 pixels, so at height 240 maxScroll is 512 - 160 = 352, and it is 0 whenever
        // everything fits.
        field_146292_n.add(new GuiButton(0, posX - 100, posY, 200, 20, "Back"));

        // Calculate maximum scroll value (32 pixels per entry)
        maxScroll = Math.max(0, credits.size() * 32 - (field_146295_m - 80));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Back is the only button, with id 0, and it opens a fresh CustomEscMenu rather than the
        // previous screen.
        if (button.field_146127_k == 0) {
            // Back Button clicked, return to the ESC menu
            field_146297_k.func_147108_a(new CustomEscMenu());
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        int delta = Mouse.getEventDWheel();
        if (delta != 0) {
            // Wheel-up gives a positive delta and so lowers the offset. Integer division by 5
            // turns a delta of 120 into 24 pixels, and the clamp keeps the result within
            // 0..maxScroll.
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset - delta / 5));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draws the default dimmed background first, then tiles the top-left 16x16 of the bound
        // texture across the whole screen.
        func_146276_q_();

        field_146297_k.func_110434_K().func_110577_a(background);

        for (int x = 0; x < field_146294_l; x += 16) {
            for (int y = 0; y < field_146295_m; y += 16) {
                func_73729_b(x, y, 0, 0, 16, 16);
            }
        }

        // Draw Title
        func_73732_a(field_146289_q, "§c§lCredits", field_146294_l / 2, 10, 0xFFFFFF);

        // Draw Credits
        int posY = 40 - scrollOffset;
        for (CreditEntry entry : credits) {
            // An entry is drawn only if its bottom reaches below y 40 and its top is above height
            // - 40, which keeps text off the title and the Back button.
            if (posY + 20 > 40 && posY < field_146295_m - 40) { // Only draw entries inside the visible area
                func_73732_a(field_146289_q, "§6§l" + entry.name, field_146294_l / 2, posY, 0xFFFFFF);
                // A drawn entry advances 12 + 20 = 32 pixels, the same as a skipped one, so
                // positions never depend on which entries were visible.
                posY += 12;
                func_73732_a(field_146289_q, "§o" + entry.description, field_146294_l / 2, posY, 0xFFFFFF);
                posY += 20;
            } else {
                posY += 32;
            }
        }

        // The superclass draws the buttons last, so they sit on top of the text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Immutable pair holding a credit's display name and role text.
     */
    private static class CreditEntry {
        final String name;
        final String description;

        CreditEntry(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }
}
