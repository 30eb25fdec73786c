/*
 * A slow, weightless projectile that climbs, steers for a while, then sinks. When it strikes a
 * living entity it deals scaled damage, sets the target alight, applies a potion effect and
 * removes itself. Each tick on the server, func_70071_h_ picks a movement phase from the entity's
 * age and hands the middle phase to the HomingLogic built in the constructor. func_70184_a handles
 * the hit, and the damage is worked out through CustomNPCIntegration from the stored base value
 * and the thrower.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ScorchReleaseRingOfSunsEntity extends EntityThrowable {

    /**
     * Base value handed to CustomNPCIntegration; it stays 0 when the world-only constructor is
     * used.
     */
    private double damage;
    private final HomingLogic homingLogic;

    /**
     * World-only constructor: the homing range falls back to 15.0 and damage stays 0.
     */
    public ScorchReleaseRingOfSunsEntity(World w) {
        super(w);
        // Cuts the inherited launch velocity to a tenth on each axis.
        this.field_70159_w *= 0.1;
        this.field_70181_x *= 0.1;
        this.field_70179_y *= 0.1;
        this.func_70105_a(0.5F, 0.5F);
        this.homingLogic = new HomingLogic(this, 15.0);
    }

    /**
     * The caster becomes the thrower, which both the damage scaling and the damage source read
     * back; distance sets the homing range.
     */
    public ScorchReleaseRingOfSunsEntity(World w, EntityLivingBase caster, double damage, double distance) {
        super(w, caster);
        this.field_70159_w *= 0.1;
        this.field_70181_x *= 0.1;
        this.field_70179_y *= 0.1;
        this.damage = damage;
        this.homingLogic = new HomingLogic(this, distance);
    }

    @Override
    protected float func_70185_h() {
        // Zero gravity, so the only vertical motion is what the tick phases set.
        return 0.0f;
    }

    private float calculateDamage(EntityLivingBase target) {
        // Combines the thrower, the target and the two scorchRing keys with the stored base
        // damage; the result is applied as is on impact.
        return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "scorchRingBase", "scorchRingPct", (float) damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            // Phases by age: ticks 0 to 20 climb at 0.1 per tick, 21 to 41 are steered by
            // homingLogic, and from 42 on it sinks at 0.1 per tick. For example, at age 30 only
            // updateHoming runs.
            if (this.field_70173_aa <= 20) {
                this.field_70181_x = 0.1;
            } else if (this.field_70173_aa <= 41) {
                this.homingLogic.updateHoming();
            } else {
                this.field_70181_x = -(0.1);
            }
            // Removed when it reaches height 0 or below, or at age 120, whichever comes first.
            if (this.field_70163_u <= 0.0 || this.field_70173_aa >= 120) {
                this.func_70106_y();
            }
            if (this.field_70173_aa >= 300) {
                this.func_70106_y();
            }
            // Moves by the motion chosen above in an extra step after the base update has run.
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mPos) {
        if (!this.field_70170_p.field_72995_K) {
            // Only living entities other than another ring take the hit; any other impact,
            // including blocks and other rings, just removes the ring.
            if (mPos.field_72308_g != null && mPos.field_72308_g instanceof EntityLivingBase && !(mPos.field_72308_g instanceof ScorchReleaseRingOfSunsEntity)) {
                // Null when the thrower is not a player; it is passed on to the potion helper as
                // is.
                EntityPlayer player = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;
                EntityLivingBase target = (EntityLivingBase) mPos.field_72308_g;
                
                float finalDamage = calculateDamage(target);
                
                // Lowering the hurt cooldown to 2 before the attack lets this hit land even if the
                // target was damaged moments ago.
                target.field_70172_ad = 2;
                target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                // Burns the target for 15 seconds, then adds a potion effect of 200 ticks at
                // amplifier 1, credited to the player when there is one.
                target.func_70015_d(15);
                
                PotionEffectUtils.applyEffectWithPlayerCause(player, target, new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 1));
                this.func_70106_y();
            } else {
                this.func_70106_y();
            }
        }
    }

    /**
     * Not collidable and ignores every damage call, so attacks never affect the ring itself.
     */
    @Override
    public boolean func_70067_L() { return false; }
    @Override
    public boolean func_70097_a(DamageSource src, float amount) { return false; }
    /**
     * Registers a byte in data watcher slot 10 as the invulnerable flag, which the two methods
     * below read and write as 1 or 0.
     */
    @Override
    protected void func_70088_a() { this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0)); }
    public boolean isInvulnerable() { return this.field_70180_af.func_75683_a(10) == 1; }
    public void setInvulnerable(boolean inv) { this.field_70180_af.func_75692_b(10, (byte)(inv ? 1 : 0)); }
}
