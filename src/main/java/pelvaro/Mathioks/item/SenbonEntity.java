package pelvaro.Mathioks.item;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Senbon: a thin needle that flies nearly straight and deals light damage.
 */
public class SenbonEntity extends EntityThrownNinjaTool {

    public SenbonEntity(World world) {
        super(world);
        configure();
    }

    public SenbonEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    /**
     * A stuck needle lasts 400 ticks. It deals 1.5 damage until the throwing tool sets its own.
     */
    private void configure() {
        // Subclasses such as ChidoriSenbonEntity turn pickup off again after this runs.
        this.pickupAllowed = true;
        // Gravity 0.02 with drag 0.99 keeps the path nearly straight; the shuriken uses 0.03.
        this.gravity = 0.02F;
        this.drag = 0.99F;
        this.stuckLifeTicks = 400;
        this.knockbackStrength = 0;
        setDamage(1.5D);
        func_70105_a(0.25F, 0.25F);
    }

    @Override
    public ItemStack getPickupItem() {
        // A pickup item from the base class wins; a plain senbon is only the fallback.
        ItemStack override = super.getPickupItem();
        if (override != null) {
            return override;
        }
        return new ItemStack(AddedItems.SenbonItem);
    }
}
