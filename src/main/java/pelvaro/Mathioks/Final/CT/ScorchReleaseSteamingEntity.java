/*
 * A large, weightless projectile that flies in a straight line at its launch velocity and lasts at
 * most 150 ticks. On the server it damages and burns each living entity it strikes and adds a
 * strong potion effect. It does not remove itself on impact, so only the age check ends it.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ScorchReleaseSteamingEntity extends EntityThrowable {

    /**
     * Applied unscaled as the hit damage; it is 0 with the world-only constructor.
     */
    private double damage;
    private int explosionRadius = 3;

    /**
     * Only this constructor sets the 2.3125 hitbox; the caster constructor keeps the size the base
     * class gives.
     */
    public ScorchReleaseSteamingEntity(World w) {
        super(w);
        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        this.func_70105_a(2.3125F, 2.3125F);
    }

    /**
     * The caster is the thrower, used for the damage source and to credit the potion effect.
     */
    public ScorchReleaseSteamingEntity(World w, EntityLivingBase caster, double damage) {
        super(w, caster);
        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        // Zero gravity keeps the projectile on its launch line.
        return 0.0f;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Removal at age 150 runs on both client and server, since this check is not limited to
        // the server.
        if (this.field_70173_aa >= 150) {
            this.func_70106_y();
        }
        
        float scale = 3.25F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mPos) {
        if (!this.field_70170_p.field_72995_K) {
            // Blocks and non-living entities cause nothing here.
            if (mPos.field_72308_g != null && mPos.field_72308_g instanceof EntityLivingBase) {
                EntityPlayer player = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;
                // Deals the stored damage unchanged, then sets the target burning for 15 seconds.
                mPos.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                mPos.field_72308_g.func_70015_d(15);
                // The potion effect lasts 200 ticks at amplifier 100 and is credited to the
                // thrower if it is a player; otherwise a null player is passed.
                PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mPos.field_72308_g, new PotionEffect(Potion.field_76438_s.field_76415_H, 200, 100));
            }

            if (!this.field_70170_p.field_72995_K) {
            }
        }
    }

    /**
     * Not collidable and immune to every damage call.
     */
    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource src, float amount) {
        return false;
    }

    /**
     * Slot 10 of the data watcher holds the invulnerable flag byte, which is 0 until
     * setInvulnerable writes 1.
     */
    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean val) {
        this.field_70180_af.func_75692_b(10, (byte)(val ? 1 : 0));
    }
}
