/*
 * Adds its own attack timing and chase step on top of the parent melee AI. After the parent's
 * logic runs, each call compares the current target's distanceSq against a range built from both
 * entities' field_70130_N. In range with the attack cooldown spent, it strikes the target; out of
 * range, it re-issues a path toward the target every few calls. The two cooldown counters are the
 * only state carried from one call to the next.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;

public class CustomEntityAIAttackOnCollide extends EntityAIAttackOnCollide {

    private final EntityCreature customAttacker;
    private final double customSpeedTowardsTarget;
    /**
     * Fixed at 0.5, so each attack sets the cooldown to (int)(10 / 0.5) = 20.
     */
    private final double attackSpeedMultiplier;
    private int attackCooldown;
    private int dashCooldown;

    public CustomEntityAIAttackOnCollide(EntityCreature entity, double speed, boolean longMemory) {
        super(entity, speed, longMemory);
        this.customAttacker = entity;
        this.customSpeedTowardsTarget = speed;
        this.attackSpeedMultiplier = 0.5;
        this.attackCooldown = 0; // Initialize attack cooldown to 0 (ready to attack)
        this.dashCooldown = 0; // Initialize dash cooldown to 0 (ready to dash)
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();

        EntityLivingBase target = customAttacker.func_70638_az();
        if (target != null) {
            double distanceSq = customAttacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v);
            // Compared directly with distanceSq, with no square root. For example, with
            // field_70130_N of 0.6 on both entities this is 1.2 * 1.2 + 0.6 = 2.04.
            double attackRange = (double)(customAttacker.field_70130_N * 2.0F * customAttacker.field_70130_N * 2.0F + target.field_70130_N);

            // After an attack sets the cooldown to 20, the next 20 calls only count it down to 0,
            // so the next hit comes on the 21st call at the earliest.
            if (attackCooldown > 0) {
                attackCooldown--;
            } else if (distanceSq <= attackRange) {
                // Cooldown in ticks, scaled by the attack speed multiplier
                attackCooldown = (int) (10 / attackSpeedMultiplier);
                if (customAttacker.func_70694_bm() != null) {
                    customAttacker.func_71038_i(); // Swing main hand if holding an item
                }
                customAttacker.func_70652_k(target); // Direct call to attack target
            }

            // Dashing behavior
            if (dashCooldown > 0) {
                dashCooldown--;
            }
            // The counter is decremented earlier in the same call, so with a value of 5 the path
            // is re-issued every fifth call while the target stays out of range. In range, no path
            // is issued here.
            if (distanceSq > attackRange && dashCooldown <= 0) {
                dashCooldown = 5;
                customAttacker.func_70661_as().func_75497_a(target, customSpeedTowardsTarget);
            }
        }
    }

    
}
