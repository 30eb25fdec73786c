/*
 * Randomly grants one trait to a player: a nature release, Kekkei Genkai, clan, dojutsu, curse
 * mark or sage mode. It writes to that player's ExtendedPlayer data and sends matching sync
 * packets through PacketDispatcher. func_71515_b reads the category, an optional target name and a
 * trailing "unknown" flag, then calls the randomize method for that category; the release category
 * first rolls a percentage and falls back to the nature pool on a miss. The nature, KKG, clan and
 * dojutsu methods build a candidate pool from a static name array, filtered through a has-check
 * when "unknown" is set, pick one with the shared Random and hand out an item through
 * giveSkillLearner. Curse mark and sage pick straight from their arrays, and every grant is
 * reported to the sender and, when different, to the target.
 */
package pelvaro.Mathioks.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncClanMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSealMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncCurseSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncDrunkenFistMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncEarthReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncFireReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncGenjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncIburiMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJutsuPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKnownClansMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncLightningReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncNinjutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSageVersionMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganActiveMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSkillPointsMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWaterReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncWindReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYangReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncYinReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncboilReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynccrystalReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncdustReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncexplosionReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynciceReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SynclavaReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncmagnetReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncpaperReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncscorchReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncshikotsumyakuMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncsteelReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncstormReleaseMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncwoodReleaseMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * The instance fields are static finals, so the command keeps no state between runs; all
 * per-player results live in the target's ExtendedPlayer.
 */
public class CommandRandomize extends CommandBase {
	/**
	 * One generator shared by every run, and every random choice below draws from it: the pool
	 * index, the release roll, the curse mark, the sage mode and the Jugo seal.
	 */
	private static final Random random = new Random();

	// Base elements (normal nature releases)
	private static final String[] NATURE_RELEASES = {
			"wind", "water", "earth", "fire", "lightning",
			"yin", "yang"
	};

	// Special Kekkei Genkai
	private static final String[] KKG_RELEASES = {
			"wood", "lava", "scorch", "boil", "magnet", "storm",
			"ice", "explosion", "steel", "crystal", "dust", "paper"
	};

	/**
	 * Candidate pool for randomizeClan. The names must match the case labels in randomizeClan,
	 * hasClan and getSkillLearner exactly. Their order matches allClans after its leading "None",
	 * so a clan's index here plus one is its stored clan ID; Uchiha is index 0 here and ID 1.
	 */
	private static final String[] CLANS = {
			"Uchiha", "Uzumaki", "Aburame", "Hatake", "Hozuki", "Hyuga",
			"Iburi", "Inuzuka", "Jugo", "Kaguya", "Kurama", "Tsuchigumo",
			"Nara", "Sarutobi", "Fuma", "Senju", "Yuki", "Yamanaka",
			"Lee", "Chinoike", "Namikaze", "Shirogane"
	};

	/**
	 * Both Jougan entries write the same property and differ only by the value stored: 1 for blue,
	 * 2 for red.
	 */
	private static final String[] DOJUTSU = {
			"sharingan", "byakugan", "ketsuryugan", "jouganblue", "jouganred"
	};

	/**
	 * Parallel to CURSE_MARK_IDS: randomizeCurseMark uses one index into both arrays, so they must
	 * keep the same length and order.
	 */
	private static final String[] CURSE_MARKS = {
			"Sasuke", "Kimimaro", "Tayuya", "Kidomaru", "Jirobo", "SakonUkon"
	};

	/**
	 * Stored curse seal values, one per name above; for example index 2 pairs Tayuya with 7. The
	 * Jugo branch in randomizeClan repeats this same list inline.
	 */
	private static final int[] CURSE_MARK_IDS = {
			1, 4, 7, 10, 13, 16
	};

	/**
	 * The order matches allSages in randomizeSage after its "None" entry, so the stored sage
	 * version is this index plus one; Snake is stored as 1.
	 */
	private static final String[] SAGE_MODES = {
			"Snake", "JiraiyaToad", "Slug", "NarutoToad", "Dragon", "PerryThePlatypus"
	};

	public int func_82362_a() {
		return 2; // Requires OP level 2
	}

	public String func_71517_b() {
		return "randomize";
	}

	/**
	 * The dispatcher also uses this string as the WrongUsageException text when it gets zero or
	 * more than four arguments.
	 */
	public String func_71518_a(ICommandSender sender) {
		return "/randomize <nature/kkg/clan/dojutsu/cursemark/sage/release> [player] [percentage/unknown]";
	}

