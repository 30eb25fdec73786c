// Stand-in for Minecraft's EntityAILookIdle: now and then looks around in a random direction.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving idleEntity;
    private float lookYaw;
    private int idleTime;

    public EntityAILookIdle(EntityLiving entity) {
        this.idleEntity = entity;
        this.func_75248_a(3);
    }

    public boolean func_75250_a() { return this.idleEntity.func_70681_au().nextFloat() < 0.02F; }

    public boolean func_75253_b() { return this.idleTime >= 0; }

    public void func_75249_e() {
        this.lookYaw = this.idleEntity.func_70681_au().nextFloat() * 360.0F - 180.0F;
        this.idleTime = 20 + this.idleEntity.func_70681_au().nextInt(20);
    }

    public void func_75246_d() {
        --this.idleTime;
        // Minecraft turns the head gradually; this stub snaps head yaw relative to body yaw.
        this.idleEntity.field_70759_as = this.idleEntity.field_70177_z + this.lookYaw;
    }
}
