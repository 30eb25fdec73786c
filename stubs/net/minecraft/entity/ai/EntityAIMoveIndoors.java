// Stand-in for Minecraft's EntityAIMoveIndoors: heads for a nearby village at night or in rain, if the world has one.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.village.Village;

public class EntityAIMoveIndoors extends EntityAIBase {
    private final EntityCreature entityObj;
    private ChunkCoordinates target;

    public EntityAIMoveIndoors(EntityCreature entity) {
        this.entityObj = entity;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (this.entityObj.field_70170_p.func_72935_r() && !this.entityObj.field_70170_p.func_72896_J()) return false;
        if (this.entityObj.func_70681_au().nextInt(50) != 0) return false;
        Village village = this.entityObj.field_70170_p.field_72982_D.func_75550_a((int) Math.floor(this.entityObj.field_70165_t), (int) Math.floor(this.entityObj.field_70163_u), (int) Math.floor(this.entityObj.field_70161_v), 14);
        // Minecraft walks to the inside of the village's nearest free door; this stub walks to the
        // village centre.
        this.target = village == null ? null : village.func_75577_a();
        return this.target != null;
    }

    public boolean func_75253_b() { return !this.entityObj.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        this.entityObj.func_70661_as().func_75492_a(this.target.field_71574_a, this.target.field_71572_b, this.target.field_71573_c, 1.0D);
    }
}
