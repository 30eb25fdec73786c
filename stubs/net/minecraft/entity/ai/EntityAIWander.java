// Stand-in for Minecraft's EntityAIWander: now and then walks to a random point nearby.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
    private final EntityCreature entity;
    private final double speed;
    private double xPosition;
    private double yPosition;
    private double zPosition;

    public EntityAIWander(EntityCreature entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() {
        Random rand = this.entity.func_70681_au();
        // Minecraft also won't start once the entity's age counter reaches 100, and picks the best
        // of up to ten random points; here one point is taken.
        if (rand.nextInt(120) != 0) return false;
        this.xPosition = this.entity.field_70165_t + rand.nextInt(21) - 10;
        this.yPosition = this.entity.field_70163_u + rand.nextInt(15) - 7;
        this.zPosition = this.entity.field_70161_v + rand.nextInt(21) - 10;
        return this.entity.func_110176_b((int) Math.floor(this.xPosition), (int) Math.floor(this.yPosition), (int) Math.floor(this.zPosition));
    }

    public boolean func_75253_b() { return !this.entity.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        this.entity.func_70661_as().func_75492_a(this.xPosition, this.yPosition, this.zPosition, this.speed);
    }
}
