/*
 * Implements /mastery, which changes experience and level on one of two targets. The first is a
 * mastery item, a JutsuItem or NarutoSword stack in a player's inventory. The second is a
 * per-tool-type mastery held in ExtendedPlayer. Execution first resolves the target player,
 * rewrites the self-targeted "toolmastery" form into the standard layout with the sender's name
 * inserted, then branches. Tool mastery is handed to ExtendedPlayer methods with Side.SERVER; item
 * mastery finds a stack by hotbar slot, by name or from the held slot, and edits integer XP and
 * level entries in its NBT tag. Item levels stop at 100, and each level needs 1.5 times the XP of
 * the one before.
 */
package pelvaro.Mathioks.Commands;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandMastery extends CommandBase {

  /**
   * Matched case-insensitively, either as the third argument (self form) or as the fourth
   * (explicit player form).
   */
  private static final String TOOL_MASTERY_TARGET = "toolmastery";

  @Override
  public String func_71517_b() { return "mastery"; }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/mastery <addxp/setxp/setlevel/levelup> <amount/level> [player] [slot/jutsu_name | toolmastery <tool_type>]";
  }

  @Override
  public void func_71515_b(ICommandSender sender, String[] args) {
    if (args.length < 2) {
      throw new WrongUsageException(func_71518_a(sender));
    }

    // The action is lowercased so the switch cases match any casing, and the number is parsed
    // before any player lookup, so a non-numeric amount fails before anything else is checked.
    String action = args[0].toLowerCase();
    int amountOrLevel;
    try {
      amountOrLevel = Integer.parseInt(args[1]);
    } catch (NumberFormatException e) {
      throw new WrongUsageException("Amount or level must be a number.");
    }

    // /mastery <action> <amount> toolmastery <tool_type> targets the sender (args[2] == toolmastery)
    boolean selfToolMastery = args.length >= 3 && TOOL_MASTERY_TARGET.equalsIgnoreCase(args[2]);

    EntityPlayerMP player;
    if (selfToolMastery) {
      if (!(sender instanceof EntityPlayer)) {
        throw new WrongUsageException("Console must specify a player: /mastery <action> <amount> <player> toolmastery <tool_type>");
      }
      player = (EntityPlayerMP) sender;
    } else if (args.length >= 3) {
      // With three or more arguments and no self form, args[2] is a player name; if the lookup
      // fails, the error is thrown out of the command.
      player = func_82359_c(sender, args[2]);
    } else if (sender instanceof EntityPlayer) {
      player = (EntityPlayerMP) sender;
    } else {
      throw new WrongUsageException("You must specify a player if the command sender is not a player.");
    }
    ExtendedPlayer props = ExtendedPlayer.get(player);

    // Reconstruct args to standard form if self toolmastery
    if (selfToolMastery) {
      // Example: "/mastery addxp 50 toolmastery <tool_type>" has four arguments and becomes five:
      // addxp, 50, the sender's name, toolmastery, <tool_type>. Both tool forms then share one
      // layout.
      String[] rewritten = new String[args.length + 1];
      rewritten[0] = args[0];
      rewritten[1] = args[1];
      rewritten[2] = player.func_70005_c_(); // inject self name
      // copy remaining original args starting after index 2
      for (int i = 2; i < args.length; i++) {
        rewritten[i + 1] = args[i];
      }
      args = rewritten;
    }

    // Tool mastery command path detection (args are in standard layout here)
    if (args.length >= 4 && TOOL_MASTERY_TARGET.equalsIgnoreCase(args[3])) {
      if (args.length < 5) {
        sender.func_145747_a(new ChatComponentText("Usage: /mastery <action> <amount> [player] toolmastery <tool_type>"));
        return;
      }
      ToolType toolType;
      try {
        // The type name is uppercased before valueOf, so lowercase input works; an unknown name
        // throws IllegalArgumentException, which is answered with the list of valid types.
        toolType = ToolType.valueOf(args[4].toUpperCase());
      } catch (IllegalArgumentException e) {
        sender.func_145747_a(new ChatComponentText("Unknown tool type '" + args[4] + "'. Valid: " + toolTypeListString()));
        return;
      }
      handleToolMastery(sender, props, action, amountOrLevel, toolType);
      return;
    }

    // Jutsu/Sword item mastery path
    ItemStack jutsuItemStack = null;
    int foundSlot = -1;
    if (args.length >= 4) {
      String slotOrJutsuName = args[3];
      try {
        // A numeric fourth argument is a 1-based hotbar slot: "1" to "9" map to indexes 0 to 8,
        // and any other number leaves the stack null, so the not-found message follows. Text that
        // isn't a number goes to the name search instead.
        int slot = Integer.parseInt(slotOrJutsuName) - 1;
        if (slot >= 0 && slot < 9) {
          jutsuItemStack = player.field_71071_by.func_70301_a(slot);
          foundSlot = slot;
        }
      } catch (NumberFormatException e) {
        jutsuItemStack = findJutsuByName(player, slotOrJutsuName);
        foundSlot = findJutsuSlotByName(player, slotOrJutsuName);
      }
      if (jutsuItemStack == null) {
        sender.func_145747_a(new ChatComponentText("Could not find jutsu item by slot '" + slotOrJutsuName + "' or jutsu name '" + slotOrJutsuName + "'."));
        return;
      }
    } else {
      // Without a fourth argument, the player's current item slot is used; an empty hand yields
      // null and is rejected just below.
      foundSlot = player.field_71071_by.field_70461_c;
      jutsuItemStack = player.field_71071_by.func_70301_a(foundSlot);
    }

    // This also rejects an empty slot that was chosen by number, and any stack that is neither a
    // JutsuItem nor a NarutoSword.
    if (jutsuItemStack == null || !isMasteryItem(jutsuItemStack)) {
      sender.func_145747_a(new ChatComponentText("The specified item is not a jutsu or sword."));
      return;
    }

    String xpKey = getXPKey(jutsuItemStack);
    String levelKey = getLevelKey(jutsuItemStack);
    NBTTagCompound tagCompound = jutsuItemStack.field_77990_d;
    // Either branch leaves both keys present, so the switch below always reads an initialised XP
    // and level (defaults 0 and 1).
    if (tagCompound == null) {
      tagCompound = new NBTTagCompound();
      // Initialize XP and Level tags if they don't exist
      tagCompound.func_74768_a(xpKey, 0);  // Default XP = 0
      tagCompound.func_74768_a(levelKey, 1);  // Default Level = 1
      jutsuItemStack.field_77990_d = tagCompound; // Apply the initialized tag to the ItemStack
    }

    if (!tagCompound.func_74764_b(xpKey)) {
      tagCompound.func_74768_a(xpKey, 0); // Initialize XP if missing
    }
    if (!tagCompound.func_74764_b(levelKey)) {
      tagCompound.func_74768_a(levelKey, 1); // Initialize level if missing
    }

    String jutsuName = getJutsuDisplayName(jutsuItemStack);

    switch (action) {
      case "addxp":
        addExperience(tagCompound, amountOrLevel, xpKey, levelKey);
        sender.func_145747_a(new ChatComponentText("Added " + amountOrLevel + " XP to " + jutsuName + "."));
        break;
      case "setxp":
        setExperience(tagCompound, amountOrLevel, xpKey, levelKey);
        sender.func_145747_a(new ChatComponentText("Set " + jutsuName + " XP to " + amountOrLevel + "."));
        break;
      case "setlevel":
        // The level is set directly and XP is cleared, so the item starts the new level with no
        // progress.
        if (amountOrLevel < 1 || amountOrLevel > 100) {
          sender.func_145747_a(new ChatComponentText("Level must be between 1 and 100."));
          return;
        }
        tagCompound.func_74768_a(levelKey, amountOrLevel);
        tagCompound.func_74768_a(xpKey, 0);
        sender.func_145747_a(new ChatComponentText("Set " + jutsuName + " level to " + amountOrLevel + " and reset XP."));
        break;
      case "levelup":
        int levelsToIncrease = args.length > 1 ? amountOrLevel : 1;
        levelUp(tagCompound, levelsToIncrease, xpKey, levelKey);
        sender.func_145747_a(new ChatComponentText(jutsuName + " leveled up by " + levelsToIncrease + " level(s) to " + tagCompound.func_74762_e(levelKey) + "."));
        break;
      default:
        throw new WrongUsageException(func_71518_a(sender));
    }
  }

  private ItemStack findJutsuByName(EntityPlayerMP player, String jutsuName) {
    // Scans the whole inventory and returns the first mastery stack whose normalised name equals
    // the query or contains it. The query is only lowercased, so "fire_ball" would not match a
    // stored "fireball".
    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
      ItemStack stack = player.field_71071_by.func_70301_a(i);
      if (stack != null && isMasteryItem(stack)) {
        String itemName = getJutsuSearchName(stack);
        if (itemName.equalsIgnoreCase(jutsuName) || itemName.toLowerCase().contains(jutsuName.toLowerCase())) {
          return stack;
        }
      }
    }
    return null;
  }

  private int findJutsuSlotByName(EntityPlayerMP player, String jutsuName) {
    // Repeats the scan and test of findJutsuByName, so the index returned belongs to the same
    // stack that method finds.
    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
      ItemStack stack = player.field_71071_by.func_70301_a(i);
      if (stack != null && isMasteryItem(stack)) {
        String itemName = getJutsuSearchName(stack);
        if (itemName.equalsIgnoreCase(jutsuName) || itemName.toLowerCase().contains(jutsuName.toLowerCase())) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Gives completion candidates: each distinct normalised search name, plus a compact lowercase
   * form of the display name when it differs from that name.
   */
  private List<String> getPlayerJutsuNames(EntityPlayerMP player) {
    List<String> jutsuNames = new ArrayList<>();
    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
      ItemStack stack = player.field_71071_by.func_70301_a(i);
      if (stack != null && isMasteryItem(stack)) {
        String jutsuName = getJutsuSearchName(stack);
        if (!jutsuNames.contains(jutsuName)) {
          jutsuNames.add(jutsuName);
          String displayName = getJutsuDisplayName(stack);
          String cleanDisplayName = displayName.toLowerCase().replace(" ", "").replace("_", "");
          if (!jutsuNames.contains(cleanDisplayName) && !cleanDisplayName.equals(jutsuName)) {
            jutsuNames.add(cleanDisplayName);
          }
        }
      }
    }
    return jutsuNames;
  }

  private String getJutsuDisplayName(ItemStack stack) {
    if (stack.func_82837_s()) {
      return stack.func_82833_r();
    }
    // With no custom name, the first five characters are dropped, which is the length of the
    // "item." prefix; unlike getJutsuSearchName, this path does not check that the prefix is
    // present.
    return stack.func_77973_b().func_77658_a().substring(5);
  }

  private String getJutsuSearchName(ItemStack stack) {
    String unlocalizedName = stack.func_77973_b().func_77658_a();
    if (unlocalizedName.startsWith("item.")) {
      unlocalizedName = unlocalizedName.substring(5);
    }
    // Example: "item.Fire_Ball" loses its prefix, is lowercased and stripped of underscores and
    // spaces, becoming "fireball".
    return unlocalizedName.toLowerCase().replace("_", "").replace(" ", "");
  }

  private boolean isMasteryItem(ItemStack stack) {
    return stack.func_77973_b() instanceof JutsuItem || stack.func_77973_b() instanceof NarutoSword;
  }

  private String getXPKey(ItemStack stack) {
    // Swords and jutsu keep separate key names but are handled by the same XP and level logic.
    return stack.func_77973_b() instanceof NarutoSword ? "SwordXP" : "JutsuXP";
  }

  private String getLevelKey(ItemStack stack) {
    return stack.func_77973_b() instanceof NarutoSword ? "SwordLevel" : "JutsuLevel";
  }

  private List<String> getAllJutsuNames() {
    List<String> jutsuNames = new ArrayList<>();
    for (Object itemObj : Item.field_150901_e) {
      if (itemObj instanceof JutsuItem || itemObj instanceof NarutoSword) {
        Item item = (Item) itemObj;
        String unlocalizedName = item.func_77658_a();
        if (unlocalizedName.startsWith("item.")) {
          String cleanName = unlocalizedName.substring(5);
          jutsuNames.add(cleanName);
          if (cleanName.contains("_")) {
            jutsuNames.add(cleanName.replace("_", ""));
          }
        }
      }
    }
    return jutsuNames;
  }

  private void addExperience(NBTTagCompound tagCompound, int xpToAdd, String xpKey, String levelKey) {
    // Spends xpToAdd level by level until it runs out or level 100 is reached. Example: level 1,
    // XP 50, add 300 → needs 50, so level 2 with 250 left → needs 150, so level 3 with 100 left →
    // needs 225, so XP becomes 100 at level 3. A zero or negative amount changes nothing.
    int currentXP = tagCompound.func_74762_e(xpKey);
    int currentLevel = tagCompound.func_74762_e(levelKey);
    while (xpToAdd > 0 && currentLevel < 100) {
      int xpForNextLevel = getXpForNextLevel(currentLevel);
      int xpNeeded = xpForNextLevel - currentXP;
      if (xpToAdd >= xpNeeded) {
        currentLevel++;
        xpToAdd -= xpNeeded;
        currentXP = 0;
      } else {
        currentXP += xpToAdd;
        xpToAdd = 0;
      }
    }
    tagCompound.func_74768_a(xpKey, currentXP);
    tagCompound.func_74768_a(levelKey, currentLevel);
  }

  private void setExperience(NBTTagCompound tagCompound, int xpToSet, String xpKey, String levelKey) {
    // XP is cleared, then the given total is spent starting from the current level, not from level
    // 1. Example: level 1, set 300 → level 2 with 200 → level 3 with 50 → 50 < 225, so XP 50. At
    // level 100, or with zero or less, the result is XP 0.
    int currentLevel = tagCompound.func_74762_e(levelKey);
    tagCompound.func_74768_a(xpKey, 0);
    while (xpToSet > 0 && currentLevel < 100) {
      int xpForNextLevel = getXpForNextLevel(currentLevel);
      if (xpToSet >= xpForNextLevel) {
        currentLevel++;
        xpToSet -= xpForNextLevel;
      } else {
        tagCompound.func_74768_a(xpKey, xpToSet);
        xpToSet = 0;
      }
    }
    tagCompound.func_74768_a(levelKey, currentLevel);
  }

  private void levelUp(NBTTagCompound tagCompound, int levelsToIncrease, String xpKey, String levelKey) {
    // Adds up to levelsToIncrease levels without passing 100, and always resets XP, even when the
    // level does not move.
    int currentLevel = tagCompound.func_74762_e(levelKey);
    for (int i = 0; i < levelsToIncrease && currentLevel < 100; i++) {
      currentLevel++;
    }
    tagCompound.func_74768_a(levelKey, currentLevel);
    tagCompound.func_74768_a(xpKey, 0);
  }

  private int getXpForNextLevel(int currentLevel) {
    // Example: level 1 needs 100, level 2 needs 150, level 3 needs 225, level 4 needs 337 (337.5
    // cut down by the int cast).
    return (int) (100 * Math.pow(1.5, currentLevel - 1));
  }

  @Override
  public List func_71516_a(ICommandSender sender, String[] args) {
    // Completion follows the layouts handled in execution; func_71530_a keeps only the options
    // that begin with the word being typed.
    if (args.length == 1) {
      return func_71530_a(args, new String[]{"addxp", "setxp", "setlevel", "levelup"});
    }
    if (args.length == 2) {
      String action = args[0].toLowerCase();
      switch (action) {
        case "addxp":
        case "setxp":
          return func_71530_a(args, new String[]{"100", "500", "1000", "2500", "5000", "10000", "25000", "50000"});
        case "setlevel":
          return func_71530_a(args, new String[]{"1", "5", "10", "15", "20", "25", "30", "40", "50", "60", "70", "80", "90", "100"});
        case "levelup":
          return func_71530_a(args, new String[]{"1", "2", "3", "5", "10", "15", "20", "25"});
        default:
          return func_71530_a(args, new String[]{"1", "5", "10", "25", "50", "100"});
      }
    }
    // If third argument, suggest player names OR 'toolmastery'
    if (args.length == 3) {
      List<String> opts = new ArrayList<>();
      for (String name : MinecraftServer.func_71276_C().func_71213_z()) {
        opts.add(name);
      }
      opts.add(TOOL_MASTERY_TARGET);
      return func_71530_a(args, opts.toArray(new String[0]));
    }
    // 4th argument suggestions for tool mastery ONLY when args[2] == toolmastery
    if (args.length == 4 && TOOL_MASTERY_TARGET.equalsIgnoreCase(args[2])) {
      List<String> types = new ArrayList<>();
      for (ToolType t : ToolType.values()) types.add(t.name());
      return func_71530_a(args, types.toArray(new String[0]));
    }
    if (args.length == 4) {
      EntityPlayerMP targetPlayer = null;
      if (args.length >= 3) {
        // If args[2] doesn't resolve to a player, a player sender falls back to their own
        // inventory for jutsu-name suggestions.
        try { targetPlayer = func_82359_c(sender, args[2]); } catch (Exception e) { if (sender instanceof EntityPlayer) targetPlayer = (EntityPlayerMP) sender; }
      } else if (sender instanceof EntityPlayer) {
        targetPlayer = (EntityPlayerMP) sender;
      }
      List<String> options = new ArrayList<>();
      // Offers hotbar slots 1 to 9, the target's jutsu names, and the keyword for the
      // explicit-player tool form.
      for (int i = 1; i <= 9; i++) options.add(String.valueOf(i));
      if (targetPlayer != null) options.addAll(getPlayerJutsuNames(targetPlayer));
      options.add(TOOL_MASTERY_TARGET);
      return func_71530_a(args, options.toArray(new String[0]));
    }
    // In the explicit-player tool form, the type name is the fifth argument.
    if (args.length == 5 && TOOL_MASTERY_TARGET.equalsIgnoreCase(args[3])) {
      List<String> types = new ArrayList<>();
      for (ToolType t : ToolType.values()) types.add(t.name());
      return func_71530_a(args, types.toArray(new String[0]));
    }
    return null;
  }

  @Override
  public int func_82362_a() { return 2; }

  private void handleToolMastery(ICommandSender sender, ExtendedPlayer props, String action, int amountOrLevel, ToolType type) {
    // An unknown action is reported as a chat message here, while the item path throws a usage
    // error instead.
    if (props == null) {
      sender.func_145747_a(new ChatComponentText("ExtendedPlayer not available."));
      return;
    }
    switch (action) {
      case "addxp": {
        int newLevel = props.addToolXP(type, amountOrLevel, Side.SERVER);
        sender.func_145747_a(new ChatComponentText("Added " + amountOrLevel + " XP to " + type.name() + " mastery (now level " + newLevel + ", " + props.getToolXP(type) + " XP)."));
        break; }
      case "setxp":
        props.setToolXP(type, amountOrLevel, Side.SERVER);
        sender.func_145747_a(new ChatComponentText("Set " + type.name() + " mastery XP to " + amountOrLevel + "."));
        break;
      case "setlevel":
        if (amountOrLevel < 1 || amountOrLevel > 100) {
          sender.func_145747_a(new ChatComponentText("Level must be between 1 and 100."));
          return; }
        props.setToolLevel(type, amountOrLevel, Side.SERVER);
        sender.func_145747_a(new ChatComponentText("Set " + type.name() + " mastery level to " + amountOrLevel + " (XP reset)."));
        break;
      case "levelup": {
        // At least one level is always added, so zero or negative amounts still raise the tool
        // level by one.
        int levels = Math.max(1, amountOrLevel);
        props.levelUpTool(type, levels, Side.SERVER);
        sender.func_145747_a(new ChatComponentText(type.name() + " mastery leveled up by " + levels + " (now level " + props.getToolLevel(type) + ")."));
        break; }
      default:
        sender.func_145747_a(new ChatComponentText("Unknown action '" + action + "'. Use addxp/setxp/setlevel/levelup."));
    }
  }

  private static String toolTypeListString() {
    // Produces a comma-separated list of the type names in enum declaration order, used in the
    // unknown-type message.
    StringBuilder sb = new StringBuilder();
    for (ToolType t : ToolType.values()) {
      if (sb.length() > 0) sb.append(", ");
      sb.append(t.name());
    }
    return sb.toString();
  }
}
