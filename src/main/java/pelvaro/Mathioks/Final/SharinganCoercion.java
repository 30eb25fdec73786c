/*
 * Spawns one EntityCoercion for the caster when the caster has at least 35 genjutsu and
 * handleClick allows the cast. Otherwise it tells the caster their genjutsu is too low.
 * pureDebuffJutsu returns true.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityCoercion;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SharinganCoercion extends JutsuItem {

  @Override
  protected boolean pureDebuffJutsu() {
    return true;
  }

  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
    ExtendedPlayer props = ExtendedPlayer.get(player);
    // The genjutsu check runs before handleClick, so a caster under 35 never reaches handleClick.
    if (props.getGenjutsu() >= 35) {
      if (!handleClick(stack, player, world))
        return stack;

      world.func_72838_d(new EntityCoercion(world, player));
    } else {
      player.func_146105_b(new ChatComponentText("You do not have enough Genjutsu"));
    }
    return stack;
  }
}
