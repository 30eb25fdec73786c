// Stand-in for Minecraft's IRangedAttackMob: a mob that attacks its target from range.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void func_82196_d(EntityLivingBase target, float distanceFactor);
}
