/*
 * Replaces the in-game pause menu with a client-only screen. Its buttons resume play, open
 * options, the mod wiki, an external invite link, credits, statistics, LAN sharing, and quit to
 * the main menu. initGui (func_73866_w_) builds a vertical column of buttons whose ids are matched
 * in actionPerformed (func_146284_a), so the two must change together. Each frame draws a
 * semi-transparent background texture scaled to cover the screen, then the buttons. openUrl is the
 * only path to the system browser and reports each outcome in chat.
 */
package pelvaro.Mathioks.GameMenu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Desktop;
import java.net.URI;

import pelvaro.Mathioks.ExtraFunctions.WikiPageData;
import pelvaro.Mathioks.GameMenu.Wiki.WikiGuiPage;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomEscMenu extends GuiScreen {

    /**
     * Drawn as one quad stretched over its full UV range and scaled to cover the screen.
     */
    private final ResourceLocation background = new ResourceLocation("tm:textures/menu/EscMenuBackGround.png");

    @Override
    public void func_73866_w_() {
        // Cleared first because this runs again whenever the screen is resized.
        field_146292_n.clear();

        int posX = field_146294_l / 2 - 100;
        // The column starts 90 pixels above centre, so at height 240 Resume Game is at y 30.
        int startY = field_146295_m / 2 - 90;
        int betweenSpacing = 22;

        // Offsets for the first and last button groups
        int firstButtonOffset = 10;
        // firstButtonOffset pushes every button after Resume 10 pixels further down, and
        // lastButtonOffset adds a 20-pixel gap above Quit.
        int lastButtonOffset = 20;

        // Main game options
        field_146292_n.add(new GuiButton(0, posX, startY, 200, 20, "Resume Game"));
        field_146292_n.add(new GuiButton(1, posX, startY + firstButtonOffset + betweenSpacing, 200, 20, "Options"));
        field_146292_n.add(new GuiButton(2, posX, startY + firstButtonOffset + betweenSpacing * 2, 200, 20, "Wiki"));

        // Community links
        field_146292_n.add(new GuiButton(3, posX, startY + firstButtonOffset + betweenSpacing * 3, 98, 20, "Discord"));
        // Discord and Credits share one row: two 98-wide buttons with a 4-pixel gap span the same
        // 200 pixels as the full-width buttons.
        field_146292_n.add(new GuiButton(4, posX + 102, startY + firstButtonOffset + betweenSpacing * 3, 98, 20, "Credits"));

        // Additional options
        field_146292_n.add(new GuiButton(5, posX, startY + firstButtonOffset + betweenSpacing * 4, 200, 20, "Statistics"));

        // Row multiplier for Quit: 6 places it under Statistics, and it becomes 7 when the LAN row
        // is added.
        int quitButtonOffset = 6;
        // Open to LAN is offered only in single-player.
        if (field_146297_k.func_71356_B()) {
            field_146292_n.add(new GuiButton(6, posX, startY + firstButtonOffset + betweenSpacing * 5, 200, 20, "Open to LAN"));
            // At height 240, Quit ends up at y 30 + 10 + 132 + 20 = 192 without LAN, or 214 with
            // it.
            quitButtonOffset = 7;
        }

        // Quit button (applies the last button offset)
        field_146292_n.add(new GuiButton(10, posX, startY + firstButtonOffset + betweenSpacing * quitButtonOffset + lastButtonOffset, 200, 20, "Quit to Main Menu"));
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        // Ids with no case, such as 7 to 9, do nothing; Quit uses 10.
        switch (btn.field_146127_k) {
            case 0: // Resume Game
                // Closing the screen and then regrabbing the mouse returns control to the game.
                field_146297_k.func_147108_a(null);
                field_146297_k.func_71381_h();
                break;
            case 1: // Options
                // Passing this screen as the parent lets Options return here when it closes.
                field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
                break;
            case 2: // Wiki
                WikiPageData pageData = WikiPageData.getWikiPageWithName("main");
                // If no page named main exists, nothing happens and this menu stays open.
                if (pageData != null) {
                    field_146297_k.func_147108_a(new WikiGuiPage(pageData));
                }
                break;
            case 3: // Discord
                openUrl("https://discord.gg/INVITE_CODE");
                break;
            case 4: // Credits
                field_146297_k.func_147108_a(new CreditsMenu());
                break;
            case 5: // Statistics
                field_146297_k.func_147108_a(new GuiStats(this, field_146297_k.field_71439_g.func_146107_m()));
                break;
            case 6: // Open to LAN
                field_146297_k.func_147108_a(new GuiShareToLan(this));
                break;
            case 10: // Quit to Main Menu
                // Leaves the current world before showing the main menu.
                field_146297_k.field_71441_e.func_72882_A();
                field_146297_k.func_71403_a(null);
                field_146297_k.func_147108_a(new GuiMainMenu());
                break;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Binds the texture and blends it at 70 percent opacity, so whatever was drawn before this
        // screen shows through.
        field_146297_k.func_110434_K().func_110577_a(background);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.7F);

        int bgWidth = 128;
        int bgHeight = 128;
        // Taking the larger ratio makes the texture cover the whole screen, with the overflow
        // cropped evenly. For example, at 512x256 the scale is 4, the quad is 512x512, and yOffset
        // is (256 - 512) / 2 = -128.
        float scale = Math.max((float) field_146294_l / bgWidth, (float) field_146295_m / bgHeight);
        int scaledWidth = (int) (bgWidth * scale);
        int scaledHeight = (int) (bgHeight * scale);
        int xOffset = (field_146294_l - scaledWidth) / 2;
        int yOffset = (field_146295_m - scaledHeight) / 2;

        drawTexturedRect(xOffset, yOffset, scaledWidth, scaledHeight);
        // Blending is turned off and the colour reset to opaque white before the buttons draw, so
        // they are not faded.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Draws one quad at the current zLevel covering the texture from u,v 0 to 1, with vertices
     * listed bottom-left, bottom-right, top-right, top-left.
     */
    private void drawTexturedRect(int x, int y, int width, int height) {
        float uScale = 1.0F;
        float vScale = 1.0F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, field_73735_i, 0.0, vScale);
        tessellator.func_78374_a(x + width, y + height, field_73735_i, uScale, vScale);
        tessellator.func_78374_a(x + width, y, field_73735_i, uScale, 0.0);
        tessellator.func_78374_a(x, y, field_73735_i, 0.0, 0.0);
        tessellator.func_78381_a();
    }

    private void openUrl(String url) {
        // Null or empty input only produces a chat message.
        if (url != null && !url.isEmpty()) {
            try {
                if (Desktop.isDesktopSupported()) {
                    Desktop desktop = Desktop.getDesktop();
                    if (desktop.isSupported(Desktop.Action.BROWSE)) {
                        desktop.browse(new URI(url));
                        // Returning here skips the unsupported message below, which is reached
                        // when desktop support or the browse action is missing.
                        return;
                    }
                }
                field_146297_k.field_71439_g.func_145747_a(new ChatComponentText("Opening URLs is not supported on your system."));
            } catch (Exception e) {
                field_146297_k.field_71439_g.func_145747_a(new ChatComponentText("Failed to open the URL: " + e.getMessage()));
                PelvaRo.logger.error("Error opening URL", e);
            }
        } else {
            field_146297_k.field_71439_g.func_145747_a(new ChatComponentText("Invalid URL provided."));
        }
    }
}
