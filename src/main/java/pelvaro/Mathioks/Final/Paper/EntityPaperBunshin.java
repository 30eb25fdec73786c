/*
 * A paper clone entity whose AI settings come from BaseClone's config builder, bound to the
 * PaperBunshin item class. Its base attributes are raised to 600 max health and 0.36 movement
 * speed, with zero knockback resistance.
 */
package pelvaro.Mathioks.Final.Paper;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityPaperBunshin extends BaseClone {

    // World-only constructor required by Minecraft entity system
    public EntityPaperBunshin(World world) {
        super(world);
    }

    public EntityPaperBunshin(World world, double clonePower) {
        super(world, clonePower);
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
            .jutsuItemClass(PaperBunshin.class)
            .build();
    }

    @Override
    protected void func_110147_ax() {
        // The parent's defaults are applied first so the three values below override them.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(600.0D); // 300 hearts
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.36D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }
}
