package pelvaro.Mathioks.item;

import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Kunai with a paper bomb tied to it: thrown like a kunai, it explodes where it lands, so it is
 * used up and cannot be picked up again.
 */
public class KunaiBombItem extends NinjaToolItem {
    public KunaiBombItem() {
        this.rangeBaseDamage = 6.0;
        // Scaling 0.06, against 0.05 for the senbon.
        this.rangeShurikenScaling = 0.06;
        // 20 ticks, one second, between throws, against 4 for the senbon.
        this.throwCooldownTicks = 20;
        // Matches the entity, which also forbids pickup.
        this.canBePickedUp = false;
        this.func_77625_d(16);
    }

    /**
     * No melee, so the bomb can only be thrown.
     */
    @Override public boolean hasMelee() { return false; }
    @Override public ToolType getToolType() { return ToolType.KUNAI; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player, ItemStack stack, float velocity) {
        return new KunaiBombEntity(world, player, velocity);
    }
}
