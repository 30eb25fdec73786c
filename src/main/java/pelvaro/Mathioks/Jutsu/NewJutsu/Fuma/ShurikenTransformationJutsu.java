/*
 * Makes an item that throws a curving shuriken, bending left on a swing and right on a use, with
 * separate chakra costs and cooldowns for each. loadData reads both click configurations into the
 * fields. The cost helpers combine a base cost with a share of the player's maximum chakra. Each
 * click's cooldown is kept as an integer in the stack's NBT compound: the throw paths set it,
 * func_77663_a lowers it, and the tooltip shows it in seconds.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigCategory;

public class ShurikenTransformationJutsu extends JutsuItem {
   /**
    * Cooldowns are counts in the same units as the NBT counters, and the code divides those
    * counters by 20 to get seconds, so the default of 30 shows as 2 seconds.
    */
   private int leftClickCooldown;
   private int rightClickCooldown;
   private int leftClickChakraBaseCost;
   private double leftClickChakraCostScaling;
   private int rightClickChakraBaseCost;
   private double rightClickChakraCostScaling;
   private String leftClickStyle;
   private String rightClickStyle;
   private String leftClickDescription;
   private String rightClickDescription;

   protected boolean multiConfigJutsu() {
      return true;
   }

   /**
    * The base settings live in the category named after the lower-cased simple class name, and
    * each click has its own category with a "_leftclick" or "_rightclick" suffix.
    */
   public void loadData() {
      String CONFIG_NAME = this.getClass().getSimpleName().toLowerCase();
      this.requiredRelease = configuration.get(CONFIG_NAME, "A RequiredReleases", "").getString();
      this.enableMastery = configuration.get(CONFIG_NAME, "S EnableMastery", true).getBoolean(true);
      this.receivedXPPerUse = configuration.get(CONFIG_NAME, "T XPPerUse", 1).getInt();
      this.convertedXP = configuration.get(CONFIG_NAME, "U XP Per Convert", 1).getInt();
      this.convertedJP = configuration.get(CONFIG_NAME, "V JP Per Convert", 1).getInt();
      this.jutsuBanned = configuration.get(CONFIG_NAME, "Z JutsuBanned", false).getBoolean(false);
      String LEFT_CONFIG = CONFIG_NAME + "_leftclick";
      this.leftClickCooldown = configuration.get(LEFT_CONFIG, "B Cooldown", 30).getInt();
      this.leftClickStyle = configuration.get(LEFT_CONFIG, "C Style", "Mobility / Curve Left").getString();
      this.leftClickDescription = configuration.get(LEFT_CONFIG, "D Description", "Throw a transformation shuriken in a left curve").getString();
      this.leftClickChakraBaseCost = configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 35).getInt();
      this.leftClickChakraCostScaling = configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.03).getDouble();
      String RIGHT_CONFIG = CONFIG_NAME + "_rightclick";
      this.rightClickCooldown = configuration.get(RIGHT_CONFIG, "B Cooldown", 30).getInt();
      this.rightClickStyle = configuration.get(RIGHT_CONFIG, "C Style", "Mobility / Curve Right").getString();
      this.rightClickDescription = configuration.get(RIGHT_CONFIG, "D Description", "Throw a transformation shuriken in a right curve").getString();
      this.rightClickChakraBaseCost = configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 35).getInt();
      this.rightClickChakraCostScaling = configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.03).getDouble();
      // Both click categories are dropped and rebuilt from the values just read, so only these
      // five keys remain in each while the user's values are kept. The reads above must come
      // first, or the rebuilt entries would fall back to the defaults.
      ConfigCategory leftCategory = configuration.getCategory(LEFT_CONFIG);
      configuration.removeCategory(leftCategory);
      ConfigCategory rightCategory = configuration.getCategory(RIGHT_CONFIG);
      configuration.removeCategory(rightCategory);
      configuration.get(LEFT_CONFIG, "B Cooldown", 30).set(this.leftClickCooldown);
      configuration.get(LEFT_CONFIG, "C Style", "Mobility / Curve Left").set(this.leftClickStyle);
      configuration.get(LEFT_CONFIG, "D Description", "Throw a transformation shuriken in a left curve").set(this.leftClickDescription);
      configuration.get(LEFT_CONFIG, "O ChakraBaseCost", 35).set(this.leftClickChakraBaseCost);
      configuration.get(LEFT_CONFIG, "P ChakraCostScaling", 0.03).set(this.leftClickChakraCostScaling);
      configuration.get(RIGHT_CONFIG, "B Cooldown", 30).set(this.rightClickCooldown);
      configuration.get(RIGHT_CONFIG, "C Style", "Mobility / Curve Right").set(this.rightClickStyle);
      configuration.get(RIGHT_CONFIG, "D Description", "Throw a transformation shuriken in a right curve").set(this.rightClickDescription);
      configuration.get(RIGHT_CONFIG, "O ChakraBaseCost", 35).set(this.rightClickChakraBaseCost);
      configuration.get(RIGHT_CONFIG, "P ChakraCostScaling", 0.03).set(this.rightClickChakraCostScaling);
      // Writes the file only when something changed, so a config that is already complete causes
      // no rewrite.
      if (configuration.hasChanged()) {
         configuration.save();
      }

   }

   /**
    * Runs the base setup first, then creates the compound if needed. Any cooldown key the stack
    * lacks is set to 0, so a new stack can use both clicks at once.
    */
   protected void initializeItem(ItemStack stack, EntityPlayer player) {
      super.initializeItem(stack, player);
      if (stack.field_77990_d == null) {
         stack.field_77990_d = new NBTTagCompound();
      }

      if (!stack.field_77990_d.func_74764_b("leftClickCooldown")) {
         stack.field_77990_d.func_74768_a("leftClickCooldown", 0);
      }

      if (!stack.field_77990_d.func_74764_b("rightClickCooldown")) {
         stack.field_77990_d.func_74768_a("rightClickCooldown", 0);
      }

   }

   /**
    * The cost is the base plus a share of max chakra, rounded up. With base 35, scaling 0.03 and
    * max chakra 1010: 35 + 30.3 = 65.3, which gives 66. With max chakra 1000 the result is exactly
    * 65.
    */
   private int getLeftClickChakraRequirement(ExtendedPlayer props) {
      return (int)Math.ceil((double)this.leftClickChakraBaseCost + (double)props.getMaxChakra() * this.leftClickChakraCostScaling);
   }

   private int getRightClickChakraRequirement(ExtendedPlayer props) {
      return (int)Math.ceil((double)this.rightClickChakraBaseCost + (double)props.getMaxChakra() * this.rightClickChakraCostScaling);
   }

   /**
    * Each call lowers any positive cooldown by one and never goes below zero. A counter of 30
    * reaches 0 after 30 calls, which the tooltip and messages show as 2 seconds and later 1.
    */
   public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
      super.func_77663_a(itemStack, world, entity, slot, selected);
      // Only stacks held by a player that already have a compound count down. A stack without one
      // keeps whatever it has.
      if (entity instanceof EntityPlayer && itemStack.field_77990_d != null) {
         if (itemStack.field_77990_d.func_74764_b("leftClickCooldown")) {
            int cooldown = itemStack.field_77990_d.func_74762_e("leftClickCooldown");
            if (cooldown > 0) {
               itemStack.field_77990_d.func_74768_a("leftClickCooldown", cooldown - 1);
            }
         }

         if (itemStack.field_77990_d.func_74764_b("rightClickCooldown")) {
            int cooldown = itemStack.field_77990_d.func_74762_e("rightClickCooldown");
            if (cooldown > 0) {
               itemStack.field_77990_d.func_74768_a("rightClickCooldown", cooldown - 1);
            }
         }
      }

   }

   /**
    * Always returns false, whatever the target.
    */
   public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
      return false;
   }

   /**
    * Handles the left-curve throw. It returns false only for a non-player; every player path
    * returns true, whether the throw happens or a check stops it.
    */
   public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
      if (!(entityLiving instanceof EntityPlayer)) {
         return false;
      } else {
         EntityPlayer player = (EntityPlayer)entityLiving;
         // The compound is created before any read, so the cooldown lookup below never runs on a
         // null tag.
         if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
         }

         ExtendedPlayer props = ExtendedPlayer.get(player);
         if (props == null) {
            return true;
         } else if (this.isJutsuBanned()) {
            this.sendMessage(player, "This Jutsu is banned and cannot be used.");
            return true;
         } else if (!this.isOwner(stack, player)) {
            this.sendMessage(player, "You are not the owner of this item");
            return true;
         } else if (!this.checkRequiredRelease(props, this.requiredRelease, player, player.field_70170_p)) {
            return true;
         } else {
            int requiredChakra = this.getLeftClickChakraRequirement(props);
            if (props.getCurrentChakra() < (double)requiredChakra) {
               this.sendMessage(player, "You need " + requiredChakra + " Chakra to use this");
               return true;
            } else if (stack.field_77990_d.func_74762_e("leftClickCooldown") > 0) {
               int remaining = stack.field_77990_d.func_74762_e("leftClickCooldown");
               // Converts the counter to whole seconds, rounding up. A count of 30 gives 30 / 20 =
               // 1.5, which becomes 2. A count of 1 becomes 1.
               int seconds = (int)Math.ceil((double)remaining / (double)20.0F);
               this.sendMessage(player, "You must wait " + seconds + " seconds before using left-click again");
               return true;
            } else {
               // Spending chakra, spawning, the sound, the cooldown and XP happen only when the
               // world's field_72995_K is false. When it is true, the checks above still run and
               // the method still returns true.
               if (!player.field_70170_p.field_72995_K) {
                  props.consumeChakra((double)requiredChakra);
                  EntityShurikenTransformation shuriken = new EntityShurikenTransformation(player.field_70170_p, player);
                  // A direction of -1 gives the left curve and 1 gives the right curve. Both
                  // clicks use the same strength of 0.06.
                  shuriken.setCurveDirection(-1);
                  shuriken.setCurveStrength(0.06);
                  // The shuriken starts at the player's position, raised by func_70047_e(). It is
                  // aimed with the look vector from func_70040_Z(), using 1.55F and 0.0F.
                  shuriken.func_70107_b(player.field_70165_t, player.field_70163_u + (double)player.func_70047_e(), player.field_70161_v);
                  shuriken.func_70186_c(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c, 1.55F, 0.0F);
                  player.field_70170_p.func_72838_d(shuriken);
                  player.field_70170_p.func_72956_a(player, "random.bow", 0.8F, 1.25F);
                  // The cooldown is reset only after a throw succeeds, so a blocked attempt never
                  // starts one.
                  stack.field_77990_d.func_74768_a("leftClickCooldown", this.leftClickCooldown);
                  this.addJutsuXP(stack, player);
               }

               return true;
            }
         }
      }
   }

   /**
    * Handles the right-curve throw. On the side where field_72995_K is true it returns at once, so
    * all checks and effects run on the other side only. Every path returns the same stack.
    */
   public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
      if (world.field_72995_K) {
         return stack;
      } else {
         if (stack.field_77990_d == null) {
            stack.field_77990_d = new NBTTagCompound();
         }

         ExtendedPlayer props = ExtendedPlayer.get(player);
         if (props == null) {
            return stack;
         } else if (this.isJutsuBanned()) {
            this.sendMessage(player, "This Jutsu is banned and cannot be used.");
            return stack;
         } else if (!this.isOwner(stack, player)) {
            this.sendMessage(player, "You are not the owner of this item");
            return stack;
         } else if (!this.checkRequiredRelease(props, this.requiredRelease, player, world)) {
            return stack;
         } else {
            int requiredChakra = this.getRightClickChakraRequirement(props);
            if (props.getCurrentChakra() < (double)requiredChakra) {
               this.sendMessage(player, "You need " + requiredChakra + " Chakra to use this");
               return stack;
            } else if (stack.field_77990_d.func_74762_e("rightClickCooldown") > 0) {
               int remaining = stack.field_77990_d.func_74762_e("rightClickCooldown");
               int seconds = (int)Math.ceil((double)remaining / (double)20.0F);
               this.sendMessage(player, "You must wait " + seconds + " seconds before using right-click again");
               return stack;
            } else {
               // Follows the same order as the left click: chakra, spawn, sound, cooldown, then
               // XP. The differences are direction 1, a sound pitch of 1.15 instead of 1.25, and
               // the right-click cost and cooldown.
               props.consumeChakra((double)requiredChakra);
               EntityShurikenTransformation shuriken = new EntityShurikenTransformation(world, player);
               shuriken.setCurveDirection(1);
               shuriken.setCurveStrength(0.06);
               shuriken.func_70107_b(player.field_70165_t, player.field_70163_u + (double)player.func_70047_e(), player.field_70161_v);
               shuriken.func_70186_c(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c, 1.55F, 0.0F);
               world.func_72838_d(shuriken);
               world.func_72956_a(player, "random.bow", 0.8F, 1.15F);
               stack.field_77990_d.func_74768_a("rightClickCooldown", this.rightClickCooldown);
               this.addJutsuXP(stack, player);
               return stack;
            }
         }
      }
   }

   /**
    * A stack with no compound gets one here with JutsuXP 0 and JutsuLevel 1. Its cooldown keys are
    * then absent, and reading them here yields 0 in this library, so no cooldown line is shown.
    */
   @SideOnly(Side.CLIENT)
   public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
      if (stack.field_77990_d == null) {
         stack.field_77990_d = new NBTTagCompound();
         stack.field_77990_d.func_74768_a("JutsuXP", 0);
         stack.field_77990_d.func_74768_a("JutsuLevel", 1);
      }

      ExtendedPlayer props = ExtendedPlayer.get(player);
      // With no player data, no lines are added at all, because both costs depend on that player's
      // max chakra.
      if (props == null) {
         return;
      }

      list.add(String.valueOf(EnumChatFormatting.YELLOW) + String.valueOf(EnumChatFormatting.BOLD) + "LEFT CLICK:");
      list.add(String.valueOf(EnumChatFormatting.AQUA) + "Throws a transformation shuriken in a left curve");
      // The cost shown uses the same helper as the throw, so it matches the amount checked and
      // spent for this player.
      list.add(String.valueOf(EnumChatFormatting.BLUE) + "Chakra Cost: " + this.getLeftClickChakraRequirement(props));
      // The cooldown line appears only while the counter is positive, rounded up to seconds the
      // same way as the wait message.
      if (stack.field_77990_d.func_74762_e("leftClickCooldown") > 0) {
         list.add(String.valueOf(EnumChatFormatting.WHITE) + "Cooldown: " + (int)Math.ceil((double)stack.field_77990_d.func_74762_e("leftClickCooldown") / (double)20.0F) + " seconds");
      }

      list.add("");
      list.add(String.valueOf(EnumChatFormatting.YELLOW) + String.valueOf(EnumChatFormatting.BOLD) + "RIGHT CLICK:");
      list.add(String.valueOf(EnumChatFormatting.AQUA) + "Throws a transformation shuriken in a right curve");
      list.add(String.valueOf(EnumChatFormatting.BLUE) + "Chakra Cost: " + this.getRightClickChakraRequirement(props));
      if (stack.field_77990_d.func_74762_e("rightClickCooldown") > 0) {
         list.add(String.valueOf(EnumChatFormatting.WHITE) + "Cooldown: " + (int)Math.ceil((double)stack.field_77990_d.func_74762_e("rightClickCooldown") / (double)20.0F) + " seconds");
      }

      // An empty string adds a blank line that separates the click sections from the shared notes
      // below.
      list.add("");
      list.add(String.valueOf(EnumChatFormatting.DARK_PURPLE) + "Impact teleports you instantly");
      list.add(String.valueOf(EnumChatFormatting.DARK_GRAY) + String.valueOf(EnumChatFormatting.ITALIC) + "Left = left curve, Right = right curve");
   }
}
