// Stand-in for Minecraft's EntityAITarget: base of the tasks that choose an attack target, and the check whether a target is fair game.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;

// Sight is not checked: the stand-in has no line-of-sight test.
public abstract class EntityAITarget extends EntityAIBase {
    public EntityCreature field_75299_d;

    public EntityAITarget(EntityCreature owner, boolean checkSight) {
        this.field_75299_d = owner;
    }

    public boolean func_75253_b() {
        EntityLivingBase target = this.field_75299_d.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        double range = this.func_111175_f();
        return this.field_75299_d.func_70068_e(target) <= range * range;
    }

    protected double func_111175_f() {
        IAttributeInstance followRange = this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return followRange == null ? 16.0D : followRange.func_111126_e();
    }

    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
    }

    public boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
        if (target == null || target == this.field_75299_d || !target.func_70089_S()) return false;
        if (!this.field_75299_d.func_70686_a(target.getClass())) return false;
        // Minecraft applies this owner check to any owned entity (IEntityOwnable), not only
        // EntityTameable.
        if (this.field_75299_d instanceof EntityTameable && !((EntityTameable) this.field_75299_d).func_152113_b().isEmpty()) {
            EntityTameable owned = (EntityTameable) this.field_75299_d;
            if (target instanceof EntityTameable && owned.func_152113_b().equals(((EntityTameable) target).func_152113_b())) return false;
            if (target == owned.func_70902_q()) return false;
        } else if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        return this.field_75299_d.func_110176_b((int) Math.floor(target.field_70165_t), (int) Math.floor(target.field_70163_u), (int) Math.floor(target.field_70161_v));
    }
}
