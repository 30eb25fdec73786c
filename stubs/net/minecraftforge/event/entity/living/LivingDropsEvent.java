// Stand-in for Forge's LivingDropsEvent: posted before a dying entity's drops fall; canceling drops none.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    public final DamageSource source;

    /**
     * Lacks Forge's drops list.
     */
    public LivingDropsEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }
}
