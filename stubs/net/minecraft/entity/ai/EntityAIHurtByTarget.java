// Stand-in for Minecraft's EntityAIHurtByTarget: targets whoever last hurt the entity, and may call nearby kin to help.
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean entityCallsForHelp;
    private int revengeTimerOld;

    public EntityAIHurtByTarget(EntityCreature owner, boolean callsForHelp) {
        super(owner, false);
        this.entityCallsForHelp = callsForHelp;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        return this.field_75299_d.func_142015_aE() != this.revengeTimerOld && this.func_75296_a(this.field_75299_d.func_70643_av(), false);
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
        this.revengeTimerOld = this.field_75299_d.func_142015_aE();
        if (this.entityCallsForHelp) {
            double range = this.func_111175_f();
            // Minecraft searches around a one-block box at the entity's position, not around its
            // own bounding box.
            List list = this.field_75299_d.field_70170_p.func_72872_a(this.field_75299_d.getClass(), this.field_75299_d.field_70121_D.func_72314_b(range, 10.0D, range));
            for (Object o : list) {
                EntityCreature kin = (EntityCreature) o;
                if (kin != this.field_75299_d && kin.func_70638_az() == null && !kin.func_142014_c(this.field_75299_d.func_70643_av())) {
                    kin.func_70624_b(this.field_75299_d.func_70643_av());
                }
            }
        }
    }
}
