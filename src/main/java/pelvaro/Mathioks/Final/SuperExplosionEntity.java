/*
 * Short-lived clone that blows up with a radius-10 CustomExplosion credited to its owner. On the
 * server, three triggers lead to explode: reaching its lifetime during the living update, dying,
 * and striking a target. explode creates the blast at the clone's position with its damage and
 * then marks the clone dead.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class SuperExplosionEntity extends BaseClone {
    private final int explosionRadius = 10;
    private double damage;

    @Override
    protected SummonAIConfig createAIConfig() {
        return cloneConfigBuilder()
                .jutsuItemClass(SuperExplosionItem.class)
                .build();
    }

    public SuperExplosionEntity(World world, double damage) {
        super(world, damage);
        this.damage = damage;
    }

    /**
     * This constructor leaves damage at 0 until saved data is read, so an explosion from an
     * instance built this way and never loaded passes zero damage.
     */
    public SuperExplosionEntity(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }

    @Override
    public int getMaxLifetimeTicks() {
        return this.maxLifetime > 0 ? this.maxLifetime : 200; // the item's lifetime, else 10 seconds (200 ticks)
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Handle auto-destruct
        if (!field_70170_p.field_72995_K && field_70173_aa >= getMaxLifetimeTicks()) { // field_70170_p = worldObj // field_70173_aa = ticksExisted
            explode();
        }
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        // The blast is made before the inherited death handling runs.
        if (!field_70170_p.field_72995_K) {
            explode();
        }
        super.func_70645_a(cause);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // A melee attack sets the blast off before the inherited hit is applied.
        if (!field_70170_p.field_72995_K) {
            explode();
        }
        return super.func_70652_k(target);
    }

    /**
     * The radius and damage are cast to float for CustomExplosion, and the final false is passed
     * as is. func_70106_y then marks the clone dead so the world drops it.
     */
    private void explode() {
        if (!field_70170_p.field_72995_K) {
            // Create the explosion
            new CustomExplosion(
                this.field_70170_p,
                this.func_70902_q(),
                this.field_70165_t,
                this.field_70163_u,
                this.field_70161_v,
                (float) this.explosionRadius,
                (float) this.getDamage(),
                false
            ).explode();

            // Remove the entity
            this.func_70106_y();
        }
    }
}
