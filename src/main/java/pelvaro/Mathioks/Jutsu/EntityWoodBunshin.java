/*
 * Defines a sturdy clone linked to WoodClone through the shared clone builder, with 800 max
 * health, speed 0.34 and an attack attribute of 0. Both constructors hand off to BaseClone, and
 * the two-argument one passes damage through unchanged.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.WoodClone;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityWoodBunshin extends BaseClone {

    public EntityWoodBunshin(World world) {
        super(world);
    }

    public EntityWoodBunshin(World world, double damage) {
        super(world, damage);
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
            .jutsuItemClass(WoodClone.class)
            .build();
    }

    @Override
    public void func_70071_h_() {
        // Only the inherited update runs here; this class adds no behaviour of its own to each
        // tick.
        super.func_70071_h_();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(800.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.34D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }
}
