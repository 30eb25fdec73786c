// Stand-in for Forge's LivingPackSizeEvent: asks how many of a mob may spawn together.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLiving;

public class LivingPackSizeEvent extends LivingEvent {
    /**
     * Lacks Forge's maxPackSize.
     */
    public LivingPackSizeEvent(EntityLiving entity) {
        super(entity);
    }
}
