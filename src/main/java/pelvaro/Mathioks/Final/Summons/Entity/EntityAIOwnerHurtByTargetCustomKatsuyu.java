/*
 * Makes a tame SummonKatsuyuEntity target the entity returned by owner.func_70643_av(), once for
 * each new value of the owner's func_142015_aE stamp. func_75250_a records the candidate in
 * theOwnerAttacker and func_75249_e passes it to field_75299_d, so the two methods share that
 * field and must be called in this order.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAIOwnerHurtByTargetCustomKatsuyu extends EntityAITarget
{
    final SummonKatsuyuEntity theDefendingTameable;
    EntityLivingBase theOwnerAttacker;
    
    /**
     * Stamp already handled. The default of 0 means an owner stamp that is still 0 never triggers
     * the task.
     */
    private int field_142051_e;

    public EntityAIOwnerHurtByTargetCustomKatsuyu(SummonKatsuyuEntity summon)
    {
        super(summon, false);
        theDefendingTameable = summon;
        func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (!theDefendingTameable.isTame()) {return false;}
        
        EntityLivingBase owner = theDefendingTameable.func_70902_q();
        
        if (owner == null) {return false;}
        
        theOwnerAttacker = owner.func_70643_av();
        int revengeStamp = owner.func_142015_aE();
        
        // The left-to-right short-circuit means a repeated stamp stops the test before
        // func_75296_a and the summon's func_142018_a check are called.
        return (revengeStamp != field_142051_e) && func_75296_a(theOwnerAttacker, false) && theDefendingTameable.func_142018_a(theOwnerAttacker, owner);
    }

    @Override
    public void func_75249_e()
    {
        field_75299_d.func_70624_b(theOwnerAttacker);
        EntityLivingBase owner = theDefendingTameable.func_70902_q();
        
        // Recording the stamp here means the check will not fire again for this event until the
        // owner's stamp changes.
        if (owner != null) {field_142051_e = owner.func_142015_aE();}
        
        super.func_75249_e();
    }

}
