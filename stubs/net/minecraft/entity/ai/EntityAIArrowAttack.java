// Stand-in for Minecraft's EntityAIArrowAttack: closes in on the target and fires a ranged attack at intervals.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.util.MathHelper;

public class EntityAIArrowAttack extends EntityAIBase {
    private final EntityLiving entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private EntityLivingBase attackTarget;
    private int rangedAttackTime = -1;
    private final double entityMoveSpeed;
    private final int minRangedAttackTime;
    private final int maxRangedAttackTime;
    private final float attackRadius;

    public EntityAIArrowAttack(IRangedAttackMob host, double speed, int minAttackTime, int maxAttackTime, float radius) {
        this.rangedAttackEntityHost = host;
        this.entityHost = (EntityLiving) host;
        this.entityMoveSpeed = speed;
        this.minRangedAttackTime = minAttackTime;
        this.maxRangedAttackTime = maxAttackTime;
        this.attackRadius = radius;
        this.func_75248_a(3);
    }

    public boolean func_75250_a() {
        this.attackTarget = this.entityHost.func_70638_az();
        return this.attackTarget != null;
    }

    public boolean func_75253_b() {
        return this.func_75250_a() || !this.entityHost.func_70661_as().func_75500_f();
    }

    public void func_75251_c() {
        this.attackTarget = null;
        this.rangedAttackTime = -1;
    }

    public void func_75246_d() {
        if (this.attackTarget == null) return;
        double d = this.entityHost.func_70092_e(this.attackTarget.field_70165_t, this.attackTarget.field_70121_D.field_72338_b, this.attackTarget.field_70161_v);
        float radiusSq = this.attackRadius * this.attackRadius;
        // Unlike Minecraft, line of sight is never checked here: the host stops once in range
        // without first seeing the target for 20 ticks, fires through walls, and is never turned
        // to face the target.
        if (d <= radiusSq) this.entityHost.func_70661_as().func_75499_g();
        else this.entityHost.func_70661_as().func_75497_a(this.attackTarget, this.entityMoveSpeed);
        if (--this.rangedAttackTime == 0) {
            if (d > radiusSq) return;
            float f = Math.max(0.1F, Math.min(1.0F, MathHelper.func_76133_a(d) / this.attackRadius));
            this.rangedAttackEntityHost.func_82196_d(this.attackTarget, f);
            this.rangedAttackTime = (int) Math.floor(f * (this.maxRangedAttackTime - this.minRangedAttackTime) + this.minRangedAttackTime);
        } else if (this.rangedAttackTime < 0) {
            float f = MathHelper.func_76133_a(d) / this.attackRadius;
            this.rangedAttackTime = (int) Math.floor(f * (this.maxRangedAttackTime - this.minRangedAttackTime) + this.minRangedAttackTime);
        }
    }
}
