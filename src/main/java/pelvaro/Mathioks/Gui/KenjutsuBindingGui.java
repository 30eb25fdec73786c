/*
 * Screen for binding combat abilities to three slots. Clicking a slot button only changes
 * activeSlot locally; clicking an enabled ability in the tier grid, or Clear, sends a
 * BindKenjutsuSlotMessage with the active slot and the ability id, 0 for Clear. Buttons are built
 * once per setup, but each draw re-reads the slots and unlock state from ExtendedPlayer and
 * updates labels, enabled flags and selection, so the screen follows the player's data while open.
 * Hovering a button with a non-zero ability shows its tooltip lines from KenjutsuCombatManager.
 */
package pelvaro.Mathioks.Gui;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.BindKenjutsuSlotMessage;
import pelvaro.Mathioks.KenjutsuCombatManager;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

public class KenjutsuBindingGui extends GuiScreen {
    /**
     * Id ranges: slots 100 to 102, Clear 200, abilities 1000 plus the ability id, so the click
     * handler recovers the slot or the ability from the id alone.
     */
    private static final int SLOT_BUTTON_BASE = 100;
    private static final int CLEAR_BUTTON_ID = 200;
    private static final int ABILITY_BUTTON_BASE = 1000;
    private static final int SLOT_COUNT = 3;

    private int guiLeft;
    private int guiTop;
    private int guiWidth;
    private int guiHeight;
    /**
     * Slot that ability clicks and Clear bind to; it stays on the client until a message is sent.
     */
    private int activeSlot = 0;

