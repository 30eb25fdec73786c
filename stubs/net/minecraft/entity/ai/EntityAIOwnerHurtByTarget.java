// Stand-in for Minecraft's EntityAIOwnerHurtByTarget: a tamed pet targets whoever hurt its owner.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

public class EntityAIOwnerHurtByTarget extends EntityAITarget {
    private final EntityTameable theDefendingTameable;
    private EntityLivingBase theOwnerAttacker;
    public int field_142051_e;

    public EntityAIOwnerHurtByTarget(EntityTameable pet) {
        super(pet, false);
        this.theDefendingTameable = pet;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (!this.theDefendingTameable.func_70909_n()) return false;
        EntityLivingBase owner = this.theDefendingTameable.func_70902_q();
        if (owner == null) return false;
        this.theOwnerAttacker = owner.func_70643_av();
        return owner.func_142015_aE() != this.field_142051_e && this.func_75296_a(this.theOwnerAttacker, false)
                && this.theDefendingTameable.func_142018_a(this.theOwnerAttacker, owner);
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.theOwnerAttacker);
        EntityLivingBase owner = this.theDefendingTameable.func_70902_q();
        if (owner != null) this.field_142051_e = owner.func_142015_aE();
    }
}
