/*
 * A thrown projectile that flies without dropping and ends itself once field_70173_aa reaches 250.
 * On striking a living entity it damages it by an amount from CustomNPCIntegration, applies a
 * potion effect with the caster as cause, pushes it along this projectile's yaw and removes
 * itself. The caster is the thrower only when that is an EntityPlayer; otherwise null is passed
 * on. All impact work runs only where field_72995_K is false.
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
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WoodDragonEntity extends EntityThrowable {

    /**
     * Damage base handed to CustomNPCIntegration; only the thrower constructor sets it, so the
     * World-only constructor leaves it at 0.0.
     */
    private double damage;
    private final int explosionRadius = 2;
    private int explosionCounter;

    public WoodDragonEntity(World world) {
        super(world);
        // Each motion component is multiplied by 1.5, which keeps the direction; for example, 0.4
        // becomes 0.6.
        field_70159_w*=1.5;
        field_70181_x*=1.5;
        field_70179_y*=1.5;
        func_70105_a(2.5F, 2.5F);
    }

    public WoodDragonEntity(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        field_70159_w*=1.5;
        field_70181_x*=1.5;
        field_70179_y*=1.5;
        this.damage = damage;
    }

    /**
     * The base EntityThrowable subtracts this value from vertical motion on each update, so
     * returning 0 keeps the projectile on its launch line.
     */
    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }

    /**
     * Passes the thrower, the target, two key strings and the damage narrowed to float to
     * CustomNPCIntegration.calculateDamage, and returns that result unchanged.
     */
    private float calculateDamage(EntityLivingBase hit) {

        return CustomNPCIntegration.calculateDamage(func_85052_h(), hit, "woodDragonBase", "woodDragonPct", (float)damage);
    }



    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // This check comes after super, so from field_70173_aa 250 onward each update ends in
        // func_70106_y even when nothing was hit.
        if (field_70173_aa >= 250) {
            func_70106_y();
        }
    }
    @Override
    protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
        if (!field_70170_p.field_72995_K) {
            if ((movingObjectPosition.field_72308_g != null) && (movingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
                // Stays null when the thrower is not an EntityPlayer, and
                // applyEffectWithPlayerCause then receives that null.
                EntityPlayer caster = null;
                if (this.func_85052_h() instanceof EntityPlayer) {
                    caster = (EntityPlayer) this.func_85052_h();
                }
                EntityLivingBase hit = (EntityLivingBase)movingObjectPosition.field_72308_g;
                float finalDamage = calculateDamage(hit);
                // The damage source pairs this entity with its thrower.
                hit.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);

                // With partialTicks fixed at 1.0 the interpolation gives the current position, so
                // i, j and k are unused; j is the floored eye height.
                float partialTicks = 1.0F;
                int i = (int)(hit.field_70169_q + (hit.field_70165_t - hit.field_70169_q) * partialTicks);
                int j = (int)(hit.field_70167_r + (hit.field_70163_u - hit.field_70167_r) * partialTicks + 1.62D - hit.field_70129_M);
                int k = (int)(hit.field_70166_s + (hit.field_70161_v - hit.field_70166_s) * partialTicks);
                PotionEffectUtils.applyEffectWithPlayerCause(caster, hit, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 10));
                // Knockback follows this projectile's yaw with a fixed horizontal push of
                // 64 * 0.5 / 12, about 2.67, whatever the target's height in the world.
                hit.func_70024_g(-MathHelper.func_76126_a(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 12.0, 0.1D, MathHelper.func_76134_b(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 12.0);

                func_70106_y();
            }
            // These explosion steps run on every impact handled here, whether or not a living
            // entity was struck, centred on this entity's position with strength 2.0F.
            if (explosionCounter == 0) {
                field_70170_p.func_72885_a(func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 2.0F, false, false);
                explosionCounter=1;
            }
            if (explosionCounter == 1) {
                field_70170_p.func_72885_a(func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 2.0F, false, false);
                explosionCounter=2;
            }
            func_70106_y();
        }
    }



    @Override
    public boolean func_70067_L() {
        return false; //Don't collide with other entities
    }

    /**
     * Refuses every damage call, whatever the source or amount.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        // Slot 10 starts at byte 0, so isInvulnerable reads false until setInvulnerable stores 1;
        // both accessors rely on this slot being set up here.
        field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }

    public boolean isInvulnerable() {
        return field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        field_70180_af.func_75692_b(10, Byte.valueOf((byte) (invulnerable ? 1 : 0)));
    }
}
