/*
 * Casting this jutsu spawns an EntitySandBurial whose damage comes from getDamage, then sends a
 * chat line to the caster. loadData writes a set of default config entries under a section named
 * after the lowercased class name, then hands off to JutsuItem.loadData. Both methods rely on
 * state held by the JutsuItem base class: the handleClick gate, getDamage and the shared
 * configuration object.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntitySandBurial;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EarthReleaseSandBurial
  extends JutsuItem
{
  /**
   * Holds only the most recently spawned entity; each successful cast overwrites it, and nothing
   * here reads it back.
   */
  private EntitySandBurial EntityEarthSpear;
  
  public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
  {
    // When handleClick returns false, nothing is spawned and the stack is returned unchanged.
    if (handleClick(stack, player, world))
    {
      ExtendedPlayer props = ExtendedPlayer.get(player);
      this.EntityEarthSpear = new EntitySandBurial(world, player, (float)getDamage(props, stack));
      // func_72838_d adds the new entity to the world, so it starts ticking there.
      world.func_72838_d(this.EntityEarthSpear);
      player.func_146105_b(new ChatComponentText("Earth Release: Sand Burial!!"));
    }
    return stack;
  }
  
  @Override
  public void loadData()
  {
    // With no configuration, the method returns before super.loadData runs, so the base class also
    // loads nothing.
    if (this.configuration == null) {
      return;
    }
    if (excludeFromConfig()) {
      return;
    }
    String CONFIG_NAME = getClass().getSimpleName().toLowerCase();
    // "E BaseDamage" is the only key checked. Once it exists, none of the defaults are rewritten,
    // so user edits survive. A section that has that key but lacks others will not have them
    // filled in here.
    if (!this.configuration.hasKey(CONFIG_NAME, "E BaseDamage"))
    {
      this.configuration.get(CONFIG_NAME, "A RequiredReleases", "Earth");
      this.configuration.get(CONFIG_NAME, "B Cooldown", 300);
      this.configuration.get(CONFIG_NAME, "C Style", "Trap");
      this.configuration.get(CONFIG_NAME, "D Description", "Trap your opponent in sand and smash them onto the ground");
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
      // The file is written only when at least one get call above added a missing entry.
      if (this.configuration.hasChanged()) {
        this.configuration.save();
      }
    }
    // Runs after the defaults are in place, so the base class can read this section.
    super.loadData();
  }
}
