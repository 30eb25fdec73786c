/*
 * Defines a fragile clone that blows itself up with a CustomExplosion of size 5, carrying its
 * owner and getDamage(), and then removes itself. One private method does the blast, and three
 * triggers call it on the side where field_72995_K is false: reaching getMaxLifetimeTicks in
 * func_70636_d, dying in func_70645_a and attacking in func_70652_k. createAIConfig ties the clone
 * to SteamingDangerTyranny through the shared clone builder.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.SteamingDangerTyranny;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySteamingDangerClone extends BaseClone {
    /**
     * explode reads getDamage() rather than this field directly.
     */
    private double damage;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BaseClone.cloneConfigBuilder()
            .jutsuItemClass(SteamingDangerTyranny.class)
            .build();
    }

    public EntitySteamingDangerClone(World world, double damage) {
        super(world, damage);
        // The single-argument constructor leaves damage at 0 until saved data is read, so such a
        // clone never loaded explodes for 0.
        this.damage = damage;
    }

    public EntitySteamingDangerClone(World world) {
        super(world);
    }

    private final int explosionRadius = 5;

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // With max health 1, any hit of at least 1 damage kills the clone, which runs func_70645_a
        // and so sets off the explosion.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 200;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // The tick counter is compared against 200 from getMaxLifetimeTicks; explode then calls
        // func_70106_y on the clone.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= this.getMaxLifetimeTicks()) {
            this.explode();
        }
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        if (!this.field_70170_p.field_72995_K) {
            this.explode();
        }
        // The blast goes off before the inherited death handling runs.
        super.func_70645_a(cause);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        if (!this.field_70170_p.field_72995_K) {
            this.explode();
        }
        // The inherited attack still runs after the blast, and its result is what is returned.
        return super.func_70652_k(target);
    }

    private void explode() {
        // The side check is repeated here so that explode keeps to one side even if a caller skips
        // its own check.
        if (!this.field_70170_p.field_72995_K) {
            CustomExplosion customExplosion = new CustomExplosion(
                this.field_70170_p,
                this.func_70902_q(),
                this.field_70165_t,
                this.field_70163_u,
                this.field_70161_v,
                5.0f,
                (float) this.getDamage(),
                false
            );
            customExplosion.explode();
            this.func_70106_y();
        }
    }

}
