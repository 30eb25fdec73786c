/*
 * Prints a top-10 leaderboard for one stat, read from the player_data table through
 * ExtendedPlayer's database connection. The execute method sorts free-form arguments into scope,
 * stat, affiliation, rank and highlight name, saves all player data, then builds one SQL query
 * whose WHERE clause and bound parameters grow in the same order. When the highlighted player is
 * not among the ten rows, showHighlightedRank computes their position with a separate COUNT query.
 * Tab completion offers only the argument kinds not yet typed, using the same matching order as
 * execution.
 */
package pelvaro.Mathioks.Commands;

import com.mojang.authlib.GameProfile;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.Ranks.NarutoRank;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * /rank [online|alltime] [affiliation|rank] [stat] [player]
 */
public class CommandRank extends CommandBase {
  /* static configuration */
  private static final String[] SCOPES = { "online", "alltime" };

  /**
   * The array index is what is compared against the affiliation column, so the position of each
   * name matters: "Konoha" is index 9 and filters on affiliation = 9.
   */
  private static final String[] AFFILIATIONS = {
      "None",
      "Akatsuki",
      "Amegakure",
      "Getsugakure",
      "Hoshigakure",
      "Ishigakure",
      "Iwa",
      "Jomae",
      "Kiri",
      "Konoha",
      "Kumo",
      "Kusagakure",
      "Nadeshiko",
      "Otogakure",
      "RyuchiCave",
      "Shimogakure",
      "Suna",
      "Takigakure",
      "Takumi",
      "Tanigakure",
      "MountMyoboku",
      "Yugagakure",
      "Yukigakure",
      "Yumegakure",
      "Shikotsu"
  };

  /**
   * Insertion order is kept so tab completion lists stats in the order below; each nbtKey is also
   * pasted into SQL as a column name.
   */
  private static final Map<String, StatInfo> STAT_MAP = new LinkedHashMap<String, StatInfo>();

  static {
    // The "sp" entry is the default stat used when no stat argument is given.
    addStat("sp", "total_stats", "Skill Points", EnumChatFormatting.GREEN);
    addStat("nin", "ninjutsu", "Ninjutsu", EnumChatFormatting.AQUA);
    addStat("tai", "taijutsu", "Taijutsu", EnumChatFormatting.RED);
    addStat("gen", "genjutsu", "Genjutsu", EnumChatFormatting.DARK_PURPLE);
    addStat("ken", "kenjutsu", "Kenjutsu", EnumChatFormatting.BLUE);
    addStat("shuriken", "shurikenjutsu", "Shuriken", EnumChatFormatting.YELLOW);
    addStat("summoning", "summoning", "Summoning", EnumChatFormatting.DARK_AQUA);
    addStat("kin", "kinjutsu", "Kinjutsu", EnumChatFormatting.GOLD);
    addStat("sen", "senjutsu", "Senjutsu", EnumChatFormatting.DARK_GREEN);
    addStat("med", "medical", "Medical", EnumChatFormatting.GREEN);
    addStat("level", "level", "Level", EnumChatFormatting.LIGHT_PURPLE);
  }

  /**
   * Keys the entry by its short ID, which is what players type and what execute looks up after
   * lowercasing.
   */
  private static void addStat(String id, String nbt, String nice, EnumChatFormatting c) {
    STAT_MAP.put(id, new StatInfo(id, nbt, nice, c));
  }

  /** Holds metadata for every ranking option. */
  private static class StatInfo {
    final String id;
    final String nbtKey;
    final String niceName;
    final EnumChatFormatting color;

    StatInfo(String id, String nbtKey, String nice, EnumChatFormatting color) {
      this.id = id;
      this.nbtKey = nbtKey;
      this.niceName = nice;
      this.color = color;
    }
  }

  /* command boilerplate */
  @Override
  public String func_71517_b() {
    return "rank";
  }

  @Override
  public int func_82362_a() {
    return 0;
  }

  @Override
  public String func_71518_a(ICommandSender s) {
    return "/rank [online|alltime] [affiliation|rank] [stat] [player]";
  }

  @Override
  public boolean func_71519_b(ICommandSender s) {
    return true;
  }

