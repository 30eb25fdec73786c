/*
 * Client screen that lists the teleport points stored in the held item's NBT and lets the player
 * set or clear a custom name for one of them. Setup reads the TeleportLocations list, closes at
 * once if it is empty, and builds one entry button per point plus Save, Clear Custom and Close.
 * Picking an entry changes selectedIndex and reloads the text field. Save and Clear send a
 * RenameFlyingThunderPointMessage to the server and write the same change into the held stack's
 * NBT, so the entry labels, which read that stack, show the new name straight away.
 */
package pelvaro.Mathioks.Gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtraFunctions.RenameFlyingThunderPointMessage;
import pelvaro.Mathioks.Final.CT.FlyingThunderJutsu;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class FlyingThunderRenameGui extends GuiScreen {
    /**
     * Panel size in pixels; every widget and border is placed by an offset from guiLeft and
     * guiTop.
     */
    private static final int GUI_WIDTH = 240;
    private static final int GUI_HEIGHT = 185;
    private static final int BTN_SAVE = 100;
    private static final int BTN_CLEAR = 101;
    private static final int BTN_CLOSE = 102;
    /**
     * Entry buttons get ids from here upward, so the click handler treats any id of 200 or more as
     * a list entry and the three action ids below it stay apart.
     */
    private static final int ENTRY_BUTTON_START = 200;

    /**
     * Every label is read from this stack's NBT, and Save and Clear edit it in place; a null stack
     * reads as an empty list.
     */
    private final ItemStack heldItem;
    private GuiTextField nameField;
    private int guiLeft;
    private int guiTop;
    /**
     * Index into TeleportLocations of the point being renamed; it sets the '> ' marker and which
     * entry the text field loads.
     */
    private int selectedIndex = 0;

    public FlyingThunderRenameGui(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Key repeat lets a held key repeat in the text field; it is switched off again when the
        // screen closes.
        Keyboard.enableRepeatEvents(true);
        // Centers the fixed 240x185 panel.
        this.guiLeft = (this.field_146294_l - GUI_WIDTH) / 2;
        this.guiTop = (this.field_146295_m - GUI_HEIGHT) / 2;
        // Clearing first keeps a repeated setup, such as after a resize, from stacking duplicate
        // buttons.
        this.field_146292_n.clear();

        NBTTagList teleportList = getTeleportList();
        // With no points there is nothing to rename, so the screen closes before the text field is
        // made; that is why update and draw check nameField for null.
        if (teleportList.func_74745_c() == 0) {
            this.field_146297_k.func_147108_a(null);
            return;
        }

        int currentIndex = getCurrentIndex();
        // Starts on the item's next-teleport index, clamped to the list: with 3 points a stored 5
        // becomes 2 and a stored -1 becomes 0.
        this.selectedIndex = Math.max(0, Math.min(currentIndex, teleportList.func_74745_c() - 1));

        int entryY = this.guiTop + 28;
        // Entry i gets id 200 + i and sits 22 px below the one before, so the fourth entry is at
        // guiTop + 94.
        for (int i = 0; i < teleportList.func_74745_c(); i++) {
            this.field_146292_n.add(new GuiButton(ENTRY_BUTTON_START + i, this.guiLeft + 12, entryY, 216, 20, getButtonLabel(i)));
            entryY += 22;
        }

        this.field_146292_n.add(new GuiButton(BTN_SAVE, this.guiLeft + 12, this.guiTop + 152, 70, 20, "Save"));
        this.field_146292_n.add(new GuiButton(BTN_CLEAR, this.guiLeft + 86, this.guiTop + 152, 98, 20, "Clear Custom"));
        this.field_146292_n.add(new GuiButton(BTN_CLOSE, this.guiLeft + 188, this.guiTop + 152, 40, 20, "Close"));

        this.nameField = new GuiTextField(this.field_146289_q, this.guiLeft + 12, this.guiTop + 125, 216, 18);
        // Caps names at 32 characters and focuses the field so typing reaches it without a click.
        this.nameField.func_146203_f(32);
        this.nameField.func_146195_b(true);
        // Loads the selected point's current name; it must run after nameField exists.
        refreshTextField();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k >= ENTRY_BUTTON_START) {
            this.selectedIndex = button.field_146127_k - ENTRY_BUTTON_START;
            // Relabels every entry so the '> ' marker moves to the new selection, then loads that
            // point's name into the field.
            refreshEntryButtons();
            refreshTextField();
            return;
        }

        switch (button.field_146127_k) {
            case BTN_SAVE:
                // The server gets the text as typed; the local copy below is trimmed, and blank
                // text removes the name.
                PacketDispatcher.sendToServer(new RenameFlyingThunderPointMessage(this.selectedIndex, this.nameField.func_146179_b()));
                // Mirrors the change into the client's stack so getButtonLabel, which reads that
                // stack, shows the new name without waiting on the server.
                updateHeldItemCustomName(this.nameField.func_146179_b());
                refreshEntryButtons();
                break;
            case BTN_CLEAR:
                this.nameField.func_146180_a("");
                // An empty name is sent so the point loses its custom name; the local update
                // treats empty text as removal too.
                PacketDispatcher.sendToServer(new RenameFlyingThunderPointMessage(this.selectedIndex, ""));
                updateHeldItemCustomName("");
                refreshEntryButtons();
                break;
            case BTN_CLOSE:
                this.field_146297_k.func_147108_a(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Escape closes, Enter or keypad Enter act as a Save click, and other keys go to the text
        // field first, reaching the base handler only when the field does not take them.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.field_146297_k.func_147108_a(null);
            return;
        }
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            func_146284_a((GuiButton) this.field_146292_n.get(findButtonIndex(BTN_SAVE)));
            return;
        }
        if (this.nameField.func_146201_a(typedChar, keyCode)) {
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The text field gets the click as well so it can respond to clicks inside it.
        this.nameField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // nameField is still null when setup closed the screen early.
        if (this.nameField != null) {
            this.nameField.func_146178_a();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // Panel fill, then a 1-px border on the top, bottom, left and right edges.
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + GUI_HEIGHT, -585491942);
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + 1, -7351297);
        func_73734_a(this.guiLeft, this.guiTop + GUI_HEIGHT - 1, this.guiLeft + GUI_WIDTH, this.guiTop + GUI_HEIGHT, -7351297);
        func_73734_a(this.guiLeft, this.guiTop, this.guiLeft + 1, this.guiTop + GUI_HEIGHT, -7351297);
        func_73734_a(this.guiLeft + GUI_WIDTH - 1, this.guiTop, this.guiLeft + GUI_WIDTH, this.guiTop + GUI_HEIGHT, -7351297);

        this.field_146289_q.func_78261_a("Flying Thunder Point Rename", this.guiLeft + 12, this.guiTop + 10, -1574913);
        this.field_146289_q.func_78261_a("Custom Name", this.guiLeft + 12, this.guiTop + 114, -4726785);
        if (this.nameField != null) {
            this.nameField.func_146194_f();
        }
        // The base draw runs last so the buttons appear over the panel.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146281_b() {
        // Undoes the key repeat turned on during setup.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game from pausing while this screen is open.
        return false;
    }

    /**
     * Rewrites only the entry labels; ids under 200 are skipped so Save, Clear Custom and Close
     * keep their text.
     */
    private void refreshEntryButtons() {
        for (Object obj : this.field_146292_n) {
            if (!(obj instanceof GuiButton)) {
                continue;
            }
            GuiButton button = (GuiButton) obj;
            if (button.field_146127_k < ENTRY_BUTTON_START) {
                continue;
            }
            int index = button.field_146127_k - ENTRY_BUTTON_START;
            button.field_146126_j = getButtonLabel(index);
        }
    }

    /**
     * Fills the field from the selected point's CustomName tag, or with an empty string when the
     * point has none or the index is out of range.
     */
    private void refreshTextField() {
        if (this.nameField == null) {
            return;
        }
        NBTTagCompound location = getLocationAt(this.selectedIndex);
        if (location == null) {
            this.nameField.func_146180_a("");
            return;
        }
        String customName = location.func_74764_b("CustomName") ? location.func_74779_i("CustomName") : "";
        this.nameField.func_146180_a(customName);
        this.nameField.func_146202_e();
    }

    private String getButtonLabel(int index) {
        NBTTagCompound location = getLocationAt(index);
        if (location == null) {
            return "Empty";
        }

        // The selected entry gets an aqua '> ' and the others two gray spaces, so the names line
        // up in one column.
        String prefix = index == this.selectedIndex
                ? EnumChatFormatting.AQUA + "> "
                : EnumChatFormatting.GRAY + "  ";
        return prefix + EnumChatFormatting.WHITE + FlyingThunderJutsu.getLocationDisplayName(location, this.field_146297_k.field_71439_g);
    }

    /**
     * Reads the list again on each call, so labels follow the stack's current NBT; returns null
     * outside 0 to size - 1.
     */
    private NBTTagCompound getLocationAt(int index) {
        NBTTagList teleportList = getTeleportList();
        if (index < 0 || index >= teleportList.func_74745_c()) {
            return null;
        }
        return teleportList.func_150305_b(index);
    }

    private NBTTagList getTeleportList() {
        // Asks for compound entries (NBT tag type 10); without a stack, tag or key an empty list
        // is returned, so callers never get null.
        if (this.heldItem != null && this.heldItem.field_77990_d != null && this.heldItem.field_77990_d.func_74764_b("TeleportLocations")) {
            return this.heldItem.field_77990_d.func_150295_c("TeleportLocations", 10);
        }
        return new NBTTagList();
    }

    /**
     * Starting selection from NextTeleportIndex, or 0 without a stack or tag; the caller clamps it
     * to the list.
     */
    private int getCurrentIndex() {
        if (this.heldItem != null && this.heldItem.field_77990_d != null) {
            return this.heldItem.field_77990_d.func_74762_e("NextTeleportIndex");
        }
        return 0;
    }

    /**
     * Edits the selected entry in place: null or whitespace-only text removes CustomName, other
     * text is stored trimmed, so '  Home ' becomes 'Home'. Returns with no change when the stack
     * has no tag or the index is outside the list.
     */
    private void updateHeldItemCustomName(String customName) {
        if (this.heldItem == null || this.heldItem.field_77990_d == null) {
            return;
        }

        NBTTagList teleportList = this.heldItem.field_77990_d.func_150295_c("TeleportLocations", 10);
        if (this.selectedIndex < 0 || this.selectedIndex >= teleportList.func_74745_c()) {
            return;
        }

        NBTTagCompound location = teleportList.func_150305_b(this.selectedIndex);
        if (customName == null || customName.trim().isEmpty()) {
            location.func_82580_o("CustomName");
        } else {
            location.func_74778_a("CustomName", customName.trim());
        }
        // Writes the entry back into the list and the list back onto the stack's tag.
        teleportList.func_150304_a(this.selectedIndex, location);
        this.heldItem.field_77990_d.func_74782_a("TeleportLocations", teleportList);
    }

    /**
     * Position of the button with the given id in the button list, or -1 when no button has it.
     */
    private int findButtonIndex(int buttonId) {
        for (int i = 0; i < this.field_146292_n.size(); i++) {
            Object obj = this.field_146292_n.get(i);
            if (obj instanceof GuiButton && ((GuiButton) obj).field_146127_k == buttonId) {
                return i;
            }
        }
        return -1;
    }
}
