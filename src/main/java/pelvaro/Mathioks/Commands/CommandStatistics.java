/*
 * Serves a chat command that prints player statistics read from the player_data table through the
 * connection returned by ExtendedPlayer.getConnection(). The executing method checks for exactly
 * one category word, calls ExtendedPlayer.saveAll(), and then dispatches to the clan, release or
 * stats report. Each report prints a header, runs its SQL queries, and sends one formatted chat
 * line per result. SQL errors are logged and then reported to the sender in red. Tab completion
 * offers the same three category words.
 */
package pelvaro.Mathioks.Commands;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandStatistics extends CommandBase {

	/**
	 * These words must match the case labels in the execute switch, or completion will suggest a
	 * category that then throws a usage error.
	 */
	private static final String[] CATEGORIES = { "clan", "release", "stats" };

	@Override
	public String func_71517_b() {
		// The usage string below repeats this name, so change both together.
		return "narutostatistics";
	}

	@Override
	public List func_71514_a() {
		return Arrays.asList("ndstats", "ndstatistics");
	}

	@Override
	public int func_82362_a() {
		return 0;
	}

	@Override
	public String func_71518_a(final ICommandSender sender) {
		// The same text is used as the message of every WrongUsageException thrown by this
		// command.
		return "/narutostatistics <clan|release|stats>";
	}

	@Override
	public void func_71515_b(final ICommandSender sender, final String[] args) {
		// Zero or extra arguments are rejected before anything is saved or queried.
		if (args.length != 1) {
			throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
		}

		// Lower-casing the argument makes "CLAN" and "Clan" reach the same case.
		final String category = args[0].toLowerCase();
		// This runs before the category is checked, so it also runs for an unknown word that then
		// throws.
		ExtendedPlayer.saveAll();

		switch (category) {
		case "clan":
			this.showClanStatistics(sender);
			break;
		case "release":
			this.showReleaseStatistics(sender);
			break;
		case "stats":
			this.showStatsStatistics(sender);
			break;
		default:
			throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
		}
	}

	private void showClanStatistics(final ICommandSender sender) {
		this.prettyHeader(sender, "Clan Distribution");

		try {
			// Percentages use the row count of the whole table, so rows with a negative clan still
			// add to the divisor.
			final int totalPlayers = this.getTotalPlayers();

			// Clan counts (skip clan 0 since it's represented by "None")
			final String sql = "SELECT clan, COUNT(*) as count FROM player_data WHERE clan > 0 GROUP BY clan ORDER BY count DESC";
			try (PreparedStatement stmt = ExtendedPlayer.getConnection().prepareStatement(sql);
					ResultSet rs = stmt.executeQuery()) {

				// Rows arrive largest first. An id outside 1..22 prints as "Unknown", so several
				// Unknown lines can appear.
				while (rs.next()) {
					final int clanId = rs.getInt("clan");
					final int count = rs.getInt("count");
					final String clanName = this.getClanName(clanId);
					// The zero check avoids dividing by zero on an empty table. For example, 25 of
					// 200 players gives 12.5.
					final double percentage = (totalPlayers > 0) ? (count * 100.0) / totalPlayers : 0;

					sender.func_145747_a(this.formatClanLine(clanName, count, percentage));
				}
			}

			// Count players with clan = 0 (None)
			final String noneCountSql = "SELECT COUNT(*) as count FROM player_data WHERE clan = 0";
			try (PreparedStatement noneStmt = ExtendedPlayer.getConnection().prepareStatement(noneCountSql);
					ResultSet rs = noneStmt.executeQuery()) {

				// COUNT(*) always returns a row, so the None line is always printed last, whatever
				// its size.
				if (rs.next()) {
					final int count = rs.getInt("count");
					final double percentage = (totalPlayers > 0) ? (count * 100.0) / totalPlayers : 0;
					sender.func_145747_a(this.formatClanLine("None", count, percentage));
				}
			}
		} catch (final SQLException e) {
			PelvaRo.logger.error("Error reading clan statistics", e);
			// Lines already sent before the failure stay in the sender's chat.
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error reading clan statistics"));
		}
	}

	private void showReleaseStatistics(final ICommandSender sender) {
		this.prettyHeader(sender, "Nature Release Distribution");

		// This array and releaseNames are parallel: index i pairs a column with its label, so
		// reorder both together.
		final String[] releases = { "windRelease", "fireRelease", "waterRelease", "lightningRelease", "earthRelease",
				"yinrelease", "yangrelease", "yinyangrelease", "woodRelease", "lavaRelease", "scorchRelease",
				"boilRelease", "magnetRelease", "stormRelease", "iceRelease", "explosionRelease", "steelRelease",
				"crystalRelease", "dustRelease", "paperRelease" };

		final String[] releaseNames = { "Wind", "Fire", "Water", "Lightning", "Earth", "Yin", "Yang", "Yin-Yang",
				"Wood", "Lava", "Scorch", "Boil", "Magnet", "Storm", "Ice", "Explosion", "Steel", "Crystal", "Dust",
				"Paper" };

		try {
			final int totalPlayers = this.getTotalPlayers();
			final List<ReleaseCount> releaseCounts = new ArrayList<>();

			for (int i = 0; i < releases.length; i++) {
				// The column name is concatenated from the constant array, not bound as a
				// parameter. Each release costs one query, which makes twenty in all.
				final String sql = "SELECT COUNT(*) as count FROM player_data WHERE " + releases[i] + " > 0";
				try (PreparedStatement stmt = ExtendedPlayer.getConnection().prepareStatement(sql);
						ResultSet rs = stmt.executeQuery()) {

					if (rs.next()) {
						final int count = rs.getInt("count");
						releaseCounts.add(new ReleaseCount(releaseNames[i], count));
					}
				}
			}

			// Sort by count descending
			Collections.sort(releaseCounts, new Comparator<ReleaseCount>() {
				@Override
				public int compare(final ReleaseCount a, final ReleaseCount b) {
					// Arguments are reversed for a descending order. Collections.sort is stable,
					// so tied counts keep the array order.
					return Integer.compare(b.count, a.count);
				}
			});

			// Display all releases
			for (final ReleaseCount rc : releaseCounts) {
				final double percentage = (totalPlayers > 0) ? (rc.count * 100.0) / totalPlayers : 0;
				sender.func_145747_a(this.formatReleaseLine(rc.name, rc.count, percentage));
			}
		} catch (final SQLException e) {
			PelvaRo.logger.error("Error reading release statistics", e);
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error reading release statistics"));
		}
	}

	private void showStatsStatistics(final ICommandSender sender) {
		this.prettyHeader(sender, "Statistics Summary");

		// This array is parallel to statNames by index.
		final String[] stats = { "ninjutsu", "taijutsu", "genjutsu", "kenjutsu", "shurikenJutsu", "summoning",
				"medical", "kinjutsu", "speed", "senjutsu", "intelligence" };

		final String[] statNames = { "Ninjutsu", "Taijutsu", "Genjutsu", "Kenjutsu", "Shuriken Jutsu", "Summoning",
				"Medical", "Kinjutsu", "Speed", "Senjutsu", "Intelligence" };

		try {
			for (int i = 0; i < stats.length; i++) {
				// The filter on values above zero leaves zero values out of both AVG and MAX. If
				// no rows match, both are SQL NULL, and JDBC getDouble and getInt read NULL as 0.
				final String sql = "SELECT AVG(" + stats[i] + ") as avg, MAX(" + stats[i]
						+ ") as max FROM player_data WHERE " + stats[i] + " > 0";
				try (PreparedStatement stmt = ExtendedPlayer.getConnection().prepareStatement(sql);
						ResultSet rs = stmt.executeQuery()) {

					if (rs.next()) {
						final double avg = rs.getDouble("avg");
						final int max = rs.getInt("max");

						// Each line is sent inside the loop, so an error on a later stat leaves
						// earlier lines already shown.
						sender.func_145747_a(this.formatStatLine(statNames[i], avg, max));
					}
				}
			}
		} catch (final SQLException e) {
			PelvaRo.logger.error("Error reading stat statistics", e);
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error reading stat statistics"));
		}
	}

	private int getTotalPlayers() throws SQLException {
		final String sql = "SELECT COUNT(*) as count FROM player_data";
		try (PreparedStatement stmt = ExtendedPlayer.getConnection().prepareStatement(sql);
				ResultSet rs = stmt.executeQuery()) {
			if (rs.next()) {
				return rs.getInt("count");
			}
		}
		// This is reached only if the query returns no row, which COUNT(*) does not do.
		return 0;
	}

	private String getClanName(final int clanId) {
		// Ids 1 to 22 map to names, and every other id, including 0, maps to "Unknown". The clan
		// report handles 0 separately as "None".
		switch (clanId) {
		case 1:
			return "Uchiha";
		case 2:
			return "Uzumaki";
		case 3:
			return "Aburame";
		case 4:
			return "Hatake";
		case 5:
			return "Hozuki";
		case 6:
			return "Hyuga";
		case 7:
			return "Iburi";
		case 8:
			return "Inuzuka";
		case 9:
			return "Jugo";
		case 10:
			return "Kaguya";
		case 11:
			return "Kurama";
		case 12:
			return "Tsuchigumo";
		case 13:
			return "Nara";
		case 14:
			return "Sarutobi";
		case 15:
			return "Fuma";
		case 16:
			return "Senju";
		case 17:
			return "Yuki";
		case 18:
			return "Yamanaka";
		case 19:
			return "Lee";
		case 20:
			return "Chinoike";
		case 21:
			return "Namikaze";
		case 22:
			return "Shirogane";
		default:
			return "Unknown";
		}
	}

	private void prettyHeader(final ICommandSender sender, final String title) {
		final String line = EnumChatFormatting.DARK_GRAY + "───── " + EnumChatFormatting.GOLD + EnumChatFormatting.BOLD
				+ title + EnumChatFormatting.DARK_GRAY + " ─────";
		sender.func_145747_a(new ChatComponentText(line));
	}

	private ChatComponentText formatClanLine(final String clanName, final int count, final double percentage) {
		// "#,###" groups thousands using the default locale, so 1234 prints as 1,234. "0.0" keeps
		// one decimal, so 1 out of 3 players (33.333…) prints as 33.3.
		final DecimalFormat numFormat = new DecimalFormat("#,###");
		final DecimalFormat pctFormat = new DecimalFormat("0.0");

		final String txt = EnumChatFormatting.AQUA + clanName + EnumChatFormatting.DARK_GRAY + " ▸ "
				+ EnumChatFormatting.WHITE + numFormat.format(count) + EnumChatFormatting.GRAY + " ("
				+ pctFormat.format(percentage) + "%)";
		return new ChatComponentText(txt);
	}

	private ChatComponentText formatReleaseLine(final String releaseName, final int count, final double percentage) {
		final DecimalFormat numFormat = new DecimalFormat("#,###");
		final DecimalFormat pctFormat = new DecimalFormat("0.0");

		final String txt = EnumChatFormatting.YELLOW + releaseName + EnumChatFormatting.DARK_GRAY + " ▸ "
				+ EnumChatFormatting.WHITE + numFormat.format(count) + EnumChatFormatting.GRAY + " ("
				+ pctFormat.format(percentage) + "%)";
		return new ChatComponentText(txt);
	}

	private ChatComponentText formatStatLine(final String statName, final double avg, final int max) {
		final DecimalFormat numFormat = new DecimalFormat("#,###");
		// "0.00" keeps two decimals, so an average of 12.345 prints as 12.34 under DecimalFormat's
		// default half-even rounding.
		final DecimalFormat avgFormat = new DecimalFormat("0.00");

		final String txt = EnumChatFormatting.GREEN + statName + EnumChatFormatting.DARK_GRAY + " ▸ "
				+ EnumChatFormatting.WHITE + "Avg: " + avgFormat.format(avg) + EnumChatFormatting.GRAY + " (Max: "
				+ numFormat.format(max) + ")";
		return new ChatComponentText(txt);
	}

	@Override
	public List func_71516_a(final ICommandSender sender, final String[] args) {
		// Only the first argument is completed from CATEGORIES. Any other argument count returns
		// null.
		if (args.length == 1) {
			return func_71530_a(args, CATEGORIES);
		}
		return null;
	}

	/**
	 * Keeps each label attached to its count so sorting cannot separate them.
	 */
	private static class ReleaseCount {
		String name;
		int count;

		ReleaseCount(final String name, final int count) {
			this.name = name;
			this.count = count;
		}
	}
}
