/*
 * Jutsu item that, on use when handleClick allows it, announces itself in the player's chat and
 * spawns an ExplosionReleaseC3Entity with damage from getDamage, placed at the player's x and z
 * and 100 above their y.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.ExplosionReleaseC3Entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ExplosionReleaseC3 extends JutsuItem
{
  public ExplosionReleaseC3()
  {
  }
  
  public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
  {
    if (handleClick(itemStack, player, world))
    {
      ExtendedPlayer props = ExtendedPlayer.get(player);
      player.func_146105_b(new ChatComponentText("Explosion Release : C3!!"));
      ExplosionReleaseC3Entity fireball2 = new ExplosionReleaseC3Entity(world, player, getDamage(props, itemStack));
      fireball2.func_70107_b(player.field_70165_t, player.field_70163_u + 100.0D, player.field_70161_v);
      world.func_72838_d(fireball2);
    }
    // The stack is returned unchanged whether or not the jutsu fired.
    return itemStack;
  }
}
