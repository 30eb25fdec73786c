package pelvaro.Mathioks.FinalBijuu.PassiveBijuu;

import pelvaro.Mathioks.FinalBijuu.EntityGyuki;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Gyuki that seeks no one out: it only fights back against whoever last hurt it.
 */
public class EntityPassiveGyuki extends EntityGyuki {

    public EntityPassiveGyuki(World world) {
        super(world);
    }

    @Override
    public void func_70624_b(EntityLivingBase target) {
        // A null target still passes so the target can be cleared. Any other target is dropped
        // silently unless it is the last attacker.
        if (target == null || target == this.func_70643_av()) {
            super.func_70624_b(target);
        }
    }
}
