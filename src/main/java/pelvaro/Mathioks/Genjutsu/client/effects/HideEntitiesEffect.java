/*
 * Hides living entities on this client by returning true from the pre-render hook when the
 * entity's category is enabled in the payload; false lets it render normally.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;

/** Hides players and/or mobs. */
@SideOnly(Side.CLIENT)
public class HideEntitiesEffect implements IGenjutsuEffect {

    @Override
    public boolean onRenderLivingPre(ActiveGenjutsu g, RenderLivingEvent.Pre event) {
        if (event == null || event.entity == null) return false;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return false;

        // Both hide flags default to true and hideSelf to false, so an empty payload hides every
        // player and every other living entity except mc.field_71439_g.
        boolean hidePlayers = !g.payload.func_74764_b("hidePlayers") || g.payload.func_74767_n("hidePlayers");
        boolean hideMobs = !g.payload.func_74764_b("hideMobs") || g.payload.func_74767_n("hideMobs");
        boolean hideSelf = g.payload.func_74764_b("hideSelf") && g.payload.func_74767_n("hideSelf");

        EntityLivingBase e = event.entity;
        if (e == mc.field_71439_g && !hideSelf) return false;

        // Any living entity that is not an EntityPlayer falls under hideMobs, including passive
        // ones.
        if (e instanceof EntityPlayer) {
            return hidePlayers;
        }
        return hideMobs;
    }
}
