/*
 * Defines a clone whose life ends in a CustomExplosion: once it has lived 200 ticks, when it dies
 * or when it attacks, explode builds a blast of size 5 at its position with the owner and
 * getDamage(), sets it off and removes the clone. Each trigger acts only when field_72995_K is
 * false. The two-argument constructor stores damage in this class and also passes it to BaseClone,
 * while the one-argument constructor leaves that field at 0.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.SuperCloneExplosion;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySuperCloneExplosion extends BaseClone {

  private double damage; // The damage to be dealt in case of an explosion

  @Override
  protected SummonAIConfig createAIConfig() {
    return BaseClone.cloneConfigBuilder()
        .jutsuItemClass(SuperCloneExplosion.class)
        .build();
  }

  public EntitySuperCloneExplosion(World world, double damage) {
    super(world, damage);
    this.damage = damage; // Store the damage value
  }

  public EntitySuperCloneExplosion(World world) {
    super(world);
  }

  private final int explosionRadius = 5;

  @Override
  protected void func_110147_ax() {
    super.func_110147_ax();
    // Max health 1 means a hit of at least 1 damage kills it, which leads into func_70645_a and
    // the explosion.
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
    // Uses the same 200-tick limit returned by getMaxLifetimeTicks; explode ends with
    // func_70106_y.
    if (!field_70170_p.field_72995_K && this.field_70173_aa >= getMaxLifetimeTicks()) {
      explode();
    }
  }

  @Override
  public void func_70645_a(DamageSource cause) {
    if (!this.field_70170_p.field_72995_K) {
      explode(); // Explode before the default death behavior
    }
    super.func_70645_a(cause); // Keep the logic that cleans up the entity
  }

  @Override
  public boolean func_70652_k(Entity target) {
    if (!this.field_70170_p.field_72995_K) {
      explode();
    }

    // The blast happens first, then the inherited attack runs and its result is returned.
    return super.func_70652_k(target);
  }

  private void explode() {
    // The side check is repeated so that every caller keeps the same guard.
    if (!this.field_70170_p.field_72995_K) {
      // Using our custom explosion instead of the vanilla one
      CustomExplosion customExplosion = new CustomExplosion(field_70170_p, this.func_70902_q(), field_70165_t,
          field_70163_u, field_70161_v, 5F, (float) getDamage(), false);
      customExplosion.explode();
      this.func_70106_y(); // Despawn the entity
    }
  }
}
