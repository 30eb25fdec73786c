/*
 * A gravity-free projectile launched along the thrower's look direction. On the server, hitting a
 * living entity other than the thrower turns that entity 180 degrees in yaw, mirrors its pitch and
 * gives it nausea credited to a player thrower. Any impact, on a block or an entity, removes the
 * projectile.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySoulInversion extends EntityThrowable {

    public EntitySoulInversion(World world) {
        super(world);
    }

    public EntitySoulInversion(World world, EntityLivingBase thrower) {
        super(world, thrower);
        // The heading is the thrower's look vector at speed 1.6 with a spread of 0.1.
        this.func_70186_c(
                thrower.func_70040_Z().field_72450_a,
                thrower.func_70040_Z().field_72448_b,
                thrower.func_70040_Z().field_72449_c,
                1.6F, 0.1F
        );
    }

    @Override
    protected float func_70185_h() {
        return 0.0F; // No gravity
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        if (!field_70170_p.field_72995_K) {
            // The server only; the thrower never hits itself. Any impact ends the projectile.
            if (mop.field_72308_g instanceof EntityLivingBase && mop.field_72308_g != this.func_85052_h()) {
                // caster is null when the thrower is not a player. The nausea is then applied with
                // no player as its cause.
                EntityPlayer caster = (this.func_85052_h() instanceof EntityPlayer) ? (EntityPlayer) this.func_85052_h() : null;
                EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;

                // Invert orientation
                target.field_70177_z += 180F; // yaw
                target.field_70759_as += 180F; // head rotation
                // Negating the pitch mirrors it, so a target looking 30 degrees down ends up
                // looking 30 degrees up.
                target.field_70125_A = -target.field_70125_A; // pitch
                // Player clients control their own facing, so the new yaw and pitch are sent to
                // them with a position update at their unchanged location.
                if (target instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) target).field_71135_a.func_147364_a(target.field_70165_t, target.field_70163_u,
                            target.field_70161_v, target.field_70177_z, target.field_70125_A);
                }

                // Apply nausea
                PotionEffectUtils.applyEffectWithPlayerCause(
                        caster, target,
                        new PotionEffect(Potion.field_76431_k.field_76415_H, 60, 0)
                );

            }
            this.func_70106_y(); // kill projectile
        }
    }
}
