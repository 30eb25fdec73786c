/*
 * A slowly sinking explosive that starts at rest and blows up on its first impact. Each server
 * tick it checks whether its block can see the sky, choosing a radius of 80 in the open and 20
 * under cover, and it removes itself after 270 ticks. On impact the server fires a CustomExplosion
 * with the stored damage. If a living entity was hit, it also applies a potion effect lasting 200
 * ticks at amplifier 100.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ExplosionReleaseC3Entity extends EntityThrowable implements IMob {
    private double damage;
    private int explosionRadius = 20;

    public ExplosionReleaseC3Entity(World world) {
        super(world);
        // Multiplying by zero clears whatever velocity the superclass set, so only the gravity
        // below moves it.
        this.field_70159_w *= 0.0;
        this.field_70181_x *= 0.0;
        this.field_70179_y *= 0.0;
        this.func_70105_a(4.31f, 4.31f);
    }

    public ExplosionReleaseC3Entity(World world, EntityLivingBase living, double damage) {
        super(world, living);
        this.field_70159_w *= 0.0;
        this.field_70181_x *= 0.0;
        this.field_70179_y *= 0.0;
        this.damage = damage;
        this.func_70105_a(4.3f, 4.3f);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            if (this.field_70173_aa >= 270) {
                this.func_70106_y();
            }
            // The block coordinates are the floored entity position. Because the check runs every
            // tick, the radius follows the entity as it moves, for example from 80 in the open to
            // 20 once it sinks under a roof.
            boolean canSeeSky = this.field_70170_p.func_72937_j(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v));
            this.explosionRadius = canSeeSky ? 80 : 20;
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition obj) {
        if (!this.field_70170_p.field_72995_K) {
            new CustomExplosion(this.field_70170_p, this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, this.explosionRadius, (float)this.damage, false).explode();
            if (obj.field_72308_g != null && obj.field_72308_g instanceof EntityLivingBase) {
                // The effect is credited to the thrower only when it is a player; otherwise the
                // cause passed is null.
                EntityPlayer playerCaster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer)this.func_85052_h() : null;
                PotionEffectUtils.applyEffectWithPlayerCause(playerCaster, (EntityLivingBase)obj.field_72308_g, new PotionEffect(Potion.field_76438_s.field_76415_H, 200, 100));
            }
            if (!this.field_70170_p.field_72995_K) {
                int x = obj.field_72311_b;
                int y = obj.field_72312_c;
                int z = obj.field_72309_d;
                this.func_70106_y();
            }
        }
    }

    /**
     * It is not collidable and refuses all damage, so nothing can hit or destroy it before it
     * detonates.
     */
    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        // Watcher slot 10 holds the invulnerable flag as a byte, with 1 meaning true, read and
        // written by the two methods below.
        this.field_70180_af.func_75682_a(10, (byte)0);
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }

    @Override
    protected float func_70185_h() {
        // This small gravity makes the projectile sink slowly from rest until it strikes
        // something.
        return 0.015f;
    }
}
