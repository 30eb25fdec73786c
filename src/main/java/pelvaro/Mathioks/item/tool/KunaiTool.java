package pelvaro.Mathioks.item.tool;

import pelvaro.Mathioks.item.KunaiEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Kunai – a ninja tool that can be thrown and also used in melee.
 * Its melee damage scales with Kenjutsu.
 */
public class KunaiTool extends NinjaToolItem {
    public KunaiTool() {
        // Thrown damage scales with both Shurikenjutsu and Kenjutsu.
        this.rangeBaseDamage = 2.5;
        this.rangeShurikenScaling = 0.04;
        this.rangeKenScaling = 0.02;
        this.meleeBaseDamage = 3.0;
        // 0.06 per Kenjutsu point, compared with 0.02 for thrown damage.
        this.meleeKenScaling = 0.06;        // melee scales harder than range
        this.throwCooldownTicks = 8;
    }

    @Override
    public boolean hasMelee() { return true; }

    @Override
    public ToolType getToolType() { return ToolType.KUNAI; }

    @Override
    protected Entity createProjectile(World world, EntityPlayer player,
                                      ItemStack stackNatHand, float velocity) {
        return new KunaiEntity(world, player, velocity);
    }
}
