package pelvaro.Mathioks.FinalBijuu.PassiveBijuu;

import pelvaro.Mathioks.FinalBijuu.EntityShukaku;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Shukaku that seeks no one out: it only fights back against whoever last hurt it.
 */
public class EntityPassiveShukaku extends EntityShukaku {

    /**
     * Builds the beast exactly as its parent does; only the choice of target is changed here.
     */
    public EntityPassiveShukaku(World world) {
        super(world);
    }

    @Override
    public void func_70624_b(EntityLivingBase target) {
        // Clearing the target is always allowed; any candidate other than func_70643_av() is
        // dropped, and the current target stays as it was.
        if (target == null || target == this.func_70643_av()) {
            super.func_70624_b(target);
        }
    }
}