	/**
	 * Arguments are positional: args[0] is the category, then an optional player name, then a
	 * percentage for release only. "unknown" is recognised only as the last argument. Category
	 * matching ignores case because of the toLowerCase below.
	 */
	public void func_71515_b(ICommandSender sender, String[] args) {
		// An empty call and anything over four words are rejected before args[0] is read, so
		// args[0] always exists below.
		if (args.length < 1 || args.length > 4) {
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}

		String category = args[0].toLowerCase();
		EntityPlayerMP player = null;
		boolean unknownOnly = false;

		// Check if "unknown" is the last argument
		if (args.length >= 2 && args[args.length - 1].equalsIgnoreCase("unknown")) {
			unknownOnly = true;
		}

		// Handle release command differently
		if (category.equals("release")) {
			int percentage;
			// Four shapes are accepted: release P N unknown, release N unknown, release P N and
			// release N, where P is a player name and N the percentage. Any other count, including
			// release on its own, throws the release usage text.
			if (args.length >= 2 && args.length <= 4) {
				if (unknownOnly && args.length == 4) {
					player = func_82359_c(sender, args[1]);
					// The percentage argument is parsed with the bounds 0 and 100 passed alongside
					// it.
					percentage = func_71532_a(sender, args[2], 0, 100);
				} else if (unknownOnly && args.length == 3) {
					// With no player name the sender is the target, so the percentage sits in
					// args[1].
					player = func_71521_c(sender);
					percentage = func_71532_a(sender, args[1], 0, 100);
				} else if (!unknownOnly && args.length == 3) {
					player = func_82359_c(sender, args[1]);
					percentage = func_71532_a(sender, args[2], 0, 100);
				} else if (!unknownOnly && args.length == 2) {
					player = func_71521_c(sender);
					percentage = func_71532_a(sender, args[1], 0, 100);
				} else {
					throw new WrongUsageException("/randomize release <player> <percentage> [unknown]", new Object[0]);
				}
				// The roll in handleReleaseRandomization treats 0 as never and 100 as always
				// granting a Kekkei Genkai.
				handleReleaseRandomization(sender, player, percentage, unknownOnly);
				return;
			} else {
				throw new WrongUsageException("/randomize release <player> <percentage> [unknown]", new Object[0]);
			}
		}

		// For non-release commands, handle players normally
		if (unknownOnly && args.length == 3) {
			player = func_82359_c(sender, args[1]);
		} else if (unknownOnly && args.length == 2) {
			player = func_71521_c(sender);
		} else if (!unknownOnly && args.length == 2) {
			player = func_82359_c(sender, args[1]);
		} else {
			player = func_71521_c(sender);
		}
		// Props are fetched once here and passed to the chosen randomize method, so that method
		// reads and writes this player's data.
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// Release has already returned above, so it never reaches this switch.
		switch (category) {
			case "nature":
				randomizeNature(sender, player, props, unknownOnly);
				break;
			case "kkg":
				randomizeKKG(sender, player, props, unknownOnly);
				break;
			case "clan":
				randomizeClan(sender, player, props, unknownOnly);
				break;
			case "dojutsu":
				randomizeDojutsu(sender, player, props, unknownOnly);
				break;
			case "cursemark":
				randomizeCurseMark(sender, player, props, unknownOnly);
				break;
			case "sage":
				randomizeSage(sender, player, props, unknownOnly);
				break;
			// The player is resolved before this switch, so a bad player name is reported before
			// an unknown category.
			default:
				throw new WrongUsageException("Unknown category: " + category, new Object[0]);
		}
	}

