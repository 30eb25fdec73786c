/*
 * Item that places an EntityGiantPanda on a clicked block and makes each further summon depend on
 * the stack's func_77960_j value. func_77648_a spawns only at a value of 0 or below, then passes
 * 9500 to func_77972_a and sets isinair. func_77663_a receives the holding entity and calls
 * func_77964_b with the value minus one while it is under func_77958_k.
 */
package pelvaro.Mathioks.SixPaths;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonGiantPanda extends
  Item
{
  private boolean isinair;
  private Entity p_70085_1_;
  private Object worldObj;

  public SummonGiantPanda()
  {
    func_77656_e(9600);
    func_77645_m();
    this.field_77777_bU = 1;
  }

  @SideOnly(Side.CLIENT)
  public EnumRarity func_77613_e(ItemStack par1ItemStack) {
    return EnumRarity.epic;
  }

  /**
   * Trace: at a func_77960_j of 9500 under func_77958_k, func_77964_b receives 9499, then 9498,
   * and so on down to 0, after which func_77648_a accepts a summon.
   */
  public void func_77663_a(ItemStack par1ItemStack, World world, Entity par3Entity, int par4, boolean par5)
  {
    // Recharges the summon by one point of damage per tick
    if (par1ItemStack.func_77960_j() < par1ItemStack.func_77958_k())
      par1ItemStack.func_77964_b(par1ItemStack.func_77960_j() - 1);
    if ((par5) && ((par3Entity instanceof EntityPlayer))) {
      EntityPlayer entityplayer = (EntityPlayer)par3Entity;
      if (par1ItemStack.func_77960_j() > 0);
    }

    if ((par1ItemStack.func_77960_j() < par1ItemStack.func_77958_k()) && 
      ((par3Entity instanceof EntityPlayer))) {
      EntityPlayer entityplayer = (EntityPlayer)par3Entity;

      if (this.isinair)
      {
        for (int l = 0; l <= 10; l++)
        {
          double d0 = this.field_77697_d.nextGaussian() * 0.02D;
          double d1 = this.field_77697_d.nextGaussian() * 0.02D;
          double d2 = this.field_77697_d.nextGaussian() * 0.02D;
          double d3 = par3Entity.field_70165_t;
          double d4 = par3Entity.field_70163_u - 1.80000000;

          double d6 = par3Entity.field_70161_v;
        }
      }
    }
  }

  /**
   * True is returned in every case. The panda is built before the side check, and only the
   * field_72995_K false side positions it, spawns it and spends the 9500.
   */
  public boolean func_77648_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World, int par4, int par5, int par6, int par7, float par8, float par9, float par10)
  {
    if (par1ItemStack.func_77960_j() <= 0)
    {
      EntityGiantPanda sand = new EntityGiantPanda(par3World);

      if (!par3World.field_72995_K)
      {
        sand.func_152115_b(par2EntityPlayer.func_110124_au().toString());
        sand.func_70903_f(true);

        // Each block coordinate gets 0.5 added, so (10, 64, -3) lands at (10.5, 64.5, -2.5). The
        // yaw is a random value up to 360 wrapped by MathHelper.func_76142_g, and the pitch is 0.
        sand.func_70012_b(par4 + 0.5D, par5 + 0.5D, par6 + 0.5D, MathHelper.func_76142_g(par3World.field_73012_v.nextFloat() * 360.0F), 0.0F);
        sand.field_70759_as = sand.field_70177_z;
        sand.field_70761_aq = sand.field_70177_z;
        par3World.func_72838_d(sand);
        par1ItemStack.func_77972_a(9500, par2EntityPlayer);
        this.isinair = true;
      }

      return true;
    }

    return true;
  }
}
