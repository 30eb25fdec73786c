/*
 * Configures a purely ranged ninja tool: the constructor sets the base ranged damage,
 * Shurikenjutsu scaling and throw cooldown, and each throw spawns one small-shuriken entity.
 */
package pelvaro.Mathioks.item.tool;

import pelvaro.Mathioks.item.ShurikenSmallEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Shuriken tool - a thrown ranged tool with no melee.
 */
public class ShurikenTool extends NinjaToolItem {
    public ShurikenTool() {
        this.rangeBaseDamage = 2.0;
        this.rangeShurikenScaling = 0.06;
        this.throwCooldownTicks = 5;
    }

    /**
     * Returning false makes NinjaToolMeleeHandler return early, so melee hits with this tool keep
     * the vanilla attack.
     */
    @Override public boolean hasMelee() { return false; }
    @Override public ToolType getToolType() { return ToolType.SHURIKEN; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new ShurikenSmallEntity(world, player, velocity);
    }
}
