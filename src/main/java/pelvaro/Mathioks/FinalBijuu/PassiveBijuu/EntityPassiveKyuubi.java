package pelvaro.Mathioks.FinalBijuu.PassiveBijuu;

import pelvaro.Mathioks.FinalBijuu.EntityKyuubi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Kurama that seeks no one out: it only fights back against whoever last hurt it.
 */
public class EntityPassiveKyuubi extends EntityKyuubi {

    /**
     * Builds the beast exactly as its parent does; targeting and area damage are changed below.
     */
    public EntityPassiveKyuubi(World world) {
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

    // Its area attacks reach only the one it fights back against.
    @Override
    protected boolean harms(Entity entity) {
        // With no func_70638_az() target set, no entity is harmed by these attacks.
        return entity == this.func_70638_az();
    }
}
