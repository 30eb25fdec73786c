/*
 * Runs a four-shot fire attack through the stack's NBT tag. When handleClick passes, func_77659_a
 * arms it by setting "FireMode". Each armed call to func_77663_a then counts up in "counter" and
 * spawns an EntityPhoenixFlowerJutsu at counts 5, 15, 25 and 35. At 45 both keys are reset, so
 * another click is needed before the next volley.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityPhoenixFlowerJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class FireReleasePhoenixFlowerJutsu extends JutsuItem {
   @Override
   public void func_77663_a(ItemStack stack, World world, Entity player, int par4, boolean par5) {
      super.func_77663_a(stack, world, player, par4, par5);

      if ((EntityPlayer) player != null) {
         // The tag is created with FireMode off and counter 0, so the reads below find both keys
         // on a fresh stack.
         if(stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
            stack.field_77990_d.func_74757_a("FireMode", false);
            stack.field_77990_d.func_74768_a("counter", 0);
         }
      }

      boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");
      int counter = stack.field_77990_d.func_74762_e("counter");

      if (FireMode) {
         counter++;
         stack.field_77990_d.func_74768_a("counter", counter);
         ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) player);
         // getDamage is called on every armed call, and each projectile takes the value from the
         // call that spawns it.
         double damage = getDamage(props, stack);

         // Spawning only happens when world.field_72995_K is false, while the counter update above
         // runs whatever that flag is.
         if (!world.field_72995_K && counter == 5) {
            world.func_72838_d(new EntityPhoenixFlowerJutsu(world, (EntityLivingBase) player, damage));
         }

         if (!world.field_72995_K && counter == 15) {
            world.func_72838_d(new EntityPhoenixFlowerJutsu(world, (EntityLivingBase) player, damage));
         }

         if (!world.field_72995_K && counter == 25) {
            world.func_72838_d(new EntityPhoenixFlowerJutsu(world, (EntityLivingBase) player, damage));
         }

         if (!world.field_72995_K && counter == 35) {
            world.func_72838_d(new EntityPhoenixFlowerJutsu(world, (EntityLivingBase) player, damage));
         }

         // Using >= rather than == still ends the volley when the counter is already past 45; for
         // example, a tag holding counter 50 resets on the next call.
         if (counter >= 45) {
            stack.field_77990_d.func_74757_a("FireMode", false);
            stack.field_77990_d.func_74768_a("counter", 0);
         }
      }
   }

   public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
      if (handleClick(stack, player, world)) {
         boolean FireMode = stack.field_77990_d.func_74767_n("FireMode");
         // A click while FireMode is already true changes nothing, so a running volley is not
         // restarted, although handleClick has still been called.
         if (!FireMode) {
            FireMode = true;
            stack.field_77990_d.func_74757_a("FireMode", FireMode);
            player.func_146105_b(new ChatComponentText("Phoenix-Flower Jutsu!"));
         }
      }
      return stack;
   }
}
