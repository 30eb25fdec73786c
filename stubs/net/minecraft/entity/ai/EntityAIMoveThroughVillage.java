// Stand-in for Minecraft's EntityAIMoveThroughVillage: walks to the centre of a nearby village, if the world has one.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.village.Village;

public class EntityAIMoveThroughVillage extends EntityAIBase {
    private final EntityCreature theEntity;
    private final double movementSpeed;
    private ChunkCoordinates target;

    /**
     * onlyAtNight is ignored here; in Minecraft it keeps the task from starting by day.
     */
    public EntityAIMoveThroughVillage(EntityCreature entity, double speed, boolean onlyAtNight) {
        this.theEntity = entity;
        this.movementSpeed = speed;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        Village village = this.theEntity.field_70170_p.field_72982_D.func_75550_a((int) Math.floor(this.theEntity.field_70165_t), (int) Math.floor(this.theEntity.field_70163_u), (int) Math.floor(this.theEntity.field_70161_v), 0);
        this.target = village == null ? null : village.func_75577_a();
        return this.target != null;
    }

    public boolean func_75253_b() { return !this.theEntity.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        this.theEntity.func_70661_as().func_75492_a(this.target.field_71574_a, this.target.field_71572_b, this.target.field_71573_c, this.movementSpeed);
    }
}
