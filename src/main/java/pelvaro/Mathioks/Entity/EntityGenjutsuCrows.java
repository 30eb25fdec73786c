/*
 * Throws a crow projectile that lives at most 200 ticks. On any server-side impact it is marked
 * dead; if it hit a living entity, that entity first gets a potion effect and 1.0F damage. A
 * player target also gets an ILLUSION_SPAWN genjutsu through GenjutsuManager, with parameters
 * naming 16 Bat entities within a 4.5 radius.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityGenjutsuCrows extends EntityThrowable {
   public EntityGenjutsuCrows(World world) {
      super(world);
      // Multiplies what the parent constructor set by 100, so 0.5 becomes 50.0; all three
      // constructors do the same.
      this.field_70159_w *= 100.0D;
      this.field_70181_x *= 100.0D;
      this.field_70179_y *= 100.0D;
   }

   public EntityGenjutsuCrows(World world, EntityLivingBase thrower) {
      super(world, thrower);
      this.field_70159_w *= 100.0D;
      this.field_70181_x *= 100.0D;
      this.field_70179_y *= 100.0D;
   }

   public EntityGenjutsuCrows(World world, double x, double y, double z) {
      super(world, x, y, z);
      this.field_70159_w *= 100.0D;
      this.field_70181_x *= 100.0D;
      this.field_70179_y *= 100.0D;
   }

   @Override
   public void func_70071_h_() {
      super.func_70071_h_();
      // Checked after the parent update, so the crows still move on the tick field_70173_aa
      // reaches 200.
      if(this.field_70173_aa >= 200) {
         this.func_70106_y();
      }

   }

   protected float func_70185_h() {
      return 0.0F;
   }

   protected void func_70184_a(MovingObjectPosition mop) {
      if(!this.field_70170_p.field_72995_K) {
         if(mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase hit = (EntityLivingBase)mop.field_72308_g;
             // Null for a thrower that is not a player; the effect is then applied with no player
             // cause.
             EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
            PotionEffectUtils.applyEffectWithPlayerCause(caster, hit, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 1));

            // Fixed 1.0F damage, credited through func_76356_a to the crows and their thrower.
            hit.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 1.0F);
            if (hit instanceof EntityPlayer) {
                EntityPlayer target = (EntityPlayer) hit;
                // Builds the parameters for the genjutsu: entityId "Bat", count 16, radius 4.5 and
                // followTarget true; the thrower is passed as the inflicting entity even when it
                // is not a player.
                NBTTagCompound entityParams = new NBTTagCompound();
                entityParams.func_74778_a("entityId", "Bat");
                entityParams.func_74768_a("count", 16);
                entityParams.func_74780_a("radius", 4.5);
                entityParams.func_74757_a("followTarget", true);
                GenjutsuManager.inflict(func_85052_h(), target, GenjutsuType.ILLUSION_SPAWN, 160, 0, 75, entityParams);
            }
         }

         // Reached on every server-side impact, whether block or entity, living or not.
         this.func_70106_y();
      }

   }
}
