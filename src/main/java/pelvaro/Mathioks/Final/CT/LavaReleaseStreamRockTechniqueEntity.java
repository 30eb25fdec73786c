/*
 * Straight-flying projectile that trails lava particles, deals damage scaled through
 * CustomNPCIntegration, sets its target on fire and places blocks in a 2 by 3 footprint on two
 * layers where it lands. The tick update spawns the trail and removes the projectile after 150
 * ticks. The impact handler runs on the server only: it damages a struck entity, takes its
 * placement origin from the struck block or the struck entity, fills only air cells, then removes
 * the projectile.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class LavaReleaseStreamRockTechniqueEntity extends EntityThrowable {
    private double damage;
    private int explosionRadius = 3;

    public LavaReleaseStreamRockTechniqueEntity(World p_i1793_1_) {
        super(p_i1793_1_);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        // Only this constructor sets the large 2.3125-block collision box.
        this.func_70105_a(2.3125F, 2.3125F);
    }

    public LavaReleaseStreamRockTechniqueEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = damage;
    }

    protected float func_70185_h() {
        // No gravity, so it flies in a straight line at its launch velocity.
        return 0.0F;
    }

    private float calculateDamage(EntityLivingBase target) {
        // Passes the thrower, the target, the lavaRockBase and lavaRockPct keys and the stored
        // damage to CustomNPCIntegration, which returns the final amount.
        return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "lavaRockBase", "lavaRockPct", (float) damage);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // Lifetime cap of 150 ticks. setDead only flags the projectile for removal, so the
        // particle loop below still runs on that final tick.
        if (this.field_70173_aa >= 150) {
            this.func_70106_y();
        }

        float f3 = 3.25F;
        // Spawns 24 particles per tick, each placed 3.25 velocity-lengths behind the current
        // position, with ±0.3 random spread on X and Z and 0.5 lower, so the trail follows the
        // flight path.
        for (int i = 0; i < 24; ++i) {
            this.field_70170_p.func_72869_a("lava", this.field_70165_t - this.field_70159_w * (double) f3 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * (double) f3 - 0.5D, this.field_70161_v - this.field_70179_y * (double) f3 + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        if (!this.field_70170_p.field_72995_K) {


            if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
                float finalDamage = calculateDamage(target);
                target.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), finalDamage);
                // Sets the target burning for 15 seconds after the damage is applied.
                target.func_70015_d(15);
            }

            int i = par1MovingObjectPosition.field_72311_b;
            // For a block hit the origin is two above the struck block, so the upper layer sits at
            // +2 and the lower layer at +1.
            int j = par1MovingObjectPosition.field_72312_c + 2;
            int k = par1MovingObjectPosition.field_72309_d;
            if (par1MovingObjectPosition.field_72308_g != null) {
                // An entity hit carries no block coordinates, so the block under the entity is used.
                i = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70165_t);
                // Example: an entity at (10.7, 64.0, 20.2) gives the origin (10, 65, 20), so the
                // layers are y 65 and 64.
                j = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70163_u) + 1;
                k = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70161_v);
            }

            // Upper layer: this 2 by 2 plus the two cells at k+2 below form a slab 2 wide and 3
            // deep, spanning X i..i+1 and Z k..k+2.
            for (int dx = 0; dx <= 1; dx++) {
                for (int dz = 0; dz <= 1; dz++) {
                    if (this.field_70170_p.func_147437_c(i + dx, j, k + dz)) {
                        JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + dx, j, k + dz, Blocks.field_150480_ab);
                    }
                }
            }

            if (this.field_70170_p.func_147437_c(i, j, k + 2)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j, k + 2, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i + 1, j, k + 2)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1, j, k + 2, Blocks.field_150480_ab);
            }

            // The lower layer at j-1 repeats the same six cells, giving 12 candidates in all; each
            // is filled only if it is air.
            if (this.field_70170_p.func_147437_c(i, j - 1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j - 1, k, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i + 1, j - 1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1, j - 1, k, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i, j - 1, k + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j - 1, k + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i + 1, j - 1, k + 1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1, j - 1, k + 1, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i, j - 1, k + 2)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j - 1, k + 2, Blocks.field_150480_ab);
            }
            if (this.field_70170_p.func_147437_c(i + 1, j - 1, k + 2)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1, j - 1, k + 2, Blocks.field_150480_ab);
            }

            // Removed after its first impact of either kind.
            this.func_70106_y();
        }
    }

    public boolean func_70067_L() {
        // Other entities cannot collide with or target it, and the override below ignores damage.
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    protected void func_70088_a() {
        // Slot 10 byte for the invulnerability flag, initialised to 0 and synced by the data
        // watcher. The two accessors that follow read and write it.
        this.field_70180_af.func_75682_a(10, new Byte((byte) 0));
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
}
