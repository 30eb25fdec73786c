package pelvaro.Mathioks.Commands;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.SyncExtendedPlayerData;
import pelvaro.Mathioks.TrackingMessage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Bulk, admin-only queries and mutations against the SQLite {@code player_data}
 * table. All mutating subcommands auto-backup first and refresh online players
 * after committing.
 *
 * <pre>
 * /destdb help
 * /destdb backup
 * /destdb columns [filter]
 * /destdb get &lt;player&gt; [column...]
 * /destdb count [where &lt;expr&gt;]
 * /destdb query &lt;column&gt; [where &lt;expr&gt;] [order asc|desc] [limit N]
 * /destdb stats &lt;column&gt; [where &lt;expr&gt;]
 * /destdb set &lt;column&gt;=&lt;rhs&gt; [where &lt;expr&gt;]
 * /destdb add &lt;column&gt; &lt;N&gt; [where &lt;expr&gt;]
 * /destdb sub &lt;column&gt; &lt;N&gt; [where &lt;expr&gt;]
 * /destdb clamp &lt;column&gt; &lt;min&gt; &lt;max&gt; [where &lt;expr&gt;]
 * </pre>
 *
 * RHS grammar: {@code <number>}, {@code "text"}, {@code +N}, {@code -N},
 * {@code MIN(col,N)}, {@code MAX(col,N)}, or a bare column name.
 *
 * WHERE grammar: {@code col op literal [and|or ...]} where op ∈
 * {@code = == != <> < <= > >=}. String literals go in double quotes; TEXT columns
 * also accept bare tokens.
 */
public class CommandDestinationDatabase extends CommandBase {

    private static final Logger log = LogManager.getLogger(CommandDestinationDatabase.class);
    /**
     * Comparison tokens accepted in WHERE; normalizeWhereTokens can also emit a lone "!", which is
     * not in this set, so parseWhere rejects it as an unknown operator.
     */
    private static final Set<String> OPERATORS = new HashSet<>(
        Arrays.asList("=", "==", "!=", "<>", "<", "<=", ">", ">=")
    );

    @Override
    public String func_71517_b() {
        return "destinationdatabase";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("destdb", "ndb");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Lists only the main subcommand names; the dispatcher also accepts the aliases cols, top
        // and ?.
        return "/destdb <backup|columns|get|count|query|stats|set|add|sub|clamp|help> ...";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // A bare command with no arguments prints the help lines instead of failing.
        if (args.length == 0) {
            sendHelp(sender);
            return;
        }
        // Subcommand names are matched case-insensitively, so "SET" and "set" behave the same;
        // Locale.ROOT keeps the lowercasing independent of the server locale.
        String sub = args[0].toLowerCase(Locale.ROOT);
        // Drops the subcommand so each run method sees its own arguments from index 0; for "set
        // x=1 where a>2", rest is ["x=1", "where", "a>2"].
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        // UsageException and SQLException must be caught before the general Exception handler,
        // because Java rejects a subclass catch placed after its superclass.
        try {
            switch (sub) {
                case "backup": runBackup(sender); break;
                case "columns":
                case "cols":   runColumns(sender, rest); break;
                case "get":    runGet(sender, rest); break;
                case "count":  runCount(sender, rest); break;
                case "query":
                case "top":    runQuery(sender, rest); break;
                case "stats":  runStats(sender, rest); break;
                case "set":    runSet(sender, rest); break;
                case "add":    runAddSub(sender, rest, +1); break;
                case "sub":    runAddSub(sender, rest, -1); break;
                case "clamp":  runClamp(sender, rest); break;
                case "help":
                case "?":      sendHelp(sender); break;
                default:       err(sender, "Unknown subcommand: " + sub + ". Try /destdb help");
            }
        } catch (UsageException ue) {
            // Usage mistakes go only to the sender's chat and are not logged.
            err(sender, ue.getMessage());
        } catch (SQLException sqle) {
            err(sender, "SQL error: " + sqle.getMessage());
            log.error("[destdb] SQL error", sqle);
        } catch (Exception e) {
            // Catches runtime failures such as the RuntimeException that parseWhere wraps around
            // an SQLException; the sender sees the message and the stack trace goes to the log.
            err(sender, "Error: " + e.getMessage());
            log.error("[destdb] Unexpected error", e);
        }
    }

    // ---------------------- help ----------------------

    private void sendHelp(ICommandSender sender) {
        // Each help entry is sent as its own chat message, with the command name and description
        // in different colours.
        info(sender, EnumChatFormatting.GOLD + "/destdb" + EnumChatFormatting.GRAY + " — bulk player_data management");
        info(sender, EnumChatFormatting.YELLOW + "  backup" + EnumChatFormatting.GRAY + " — make a timestamped DB backup");
        info(sender, EnumChatFormatting.YELLOW + "  columns [filter]" + EnumChatFormatting.GRAY + " — list schema columns");
        info(sender, EnumChatFormatting.YELLOW + "  get <player> [col...]" + EnumChatFormatting.GRAY + " — show a player's values");
        info(sender, EnumChatFormatting.YELLOW + "  count [where <expr>]" + EnumChatFormatting.GRAY + " — count matching players");
        info(sender, EnumChatFormatting.YELLOW + "  query <col> [where <e>] [order asc|desc] [limit N]" + EnumChatFormatting.GRAY + " — top rows");
        info(sender, EnumChatFormatting.YELLOW + "  stats <col> [where <expr>]" + EnumChatFormatting.GRAY + " — min/max/avg/sum/count");
        info(sender, EnumChatFormatting.YELLOW + "  set <col>=<rhs> [where <e>]" + EnumChatFormatting.GRAY + " — update column");
        info(sender, EnumChatFormatting.YELLOW + "  add|sub <col> <N> [where <e>]" + EnumChatFormatting.GRAY + " — arithmetic update");
        info(sender, EnumChatFormatting.YELLOW + "  clamp <col> <min> <max> [where <e>]" + EnumChatFormatting.GRAY + " — clamp values");
        info(sender, EnumChatFormatting.GRAY + "  RHS: literal, +N, -N, MIN(col,N), MAX(col,N), or another col name");
        info(sender, EnumChatFormatting.GRAY + "  WHERE ops: = != <> < <= > >=  joined by and/or  strings in \"quotes\"");
        info(sender, EnumChatFormatting.GRAY + "Example: " + EnumChatFormatting.WHITE
            + "/destdb set kenjutsuSkills=1 where kenjutsuSkills > 1");
    }

