/*
 * Shows an unpaused panel that edits KatanaTunerState's static fields live. Each of the thirteen
 * rows has a '-' and a '+' button whose IDs encode the row, and the action handler decodes that
 * ID, reads the field through read(), adds or subtracts the row's STEPS entry and stores the
 * result through write(). Footer buttons toggle EntityFreezeHandler's target, call the state's
 * reset and export, or close the screen. LABELS, STEPS and the switch cases in read/write share
 * one index order, so a row added to one must be added to all. func_73866_w_ computes the geometry
 * that func_73863_a reuses, so the drawn text lines up with the placed buttons.
 */
package pelvaro.Mathioks.Weapons.dev;

import java.util.Locale;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Small in-world panel for live-tuning the mob katana transform.
 * Each row has a label + a current value + two buttons: '-' (decrement)
 * and '+' (increment). Step sizes are per-field. E.g. for Scale the step is
 * 0.05; for angles it's 5 degrees.
 *
 * No text boxes \u2014 just two buttons per row to keep this compact.
 * The game is not paused while this is open.
 */
public class KatanaTunerGui extends GuiScreen {

    /** Per-row layout constants. */
    private static final int ROW_H = 13;
    /**
     * Row buttons start after the label and value columns; panel width works out to
     * 68+38+14*2+2+4*2 = 144.
     */
    private static final int LABEL_W = 68;
    private static final int VALUE_W = 38;
    private static final int BTN_W = 14;
    private static final int BTN_H = 13;
    private static final int FOOT_BTN_W = 50;
    private static final int FOOT_BTN_H = 14;
    private static final int PAD = 2;
    private static final int PANEL_PAD = 4;

    /**
     * The index of each label is its row number, and the array length fixes row button IDs at
     * 0..25.
     */
    private static final String[] LABELS = new String[] {
            "Enabled",
            "Scale",
            "Tx", "Ty", "Tz",
            "R1 ang", "R1 ax", "R1 ay", "R1 az",
            "R2 ang", "R2 ax", "R2 ay", "R2 az",
    };

    /** Step sizes per row matching label order. */
    private static final float[] STEPS = new float[] {
            1f,            // enabled \u2014 step doesn't matter
            0.05f,         // scale
            0.05f, 0.05f, 0.05f, // tx ty tz
            5f,            // R1 angle
            0.1f, 0.1f, 0.1f, // R1 axis
            5f,            // R2 angle
            0.1f, 0.1f, 0.1f, // R2 axis
    };

    /**
     * These footer IDs lie above the row ID range 0..25, so the action handler's first branch
     * never catches them.
     */
    private static final int FREEZE_ID = 1000;
    private static final int RESET_ID  = 1001;
    private static final int EXPORT_ID = 1002;
    private static final int CLOSE_ID  = 1003;

    /**
     * Kept so its text can be updated after a toggle without rebuilding all the buttons.
     */
    private GuiButton freezeBtn;
    /**
     * Empty means no freeze message is drawn yet.
     */
    private String lastFreezeMsg = "";

    /** Panel geometry (computed in initGui). */
    private int panelW, panelH;
    private int panelX, panelY;

    /**
     * Maps enabled to 1 or 0 so the switch row can share the same float step arithmetic; an
     * unknown index reads as 0.
     */
    private float read(int idx) {
        switch (idx) {
            case 0:  return KatanaTunerState.enabled ? 1f : 0f;
            case 1:  return KatanaTunerState.scale;
            case 2:  return KatanaTunerState.tx;
            case 3:  return KatanaTunerState.ty;
            case 4:  return KatanaTunerState.tz;
            case 5:  return KatanaTunerState.r1Angle;
            case 6:  return KatanaTunerState.r1X;
            case 7:  return KatanaTunerState.r1Y;
            case 8:  return KatanaTunerState.r1Z;
            case 9:  return KatanaTunerState.r2Angle;
            case 10: return KatanaTunerState.r2X;
            case 11: return KatanaTunerState.r2Y;
            case 12: return KatanaTunerState.r2Z;
            default: return 0f;
        }
    }

    /**
     * Enabled becomes true above 0.5: '+' from OFF gives 1 (ON) and '-' from ON gives 0 (OFF),
     * while '+' when ON (2) or '-' when OFF (-1) leaves it unchanged. An unknown index is ignored.
     */
    private void write(int idx, float v) {
        switch (idx) {
            case 0:  KatanaTunerState.enabled = v > 0.5f; break;
            case 1:  KatanaTunerState.scale = v; break;
            case 2:  KatanaTunerState.tx = v; break;
            case 3:  KatanaTunerState.ty = v; break;
            case 4:  KatanaTunerState.tz = v; break;
            case 5:  KatanaTunerState.r1Angle = v; break;
            case 6:  KatanaTunerState.r1X = v; break;
            case 7:  KatanaTunerState.r1Y = v; break;
            case 8:  KatanaTunerState.r1Z = v; break;
            case 9:  KatanaTunerState.r2Angle = v; break;
            case 10: KatanaTunerState.r2X = v; break;
            case 11: KatanaTunerState.r2Y = v; break;
            case 12: KatanaTunerState.r2Z = v; break;
        }
    }

