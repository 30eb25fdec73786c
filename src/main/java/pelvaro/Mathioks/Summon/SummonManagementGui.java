/*
 * Client-side panel for issuing summon commands for the held item. The constructor decides once
 * whether a minion-cycle row is needed, and that choice sets both the panel height and the
 * vertical layout used by the init and draw methods. Each button press sends a two-value command
 * (an opcode byte and an int argument) to the server. The stance and minion buttons also change
 * the client's copy of the stack's NBT so their labels update at once.
 */
package pelvaro.Mathioks.Summon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * GUI for managing summons.
 * Opens on sneak+right-click with a summon item.
 * 
 * Controls:
 * - Toggle Aggressive/Defensive stance
 * - Cycle minion (items with cyclable minions only)
 * - Set target filter (Mobs / Players / All)
 * - Recall All summons
 * - Refresh all summon lifetimes
 * - Dismiss All summons
 * - Close GUI
 */
@SideOnly(Side.CLIENT)
public class SummonManagementGui extends GuiScreen {

    // Button IDs
    private static final int BTN_TOGGLE_MODE = 0;
    /**
     * Button IDs only need to be distinct; they do not match the command opcodes sent. Refresh
     * uses ID 7 but sends opcode 4.
     */
    private static final int BTN_FILTER_MOBS = 1;
    private static final int BTN_FILTER_PLAYERS = 2;
    private static final int BTN_FILTER_ALL = 3;
    private static final int BTN_RECALL = 4;
    private static final int BTN_REFRESH = 7;
    private static final int BTN_DISMISS = 5;
    private static final int BTN_CLOSE = 6;
    private static final int BTN_CYCLE_MINION = 8;

    /**
     * The stack the GUI was opened with; the stance and minion buttons write to its tag directly.
     */
    private final ItemStack heldItem;
    private final boolean hasCycleMinions;

    // GUI dimensions
    private GuiButton refreshButton;
    private int guiLeft;
    private int guiTop;
    private static final int GUI_WIDTH = 180;
    private static final int GUI_HEIGHT_BASE = 185;
    /**
     * Base height plus one 22-pixel row spacing, leaving room for the extra minion row.
     */
    private static final int GUI_HEIGHT_CYCLE = 207;

