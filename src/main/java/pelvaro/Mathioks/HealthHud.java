package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Draws the player's health as one bar with its numbers in place of the vanilla hearts, which do
 * not fit the mod's large health values.
 */
@SideOnly(Side.CLIENT)
public class HealthHud extends Gui {
    private final Minecraft mc;
    private final ResourceLocation bar = new ResourceLocation("tm:textures/hud/health.png");
    // The width of the ten vanilla hearts the bar replaces.
    private final int bar_width = 81;
    private final int bar_height = 9;

    public HealthHud(Minecraft mc) {
        super();
        this.mc = mc;
    }

    @SubscribeEvent
    public void onRenderHealth(RenderGameOverlayEvent.Pre event) {
        // Other overlay parts, and frames with no player yet, are left to the game.
        if (event.type != RenderGameOverlayEvent.ElementType.HEALTH || mc.field_71439_g == null)
            return;
        // Cancelling the event keeps the vanilla hearts from being drawn under the bar.
        event.setCanceled(true);

        // The hearts' place: left half of the hotbar, 39 pixels above the bottom edge.
        int x = event.resolution.func_78326_a() / 2 - 91;
        int y = event.resolution.func_78328_b() - 39;
        float health = mc.field_71439_g.func_110143_aJ();
        float maxHealth = mc.field_71439_g.func_110138_aP();
        // Width per health point as in PlayerHUD, clamped to the bar.
        int currentWidth = (int) ((float) bar_width / maxHealth * health);
        // Health above the maximum would otherwise draw past the frame.
        if (currentWidth > bar_width) currentWidth = bar_width;

        mc.field_71446_o.func_110577_a(bar);
        // Row 0 of the texture is the empty frame, row 9 the fill.
        this.func_73729_b(x, y, 0, 0, bar_width, bar_height);
        this.func_73729_b(x, y, 0, bar_height, currentWidth, bar_height);
        // Both numbers are truncated, so 9.7 health shows as 9.
        String text = (int) health + "/" + (int) maxHealth;
        // The text is centred: text 30 pixels wide starts at x + 25.
        mc.field_71466_p.func_78261_a(text, x + (bar_width - mc.field_71466_p.func_78256_a(text)) / 2, y + 1, 0xffffff);
    }
}
