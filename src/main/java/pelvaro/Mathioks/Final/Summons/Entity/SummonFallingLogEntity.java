/*
 * Models a slow-falling log projectile: both constructors scale the launch velocity to 0.5%, and
 * func_70185_h returns 0.1 while field_70122_E is false and 0 once it is true. Landing, or any
 * impact reported to func_70184_a, stops all motion from then on, and the entity removes itself
 * once field_70173_aa reaches 370. It refuses collision and damage, and keeps an invulnerability
 * byte in watcher slot 10.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SummonFallingLogEntity extends EntityThrowable {
    private int explosionRadius = 2;
    private boolean hit2 = false;

    public SummonFallingLogEntity(World Par2World) {
        super(Par2World);
        this.field_70159_w *= 0.005D;
        this.field_70181_x *= 0.005D;
        this.field_70179_y *= 0.005D;
        this.func_70105_a(1, 1);
    }

    public SummonFallingLogEntity(World Par4World, EntityLivingBase Par5EntityLivingBase) {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 0.005D;
        this.field_70181_x *= 0.005D;
        this.field_70179_y *= 0.005D;
    }

    @Override
    protected float func_70185_h() {
        float falling = 0.0f;
        if(this.field_70122_E){
            falling = 0.0f;
        }
        if(!this.field_70122_E){
            falling = 0.1f;
        }
        return falling;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // 1850/5 is integer division giving 370, so the log lasts 370 ticks.
        if(this.field_70173_aa >= 1850/5){
            this.func_70106_y();
        }
        if (this.field_70122_E) {
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
        // hit2 is never reset, so after the first impact motion is zeroed on every later tick,
        // even off the ground.
        if (hit2) {
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        this.hit2 = true;

    }

    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount){
        return false;
    }

    @Override
    protected void func_70088_a() {
        // isInvulnerable and setInvulnerable read and write this byte as 1 or 0; func_70097_a
        // refuses damage whatever it holds.
        this.field_70180_af.func_75682_a(10, (byte) 0);
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
}
