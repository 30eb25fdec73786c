/*
 * Button drawn as a framed box with a skill icon in its left third and a label to the right that
 * shrinks to fit. Its frame, fill and text colors follow its enabled, selected and hovered state.
 * The owning screen calls update to change the ability, label and state without rebuilding the
 * button.
 */
package pelvaro.Mathioks.Gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class KenjutsuAbilityButton extends GuiButton {
    private static final int ICON_SIZE = 16;
    // Scale factor passed to the icon renderer.
    private static final int ICON_PIXEL_SCALE = 2;

    /**
     * Ability whose icon is drawn; update can change it.
     */
    private int abilityId;
    private boolean selected;

    public KenjutsuAbilityButton(int buttonId, int x, int y, int width, int height, int abilityId, String label) {
        super(buttonId, x, y, width, height, label);
        this.abilityId = abilityId;
    }

    public int getAbilityId() {
        return abilityId;
    }

    /**
     * Sets ability, label, enabled flag and selection in one call, so a screen can refresh the
     * button every frame.
     */
    public void update(int abilityId, String label, boolean enabled, boolean selected) {
        this.abilityId = abilityId;
        this.field_146126_j = label;
        this.field_146124_l = enabled;
        this.selected = selected;
    }

    /**
     * Hit test over the half-open box from x to x + width and y to y + height, true only while the
     * button is visible.
     */
    public boolean isMouseOver(int mouseX, int mouseY) {
        return this.field_146125_m
                && mouseX >= this.field_146128_h
                && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f
                && mouseY < this.field_146129_i + this.field_146121_g;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!this.field_146125_m) {
            return;
        }

        boolean hovered = isMouseOver(mouseX, mouseY);
        int border;
        int fill;
        // Disabled wins over selected, and selected over plain hover; a selected button only
        // lightens its fill when hovered.
        if (!this.field_146124_l) {
            border = -13750730;
            fill = -233236192;
        } else if (selected) {
            border = -8658804;
            fill = hovered ? -13545413 : -14007245;
        } else if (hovered) {
            border = -6645062;
            fill = -12961208;
        } else {
            border = -11908518;
            fill = -232512464;
        }

        // Outer border and inner fill.
        func_73734_a(this.field_146128_h, this.field_146129_i,
                this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, border);
        func_73734_a(this.field_146128_h + 1, this.field_146129_i + 1,
                this.field_146128_h + this.field_146120_f - 1, this.field_146129_i + this.field_146121_g - 1, fill);

        // Icon in the left zone.
        int iconZoneWidth = this.field_146120_f / 3;
        // With width 96 and height 20 the icon zone is 32 px wide, so the 16-px icon lands at x +
        // 8, y + 2.
        int iconX = this.field_146128_h + (iconZoneWidth - ICON_SIZE) / 2;
        int iconY = this.field_146129_i + (this.field_146121_g - ICON_SIZE) / 2;
        // Resets the color so an earlier tint does not carry into the icon.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        KenjutsuSkillIcons.draw(abilityId, iconX, iconY, ICON_PIXEL_SCALE, this.field_146124_l);

        // Divider between the icon zone and the label zone.
        int dividerX = this.field_146128_h + iconZoneWidth;
        func_73734_a(dividerX, this.field_146129_i + 2, dividerX + 1,
                this.field_146129_i + this.field_146121_g - 2, border);

        // Label in the remaining zone, scaled down if it exceeds the available width.
        FontRenderer font = mc.field_71466_p;
        int textZoneX = dividerX + 4;
        // The 7 px taken off cover the 1-px divider, the 4-px gap before the text and a 2-px right
        // margin; width 96 leaves 57 px.
        int textZoneWidth = this.field_146120_f - iconZoneWidth - 7;
        String label = this.field_146126_j;
        int rawWidth = font.func_78256_a(label);
        float textScale = 1.0f;
        // A label wider than the zone is scaled down, so an 80-px label in 57 px gets 0.7125; the
        // rawWidth check keeps a zero-width label out of the division when the zone is zero or
        // negative.
        if (rawWidth > textZoneWidth && rawWidth > 0) {
            textScale = (float) textZoneWidth / (float) rawWidth;
        }
        int textColor = !this.field_146124_l ? -9539978 : (selected ? -4196920 : -986891);
        float scaledTextHeight = font.field_78288_b * textScale;
        // Centers the scaled line height in the button.
        float textY = this.field_146129_i + (this.field_146121_g - scaledTextHeight) / 2.0f;

        GL11.glPushMatrix();
        GL11.glScalef(textScale, textScale, 1.0f);
        // Positions are divided by the scale because glScalef also scales coordinates, so the text
        // lands at the intended screen point.
        font.func_78276_b(label, Math.round(textZoneX / textScale), Math.round(textY / textScale), textColor);
        GL11.glPopMatrix();

        // Leaves the color white for whatever draws next.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
