/*
 * A fast projectile that, on the server, damages and ignites any living entity it hits and fills
 * the air around the impact point with ModBlocks.blockAmaterasu. The first impact sets start; from
 * then on func_70071_h_ holds the arrow still and removes it 40 ticks later, and a hard cap
 * removes it at age 75 in any case. Both the entity branch and the block branch of func_70184_a
 * place the same 15-cell pattern: a plus shape of five cells on each of three layers. Each cell is
 * filled only if it is air.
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

public class SharinganKagutsuchiArrowEntity extends EntityThrowable {

    private double damage;
    private int explosionRadius = 1;
    /**
     * Set by the first impact; once it is true the tick loop stops the arrow and starts counting.
     */
    private boolean start = false;
    /**
     * Ticks elapsed since start became true.
     */
    private int counter = 0;

    public SharinganKagutsuchiArrowEntity(World w) {
        super(w);
        // Doubles the inherited launch velocity on each axis.
        this.field_70159_w *= 2.0;
        this.field_70181_x *= 2.0;
        this.field_70179_y *= 2.0;
        this.func_70105_a(0.5F, 0.5F);
    }

    public SharinganKagutsuchiArrowEntity(World w, EntityLivingBase caster, double damage) {
        super(w, caster);
        this.field_70159_w *= 2.0;
        this.field_70181_x *= 2.0;
        this.field_70179_y *= 2.0;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        // A small gravity of 0.004 per tick, so the arrow drops slowly during its flight.
        return 0.004f;
    }

    @Override
    public void func_70071_h_() {
        // Stores the position from before this tick's movement as the last-tick position, ahead of
        // the base update.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        
        if (!this.field_70170_p.field_72995_K) {
            // Age cap. For example, a hit at age 50 would end the hold at age 90, but the arrow is
            // removed at 75 first.
            if (this.field_70173_aa >= 75) {
                this.func_70106_y();
            }
            if (this.start) {
                // Motion is zeroed every tick after an impact, so the arrow hangs where it hit
                // until counter reaches 40.
                this.counter++;
                this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0;
                if (this.counter >= 40) {
                    this.func_70106_y();
                }
            }
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mPos) {
        if (!this.field_70170_p.field_72995_K) {
            // Entity hit: damage credited to the thrower, then 25 seconds of fire.
            if (mPos.field_72308_g != null && mPos.field_72308_g instanceof EntityLivingBase) {
                mPos.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                mPos.field_72308_g.func_70015_d(25);
                if (!this.start) {
                    this.start = true;
                }
                
                if (mPos.field_72308_g == this.func_85052_h()) {
                }
                
                // Floors the target's position to the block it occupies, which becomes the centre
                // of the pattern.
                int x = MathHelper.func_76128_c(mPos.field_72308_g.field_70165_t);
                int y = MathHelper.func_76128_c(mPos.field_72308_g.field_70163_u);
                int z = MathHelper.func_76128_c(mPos.field_72308_g.field_70161_v);
                
                // The side offset applies only when the hit type is BLOCK; otherwise side is -1
                // and the centre stays on the target's block.
                int side = mPos.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK ? MathHelper.func_76128_c(mPos.field_72310_e) : -1;
                if (side == 0) y--;
                if (side == 1) y++;
                if (side == 2) z--;
                if (side == 3) z++;
                if (side == 4) x--;
                if (side == 5) x++;
                
                // Layer y: the centre plus its four horizontal neighbours, each filled only if it
                // is air, with metadata 0 and flag 3 handed to JutsuLogic.
                if (this.field_70170_p.func_147437_c(x, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                // The same five cells one layer below.
                if (this.field_70170_p.func_147437_c(x, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y - 1, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y - 1, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                // And one layer above, for 15 cells in total.
                if (this.field_70170_p.func_147437_c(x, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y + 1, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y + 1, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
            }
            
            int x = mPos.field_72311_b;
            int y = mPos.field_72312_c;
            int z = mPos.field_72309_d;
            // Reached for every impact, so even a hit on a non-living entity, which places no
            // blocks, still starts the 40-tick hold.
            if (!this.start) {
                this.start = true;
            }
            
            // Block coordinates are only meaningful when a block was hit
            if (mPos.field_72308_g == null) {
                // Steps one block out from the struck face so the fire fills the space beside it:
                // 0 is below, 1 above, 2 and 3 along z, 4 and 5 along x. For example, the top face
                // of a block at (10, 64, 5) gives (10, 65, 5).
                int side = mPos.field_72310_e;
                if (side == 0) y--;
                if (side == 1) y++;
                if (side == 2) z--;
                if (side == 3) z++;
                if (side == 4) x--;
                if (side == 5) x++;
                
                // The same 15-cell plus pattern as the entity branch, around the shifted block
                // position.
                if (this.field_70170_p.func_147437_c(x, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y + 1, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y + 1, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y + 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y + 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y - 1, z + 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z + 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x, y - 1, z - 1)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y - 1, z - 1, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x + 1, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x + 1, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
                if (this.field_70170_p.func_147437_c(x - 1, y - 1, z)) {
                    JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x - 1, y - 1, z, ModBlocks.blockAmaterasu, 0, 3);
                }
            }
        }
    }

    /**
     * Cannot be collided with and ignores every damage call.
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
     * Slot 10 of the data watcher stores the invulnerable flag as a byte, read and set by the two
     * methods below.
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
