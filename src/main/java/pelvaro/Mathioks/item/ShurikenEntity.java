package pelvaro.Mathioks.item;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Fuma shuriken: the large thrown shuriken, heavier and slower to drop than the small one.
 */
public class ShurikenEntity extends EntityThrownNinjaTool {

    /**
     * Used only by the damage constructor; the other constructors take their speed from the
     * caller.
     */
    private static final float THROW_VELOCITY = 1.5F;

    @Override
    public ToolType getToolType() {
        return ToolType.SHURIKEN;
    }

    public ShurikenEntity(World world) {
        super(world);
        configure();
    }

    /**
     * Thrown along the thrower's look at the standard throw speed, carrying the given damage. A
     * throwing tool re-aims it at its own speed and sets its own damage afterwards.
     */
    public ShurikenEntity(World world, EntityLivingBase thrower, float damage) {
        super(world, thrower, THROW_VELOCITY);
        configure();
        // The float damage widens to double for setDamage.
        setDamage(damage);
    }

    /**
     * Aims at a target with the given spread and keeps the default 5 damage.
     */
    public ShurikenEntity(World world, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
        super(world, shooter, target, velocity, inaccuracy);
        configure();
    }

    /**
     * A stuck shuriken lasts 600 ticks. It deals 5 damage until the throwing tool sets its own.
     */
    private void configure() {
        this.pickupAllowed = true;
        this.gravity = 0.03F;
        this.drag = 0.99F;
        // 600 ticks, 30 seconds, against 400 for a senbon.
        this.stuckLifeTicks = 600;
        // Knockback 1, where the senbon and the kunai bomb use 0.
        this.knockbackStrength = 1;
        setDamage(5.0D);
        func_70105_a(0.8F, 0.2F);
    }

    @Override
    public ItemStack getPickupItem() {
        // A pickup item from the base class wins; a plain fuma shuriken is only the fallback.
        ItemStack override = super.getPickupItem();
        if (override != null) {
            return override;
        }
        return new ItemStack(AddedItems.ShurikenItem);
    }
}
