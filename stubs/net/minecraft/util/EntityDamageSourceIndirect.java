// Stand-in for Minecraft's EntityDamageSourceIndirect: damage by a projectile (direct) on behalf of its thrower (indirect).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity direct, Entity indirect) {
        super(damageType, direct);
        this.indirectEntity = indirect;
    }

    @Override
    public Entity func_76364_f() { return this.field_76386_o; }

    @Override
    public Entity func_76346_g() { return this.indirectEntity; }
}
