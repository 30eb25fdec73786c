/*
 * Routes the /destination server command to one of many named subcommand handlers, which the
 * constructor stores once in a map keyed by lowercase name. Dispatch strips the first argument,
 * lowercases it, looks up the handler, checks a permission node for that subcommand and then
 * passes the remaining arguments to the handler. Tab completion follows the same lookup and
 * permission path. Permission nodes are built from the subcommand name, and a player passes a node
 * when the op check, PermissionsEx or Bukkit grants it; the two plugins are probed by reflection
 * and count as denial when absent. Non-player senders such as the console pass every check.
 */
package pelvaro.Mathioks.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandAddSword;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandAddedItems;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandAffiliation;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandAround;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandByakugou;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandChakra;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandChakraFruit;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandClan;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandConsumeToken;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandConvert;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandCurseMark;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandDojutsu;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandEXP;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandEightGates;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandFixJutsus;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandInvestSP;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandJutsuPoints;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandKarmaSeal;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandKenjutsu;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandLand;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandLearner;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandLevelup;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandMangekyouPattern;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandMastery;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandNarutoConfig;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandNarutoInspect;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandNarutoSummon;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandNbt;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandOtsutsuki;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandPoints;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandQuestMode;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRandomJutsuItem;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRandomize;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRank;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRankUp;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRegenerateWiki;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandRelease;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandReloadWiki;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandResetPlayer;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandResetPoints;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSageMode;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSenChakra;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSetRank;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSharinganSize;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSixPathsSageMode;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSkillPoints;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandStamina;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandStatistics;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandSusanoo;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandTailedBeast;
import pelvaro.Mathioks.Commands.DestinationCommand.SubCommandTruthseekingOrbs;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Also declares the SubCommand contract that every registered handler implements; handlers are
 * stored as single instances, so one object serves every call to its name.
 */
public class CommandDestination extends CommandBase {

	    /**
	     * Keyed by lowercase subcommand name. HashMap iteration order is unspecified, so the lists
	     * built from keySet for error messages and completions do not follow registration order.
	     */
	    private final Map<String, SubCommand> subCommands = new HashMap<>();
	    /**
	     * Shared prefix of every per-subcommand node; func_71519_b writes the same prefix out as a
	     * literal for the base node, so changing one means changing the other.
	     */
	    private static final String PERMISSION_PREFIX = "pelvaro.Mathioks.Commands.";

	    public CommandDestination() {
		
		       // Each name registered here must also map to the intended node in
		       // hasSubCommandPermission. The default mapping only capitalizes the first letter,
		       // so a multi-word name needs a special case there to get internal capitals.
		       // Registering a name twice keeps only the last handler.
		       registerSubCommand("affiliation", new SubCommandAffiliation());
		       registerSubCommand("around", new SubCommandAround());
		       registerSubCommand("byakugou", new SubCommandByakugou());
		       registerSubCommand("chakra", new SubCommandChakra());
		       registerSubCommand("chakrafruit", new SubCommandChakraFruit());
		       registerSubCommand("stamina", new SubCommandStamina());
		       registerSubCommand("clan", new SubCommandClan());
		       registerSubCommand("config", new SubCommandNarutoConfig());
		       registerSubCommand("convert", new SubCommandConvert());
		       registerSubCommand("cursemark", new SubCommandCurseMark());
		       registerSubCommand("dojutsu", new SubCommandDojutsu());
		       registerSubCommand("eightgates", new SubCommandEightGates());
		       registerSubCommand("kenjutsu", new SubCommandKenjutsu());
		       registerSubCommand("exp", new SubCommandEXP());
		       registerSubCommand("jutsupoints", new SubCommandJutsuPoints());
		       registerSubCommand("skillpoints", new SubCommandSkillPoints());
		       registerSubCommand("karmaseal", new SubCommandKarmaSeal());
		       registerSubCommand("release", new SubCommandRelease());
		       registerSubCommand("land", new SubCommandLand());
		       registerSubCommand("learner", new SubCommandLearner());
		       registerSubCommand("levelup", new SubCommandLevelup());
		       registerSubCommand("mastery", new SubCommandMastery());
		       registerSubCommand("nbt", new SubCommandNbt());
		       registerSubCommand("investsp", new SubCommandInvestSP());
		       registerSubCommand("otsutsuki", new SubCommandOtsutsuki());
		       registerSubCommand("points", new SubCommandPoints());
		       registerSubCommand("setrank", new SubCommandSetRank());
		       registerSubCommand("reloadwiki", new SubCommandReloadWiki());
		       registerSubCommand("sagemode", new SubCommandSageMode());
		       registerSubCommand("senchakra", new SubCommandSenChakra());
		       registerSubCommand("mangekyoupattern", new SubCommandMangekyouPattern());
		       registerSubCommand("sharingansize", new SubCommandSharinganSize());
		       registerSubCommand("truthseekingorbs", new SubCommandTruthseekingOrbs());
		       registerSubCommand("sixpathssagemode", new SubCommandSixPathsSageMode());
		       registerSubCommand("susanoo", new SubCommandSusanoo());
		       registerSubCommand("tailedbeast", new SubCommandTailedBeast());
		       registerSubCommand("rank", new SubCommandRank());
		       registerSubCommand("narutoinspect", new SubCommandNarutoInspect());
		       registerSubCommand("consumetoken", new SubCommandConsumeToken());
		       registerSubCommand("resetplayer", new SubCommandResetPlayer());
		       registerSubCommand("randomize", new SubCommandRandomize());
		       registerSubCommand("randomjutsuitem", new SubCommandRandomJutsuItem());
		       registerSubCommand("narutosummon", new SubCommandNarutoSummon());
		       registerSubCommand("addsword", new SubCommandAddSword());
		       registerSubCommand("addeditems", new SubCommandAddedItems());
		       registerSubCommand("statistics", new SubCommandStatistics());
		       registerSubCommand("questmode", new SubCommandQuestMode());
		       registerSubCommand("fixjutsus", new SubCommandFixJutsus());
		       registerSubCommand("resetpoints", new SubCommandResetPoints());
		       registerSubCommand("regeneratewiki", new SubCommandRegenerateWiki());
		       registerSubCommand("rankup", new SubCommandRankUp());
	        
      
	    }

