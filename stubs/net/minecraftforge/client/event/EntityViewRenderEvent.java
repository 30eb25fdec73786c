// Stand-in for Forge's EntityViewRenderEvent: asks for the view's fog colour; handlers may change it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public abstract class EntityViewRenderEvent extends Event {
    public final EntityLivingBase entity;
    public final double renderPartialTicks;

    public EntityViewRenderEvent(EntityLivingBase entity, double renderPartialTicks) {
        this.entity = entity;
        this.renderPartialTicks = renderPartialTicks;
    }

    public static class FogColors extends EntityViewRenderEvent {
        public float red;
        public float green;
        public float blue;

        public FogColors(EntityLivingBase entity, double renderPartialTicks, float red, float green, float blue) {
            super(entity, renderPartialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }
}
