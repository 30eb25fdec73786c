/*
 * Thrown wire shuriken that reuses the EntityThrownNinjaTool flight and pickup logic with lighter
 * settings than the kunai. It adds two potion effects to a living target it damages. Pickup falls
 * back to a new wire shuriken item when the base class supplies no stack.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.item.projectile.EntityThrownNinjaTool;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WireShurikenEntity extends EntityThrownNinjaTool {

    @Override
    public ToolType getToolType() {
        return ToolType.SHURIKEN;
    }

    public WireShurikenEntity(World world) {
        super(world);
        configure();
    }

    public WireShurikenEntity(World world, EntityLivingBase thrower, float velocity) {
        super(world, thrower, velocity);
        configure();
    }

    /**
     * Runs after each base constructor so these values stand. Compared with the kunai, it has
     * lower gravity (0.03 vs 0.05), half the stuck lifetime (600 vs 1200) and a smaller 0.4 size.
     */
    private void configure() {
        this.pickupAllowed = true;
        this.gravity = 0.03F;
        this.drag = 0.99F;
        this.stuckLifeTicks = 600;
        this.knockbackStrength = 0;
        setDamage(2.5D); // Half damage of Kunai
        func_70105_a(0.4F, 0.4F);
    }

    @Override
    protected void onEntityHit(MovingObjectPosition impact, EntityLivingBase living, boolean damaged) {
        // Effects are added only where field_72995_K is false and only when the hit did damage.
        // They are applied directly to the target, not through PotionEffectUtils as the sword
        // items do.
        if (!field_70170_p.field_72995_K && damaged && living != null) {
            // Apply Slowness (Slowness II, 3 sec)
            living.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 1));
            // Negative jump boost (2 sec) to simulate being entangled/pinned
            living.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 40, -3));
        }
    }

    @Override
    public ItemStack getPickupItem() {
        ItemStack override = super.getPickupItem();
        if (override != null) {
            return override;
        }
        return new ItemStack(AddedItems.WireShurikenItem);
    }
}
