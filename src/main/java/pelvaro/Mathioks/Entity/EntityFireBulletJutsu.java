/*
 * Fires a burning projectile that deals scaled damage to a living target, sets it on fire and
 * explodes there; on anything else it explodes and ends. func_70071_h_ takes two parent steps per
 * tick, sets the heading, draws a flame trail and ends the bullet at 120 ticks. func_70184_a runs
 * on a hit and gets its damage from calculateDamage, which hands the base damage to
 * CustomNPCIntegration.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityFireBulletJutsu extends EntityThrowable {
   /**
    * Stays 0.0 for the constructors that take no damage argument.
    */
   private double damage;
   private boolean Water;
   int deathcounter;
   public final int explosionRadius = 2;

   public EntityFireBulletJutsu(World world) {
      super(world);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
   }

   public EntityFireBulletJutsu(World world, EntityLivingBase thrower, double damage) {
      super(world, thrower);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
      this.damage = damage;
   }

   public EntityFireBulletJutsu(World world, double x, double y, double z) {
      super(world, x, y, z);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
   }

   private float calculateDamage(EntityLivingBase target) {
      // The thrower, the target, the two stat keys and the base damage are passed on unchanged;
      // the scaling itself happens inside CustomNPCIntegration.
      return CustomNPCIntegration.calculateDamage(this.func_85052_h(), target, "fbulletBase", "fbulletPct", (float)this.damage);
   }

   @Override
   public void func_70071_h_() {
      this.field_70142_S = this.field_70165_t;
      this.field_70137_T = this.field_70163_u;
      this.field_70136_U = this.field_70161_v;
      super.func_70071_h_();
      // Second parent step per tick, hit-checked like the first, so the bullet covers twice its velocity.
      if (!this.field_70128_L) super.func_70071_h_();
      MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
      this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);

      float trailOffset = 5.25F;

      for(int i = 0; i < 36; ++i) {
         // Spawns 36 flame particles, each trailOffset (5.25) times field_70159_w, field_70181_x
         // and field_70179_y behind the bullet, jittered by up to 0.3 on x and z and set 0.5 lower
         // on y.
         this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * (double)trailOffset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * (double)trailOffset - 0.5D, this.field_70161_v - this.field_70179_y * (double)trailOffset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
      }

      // This check comes after both steps and the trail, so the bullet still moves and draws on
      // the tick it reaches 120.
      if (this.field_70173_aa >= 120) {
          this.func_70106_y();
      }
   }

   protected float func_70185_h() {
      return 0.0F;
   }

   protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
      // No field_72995_K check gates this method, unlike the impact handlers of the other
      // projectiles here.
      if(movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72308_g instanceof EntityLivingBase) {
          EntityLivingBase target = (EntityLivingBase)movingObjectPosition.field_72308_g;
          float finalDamage = calculateDamage(target);
          // The damage source comes from func_76356_a with this bullet and its thrower, so the hit
          // is credited to the thrower.
          target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
          target.func_70015_d(3);
          // The explosion is centred on the bullet's own position with strength 2.0F; this branch
          // does not call func_70106_y.
          this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, false, false);
      } else {
          // Blocks and non-living entities land here: the same explosion, then the bullet is
          // marked dead.
          this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, false, false);
         this.func_70106_y();
      }

   }
}
