/*
 * A small thrown projectile that tumbles, damages the first living entity it reaches and bounces
 * off blocks a few times before breaking. On each tick the inherited throwable update moves it and
 * may call the impact handler. The tick method then runs its own proximity sweep, so an entity can
 * be struck by a direct ray hit or simply by coming near. Both paths share the hit flag, the
 * bounce counter and the bounce cooldown, so one shuriken deals damage at most once. All of that
 * state is saved to and restored from the entity's data.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySmallShuriken extends EntityThrowable {
    /**
     * Damage dealt on a hit; the three-argument constructor or setDamage replaces the default of
     * 4.
     */
    private double damage = 4.0D;
    private boolean hit = false;
    /**
     * Highest age in ticks at which the thrower is still skipped, so the shuriken cannot strike
     * whoever just threw it.
     */
    private int ownerSafeTicks = 4;

    /**
     * Block impacts that bounce instead of ending the shuriken; with 3, the fourth block hit
     * breaks it.
     */
    private int bouncesLeft = 3;
    /**
     * While above zero, a further block hit cannot bounce and the proximity sweep is skipped.
     */
    private int bounceCooldown = 0;

    public EntitySmallShuriken(World world) {
        super(world);
        // Hitbox is 0.25 blocks wide and tall.
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntitySmallShuriken(World world, EntityLivingBase thrower) {
        super(world, thrower);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntitySmallShuriken(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.func_70105_a(0.25F, 0.25F);
        this.damage = damage;
    }

    @Override
    public void func_70071_h_() {
        // The inherited update moves the entity and may already call the impact handler this tick,
        // which is why the sweep below checks the hit flag.
        super.func_70071_h_();

        // Yaw and pitch each grow 35 degrees per tick to make it tumble.
        this.field_70177_z += 35.0F;
        this.field_70125_A += 35.0F;

        // Counts down after the super call, so a bounce that sets 2 during it leaves 1 here. The
        // sweep is skipped that tick, and a block hit on the very next tick still sees 1 and ends
        // the shuriken instead of bouncing.
        if (bounceCooldown > 0) bounceCooldown--;

        // The server plays a quiet, high-pitched whirr every 6 ticks; the client spawns crit
        // particles every other tick below.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 6 == 0) {
            this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.bow", 0.12F,
                    1.7F + this.field_70146_Z.nextFloat() * 0.2F);
        }

        if (this.field_70170_p.field_72995_K && this.field_70173_aa % 2 == 0) {
            this.field_70170_p.func_72869_a("crit", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
        }

        // Server-side sweep over a cube reaching 0.65 blocks each way from the centre (1.3
        // across), so a target the movement ray passed beside can still be hit.
        if (!this.field_70170_p.field_72995_K && !hit && bounceCooldown <= 0) {
            double box = 0.65D;

            List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(
                    this.field_70165_t - box, this.field_70163_u - box, this.field_70161_v - box,
                    this.field_70165_t + box, this.field_70163_u + box, this.field_70161_v + box
            ));

            // Only the first eligible living entity in the list is damaged, after which the
            // shuriken breaks and the method returns.
            for (Object obj : list) {
                Entity entity = (Entity) obj;

                if (!(entity instanceof EntityLivingBase)) continue;

                EntityLivingBase thrower = this.func_85052_h();
                // The thrower is skipped only while the age is at most ownerSafeTicks; from age 5
                // on with the default of 4 it can be hit like anyone else.
                if (entity == thrower && this.field_70173_aa <= ownerSafeTicks) continue;
                if (entity == this) continue;

                // With a known thrower the damage is credited to it as thrown damage; with none it
                // falls back to generic damage.
                entity.func_70097_a(
                        thrower != null ? DamageSource.func_76356_a(this, thrower) : DamageSource.field_76377_j,
                        (float) damage
                );

                this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.break", 0.35F, 1.8F);
                this.func_70106_y();
                hit = true;
                return;
            }
        }

        // Lifetime cap: at age 61 the shuriken is removed even if it hit nothing.
        if (this.field_70173_aa > 60) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Impacts are resolved only on the server and only until the first hit.
        if (this.field_70170_p.field_72995_K || hit) return;

        if (mop.field_72308_g != null) {
            EntityLivingBase thrower = this.func_85052_h();

            // the thrower is immune for the first few ticks after the throw
            if (mop.field_72308_g == thrower && this.field_70173_aa <= ownerSafeTicks) return;

            mop.field_72308_g.func_70097_a(
                    thrower != null ? DamageSource.func_76356_a(this, thrower) : DamageSource.field_76377_j,
                    (float) damage
            );

            this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.break", 0.35F, 1.8F);
            this.func_70106_y();
            hit = true;
            return;
        }

        // A block hit bounces while bounces remain and the cooldown has run out; otherwise it
        // breaks with the same stone sound.
        if (bouncesLeft > 0 && bounceCooldown <= 0) {
            bounce(mop);
            bouncesLeft--;
            bounceCooldown = 2;
            this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "dig.stone", 0.25F, 1.8F);
        } else {
            this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "dig.stone", 0.25F, 1.8F);
            this.func_70106_y();
            hit = true;
        }
    }

    @Override
    protected float func_70185_h() {
        // Gravity per tick, below the throwable default of 0.03, so the flight is flatter.
        return 0.012F;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return damage;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        // Writes all five state fields so a reloaded shuriken keeps its damage, bounce budget and
        // hit state.
        nbt.func_74780_a("damage", damage);
        nbt.func_74757_a("hit", hit);
        nbt.func_74768_a("ownerSafeTicks", ownerSafeTicks);

        nbt.func_74768_a("bouncesLeft", bouncesLeft);
        nbt.func_74768_a("bounceCooldown", bounceCooldown);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        // Each key is read only when present, so a compound missing one leaves that field at its
        // default.
        if (nbt.func_74764_b("damage")) damage = nbt.func_74769_h("damage");
        if (nbt.func_74764_b("hit")) hit = nbt.func_74767_n("hit");
        if (nbt.func_74764_b("ownerSafeTicks")) ownerSafeTicks = nbt.func_74762_e("ownerSafeTicks");

        if (nbt.func_74764_b("bouncesLeft")) bouncesLeft = nbt.func_74762_e("bouncesLeft");
        if (nbt.func_74764_b("bounceCooldown")) bounceCooldown = nbt.func_74762_e("bounceCooldown");
    }

    /**
     * Zero or less makes the first block hit end the shuriken.
     */
    public void setBouncesLeft(int bouncesLeft) {
        this.bouncesLeft = bouncesLeft;
    }

    // reflects the motion component across the hit face and damps the others
    private void bounce(MovingObjectPosition mop) {
        // Sides 0 and 1 are the bottom and top faces, so the vertical motion flips; 2 and 3 flip
        // motion along Z, and 4 and 5 along X. The flipped part keeps 78% and the others 92%; for
        // example, motionY of -0.5 on a top hit becomes 0.39.
        double slow = 0.78D;

        switch(mop.field_72310_e) {
            case 0:
            case 1:
                this.field_70181_x = -this.field_70181_x * slow;
                this.field_70159_w *= 0.92D;
                this.field_70179_y *= 0.92D;
                break;
            case 2:
            case 3:
                this.field_70179_y = -this.field_70179_y * slow;
                this.field_70159_w *= 0.92D;
                this.field_70181_x *= 0.92D;
                break;
            case 4:
            case 5:
                this.field_70159_w = -this.field_70159_w * slow;
                this.field_70181_x *= 0.92D;
                this.field_70179_y *= 0.92D;
                break;
        }

        // Steps the shuriken 15% of its new motion along the reflected direction, away from the
        // face it hit.
        this.field_70165_t += this.field_70159_w * 0.15D;
        this.field_70163_u += this.field_70181_x * 0.15D;
        this.field_70161_v += this.field_70179_y * 0.15D;
    }

}
