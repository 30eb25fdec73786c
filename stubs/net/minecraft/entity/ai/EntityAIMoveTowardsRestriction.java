// Stand-in for Minecraft's EntityAIMoveTowardsRestriction: walks back toward its home when outside the home area.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.ChunkCoordinates;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    private final EntityCreature theEntity;
    private final double movementSpeed;

    public EntityAIMoveTowardsRestriction(EntityCreature entity, double speed) {
        this.theEntity = entity;
        this.movementSpeed = speed;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() { return !this.theEntity.func_110173_bK(); }

    public boolean func_75253_b() { return !this.theEntity.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        ChunkCoordinates home = this.theEntity.func_110172_bL();
        // Minecraft picks a random point up to 16 blocks toward home instead.
        this.theEntity.func_70661_as().func_75492_a(home.field_71574_a + 0.5D, home.field_71572_b, home.field_71573_c + 0.5D, this.movementSpeed);
    }
}
