/*
 * Configures the senbon throwing item. The constructor sets the damage, scaling and cooldown
 * fields that the base NinjaToolItem reads. Each throw spawns a SenbonEntity at the velocity
 * passed in. Its 4-tick cooldown is far shorter than the fuma shuriken's 20.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.item.tool.NinjaToolItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Senbon - a thin thrown needle: light damage, fast throws and no melee.
 */
public class SenbonItem extends NinjaToolItem {
    public SenbonItem() {
        this.rangeBaseDamage = 1.5;
        this.rangeShurikenScaling = 0.05;
        this.throwCooldownTicks = 4;
    }

    @Override public boolean hasMelee() { return false; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new SenbonEntity(world, player, velocity);
    }
}