	/**
	 * Grants either a Kekkei Genkai or, on a failed roll, one plain nature through
	 * randomizeNature. A call therefore grants at most one trait, and none when the unknown-only
	 * pool is empty.
	 */
	private void handleReleaseRandomization(ICommandSender sender, EntityPlayerMP player, int percentage, boolean unknownOnly) {
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// Roll against the specified percentage for Kekkei Genkai
		boolean giveKKG = random.nextInt(100) < percentage;

		// random.nextInt(100) returns 0 to 99, so a percentage of 25 succeeds on the 25 values 0
		// to 24. A percentage of 0 never succeeds and 100 always does.
		if (giveKKG) {
			List<String> availableKKG = new ArrayList<>();

			// Without unknown, a release the player already owns can be picked again. It is simply
			// set to 1 again and another skill learner item is given.
			if (!unknownOnly) {
				// If not unknown-only, include all Kekkei Genkai
				availableKKG.addAll(Arrays.asList(KKG_RELEASES));
			} else {
				// If unknown-only, check player doesn't already have them
				for (String kkg : KKG_RELEASES) {
					if (!hasKKG(kkg, props)) {
						availableKKG.add(kkg);
					}
				}

				// If no available Kekkei Genkai, inform and return
				if (availableKKG.isEmpty()) {
					// When unknown is set and no Kekkei Genkai remains, this returns without
					// falling back to a nature release, even though the roll succeeded.
					sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has all Kekkei Genkai!"));
					return;
				}
			}

			// Pick a random Kekkei Genkai
			String kkg = availableKKG.get(random.nextInt(availableKKG.size()));

			// Set the nature based on KKG type
			switch (kkg) {
				// Each branch sets that release to 1 and at once sends that release's own sync
				// packet so the client sees the change. This switch must list the same names as
				// KKG_RELEASES, since a name without a case would set nothing.
				case "wood":
					props.setwoodRelease(1);
					PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), player);
					break;
				case "lava":
					props.setlavaRelease(1);
					PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), player);
					break;
				case "scorch":
					props.setscorchRelease(1);
					PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), player);
					break;
				case "boil":
					props.setboilRelease(1);
					PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player);
					break;
				case "magnet":
					props.setmagnetRelease(1);
					PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), player);
					break;
				case "storm":
					props.setstormRelease(1);
					PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), player);
					break;
				case "ice":
					props.seticeRelease(1);
					PacketDispatcher.sendTo(new SynciceReleaseMessage(player), player);
					break;
				case "explosion":
					props.setexplosionRelease(1);
					PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), player);
					break;
				case "steel":
					props.setsteelRelease(1);
					PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), player);
					break;
				case "crystal":
					props.setcrystalRelease(1);
					PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), player);
					break;
				case "dust":
					props.setdustRelease(1);
					PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), player);
					break;
				case "paper":
					props.setpaperRelease(1);
					PacketDispatcher.sendTo(new SyncpaperReleaseMessage(player), player);
					break;
			}

			// Give skill learner
			giveSkillLearner(player, kkg);

			// The sender's message includes the percentage that was rolled against. The target
			// gets its own message only when it is not the sender, so a self-targeted run produces
			// one message.
			sender.func_145747_a(new ChatComponentText("Gave RARE Kekkei Genkai (" + kkg + ") to " + player.getDisplayName() + " [" + percentage + "% chance]"));
			if (sender != player) {
				player.func_146105_b(new ChatComponentText(
						EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "⚡ RARE! " +
								EnumChatFormatting.LIGHT_PURPLE + "You have awakened the legendary " +
								EnumChatFormatting.BOLD + kkg.toUpperCase() + " RELEASE" +
								EnumChatFormatting.LIGHT_PURPLE + " Kekkei Genkai! " +
								EnumChatFormatting.GOLD + "⚡"
				));
			}
		} else {
			// Regular element - use the existing nature logic but exclude KKG
			randomizeNature(sender, player, props, unknownOnly);
		}
	}

	/**
	 * Grants one of the seven base natures, both for the nature category and as the miss branch of
	 * release. Without unknown the pick may repeat a nature the player already has, which writes 1
	 * again and hands out another skill learner.
	 */
	private void randomizeNature(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		List<String> availableNatures = new ArrayList<>();

		if (!unknownOnly) {
			// If not unknown-only, include all elements
			availableNatures.addAll(Arrays.asList(NATURE_RELEASES));
		} else {
			// If unknown-only, check player doesn't already have them
			for (String nature : NATURE_RELEASES) {
				// hasNature counts a nature as known only when it is stored as exactly 1.
				if (!hasNature(nature, props)) {
					availableNatures.add(nature);
				}
			}

			// If no available natures, inform and return
			if (availableNatures.isEmpty()) {
				// Reached only with unknown set and all seven natures known; nothing is changed or
				// given.
				sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has all nature releases!"));
				return;
			}
		}

		// Pick a random nature
		String nature = availableNatures.get(random.nextInt(availableNatures.size()));

		// Set the nature
		switch (nature) {
			// Same pattern as the Kekkei Genkai switch: set the nature to 1, then sync just that
			// release.
			case "wind":
				props.setWindRelease(1);
				PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), player);
				break;
			case "water":
				props.setWaterRelease(1);
				PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), player);
				break;
			case "earth":
				props.setEarthRelease(1);
				PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), player);
				break;
			case "fire":
				props.setFireRelease(1);
				PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), player);
				break;
			case "lightning":
				props.setLightningRelease(1);
				PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), player);
				break;
			case "yin":
				props.setYinRelease(1);
				PacketDispatcher.sendTo(new SyncYinReleaseMessage(player), player);
				break;
			case "yang":
				props.setYangRelease(1);
				PacketDispatcher.sendTo(new SyncYangReleaseMessage(player), player);
				break;
		}

		// Give skill learner
		giveSkillLearner(player, nature);

		// The sender always gets this confirmation, even when the sender is also the target.
		sender.func_145747_a(new ChatComponentText("Gave random nature release (" + nature + ") to " + player.getDisplayName()));
		if(sender != player)
		{
			// Colour for the target's message. WHITE is both the starting value and yang's colour,
			// so a name missing from the switch still gets a readable colour.
			EnumChatFormatting color = EnumChatFormatting.WHITE;
			switch (nature) {
				case "fire": color = EnumChatFormatting.RED; break;
				case "water": color = EnumChatFormatting.BLUE; break;
				case "earth": color = EnumChatFormatting.GOLD; break;
				case "wind": color = EnumChatFormatting.GREEN; break;
				case "lightning": color = EnumChatFormatting.YELLOW; break;
				case "yin": color = EnumChatFormatting.DARK_PURPLE; break;
				case "yang": color = EnumChatFormatting.WHITE; break;
			}
			// The colour is applied again after the bold name so the rest of the line goes back to
			// the nature colour.
			player.func_146105_b(new ChatComponentText(color + "You have received the " + EnumChatFormatting.BOLD + nature.toUpperCase() + color + " nature release!"));
		}
	}

	/**
	 * Handles the kkg category directly. The selection matches the hit branch of
	 * handleReleaseRandomization, but there is no roll, no percentage in the output and the
	 * target's message is plainer.
	 */
	private void randomizeKKG(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		List<String> availableKKG = new ArrayList<>();

		if (!unknownOnly) {
			// If not unknown-only, include all KKG
			availableKKG.addAll(Arrays.asList(KKG_RELEASES));
		} else {
			// If unknown-only, check player doesn't already have them
			for (String kkg : KKG_RELEASES) {
				if (!hasKKG(kkg, props)) {
					availableKKG.add(kkg);
				}
			}

			// If no available KKG, inform and return
			if (availableKKG.isEmpty()) {
				// Reached only with unknown set when hasKKG reports every listed release as known.
				sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has all Kekkei Genkai!"));
				return;
			}
		}

		// Pick a random KKG
		String kkg = availableKKG.get(random.nextInt(availableKKG.size()));

		// Set the KKG
		switch (kkg) {
			case "wood":
				props.setwoodRelease(1);
				PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), player);
				break;
			case "lava":
				props.setlavaRelease(1);
				PacketDispatcher.sendTo(new SynclavaReleaseMessage(player), player);
				break;
			case "scorch":
				props.setscorchRelease(1);
				PacketDispatcher.sendTo(new SyncscorchReleaseMessage(player), player);
				break;
			case "boil":
				props.setboilRelease(1);
				PacketDispatcher.sendTo(new SyncboilReleaseMessage(player), player);
				break;
			case "magnet":
				props.setmagnetRelease(1);
				PacketDispatcher.sendTo(new SyncmagnetReleaseMessage(player), player);
				break;
			case "storm":
				props.setstormRelease(1);
				PacketDispatcher.sendTo(new SyncstormReleaseMessage(player), player);
				break;
			case "ice":
				props.seticeRelease(1);
				PacketDispatcher.sendTo(new SynciceReleaseMessage(player), player);
				break;
			case "explosion":
				props.setexplosionRelease(1);
				PacketDispatcher.sendTo(new SyncexplosionReleaseMessage(player), player);
				break;
			case "steel":
				props.setsteelRelease(1);
				PacketDispatcher.sendTo(new SyncsteelReleaseMessage(player), player);
				break;
			case "crystal":
				props.setcrystalRelease(1);
				PacketDispatcher.sendTo(new SynccrystalReleaseMessage(player), player);
				break;
			case "dust":
				props.setdustRelease(1);
				PacketDispatcher.sendTo(new SyncdustReleaseMessage(player), player);
				break;
			case "paper":
				props.setpaperRelease(1);
				PacketDispatcher.sendTo(new SyncpaperReleaseMessage(player), player);
				break;
		}

		// Give skill learner
		giveSkillLearner(player, kkg);

		sender.func_145747_a(new ChatComponentText("Gave random Kekkei Genkai (" + kkg + ") to " + player.getDisplayName()));
		if (sender != player) {
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.GOLD + "You have awakened the " +
							EnumChatFormatting.BOLD + kkg.toUpperCase() + " RELEASE" +
							EnumChatFormatting.GOLD + " Kekkei Genkai!"
			));
		}
	}

	/**
	 * Stores the clan ID and sets that clan's own flag. If the player lacks the clan's linked
	 * ability, that ability is granted too. A bulk resync follows, because one clan can change
	 * several properties at once.
	 */
	private void randomizeClan(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		List<String> availableClans = new ArrayList<>();

		if (!unknownOnly) {
			// If not unknown-only, include all clans
			availableClans.addAll(Arrays.asList(CLANS));
		} else {
			// If unknown-only, check player doesn't already have them
			for (String clan : CLANS) {
				// The unknown filter uses the per-clan flags read by hasClan, not the single clan
				// ID stored by setClan.
				if (!hasClan(clan, props)) {
					availableClans.add(clan);
				}
			}

			// If no available clans, inform and return
			if (availableClans.isEmpty()) {
				sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already knows all clans!"));
				return;
			}
		}

		// Pick a random clan
		String clan = availableClans.get(random.nextInt(availableClans.size()));

		// Convert string name to integer ID using the clan array
		String[] allClans = {"None", "Uchiha", "Uzumaki", "Aburame", "Hatake", "Hozuki", "Hyuga",
				"Iburi", "Inuzuka", "Jugo", "Kaguya", "Kurama", "Tsuchigumo", "Nara",
				"Sarutobi", "Fuma", "Senju", "Yuki", "Yamanaka", "Lee", "Chinoike",
				"Namikaze", "Shirogane"};

		// Index 0 of allClans is "None", so IDs start at 1; for example Hyuga sits at index 6.
		// Every CLANS entry appears in allClans, so -1 only happens if the two lists drift apart,
		// and then no clan ID is stored or synced.
		int clanIndex = Arrays.asList(allClans).indexOf(clan);
		if (clanIndex != -1) {
			props.setClan(clanIndex);
			PacketDispatcher.sendTo(new SyncClanMessage(player), player);
		}

		// Grant appropriate abilities and sync them after all modifications
		switch (clan) {
			// The clan flag is set on every roll. Most linked grants below are guarded by a zero
			// check, so a player who already has the ability keeps its current value and gets no
			// awakening message.
			case "Uchiha":
				props.setUchihaClan(1);
				// On a first Sharingan only, ninjutsu rises by one and size and active are both
				// set to 1. A player whose size is already above zero keeps it unchanged.
				if(props.getSharinganSize() == 0) {
					props.setNinjutsu(props.getNinjutsu()+1);
					props.setSharinganSize(1);
					props.setSharinganActive(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Sharingan!"));
				}
                break;
			case "Uzumaki":
				props.setUzumakiClan(1);
				break;
			case "Aburame":
				props.setAburameClan(1);
				break;
			case "Hatake":
				props.setHatakeClan(1);
				// The Lightning learner is handed out here directly, with no lightning sync sent
				// at this point; the bulk sendSyncMessages call after the switch sends it.
				if(props.getLightningRelease() == 0) {
					props.setLightningRelease(1);
					Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerLightningRelease));
				player.func_146105_b(new ChatComponentText("§aYou have awakened the Lightning Release!"));
				}
                break;
			case "Hozuki":
				props.setHozukiClan(1);
				// Like Hatake, this gives a nature learner here, and giveSkillLearner below adds
				// the Hozuki learner, so a first Hozuki roll yields two items.
				if(props.getWaterRelease()==0) {
					props.setWaterRelease(1);
					Helper.giveOrDropItem(player, new ItemStack(AddedItems.SkillLearnerWaterRelease));
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Water Release!"));
				}
                break;
			case "Hyuga":
				props.setHyugaClan(1);
				// The Byakugan flag, its active state and its size are set together; their packets
				// go out in sendSyncMessages.
				if(props.getbyakugan()==0) {
					props.setbyakugan(1);
					props.setByakuganActive(true);
					props.setByakuganSize(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Byakugan!"));
				}
                break;
			case "Iburi":
				props.setIburiClan(1);
				if(props.getIburi()==0) {
					props.setIburi(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Smoke Kekkei Genkai!"));
				}
                break;
			case "Inuzuka":
				props.setInuzukaClan(1);
				break;
			case "Jugo":
				props.setJugoClan(1);
				// Picks one of the base seal IDs also listed in CURSE_MARK_IDS, at stage 1, and
				// activates it. randomizeCurseMark instead uses stage 2 and leaves the active flag
				// alone.
				if(props.getCurseSize() == 0)		{
					int[] baseCurseSeals = {1,4,7,10,13,16};
					int randomCurseSeal = baseCurseSeals[random.nextInt(baseCurseSeals.length)];
					props.setCurseSeal(randomCurseSeal);
					props.setCurseSize(1);
					props.setCurseSealActive(true);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Curse Seal!"));
				}
                break;
			case "Kaguya":
				props.setKaguyaClan(1);
				if(props.getshikotsumyaku()==0) {
					props.setshikotsumyaku(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Shikotsumyaku Kekkei Genkai!"));
				}
                break;
			case "Kurama":
				props.setKuramaClan(1);
				break;
			case "Tsuchigumo":
				props.setTsuchigumoClan(1);
				break;
			case "Nara":
				props.setNaraClan(1);
				break;
			case "Sarutobi":
				props.setSarutobiClan(1);
				break;
			case "Fuma":
				props.setFumaClan(1);
				break;
			case "Senju":
				props.setSenjuClan(1);
				// No learner is given inside this branch. The giveSkillLearner call below still
				// gives the Wood learner, because getSkillLearner maps Senju to it.
				if(props.getwoodRelease() == 0) {
					props.setwoodRelease(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Wood Release!"));
				}
                break;
			case "Yuki":
				props.setYukiClan(1);
				// Same pattern as Senju: getSkillLearner maps Yuki to the Ice learner, which is
				// given after the switch.
				if(props.geticeRelease() == 0)
				{
					props.seticeRelease(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Ice Release!"));
				}
                break;
			case "Yamanaka":
				props.setYamanakaClan(1);
				break;
			case "Lee":
				props.setLeeClan(1);
				// Not guarded: every Lee roll sets drunken fist again and gives another sake item,
				// even to a player who already has them.
				props.setDrunkenFist(true);
				Helper.giveOrDropItem(player, new ItemStack(AddedItems.itemSake));
				break;
			case "Chinoike":
				props.setChinoikeClan(1);
				if(props.getKetsuryugan() == 0) {
					props.setKetsuryugan(1);
					player.func_146105_b(new ChatComponentText("§aYou have awakened the Ketsuryugan!"));
				}
                break;
			case "Namikaze":
				props.setNamikazeClan(1);
				// Also not guarded, so the kunai item is given on every Namikaze roll.
				Helper.giveOrDropItem(player, new ItemStack(AddedItems.FlyingThunderKunaiItem), 5);
                break;
			case "Shirogane":
				props.setShiroganeClan(1);
				break;
		}

		// Now sync all the updated data
		sendSyncMessages(player);

		// Send the updated KnownClans once more
		List<String> updatedKnownClans = props.getKnownClans();
		PacketDispatcher.sendTo(new SyncKnownClansMessage(updatedKnownClans), player);

		// Uchiha, Hyuga, Senju, Yuki and Chinoike map to the learner of their linked ability
		// (Sharingan, Byakugan, Wood, Ice, Ketsuryugan). That learner is given even when the
		// guarded grant above was skipped.
		giveSkillLearner(player, clan);

		sender.func_145747_a(new ChatComponentText("Gave random clan (" + clan + ") to " + player.getDisplayName()));
		if(sender != player)
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.AQUA + "You have been assigned to the " + EnumChatFormatting.BOLD + clan + EnumChatFormatting.AQUA + " clan!"));
	}

	/**
	 * Sets a dojutsu's base property and sends only the packets that property needs. Unlike the
	 * clan path it never sets active flags or changes ninjutsu.
	 */
	private void randomizeDojutsu(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		List<String> availableDojutsu = new ArrayList<>();

		if (!unknownOnly) {
			// If not unknown-only, include all dojutsu
			availableDojutsu.addAll(Arrays.asList(DOJUTSU));
		} else {
			// If unknown-only, check player doesn't already have them
			for (String dojutsu : DOJUTSU) {
				if (!hasDojutsu(dojutsu, props)) {
					availableDojutsu.add(dojutsu);
				}
			}

			// If no available dojutsu, inform and return
			if (availableDojutsu.isEmpty()) {
				sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has all dojutsu!"));
				return;
			}
		}

		// Pick a random dojutsu
		String dojutsu = availableDojutsu.get(random.nextInt(availableDojutsu.size()));

		// Set the dojutsu state and sync
		switch (dojutsu) {
			// Only the size is written for Sharingan; its active flag stays as it was.
			case "sharingan":
				props.setSharinganSize(1);
				PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
				break;
			// Byakugan needs two properties, each followed by its own sync message.
			case "byakugan":
				props.setbyakugan(1);
				PacketDispatcher.sendTo(new SyncbyakuganMessage(player), player);
				props.setByakuganSize(1);
				PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), player);
				break;
			case "ketsuryugan":
				props.setKetsuryugan(1);
				PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), player);
				break;
			// Both Jougan colours write one property, so the last pick wins: red stores 2 over
			// blue's 1 and blue stores 1 over red's 2.
			case "jouganblue":
				props.setJougan(1);
				PacketDispatcher.sendTo(new SyncJouganMessage(player), player);
				break;
			case "jouganred":
				props.setJougan(2);
				PacketDispatcher.sendTo(new SyncJouganMessage(player), player);
				break;
		}

		// Give skill learner
		giveSkillLearner(player, dojutsu);

		// The two Jougan entries get fixed labels. Others only have their first letter
		// capitalised, so ketsuryugan becomes Ketsuryugan.
		String displayName = dojutsu;
		if (dojutsu.equals("jouganblue")) {
			displayName = "Blue Jougan";
		} else if (dojutsu.equals("jouganred")) {
			displayName = "Red Jougan";
		} else {
			displayName = dojutsu.substring(0, 1).toUpperCase() + dojutsu.substring(1);
		}

		sender.func_145747_a(new ChatComponentText("Gave random dojutsu (" + displayName + ") to " + player.getDisplayName()));
		if (sender != player)
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE + "You have awakened the " + EnumChatFormatting.BOLD + displayName + EnumChatFormatting.LIGHT_PURPLE + "!"));
	}

	/**
	 * Has no candidate pool. With unknown it refuses any player whose seal is non-zero; otherwise
	 * it replaces whatever seal is present. No skill learner is given.
	 */
	private void randomizeCurseMark(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		if(props.getCurseSeal() != 0 && unknownOnly) {
			sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has a curse seal"));
		} else {
			// Pick a random curse mark
			int index = random.nextInt(CURSE_MARKS.length);
			// One index drives both parallel arrays; index 5 gives SakonUkon with ID 16.
			String curseMark = CURSE_MARKS[index];
			int curseMarkId = CURSE_MARK_IDS[index];

			// Set the curse mark
			props.setCurseSeal(curseMarkId);
			props.setCurseSize(2); // Stage 2
			// The seal ID and the stage are synced by separate packets. The active flag is neither
			// set nor synced here.
			PacketDispatcher.sendTo(new SyncCurseSealMessage(player), player);
			PacketDispatcher.sendTo(new SyncCurseSizeMessage(player), player);

			sender.func_145747_a(new ChatComponentText("Gave random curse mark (" + curseMark + ") to " + player.getDisplayName()));
			if(sender != player)
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "You have received the " + EnumChatFormatting.BOLD + curseMark + EnumChatFormatting.DARK_PURPLE + " Curse Mark at " + EnumChatFormatting.BOLD + "stage 2" + EnumChatFormatting.DARK_PURPLE + "!"));
		}
	}

	/**
	 * Like the curse mark, unknown only checks whether any sage mode is set, and otherwise the new
	 * pick replaces the old version. No skill learner is given.
	 */
	private void randomizeSage(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, boolean unknownOnly) {
		// Check if already has a sage mode (getSageVersion() != 0)
		if (unknownOnly && props.getSageVersion() != 0) {
			sender.func_145747_a(new ChatComponentText(player.getDisplayName() + " already has a sage mode!"));
			return;
		}

		// Pick a random sage mode
		String sage = SAGE_MODES[random.nextInt(SAGE_MODES.length)];

		// Convert sage name to integer ID using the sage array
		String[] allSages = {"None", "Snake", "JiraiyaToad", "Slug", "NarutoToad", "Dragon", "PerryThePlatypus"};
		// allSages starts with "None", so SAGE_MODES index i maps to version i+1; Dragon becomes
		// version 5. The -1 branch is reachable only if the arrays diverge, and then nothing is
		// set, synced or reported.
		int sageIndex = Arrays.asList(allSages).indexOf(sage);
		if (sageIndex != -1) {
			props.setSageVersion(sageIndex);
			PacketDispatcher.sendTo(new SyncSageVersionMessage(player), player);

			// Three names get custom wording. The rest have a suffix added, so Slug becomes "Slug
			// Sage Mode".
			String displayName = sage;
			if (sage.equals("JiraiyaToad")) {
				displayName = "Jiraiya's Toad Sage Mode";
			} else if (sage.equals("NarutoToad")) {
				displayName = "Naruto's Toad Sage Mode";
			} else if (sage.equals("PerryThePlatypus")) {
				displayName = "Perry the Platypus Sage Mode";
			} else {
				displayName = sage + " Sage Mode";
			}

			sender.func_145747_a(new ChatComponentText("Gave random sage mode (" + displayName + ") to " + player.getDisplayName()));
			if (sender != player)
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You have learned " + EnumChatFormatting.BOLD + EnumChatFormatting.GOLD + displayName + EnumChatFormatting.GREEN + "!"));
		}
	}

	/**
	 * Counts a nature as known only when its value is exactly 1; any other value counts as not
	 * known. Unlisted names return false.
	 */
	private boolean hasNature(String nature, ExtendedPlayer props) {
		switch (nature) {
			case "wind":
				return props.getWindRelease() == 1;
			case "water":
				return props.getWaterRelease() == 1;
			case "earth":
				return props.getEarthRelease() == 1;
			case "fire":
				return props.getFireRelease() == 1;
			case "lightning":
				return props.getLightningRelease() == 1;
			case "yin":
				return props.getYinRelease() == 1;
			case "yang":
				return props.getYangRelease() == 1;
			default:
				return false;
		}
	}

	/**
	 * Uses the same exact-1 rule as hasNature. A name without a case returns false, so it always
	 * stays in the unknown-only pool.
	 */
	private boolean hasKKG(String kkg, ExtendedPlayer props) {
		switch (kkg) {
			case "wood":
				return props.getwoodRelease() == 1;
			case "lava":
				return props.getlavaRelease() == 1;
			case "scorch":
				return props.getscorchRelease() == 1;
			case "boil":
				return props.getboilRelease() == 1;
			case "magnet":
				return props.getmagnetRelease() == 1;
			case "storm":
				return props.getstormRelease() == 1;
			case "ice":
				return props.geticeRelease() == 1;
			case "explosion":
				return props.getexplosionRelease() == 1;
			case "steel":
				return props.getsteelRelease() == 1;
			case "crystal":
				return props.getcrystalRelease() == 1;
			case "dust":
				return props.getdustRelease() == 1;
			default:
				return false;
		}
	}

	/**
	 * The first three entries use greater-than-zero checks, unlike the exact-1 rule in hasNature
	 * and hasKKG.
	 */
	private boolean hasDojutsu(String dojutsu, ExtendedPlayer props) {
		switch (dojutsu) {
			case "sharingan":
				return props.getSharinganSize() > 0;
			case "byakugan":
				return props.getbyakugan() > 0;
			case "ketsuryugan":
				return props.getKetsuryugan() > 0;
			case "jouganblue":
				return props.getJougan() > 1;
			case "jouganred":
				return props.getJougan() > 1;
			default:
				return false;
		}
	}

	/**
	 * Reads each clan's own flag, not the clan ID stored by setClan, so the unknown-only pool
	 * depends on which flags are set.
	 */
	private boolean hasClan(String clan, ExtendedPlayer props) {
		switch (clan) {
			case "Uchiha":
				return props.getUchihaClan() > 0;
			case "Uzumaki":
				return props.getUzumakiClan() > 0;
			case "Aburame":
				return props.getAburameClan() > 0;
			case "Hatake":
				return props.getHatakeClan() > 0;
			case "Hozuki":
				return props.getHozukiClan() > 0;
			case "Hyuga":
				return props.getHyugaClan() > 0;
			case "Iburi":
				return props.getIburiClan() > 0;
			case "Inuzuka":
				return props.getInuzukaClan() > 0;
			case "Jugo":
				return props.getJugoClan() > 0;
			case "Kaguya":
				return props.getKaguyaClan() > 0;
			case "Kurama":
				return props.getKuramaClan() > 0;
			case "Tsuchigumo":
				return props.getTsuchigumoClan() > 0;
			case "Nara":
				return props.getNaraClan() > 0;
			case "Sarutobi":
				return props.getSarutobiClan() > 0;
			case "Fuma":
				return props.getFumaClan() > 0;
			case "Senju":
				return props.getSenjuClan() > 0;
			case "Yuki":
				return props.getYukiClan() > 0;
			case "Yamanaka":
				return props.getYamanakaClan() > 0;
			case "Lee":
				return props.getLeeClan() > 0;
			case "Chinoike":
				return props.getChinoikeClan() > 0;
			case "Namikaze":
				return props.getNamikazeClan() > 0;
			case "Shirogane":
				return props.getShiroganeClan() > 0;
			default:
				return false;
		}
	}

	/**
	 * Looks up the item for a trait name and gives it only when getSkillLearner knows that name;
	 * an unknown name gives nothing and raises no error.
	 */
	private void giveSkillLearner(EntityPlayerMP player, String input) {
		ItemStack stack = getSkillLearner(input);
		if (stack != null) {
			Helper.giveOrDropItem(player, stack);
		}
	}

	/**
	 * Keys are the exact, case-sensitive strings from the static arrays: lowercase for natures,
	 * Kekkei Genkai and dojutsu, capitalised for clans. Each call builds a new ItemStack. Names
	 * without a case return null, which giveSkillLearner treats as nothing to give.
	 */
	private ItemStack getSkillLearner(String input) {
		switch (input) {
			case "fire": return new ItemStack(AddedItems.SkillLearnerFireRelease);
			case "water": return new ItemStack(AddedItems.SkillLearnerWaterRelease);
			case "wind": return new ItemStack(AddedItems.SkillLearnerWindRelease);
			case "earth": return new ItemStack(AddedItems.SkillLearnerEarthRelease);
			case "lightning": return new ItemStack(AddedItems.SkillLearnerLightningRelease);
			case "yin": return new ItemStack(AddedItems.SkillLearnerYinRelease);
			case "yang": return new ItemStack(AddedItems.SkillLearnerYangRelease);
			case "wood": return new ItemStack(AddedItems.SkillLearnerWoodRelease);
			case "lava": return new ItemStack(AddedItems.SkillLearnerLavaRelease);
			case "scorch": return new ItemStack(AddedItems.SkillLearnerScorchRelease);
			case "boil": return new ItemStack(AddedItems.SkillLearnerBoilRelease);
			case "magnet": return new ItemStack(AddedItems.SkillLearnerMagnetRelease);
			case "storm": return new ItemStack(AddedItems.SkillLearnerStormRelease);
			case "ice": return new ItemStack(AddedItems.SkillLearnerIceRelease);
			case "explosion": return new ItemStack(AddedItems.SkillLearnerExplosionRelease);
			case "steel": return new ItemStack(AddedItems.SkillLearnerSteelRelease);
			case "crystal": return new ItemStack(AddedItems.SkillLearnerCrystalRelease);
			case "dust": return new ItemStack(AddedItems.SkillLearnerDustRelease);
			case "sharingan": return new ItemStack(AddedItems.SkillLearnerSharingan);
			case "byakugan": return new ItemStack(AddedItems.SkillLearnerByakugan);
			case "ketsuryugan": return new ItemStack(AddedItems.SkillLearnerKetsuryugan);
			case "jouganblue": return new ItemStack(AddedItems.SkillLearnerJougan);
			case "jouganred": return new ItemStack(AddedItems.SkillLearnerJougan);
			case "Uchiha": return new ItemStack(AddedItems.SkillLearnerSharingan);
			case "Uzumaki": return new ItemStack(AddedItems.SkillLearnerUzumaki);
			case "Aburame": return new ItemStack(AddedItems.SkillLearnerAburame);
			case "Hatake": return new ItemStack(AddedItems.SkillLearnerHatake);
			case "Hozuki": return new ItemStack(AddedItems.SkillLearnerHozuki);
			case "Hyuga": return new ItemStack(AddedItems.SkillLearnerByakugan);
			case "Iburi": return new ItemStack(AddedItems.SkillLearnerIburi);
			case "Inuzuka": return new ItemStack(AddedItems.SkillLearnerInuzuka);
			case "Jugo": return new ItemStack(AddedItems.SkillLearnerCurseMark);
			case "Kaguya": return new ItemStack(AddedItems.SkillLearnerShikotsumyaku);
			case "Kurama": return new ItemStack(AddedItems.SkillLearnerKurama);
			case "Tsuchigumo": return new ItemStack(AddedItems.SkillLearnerTsuchigumo);
			case "Nara": return new ItemStack(AddedItems.SkillLearnerNara);
			case "Sarutobi": return new ItemStack(AddedItems.SkillLearnerSarutobi);
			case "Fuma": return new ItemStack(AddedItems.SkillLearnerFuma);
			case "Senju": return new ItemStack(AddedItems.SkillLearnerWoodRelease); // Senju = Wood Release
			case "Yuki": return new ItemStack(AddedItems.SkillLearnerIceRelease); // Yuki = Ice Release
			case "Yamanaka": return new ItemStack(AddedItems.SkillLearnerYamanaka);
			case "Lee": return new ItemStack(AddedItems.SkillLearnerLee);
			case "Chinoike": return new ItemStack(AddedItems.SkillLearnerKetsuryugan); // Chinoike = Ketsuryugan
			case "Namikaze": return new ItemStack(AddedItems.SkillLearnerNamikaze);
			case "Shirogane": return new ItemStack(AddedItems.SkillLearnerShirogane);
			default: return null;
		}
	}

	/**
	 * Resends a fixed set of properties in one pass instead of tracking which ones changed. It
	 * covers basic stats, the five base elements, wood, ice, shikotsumyaku, the dojutsu, the curse
	 * seal, drunken fist and points. That includes each ability value the clan switch in
	 * randomizeClan can change.
	 */
	private void sendSyncMessages(EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);

		// Send basic stats
		PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
		// The casts hold for the caller in this class, because randomizeClan passes its
		// EntityPlayerMP.
		PacketDispatcher.sendTo(new SyncNinjutsuMessage(player), (EntityPlayerMP)player);
		PacketDispatcher.sendTo(new SyncGenjutsuMessage(player), (EntityPlayerMP)player);
		PacketDispatcher.sendTo(new SyncTaijutsuMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncClanMessage(player), (EntityPlayerMP) player);
		// This message is built from props rather than from the player, unlike its neighbours.
		PacketDispatcher.sendTo(new SyncChakraMessage(props), (EntityPlayerMP) player);

		// Sync KnownClans
		List<String> updatedKnownClans = props.getKnownClans();
		// randomizeClan sends the same known-clans list again right after this method returns.
		PacketDispatcher.sendTo(new SyncKnownClansMessage(updatedKnownClans), (EntityPlayerMP) player);

		// Send element data
		PacketDispatcher.sendTo(new SyncWaterReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncFireReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncLightningReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncEarthReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncWindReleaseMessage(player), (EntityPlayerMP) player);

		// Send KKG data
		PacketDispatcher.sendTo(new SyncwoodReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SynciceReleaseMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncshikotsumyakuMessage(player), (EntityPlayerMP) player);

		// Send dojutsu data
		PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncSharinganActiveMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncbyakuganMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncByakuganActiveMessage(player), (EntityPlayerMP) player);

		// Send special abilities
		PacketDispatcher.sendTo(new SyncIburiMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncCurseSealMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncCurseSizeMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncCurseSealActiveMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncDrunkenFistMessage(player), (EntityPlayerMP) player);

		// Sync progression
		PacketDispatcher.sendTo(new SyncSkillPointsMessage(player), (EntityPlayerMP) player);
		PacketDispatcher.sendTo(new SyncJutsuPointsMessage(player), (EntityPlayerMP) player);
	}

	/**
	 * Suggests completions by argument position, following the argument counts func_71515_b
	 * accepts.
	 */
	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		switch (args.length) {
			case 1:
				return func_71530_a(args,
						new String[]{"nature", "kkg", "clan", "dojutsu", "cursemark", "sage", "release"});
			case 2:
				// The comparison here is case-sensitive, though func_71515_b lowercases the
				// category, so "Release" gets the non-release suggestions.
				if ("release".equals(args[0])) {
					List<String> options = new ArrayList<>();
					options.addAll(Arrays.asList(this.getPlayers()));
					// At position two, release accepts either a player name or a percentage, since
					// both the named and the sender-targeted forms are valid. So the suggestions
					// mix names, sample percentages and unknown.
					options.addAll(Arrays.asList(new String[]{"0", "25", "50", "75", "100", "unknown"}));
					return func_71530_a(args, options.toArray(new String[0]));
				} else {
					List<String> options = new ArrayList<>();
					options.addAll(Arrays.asList(this.getPlayers()));
					options.add("unknown");
					return func_71530_a(args, options.toArray(new String[0]));
				}
			case 3:
				if ("release".equals(args[0])) {
					return func_71530_a(args, new String[]{"0", "25", "50", "75", "100", "unknown"});
				} else {
					// For the other categories, position three can only be the trailing unknown
					// after a player name.
					return func_71530_a(args, new String[]{"unknown"});
				}
			case 4:
				if ("release".equals(args[0])) {
					return func_71530_a(args, new String[]{"unknown"});
				}
				// Position four for the other categories, and any position beyond four, ends in
				// the null return below.
				break;
		}
		return null;
	}

	public String[] getPlayers()
	{
		// Returns the name array taken from the static server instance; only the tab completion
		// above uses it, as candidate player names.
		return MinecraftServer.func_71276_C().func_71213_z();
	}
}
