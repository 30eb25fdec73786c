package pelvaro.Mathioks.item.projectile;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * Server-side gate for the protection window kept by {@link NinjaIFrameTracker}.
 *
 * While a target's protection window is open, incoming damage whose
 * immediate source is NOT a {@link EntityThrownNinjaTool} is canceled.
 * Damage delivered directly by a thrown ninja tool is never blocked here.
 */
public class NinjaIFrameHandler {

    /**
     * Runs at LOWEST priority so earlier handlers decide first; an event they already canceled is
     * left alone.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingAttack(LivingAttackEvent event) {
        if (event.isCanceled()) return;
        EntityLivingBase target = event.entityLiving;
        // Only the server keeps the tracker state, so client-side attacks are ignored.
        if (target == null || target.field_70170_p == null || target.field_70170_p.field_72995_K) return;
        DamageSource source = event.source;
        if (source == null) return;

        // The immediate entity of the damage (the projectile itself for
        // projectile damage).
        Entity directSource = source.func_76364_f();
        if (directSource instanceof EntityThrownNinjaTool) {
            // Thrown ninja tools pass through untouched.
            return;
        }

        // Uses the world's total time, the same clock the tracker's windows are measured against.
        long currentTick = target.field_70170_p.func_82737_E();

        if (NinjaIFrameTracker.isProtected(target, currentTick)) {
            // Block this damage while the window is open.
            event.setCanceled(true);
        }
    }
}
