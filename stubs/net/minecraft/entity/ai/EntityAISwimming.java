// Stand-in for Minecraft's EntityAISwimming: keeps the entity afloat in water or lava.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving theEntity;

    public EntityAISwimming(EntityLiving entity) {
        this.theEntity = entity;
        // Minecraft also enables swimming in the navigator here.
        this.func_75248_a(4);
    }

    public boolean func_75250_a() { return this.theEntity.func_70090_H() || this.theEntity.func_70058_J(); }

    public void func_75246_d() {
        if (this.theEntity.func_70681_au().nextFloat() < 0.8F) {
            this.theEntity.func_70637_d(true);
        }
    }
}
