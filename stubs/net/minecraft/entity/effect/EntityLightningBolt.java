// Stand-in for Minecraft's EntityLightningBolt: a lightning strike at a point that lasts a moment and harms nothing.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private int lightningState = 2;

    public EntityLightningBolt(World world, double x, double y, double z) {
        super(world);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // The bolt never flashes again, unlike Minecraft's.
        if (--this.lightningState < 0) {
            this.func_70106_y();
        }
    }
}
