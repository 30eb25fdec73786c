// Stand-in for Minecraft's EntityAIAttackOnCollide: walks to the attack target and hits it when in reach.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIAttackOnCollide extends EntityAIBase {
    protected EntityCreature field_75441_b;
    private final double speedTowardsTarget;
    private final boolean longMemory;
    private final Class classTarget;
    private int attackTick;
    private int repathDelay;

    public EntityAIAttackOnCollide(EntityCreature attacker, Class targetClass, double speed, boolean longMemory) {
        this.field_75441_b = attacker;
        this.classTarget = targetClass;
        this.speedTowardsTarget = speed;
        this.longMemory = longMemory;
        this.func_75248_a(3);
    }

    public EntityAIAttackOnCollide(EntityCreature attacker, double speed, boolean longMemory) {
        this(attacker, (Class) null, speed, longMemory);
    }

    public boolean func_75250_a() {
        EntityLivingBase target = this.field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        // Minecraft also requires that a path to the target can be found; no path is computed
        // here.
        return this.classTarget == null || this.classTarget.isAssignableFrom(target.getClass());
    }

    public boolean func_75253_b() {
        EntityLivingBase target = this.field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        return this.longMemory || !this.field_75441_b.func_70661_as().func_75500_f()
                || this.field_75441_b.func_70068_e(target) <= this.reach(target);
    }

    public void func_75249_e() {
        this.field_75441_b.func_70661_as().func_75497_a(this.field_75441_b.func_70638_az(), this.speedTowardsTarget);
        this.repathDelay = 0;
    }

    public void func_75251_c() {
        this.field_75441_b.func_70661_as().func_75499_g();
    }

    private double reach(EntityLivingBase target) {
        return this.field_75441_b.field_70130_N * 2.0F * this.field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
    }

    public void func_75246_d() {
        EntityLivingBase target = this.field_75441_b.func_70638_az();
        if (target == null) return;
        double distance = this.field_75441_b.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v);
        // Repathing here ignores sight and never backs off after failed paths, and unlike
        // Minecraft the attacker is not turned to look at its target.
        if (--this.repathDelay <= 0) {
            this.repathDelay = 4 + this.field_75441_b.func_70681_au().nextInt(7);
            this.field_75441_b.func_70661_as().func_75497_a(target, this.speedTowardsTarget);
        }
        this.attackTick = Math.max(this.attackTick - 1, 0);
        if (distance <= this.reach(target) && this.attackTick <= 0) {
            this.attackTick = 20;
            if (this.field_75441_b.func_70694_bm() != null) this.field_75441_b.func_71038_i();
            this.field_75441_b.func_70652_k(target);
        }
    }
}
