/*
 * Flight and collision come from EntityThrowable; the overrides only cancel gravity, cap the
 * beam's life, end it on impact and make it ignore damage.
 */
package pelvaro.Mathioks.Final.CT.Menma;

import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Straight beam shot: no gravity; it ends on the first thing it hits, or after 100 ticks.
 */
public class EntityDevastationBeam extends EntityThrowable {

    public EntityDevastationBeam(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    protected float func_70185_h() {
        return 0.0F;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70173_aa >= 100) {
            this.func_70106_y();
        }
    }

    protected void func_70184_a(MovingObjectPosition mov) {
        // Removal runs on the server only, and the client copy follows the server's despawn.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    /**
     * Returning false leaves the beam unharmed by any attack.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
