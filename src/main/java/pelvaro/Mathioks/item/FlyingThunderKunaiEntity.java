package pelvaro.Mathioks.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The thrown Flying Thunder God kunai: flies, hits and sticks as a kunai does; the throwing item
 * sets it to return as a Flying Thunder God kunai when picked up.
 */
public class FlyingThunderKunaiEntity extends KunaiEntity {

    /**
     * The world-only constructor is needed to recreate the entity when it is loaded or spawned on
     * a client.
     */
    public FlyingThunderKunaiEntity(World world) {
        super(world);
    }

    public FlyingThunderKunaiEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
    }
}