	    private void registerSubCommand(String name, SubCommand command) {
	        // Lowercasing here matches the lowercasing of args[0] in dispatch and completion, so
	        // lookups ignore case; put replaces any handler already stored under that name.
	        subCommands.put(name.toLowerCase(), command);
	    }

	    @Override
	    public String func_71517_b() {
	        // Name under which the command is typed; it matches the usage text returned below.
	        return "destination";
	    }

	    @Override
	    public int func_82362_a() {
	        return 0; // Permission checks are handled in func_71519_b
	    }

	    @Override
	    public String func_71518_a(ICommandSender sender) {
	        return "/destination <subcommand> ...";
	    }

	    @Override
	    public void func_71515_b(ICommandSender sender, String[] args) {
	        // With no subcommand given, the sender is shown only the names they may use. An empty
	        // list gets its own message, because the join below would otherwise leave a bare
	        // prefix.
	        if (args.length < 1) {
	            // Get available subcommands and show them in the error message
	            List<String> available = getAvailableSubCommands(sender);
	            if (available.isEmpty()) {
	                throw new WrongUsageException("You don't have permission to use any subcommands.", new Object[0]);
	            }
	            
	            StringBuilder sb = new StringBuilder("Available subcommands: ");
	            // Comma-joins the names by placing the separator before every name except the
	            // first, e.g. [chakra, clan] gives "chakra, clan".
	            for (int i = 0; i < available.size(); i++) {
	                if (i > 0) sb.append(", ");
	                sb.append(available.get(i));
	            }
	            throw new WrongUsageException(sb.toString(), new Object[0]);
	        }

	        // Lowercased before the lookup to match the keys stored by registerSubCommand, so
	        // "Chakra" and "CHAKRA" reach the same handler.
	        String sub = args[0].toLowerCase();
	        SubCommand command = subCommands.get(sub);

	        // Unknown names are reported before any permission check, and the list shows only
	        // permitted names; if that list is empty, the message ends right after "Available: ".
	        if (command == null) {
	            List<String> available = getAvailableSubCommands(sender);
	            StringBuilder sb = new StringBuilder("Unknown subcommand. Available: ");
	            for (int i = 0; i < available.size(); i++) {
	                if (i > 0) sb.append(", ");
	                sb.append(available.get(i));
	            }
	            throw new WrongUsageException(sb.toString(), new Object[0]);
	        }
      
	        // Check if the player has permission for this specific subcommand
	        if (!hasSubCommandPermission(sender, sub)) {
	            // Reached only for registered names, so sub is never empty here and the substring
	            // calls in hasSubCommandPermission cannot fail.
	            throw new WrongUsageException("You don't have permission to use the '" + sub + "' subcommand.", new Object[0]);
	        }

	        // Drops the subcommand name so the handler sees only its own arguments, e.g. [chakra,
	        // Steve, 100] becomes [Steve, 100]. With a single argument the handler gets an empty
	        // array, never null. Exceptions thrown by the handler propagate to the caller.
	        command.execute(sender, Arrays.copyOfRange(args, 1, args.length));
	    }

