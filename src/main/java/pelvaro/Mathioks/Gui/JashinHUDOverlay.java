/*
 * Draws the player's Jashin stack count in red on the HUD, 12 px right of screen center and 47 px
 * above the bottom edge, after the experience bar has rendered. Nothing shows at zero or fewer
 * stacks; at five the number is darker and gently pulses.
 */
package pelvaro.Mathioks.Gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class JashinHUDOverlay {

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Post event) {
        // Drawing for one element type only makes the number appear once per frame instead of once
        // per overlay element.
        if (event.type != RenderGameOverlayEvent.ElementType.EXPERIENCE) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;
        
        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;
        
        int stacks = props.getJashinStacks();
        if (stacks <= 0) return;
        
        int x = (event.resolution.func_78326_a() / 2) + 12;
        int y = event.resolution.func_78328_b() - 47;
        int color;
        
        if (stacks == 5) {
            color = 0x8B0000; // Dark red for 5th stack
        } else {
            color = 0xFF0000; // Pure red
        }
        
        GL11.glPushMatrix();
        
        if (stacks == 5) {
            // Scale swings between 0.97 and 1.03, one cycle about every 2.1 seconds; translating,
            // scaling, then translating back scales around (x, y) so the number grows in place.
            float pulse = 1.0f + 0.03f * (float) Math.sin(System.currentTimeMillis() * 0.003);
            GL11.glTranslatef(x, y, 0);
            GL11.glScalef(pulse, pulse, 1.0f);
            GL11.glTranslatef(-x, -y, 0);
        }
        
        mc.field_71466_p.func_78261_a(stacks + "", x, y, color);
        GL11.glPopMatrix();
    }
}
