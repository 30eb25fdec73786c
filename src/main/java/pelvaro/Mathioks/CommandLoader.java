/*
 * Hands one freshly built instance of every imported command class to the server's command
 * handler. The handler is reached through the running server object and cast from the
 * ICommandManager interface to the concrete CommandHandler class. The method therefore needs a
 * server that already exists and whose manager is that class. Each call builds new instances, so
 * calling it twice hands over a second set.
 */
package pelvaro.Mathioks;

import pelvaro.Mathioks.Commands.CommandAddSword;
import pelvaro.Mathioks.Commands.CommandAddedItems;
import pelvaro.Mathioks.Commands.CommandAffiliation;
import pelvaro.Mathioks.Commands.CommandAround;
import pelvaro.Mathioks.Commands.CommandByakugou;
import pelvaro.Mathioks.Commands.CommandChakra;
import pelvaro.Mathioks.Commands.CommandChakraFruit;
import pelvaro.Mathioks.Commands.CommandClan;
import pelvaro.Mathioks.Commands.CommandConsumeToken;
import pelvaro.Mathioks.Commands.CommandConvert;
import pelvaro.Mathioks.Commands.CommandCurseMark;
import pelvaro.Mathioks.Commands.CommandDestination;
import pelvaro.Mathioks.Commands.CommandDestinationDatabase;
import pelvaro.Mathioks.Commands.CommandDev;
import pelvaro.Mathioks.Commands.CommandDojutsu;
import pelvaro.Mathioks.Commands.CommandEXP;
import pelvaro.Mathioks.Commands.CommandEightGates;
import pelvaro.Mathioks.Commands.CommandFixJutsus;
import pelvaro.Mathioks.Commands.CommandGuard;
import pelvaro.Mathioks.Commands.CommandInvestSP;
import pelvaro.Mathioks.Commands.CommandJutsuPoints;
import pelvaro.Mathioks.Commands.CommandKarmaSeal;
import pelvaro.Mathioks.Commands.CommandKenjutsu;
import pelvaro.Mathioks.Commands.CommandLand;
import pelvaro.Mathioks.Commands.CommandLearner;
import pelvaro.Mathioks.Commands.CommandLevelup;
import pelvaro.Mathioks.Commands.CommandMangekyouPattern;
import pelvaro.Mathioks.Commands.CommandMastery;
import pelvaro.Mathioks.Commands.CommandNarutoConfig;
import pelvaro.Mathioks.Commands.CommandNarutoInspect;
import pelvaro.Mathioks.Commands.CommandNarutoSpawnDebug;
import pelvaro.Mathioks.Commands.CommandNarutoSummon;
import pelvaro.Mathioks.Commands.CommandNbt;
import pelvaro.Mathioks.Commands.CommandOtsutsuki;
import pelvaro.Mathioks.Commands.CommandPoints;
import pelvaro.Mathioks.Commands.CommandQuestMode;
import pelvaro.Mathioks.Commands.CommandRandomJutsuItem;
import pelvaro.Mathioks.Commands.CommandRandomize;
import pelvaro.Mathioks.Commands.CommandRank;
import pelvaro.Mathioks.Commands.CommandRankUp;
import pelvaro.Mathioks.Commands.CommandRegenerateWiki;
import pelvaro.Mathioks.Commands.CommandRelease;
import pelvaro.Mathioks.Commands.CommandReloadWiki;
import pelvaro.Mathioks.Commands.CommandResetPlayer;
import pelvaro.Mathioks.Commands.CommandResetPoints;
import pelvaro.Mathioks.Commands.CommandSageMode;
import pelvaro.Mathioks.Commands.CommandSenChakra;
import pelvaro.Mathioks.Commands.CommandSetRank;
import pelvaro.Mathioks.Commands.CommandSharinganSize;
import pelvaro.Mathioks.Commands.CommandSixPathsSageMode;
import pelvaro.Mathioks.Commands.CommandSkillPoints;
import pelvaro.Mathioks.Commands.CommandStamina;
import pelvaro.Mathioks.Commands.CommandStatistics;
import pelvaro.Mathioks.Commands.CommandSusanoo;
import pelvaro.Mathioks.Commands.CommandTBCM;
import pelvaro.Mathioks.Commands.CommandTailedBeast;
import pelvaro.Mathioks.Commands.CommandTruthseekingOrbs;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.server.MinecraftServer;

