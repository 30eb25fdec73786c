/*
 * Spawns one EntityGenjutsuCrows for the caster when handleClick allows the cast and the caster
 * has at least 15 genjutsu. Otherwise it sends a not-enough-genjutsu message. pureDebuffJutsu
 * returns true.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityGenjutsuCrows;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SharinganGenjutsuCrows extends JutsuItem {

  @Override
  protected boolean pureDebuffJutsu() {
    return true;
  }

  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

    if (!handleClick(stack, player, world))
      return stack;

    ExtendedPlayer props = ExtendedPlayer.get(player);
    // handleClick has already run by this point, so a caster under 15 genjutsu has gone through it
    // before being refused.
    if (props.getGenjutsu() >= 15) {
      world.func_72838_d(new EntityGenjutsuCrows(world, player));
      player.func_146105_b(new ChatComponentText("Sharingan: Genjutsu Crows!"));

    } else {
      player.func_146105_b(new ChatComponentText("You do not have enough Genjutsu"));
    }
    return stack;
  }
}
