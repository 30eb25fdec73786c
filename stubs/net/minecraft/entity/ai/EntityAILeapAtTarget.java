// Stand-in for Minecraft's EntityAILeapAtTarget: jumps at a target a few blocks away.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public class EntityAILeapAtTarget extends EntityAIBase {
    private final EntityLiving leaper;
    private EntityLivingBase leapTarget;
    private final float leapMotionY;

    public EntityAILeapAtTarget(EntityLiving leaper, float leapMotionY) {
        this.leaper = leaper;
        this.leapMotionY = leapMotionY;
        this.func_75248_a(5);
    }

    public boolean func_75250_a() {
        this.leapTarget = this.leaper.func_70638_az();
        if (this.leapTarget == null) return false;
        double d = this.leaper.func_70068_e(this.leapTarget);
        return d >= 4.0D && d <= 16.0D && this.leaper.field_70122_E && this.leaper.func_70681_au().nextInt(5) == 0;
    }

    public boolean func_75253_b() { return !this.leaper.field_70122_E; }

    public void func_75249_e() {
        double dx = this.leapTarget.field_70165_t - this.leaper.field_70165_t;
        double dz = this.leapTarget.field_70161_v - this.leaper.field_70161_v;
        float f = MathHelper.func_76133_a(dx * dx + dz * dz);
        this.leaper.field_70159_w += dx / f * 0.5D * 0.8D + this.leaper.field_70159_w * 0.2D;
        this.leaper.field_70179_y += dz / f * 0.5D * 0.8D + this.leaper.field_70179_y * 0.2D;
        this.leaper.field_70181_x = this.leapMotionY;
    }
}
