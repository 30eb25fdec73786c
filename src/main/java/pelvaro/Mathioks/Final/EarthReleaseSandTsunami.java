/*
 * Casting this jutsu fills the air cells of a disc around the caster with jutsuSand columns, each
 * tagged with the cast's damage and the caster. Columns are shortest at the centre and rise toward
 * the rim. loadData follows the same write-defaults-once pattern as the other jutsu items, using
 * its own style and description text. Both methods depend on the JutsuItem base for handleClick,
 * getDamage and the configuration.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EarthReleaseSandTsunami
  extends JutsuItem
{
  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
    if (handleClick(stack, player, world))
    {
      ExtendedPlayer props = ExtendedPlayer.get(player);
      // Floors the player's position to block coordinates. A position of -0.5 becomes -1, not 0,
      // so negative coordinates round toward the lower block.
      int i = MathHelper.func_76128_c(player.field_70165_t);
      int j = MathHelper.func_76128_c(player.field_70163_u);
      int k = MathHelper.func_76128_c(player.field_70161_v);
      

      int range = 10;
      int maxHeight = 4;
      
      int facing = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 0x3;
      // Visits a 21 by 21 square of offsets from -10 to 10; the distance check below trims it to a
      // circle.
      for (int x = -range; x <= range; x++) {
        for (int z = -range; z <= range; z++)
        {
          // Sand rises higher the further a column is from the player
          double distance = Math.sqrt(x * x + z * z);
          if (distance <= range)
          {
            // The height scales linearly with distance and is rounded up. At distance 0 it is 0,
            // so only the foot-level block y=j is tried. At distance 1 it is ceil(0.4)=1, so two
            // blocks are tried. At distance 5 it is 2. At distance 10 it is 4, so five blocks from
            // j to j+4 are tried.
            int waveHeight = (int)Math.ceil(distance / range * maxHeight);
            for (int y = 0; y <= waveHeight; y++) {
              if (world.func_147437_c(i + x, j + y, k + z)) {
                // getDamage is called again for every placed block. Each sand block carries that
                // damage and the casting player through this overload.
                JutsuLogic.setBlockWithoutReplacing(world, i + x, j + y, k + z, ModBlocks.jutsuSand, 0, 3, (float)getDamage(props, stack), player);
              }
            }
          }
        }
      }
      player.func_146105_b(new ChatComponentText("Sand Tsunami!!"));
    }
    return stack;
  }
  
  @Override
  public void loadData()
  {
    if (this.configuration == null) {
      return;
    }
    if (excludeFromConfig()) {
      return;
    }
    String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
    // Same marker-key check as the other jutsu items; only the style and description defaults
    // differ.
    if (!this.configuration.hasKey(CONFIG_NAME, "E BaseDamage"))
    {
      this.configuration.get(CONFIG_NAME, "A RequiredReleases", "Earth");
      this.configuration.get(CONFIG_NAME, "B Cooldown", 300);
      this.configuration.get(CONFIG_NAME, "C Style", "AOE / Environment Control");
      this.configuration.get(CONFIG_NAME, "D Description", "Create a large wave of sand in front of you");
      this.configuration.get(CONFIG_NAME, "E BaseDamage", 1.0D);
      this.configuration.get(CONFIG_NAME, "F NinScaling", 0.01D);
      this.configuration.get(CONFIG_NAME, "G TaiScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "H GenScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "I KenScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "J ShurikenScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "K SummonScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "L KinScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "M SenScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "N MedScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "O ChakraBaseCost", 50);
      this.configuration.get(CONFIG_NAME, "P ChakraCostScaling", 0.01D);
      this.configuration.get(CONFIG_NAME, "Q SenBaseCost", 0);
      this.configuration.get(CONFIG_NAME, "R SenCostScaling", 0.0D);
      this.configuration.get(CONFIG_NAME, "S EnableMastery", true);
      this.configuration.get(CONFIG_NAME, "T XPPerUse", 1);
      this.configuration.get(CONFIG_NAME, "U XP Per Convert", 1);
      this.configuration.get(CONFIG_NAME, "V JP Per Convert", 1);
      this.configuration.get(CONFIG_NAME, "W DamageCap", -1.0D);
      this.configuration.get(CONFIG_NAME, "Z JutsuBanned", false);
      if (this.configuration.hasChanged()) {
        this.configuration.save();
      }
    }
    super.loadData();
  }
}
