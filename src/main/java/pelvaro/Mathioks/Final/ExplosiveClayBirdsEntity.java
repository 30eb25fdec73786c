/*
 * A thrown clay bird that flies without gravity for up to 250 ticks. On the server, each tick it
 * looks for a living entity or player close to it that is not its thrower; it damages that target,
 * sets off a small explosion and removes itself. Damage is the stored base value passed through
 * CustomNPCIntegration.calculateDamage. Hitting a block or a non-living entity also detonates it,
 * while hits on living entities are left to the proximity scan. It cannot be collided with or
 * damaged, and it keeps one synced byte flag in data-watcher slot 10.
 */
package pelvaro.Mathioks.Final;

import java.util.List;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ExplosiveClayBirdsEntity extends EntityThrowable {
    /**
     * Base damage from the casting item; it stays 0 when the bird is built with the world-only
     * constructor.
     */
    private double damage;
    private final int explosionRadius = 1;

    public ExplosiveClayBirdsEntity(World par1World) {
        super(par1World);
        this.field_70159_w *= 1.5;
        this.field_70181_x *= 1.5;
        this.field_70179_y *= 1.5;
        this.func_70105_a(0.5f, 0.5f);
    }

    public ExplosiveClayBirdsEntity(World par1World, EntityLivingBase par2EntityPlayer, double damage) {
        super(par1World, par2EntityPlayer);
        // The parent constructor aims the bird along the thrower's view, and scaling all three
        // motion components by 1.5 keeps that direction while raising the launch speed by half.
        this.field_70159_w *= 1.5;
        this.field_70181_x *= 1.5;
        this.field_70179_y *= 1.5;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        // With no gravity the bird keeps a straight line until something stops it.
        return 0.0f;
    }

    private float calculateDamage(EntityLivingBase target) {
        // Passes the thrower, the target, both config keys and the base damage, and whatever the
        // integration returns is dealt as it is.
        return CustomNPCIntegration.calculateDamage(
            this.func_85052_h(), target, "clayBirdsBase", "clayBirdsPct", (float) this.damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Removal at 250 ticks only marks the entity dead, so the scan below still runs on this
        // tick.
        if (this.field_70173_aa >= 250) {
            this.func_70106_y();
        }
        // The box reaches one block out on each axis, so a bird at x=10 checks x from 9 to 11.
        List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 1.0, this.field_70163_u - 1.0, this.field_70161_v - 1.0, this.field_70165_t + 1.0, this.field_70163_u + 1.0, this.field_70161_v + 1.0));
        // Without a thrower there is no owner UUID to exclude, so nothing is hit.
        if (this.func_85052_h() != null) {
            for (int i = 0; i < list.size(); ++i) {
                // Damage and explosions happen only on the server side.
                if (this.field_70170_p.field_72995_K) continue;
                Entity entity = (Entity)list.get(i);
                String user = this.func_85052_h().func_110124_au().toString();
                // EntityPlayer is not a subclass of EntityLiving, so players reach only the branch
                // below; both branches skip the owner by UUID.
                if (entity instanceof EntityLiving && !entity.func_110124_au().toString().equals(user)) {
                    float finalDamage = this.calculateDamage((EntityLiving)entity);
                    // Damage is credited to the thrower with the bird as the direct source; then a
                    // strength 1.0 explosion with both flags false is made at the bird's position,
                    // and the bird is removed.
                    entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                    this.field_70170_p.func_72885_a((Entity)this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0f, false, false);
                    this.func_70106_y();
                }
                if (!(entity instanceof EntityPlayer) || entity.func_110124_au().toString().equals(user)) continue;
                float finalDamage = this.calculateDamage((EntityPlayer)entity);
                entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                this.field_70170_p.func_72885_a((Entity)this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0f, false, false);
                this.func_70106_y();
            }
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        // Runs only on the server and only when the hit is a block (no entity) or a non-living
        // entity; living targets are handled by the tick scan, which can skip the owner.
        if (!this.field_70170_p.field_72995_K && (par1MovingObjectPosition.field_72308_g == null || !(par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase))) {
            this.field_70170_p.func_72885_a((Entity)this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0f, false, false);
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // All damage is refused, so the bird cannot be shot down.
        return false;
    }

    @Override
    protected void func_70088_a() {
        // Registers a byte in data-watcher slot 10, starting at 0, so the server's value reaches
        // clients.
        this.field_70180_af.func_75682_a(10, (byte)0);
    }

    public boolean isInvulnerable() {
        // True only when the slot holds exactly 1.
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean charging) {
        this.field_70180_af.func_75692_b(10, (byte)(charging ? 1 : 0));
    }
}
