// Stand-in for Forge's RenderLivingEvent: a living entity being drawn, Pre may cancel, Post follows (never posted: nothing is drawn here).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingEvent extends Event {
    public EntityLivingBase entity;
    public RendererLivingEntity renderer;
    public double x;
    public double y;
    public double z;

    @Cancelable
    public static class Pre extends RenderLivingEvent {
    }

    public static class Post extends RenderLivingEvent {
    }
}
