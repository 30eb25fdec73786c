// Stand-in for Minecraft's EntityAIOwnerHurtTarget: a tamed pet targets whatever its owner last attacked.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

public class EntityAIOwnerHurtTarget extends EntityAITarget {
    private final EntityTameable theEntityTameable;
    private EntityLivingBase theTarget;
    public int field_142050_e;

    public EntityAIOwnerHurtTarget(EntityTameable pet) {
        super(pet, false);
        this.theEntityTameable = pet;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (!this.theEntityTameable.func_70909_n()) return false;
        EntityLivingBase owner = this.theEntityTameable.func_70902_q();
        if (owner == null) return false;
        this.theTarget = owner.func_110144_aD();
        return owner.func_142013_aG() != this.field_142050_e && this.func_75296_a(this.theTarget, false)
                && this.theEntityTameable.func_142018_a(this.theTarget, owner);
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.theTarget);
        EntityLivingBase owner = this.theEntityTameable.func_70902_q();
        if (owner != null) this.field_142050_e = owner.func_142013_aG();
    }
}
