// Stand-in for Minecraft's EntityAINearestAttackableTarget: targets the closest suitable entity of a class within follow range.
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget extends EntityAITarget {
    private final Class targetClass;
    private final int targetChance;
    private final IEntitySelector targetEntitySelector;
    private EntityLivingBase targetEntity;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight) {
        this(owner, targetClass, chance, checkSight, false);
    }

    public EntityAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight, boolean nearbyOnly) {
        this(owner, targetClass, chance, checkSight, nearbyOnly, null);
    }

    /**
     * nearbyOnly is ignored here; in Minecraft it rejects targets the entity cannot path to within
     * a short distance.
     */
    public EntityAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight, boolean nearbyOnly, IEntitySelector selector) {
        super(owner, checkSight);
        this.targetClass = targetClass;
        this.targetChance = chance;
        this.targetEntitySelector = selector;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0) return false;
        double range = this.func_111175_f();
        List list = this.field_75299_d.field_70170_p.func_72872_a(this.targetClass, this.field_75299_d.field_70121_D.func_72314_b(range, 4.0D, range));
        this.targetEntity = null;
        double best = Double.MAX_VALUE;
        for (Object o : list) {
            if (!(o instanceof EntityLivingBase)) continue;
            EntityLivingBase e = (EntityLivingBase) o;
            if (this.targetEntitySelector != null && !this.targetEntitySelector.func_82704_a((Entity) e)) continue;
            if (!this.func_75296_a(e, false)) continue;
            double d = this.field_75299_d.func_70068_e(e);
            if (d < best) {
                best = d;
                this.targetEntity = e;
            }
        }
        return this.targetEntity != null;
    }

    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.targetEntity);
    }
}