    @Override
    public void func_73866_w_() {
        // Cleared first so that rerunning this method does not stack duplicate buttons.
        field_146292_n.clear();

        /** Panel geometry: top-left of screen by default. */
        panelW = LABEL_W + VALUE_W + BTN_W * 2 + PAD + PANEL_PAD * 2;
        int rowsH = LABELS.length * ROW_H;
        int footerH = FOOT_BTN_H * 2 + PAD;
        int headerH = 14;
        // With thirteen rows: 14 + 169 + 4 + 30 + 8 = 225 pixels tall.
        panelH = headerH + rowsH + PANEL_PAD + footerH + PANEL_PAD * 2;

        // Uses a 4-pixel margin when the screen is large enough; otherwise the result is clamped
        // to 0 below, so a 140-wide screen gives -4 and then 0.
        panelX = Math.min(4, field_146294_l - panelW);
        panelY = Math.min(4, field_146295_m - panelH);
        if (panelX < 0) panelX = 0;
        if (panelY < 0) panelY = 0;

        int rowsY = panelY + PANEL_PAD + headerH;
        for (int i = 0; i < LABELS.length; i++) {
            int y = rowsY + i * ROW_H;
            int btnX = panelX + PANEL_PAD + LABEL_W + VALUE_W;
            // Minus gets ID 2i and plus gets 2i+1, which the action handler splits back into row
            // and direction.
            field_146292_n.add(new GuiButton(i * 2, btnX, y, BTN_W, BTN_H, "-"));
            field_146292_n.add(new GuiButton(i * 2 + 1, btnX + BTN_W + PAD, y, BTN_W, BTN_H, "+"));
        }

        int footY = rowsY + rowsH + PANEL_PAD;
        int footX = panelX + PANEL_PAD;

        freezeBtn = new GuiButton(FREEZE_ID, footX, footY, panelW - PANEL_PAD * 2, FOOT_BTN_H, freezeLabel());
        field_146292_n.add(freezeBtn);

        int footY2 = footY + FOOT_BTN_H + PAD;
        // Three equal widths with PAD gaps: (144 - 8 - 4) / 3 = 44 pixels each.
        int third = (panelW - PANEL_PAD * 2 - PAD * 2) / 3;
        field_146292_n.add(new GuiButton(RESET_ID,  footX, footY2, third, FOOT_BTN_H, "Reset"));
        field_146292_n.add(new GuiButton(EXPORT_ID, footX + third + PAD, footY2, third, FOOT_BTN_H, "Export"));
        field_146292_n.add(new GuiButton(CLOSE_ID,  footX + 2 * (third + PAD), footY2, third, FOOT_BTN_H, "Close"));
    }

    private String freezeLabel() {
        return EntityFreezeHandler.isFrozen() ? "Unfreeze target" : "Freeze look-at target";
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        int id = button.field_146127_k;
        // For example, ID 3 gives row 1 (Scale), and because it is odd, 0.05 is added to scale.
        if (id < LABELS.length * 2) {
            int row = id / 2;
            boolean plus = (id & 1) == 1;
            float delta = (plus ? STEPS[row] : -STEPS[row]);
            write(row, read(row) + delta);
        } else if (id == FREEZE_ID) {
            lastFreezeMsg = EntityFreezeHandler.toggle();
            // Button text is only set at creation, so it must be refreshed here to match the new
            // freeze state.
            if (freezeBtn != null) freezeBtn.field_146126_j = freezeLabel();
        } else if (id == RESET_ID) {
            KatanaTunerState.reset();
        } else if (id == EXPORT_ID) {
            KatanaTunerState.exportToChat();
        } else if (id == CLOSE_ID) {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The background is filled first so that the text and the buttons drawn by super at the
        // end appear over it.
        func_73734_a(panelX, panelY, panelX + panelW, panelY + panelH, 0xC0000000);

        func_73731_b(field_146289_q, "Katana Tuner", panelX + PANEL_PAD, panelY + PANEL_PAD, 0xFFFFFF);

        // The 14 must match headerH in func_73866_w_, or values drift away from their buttons.
        int rowsY = panelY + PANEL_PAD + 14;
        for (int i = 0; i < LABELS.length; i++) {
            // The 2-pixel offset places the text inside the 13-pixel row.
            int ty = rowsY + i * ROW_H + 2;
            int colour = (i == 0) ? (KatanaTunerState.enabled ? 0x55FF55 : 0xCCCCCC) : 0xCCCCCC;
            func_73731_b(field_146289_q, LABELS[i], panelX + PANEL_PAD, ty, colour);
            String val;
            if (i == 0) {
                val = KatanaTunerState.enabled ? "ON" : "OFF";
            } else {
                // Locale.ROOT keeps '.' as the decimal separator under any locale; -0.15 shows as
                // "-0.150".
                val = String.format(Locale.ROOT, "%.3f", read(i));
            }
            func_73731_b(field_146289_q, val, panelX + PANEL_PAD + LABEL_W, ty, 0xFFFFFF);
        }

        if (!lastFreezeMsg.isEmpty()) {
            func_73731_b(field_146289_q, lastFreezeMsg, panelX + PANEL_PAD, panelY + panelH - PANEL_PAD - 4, 0x88FFFF);
        }

        // Called last so that the buttons draw on top of the panel.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() { return false; }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        /** Escape closes the GUI. */
        if (keyCode == 1) {
            // Key code 1 closes the screen by setting it to null, and the early return keeps super
            // from handling the same key.
            field_146297_k.func_147108_a(null);
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }
}
