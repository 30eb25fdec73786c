package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

/**
 * Keeps dying entities dead:
 * <ul>
 * <li>onLivingHeal (HIGHEST): cancels any heal of an entity that is dying or
 * has no health left.</li>
 * <li>onLivingUpdate (LOWEST): on the server, an entity whose death time has
 * started but still has positive health is set to zero health.</li>
 * </ul>
 */
public class DeathStateFixHandler {

    /**
     * HIGHEST priority cancels the heal before lower-priority listeners see or change the heal
     * amount.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingHeal(LivingHealEvent event) {
        EntityLivingBase entity = event.entityLiving;
        if (entity == null) {
            return;
        }
        // Refuse to heal anything that is already dying or has health <= 0.
        if (entity.field_70725_aQ > 0 || entity.func_110143_aJ() <= 0.0F) {
            event.setCanceled(true);
        }
    }

    /**
     * LOWEST priority runs after other update listeners, so any health they restored this tick is
     * zeroed again.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.entityLiving;
        // field_72995_K marks a client world. Health is authoritative on the server, so only the
        // server corrects it.
        if (entity == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K) {
            return; // server-side fixup only
        }
        // A dying entity must not keep positive health.
        if (entity.field_70725_aQ > 0 && entity.func_110143_aJ() > 0.0F) {
            entity.func_70606_j(0.0F);
        }
    }
}
