/*
 * Fireball projectile that flies without gravity and burns creatures around it every tick. On
 * impact it sets a column of fire around the struck point and stops. On the server, each tick
 * damages and ignites every mob in a box around it and every player other than the thrower. The
 * impact handler damages a struck living entity directly and places vanilla fire and
 * blockAmaterasu in air cells around the impact point. It then sets hit2, which the update method
 * reads to hold the fireball in place until its 150-tick lifetime ends.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class InfernoGreatFireEntity extends EntityThrowable {

    /**
     * Damage per application, used both on impact and for each tick of area damage.
     */
    private double damage;
    private int explosionRadius = 3;
    private boolean hit;
    /**
     * Set on any server impact; from then on the update method zeroes motion every tick.
     */
    private boolean hit2 = false;

    public InfernoGreatFireEntity(final World p_i1793_1_) {
        super(p_i1793_1_);
        // Multiplying motion by 1 leaves the launch speed unchanged.
        field_70159_w *= 1;
        field_70181_x *= 1;
        field_70179_y *= 1;
        this.func_70105_a(1.0F, 1.0F);
    }

    public InfernoGreatFireEntity(World Par4World,	EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 1;
        field_70181_x *= 1;
        field_70179_y *= 1;
        this.func_70105_a(1.0F, 1.0F);
        this.damage = damage;
    }

    @Override
    protected float func_70185_h()
    {
        // No gravity, so the fireball travels in a straight line.
        return 0.0F;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The fireball is removed once it is 150 ticks old.
        if (field_70173_aa >= 150) {
            this.func_70106_y();
        }

        // Motion is zeroed after the parent's movement step, so from the next tick on the fireball
        // stays where it landed.
        if (hit2 == true) {
            this.field_70159_w = 0;
            this.field_70181_x = 0;
            this.field_70179_y = 0;
        }

        // Collects entities in a box from x-3 to x+1 and within 3 blocks in y and z around the
        // fireball.
        final List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70165_t - 3.0, field_70163_u - 3.0, field_70161_v - 3.0, field_70165_t + 1.0, field_70163_u + 3.0, field_70161_v + 3.0));

        // Without a thrower there is no UUID to exclude, so area damage is skipped, while the
        // fireball still moves and expires.
        if (this.func_85052_h() == null) {
            return;
        }

        for (int k2 = 0; k2 < list.size(); ++k2)
        {
            // The box query runs on both sides, but damage and fire are applied only on the
            // server.
            if (!this.field_70170_p.field_72995_K){
                final Entity entity = (Entity)list.get(k2);
                String user =(this.func_85052_h().func_110124_au().toString());

                // Mobs (EntityLiving, which players are not) are damaged and set burning for 10
                // seconds, with the calls repeated on every tick they are in the box.
                if (entity instanceof EntityLiving) {
                    entity.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage);
                    ((EntityLiving)entity).func_70015_d(10 );
                }
                // Players are compared with the thrower by UUID string, so this area damage never
                // reaches the thrower; other players get 15 seconds of fire.
                if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)){
                    entity.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage);
                    entity.func_70015_d(15);
                }
            }
        }
    }
    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {

        if (!this.field_70170_p.field_72995_K){
            // A struck living entity takes the damage and 15 seconds of fire, and hit2 stops the
            // fireball.
            if ((par1MovingObjectPosition.field_72308_g != null) && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
                par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) this.damage);
                par1MovingObjectPosition.field_72308_g.func_70015_d(15);
                hit2 = true;
            }
        }
        if (!this.field_70170_p.field_72995_K) {
            int i = par1MovingObjectPosition.field_72311_b;
            int j = par1MovingObjectPosition.field_72312_c;
            int k = par1MovingObjectPosition.field_72309_d;
            // side is -1 for an entity hit, so no face offset applies. For a block hit, it moves
            // the centre into the cell in front of the struck face: 0 and 1 are down and up, 2 and
            // 3 are minus and plus z, 4 and 5 are minus and plus x.
            final int side = par1MovingObjectPosition.field_72308_g != null ? -1 : par1MovingObjectPosition.field_72310_e;

            if (par1MovingObjectPosition.field_72308_g != null) {
                // For an entity hit, the centre is the entity's floored position instead of block
                // coordinates.
                i = (int) Math.floor(par1MovingObjectPosition.field_72308_g.field_70165_t);
                j = (int) Math.floor(par1MovingObjectPosition.field_72308_g.field_70163_u);
                k = (int) Math.floor(par1MovingObjectPosition.field_72308_g.field_70161_v);
            }

            if (side == 0) {
                --j;
            }

            if (side == 1) {
                ++j;
            }

            if (side == 2) {
                --k;
            }

            if (side == 3) {
                ++k;
            }

            if (side == 4) {
                --i;
            }

            if (side == 5) {
                ++i;
            }
            // Five layers, at j, j+1, j-1, j+2 and j-2, each put vanilla fire on the centre column
            // and blockAmaterasu on its four side neighbours, a cell only if it is air. That makes
            // a plus-shaped column of up to 25 blocks. Example: hitting the top of the block at
            // (10, 64, 10) gives centre (10, 65, 10), so layers span y 63 to 67, and the struck
            // block at y 64 is skipped because it is not air.
            if (field_70170_p.func_147437_c(i, j, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j, k, Blocks.field_150480_ab);
            }

            if (field_70170_p.func_147437_c(i, j, k+1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j, k+1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j, k-1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j, k-1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i+1, j, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i-1, j, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j+1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+1, k, Blocks.field_150480_ab);
            }

            if (field_70170_p.func_147437_c(i, j+1, k+1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+1, k+1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j+1, k-1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+1, k-1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i+1, j+1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j+1, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i-1, j+1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j+1, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j-1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-1, k, Blocks.field_150480_ab);
            }

            if (field_70170_p.func_147437_c(i, j-1, k+1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-1, k+1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j-1, k-1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-1, k-1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i+1, j-1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j-1, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i-1, j-1, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j-1, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j+2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+2, k, Blocks.field_150480_ab);
            }

            if (field_70170_p.func_147437_c(i, j+2, k+1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+2, k+1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j+2, k-1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j+2, k-1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i+1, j+2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j+2, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i-1, j+2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j+2, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j-2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-2, k, Blocks.field_150480_ab);
            }

            if (field_70170_p.func_147437_c(i, j-2, k+1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-2, k+1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i, j-2, k-1)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i, j-2, k-1, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i+1, j-2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i+1, j-2, k, ModBlocks.blockAmaterasu, 0, 3);
            }

            if (field_70170_p.func_147437_c(i-1, j-2, k)) {
                JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i-1, j-2, k, ModBlocks.blockAmaterasu, 0, 3);
            }
            // Set for block and entity impacts alike, so the fireball stops moving from the next
            // tick.
            hit2 = true;
        }
    }

    /**
     * Other entities do not collide with the fireball.
     */
    public boolean func_70067_L() {
        return false;
    }

    /**
     * Attacks on the fireball are always refused.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a()
    {
        // Data watcher slot 10 holds an invulnerability byte, 0 by default, read and written as 0
        // or 1 by the two methods below.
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
