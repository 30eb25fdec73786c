// Stand-in for Minecraft's EntityAIWatchClosest: now and then turns its head toward the closest entity of a class.
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving theWatcher;
    private final Class watchedClass;
    private final float maxDistance;
    private final float chance;
    private Entity closestEntity;
    private int lookTime;

    public EntityAIWatchClosest(EntityLiving watcher, Class watchedClass, float maxDistance) {
        this(watcher, watchedClass, maxDistance, 0.02F);
    }

    public EntityAIWatchClosest(EntityLiving watcher, Class watchedClass, float maxDistance, float chance) {
        this.theWatcher = watcher;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        this.chance = chance;
        this.func_75248_a(2);
    }

    public boolean func_75250_a() {
        if (this.theWatcher.func_70681_au().nextFloat() >= this.chance) return false;
        // Minecraft overwrites this with the search below, so it watches the closest match even
        // while targeting; this stub keeps the target.
        if (this.theWatcher.func_70638_az() != null) this.closestEntity = this.theWatcher.func_70638_az();
        else {
            this.closestEntity = null;
            List list = this.theWatcher.field_70170_p.func_72872_a(this.watchedClass, this.theWatcher.field_70121_D.func_72314_b(this.maxDistance, 3.0D, this.maxDistance));
            double best = Double.MAX_VALUE;
            for (Object o : list) {
                Entity e = (Entity) o;
                double d = this.theWatcher.func_70068_e(e);
                if (e != this.theWatcher && d < best) {
                    best = d;
                    this.closestEntity = e;
                }
            }
        }
        return this.closestEntity != null;
    }

    public boolean func_75253_b() {
        return this.closestEntity.func_70089_S() && this.theWatcher.func_70068_e(this.closestEntity) <= this.maxDistance * this.maxDistance && this.lookTime > 0;
    }

    public void func_75249_e() { this.lookTime = 40 + this.theWatcher.func_70681_au().nextInt(40); }

    public void func_75251_c() { this.closestEntity = null; }

    public void func_75246_d() {
        double dx = this.closestEntity.field_70165_t - this.theWatcher.field_70165_t;
        double dz = this.closestEntity.field_70161_v - this.theWatcher.field_70161_v;
        // Minecraft turns the head gradually, pitch included; this stub snaps yaw.
        this.theWatcher.field_70759_as = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        --this.lookTime;
    }
}