	    @Override
	    public List func_71516_a(ICommandSender sender, String[] args) {
	        // The first argument is completed only from permitted names, so a player is never
	        // offered a subcommand they could not run.
	        if (args.length == 1) {
	            // Only show subcommands the player has permission for
	            List<String> available = getAvailableSubCommands(sender);
	            // The permitted names go to the base-class helper together with every argument
	            // typed so far.
	            return func_71530_a(args, available.toArray(new String[0]));
	        } else {
	            // Deeper arguments use the same lowercase lookup as dispatch.
	            String sub = args[0].toLowerCase();
	            SubCommand command = subCommands.get(sub);
	            // Check if player has permission for this subcommand before providing tab completion
	            if (command == null || !hasSubCommandPermission(sender, sub)) {
	                // Null is returned both for unknown names and for names the sender may not
	                // use, so the result does not reveal which case applies.
	                return null;
	            }
	            // The handler gets the arguments after the subcommand name, sliced the same way as
	            // in func_71515_b, so its completion and its execution see matching positions.
	            return command.getTabCompletionOptions(sender, Arrays.copyOfRange(args, 1, args.length));
	        }
	    }

	    /**
	     * Check if the sender has permission for a specific subcommand
	     */
	    private boolean hasSubCommandPermission(ICommandSender sender, String subCommand) {
	        // If sender is not a player (like console), allow everything
	        if (!(sender instanceof EntityPlayerMP)) {
	            // Non-players skip node building entirely, so console calls never depend on the
	            // name mapping below.
	            return true;
	        }

	        // Construct the permission node from the subcommand name
	        String commandClassName = "Command" + subCommand.substring(0, 1).toUpperCase() + subCommand.substring(1);
	        
	        // Handle special cases where the class name might be different
	        if (subCommand.equals("config")) {
	            // Special cases give multi-word names their internal capitals; without one,
	            // "karmaseal" would become "CommandKarmaseal". Any other name uses the default,
	            // e.g. "clan" gives "CommandClan". "config" is the one case that maps to a
	            // different word, not just new capitals.
	            commandClassName = "CommandNarutoConfig";
	        } else if (subCommand.equals("karmaseal")) {
	            commandClassName = "CommandKarmaSeal";
	        } else if (subCommand.equals("eightgates")) {
	            commandClassName = "CommandEightGates";
	        } else if (subCommand.equals("investsp")) {
	            commandClassName = "CommandInvestSP";
	        } else if (subCommand.equals("setrank")) {
	            commandClassName = "CommandSetRank";
	        } else if (subCommand.equals("reloadwiki")) {
	            commandClassName = "CommandReloadWiki";
	        } else if (subCommand.equals("sagemode")) {
	            commandClassName = "CommandSageMode";
	        } else if (subCommand.equals("senchakra")) {
	            commandClassName = "CommandSenChakra";
	        } else if (subCommand.equals("mangekyoupattern")) {
	            commandClassName = "CommandMangekyouPattern";
	        } else if (subCommand.equals("sharingansize")) {
	            commandClassName = "CommandSharinganSize";
	        } else if (subCommand.equals("truthseekingorbs")) {
	            commandClassName = "CommandTruthseekingOrbs";
	        } else if (subCommand.equals("sixpathssagemode")) {
	            commandClassName = "CommandSixPathsSageMode";
	        } else if (subCommand.equals("summontb")) {
	            commandClassName = "CommandSummonTB";
	        } else if (subCommand.equals("tailedbeast")) {
	            commandClassName = "CommandTailedBeast";
	        } else if (subCommand.equals("narutoinspect")) {
	            commandClassName = "CommandNarutoInspect";
	        } else if (subCommand.equals("consumetoken")) {
	            commandClassName = "CommandConsumeToken";
	        } else if (subCommand.equals("cursemark")) {
	            commandClassName = "CommandCurseMark";
	        } else if (subCommand.equals("chakrafruit")) {
	            commandClassName = "CommandChakraFruit";
	        }
	        
	        // Example: "investsp" gives "pelvaro.Mathioks.Commands.CommandInvestSP".
	        String permission = PERMISSION_PREFIX + commandClassName;
	        
	        // The built node then goes through the same op, PermissionsEx and Bukkit chain as the
	        // base command.
	        return hasPermission(sender, permission);
	    }

	    /**
	     * Get a list of all subcommands the sender has permission to use
	     */
	    private List<String> getAvailableSubCommands(ICommandSender sender) {
	        // Runs every registered name through the per-name permission check; for a non-player
	        // every name passes. The result follows the map's iteration order, not registration
	        // order.
	        List<String> available = new ArrayList<>();
	        for (String subCommand : subCommands.keySet()) {
	            if (hasSubCommandPermission(sender, subCommand)) {
	                available.add(subCommand);
	            }
	        }
	        return available;
	    }

