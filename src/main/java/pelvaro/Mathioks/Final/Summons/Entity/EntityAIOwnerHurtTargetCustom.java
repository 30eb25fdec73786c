/*
 * Target task for a tame SummonMandaEntity that follows the owner's own victim,
 * owner.func_110144_aD(), each time the owner's func_142013_aG stamp takes a new value.
 * func_75250_a stores the candidate in theTarget and func_75249_e applies it, so func_75249_e
 * relies on func_75250_a having just succeeded.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAIOwnerHurtTargetCustom extends EntityAITarget
{
    final SummonMandaEntity theEntityTameable;
    EntityLivingBase theTarget;
    
    /**
     * Last owner stamp acted on. Starting at 0, it makes an owner stamp of 0 count as already
     * handled.
     */
    private int field_142050_e;

    public EntityAIOwnerHurtTargetCustom(SummonMandaEntity summon)
    {
        super(summon, false);
        theEntityTameable = summon;
        func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (!theEntityTameable.isTame()) {return false;}
        
        EntityLivingBase owner = theEntityTameable.func_70902_q();
        
        if (owner == null) {return false;}
        
        theTarget = owner.func_110144_aD();
        int revengeStamp = owner.func_142013_aG();
        
        // Checked left to right; a stamp equal to the stored one returns false before func_75296_a
        // or func_142018_a is called.
        return (revengeStamp != field_142050_e) && func_75296_a(theTarget, false) && theEntityTameable.func_142018_a(theTarget, owner);
    }

    @Override
    public void func_75249_e()
    {
        field_75299_d.func_70624_b(theTarget);
        EntityLivingBase owner = theEntityTameable.func_70902_q();
        
        // Saving the stamp stops the same owner event from restarting the task on the next check.
        if (owner != null) {field_142050_e = owner.func_142013_aG();}
        
        super.func_75249_e();
    }

}
