/*
 * Sets up the small shuriken projectile. Each of the three constructors runs the base constructor
 * and then configure, so the flight, pickup and size values hold however the entity is made. A
 * pickup returns a small shuriken item unless the base class supplies one.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The small thrown shuriken: light, flat-flying and quick to throw.
 */
public class ShurikenSmallEntity extends EntityThrownNinjaTool {

    @Override
    public ToolType getToolType() {
        return ToolType.SHURIKEN;
    }

    public ShurikenSmallEntity(World world) {
        super(world);
        configure();
    }

    /**
     * configure runs after super, so its values are the ones in force once construction ends.
     */
    public ShurikenSmallEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    public ShurikenSmallEntity(World world, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
        super(world, shooter, target, velocity, inaccuracy);
        configure();
    }

    /**
     * A stuck shuriken lasts 600 ticks. It deals 2.5 damage, half a kunai, until the throwing
     * tool sets its own.
     */
    private void configure() {
        this.pickupAllowed = true;
        this.gravity = 0.03F;
        this.drag = 0.99F;
        this.stuckLifeTicks = 600;
        // No knockback, unlike the fuma shuriken's 1.
        this.knockbackStrength = 0;
        setDamage(2.5D);
        func_70105_a(0.4F, 0.4F);
    }

    @Override
    public ItemStack getPickupItem() {
        // An item from the base class wins; a plain small shuriken is only the fallback when that
        // returns null.
        ItemStack override = super.getPickupItem();
        if (override != null) {
            return override;
        }
        return new ItemStack(AddedItems.ShurikenSmallItem);
    }
}
