/*
 * Draws a dark bar and a seconds countdown over item slots whose stack carries a positive
 * "cooldown" value. This happens in two places: on the nine hotbar slots after the HUD hotbar is
 * drawn, and on every occupied slot of an open container screen after it is drawn. Both event
 * handlers compute a slot's screen position and pass the stack to renderCooldownOverlay, which
 * sizes the bar from the current cooldown against a maximum and then draws the number. Container
 * positions rely on three GuiContainer fields looked up by reflection and cached in static fields
 * shared by all instances.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

/**
 * Renders cooldown bars, scaled to the remaining cooldown, over items on the player HUD hotbar and in any open container GUI.
 */
@SideOnly(Side.CLIENT)
public class CooldownSlotOverlay {

    /**
     * Width and height in pixels of an item icon, used for the bar and for centring the text.
     */
    private static final int SLOT_SIZE = 16;
    private final Minecraft mc;

    /**
     * Static, so one lookup serves every instance; null means the lookup failed and callers fall
     * back.
     */
    private static Field guiLeftField;
    private static Field guiTopField;
    private static Field inventorySlotsField;

    public CooldownSlotOverlay(Minecraft mc) {
        this.mc = mc;
        initializeReflection();
    }

    @SubscribeEvent
    public void onRenderHotbar(RenderGameOverlayEvent.Post event) {
        // The event fires for each overlay element, so everything but the hotbar is skipped, as is
        // any time before a player exists.
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR || mc.field_71439_g == null) return;

        ScaledResolution scaled = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int centerX = scaled.func_78326_a() / 2;
        // Example: on a scaled screen 320 wide and 240 high, centerX is 160 and slotY is 221.
        int slotY = scaled.func_78328_b() - 19;

