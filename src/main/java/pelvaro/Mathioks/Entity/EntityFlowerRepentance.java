/*
 * Keeps a fire flower burning for 250 of its own ticks and sets it off on the first living entity
 * that comes within two blocks. All three constructors zero field_70159_w, field_70181_x and
 * field_70179_y. Each tick, func_70071_h_ resolves the caster, runs the parent update eleven
 * times, spawns flame particles and counts down its lifetime. Then, on the server, it scans a box
 * around itself; the first living entity other than the thrower or another flower triggers a
 * CustomExplosion, is set on fire and gets a potion effect, and the flower is marked dead.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityFlowerRepentance extends EntityThrowable {
   /**
    * Counts this flower's updates; this counter, not field_70173_aa, sets the 250-tick lifetime.
    */
   int deathcounter;
   public int explosionRadius = 3;
   /**
    * Kept alongside the parent's thrower; the update reads func_85052_h and never this field.
    */
   private EntityLivingBase thrower;
   private double damage;

   public EntityFlowerRepentance(World world) {
      super(world);
      // Multiplying by 0.0 clears whatever the parent constructor left in these three fields, so
      // every constructor starts them at zero.
      this.field_70159_w *= 0.0D;
      this.field_70181_x *= 0.0D;
      this.field_70179_y *= 0.0D;
      // Only this constructor calls func_70105_a with 2.0F by 2.0F.
      this.func_70105_a(2.0F, 2.0F);
   }

   public EntityFlowerRepentance(World world, EntityLivingBase thrower, double damage) {
      super(world, thrower);
      this.field_70159_w *= 0.0D;
      this.field_70181_x *= 0.0D;
      this.field_70179_y *= 0.0D;
      this.thrower = thrower;
      this.damage = damage;
   }

   public EntityFlowerRepentance(World world, double x, double y, double z) {
      super(world, x, y, z);
      this.field_70159_w *= 0.0D;
      this.field_70181_x *= 0.0D;
      this.field_70179_y *= 0.0D;
   }

   @Override
   public void func_70071_h_() {
      // Null when the thrower is not a player, in which case applyEffectWithPlayerCause below
      // receives no player cause.
      EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer)this.func_85052_h() : null;
      this.field_70142_S = this.field_70165_t;
      this.field_70137_T = this.field_70163_u;
      this.field_70136_U = this.field_70161_v;
      super.func_70071_h_();
      // Adds the three fields, zeroed at construction, to the position after the parent step;
      // nothing in this class sets them to anything non-zero.
      this.field_70165_t += this.field_70159_w;
      this.field_70163_u += this.field_70181_x;
      this.field_70161_v += this.field_70179_y;
      MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
      this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);
      this.field_70170_p.field_73012_v.nextInt(12);

      // Each pass also runs the parent update, which with the call above makes eleven runs per
      // tick; each pass spawns four flames, two at the flower's height and two one block up,
      // scattered on x and z by a Gaussian.
      for(int i = 0; i < 10; ++i) {
          super.func_70071_h_();
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

      }

      // Adds eight more flames, split evenly between the base height and one block up.
      for(int i = 0; i < 4; ++i) {
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
      }

      // Adds twenty more, this time also scattered vertically by a Gaussian scaled to 0.25, for 68
      // flame particles per tick across the three loops.
      for(int i = 0; i < 10; ++i) {

          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
          this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
      }
      this.deathcounter++;
      // Marking the flower dead here does not skip the scan below, so it can still explode on its
      // last tick.
      if (this.deathcounter >= 250) {
          this.func_70106_y();
      }
       // The box reaches 2.0 each way from the flower's position, a 4 by 4 by 4 region.
       List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 2.0D,this.field_70163_u - 2.0D, this.field_70161_v - 2.0D, this.field_70165_t + 2.0D, this.field_70163_u + 2.0D, this.field_70161_v + 2.0D));
       // With no thrower the scan is skipped entirely, so a flower without an owner never
       // explodes.
       if (func_85052_h() != null) {
           for (int k2 = 0; k2 < list.size(); k2++) {
               // Checked for each entry, so on the client no entry is acted on.
               if (!field_70170_p.field_72995_K) {
                   Entity entity = (Entity) list.get(k2);
                   // Skips other flowers, non-living entities and the thrower, the thrower being
                   // matched by func_145782_y.
                   if (!(entity instanceof EntityFlowerRepentance) && (entity instanceof EntityLivingBase) &&
                           (entity.func_145782_y() != func_85052_h().func_145782_y())) {
                       // Only the first qualifying entity in the list sets off an explosion, since
                       // the loop stops once this entity is marked dead.
                       CustomExplosion explosion = new CustomExplosion(field_70170_p, func_85052_h(), field_70165_t,
                               field_70163_u, field_70161_v, 3.0F, (float) damage, false);
                       explosion.explode();
                       entity.func_70015_d(6);
                       // A PotionEffect of Potion.field_76436_u with duration 20 and amplifier 1,
                       // credited to caster when the thrower is a player.
                       PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76436_u.field_76415_H, 20, 1));
                       this.func_70106_y();
                       break;
                   }
               }
           }
       }
    }

   protected float func_70185_h() {
      return 0.0F;
   }

   protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
      if(!this.field_70170_p.field_72995_K) {
         int x = movingObjectPosition.field_72311_b;
         int y = movingObjectPosition.field_72312_c;
         int z = movingObjectPosition.field_72309_d;
      }

   }
}
