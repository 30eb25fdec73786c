/*
 * Throwable projectile that shows for its first ticksBeforeInvisible ticks, then sets vanished and
 * keeps flying unseen. On each tick, on the side where field_72995_K is false, it scans a cube
 * around itself. The first living entity other than func_85052_h() found there takes damage plus a
 * Ninjutsu bonus, then func_72876_a and func_70106_y are called and hit is set so the scan never
 * repeats. func_70184_a also handles a MovingObjectPosition whose field_72308_g is set, using the
 * base damage only. VanishingRasenganRenderer reads the public vanished flag to stop drawing.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Lightning;

import java.util.Iterator;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class VanishingRasenganEntity extends EntityThrowable {
    /**
     * Base damage; stays 0 when either of the first two constructors is used, since only the
     * three-argument one sets it.
     */
    private double damage;
    /**
     * Public so the renderer can skip drawing; once true it is never reset.
     */
    public boolean vanished = false;
    private int ticksBeforeInvisible = 10; // 0.5s before disappearing
    /**
     * Set after the first area hit so later ticks skip the scan entirely.
     */
    private boolean hit = false;

    public VanishingRasenganEntity(World world) {
        super(world);
        this.func_70105_a(0.6F, 0.6F);
    }

    public VanishingRasenganEntity(World world, EntityLivingBase thrower) {
        super(world, thrower);
        this.func_70105_a(0.6F, 0.6F);
    }

    public VanishingRasenganEntity(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.func_70105_a(0.6F, 0.6F);
        this.damage = damage;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Runs once: with ticksBeforeInvisible 10, tick 10 sets vanished and makes the fizz call,
        // and from tick 11 the !vanished check keeps it from repeating.
        if (this.field_70173_aa >= ticksBeforeInvisible && !vanished) {
            vanished = true;
            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.fizz", 0.5F, 2.0F);
        }

        if (!vanished) {
            // Every second tick, only where field_72995_K is false; the pitch falls between 1.8
            // and just under 2.0.
            if (this.field_70173_aa % 2 == 0 && !field_70170_p.field_72995_K) {
                field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "mob.ghast.fireball", 0.2F, 1.8F + field_70146_Z.nextFloat() * 0.2F);
            }

            // Spawn custom vanishing particles
        	if (field_70170_p.field_72995_K) {
        	    for (int i = 0; i < 10; i++) {
        	        // Each offset lies in [-0.2, 0.2), so cloud particles scatter in a 0.4-wide
        	        // cube while the crit particles all sit at the centre.
        	        double offsetX = (field_70146_Z.nextDouble() - 0.5) * 0.4;
        	        double offsetY = (field_70146_Z.nextDouble() - 0.5) * 0.4;
        	        double offsetZ = (field_70146_Z.nextDouble() - 0.5) * 0.4;

        	        field_70170_p.func_72869_a("cloud", field_70165_t + offsetX, field_70163_u + offsetY, field_70161_v + offsetZ, 0.0, 0.0, 0.0);
        	        field_70170_p.func_72869_a("crit", field_70165_t, field_70163_u, field_70161_v, 0.0, 0.0, 0.0);
        	    }
        	}
        }

        // Explosion detection (even if invisible)
        if (!field_70170_p.field_72995_K && !hit) {
            // Cube of half-width 1.5 around the position, checked every tick even after vanishing,
            // so a target can be hit without a direct collision.
            List<Entity> entities = field_70170_p.func_72872_a(Entity.class,
                    AxisAlignedBB.func_72330_a(field_70165_t - 1.5, field_70163_u - 1.5, field_70161_v - 1.5, field_70165_t + 1.5, field_70163_u + 1.5, field_70161_v + 1.5));

            for (Entity entity : entities) {
                if (entity != this.func_85052_h() && entity instanceof EntityLivingBase) {
                    float finalDamage = (float) damage;
                    // Bonus only when func_85052_h() is a player: base 8 with Ninjutsu 50 gives 8
                    // + 50 / 25 = 10 damage.
                    if (this.func_85052_h() instanceof EntityPlayer) {
                        ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) this.func_85052_h());
                        finalDamage += props.getNinjutsu() / 25.0F;
                    }

                    entity.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), finalDamage);
                    
                    field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 1.5F, false);
                    field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.explode", 1.0F, 1.0F);
                                        
                    this.func_70106_y();                     
                    hit = true;
                    // Stops at the first living target, so the scan damages at most one entity per
                    // projectile.
                    break;
                }
            }
        }

        // Hard limit: past tick 80, four seconds at the 10-ticks-per-half-second rate,
        // func_70106_y is called whether or not anything was hit.
        if (this.field_70173_aa > 80) this.func_70106_y(); // safety despawn
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Unlike the area scan, this path accepts any entity, not only living ones, adds no
        // Ninjutsu bonus and does not set hit.
        if (!field_70170_p.field_72995_K && mop.field_72308_g != null && mop.field_72308_g != this.func_85052_h()) {
            mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage);
            
            field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 1.5F, false);
            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.explode", 1.0F, 1.0F);
            this.func_70106_y();
 
        }
    }

    @Override
    protected float func_70185_h() {
		return 0.01F;
    }
}