        for (int slotIndex = 0; slotIndex < 9; slotIndex++) {
            ItemStack stack = mc.field_71439_g.field_71071_by.field_70462_a[slotIndex];
            if (stack == null) continue;

            // Slots are 20 pixels apart, starting 90 left of centre plus a 2-pixel inset. With
            // centerX 160, slot 0 lands at x 72 and slot 8 at x 232.
            int slotX = centerX - 90 + slotIndex * 20 + 2;
            renderCooldownOverlay(stack, slotX, slotY);
        }
    }

    @SubscribeEvent
    public void onGuiContainerDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!(event.gui instanceof GuiContainer) || mc.field_71439_g == null) return;

        GuiContainer gui = (GuiContainer) event.gui;
        Container container = getContainer(gui);
        if (container == null) return;

        // A missing field yields 0, which places the bars relative to the screen's top-left
        // instead of the GUI.
        int guiLeft = getGuiCoordinate(gui, guiLeftField);
        int guiTop = getGuiCoordinate(gui, guiTopField);

        for (Object slotObject : container.field_75151_b) {
            if (!(slotObject instanceof Slot)) continue;
            Slot slot = (Slot) slotObject;
            if (!slot.func_75216_d()) continue;

            // Slot positions are relative to the GUI, so add the GUI origin to get screen coordinates.
            renderCooldownOverlay(slot.func_75211_c(), guiLeft + slot.field_75223_e, guiTop + slot.field_75221_f);
        }
    }

    /**
     * Example: cooldown 30 and maximum 120 give progress 0.25, so a bar 4 pixels high runs from
     * y+12 to y+16 and fills from the bottom. The minimum of 1 pixel keeps a very small remainder
     * visible.
     */
    private void renderCooldownOverlay(ItemStack stack, int x, int y) {
        int cooldownTicks = getCooldownTicks(stack);
        if (cooldownTicks <= 0) return;

        int maxCooldownTicks = getMaxCooldownTicks(stack, cooldownTicks);
        // The max with 1 guards the division, and min caps progress at 1 even if the maximum were
        // below the current value.
        float cooldownProgress = Math.min(1.0F, (float) cooldownTicks / (float) Math.max(1, maxCooldownTicks));

        int overlayHeight = Math.max(1, Math.round(SLOT_SIZE * cooldownProgress));
        int overlayTop = y + SLOT_SIZE - overlayHeight;

        GL11.glPushMatrix();
        // Lighting, depth test and texturing are turned off so the untextured quad draws flat on
        // top of the item icon. Blending lets its alpha show the icon through.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        drawRect(x, overlayTop, x + SLOT_SIZE, y + SLOT_SIZE, 0x88000000);

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();

        renderCooldownText(cooldownTicks, x, y);
    }

    private void renderCooldownText(int cooldownTicks, int x, int y) {
        // Ticks become whole seconds rounded up at 20 ticks per second: 21 ticks shows 2, 20 shows
        // 1 and 1 shows 1.
        String label = Integer.toString((int) Math.ceil(cooldownTicks / 20.0));
        FontRenderer font = mc.field_71466_p;

        // Centres the label horizontally in the 16-pixel slot; the text sits 4 pixels below the
        // slot top.
        int textX = x + (SLOT_SIZE - font.func_78256_a(label)) / 2;
        int textY = y + 4;

        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        font.func_78261_a(label, textX, textY, 0xFFFFFF);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Returns 0 for a null stack, no tag compound or no "cooldown" key, and clamps negative values
     * to 0, so such stacks get no overlay.
     */
    private int getCooldownTicks(ItemStack stack) {
        if (stack == null || stack.field_77990_d == null || !stack.field_77990_d.func_74764_b("cooldown")) {
            return 0;
        }
        return Math.max(0, stack.field_77990_d.func_74762_e("cooldown"));
    }

    /**
     * Tries the stack's "cooldownMax" value first, then the item's getModifiedCooldown if the item
     * is a JutsuItem, and otherwise the current cooldown. Each result is at least currentCooldown,
     * so falling through to the last case draws a full-height bar.
     */
    private int getMaxCooldownTicks(ItemStack stack, int currentCooldown) {
        if (stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74764_b("cooldownMax")) {
            return Math.max(currentCooldown, stack.field_77990_d.func_74762_e("cooldownMax"));
        }
        if (stack != null && stack.func_77973_b() instanceof JutsuItem) {
            return Math.max(currentCooldown, ((JutsuItem) stack.func_77973_b()).getModifiedCooldown(stack));
        }
        return currentCooldown;
    }

    /**
     * A null result makes onGuiContainerDraw skip the whole screen.
     */
    private Container getContainer(GuiContainer gui) {
        if (inventorySlotsField == null) return null;
        try {
            return (Container) inventorySlotsField.get(gui);
        } catch (IllegalAccessException ignored) {
            return null;
        }
    }

    private int getGuiCoordinate(GuiContainer gui, Field field) {
        if (field == null) return 0;
        try {
            return field.getInt(gui);
        } catch (IllegalAccessException ignored) {
            return 0;
        }
    }

    /**
     * Runs from every constructor but returns early once all three fields are found; if any lookup
     * failed, all three are retried. A name that is not found leaves that field null, and the
     * matching fallback in the handlers applies.
     */
    private static void initializeReflection() {
        if (guiLeftField != null && guiTopField != null && inventorySlotsField != null) return;

        // Look up the GuiContainer fields once; the render handlers only read them afterwards.
        try {
            guiLeftField = GuiContainer.class.getDeclaredField("guiLeft");
            guiLeftField.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
            guiLeftField = null;
        }

        try {
            guiTopField = GuiContainer.class.getDeclaredField("guiTop");
            guiTopField.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
            guiTopField = null;
        }

        try {
            inventorySlotsField = GuiContainer.class.getDeclaredField("inventorySlots");
            inventorySlotsField.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
            inventorySlotsField = null;
        }
    }

    private void drawRect(int left, int top, int right, int bottom, int color) {
        // Unpacks an ARGB int: 0x88000000 gives alpha 136/255, about 0.53, with black RGB, a
        // half-transparent dark shade.
        float alpha = (float) (color >> 24 & 0xFF) / 255.0F;
        float red = (float) (color >> 16 & 0xFF) / 255.0F;
        float green = (float) (color >> 8 & 0xFF) / 255.0F;
        float blue = (float) (color & 0xFF) / 255.0F;

        GL11.glColor4f(red, green, blue, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(left, bottom, 0.0F);
        GL11.glVertex3f(right, bottom, 0.0F);
        GL11.glVertex3f(right, top, 0.0F);
        GL11.glVertex3f(left, top, 0.0F);
        GL11.glEnd();
        // Resets the colour to opaque white so later drawing is not tinted.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