	    /**
	     * Check if the player has permission (OP, PermissionsEx or Bukkit)
	     */
	    private boolean hasPermission(ICommandSender sender, String permission) {
	        // If sender is not a player (like console), allow everything
	        if (!(sender instanceof EntityPlayerMP)) {
	            return true;
	        }

	        // The cast cannot fail, because non-players have already returned above.
	        EntityPlayerMP player = (EntityPlayerMP) sender;
	        
	        // Check if player is OP first
	        if (player.field_71133_b.func_71203_ab().func_152596_g(player.func_146103_bH())) {
	            // Ops pass every node without any permission plugin being consulted.
	            return true;
	        }
	        
	        // Check PermissionsEx
	        if (checkPermissionsEx(player, permission)) {
	            // Each source is consulted only if the one before it did not grant the node. A
	            // source that is absent or throws counts as a denial rather than an error.
	            return true;
	        }
	        
	        // Check Bukkit permissions if available
	        if (checkBukkitPermissions(player, permission)) {
	            return true;
	        }
	        
	        // Reached only when no source grants the node.
	        return false;
	    }

	    private boolean checkPermissionsEx(EntityPlayerMP player, String permission) {
	        // Everything goes through reflection, so this compiles and runs without the plugin
	        // present; when the plugin is missing the method returns false.
	        try {
	            // Loaded only as a presence probe: if the class is absent, ClassNotFoundException
	            // is caught below and the check yields false.
	            Class.forName("ru.tehkode.permissions.PermissionUser");
	            Class<?> permissionsManagerClass = Class.forName("ru.tehkode.permissions.bukkit.PermissionsEx");
	            // A static method, hence the null invocation target.
	            Object permissionsEx = permissionsManagerClass.getMethod("getPermissionManager").invoke(null);
	            // The user is looked up by the string that func_70005_c_ returns for the player.
	            Object permissionUser = permissionsEx.getClass().getMethod("getUser", String.class)
	                .invoke(permissionsEx, player.func_70005_c_());
	            // The cast unboxes the Boolean result; a null result would throw
	            // NullPointerException, which the catch turns into false.
	            return (boolean) permissionUser.getClass().getMethod("has", String.class)
	                .invoke(permissionUser, permission);
	        } catch (Exception e) {
	            // Any failure, including missing classes or methods and exceptions thrown inside
	            // the plugin, counts as not granted.
	            return false;
	        }
	    }

	    private boolean checkBukkitPermissions(EntityPlayerMP player, String permission) {
	        try {
	            // Presence probe for this exact CraftPlayer class; if it cannot be loaded, the
	            // method returns false without trying the reflective calls below.
	            Class.forName("org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer");
	            // getBukkitEntity is looked up on the runtime class of the player object, so it is
	            // found only when that object provides the method; otherwise NoSuchMethodException
	            // leads to false.
	            Object bukkitPlayer = player.getClass().getMethod("getBukkitEntity").invoke(player);
	            return (boolean) bukkitPlayer.getClass().getMethod("hasPermission", String.class)
	                .invoke(bukkitPlayer, permission);
	        } catch (Exception e) {
	            // As with PermissionsEx, any reflective or plugin failure denies the node.
	            return false;
	        }
	    }

	    @Override
	    public boolean func_71519_b(ICommandSender sender) {
	        // If sender is not a player (like console), allow everything
	        if (!(sender instanceof EntityPlayerMP)) {
	            return true;
	        }

	        // The cast cannot fail, because non-players have already returned above.
	        EntityPlayerMP player = (EntityPlayerMP) sender;
	        
	        // Check if player is OP first
	        if (player.field_71133_b.func_71203_ab().func_152596_g(player.func_146103_bH())) {
	            // Non-op players need the base node here, and the per-subcommand node is checked
	            // separately at dispatch, so a non-op player needs both nodes to run a subcommand.
	            return true;
	        }
	        
	        // Check for the base /destination command permission
	        return hasPermission(sender, "pelvaro.Mathioks.Commands.CommandDestination");
	    }

	    /**
	     * Contract for every handler held in subCommands. Both methods receive only the arguments
	     * after the subcommand name, and the dispatcher checks permission before calling either
	     * one.
	     */
	    public interface SubCommand {
	        void execute(ICommandSender sender, String[] args);
	        /**
	         * May return null; func_71516_a passes whatever comes back straight to its caller.
	         */
	        List<String> getTabCompletionOptions(ICommandSender sender, String[] args);
	    }
}