/**
 * Holds no state; all work happens in the static method.
 */
public class CommandLoader {
    public static void registerCommands() {
        // If func_71276_C returns null because no server exists yet, this chained call throws a
        // NullPointerException and no command is added.
        ICommandManager commandManager = MinecraftServer.func_71276_C().func_71187_D();
        // The cast throws ClassCastException if the manager is any other ICommandManager
        // implementation, again before any command is added.
        CommandHandler handler = (CommandHandler) commandManager;

        // Commands are added in the listed order, and every imported command class appears exactly
        // once. A constructor that throws stops the method, so the commands after it are never
        // added. Adding a command takes both an import and a line here.
        handler.func_71560_a(new CommandTBCM());
        handler.func_71560_a(new CommandSusanoo());
        handler.func_71560_a(new CommandLevelup());
        handler.func_71560_a(new CommandRelease());
        handler.func_71560_a(new CommandClan());
        handler.func_71560_a(new CommandSetRank());
        handler.func_71560_a(new CommandAround());
        handler.func_71560_a(new CommandLand());
        handler.func_71560_a(new CommandAffiliation());
        handler.func_71560_a(new CommandCurseMark());
        handler.func_71560_a(new CommandEXP());
        handler.func_71560_a(new CommandMastery());
        handler.func_71560_a(new CommandSkillPoints());
        handler.func_71560_a(new CommandResetPoints());
        handler.func_71560_a(new CommandJutsuPoints());
        handler.func_71560_a(new CommandTailedBeast());
        handler.func_71560_a(new CommandMangekyouPattern());
        handler.func_71560_a(new CommandByakugou());
        handler.func_71560_a(new CommandSageMode());
        handler.func_71560_a(new CommandKarmaSeal());
        handler.func_71560_a(new CommandSharinganSize());
        handler.func_71560_a(new CommandTruthseekingOrbs());
        handler.func_71560_a(new CommandSixPathsSageMode());
        handler.func_71560_a(new CommandChakra());
        handler.func_71560_a(new CommandChakraFruit());
        handler.func_71560_a(new CommandStamina());
        handler.func_71560_a(new CommandGuard());
        handler.func_71560_a(new CommandSenChakra());
        handler.func_71560_a(new CommandInvestSP());
        handler.func_71560_a(new CommandLearner());
        handler.func_71560_a(new CommandConvert());
        handler.func_71560_a(new CommandEightGates());
        handler.func_71560_a(new CommandKenjutsu());
        handler.func_71560_a(new CommandNarutoConfig());
        handler.func_71560_a(new CommandReloadWiki());
        handler.func_71560_a(new CommandRegenerateWiki());
        handler.func_71560_a(new CommandNbt());
        handler.func_71560_a(new CommandDev());
        handler.func_71560_a(new CommandOtsutsuki());
        handler.func_71560_a(new CommandPoints());
        handler.func_71560_a(new CommandDojutsu());
        handler.func_71560_a(new CommandConsumeToken());
        handler.func_71560_a(new CommandRank());
        handler.func_71560_a(new CommandNarutoInspect());
        handler.func_71560_a(new CommandDestination());
        handler.func_71560_a(new CommandResetPlayer());
        handler.func_71560_a(new CommandDestinationDatabase());
        handler.func_71560_a(new CommandRandomize());
        handler.func_71560_a(new CommandNarutoSummon());
        handler.func_71560_a(new CommandAddSword());
        handler.func_71560_a(new CommandStatistics());
        handler.func_71560_a(new CommandQuestMode());
        handler.func_71560_a(new CommandFixJutsus());
        handler.func_71560_a(new CommandNarutoSpawnDebug());
        handler.func_71560_a(new CommandRankUp());
        handler.func_71560_a(new CommandRandomJutsuItem());
        // Each constructor here takes no arguments, so nothing from this method configures the
        // commands.
        handler.func_71560_a(new CommandAddedItems());
    }
}
