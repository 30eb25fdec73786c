/*
 * Configures the fuma shuriken item. The constructor sets 5 base damage, its scaling and a 20-tick
 * cooldown as fields that the base NinjaToolItem reads. Each throw spawns a ShurikenEntity.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Fuma shuriken - a large thrown shuriken: one heavy, slow throw and no melee.
 */
public class ShurikenItem extends NinjaToolItem {
    public ShurikenItem() {
        this.rangeBaseDamage = 5.0;
        this.rangeShurikenScaling = 0.08;
        this.throwCooldownTicks = 20;
        this.func_77625_d(16);
    }

    @Override public boolean hasMelee() { return false; }
    /**
     * SHURIKEN family, so mastery from these throws is kept with the other shurikens, as ToolType
     * describes.
     */
    @Override public ToolType getToolType() { return ToolType.SHURIKEN; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new ShurikenEntity(world, player, velocity);
    }
}
