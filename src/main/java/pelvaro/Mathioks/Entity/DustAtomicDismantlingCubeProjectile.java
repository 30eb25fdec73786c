/*
 * Short-lived carrier that flies at three times the inherited throw speed and turns into a
 * DustAtomicDismantlingCubeEntity at its own position, on impact or at tick 10, whichever comes
 * first; func_70185_h returns 0 and it is not drawn in any pass.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class DustAtomicDismantlingCubeProjectile extends EntityThrowable {

    private double damage;
    private boolean cubeSpawned = false;

    public DustAtomicDismantlingCubeProjectile(World world) {
        super(world);
        this.func_82142_c(true);
    }

    public DustAtomicDismantlingCubeProjectile(World world, EntityLivingBase shooter, double damage) {
        super(world, shooter);
        this.damage = damage;

        // Scales the motion set by the superclass constructor, so it must follow super.
        this.field_70159_w *= 3.0;
        this.field_70181_x *= 3.0;
        this.field_70179_y *= 3.0;
        this.func_82142_c(true);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!cubeSpawned && this.field_70173_aa >= 10) {
            spawnCube();
        }

        if (this.field_70173_aa >= 60) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition impact) {
        // Impact spawns only on the server with a thrower and only if the tick-10 path has not
        // already done so.
        if (!this.field_70170_p.field_72995_K && this.func_85052_h() != null && !cubeSpawned) {
            spawnCube();
        }
    }

    private void spawnCube() {
        if (this.func_85052_h() != null) {
            EntityLivingBase thrower = this.func_85052_h();


            DustAtomicDismantlingCubeEntity cube = new DustAtomicDismantlingCubeEntity(this.field_70170_p, thrower, this.damage);


            cube.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);


            this.field_70170_p.func_72838_d(cube);
        }
        // Marked and removed even without a thrower, so no later tick or impact tries again.
        cubeSpawned = true;
        this.func_70106_y();
    }

    @Override
    protected float func_70185_h() {

        return 0.0f;
    }

    @Override
    public boolean func_82150_aj() {

        return true;
    }

    @Override
    public int func_70070_b(float partialTicks) {

        return 0;
    }

    @Override
    public float func_70013_c(float partialTicks) {

        return 0.0f;
    }

    /**
     * False for every pass, so the projectile is never rendered.
     */
    public boolean shouldRenderInPass(int pass) {

        return false;
    }
}
