package pelvaro.Mathioks.Summon;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Entity selector for the summon's aggressive mode.
 * Filters targets based on the summon's attack rules.
 * Blocks new targeting when not aggressive, retreating, or returning to owner.
 */
public class SummonAggressiveSelector implements IEntitySelector {

    private final SummonAIBase summon;

    public SummonAggressiveSelector(SummonAIBase summon) {
        this.summon = summon;
    }

    @Override
    public boolean func_82704_a(Entity entity) {
        // Offer no targets while the summon is in a state where it shouldn't attack.
        if (!summon.isAggressive()) return false;
        if (summon.isRetreating) return false;
        if (summon.returningToOwner) return false;

        // Suppress new target selection while locked onto a living target
        if (summon.targetLockTicks > 0) {
            EntityLivingBase currentTarget = summon.func_70638_az();
            if (currentTarget != null && currentTarget.func_70089_S()) {
                return false;
            }
        }

        // Only living entities can be cast and checked for health below.
        if (!(entity instanceof EntityLivingBase)) return false;

        EntityLivingBase target = (EntityLivingBase) entity;

        // Must be alive
        if (!target.func_70089_S()) return false;

        // Apply the summon's combat rules
        return summon.isValidTarget(target);
    }
}
