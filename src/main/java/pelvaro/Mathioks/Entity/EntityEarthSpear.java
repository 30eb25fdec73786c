/*
 * Throws a spear that, on the server, plants two ModBlocks sand blocks where it lands and tags
 * them with the thrower as owner and with the spear's damage. Each tick, func_70071_h_ runs the
 * parent update twice, points field_70177_z along field_70159_w and field_70179_y, and draws a
 * crit trail. On a hit the parent calls func_70184_a, which has two exclusive branches, one for
 * entity hits and one for block hits, and marks the spear dead in either case. The damage given at
 * construction is the value later handed to SandBlockTop and SandBlockDown.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;
import pelvaro.Mathioks.block.SandBlockDown;
import pelvaro.Mathioks.block.SandBlockTop;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityEarthSpear extends EntityThrowable {
   /**
    * Only the second and third constructors set this; the world-only constructor leaves it at 0.0,
    * and that 0.0 is then what setDamage receives.
    */
   private double damage;
   /**
    * Set only when the thrower is an EntityPlayer; otherwise it stays null, and the impact code
    * then skips setOwner but still calls setDamage.
    */
   private EntityPlayer owner;

   public EntityEarthSpear(World world) {
      super(world);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
   }

   public EntityEarthSpear(World world, EntityLivingBase thrower, double damage) {
      super(world, thrower);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
      this.damage = damage;
      if (thrower instanceof EntityPlayer) {
         this.owner = (EntityPlayer)thrower;
      }

   }

   public EntityEarthSpear(World world, double x, double y, double z, double damage) {
      super(world, x, y, z);
      this.field_70159_w *= 1.0D;
      this.field_70181_x *= 1.0D;
      this.field_70179_y *= 1.0D;
      this.damage = damage;
   }

   protected float func_70185_h() {
      return 0.0F;
   }

   @Override
   public void func_70071_h_() {
      // This age check runs before any movement, so on the tick field_70173_aa reaches 100 the
      // spear is marked dead through func_70106_y yet still finishes this update.
      if (this.field_70173_aa >= 100) {
         this.func_70106_y();
      }

      // Saves the current coordinates into field_70142_S, field_70137_T and field_70136_U before
      // the parent update moves the spear, so those fields hold where the tick started.
      this.field_70142_S = this.field_70165_t;
      this.field_70137_T = this.field_70163_u;
      this.field_70136_U = this.field_70161_v;
      super.func_70071_h_();
      // The parent update runs again, so the spear moves two hit-checked steps per tick.
      if (!this.field_70128_L) super.func_70071_h_();
      MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
      // atan2 of field_70159_w over field_70179_y, converted from radians to degrees; for example,
      // values of 1.0 and 0.0 give 90.
      this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D);

      float trailOffset = 3.25F;

      for(int i = 0; i < 24; ++i) {
         // Each of the 24 crit particles sits trailOffset times field_70159_w, field_70181_x and
         // field_70179_y back from the spear, with x and z jittered by up to 0.3 each way and y
         // lowered by 0.5; a field_70159_w of 1.2 puts them 3.9 back on x.
         this.field_70170_p.func_72869_a("crit", this.field_70165_t - this.field_70159_w * (double)trailOffset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * (double)trailOffset - 0.5D, this.field_70161_v - this.field_70179_y * (double)trailOffset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
      }

   }

   protected void func_70184_a(MovingObjectPosition movingObjectPosition) {
      int y;
      int z;
      // Runs only when field_72995_K is false and the hit carries an entity; block hits fall
      // through to the second branch.
      if (!this.field_70170_p.field_72995_K && movingObjectPosition.field_72308_g != null) {
         // Hits on a non-living entity or on the thrower place nothing, but they still reach
         // func_70106_y below.
         if (movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72308_g instanceof EntityLivingBase && movingObjectPosition.field_72308_g != this.func_85052_h()) {

             // Floors the hit entity's coordinates to a block position; for example, (10.7, 64.0,
             // -3.2) becomes (10, 64, -4).
             int x = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70165_t);
             y = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70163_u);
            z = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70161_v);
            // The top block goes one above the entity's feet block and the bottom block goes at
            // it, each only where func_147437_c holds, so blocks already there are kept.
            if(this.field_70170_p.func_147437_c(x, y + 1, z)) {
               JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, ModBlocks.blockSandTop, 0, 3);
               if(this.owner != null) {
                  SandBlockTop.setOwner(x, y + 1, z, this.owner);
               }

               SandBlockTop.setDamage(x, y + 1, z, (float)this.damage);
            }

            if(this.field_70170_p.func_147437_c(x, y, z)) {
               JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.blockSandDown, 0, 3);
               if(this.owner != null) {
                  SandBlockDown.setOwner(x, y, z, this.owner);
               }

               SandBlockDown.setDamage(x, y, z, (float)this.damage);
            }
         }

         this.func_70106_y();
      }

      // block hits only; entity hits carry no block coordinates
      if (!this.field_70170_p.field_72995_K && movingObjectPosition.field_72308_g == null) {

      // Uses the struck block's coordinates directly, with the same placement as the entity
      // branch: top block above, bottom block at.
      int x = movingObjectPosition.field_72311_b;
      y = movingObjectPosition.field_72312_c;
      z = movingObjectPosition.field_72309_d;
      if(this.field_70170_p.func_147437_c(x, y + 1, z)) {
         JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y + 1, z, ModBlocks.blockSandTop, 0, 3);
         if(this.owner != null) {
            SandBlockTop.setOwner(x, y + 1, z, this.owner);
         }

         SandBlockTop.setDamage(x, y + 1, z, (float)this.damage);
      }

      if(this.field_70170_p.func_147437_c(x, y, z)) {
         JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, ModBlocks.blockSandDown, 0, 3);
         if(this.owner != null) {
            SandBlockDown.setOwner(x, y, z, this.owner);
         }

         SandBlockDown.setDamage(x, y, z, (float)this.damage);
      }

         this.func_70106_y();
      }

   }
}
