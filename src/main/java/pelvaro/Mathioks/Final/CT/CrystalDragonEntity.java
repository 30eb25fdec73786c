/*
 * A thrown crystal-dragon projectile that flies with no gravity at 1.2 times the parent's launch
 * speed and has a 2.5-block hitbox. On the server, an impact with a living entity deals the amount
 * CustomNPCIntegration.calculateDamage returns for the thrower, target and stored damage. Any
 * server-side impact then removes the projectile, and one that hits nothing is removed after 200
 * ticks.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class CrystalDragonEntity extends EntityThrowable {

    /**
     * Base damage passed into the damage calculation. Only the three-argument constructor sets it,
     * so an instance built from the world alone keeps 0.
     */
    private double        damage;
    private int           explosionRadius = 2;
    public CrystalDragonEntity(World world) {
        super(world);
        // Scales whatever velocity the parent constructor set by 1.2, so a per-tick motion of 0.5
        // becomes 0.6.
        this.field_70159_w *= 1.2;
        this.field_70181_x *= 1.2;
        this.field_70179_y *= 1.2;

        // Both constructors set the 2.5-block hitbox.
        func_70105_a(2.5F, 2.5F);
    }

    public CrystalDragonEntity(World world, EntityLivingBase e, double damage) {
        super(world, e);
        this.field_70159_w *= 1.2;
        this.field_70181_x *= 1.2;
        this.field_70179_y *= 1.2;

        func_70105_a(2.5F, 2.5F);
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        // Zero gravity keeps the projectile flying in a straight line.
        return 0;
    }

    private float calculateDamage(EntityLivingBase target) {
        // Passes the thrower, the target, the cdragBase and cdragPct keys and the stored damage.
        // The returned float is exactly what the target takes.
        return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "cdragBase", "cdragPct",
            (float) damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The lifetime cap is 200 ticks, read from the entity's own tick counter after the parent
        // update has moved it.
        if (field_70173_aa >= 200) func_70106_y();
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        if (!field_70170_p.field_72995_K) {
            if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
                float finalDamage = calculateDamage(target);
                target.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), finalDamage);
            }
            // Removal follows any server-side impact, whether on a block or an entity.
            func_70106_y();
        }
    }

    @Override
    public boolean func_70067_L() {
        // Not collidable for other entities, and func_70097_a below refuses all damage, so nothing
        // can stop it before impact or timeout.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        // Registers a byte at data-watcher index 10, starting at 0. This holds the invulnerable
        // flag that the two methods below read and write.
        this.field_70180_af.func_75682_a(10, (byte) 0);
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
}