    public SummonManagementGui(ItemStack heldItem) {
        this.heldItem = heldItem;
        // Check if this item supports cyclable minions
        if (heldItem != null && heldItem.func_77973_b() instanceof JutsuItem) {
            this.hasCycleMinions = ((JutsuItem) heldItem.func_77973_b()).hasCyclableMinions();
        } else {
            this.hasCycleMinions = false;
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int guiHeight = hasCycleMinions ? GUI_HEIGHT_CYCLE : GUI_HEIGHT_BASE;
        // Centres the panel; e.g. a 427-wide scaled screen gives guiLeft = (427 - 180) / 2 = 123.
        this.guiLeft = (this.field_146294_l - GUI_WIDTH) / 2;
        this.guiTop = (this.field_146295_m - guiHeight) / 2;

        // Clears buttons left from an earlier init, for example after a resize, so none are added
        // twice.
        this.field_146292_n.clear();

        int x = this.guiLeft + 10;
        int y = this.guiTop + 30;
        int btnWidth = GUI_WIDTH - 20;
        int btnHeight = 18;
        int spacing = 22;

        // Mode toggle
        int currentMode = 1; // default aggressive
        // Falls back to 1 (aggressive) when the stack has no tag or no summonMode key; any value
        // other than 1 is shown as defensive.
        if (heldItem != null && heldItem.field_77990_d != null && heldItem.field_77990_d.func_74764_b("summonMode")) {
            currentMode = heldItem.field_77990_d.func_74762_e("summonMode");
        }
        String modeLabel = currentMode == 1 ? "Stance: Aggressive" : "Stance: Defensive";
        this.field_146292_n.add(new GuiButton(BTN_TOGGLE_MODE, x, y, btnWidth, btnHeight, modeLabel));
        y += spacing;

        // Cycle Minion (only for items with cyclable minions)
        if (hasCycleMinions) {
            String minionName = "";
            if (heldItem != null && heldItem.func_77973_b() instanceof JutsuItem) {
                minionName = ((JutsuItem) heldItem.func_77973_b()).getCurrentMinionName(heldItem);
            }
            this.field_146292_n.add(new GuiButton(BTN_CYCLE_MINION, x, y, btnWidth, btnHeight, "Minion: " + minionName));
            y += spacing;
        }

        // Filter buttons (3 in a row)
        int filterBtnWidth = (btnWidth - 4) / 3;
        this.field_146292_n.add(new GuiButton(BTN_FILTER_MOBS, x, y, filterBtnWidth, btnHeight, "Mobs"));
        this.field_146292_n.add(new GuiButton(BTN_FILTER_PLAYERS, x + filterBtnWidth + 2, y, filterBtnWidth, btnHeight, "Players"));
        this.field_146292_n.add(new GuiButton(BTN_FILTER_ALL, x + (filterBtnWidth + 2) * 2, y, filterBtnWidth, btnHeight, "All"));
        y += spacing;

        // Recall All
        this.field_146292_n.add(new GuiButton(BTN_RECALL, x, y, btnWidth, btnHeight, "Recall All Summons"));
        y += spacing;

        // Refresh All Lifetimes
        this.refreshButton = new GuiButton(BTN_REFRESH, x, y, btnWidth, btnHeight, "Refresh All Lifetimes");
        // Kept in a field so the draw method can reset its label and enabled state.
        this.field_146292_n.add(refreshButton);
        y += spacing;

        // Dismiss All
        this.field_146292_n.add(new GuiButton(BTN_DISMISS, x, y, btnWidth, btnHeight, EnumChatFormatting.RED + "Dismiss All Summons"));
        // Without the cycle row, Close lands at guiTop + 148 and ends at 166, inside the 185-pixel
        // panel. The cycle row pushes it to 170–188, inside 207.
        y += spacing;

        // Close
        this.field_146292_n.add(new GuiButton(BTN_CLOSE, x, y + 4, btnWidth, btnHeight, "Close"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Opcodes sent: 0 toggles stance, 1 sets the filter (0 mobs, 1 players, 2 all), 2 recalls,
        // 3 dismisses, 4 refreshes lifetimes and 5 cycles the minion. Only Close acts locally
        // without sending anything.
        switch (button.field_146127_k) {
            case BTN_TOGGLE_MODE: {
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 0, 0));
                // Optimistically toggle client-side NBT so the button label updates immediately
                int curMode = 1; // default aggressive
                // With no tag the local NBT is left alone and curMode stays 1, so the label reads
                // Aggressive even though the toggle was still sent.
                if (heldItem != null && heldItem.field_77990_d != null) {
                    if (heldItem.field_77990_d.func_74764_b("summonMode")) {
                        curMode = heldItem.field_77990_d.func_74762_e("summonMode");
                    }
                    // Flips 0 to 1 and any other value to 0, matching the label rule that only 1
                    // reads as aggressive.
                    int newMode = (curMode == 0) ? 1 : 0;
                    heldItem.field_77990_d.func_74768_a("summonMode", newMode);
                    curMode = newMode;
                }
                button.field_146126_j = curMode == 1 ? "Stance: Aggressive" : "Stance: Defensive";
                break;
            }
            case BTN_FILTER_MOBS:
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 1, 0));
                break;
            case BTN_FILTER_PLAYERS:
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 1, 1));
                break;
            case BTN_FILTER_ALL:
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 1, 2));
                break;
            case BTN_RECALL:
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 2, 0));
                break;
            case BTN_DISMISS:
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 3, 0));
                break;
            case BTN_CLOSE:
                // Passing null closes this screen and returns to the game.
                this.field_146297_k.func_147108_a(null);
                break;
            case BTN_REFRESH:
            	PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 4, 0));
            	break;
            case BTN_CYCLE_MINION: {
                PacketDispatcher.sendToServer(new SummonCommandMessage((byte) 5, 0));
                // Update button label optimistically
                if (heldItem != null && heldItem.func_77973_b() instanceof JutsuItem) {
                    JutsuItem jutsu = (JutsuItem) heldItem.func_77973_b();
                    // Cycle client-side NBT immediately for label update
                    jutsu.cycleMinionForward(heldItem, null);
                    button.field_146126_j = "Minion: " + jutsu.getCurrentMinionName(heldItem);
                }
                break;
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // Recomputed the same way as in init so the drawn panel matches the button layout.
        int guiHeight = hasCycleMinions ? GUI_HEIGHT_CYCLE : GUI_HEIGHT_BASE;

        // Draw background panel
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + guiHeight, 0xCC222222);
        // Draw border
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + 1, 0xFF555555);
        // Four one-pixel strips along the bottom, left and right edges complete the border around
        // the semi-transparent (alpha 0xCC) background.
        func_73734_a(this.guiLeft, this.guiTop + guiHeight - 1, this.guiLeft + GUI_WIDTH, this.guiTop + guiHeight, 0xFF555555);
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + 1, this.guiTop + guiHeight, 0xFF555555);
        func_73734_a(this.guiLeft + GUI_WIDTH - 1, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + guiHeight, 0xFF555555);

        // Title
        String title = "Summon Management";
        int titleWidth = this.field_146289_q.func_78256_a(title);
        // Centred by measured text width. The colour uses alpha 0xFF, since a zero alpha byte
        // would be drawn at full opacity by the font renderer.
        this.field_146289_q.func_78261_a(title, this.guiLeft + (GUI_WIDTH - titleWidth) / 2, this.guiTop + 10, 0xFFFFAA00);

        // Filter label
        int filterLabelY = hasCycleMinions ? 78 : 56;
        this.field_146289_q.func_78261_a("Target Filter:", this.guiLeft + 10, this.guiTop + filterLabelY, 0xFF999999);

        // Reset refresh button label and state
        if (refreshButton != null && heldItem != null && heldItem.field_77990_d != null) {
            // Runs every frame when the stack has a tag, so any other label or disabled state
            // given to this button lasts only until the next frame.
            refreshButton.field_146126_j = "Refresh All Lifetimes";
            refreshButton.field_146124_l = true;
        }

        // Called last so the buttons are drawn over the panel and text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps a single-player world running while the panel is open.
        return false;
    }
}
