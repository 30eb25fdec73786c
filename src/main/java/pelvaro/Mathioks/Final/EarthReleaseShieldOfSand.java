/*
 * Casting this jutsu encloses the caster in a shell of jutsuSand and applies three short potion
 * effects. The shell has a 5 by 5 ring of walls two blocks out on three layers, plus a 3 by 3
 * floor below the feet and a 3 by 3 roof at the top wall layer. Every cell is filled only if it is
 * currently air, so existing blocks stay in place and become part of the shell. The cast position
 * is also stored in the item stack's tag under "i", "j" and "k". Unlike the tsunami, these blocks
 * use the overload without damage or caster.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EarthReleaseShieldOfSand
  extends JutsuItem
{
  /**
   * Returns the same stack in every case; all side effects happen only inside the handleClick
   * branch.
   */
  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
    if (handleClick(stack, player, world))
    {
      ExtendedPlayer.get(player);
      // The chat message is sent before any effect or block placement.
      player.func_146105_b(new ChatComponentText("Earth Release: Shield Of Sand!"));
      

      // Reads the stack's tag compound directly, so these calls need that tag to be present. The
      // values read here are replaced just below before they are used.
      int i = stack.field_77990_d.func_74762_e("i");
      
      int j = stack.field_77990_d.func_74762_e("j");
      int k = stack.field_77990_d.func_74762_e("k");
      

      // The shell is centred on the block the player's feet are in; floor maps -0.5 to -1.
      i = MathHelper.func_76128_c(player.field_70165_t);
      j = MathHelper.func_76128_c(player.field_70163_u);
      k = MathHelper.func_76128_c(player.field_70161_v);
      // Writes the cast position back into the stack's tag, replacing whatever an earlier cast
      // stored under the same keys.
      stack.field_77990_d.func_74768_a("i", i);
      stack.field_77990_d.func_74768_a("j", j);
      stack.field_77990_d.func_74768_a("k", k);
      
      // Potion effect durations are in ticks, so 60 is three seconds at the normal 20 ticks per
      // second. This one is resistance at amplifier 0.
      player.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 60, 0));
      // Slowness at amplifier 5, lasting the same three seconds.
      player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 5));
      // Jump boost with the amplifier -1 passed as given, also lasting 60 ticks.
      player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 60, -1));
      
      // Sand walls two blocks out around the player, three blocks high
      if (world.func_147437_c(i + 2, j, k + 2)) {
        // Every cell below repeats the same pattern: an air check with func_147437_c, then
        // placement with meta 0 and flag 3 through the six-argument overload. A non-air cell is
        // skipped, not replaced.
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      // Each wall layer has 16 cells: the full x+2 and x-2 edges (five cells each) and the z+2 and
      // z-2 edges for x-1 to x+1. The centre 3 by 3 is left open for the player.
      if (world.func_147437_c(i + 2, j, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      // Second wall layer at j+1, the same 16 offsets as layer j. Together the two layers cover
      // the two blocks a standing player occupies.
      if (world.func_147437_c(i + 2, j + 1, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 1, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 1, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 1, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 1, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 1, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 1, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 1, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 1, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 1, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 1, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 1, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 1, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 1, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 1, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 1, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 1, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 1, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 1, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 1, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 1, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 1, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 1, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 1, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 1, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 1, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 1, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 1, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 1, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 1, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 1, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 1, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      // Top wall layer at j+2. Together with the 3 by 3 roof placed later at the same height, it
      // fills the whole 5 by 5 square above the player's head.
      if (world.func_147437_c(i + 2, j + 2, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 2, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 2, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 2, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 2, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 2, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 2, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 2, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 2, j + 2, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 2, j + 2, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 2, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 2, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 2, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 2, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 2, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 2, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 2, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 2, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 2, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 2, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 2, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 2, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 2, k + 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 2, k + 2, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 2, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 2, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 2, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 2, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 2, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 2, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 2, j + 2, k - 2)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 2, j + 2, k - 2, ModBlocks.jutsuSand, 0, 3);
      }
      // 3x3 floor below the player
      if (world.func_147437_c(i, j - 1, k)) {
        // The floor is one layer below the feet and covers offsets -1 to 1 on both axes. On solid
        // ground these cells are usually not air, so nothing is placed; sand appears only over
        // gaps or when the player is airborne.
        JutsuLogic.setBlockWithoutReplacing(world, i, j - 1, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j - 1, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j - 1, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j - 1, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j - 1, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j - 1, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j - 1, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j - 1, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j - 1, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j - 1, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j - 1, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j - 1, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j - 1, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j - 1, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j - 1, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j - 1, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j - 1, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      // 3x3 roof above the player
      if (world.func_147437_c(i, j + 2, k)) {
        // The roof is the inner 3 by 3 at j+2. None of its cells overlap the wall ring's cells, so
        // the order walls, floor, roof does not affect which blocks end up placed.
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 2, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 2, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 2, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 2, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 2, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i + 1, j + 2, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i + 1, j + 2, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 2, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 2, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i, j + 2, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i, j + 2, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 2, k + 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 2, k + 1, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 2, k)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 2, k, ModBlocks.jutsuSand, 0, 3);
      }
      if (world.func_147437_c(i - 1, j + 2, k - 1)) {
        JutsuLogic.setBlockWithoutReplacing(world, i - 1, j + 2, k - 1, ModBlocks.jutsuSand, 0, 3);
      }
    }
    // The stack is returned as is, keeping the coordinates written to its tag during the cast.
    return stack;
  }
}