  /* command execution */
  @Override
  public void func_71515_b(ICommandSender sender, String[] args) {
    /* defaults */
    boolean allTime = false;
    // Without arguments the command ranks online players by skill points and highlights the
    // sender's own name.
    StatInfo stat = STAT_MAP.get("sp");
    String highlight = sender.func_70005_c_();

    /* parse arguments */
    Integer affiliationIdx = null;
    String affiliationName = null;
    String rankFilterId = null;
    String rankFilterDisplay = null;

    // Each argument is tried as scope, stat, affiliation, rank, then player name; only the first
    // affiliation and the first rank are kept. A word matching none of them is allowed only as the
    // last argument, where it becomes the highlight name. Example: "alltime konoha tai Bob" gives
    // all-time scope, stat tai, affiliation 9 and highlight Bob.
    for (int idx = 0; idx < args.length; idx++) {
      String arg = args[idx];
      if (isScope(arg)) {
        allTime = "alltime".equalsIgnoreCase(arg);
      } else if (STAT_MAP.containsKey(arg.toLowerCase())) {
        stat = STAT_MAP.get(arg.toLowerCase());
      } else {
        int affIdx = findAffiliation(arg);
        if (affIdx >= 0 && affiliationIdx == null) {
          affiliationIdx = affIdx;
          affiliationName = AFFILIATIONS[affIdx];
        } else {
          // Empty arguments are kept away from NarutoRank.fromId and fall through to the
          // player-name case.
          NarutoRank nr = (arg == null || arg.isEmpty()) ? null : NarutoRank.fromId(arg);
          if (nr != null && rankFilterId == null) {
            rankFilterId = nr.getId();
            rankFilterDisplay = nr.getDisplayName();
          } else {
            if (idx != args.length - 1)
              throw new WrongUsageException(func_71518_a(sender));
            highlight = arg;
          }
        }
      }
    }

    /* persist before reading */
    ExtendedPlayer.saveAll();

    /* header */
    StringBuilder titleBuilder = new StringBuilder();
    // With no filters this reads, for example, "Online Top 10 – Skill Points", and each filter
    // adds a bracketed suffix.
    titleBuilder.append(allTime ? "All-Time" : "Online")
        .append(" Top 10 \u2013 ")
        .append(stat.niceName);
    if (affiliationName != null) {
      titleBuilder.append(" [").append(affiliationName).append("]");
    }
    if (rankFilterDisplay != null) {
      titleBuilder.append(" [").append(rankFilterDisplay).append("]");
    }
    prettyHeader(sender, titleBuilder.toString());

    /* build SQL query */
    List<Object> params = new ArrayList<Object>();
    StringBuilder where = new StringBuilder();

    // Builds one placeholder per online name, so two players give "player_name IN (?, ?)"; with
    // nobody online it returns before running a query with an empty list.
    if (!allTime) { /* online scope */
      appendWhere(where);
      String[] onlineNames = getAllPlayerNames();
      where.append("player_name IN (");
      for (int i = 0; i < onlineNames.length; i++) {
        where.append(i == 0 ? "?" : ", ?");
        params.add(onlineNames[i]);
      }
      where.append(")");
      if (onlineNames.length == 0) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "No online players to rank."));
        return;
      }
    }

    // Parameters are added in the same order as their placeholders (online names, affiliation,
    // rank), which bindParams relies on.
    if (affiliationIdx != null) {
      appendWhere(where);
      where.append("affiliation = ?");
      params.add(affiliationIdx);
    }

    // The rank column is double-quoted so it is read as an identifier; the ID itself is bound as a
    // parameter.
    if (rankFilterId != null) {
      appendWhere(where);
      where.append("\"rank\" = ?");
      params.add(rankFilterId);
    }

    // The column name cannot be a bound parameter, so it is concatenated, and it only ever comes
    // from a STAT_MAP entry.
    String sql =
        "SELECT " + stat.nbtKey + ", player_name FROM player_data"
            + where.toString()
            + " ORDER BY " + stat.nbtKey + " DESC LIMIT 10";

    /* execute and print */
    try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement(sql)) {
      bindParams(ps, params);
      ResultSet rs = ps.executeQuery();
      // Positions count rows in result order, so tied values still get consecutive numbers in this
      // list.
      int rank = 1;
      boolean highlighted = false;
      while (rs.next()) {
        int value = rs.getInt(1);
        String name = rs.getString(2);
        // The highlight name is compared case-sensitively with the stored name.
        if (name.equals(highlight)) {
          highlighted = true;
          sender.func_145747_a(makeLine(rank, name, value, true, stat));
        } else {
          sender.func_145747_a(makeLine(rank, name, value, false, stat));
        }
        rank++;
      }

      if (!highlighted) { /* player outside Top-10 */
        showHighlightedRank(sender, highlight, stat, affiliationIdx, rankFilterId);
      }

    } catch (SQLException e) {
      PelvaRo.logger.error("Error reading player ranks from database", e);
      sender.func_145747_a(new ChatComponentText("Error while reading ranks"));
    }
  }

  /* helper for players outside Top-10 */
  private void showHighlightedRank(
      ICommandSender sender,
      String highlight,
      StatInfo stat,
      Integer affiliationIdx,
      String rankFilterId) throws SQLException {
    // Looks up the highlighted player's own row under the affiliation and rank filters only; the
    // online list is not applied, so the position is counted among all stored rows matching those
    // filters.
    StringBuilder lookupWhere = new StringBuilder(" WHERE player_name = ?");
    List<Object> lookupParams = new ArrayList<Object>();
    lookupParams.add(highlight);

    if (affiliationIdx != null) {
      lookupWhere.append(" AND affiliation = ?");
      lookupParams.add(affiliationIdx);
    }

    if (rankFilterId != null) {
      lookupWhere.append(" AND \"rank\" = ?");
      lookupParams.add(rankFilterId);
    }

    try (PreparedStatement statement =
        ExtendedPlayer.getConnection()
            .prepareStatement(
                "SELECT " + stat.nbtKey + ", player_name FROM player_data"
                    + lookupWhere.toString())) {
      bindParams(statement, lookupParams);
      ResultSet resultSet = statement.executeQuery();

      if (resultSet.next()) {
        int playerValue = resultSet.getInt(1);
        String playerName = resultSet.getString(2);

        /* number of players with strictly higher value in the same filters */
        StringBuilder countWhere = new StringBuilder(" WHERE " + stat.nbtKey + " > ?");
        List<Object> countParams = new ArrayList<Object>();
        countParams.add(playerValue);

        if (affiliationIdx != null) {
          countWhere.append(" AND affiliation = ?");
          countParams.add(affiliationIdx);
        }

        if (rankFilterId != null) {
          countWhere.append(" AND \"rank\" = ?");
          countParams.add(rankFilterId);
        }

        try (PreparedStatement ps =
            ExtendedPlayer.getConnection()
                .prepareStatement(
                    "SELECT COUNT(*) + 1 FROM player_data" + countWhere.toString())) {
          bindParams(ps, countParams);
          resultSet = ps.executeQuery();
          if (resultSet.next()) {
            int rank = resultSet.getInt(1);
            sender.func_145747_a(makeLine(rank, playerName, playerValue, true, stat));
          }
        }

      } else if (!highlight.equals("Server")) {
        sender.func_145747_a(new ChatComponentText("Could not determine the rank for " + highlight));
      }
    }
  }

  /* small utils */
  private static void appendWhere(StringBuilder where) {
    where.append(where.length() == 0 ? " WHERE " : " AND ");
  }

  /**
   * JDBC parameter indices start at 1, hence i + 1; Integers are bound as ints and every other
   * value as its string form.
   */
  private static void bindParams(PreparedStatement ps, List<Object> params) throws SQLException {
    for (int i = 0; i < params.size(); i++) {
      Object param = params.get(i);
      if (param instanceof Integer) {
        ps.setInt(i + 1, (Integer) param);
      } else {
        ps.setString(i + 1, param.toString());
      }
    }
  }

  /**
   * Matches case-insensitively and returns the array index that is stored in the database, or -1
   * when nothing matches.
   */
  private static int findAffiliation(String name) {
    if (name == null)
      return -1;
    for (int i = 0; i < AFFILIATIONS.length; i++) {
      if (AFFILIATIONS[i].equalsIgnoreCase(name))
        return i;
    }
    return -1;
  }

  /* smart tab completion */
  @Override
  public List func_71516_a(ICommandSender sender, String[] args) {
    /* detect what still needs a slot */
    boolean haveScope = false, haveStat = false, haveAff = false, haveRank = false;

    // Stops before the last argument because that is the word being completed, and classifies the
    // others in the same order as execute.
    for (int i = 0; i < args.length - 1; i++) {
      String arg = args[i];
      if (isScope(arg))
        haveScope = true;
      else if (STAT_MAP.containsKey(arg.toLowerCase()))
        haveStat = true;
      else if (findAffiliation(arg) >= 0)
        haveAff = true;
      else if (arg != null && !arg.isEmpty() && NarutoRank.fromId(arg) != null)
        haveRank = true;
    }

    // Offers each argument kind only if it is still missing; online player names are always added
    // for the optional highlight.
    List<String> options = new ArrayList<String>();
    if (!haveScope)
      Collections.addAll(options, SCOPES);
    if (!haveStat)
      options.addAll(STAT_MAP.keySet());
    if (!haveAff)
      Collections.addAll(options, AFFILIATIONS);
    if (!haveRank)
      options.addAll(NarutoRank.getAllIds());

    Collections.addAll(options, getAllPlayerNames());
    return func_71530_a(args, options.toArray(new String[0]));
  }

  private String[] getAllPlayerNames() {
    return MinecraftServer.func_71276_C().func_71213_z();
  }

  /* util functions */
  private boolean isScope(String s) {
    return "online".equalsIgnoreCase(s) || "alltime".equalsIgnoreCase(s);
  }

  /**
   * Parses the text as a UUID and looks up its cached profile name, returning the input unchanged
   * when parsing fails or no name is cached.
   */
  private String resolveName(String uuidTxt, MinecraftServer server) {
    try {
      UUID uuid = UUID.fromString(uuidTxt);
      GameProfile gp = lookupProfile(server, uuid);
      if (gp == null || gp.getName() == null || gp.getName().isEmpty())
        return uuidTxt;
      return gp.getName();
    } catch (IllegalArgumentException e) {
      return uuidTxt;
    }
  }

  private static GameProfile lookupProfile(
      MinecraftServer srv,
      UUID uuid) {
    PlayerProfileCache cache = srv.func_152358_ax();
    return cache.func_152652_a(uuid);
  }

  /* chat formatting helpers */
  private void prettyHeader(ICommandSender sender, String title) {
    // Wraps the title between two runs of box-drawing dashes in dark grey, with the title in bold
    // gold.
    String line = EnumChatFormatting.DARK_GRAY + "\u2500\u2500\u2500\u2500\u2500 "
        + EnumChatFormatting.GOLD + EnumChatFormatting.BOLD + title + EnumChatFormatting.DARK_GRAY + " \u2500\u2500\u2500\u2500\u2500";
    sender.func_145747_a(new ChatComponentText(line));
  }

  private ChatComponentText makeLine(
      int rank,
      String name,
      int value,
      boolean highlighted,
      StatInfo stat) {
    // Gold, yellow and red mark positions 1 to 3, and gray marks the rest. Values use thousands
    // separators, so rank 1 with value 12345 reads "#1 Name ▸ 12,345", bold when highlighted.
    EnumChatFormatting nameCol = highlighted ? EnumChatFormatting.AQUA : EnumChatFormatting.WHITE;

    EnumChatFormatting rankCol;
    switch (rank) {
      case 1:
        rankCol = EnumChatFormatting.GOLD;
        break;
      case 2:
        rankCol = EnumChatFormatting.YELLOW;
        break;
      case 3:
        rankCol = EnumChatFormatting.RED;
        break;
      default:
        rankCol = EnumChatFormatting.GRAY;
        break;
    }

    String num = new DecimalFormat("#,###").format(value);
    String txt = (highlighted ? EnumChatFormatting.BOLD.toString() : "") + rankCol + "#" + rank + " " + nameCol + name
        + EnumChatFormatting.DARK_GRAY + " \u25b8 " + stat.color + num;

    return new ChatComponentText(txt);
  }
}
