// Stand-in for Minecraft's EntityAIFollowOwner: a tamed pet walks after its owner, and jumps to it when left far behind.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

public class EntityAIFollowOwner extends EntityAIBase {
    private final EntityTameable thePet;
    private EntityLivingBase theOwner;
    private final double speed;
    private final float minDist;
    private final float maxDist;
    private int timeToRecalcPath;

    public EntityAIFollowOwner(EntityTameable pet, double speed, float minDist, float maxDist) {
        this.thePet = pet;
        this.speed = speed;
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.func_75248_a(3);
    }

    public boolean func_75250_a() {
        EntityLivingBase owner = this.thePet.func_70902_q();
        if (owner == null || this.thePet.func_70906_o()) return false;
        if (this.thePet.func_70068_e(owner) < this.minDist * this.minDist) return false;
        this.theOwner = owner;
        return true;
    }

    public boolean func_75253_b() {
        return !this.thePet.func_70661_as().func_75500_f() && this.thePet.func_70068_e(this.theOwner) > this.maxDist * this.maxDist
                && !this.thePet.func_70906_o();
    }

    public void func_75249_e() { this.timeToRecalcPath = 0; }

    public void func_75251_c() {
        this.theOwner = null;
        this.thePet.func_70661_as().func_75499_g();
    }

    public void func_75246_d() {
        if (this.thePet.func_70906_o() || --this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = 10;
        this.thePet.func_70661_as().func_75497_a(this.theOwner, this.speed);
        // Minecraft teleports only when no path to the owner can be made and the pet is not
        // leashed, and then onto a checked free spot near the owner; this stub teleports whenever
        // the owner is 12 or more blocks away, always to a fixed spot two blocks east of the
        // owner.
        if (this.thePet.func_70068_e(this.theOwner) >= 144.0D) {
            this.thePet.func_70012_b(this.theOwner.field_70165_t + 2.0D, this.theOwner.field_70121_D.field_72338_b, this.theOwner.field_70161_v, this.thePet.field_70177_z, this.thePet.field_70125_A);
            this.thePet.func_70661_as().func_75499_g();
        }
    }
}
