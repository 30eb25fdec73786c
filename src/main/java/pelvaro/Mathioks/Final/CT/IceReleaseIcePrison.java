/*
 * Gravity-free projectile that traps a living entity in ice once it strikes one, on the server,
 * that is not its thrower. The impact sets start and hit. From then on, each server tick raises
 * count, and count drives the phases. First it seeds 40 block positions on the ground under the
 * target. Next it walks each one a random step while laying 2x2 ice pads. Then it builds a hollow
 * ice sphere filled with water around the target and removes itself. The entity is also removed
 * once 120 ticks old, whether or not it hit anything.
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

public class IceReleaseIcePrison extends EntityThrowable {

    /**
     * Damage dealt directly on impact; it stays zero unless the three-argument constructor sets
     * it.
     */
    private double damage;
    /**
     * Ticks since the prison started; it selects the build phase inside the update loop.
     */
    private int count = 0;
    private boolean start = false;
    /**
     * The struck entity, set in the impact handler together with start and read on every building
     * tick.
     */
    public EntityLivingBase hit;
    /**
     * Current x, y and z of each of the 40 walkers that lay ice pads.
     */
    public final int[][] blockPos = new int[40][3];

    public IceReleaseIcePrison(final World p_i1793_1_) {
        super(p_i1793_1_);
        field_70159_w *= 2;
        field_70181_x *= 2;
        field_70179_y *= 2;
        func_70105_a(1.0F, 1.0F);
    }

    public IceReleaseIcePrison(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 2;
        field_70181_x *= 2;
        field_70179_y *= 2;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h()
    {
        // No gravity, so the projectile flies in a straight line.
        return 0.0F;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_() {
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {

            // These two checks together remove the entity once it is 120 ticks old, whatever start
            // holds.
            if (this.field_70173_aa >= 120 && this.start == false){
                this.func_70106_y();

            }
            if (this.field_70173_aa >= 120 && this.start == true){
                this.func_70106_y();

            }

            if(this.start) {
                this.count++;

                // Blocks are placed in the thrower's world, and only when that world is the
                // server's.
                if(!this.func_85052_h().field_70170_p.field_72995_K) {
                    // Every phase step runs once per walker index, so each tick repeats it up to
                    // 40 times.
                    for (int i = 0; i < 40; i++) {

                        // count reaches 6 on the tick after the sphere is built. The entity is
                        // marked dead then, but the rest of this loop still runs for that tick.
                        if (this.count >= 6) {
                            this.func_70106_y();
                        }
                        // First tick after the hit (count 1): each walker starts at the target's
                        // floored position and drops through air to the first non-air block.
                        // Example: a target standing at y 64.3 on ground at y 63 starts at 64,
                        // which is air, and stops at 63.
                        if (this.count <= 1) {
                            int x = MathHelper.func_76128_c(this.hit.field_70165_t);
                            int y = MathHelper.func_76128_c(this.hit.field_70163_u);
                            int z = MathHelper.func_76128_c(this.hit.field_70161_v);
                            // If there is no solid block below the target, this loop stops at the
                            // bottom of the world.
                            while (y > 0 && this.func_85052_h().field_70170_p.func_147437_c(x, y, z)) {
                                y--;
                            }
                            blockPos[i][0] = x;
                            blockPos[i][1] = y;
                            blockPos[i][2] = z;
                        }
                        // From count 2 on, each walker moves one block per pass before its pad is
                        // laid.
                        if (this.count >= 2) {


                            int x = blockPos[i][0];
                            int y = blockPos[i][1];
                            int z = blockPos[i][2];
                            // The 13 cases are equally likely. Five raise y (3, 7, 10, 11, 12),
                            // four lower it (0, 1, 5, 9), and one each moves x or z up or down.
                            // The expected change in y per step is therefore +1/13 of a block, so
                            // walkers drift slightly upward.
                            switch (this.func_85052_h().field_70170_p.field_73012_v.nextInt(13)) {
                                case 0:
                                    y--;
                                    break;
                                case 1:
                                    y--;
                                    break;
                                case 2:
                                    x++;
                                    break;
                                case 3:
                                    y++;
                                    break;
                                case 4:
                                    x--;
                                    break;
                                case 5:
                                    y--;
                                    break;
                                case 6:
                                    z++;
                                    break;
                                case 7:
                                    y++;
                                    break;
                                case 8:
                                    z--;
                                    break;
                                case 9:
                                    y--;
                                    break;
                                case 10:
                                    y++;
                                    break;
                                case 11:
                                    y++;
                                    break;
                                case 12:
                                    y++;
                                    break;

                            }
                            blockPos[i][0] = x;
                            blockPos[i][1] = y;
                            blockPos[i][2] = z;
                        }

                        // Ice goes on the walker's cell and its +x, +z and +x+z neighbours,
                        // forming a 2x2 pad on one level.
                        int blockX = blockPos[i][0];
                        int blockY = blockPos[i][1];
                        int blockZ = blockPos[i][2];

                        JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, blockX, blockY, blockZ, ModBlocks.jutsuIce, 0, 2);
                        blockX = blockPos[i][0]+1;
                        blockY = blockPos[i][1];
                        blockZ = blockPos[i][2];
                        JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, blockX, blockY, blockZ, ModBlocks.jutsuIce, 0, 2);
                        blockX = blockPos[i][0];
                        blockY = blockPos[i][1];
                        blockZ = blockPos[i][2]+1;
                        JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, blockX, blockY, blockZ, ModBlocks.jutsuIce, 0, 2);
                        blockX = blockPos[i][0]+1;
                        blockY = blockPos[i][1];
                        blockZ = blockPos[i][2]+1;
                        JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, blockX, blockY, blockZ, ModBlocks.jutsuIce, 0, 2);

                        // At count 3 the sphere of radius 4 is built around the target's current
                        // floored position.
                        if (this.count >= 3) {

                            int centerX = MathHelper.func_76128_c(this.hit.field_70165_t);
                            int centerY = MathHelper.func_76128_c(this.hit.field_70163_u);
                            int centerZ = MathHelper.func_76128_c(this.hit.field_70161_v);
                            int radius = 4;
                            for (int dx = -radius; dx <= radius; ++dx) {
                                for (int dy = -radius; dy <= radius; ++dy) {
                                    for (int dz = -radius; dz <= radius; ++dz) {
                                        // Cells 3 to 4 blocks from the centre become jutsuIce,
                                        // cells nearer than 3 become jutsuWater, and cells beyond
                                        // 4 are left alone. Example: offset (4,0,0) at distance 4
                                        // is ice, (2,2,0) at about 2.83 is water, and (3,3,0) at
                                        // about 4.24 is skipped.
                                        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                                        if (distance <= radius && distance >= radius - 1) {

                                            JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, centerX + dx, centerY + dy, centerZ + dz, ModBlocks.jutsuIce, 0, 2);
                                        } else if (distance < radius - 1) {
                                            JutsuLogic.setBlockWithoutReplacing(this.func_85052_h().field_70170_p, centerX + dx, centerY + dy, centerZ + dz, ModBlocks.jutsuWater, 0, 2);
                                        }
                                    }
                                }
                            }
                            // Setting count to 5 keeps the remaining loop passes in this phase.
                            // The next tick's increment makes it 6, which ends the entity.
                            this.count = 5;
                        }
                    }
                }
            }
        }
    }
    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        // Server only. Any living entity struck takes the damage, but the build starts only when
        // that entity is not the thrower. Block hits do nothing.
        if (!this.field_70170_p.field_72995_K){
            if ((par1MovingObjectPosition.field_72308_g != null) && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {

                par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) this.damage);
                if (par1MovingObjectPosition.field_72308_g == this.func_85052_h()){
                    return;
                }
                this.start = true;
                this.hit = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
            }
        }
    }

    /**
     * Returns whether other entities are blocked by this entity.
     */
    public boolean func_70067_L()
    {
        // Other entities do not collide with the projectile.
        return false;
    }

    /**
     * Called when the entity is attacked.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Attacks on the projectile are always refused.
        return false;
    }

    protected void func_70088_a()
    {
        // Data watcher slot 10 stores an invulnerability byte, 0 by default, which the two
        // accessors below read and write as 0 or 1.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }
    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }
    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(invulnerable ? 1 : 0)));
    }

}
