/*
 * A small, weightless throwable that lives at most 100 ticks and, on the server, hands a hit on a
 * non-player living entity to EntityThoughtBurnTracker, passing its effectScale as the per-tick
 * base damage. Any impact ends the projectile, whether or not the hit qualified.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityThoughtBurn extends EntityThrowable {

    /**
     * Reaches the tracker as baseTickDamage; only the thrower constructor sets it, so the other
     * two leave it at 0.
     */
    private double effectScale;

    public EntityThoughtBurn(World world) {
        super(world);
        // Each constructor sets the same small hitbox, so the size is repeated three times.
        func_70105_a(0.15F, 0.15F);
    }

    public EntityThoughtBurn(World world, EntityLivingBase thrower, double effectScale) {
        super(world, thrower);
        this.effectScale = effectScale;
        func_70105_a(0.15F, 0.15F);
    }

    public EntityThoughtBurn(World world, double x, double y, double z) {
        super(world, x, y, z);
        func_70105_a(0.15F, 0.15F);
    }

    @Override
    protected float func_70185_h() {
        // Zero gravity keeps the shot on a straight line.
        return 0.0F;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // With the age at 100 or more, the projectile is removed even if it has hit nothing.
        if (this.field_70173_aa >= 100) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Only the server creates trackers and removes the projectile, so the client copy waits
        // for the server to remove it.
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // Players, the thrower itself and throwers that are not players are all skipped; the
        // projectile is still removed at the end.
        if (mop.field_72308_g instanceof EntityLivingBase
            && !(mop.field_72308_g instanceof EntityPlayer)
            && mop.field_72308_g != this.func_85052_h()
            && this.func_85052_h() instanceof EntityPlayer) {
            EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
            EntityPlayer caster = (EntityPlayer) this.func_85052_h();
            // Reuses a tracker already burning this target for this caster, or spawns a new one.
            EntityThoughtBurnTracker.existingOrCreate(this.field_70170_p, caster, target, this.effectScale);
            caster.func_146105_b(new ChatComponentText("Thought Burn latched onto " + target.func_70005_c_() + "."));
        }

        this.func_70106_y();
    }

    @Override
    public boolean func_70067_L() {
        // Not collidable and immune to damage, so other hits cannot stop or deflect it.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
}
