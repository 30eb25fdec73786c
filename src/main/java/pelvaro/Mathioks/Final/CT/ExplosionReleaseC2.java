/*
 * Summons one tamed EntityC2Dragon at the clicked block for the user. It then marks the item
 * stack's tag with Summoned, so later uses of that stack spawn nothing.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Final.SummoningJutsu;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ExplosionReleaseC2 extends SummoningJutsu {
   protected void summonEntity(World world, int x, int y, int z, EntityPlayer user, ItemStack stack) {
      // The stack's NBT tag is read directly, so the stack must already carry a tag compound.
      if (!stack.field_77990_d.func_74767_n("Summoned")) {
         EntityC2Dragon c2Dragon = new EntityC2Dragon(world);
         c2Dragon.func_70107_b((double)x, (double)y, (double)z);
         c2Dragon.func_152120_b(user.func_110124_au().toString());
         c2Dragon.setHorseTamed(true);
         world.func_72838_d(c2Dragon);
         stack.field_77990_d.func_74757_a("Summoned", true);
      }
   }

   protected String getSummonMessage() {
      return "Explosion Release Summoning: C2-Dragon!!";
   }

   @Override
   protected boolean summonJutsu() {
      return true;
   }
}
