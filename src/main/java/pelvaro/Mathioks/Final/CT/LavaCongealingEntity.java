/*
 * Thrown projectile that, on the server, congeals the area it hits by placing
 * ModBlocks.blockCongealing into air blocks. An entity hit deals the stored damage, credited to
 * the thrower, and fills a 4 by 4 square at the target's feet. A block hit fills a 4 by 4 square
 * one block above the struck block. In both cases the projectile is removed after its first
 * impact.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class LavaCongealingEntity extends EntityThrowable {
    private double damage;
    private int explosionRadius = 4;

    public LavaCongealingEntity(World p_i1793_1_) {
        super(p_i1793_1_);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        float f = 0.4F;
        // Only this constructor sets the large 2.3125-block collision box.
        this.func_70105_a(2.3125F, 2.3125F);
    }

    /**
     * Constructor for a throw: the parent class positions and aims the projectile from the
     * thrower. damage is the amount dealt when it hits an entity.
     */
    public LavaCongealingEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = damage;
    }

    protected float func_70185_h() {
        // Slight gravity, so the flight path arcs gently downward.
        return 0.02F;
    }

    public void func_70071_h_() {
        super.func_70071_h_();

    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        if (!field_70170_p.field_72995_K) {
            if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase) {
                // The damage source credits the hit to the thrower.
                par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) this.damage);

                // The base corner is offset by -2 on X and Z, so with dx and dz running 0..3 the
                // square spans target-2 to target+1. Example: a target at x 10.4 gives baseX 8,
                // covering 8 to 11.
                int baseX = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70165_t - 2.0);
                int baseY = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70163_u);
                int baseZ = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70161_v - 2.0);

                for (int dx = 0; dx <= 3; dx++) {
                    for (int dz = 0; dz <= 3; dz++) {
                        // Only air cells are filled, so existing blocks are never overwritten.
                        if (this.field_70170_p.func_147437_c(baseX + dx, baseY, baseZ + dz)) {
                            JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, baseX + dx, baseY, baseZ + dz, ModBlocks.blockCongealing, 0, 3);
                        }
                    }
                }
            }

            int i = par1MovingObjectPosition.field_72311_b;
            // One above the struck block, so a hit on a top face fills the layer resting on that
            // face.
            int j = par1MovingObjectPosition.field_72312_c + 1;
            int k = par1MovingObjectPosition.field_72309_d;

            // This runs on block hits only; entity hits carry no block coordinates and are
            // handled above.
            if (par1MovingObjectPosition.field_72308_g == null) {
                for (int dx = 0; dx <= 3; dx++) {
                    for (int dz = 0; dz <= 3; dz++) {
                        if (this.field_70170_p.func_147437_c(i + dx, j, k + dz)) {
                            JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + dx, j, k + dz, ModBlocks.blockCongealing, 0, 3);
                        }
                    }
                }
            }

            // Removed after any impact, whether it hit an entity or a block.
            this.func_70106_y();
        }
    }

    public boolean func_70067_L() {
        // Other entities can strike or target it, yet the override below ignores all damage.
        return true;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }


    protected void func_70088_a() {
        // Registers a byte in data watcher slot 10 for the invulnerability flag, starting at 0.
        // The two accessors below read and write this slot, and the watcher keeps it in step with
        // clients.
        this.field_70180_af.func_75682_a(10, new Byte((byte) 0));
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
}
