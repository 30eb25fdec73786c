// Stand-in for Forge's LivingAttackEvent: posted when a living entity is attacked, before any damage; canceling stops the attack.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    public final DamageSource source;

    /**
     * Lacks Forge's ammount field.
     */
    public LivingAttackEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }
}
