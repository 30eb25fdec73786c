/*
 * Client-side screen that renders one WikiPageData. func_73866_w_ rebuilds the button list, giving
 * id 0 to the navigation button and ids from 1 to the page's buttons in list order. func_73863_a
 * draws the tiled background, the header and the subsections, stacks those buttons below the text
 * and recomputes maxScroll. func_146274_d then clamps wheel scrolling to that maxScroll.
 * func_146284_a maps a clicked id back to its ButtonData by counting getButtonDataList in the same
 * order, so that order must not change between building and clicking.
 */
package pelvaro.Mathioks.GameMenu.Wiki;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.net.URI;
import java.util.List;

import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.GameMenu.CustomEscMenu;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class WikiGuiPage extends GuiScreen {
    private static final ResourceLocation background = new ResourceLocation("tm:textures/menu/background.jpg");
    private static final int defaultButtonSpacing = 30;
    /**
     * Number of pixels the content is shifted up; func_146274_d keeps it within 0..maxScroll.
     */
    private int scrollOffset = 0;
    /**
     * Reset to 0 on every rebuild and only recomputed while drawing, so scrolling is blocked until
     * the first frame has measured the content.
     */
    private int maxScroll;
    /**
     * Next id to hand out; it starts at 1 because id 0 is reserved for the navigation button.
     */
    private int nextButtonId = 1;
    private final WikiPageData pageData;

    public WikiGuiPage(WikiPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    public void func_73866_w_() {
        // Clearing first means repeated calls rebuild the list instead of stacking duplicate
        // buttons.
        field_146292_n.clear();
        // Button ids must start at 1 again, as func_146284_a counts from 1
        nextButtonId = 1;

        // Add a Main Page button at the top right, or an Exit button on the main page
        if (!"Wiki Page".equalsIgnoreCase(this.pageData.getHeader())) {
            int mainPageButtonWidth = 80;
            int mainPageButtonHeight = 20;
            // Placed 10 pixels in from the right edge: with field_146294_l = 320, x = 320 - 80 -
            // 10 = 230, so the button spans 230 to 310.
            int mainPageButtonX = field_146294_l - mainPageButtonWidth - 10;
            int mainPageButtonY = 10;
            field_146292_n.add(new GuiButton(0, mainPageButtonX, mainPageButtonY, mainPageButtonWidth, mainPageButtonHeight, "Main Page"));
        } else {
            int mainPageButtonWidth = 80;
            int mainPageButtonHeight = 20;
            int mainPageButtonX = field_146294_l - mainPageButtonWidth - 10;
            int mainPageButtonY = 10;
            field_146292_n.add(new GuiButton(0, mainPageButtonX, mainPageButtonY, mainPageButtonWidth, mainPageButtonHeight, "Exit"));

        }

        // Calculate button alignment and position
        int buttonWidth = 200; // Default button width

        // Create buttons from WikiPageData
        for (WikiPageData.ButtonData data : pageData.getButtonDataList()) {
            GuiButton button;
            // Any target starting with "http", including "https", becomes a UrlButton; every other
            // target is treated as a page name and looked up on click.
            if (data.target.startsWith("http")) {
                button = new UrlButton(nextButtonId++, data.label, data.target);
            } else {
                button = new PageButton(nextButtonId++, data.label, data.target);
            }

            // Set button alignment
            if (data.alignment == WikiPageData.Alignment.LEFT) {
                button.field_146128_h = 20; // Left margin
            } else if (data.alignment == WikiPageData.Alignment.RIGHT) {
                // buttonWidth must stay equal to the 200 passed in the PageButton and UrlButton
                // constructors, or right and centre alignment will be off.
                button.field_146128_h = field_146294_l - buttonWidth - 20; // Right margin
            } else {
                // Centred: with field_146294_l = 320, x = 160 - 100 = 60.
                button.field_146128_h = field_146294_l / 2 - buttonWidth / 2;
            }

            // Add button to list
            field_146292_n.add(button);
        }

        // Max scroll is computed while drawing
        maxScroll = 0;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int delta = Mouse.getEventDWheel();
        if (delta != 0) {
            // Rolling the wheel up (positive delta) lowers the offset; a delta of 120 moves the
            // content 12 pixels.
            scrollOffset -= (delta / 10);
            // Clamped so the content cannot scroll above its start or past the maxScroll measured
            // in the last frame.
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset));
        }
    }

    /**
     * Adds up the same vertical steps that func_73866_w_'s draw counterpart func_73863_a uses,
     * without drawing: 80, then 60 for the header, then per section 20 for the title, 15 per
     * wrapped line and 25 after it. For example, one section wrapping to three lines gives 80 + 60
     * + 20 + 45 + 25 = 230.
     */
    private int calculateSubsectionsHeight() {
        int currentY = 80;
        currentY += 60;

        for (WikiPageData.SubSection section : pageData.getSubSections()) {
            currentY += 20;
            List<String> wrappedLines = wrapText(section.content, field_146294_l - 40);
            for (String line : wrappedLines) {
                currentY += 15;
            }
            currentY += 25;
        }

        return currentY;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Id 0 is the navigation button. It uses the same header test as func_73866_w_, so its
        // action matches the label chosen there.
        if (button.field_146127_k == 0) {
            if (!"Wiki Page".equalsIgnoreCase(this.pageData.getHeader())) {
                this.field_146297_k.func_147108_a(new WikiGuiPage(WikiPageData.getWikiPageWithName("main")));
                return;
            } else {
                this.field_146297_k.func_147108_a(new CustomEscMenu());
                return;
            }
        }

        // Counts from 1, in the same order func_73866_w_ assigned ids, to find the ButtonData
        // behind the clicked button.
        int id = 1;
        for (WikiPageData.ButtonData data : pageData.getButtonDataList()) {
            if (id == button.field_146127_k) {
                // The button's class decides the action; the class was chosen by the same "http"
                // test on the same target.
                if (button instanceof UrlButton) {
                    openUrl(data.target);
                } else {
                    WikiPageData otherPage = WikiPageData.getWikiPageWithName(data.target);
                    // An unknown page name only prints to standard output and leaves this screen
                    // open.
                    if (otherPage == null) {
                        System.out.println("Button pointing to not existing target");
                    } else {
                        this.field_146297_k.func_147108_a(new WikiGuiPage(otherPage));
                    }
                }
                return;
            }
            id++;
        }
    }

    private void openUrl(String url) {
        try {
            // java.awt.Desktop is reached by reflection. Any failure, including a malformed URI,
            // is caught as Throwable and logged, and the screen stays open.
            Class<?> clazz = Class.forName("java.awt.Desktop");
            Object object = clazz.getMethod("getDesktop").invoke(null);
            clazz.getMethod("browse", URI.class).invoke(object, new URI(url));
        } catch (Throwable e) {
            PelvaRo.logger.error("Error opening URL in wiki", e);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();

        // Draw background
        this.field_146297_k.func_110434_K().func_110577_a(background);
        // Tiles the 16x16 top-left region of the bound texture over the whole area, with one call
        // per tile.
        for (int x = 0; x < field_146294_l; x += 16) {
            for (int y = 0; y < field_146295_m; y += 16) {
                func_73729_b(x, y, 0, 0, 16, 16);
            }
        }

        // Layout starts 30 pixels down and moves up by scrollOffset, so everything drawn after
        // this follows the scroll.
        int currentY = 30 - scrollOffset;

        // Draw header
        drawScaledCenteredString(pageData.getHeader(), field_146294_l / 2, currentY, 2.0f, 0xFF0000);
        // Reserves 60 pixels for the header, which is drawn at double scale.
        currentY += 60;

        // Draw subsections
        for (WikiPageData.SubSection section : pageData.getSubSections()) {
            // Draw section title
            drawScaledString(section.title, currentY, 1.3f, 0xFFD700, section.titleAlignment);
            currentY += 20;

            // Draw wrapped content
            List<String> wrappedLines = wrapText(section.content, field_146294_l - 40);
            for (String line : wrappedLines) {
                drawString(line, currentY, section.contentAlignment);
                currentY += 15;
            }

            currentY += 25;
        }

        // Update button positions to follow the content flow
        for (Object obj : field_146292_n) {
            if (obj instanceof GuiButton) {
                GuiButton button = (GuiButton) obj;
                // Only reposition non-navigation buttons
                if (button.field_146127_k != 0) { // Don't affect the navigation button
                    button.field_146129_i = currentY;
                    currentY += defaultButtonSpacing;
                }
            }
        }

        // Takes the content bottom without scrolling, adds a 20-pixel margin and subtracts
        // field_146295_m. For example, a bottom of 500 with field_146295_m = 240 gives 280, while
        // a short page gives 0.
        maxScroll = Math.max(0, currentY + scrollOffset - field_146295_m + 20);

        // Called last so the buttons are drawn at the y values set above.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    private void drawScaledString(String text, int y, float scale, int color, WikiPageData.Alignment alignment) {
        int textWidth = field_146289_q.func_78256_a(text);
        // The width is scaled by hand because alignment is computed in screen coordinates before
        // the GL scale applies.
        int scaledWidth = (int) (textWidth * scale);

        int x;
        if (alignment == WikiPageData.Alignment.LEFT) {
            x = 20;
        } else if (alignment == WikiPageData.Alignment.RIGHT) {
            x = field_146294_l - scaledWidth - 20;
        } else {
            x = (field_146294_l - scaledWidth) / 2;
        }

        GL11.glPushMatrix();
        // Translating before scaling puts the text's top-left at x,y while it is drawn at 0,0 in
        // scaled space.
        GL11.glTranslatef(x, y, 0.0f);
        GL11.glScalef(scale, scale, scale);
        field_146289_q.func_78276_b(text, 0, 0, color);
        GL11.glPopMatrix();
    }

    private void drawScaledCenteredString(String text, int x, int y, float scale, int color) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0f);
        GL11.glScalef(scale, scale, scale);
        // The offset is in unscaled font units because the scale is already applied, so half the
        // raw width centres the text on x at any scale.
        int scaledX = -field_146289_q.func_78256_a(text) / 2;
        field_146289_q.func_78276_b(text, scaledX, 0, color);
        GL11.glPopMatrix();
    }

    private void drawString(String text, int y, WikiPageData.Alignment alignment) {
        int x = (alignment == WikiPageData.Alignment.LEFT) ? 20 :
                (alignment == WikiPageData.Alignment.RIGHT) ?
                        field_146294_l - field_146289_q.func_78256_a(text) - 20 :
                        field_146294_l / 2 - field_146289_q.func_78256_a(text) / 2;
        field_146289_q.func_78276_b(text, x, y, 0xFFFFFF);
    }

    private List<String> wrapText(String text, int maxWidth) {
        return field_146289_q.func_78271_c(text, maxWidth);
    }

    // Nested static classes for different button types
    private static class PageButton extends net.minecraft.client.gui.GuiButton {
        /**
         * func_146284_a takes the target from the page data by id, not from this field.
         */
        final String target;

        PageButton(int id, String label, String target) {
            // Created at 0,0; func_73866_w_ sets x and func_73863_a sets y on each frame.
            super(id, 0, 0, 200, 20, label);
            this.target = target;
        }
    }

    private static class UrlButton extends net.minecraft.client.gui.GuiButton {
        final String url;

        UrlButton(int id, String label, String url) {
            super(id, 0, 0, 200, 20, label);
            this.url = url;
        }
    }
}
