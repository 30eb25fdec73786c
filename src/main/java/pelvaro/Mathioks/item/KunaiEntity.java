/*
 * Thrown kunai projectile on top of EntityThrownNinjaTool. Both constructors call configure after
 * the base constructor, so its pickup, physics, lifetime, damage and size settings replace any
 * defaults set there. Picking it up yields the base class's stack if it supplies one, otherwise a
 * new kunai.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class KunaiEntity extends EntityThrownNinjaTool {
    @Override
    public ToolType getToolType() {
        return ToolType.KUNAI;
    }

    /**
     * Constructor with only a world and no thrower; it gets the same configure settings as a
     * thrown kunai.
     */
    public KunaiEntity(World world) {
        super(world);
        configure();
    }

    public KunaiEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    /**
     * Gravity is 0.05 and drag 0.99. stuckLifeTicks is 1200, twice the wire shuriken's 600, and
     * base damage is 5.0, twice its 2.5.
     */
    private void configure() {
        this.pickupAllowed = true;
        this.gravity = 0.05F;
        this.drag = 0.99F;
        this.stuckLifeTicks = 1200;
        this.knockbackStrength = 0;
        setDamage(5.0D);
        func_70105_a(0.45F, 0.45F);
    }

    @Override
    public ItemStack getPickupItem() {
        // A non-null stack from the base class takes priority; only null falls through to a new
        // single kunai from AddedItems.
        ItemStack override = super.getPickupItem();
        if (override != null) {
            return override;
        }
        return new ItemStack(AddedItems.kunai);
    }
}