    // ---------------------- read-only ----------------------

    private void runBackup(ICommandSender sender) {
        // createDatabaseBackup already reports its own failures to the sender, so only success
        // needs a message here.
        File backup = createDatabaseBackup(sender);
        if (backup != null) {
            ok(sender, "Backup created: " + backup.getName());
        }
    }

    /**
     * Lists schema columns sorted by name, optionally keeping only those whose lowercased name
     * contains the lowercased filter.
     */
    private void runColumns(ICommandSender sender, String[] args) throws SQLException {
        String filter = args.length > 0 ? args[0].toLowerCase(Locale.ROOT) : null;
        Map<String, String> cols = getSchemaColumns();
        List<String> names = new ArrayList<>(cols.keySet());
        Collections.sort(names);
        int shown = 0;
        StringBuilder line = new StringBuilder();
        for (String name : names) {
            if (filter != null && !name.toLowerCase(Locale.ROOT).contains(filter)) continue;
            String type = cols.get(name);
            String entry = name + EnumChatFormatting.DARK_GRAY + ":" + type + EnumChatFormatting.GRAY + "  ";
            line.append(EnumChatFormatting.YELLOW).append(entry);
            shown++;
            // Batches four columns per chat line; 10 matching columns give lines of 4 and 4 here,
            // then the remaining 2 are flushed after the loop.
            if (shown % 4 == 0) {
                info(sender, line.toString());
                line.setLength(0);
            }
        }
        if (line.length() > 0) info(sender, line.toString());
        // The total counts only the columns that passed the filter, not the whole schema.
        info(sender, EnumChatFormatting.GRAY + "Total: " + shown + " column(s)"
            + (filter != null ? " matching \"" + filter + "\"" : ""));
    }

