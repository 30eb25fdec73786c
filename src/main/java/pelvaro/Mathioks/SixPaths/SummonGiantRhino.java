/*
 * Item that, when handleClick accepts a click, spawns an EntityGiantRhino at the clicked block,
 * passing it a value from getDamage computed from the player's ExtendedPlayer data and the stack.
 */
package pelvaro.Mathioks.SixPaths;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonGiantRhino extends
  JutsuItem
{
  /**
   * Returns the same stack on every path and leaves the decision to summon to handleClick. Each
   * block coordinate gets 0.5 added so the rhino stands centred, e.g. x of 7 becomes 7.5.
   */
  public ItemStack onItemRightClick(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int par7, float par8, float par9, float par10)
  {
    if (handleClick(itemStack, player, world)) {
      ExtendedPlayer props = ExtendedPlayer.get(player);

      EntityGiantRhino entitynaruto = new EntityGiantRhino(world, getDamage(props, itemStack));
      entitynaruto.func_70012_b(x + 0.5D, y + 0.5D, z + 0.5D, MathHelper.func_76142_g(world.field_73012_v.nextFloat() * 360.0F), 0.0F);
      entitynaruto.field_70759_as = entitynaruto.field_70177_z;
      entitynaruto.field_70761_aq = entitynaruto.field_70177_z;
      entitynaruto.func_70903_f(true);

      world.func_72838_d(entitynaruto);
    }

    return itemStack;
  }
}
