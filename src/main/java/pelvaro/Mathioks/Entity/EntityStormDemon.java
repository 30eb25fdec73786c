/*
 * A slow, gravity-free thrown projectile that damages and slows living entities near its path.
 * Each tick, server-side, it hits every living entity in a box around it other than the thrower,
 * and it gives off heavy smoke particles. A direct hit on a living entity deals one more hit
 * through func_70184_a. The entity ends once its age counter reaches 100. All damage amounts come
 * from calculateDamage, which passes the stored base damage and two key strings to
 * CustomNPCIntegration.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityStormDemon extends EntityThrowable {
    /**
     * Base damage passed to calculateDamage. Only the thrower constructor sets it, so entities
     * built by the other two constructors start at 0.0.
     */
    private double damage;
    private int counter = 0;

    public EntityStormDemon(World world) {
        super(world);
        // Each constructor cuts the velocity the superclass set to a fifth, after super has run. A
        // motion of 1.5 becomes 0.3.
        this.field_70159_w *= 0.2D;
        this.field_70181_x *= 0.2D;
        this.field_70179_y *= 0.2D;
        // A 0.25 by 0.25 hitbox, set the same way in all three constructors.
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityStormDemon(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.field_70159_w *= 0.2D;
        this.field_70181_x *= 0.2D;
        this.field_70179_y *= 0.2D;
        this.func_70105_a(0.25F, 0.25F);
        this.damage = damage;
    }

    public EntityStormDemon(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_70159_w *= 0.2D;
        this.field_70181_x *= 0.2D;
        this.field_70179_y *= 0.2D;
        this.func_70105_a(0.25F, 0.25F);
    }

    private float calculateDamage(EntityLivingBase target) {
        // The base damage is narrowed to float. The thrower, the target and the two key strings
        // decide the final amount inside CustomNPCIntegration.
        return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "stormDemonBase", "stormDemonPct", (float) damage);
    }

    /**
     * Called every update tick to handle entity behavior.
     */
    @Override
    public void func_70071_h_() {
        // The thrower as a player, or null if it is not one
        EntityPlayer player = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer)this.func_85052_h() : null;
        super.func_70071_h_();

        // Regular update logic
        if (this.field_70173_aa >= 100) {
            // The entity is only marked dead here. The rest of this tick still runs, so the area
            // damage and particles happen once more.
            this.func_70106_y();
        }

        // Code to handle nearby entities
        List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t - 6.0D, field_70163_u - 12.0D, field_70161_v - 6.0D, field_70165_t + 6.0D, field_70163_u + 6.0D, field_70161_v + 6.0D));


        // The box spans 6 blocks each way horizontally but 12 below and only 6 above. At y = 70 it
        // covers 58 to 76, which favours targets beneath the projectile. With no thrower, no one
        // is damaged.
        if (this.func_85052_h() != null) {
            for (int j = 0; j < list.size(); ++j) {
                // Damage and effects are applied only when the world's remote flag is false. This
                // check runs again for each listed entity.
                if (!this.field_70170_p.field_72995_K) {
                    Entity entity = (Entity)list.get(j);
                    // The thrower's UUID as a string, used so a player matching the thrower is
                    // never hit. Players are matched by UUID, while other mobs are matched by
                    // reference in the else-if.
                    String user = this.func_85052_h().func_110124_au().toString();

                    if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
                    {
                        // Any player in the box is hit on every tick they stay inside, because no
                        // per-target cooldown is kept.
                        float finalDamage = calculateDamage((EntityPlayer)entity);
                        // Apply a potion effect using the utility method
                        PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 5));

                        // Damage the particular entity
                        entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                    }
                    else if (entity instanceof EntityLiving && entity != this.func_85052_h())
                    {
                        // A player whose UUID matches the thrower fails the first test. Being an
                        // EntityPlayer rather than an EntityLiving, it also fails this one, so it
                        // is skipped. player may be null when the thrower is not a player.
                        float finalDamage = calculateDamage((EntityLiving)entity);
                        // The effect uses the potion id of Potion.field_76421_d, with a duration
                        // of 40 and an amplifier of 5. It is reapplied each tick while the target
                        // stays in range.
                        PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLiving) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 5));
                        entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                    }

                }
            }
        }

        //////////// Particle Code ///////////////////////

        float radius = 5.25f;

        // Local circle of smoke
        for (int i = 0; i < 30; ++i) {

            // Each of the 30 passes spawns one magicCrit and six smoke particles, which makes 210
            // per tick. Offsets are Gaussian, with a spread of 1 block or, where multiplied by 2,
            // 2 blocks, at the entity's height or one block above.
            this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);

        }

        //Big smoke
        for (int i = 0; i < 6; ++i) {
            // Another 6 passes of 4 smoke particles each, 24 in all, using the same spreads as the
            // loop above.
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
        }

        // Flat cloud of smoke
        for (int i = 0; i < 400; ++i) {
            // 400 passes of 4 particles give 1600 smoke particles per tick. The vertical spread is
            // scaled to 0.25, which keeps the cloud thin around the entity's height and one block
            // above.
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25f, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1 + this.field_70146_Z.nextGaussian() * 0.25f, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25f, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("smoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1 + this.field_70146_Z.nextGaussian() * 0.25f, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);

        }
    }

    @Override
    protected float func_70185_h() {
        // Returning zero means the superclass takes nothing off vertical motion each tick, so the
        // projectile keeps its launch angle.
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition hit) {
        if (!this.field_70170_p.field_72995_K) {
            // Block hits leave field_72308_g null and do nothing. This method never calls
            // func_70106_y, so a direct hit adds one extra hit but does not end the entity; only
            // the age check in the update method does.
            if (hit.field_72308_g != null && hit.field_72308_g != this.func_85052_h() && hit.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) hit.field_72308_g;
                float finalDamage = calculateDamage(target);
                target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
            }
        }
    }

}