    /**
     * Shows one player's row, looked up by either UUID or name, limited to the requested columns
     * or all of them.
     */
    private void runGet(ICommandSender sender, String[] args) throws SQLException {
        if (args.length < 1) throw new UsageException("Usage: /destdb get <player> [column...]");
        // The same string is bound to both placeholders, so the argument can be a UUID or a player
        // name.
        String target = args[0];
        Map<String, String> schema = getSchemaColumns();
        List<String> requested = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String col = args[i];
            // Names are checked case-sensitively against the schema map because they are written
            // into the SQL text; only values can be bound as parameters.
            if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);
            requested.add(col);
        }
        // With no column arguments every schema column is shown, in alphabetical order.
        if (requested.isEmpty()) {
            requested.addAll(schema.keySet());
            Collections.sort(requested);
        }

        // player_uuid and player_name are always selected first for the header, and are skipped in
        // the loop so a request for them does not select them twice.
        StringBuilder sql = new StringBuilder("SELECT player_uuid, player_name");
        for (String c : requested) {
            if (c.equals("player_uuid") || c.equals("player_name")) continue;
            sql.append(", ").append(c);
        }
        // Unlike the other subcommands this lookup does not exclude the 'default' row; if several
        // rows match, only the first one returned is printed.
        sql.append(" FROM player_data WHERE player_uuid = ? OR player_name = ?");

        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement(sql.toString())) {
            ps.setString(1, target);
            ps.setString(2, target);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    err(sender, "No player_data row for \"" + target + "\"");
                    return;
                }
                ok(sender, "Player " + rs.getString("player_name") + " (" + rs.getString("player_uuid") + ")");
                // Walking the result metadata prints columns in the same order as the SELECT list
                // built above.
                ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String colName = md.getColumnName(i);
                    if (colName.equals("player_uuid") || colName.equals("player_name")) continue;
                    // getObject keeps the stored SQLite type, and a NULL value prints as "null".
                    Object val = rs.getObject(i);
                    info(sender, EnumChatFormatting.YELLOW + "  " + colName
                        + EnumChatFormatting.DARK_GRAY + " = " + EnumChatFormatting.WHITE + String.valueOf(val));
                }
            }
        }
    }

    private void runCount(ICommandSender sender, String[] args) throws SQLException {
        // Starting at index 0 means any argument after count must begin with "where".
        Where where = parseTrailingWhere(args, 0);
        // The user fragment is wrapped in parentheses so an OR inside it cannot bypass the
        // 'default' exclusion; "a = 1 or b = 2" becomes "player_uuid != 'default' AND (a = ? OR b
        // = ?)".
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM player_data WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");
        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement(sql.toString())) {
            where.bind(ps, 1);
            try (ResultSet rs = ps.executeQuery()) {
                // COUNT(*) always yields exactly one row, so next() is called without checking its
                // result.
                rs.next();
                int n = rs.getInt(1);
                ok(sender, n + " player(s) match" + (where.fragment != null ? " WHERE " + where.original : ""));
            }
        }
    }

    /**
     * Lists players ranked by one column, with optional WHERE, sort direction and row limit in any
     * order after the column.
     */
    private void runQuery(ICommandSender sender, String[] args) throws SQLException {
        if (args.length < 1) {
            throw new UsageException("Usage: /destdb query <column> [where <expr>] [order asc|desc] [limit N]");
        }
        Map<String, String> schema = getSchemaColumns();
        String col = args[0];
        if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);

        // Pull "order ..." and "limit N" out first, then hand the rest to parseTrailingWhere.
        List<String> tokens = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
        // Defaults when the options are absent: the 25 highest values.
        int limit = 25;
        String orderDir = "DESC";
        // Scans from the end so removing a keyword and its value does not shift the indices still
        // to be visited; a keyword with no token after it is left in place for the WHERE parse.
        for (int i = tokens.size() - 1; i >= 0; i--) {
            String tok = tokens.get(i).toLowerCase(Locale.ROOT);
            if (tok.equals("limit") && i + 1 < tokens.size()) {
                try {
                    // Clamps the limit to 1..500, so "limit 0" becomes 1 and "limit 9999" becomes
                    // 500.
                    limit = Math.max(1, Math.min(500, Integer.parseInt(tokens.get(i + 1))));
                } catch (NumberFormatException nfe) {
                    throw new UsageException("limit expects a number");
                }
                // Removes both the keyword and its value, leaving only tokens meant for the WHERE
                // clause.
                tokens.subList(i, i + 2).clear();
            } else if (tok.equals("order") && i + 1 < tokens.size()) {
                String dir = tokens.get(i + 1).toLowerCase(Locale.ROOT);
                if (!dir.equals("asc") && !dir.equals("desc")) {
                    throw new UsageException("order expects asc or desc");
                }
                orderDir = dir.toUpperCase(Locale.ROOT);
                tokens.subList(i, i + 2).clear();
            }
        }
        // Whatever remains must be empty or begin with "where", otherwise parseTrailingWhere
        // rejects it.
        Where where = parseTrailingWhere(tokens.toArray(new String[0]), 0);

        StringBuilder sql = new StringBuilder("SELECT player_name, ").append(col)
            .append(" FROM player_data WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");
        // limit is an int already bounded to 1..500 and orderDir is one of ASC or DESC, so both
        // are appended as text rather than bound.
        sql.append(" ORDER BY ").append(col).append(" ").append(orderDir)
            .append(" LIMIT ").append(limit);

        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement(sql.toString())) {
            where.bind(ps, 1);
            try (ResultSet rs = ps.executeQuery()) {
                int n = 0;
                // The header shows the requested limit; n counts the rows actually returned.
                ok(sender, "Top " + limit + " by " + col + " (" + orderDir + ")"
                    + (where.fragment != null ? " WHERE " + where.original : ""));
                while (rs.next()) {
                    String name = rs.getString(1);
                    Object val = rs.getObject(2);
                    info(sender, EnumChatFormatting.YELLOW + "  " + (++n) + ". " + name
                        + EnumChatFormatting.DARK_GRAY + " = " + EnumChatFormatting.WHITE + String.valueOf(val));
                }
                if (n == 0) info(sender, EnumChatFormatting.GRAY + "  (no rows)");
            }
        }
    }

    /**
     * Reports count, min, max, average and sum of one column across the matching non-default rows.
     */
    private void runStats(ICommandSender sender, String[] args) throws SQLException {
        if (args.length < 1) throw new UsageException("Usage: /destdb stats <column> [where <expr>]");
        Map<String, String> schema = getSchemaColumns();
        String col = args[0];
        if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);
        // The WHERE tail starts after the column argument, at index 1.
        Where where = parseTrailingWhere(args, 1);

        // The query always yields one row; when nothing matches, COUNT is 0 and SQLite returns
        // NULL for the other four aggregates, which print as "null".
        StringBuilder sql = new StringBuilder("SELECT COUNT(*), MIN(").append(col)
            .append("), MAX(").append(col).append("), AVG(").append(col)
            .append("), SUM(").append(col).append(") FROM player_data WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");

        try (PreparedStatement ps = ExtendedPlayer.getConnection().prepareStatement(sql.toString())) {
            where.bind(ps, 1);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                ok(sender, "stats(" + col + ")"
                    + (where.fragment != null ? " WHERE " + where.original : ""));
                info(sender, EnumChatFormatting.YELLOW + "  count: " + EnumChatFormatting.WHITE + rs.getInt(1));
                info(sender, EnumChatFormatting.YELLOW + "  min:   " + EnumChatFormatting.WHITE + rs.getObject(2));
                info(sender, EnumChatFormatting.YELLOW + "  max:   " + EnumChatFormatting.WHITE + rs.getObject(3));
                info(sender, EnumChatFormatting.YELLOW + "  avg:   " + EnumChatFormatting.WHITE + rs.getObject(4));
                info(sender, EnumChatFormatting.YELLOW + "  sum:   " + EnumChatFormatting.WHITE + rs.getObject(5));
            }
        }
    }

    // ---------------------- writes (auto-backup) ----------------------

    private void runSet(ICommandSender sender, String[] args) throws SQLException {
        // Parses "col=rhs" or "col = rhs", checks the column, builds the SET fragment from
        // parseRhs and runs it through executeMutation.
        if (args.length < 1) throw new UsageException("Usage: /destdb set <column>=<rhs> [where <expr>]");
        Map<String, String> schema = getSchemaColumns();

        // Accept both "col=rhs" as one token and "col = rhs" as three tokens (and "col= rhs", "col =rhs").
        List<String> tokens = new ArrayList<>(Arrays.asList(args));
        String col, rhsRaw;
        // Splits at the first '='; "kenjutsuSkills=1" gives col "kenjutsuSkills" and rhs "1",
        // while "kenjutsuSkills=" followed by "1" takes the rhs from the next token.
        if (tokens.get(0).contains("=")) {
            int eq = tokens.get(0).indexOf('=');
            col = tokens.get(0).substring(0, eq);
            String after = tokens.get(0).substring(eq + 1);
            tokens.remove(0);
            if (!after.isEmpty()) {
                rhsRaw = after;
            } else {
                if (tokens.isEmpty()) throw new UsageException("Missing value after =");
                rhsRaw = tokens.remove(0);
            }
        } else {
            // Without '=' in the first token, the second token must be exactly "=" and a third
            // token must exist.
            if (tokens.size() < 3 || !tokens.get(1).equals("=")) {
                throw new UsageException("set expects <column>=<rhs>");
            }
            col = tokens.get(0);
            rhsRaw = tokens.get(2);
            tokens.subList(0, 3).clear();
        }
        // Checked after splitting because the column name comes from inside the first token in the
        // combined form.
        if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);

        // If the RHS looks like MIN(/MAX( but didn't close the paren, try to greedily re-join
        // subsequent tokens (Minecraft's command tokenizer splits on whitespace only).
        if ((rhsRaw.startsWith("MIN(") || rhsRaw.startsWith("MAX(")
                || rhsRaw.startsWith("min(") || rhsRaw.startsWith("max(")) && !rhsRaw.endsWith(")")) {
            StringBuilder joined = new StringBuilder(rhsRaw);
            while (!tokens.isEmpty() && !tokens.get(0).equalsIgnoreCase("where")) {
                joined.append(tokens.remove(0));
                if (joined.charAt(joined.length() - 1) == ')') break;
            }
            rhsRaw = joined.toString();
        }

        Rhs rhs = parseRhs(rhsRaw, col, schema);

        Where where = parseTrailingWhere(tokens.toArray(new String[0]), 0);

        // The rhs placeholders come before the WHERE placeholders in the SQL text, matching the
        // order executeMutation binds them.
        StringBuilder sql = new StringBuilder("UPDATE player_data SET ")
            .append(col).append(" = ").append(rhs.sql);
        sql.append(" WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");

        // The summary echoes the rhs as typed, not the generated SQL.
        String summary = "set " + col + " = " + rhsRaw
            + (where.fragment != null ? " WHERE " + where.original : "");
        // The single touched column is named in the chat notice sent to online players.
        executeMutation(sender, sql.toString(), rhs.values, where, summary, Collections.singleton(col));
    }

    /**
     * Adds or subtracts a number from a column; sign is +1 for add and -1 for sub, so both share
     * one statement shape.
     */
    private void runAddSub(ICommandSender sender, String[] args, int sign) throws SQLException {
        if (args.length < 2) {
            throw new UsageException("Usage: /destdb " + (sign > 0 ? "add" : "sub")
                + " <column> <N> [where <expr>]");
        }
        Map<String, String> schema = getSchemaColumns();
        String col = args[0];
        if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);
        Number delta;
        try {
            // parseNumber returns a Long unless the text contains '.', so "5" gives 5L and "2.5"
            // gives 2.5.
            delta = parseNumber(args[1]);
        } catch (NumberFormatException nfe) {
            throw new UsageException("Expected a number, got: " + args[1]);
        }
        Where where = parseTrailingWhere(args, 2);

        // Keeps the integer or floating type while applying the sign; "sub coins 5" binds -5L and
        // "sub coins 2.5" binds -2.5.
        Object boundDelta = delta instanceof Double
            ? (Object) Double.valueOf(sign * delta.doubleValue())
            : Long.valueOf(sign * delta.longValue());

        StringBuilder sql = new StringBuilder("UPDATE player_data SET ")
            .append(col).append(" = ").append(col).append(" + ?");
        sql.append(" WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");

        // The amount is printed from doubleValue, so "add coins 5" is summarised as "add 5.0 to
        // coins".
        String summary = (sign > 0 ? "add " : "sub ") + Math.abs(delta.doubleValue())
            + " to " + col + (where.fragment != null ? " WHERE " + where.original : "");
        executeMutation(sender, sql.toString(), Collections.singletonList(boundDelta),
            where, summary, Collections.singleton(col));
    }

    /**
     * Limits a column to a range using SQLite's multi-argument MIN and MAX.
     */
    private void runClamp(ICommandSender sender, String[] args) throws SQLException {
        if (args.length < 3) {
            throw new UsageException("Usage: /destdb clamp <column> <min> <max> [where <expr>]");
        }
        Map<String, String> schema = getSchemaColumns();
        String col = args[0];
        if (!schema.containsKey(col)) throw new UsageException("Unknown column: " + col);
        Number lo, hi;
        try {
            lo = parseNumber(args[1]);
            hi = parseNumber(args[2]);
        } catch (NumberFormatException nfe) {
            throw new UsageException("min and max must be numbers");
        }
        // Bounds are compared as doubles so a Long and a Double bound can be mixed; equal bounds
        // are allowed.
        if (lo.doubleValue() > hi.doubleValue()) {
            throw new UsageException("min (" + lo + ") is greater than max (" + hi + ")");
        }
        Where where = parseTrailingWhere(args, 3);

        // With bounds 0 and 10, a value of -3 becomes MAX(-3,0)=0 then MIN(0,10)=0, 15 becomes 10,
        // and 7 stays 7.
        StringBuilder sql = new StringBuilder("UPDATE player_data SET ")
            .append(col).append(" = MIN(MAX(").append(col).append(", ?), ?)");
        sql.append(" WHERE player_uuid != 'default'");
        if (where.fragment != null) sql.append(" AND (").append(where.fragment).append(")");

        String summary = "clamp " + col + " to [" + lo + ", " + hi + "]"
            + (where.fragment != null ? " WHERE " + where.original : "");
        // The lower bound is bound before the upper one, matching the placeholder order in
        // MIN(MAX(col, ?), ?).
        executeMutation(sender, sql.toString(),
            Arrays.asList(asBound(lo), asBound(hi)), where, summary,
            Collections.singleton(col));
    }

    /**
     * Shared write path: backup, save players, run one UPDATE in its own transaction, report the
     * row count, then refresh online players.
     */
    private void executeMutation(ICommandSender sender, String sql, List<Object> rhsValues,
                                 Where where, String summary, Collection<String> touchedColumns)
        throws SQLException {
        // The backup is taken before any change; if it fails the method returns without touching
        // the database.
        File backup = createDatabaseBackup(sender);
        if (backup == null) {
            err(sender, "Aborting: backup failed.");
            return;
        }
        // Runs after the backup, so the backup file holds the database as it was before this save.
        ExtendedPlayer.saveAll();

        Connection conn = ExtendedPlayer.getConnection();
        // Manual commit mode lets a failed bind or update be rolled back instead of being left
        // half-applied.
        conn.setAutoCommit(false);
        int updated;
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            // Rhs values take the first indices and the WHERE values follow; for clamp with "where
            // a > 1", lo and hi are at 1 and 2 and the WHERE value is at 3.
            int idx = 1;
            for (Object v : rhsValues) ps.setObject(idx++, v);
            idx = where.bind(ps, idx);
            updated = ps.executeUpdate();
            conn.commit();
        } catch (Exception e) {
            // Every failure rolls back; non-SQL exceptions are wrapped so the dispatcher reports
            // them as SQL errors.
            conn.rollback();
            throw (e instanceof SQLException) ? (SQLException) e : new SQLException(e);
        } finally {
            // Restored in finally so later statements on this connection are not left inside a
            // manual transaction, whether or not the update succeeded.
            conn.setAutoCommit(true);
        }

        // Reached only after a successful commit; an exception above skips both messages and the
        // refresh.
        ok(sender, "Applied: " + summary);
        ok(sender, "Rows affected: " + updated);
        refreshAllOnlinePlayers(sender, touchedColumns);
    }

    /** Reload every currently-online player from the DB and re-sync to their client. */
    @SuppressWarnings("unchecked")
    private void refreshAllOnlinePlayers(ICommandSender sender, Collection<String> touchedColumns) {
        // Without a running server there are no players to refresh, so the method returns quietly.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;
        int n = 0;
        for (EntityPlayerMP playerMP : (List<EntityPlayerMP>) server.func_71203_ab().field_72404_b) {
            try {
                // The cached entry is removed and replaced by a new instance loaded from the
                // database, so values changed by the UPDATE take effect.
                ExtendedPlayer.remove(playerMP);
                ExtendedPlayer fresh = new ExtendedPlayer(playerMP);
                String uuid = playerMP.func_110124_au().toString();
                // When func_71264_H returns true, the load key is the UUID followed by "_" and two
                // values read from the player's world.
                if (MinecraftServer.func_71276_C().func_71264_H()) {
                    uuid = uuid + "_" + playerMP.field_70170_p.func_72912_H().func_76065_j()
                                 + "_"  + playerMP.field_70170_p.func_72905_C();
                }
                fresh.loadFromDatabase(uuid);
                // A loaded health below 1 is replaced with 20 before it is applied to the entity.
                if (fresh.getHealth() < 1) {
                    fresh.health = 20;
                }
                fresh.setHealth(fresh.getHealth());
                playerMP.func_70606_j(fresh.getHealth());
                ExtendedPlayer.put(playerMP, fresh);
                // Sends the reloaded data and the config to this player, and the tracking message
                // to everyone.
                PacketDispatcher.sendTo(new SyncExtendedPlayerData(fresh), playerMP);
                PacketDispatcher.sendToAll(new TrackingMessage(playerMP));
                PacketDispatcher.sendTo(new SyncEXPConfig(), playerMP);
                playerMP.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY
                    + "[Naruto Destination] An admin updated player data"
                    + (touchedColumns != null && !touchedColumns.isEmpty()
                        ? " (" + String.join(", ", touchedColumns) + ")" : "")
                    + "."));
                n++;
            } catch (SQLException e) {
                log.error("Failed to refresh " + playerMP.func_70005_c_(), e);
            }
        }
        // The refresh count is reported only when at least one player was refreshed.
        if (n > 0) {
            info(sender, EnumChatFormatting.GRAY + "Refreshed " + n + " online player(s).");
        }
    }

    // ---------------------- shared helpers ----------------------

    private File createDatabaseBackup(ICommandSender sender) {
        // Relative paths resolve against the server process's working directory.
        File dbFile = new File("naruto-destination/naruto-playerdata.db");
        if (!dbFile.exists()) {
            err(sender, "Database file not found.");
            return null;
        }
        // The stamp has second resolution, so two backups in the same second share a name and
        // REPLACE_EXISTING makes the later copy overwrite the earlier one.
        String stamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
        File backupFile = new File("naruto-destination/naruto-playerdata_destdb_" + stamp + ".db");
        try {
            Files.copy(dbFile.toPath(), backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            log.info("[destdb] Backup created: " + backupFile.getAbsolutePath());
            return backupFile;
        } catch (IOException e) {
            log.error("[destdb] Backup failed", e);
            err(sender, "Backup failed: " + e.getMessage());
            // Null tells callers the backup failed; the sender has already been told why.
            return null;
        }
    }

    /** Map of column name → SQLite type, from PRAGMA table_info. */
    private Map<String, String> getSchemaColumns() throws SQLException {
        Map<String, String> cols = new LinkedHashMap<>();
        Connection conn = ExtendedPlayer.getConnection();
        // A missing connection surfaces as an SQLException, which the dispatcher reports and tab
        // completion ignores.
        if (conn == null) throw new SQLException("Database connection is not available");
        try (PreparedStatement ps = conn.prepareStatement("PRAGMA table_info(player_data)");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                // Keys are the exact column names, so every containsKey check elsewhere is
                // case-sensitive.
                cols.put(rs.getString("name"), rs.getString("type"));
            }
        }
        return cols;
    }

    /**
     * Holds an rhs SQL fragment and the values for its placeholders, in placeholder order.
     */
    private static class Rhs {
        final String sql;
        final List<Object> values;
        Rhs(String sql, List<Object> values) {
            this.sql = sql;
            this.values = values;
        }
    }

    /**
     * Parse an RHS token into (sql, bound values).
     * Supported forms:
     *   123, 12.5             literal number
     *   "some text"           literal string (double-quoted, required)
     *   +5, -5                relative numeric delta  →  target + ?
     *   MIN(col, 5)           cap upper bound
     *   MAX(col, 5)           cap lower bound
     *   other_col             copy from another column (no bind)
     */
    private Rhs parseRhs(String raw, String targetCol, Map<String, String> schema) {
        // upper is used only for the MIN/MAX prefix test; r keeps its original case so column
        // names still match the schema.
        String r = raw.trim();
        String upper = r.toUpperCase(Locale.ROOT);
        if ((upper.startsWith("MIN(") || upper.startsWith("MAX(")) && r.endsWith(")")) {
            String fn = upper.startsWith("MIN(") ? "MIN" : "MAX";
            // Both prefixes are four characters, so the inner text starts at index 4.
            String inner = r.substring(4, r.length() - 1).trim();
            // Splits at the first comma; "MIN(coins, 100)" gives column "coins" and value "100",
            // producing "MIN(coins, ?)" with 100L bound. The inner column may differ from the
            // target column.
            int comma = inner.indexOf(',');
            if (comma < 0) throw new UsageException(fn + "(col, N) expects a comma");
            String innerCol = inner.substring(0, comma).trim();
            String innerVal = inner.substring(comma + 1).trim();
            if (!schema.containsKey(innerCol)) {
                throw new UsageException("Unknown column in " + fn + ": " + innerCol);
            }
            Number n;
            try { n = parseNumber(innerVal); }
            catch (NumberFormatException nfe) {
                throw new UsageException(fn + " value must be numeric, got: " + innerVal);
            }
            return new Rhs(fn + "(" + innerCol + ", ?)",
                new ArrayList<>(Collections.<Object>singletonList(asBound(n))));
        }
        // This check comes before the plain-number case, so "-5" means "subtract 5 from the
        // target", not the literal -5; "+5" gives "col + ?" with 5L bound.
        if (r.startsWith("+") || r.startsWith("-")) {
            boolean negative = r.startsWith("-");
            String numStr = r.substring(1);
            Number n;
            try { n = parseNumber(numStr); }
            catch (NumberFormatException nfe) {
                throw new UsageException("Relative value must be a number, got: " + r);
            }
            Object bound = asBound(n);
            if (negative) {
                bound = bound instanceof Double
                    ? (Object) Double.valueOf(-((Double) bound).doubleValue())
                    : Long.valueOf(-((Long) bound).longValue());
            }
            return new Rhs(targetCol + " + ?",
                new ArrayList<>(Collections.<Object>singletonList(bound)));
        }
        // Only a value wrapped in double quotes on both ends is treated as text; the quotes are
        // stripped before binding.
        if (r.length() >= 2 && r.charAt(0) == '"' && r.charAt(r.length() - 1) == '"') {
            String unquoted = r.substring(1, r.length() - 1);
            return new Rhs("?", new ArrayList<>(Collections.<Object>singletonList(unquoted)));
        }
        // A plain number is bound directly; if parsing fails, the value is tried as a column name
        // next.
        try {
            Number n = parseNumber(r);
            return new Rhs("?", new ArrayList<>(Collections.<Object>singletonList(asBound(n))));
        } catch (NumberFormatException ignore) { /* try column name */ }
        // A bare column name copies that column into the target with nothing bound, e.g. "set a=b"
        // becomes "SET a = b".
        if (schema.containsKey(r)) {
            return new Rhs(r, new ArrayList<>());
        }
        throw new UsageException("Cannot parse RHS: " + raw
            + " (use a number, +N, -N, \"text\", MIN/MAX(col,N), or a column name)");
    }

    /**
     * Returns a Double when the text contains '.', otherwise a Long, so "1.0" gives 1.0 and "10"
     * gives 10L; any other text throws NumberFormatException, which callers turn into usage
     * messages.
     */
    private static Number parseNumber(String s) {
        if (s.indexOf('.') >= 0) return Double.parseDouble(s);
        return Long.parseLong(s);
    }

    /**
     * Normalises numbers to Double or Long before binding; a Float is widened to Double and other
     * types become Long.
     */
    private static Object asBound(Number n) {
        if (n instanceof Double || n instanceof Float) return n.doubleValue();
        return n.longValue();
    }

    /**
     * A parsed WHERE clause: the SQL fragment with placeholders, the user-facing text,
     * and the values to bind. An empty clause has a null fragment.
     */
    private static class Where {
        /**
         * SQL text with "?" placeholders, the condition as the user typed it for messages, and the
         * values in placeholder order.
         */
        final String fragment;
        final String original;
        final List<Object> values;
        Where(String fragment, String original, List<Object> values) {
            this.fragment = fragment;
            this.original = original;
            this.values = values;
        }
        /**
         * Returns the next free parameter index, so callers can bind further values after the
         * WHERE values.
         */
        int bind(PreparedStatement ps, int startIdx) throws SQLException {
            int idx = startIdx;
            for (Object v : values) ps.setObject(idx++, v);
            return idx;
        }
        /**
         * An empty clause has no fragment, so callers skip appending it and bind() binds nothing.
         */
        static Where empty() {
            return new Where(null, null, Collections.emptyList());
        }
    }

    /**
     * Splits off the optional "where ..." tail starting at startIndex and rejects any other
     * leftover tokens.
     */
    private Where parseTrailingWhere(String[] args, int startIndex) {
        int whereIdx = -1;
        // Only the first "where", matched case-insensitively, counts; a later "where" is passed on
        // as an ordinary token.
        for (int i = startIndex; i < args.length; i++) {
            if (args[i].equalsIgnoreCase("where")) { whereIdx = i; break; }
        }
        // With no "where", any remaining token is an error; only an empty tail gives an empty
        // clause.
        if (whereIdx < 0) {
            if (startIndex < args.length) {
                // Tokens remain but no "where" — the user probably passed a WHERE
                // clause without the keyword. Nudge toward the correct form.
                StringBuilder leftover = new StringBuilder();
                for (int i = startIndex; i < args.length; i++) {
                    if (leftover.length() > 0) leftover.append(' ');
                    leftover.append(args[i]);
                }
                throw new UsageException("Unexpected trailing text: " + leftover
                    + " (did you forget 'where'?)");
            }
            return Where.empty();
        }
        // Tokens between startIndex and whereIdx are unexpected (e.g. a missing <column> before the WHERE)
        if (whereIdx > startIndex) {
            StringBuilder leftover = new StringBuilder();
            for (int i = startIndex; i < whereIdx; i++) {
                if (leftover.length() > 0) leftover.append(' ');
                leftover.append(args[i]);
            }
            throw new UsageException("Unexpected text before 'where': " + leftover);
        }
        // "where" with nothing after it yields an empty array, which parseWhere rejects as an
        // empty clause.
        String[] rest = Arrays.copyOfRange(args, whereIdx + 1, args.length);
        return parseWhere(rest);
    }

    /**
     * Parse an array of WHERE tokens into a SQL fragment.
     * Grammar: condition (("and"|"or") condition)*
     * condition = column op value
     * Values: numeric literal, a double-quoted string, or a bare token for TEXT columns.
     *
     * Tokens are first split on whitespace, then each token is scanned for embedded
     * operators (since Minecraft's command tokenizer only splits on whitespace, so
     * "  kenjutsuSkills>1" arrives as a single token "kenjutsuSkills>1").
     */
    private Where parseWhere(String[] tokens) {
        // Rejects an empty token list before normalizing the tokens and reading the schema.
        if (tokens.length == 0) throw new UsageException("Empty WHERE clause");

        List<String> norm = normalizeWhereTokens(tokens);

        Map<String, String> schema;
        try {
            // This method has no throws clause, so a schema failure is wrapped in a
            // RuntimeException and handled by the dispatcher's general catch.
            schema = getSchemaColumns();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        StringBuilder sql = new StringBuilder();
        StringBuilder original = new StringBuilder();
        List<Object> values = new ArrayList<>();

        int i = 0;
        // The loop alternates between a three-token condition and a connector, starting and ending
        // on a condition.
        boolean expectCondition = true;
        while (i < norm.size()) {
            String t = norm.get(i);
            if (!expectCondition) {
                String lt = t.toLowerCase(Locale.ROOT);
                // Connectors are case-insensitive and written to SQL in upper case; anything else
                // in connector position is rejected.
                if (lt.equals("and") || lt.equals("or")) {
                    sql.append(" ").append(lt.toUpperCase(Locale.ROOT)).append(" ");
                    original.append(" ").append(lt).append(" ");
                    expectCondition = true;
                    i++;
                    continue;
                }
                throw new UsageException("Expected 'and' or 'or', got: " + t);
            }
            // condition: col op val
            if (i + 2 >= norm.size()) {
                throw new UsageException("Incomplete condition near: " + t);
            }
            String col = norm.get(i);
            String op = norm.get(i + 1);
            String valTok = norm.get(i + 2);
            if (!schema.containsKey(col)) {
                throw new UsageException("Unknown column in WHERE: " + col);
            }
            if (!OPERATORS.contains(op)) {
                throw new UsageException("Unknown operator: " + op);
            }
            // "==" is sent to SQL as "="; the user-facing text keeps the operator as typed.
            String sqlOp = op.equals("==") ? "=" : op;
            // The column was checked against the schema and the value always goes through a
            // placeholder.
            sql.append(col).append(" ").append(sqlOp).append(" ?");
            original.append(col).append(" ").append(op).append(" ").append(valTok);

            String type = schema.get(col).toUpperCase(Locale.ROOT);
            Object bound;
            // Quoted values bind as strings. Bare values bind as strings when the declared type
            // contains TEXT, and as numbers otherwise. So "player_name = Steve" binds "Steve" and
            // "kenjutsuSkills > 1" binds 1L.
            if (valTok.length() >= 2 && valTok.charAt(0) == '"' && valTok.charAt(valTok.length() - 1) == '"') {
                // Explicit string literal
                bound = valTok.substring(1, valTok.length() - 1);
            } else if (type.contains("TEXT")) {
                // String column — accept bare token as a string literal so unquoted
                // usernames work.
                bound = valTok;
            } else {
                try {
                    bound = asBound(parseNumber(valTok));
                } catch (NumberFormatException nfe) {
                    throw new UsageException("Expected numeric value for " + col + ", got: " + valTok);
                }
            }
            values.add(bound);

            // Moves past the column, operator and value, then expects a connector or the end.
            i += 3;
            expectCondition = false;
        }
        // "a > 1 and" ends while a condition is expected, so it is rejected here.
        if (expectCondition) {
            throw new UsageException("WHERE clause ends with a dangling connector");
        }
        return new Where(sql.toString(), original.toString(), values);
    }

    /**
     * Split a stream of tokens into a normalized list where every comparison operator
     * is its own token. Inputs that already contain spaces around operators are fine;
     * inputs like "kenjutsuSkills>1" become ["kenjutsuSkills", ">", "1"];
     * quoted string literals are preserved as a single token including the quotes.
     */
    private List<String> normalizeWhereTokens(String[] tokens) {
        // Splits each token at operator characters so operators become separate tokens; empty
        // tokens are dropped.
        List<String> out = new ArrayList<>();
        for (String tok : tokens) {
            if (tok.isEmpty()) continue;
            // A token starting with a quote is kept whole, so operator characters inside a quoted
            // literal are not split.
            if (tok.startsWith("\"")) {
                // Preserve quoted literal even if it contains operators
                out.add(tok);
                continue;
            }
            StringBuilder buf = new StringBuilder();
            int j = 0;
            while (j < tok.length()) {
                char c = tok.charAt(j);
                // Any buffered text before an operator is emitted first, keeping tokens in their
                // original order.
                if (c == '<' || c == '>' || c == '=' || c == '!') {
                    if (buf.length() > 0) { out.add(buf.toString()); buf.setLength(0); }
                    StringBuilder op = new StringBuilder();
                    op.append(c);
                    if (j + 1 < tok.length()) {
                        char next = tok.charAt(j + 1);
                        // Only <=, <>, >=, == and != are joined into two-character operators;
                        // "kenjutsuSkills>=5" becomes ["kenjutsuSkills", ">=", "5"], while "a!b"
                        // becomes ["a", "!", "b"].
                        if ((c == '<' && (next == '=' || next == '>'))
                            || (c == '>' && next == '=')
                            || (c == '=' && next == '=')
                            || (c == '!' && next == '=')) {
                            op.append(next);
                            j++;
                        }
                    }
                    out.add(op.toString());
                } else {
                    buf.append(c);
                }
                // Together with the extra increment above, this skips both characters of a
                // two-character operator.
                j++;
            }
            // Emits the text that follows the last operator, such as the value in "a>5".
            if (buf.length() > 0) out.add(buf.toString());
        }
        return out;
    }

    // ---------------------- tab-complete ----------------------

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // The first argument completes to subcommand names; the aliases are not offered.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{
                "help", "backup", "columns", "get", "count",
                "query", "stats", "set", "add", "sub", "clamp"});
        }
        String sub = args[0].toLowerCase(Locale.ROOT);
        try {
            // The schema is read on every completion request; any SQLException is swallowed below
            // and no suggestions are returned.
            Map<String, String> schema = getSchemaColumns();
            List<String> colNames = new ArrayList<>(schema.keySet());
            Collections.sort(colNames);

            if ("get".equals(sub)) {
                if (args.length == 2) {
                    // For get, the second argument completes from the name array returned by
                    // func_71213_z, and later arguments complete from column names.
                    return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
                }
                return func_71530_a(args, colNames.toArray(new String[0]));
            }
            if ("query".equals(sub) || "top".equals(sub) || "stats".equals(sub)) {
                if (args.length == 2) {
                    return func_71530_a(args, colNames.toArray(new String[0]));
                }
                // Later arguments suggest a keyword by the first letter typed, e.g. "o" offers
                // "order"; any other prefix offers all three keywords.
                if (args.length >= 3) {
                    String last = args[args.length - 1].toLowerCase(Locale.ROOT);
                    if (last.startsWith("o")) return func_71530_a(args, new String[]{"order"});
                    if (last.startsWith("l")) return func_71530_a(args, new String[]{"limit"});
                    if (last.startsWith("w")) return func_71530_a(args, new String[]{"where"});
                    return func_71530_a(args, new String[]{"where", "order", "limit"});
                }
            }
            if ("set".equals(sub) || "add".equals(sub) || "sub".equals(sub) || "clamp".equals(sub)) {
                if (args.length == 2) {
                    return func_71530_a(args, colNames.toArray(new String[0]));
                }
                // Write subcommands suggest a column at the second argument and "where" at every
                // later position.
                return func_71530_a(args, new String[]{"where"});
            }
            if ("count".equals(sub)) {
                return func_71530_a(args, new String[]{"where"});
            }
        } catch (SQLException ignore) { }
        // Null when no case applies or the schema could not be read.
        return null;
    }

    // ---------------------- util ----------------------

    private void info(ICommandSender sender, String msg) {
        // Sends the message with no added colour; callers add their own colour codes.
        sender.func_145747_a(new ChatComponentText(msg));
    }
    /**
     * Prefixes green for success lines.
     */
    private void ok(ICommandSender sender, String msg) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + msg));
    }
    /**
     * Prefixes red for errors.
     */
    private void err(ICommandSender sender, String msg) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + msg));
    }

    /**
     * Unchecked so parsing helpers can throw it without throws clauses; the dispatcher shows its
     * message to the sender in red.
     */
    private static class UsageException extends RuntimeException {
        UsageException(String message) { super(message); }
    }
}
