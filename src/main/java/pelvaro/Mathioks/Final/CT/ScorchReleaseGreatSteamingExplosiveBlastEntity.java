/*
 * Stationary blast that swells from scale 1 to MAX_SCALE over its first 120 ticks. At tick 160 it
 * damages every living entity within 30 blocks except the owner, sets off a blast that breaks no
 * blocks, and removes itself in the same tick. Zero gravity, no thrower-based launch and an empty
 * impact handler keep it in place. The renderer reads getCurrentScale each frame to draw the
 * growth.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ScorchReleaseGreatSteamingExplosiveBlastEntity extends EntityThrowable {
    private double damage;
    /**
     * Each side grows its own copy once per tick; the value is not sent through the data watcher.
     */
    public float currentScale = 1.0F;
    public static final float MAX_SCALE = 12.0F;
    private final int duration = 120;
    private final int explosionDelay = 160;
    private EntityPlayer owner;

    public ScorchReleaseGreatSteamingExplosiveBlastEntity(World world) {
        super(world);
    }

    public ScorchReleaseGreatSteamingExplosiveBlastEntity(World world, EntityPlayer owner, double damage) {
        super(world);
        this.damage = damage;
        this.owner = owner;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The literal 120 matches duration. ticksExisted is 1 on the first update, so ticks 1 to
        // 120 add 11/120 each: 1 + 120 × 11/120 = 12.
        if (this.field_70173_aa <= 120) {
            // grows from scale 1 to MAX_SCALE over the duration
            float growthRate = (MAX_SCALE - 1.0F) / duration;
            currentScale += growthRate;

            // The clamp absorbs float error in the last steps.
            if (currentScale > MAX_SCALE) {
                currentScale = MAX_SCALE;
            }
        }

        // The exact match runs the damage pass once, on tick 160 only.
        if (field_70173_aa == explosionDelay) {
            damageEntitiesInRange();
        }

        // Also true on tick 160, so the damage pass, the explosion and the removal all happen in
        // one update.
        if (field_70173_aa >= explosionDelay) {
            createCosmeticExplosion();
            this.func_70106_y();
        }
    }

    private void damageEntitiesInRange() {
        // Damage is applied only on the server.
        if (!this.field_70170_p.field_72995_K) {
            double detectionRange = 30.0;
            AxisAlignedBB detectionBox = AxisAlignedBB.func_72330_a(
                this.field_70165_t - detectionRange,
                this.field_70163_u - detectionRange,
                this.field_70161_v - detectionRange,
                this.field_70165_t + detectionRange,
                this.field_70163_u + detectionRange,
                this.field_70161_v + detectionRange
            );

            List<EntityLivingBase> entitiesInRange = this.field_70170_p.func_72872_a(EntityLivingBase.class, detectionBox);
            
            for (int i = 0; i < entitiesInRange.size(); i++) {
                EntityLivingBase entity = entitiesInRange.get(i);
               
                // Skips the owner by object identity.
                if (entity != owner && entity != null) {
                    // Player-credited damage with the unscaled base value.
                    entity.func_70097_a(DamageSource.func_76365_a(owner), (float) damage);
                }
            }
        }
    }

    private void createCosmeticExplosion() {
        if (!this.field_70170_p.field_72995_K) {
            // Strength 4 with the flaming and smoking flags false, so it sets no fires and breaks
            // no blocks.
            this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, false, false);
        }
    }

    @Override
    protected float func_70185_h() {
        // No gravity, so the blast does not fall.
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
       
    }

    public float getCurrentScale() {
        return currentScale;
    }
}
