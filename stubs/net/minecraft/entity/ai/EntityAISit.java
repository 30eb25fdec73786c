// Stand-in for Minecraft's EntityAISit: a tamed pet told to sit stays put.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

public class EntityAISit extends EntityAIBase {
    private final EntityTameable theEntity;
    private boolean isSitting;

    public EntityAISit(EntityTameable entity) {
        this.theEntity = entity;
        this.func_75248_a(5);
    }

    public boolean func_75250_a() {
        if (!this.theEntity.func_70909_n() || this.theEntity.func_70090_H() || !this.theEntity.field_70122_E) return false;
        EntityLivingBase owner = this.theEntity.func_70902_q();
        // With no owner, Minecraft always lets a tamed pet sit; this stub still requires the
        // sitting flag.
        if (owner != null && this.theEntity.func_70068_e(owner) < 144.0D && owner.func_70643_av() != null) return false;
        return this.isSitting;
    }

    public void func_75249_e() {
        this.theEntity.func_70661_as().func_75499_g();
        this.theEntity.func_70904_g(true);
    }

    public void func_75251_c() { this.theEntity.func_70904_g(false); }

    public void func_75270_a(boolean sitting) { this.isSitting = sitting; }
}