    /**
     * Held apart from the general button list so draw can update slots and abilities in place.
     */
    private final List<KenjutsuAbilityButton> slotButtons = new ArrayList<KenjutsuAbilityButton>();
    private final List<KenjutsuAbilityButton> abilityButtons = new ArrayList<KenjutsuAbilityButton>();

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Panel is 344x244 at most and keeps a 10-px margin on each side on smaller screens.
        this.guiWidth = Math.min(344, this.field_146294_l - 20);
        this.guiHeight = Math.min(244, this.field_146295_m - 20);
        this.guiLeft = (this.field_146294_l - this.guiWidth) / 2;
        this.guiTop = (this.field_146295_m - this.guiHeight) / 2;
        this.field_146292_n.clear();
        // Clearing all three lists keeps a repeated setup from stacking duplicate buttons.
        this.slotButtons.clear();
        this.abilityButtons.clear();

        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);
        int innerX = this.guiLeft + 10;
        int innerWidth = this.guiWidth - 20;
        int gap = 6;
        int clearWidth = 50;
        // Three slots share the inner width left after Clear and three 6-px gaps; with a 344 panel
        // that is (324 - 50 - 6 - 12) / 3 = 85 px each.
        int slotWidth = (innerWidth - clearWidth - gap - 2 * gap) / SLOT_COUNT;
        int slotY = this.guiTop + 50;
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            int x = innerX + slot * (slotWidth + gap);
            // With no player data every slot shows as empty (0).
            int abilityId = props != null ? props.getKenjutsuAbilitySlot(slot) : 0;
            KenjutsuAbilityButton button = new KenjutsuAbilityButton(SLOT_BUTTON_BASE + slot, x, slotY, slotWidth, 20, abilityId, shortName(abilityId));
            this.slotButtons.add(button);
            this.field_146292_n.add(button);
        }
        // Clear is right-aligned on the same row as the slots.
        this.field_146292_n.add(new GuiButton(CLEAR_BUTTON_ID, innerX + innerWidth - clearWidth, slotY, clearWidth, 20, "Clear"));

        int tierLabelWidth = 46;
        int gridX = innerX + tierLabelWidth;
        int gridWidth = innerWidth - tierLabelWidth;
        int abilityGap = 5;
        // Three columns per tier row; with 278 px of grid each is (278 - 10) / 3 = 89 px wide.
        int abilityWidth = (gridWidth - 2 * abilityGap) / 3;
        int abilityHeight = 18;
        int rowStride = 22;
        int rowStartY = this.guiTop + 88;

        // One row per tier, 22 px apart from guiTop + 88; only the first three abilities of a tier
        // get buttons.
        for (int tier = 1; tier <= KenjutsuCombatManager.getMaxAbilityTier(); tier++) {
            List<Integer> abilities = KenjutsuCombatManager.getAbilitiesForTier(tier);
            int rowY = rowStartY + (tier - 1) * rowStride;
            for (int i = 0; i < abilities.size() && i < 3; i++) {
                int x = gridX + i * (abilityWidth + abilityGap);
                int abilityId = abilities.get(i).intValue();
                KenjutsuAbilityButton button = new KenjutsuAbilityButton(ABILITY_BUTTON_BASE + abilityId, x, rowY, abilityWidth, abilityHeight, abilityId, shortName(abilityId));
                // Initial enabled state only; draw recomputes it every frame.
                button.field_146124_l = KenjutsuCombatManager.isAbilityUnlocked(props, abilityId);
                this.abilityButtons.add(button);
                this.field_146292_n.add(button);
            }
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Checks run from the slot range to Clear to abilities; a click on a disabled ability
        // button sends nothing.
        if (button.field_146127_k >= SLOT_BUTTON_BASE && button.field_146127_k < SLOT_BUTTON_BASE + SLOT_COUNT) {
            this.activeSlot = button.field_146127_k - SLOT_BUTTON_BASE;
            return;
        }
        if (button.field_146127_k == CLEAR_BUTTON_ID) {
            PacketDispatcher.sendToServer(new BindKenjutsuSlotMessage(this.activeSlot, 0));
            return;
        }
        if (button.field_146127_k >= ABILITY_BUTTON_BASE && button.field_146124_l) {
            PacketDispatcher.sendToServer(new BindKenjutsuSlotMessage(this.activeSlot, button.field_146127_k - ABILITY_BUTTON_BASE));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        ExtendedPlayer props = ExtendedPlayer.get(this.field_146297_k.field_71439_g);
        int left = this.guiLeft;
        int top = this.guiTop;
        int right = this.guiLeft + this.guiWidth;
        int bottom = this.guiTop + this.guiHeight;

        // Drop shadow and frame.
        func_73734_a(left - 1, top - 1, right + 1, bottom + 1, -16777216);
        func_73734_a(left, top, right, bottom, -233104604);
        func_73734_a(left, top, right, top + 22, -14277069);
        func_73734_a(left, top + 21, right, top + 22, -8658804);
        func_73734_a(left, bottom - 15, right, bottom - 14, -12961208);

        func_73732_a(this.field_146289_q, EnumChatFormatting.BOLD + "Kenjutsu Bindings",
                this.field_146294_l / 2, top + 7, -986891);
        func_73732_a(this.field_146289_q, EnumChatFormatting.GRAY + "Pick a slot, then click an unlocked move to bind it.",
                this.field_146294_l / 2, top + 28, -1);

        for (int slot = 0; slot < this.slotButtons.size(); slot++) {
            KenjutsuAbilityButton button = this.slotButtons.get(slot);
            int abilityId = props != null ? props.getKenjutsuAbilitySlot(slot) : 0;
            // Slot labels read 'Slot N: name' and are rebuilt every frame; slot buttons stay
            // enabled and only the active one is drawn selected.
            button.update(abilityId, "Slot " + (slot + 1) + ": " + shortName(abilityId), true, slot == this.activeSlot);
        }

        // An ability button shows as selected when its ability is the one bound to the active
        // slot.
        int activeAbility = props != null ? props.getKenjutsuAbilitySlot(this.activeSlot) : 0;
        for (KenjutsuAbilityButton button : this.abilityButtons) {
            boolean unlocked = KenjutsuCombatManager.isAbilityUnlocked(props, button.getAbilityId());
            button.update(button.getAbilityId(), shortName(button.getAbilityId()), unlocked, button.getAbilityId() == activeAbility);
        }

        int rowStartY = this.guiTop + 88;
        for (int tier = 1; tier <= KenjutsuCombatManager.getMaxAbilityTier(); tier++) {
            int rowY = rowStartY + (tier - 1) * 22 + 5;
            // A tier label gets the brighter color once the player's skill level reaches that
            // tier, so level 2 lights tiers 1 and 2; labels sit 5 px below their row's top.
            boolean unlocked = props != null && props.getKenjutsuSkills() >= tier;
            int color = unlocked ? -3604536 : -8750470;
            this.field_146289_q.func_78276_b(KenjutsuCombatManager.getTierDisplayName(tier), this.guiLeft + 11, rowY, color);
        }

        this.field_146289_q.func_78276_b(EnumChatFormatting.DARK_GRAY + "Hover a move for role, damage, scaling, cooldown and costs.",
                this.guiLeft + 11, bottom - 12, -1);
        // Buttons draw after the frame, and the tooltip after the buttons so it lies over them.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        KenjutsuAbilityButton hovered = getHoveredAbilityButton(mouseX, mouseY);
        // Ability 0 is an empty slot and has no tooltip.
        if (hovered != null && hovered.getAbilityId() != 0) {
            drawHoveringText(KenjutsuCombatManager.getAbilityTooltipLines(props, hovered.getAbilityId()), mouseX, mouseY, this.field_146289_q);
        }
    }

    /**
     * Returns the first ability-style button under the mouse, slot buttons included; the plain
     * Clear button is skipped by the type check.
     */
    private KenjutsuAbilityButton getHoveredAbilityButton(int mouseX, int mouseY) {
        for (Object obj : this.field_146292_n) {
            if (!(obj instanceof KenjutsuAbilityButton)) {
                continue;
            }
            KenjutsuAbilityButton button = (KenjutsuAbilityButton) obj;
            if (button.isMouseOver(mouseX, mouseY)) {
                return button;
            }
        }
        return null;
    }

    /**
     * Some ids get fixed short labels; any other name from the manager is cut to its first 14
     * characters, so a 20-character name shows only 14.
     */
    private String shortName(int abilityId) {
        if (abilityId == 0) {
            return "Empty";
        }
        if (abilityId == 3) {
            return "Dance";
        }
        if (abilityId == 9) {
            return "Guard Break";
        }
        if (abilityId == 13) {
            return "Shadow Step";
        }
        if (abilityId == 6) {
            return "Shockwave";
        }
        if (abilityId == 14) {
            return "Whirlwind";
        }
        if (abilityId == 15) {
            return "Execution";
        }
        String name = KenjutsuCombatManager.getAbilityName(abilityId);
        return name.length() > 14 ? name.substring(0, 14) : name;
    }

    @Override
    public boolean func_73868_f() {
        // Keeps the game from pausing while this screen is open.
        return false;
    }
}
