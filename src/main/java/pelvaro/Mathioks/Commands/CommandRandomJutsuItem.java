/*
 * Handles an operator-level command that builds a configured random jutsu item stack and gives it
 * to a player. The execute method checks the argument count, matches the preset ID against
 * ConfigurableRandomJutsuItemConfig, parses an optional amount and an optional target, then asks
 * ConfigurableRandomJutsuItem for the stack and reports back to the sender. Tab completion uses
 * the same preset list for the first argument and online player names for the third.
 */
package pelvaro.Mathioks.Commands;

import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.Config.ConfigurableRandomJutsuItemConfig;
import pelvaro.Mathioks.Final.UtilityItems.ConfigurableRandomJutsuItem;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/** Command to grant configurable random jutsu items. */
public class CommandRandomJutsuItem extends CommandBase {
  @Override
  public String func_71517_b() {
    return "randomjutsuitem";
  }

  @Override
  public List func_71514_a() {
    return Arrays.asList("randomjutsu");
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/randomjutsuitem <presetId> [amount] [player]";
  }

  @Override
  public int func_82362_a() {
    return 2; // op
  }

  @Override
  public void func_71515_b(ICommandSender sender, String[] args) {
    // Only one to three arguments are accepted; anything else raises the usage string as a
    // WrongUsageException.
    if (args.length < 1 || args.length > 3)
      throw new WrongUsageException(func_71518_a(sender));

    // The ID is lowercased before the lookup, so a preset only matches if the config list holds
    // its lowercase form.
    String presetId = args[0].toLowerCase();
    if (!ConfigurableRandomJutsuItemConfig.getPresetIds().contains(presetId)) {
      sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown preset: " + presetId));
      sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Available presets: " + joinNice(ConfigurableRandomJutsuItemConfig.getPresetIds())));
      return;
    }

    int amount = 1;
    // The amount defaults to 1, and a given value outside 1 to 64 is rejected by the bounded parse
    // instead of being clamped.
    if (args.length >= 2) amount = func_71532_a(sender, args[1], 1, 64);

    EntityPlayerMP targetPlayer;
    if (args.length >= 3) {
      targetPlayer = func_82359_c(sender, args[2]);
    } else {
      // With no player argument the sender must be a player itself, so a console call without a
      // target fails here.
      if (!(sender instanceof EntityPlayerMP)) throw new PlayerNotFoundException();
      targetPlayer = (EntityPlayerMP) sender;
    }

    ItemStack stack = ConfigurableRandomJutsuItem.createPresetStack(presetId, amount);
    Helper.giveOrDropItem(targetPlayer, stack);
    sender.func_145747_a(new ChatComponentText(
      EnumChatFormatting.GREEN + "Gave " + EnumChatFormatting.GOLD + amount + "x " + presetId +
      EnumChatFormatting.GREEN + " random jutsu item(s) to " + EnumChatFormatting.GOLD + targetPlayer.func_70005_c_()
    ));
  }

  @Override
  public List func_71516_a(ICommandSender sender, String[] args) {
    // The first argument completes to preset IDs and the third to online names; the amount slot
    // gets no suggestions.
    if (args.length == 1) {
      List<String> presetIds = ConfigurableRandomJutsuItemConfig.getPresetIds();
      return func_71530_a(args, presetIds.toArray(new String[0]));
    }
    if (args.length == 3) {
      return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
    }
    return null;
  }

  /**
   * Joins with ", " only between entries, so ["fire","water"] gives "fire, water" and an empty
   * list gives an empty string.
   */
  private String joinNice(List<String> values) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < values.size(); i++) {
      if (i > 0) builder.append(", ");
      builder.append(values.get(i));
    }
    return builder.toString();
  }
}
