/*
 * Implements a chat command that prints a formatted stat card for one player given by name or
 * UUID, to whoever runs it. The execute method tries an online player first, then parses the
 * argument as a UUID and loads saved data, then looks the name up in the player_data table to find
 * a UUID and loads from that. Each successful path gathers play time from the world's stats JSON
 * file and hands an ExtendedPlayer to printStats, which builds the card from the small line
 * helpers. Unresolvable targets end in PlayerNotFoundException.
 */
package pelvaro.Mathioks.Commands;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * /narutoinspect  <playerName|uuid>
 * – shows the stat card, also for offline players by reading their saved data from the database
 */
public class CommandNarutoInspect extends CommandBase {

    /**
     * Shared grouping formatter for every numeric card value, e.g. 1234567 prints as "1,234,567"
     * and -1500 as "-1,500".
     */
    private static final DecimalFormat DF = new DecimalFormat("#,###");

    /** Clan index -> clan-name lookup */
    private static final String[] CLANS = {
        "None", "Uchiha", "Uzumaki", "Aburame", "Hatake", "Hozuki", "Hyuga",
        "Iburi", "Inuzuka", "Jugo", "Kaguya", "Kurama", "Tsuchigumo",
        "Nara", "Sarutobi", "Fuma", "Senju", "Yuki", "Yamanaka",
        "Lee", "Chinoike", "Namikaze", "Shirogane"
    };

    /** Affiliation index -> affiliation name lookup */
    private static final String[] AFFILIATIONS = {
        "None", "Akatsuki", "Amegakure", "Getsugakure", "Hoshigakure",
        "Ishigakure", "Iwa", "Jomae", "Kiri", "Konoha", "Kumo",
        "Kusagakure", "Nadeshiko", "Otogakure", "RyuchiCave", "Shimogakure",
        "Suna", "Takigakure", "Takumi", "Tanigakure", "MountMyoboku",
        "Yugagakure", "Yukigakure", "Yumegakure", "Shikotsu"
    };

    /** Land index -> land name lookup */
    private static final String[] LANDS = {
        "None", "Earth", "Fire", "Iron", "Lightning", "Sky",
        "Snow", "Sound", "Water", "Wind"
    };

    @Override public String func_71517_b()                 { return "narutoinspect";       }
    @Override public List func_71514_a()                   { return Arrays.asList("ndinspect"); }
    @Override public int func_82362_a()                    { return 0; } // everybody
    @Override public String func_71518_a(ICommandSender s) { return "/narutoinspect <playerName|uuid>"; }
    @Override public boolean func_71519_b(ICommandSender s){ return true; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();

        // When func_71264_H reports true, the sender only gets a hint and no lookup or database
        // access happens.
        if (server.func_71264_H()) {
            sender.func_145747_a(new ChatComponentText("Just open your stat card ..."));
            return;
        }

        // Exactly one argument is required; a missing or extra argument is reported with the usage
        // text through the same exception type as an unknown player.
        if (args.length != 1)
            throw new PlayerNotFoundException("Usage: " + func_71518_a(sender));

        String targetId = args[0];

        /* ---------- 1. already online   ---------- */
        EntityPlayerMP online = server.func_71203_ab().func_152612_a(targetId);
        // An online match wins over any saved data, so the card shows live values and is not
        // marked as offline.
        if (online != null) {
            long ticks = getPlayTicks(server, online.func_110124_au());
            printStats(sender, online.func_70005_c_(), ExtendedPlayer.get(online), true, ticks);
            return;
        }

        /* ---------- 2. offline, look in database ---------- */
        // Try to interpret as UUID first
        UUID uuid = null;
        // A failed parse leaves uuid null, which sends a plain name down the name branch below
        // instead of the UUID branch.
        try { uuid = UUID.fromString(targetId); } catch (IllegalArgumentException ignored) {}

        if (uuid != null) {
            /* -------- 2a. treat as UUID and query database -------- */
            ExtendedPlayer ep = new ExtendedPlayer();
            // A database error here is not reported as "not found" but escapes the command wrapped
            // in a RuntimeException.
            try {
                ep.loadFromDatabase(uuid.toString());
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            // A row is accepted only when its loaded data says the player has joined before;
            // otherwise this UUID is reported as missing, even if a name with the same text
            // exists.
            if (ep.getHasJoinedBefore()) {
                long ticks = getPlayTicks(server, uuid);
                // The display name comes from the server's profile cache and falls back to the
                // UUID text.
                printStats(sender, resolveName(uuid, server), ep, false, ticks);
                return;
            }
            throw new PlayerNotFoundException("Could not find saved data for UUID '" + targetId + "'.");
        }

        /* -------- 2b. treat as player name and query database -------- */
        ExtendedPlayer ep = loadFromDatabaseByName(targetId);
        // ep is null when there is no connection, no matching row or a logged SQL error, and all
        // of these end in the not-found exception below.
        if (ep != null && ep.getHasJoinedBefore()) {
            // Try to get UUID from player name for play time
            UUID playerUuid = getUuidFromPlayerName(targetId);
            // -1 marks play time as unknown, which later hides the play-time line.
            long ticks = (playerUuid != null) ? getPlayTicks(server, playerUuid) : -1;
            // The name is printed as typed, not as stored in the database.
            printStats(sender, targetId, ep, false, ticks);
            return;
        }

        /* -------- 2c. nothing found anywhere -------- */
        throw new PlayerNotFoundException("Could not find saved data for player '" + targetId + "'.");
    }

    /**
     * Load ExtendedPlayer data by player name from database
     */
    private ExtendedPlayer loadFromDatabaseByName(String playerName) {
        // Without a connection the lookup quietly yields null rather than failing.
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return null;
        }
        
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT player_uuid FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is used if several rows share the name.
            if (rs.next()) {
                String playerUuid = rs.getString("player_uuid");
                ExtendedPlayer ep = new ExtendedPlayer();
                ep.loadFromDatabase(playerUuid);
                return ep;
            }
        } catch (SQLException e) {
            // SQL errors are logged and turned into a null result, so the caller cannot tell them
            // apart from an unknown name.
            PelvaRo.logger.error("Error loading player data from database by name", e);
        }
        
        return null;
    }

    /**
     * Get UUID from player name by querying database
     */
    private java.util.UUID getUuidFromPlayerName(String playerName) {
        // Returns null for no connection, no row, a malformed UUID string or an SQL error.
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return null;
        }
        
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT player_uuid FROM player_data WHERE player_name = ?")) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                String uuidStr = rs.getString("player_uuid");
                try {
                    // A stored value that is not valid UUID text is swallowed and falls through to
                    // null.
                    return java.util.UUID.fromString(uuidStr);
                } catch (IllegalArgumentException e) {
                    // Invalid UUID format
                }
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading player UUID from database", e);
        }
        
        return null;
    }

    /* ----------------------------------------------------------------------- */
    /* helpers                                                                  */
    /* ----------------------------------------------------------------------- */

    /** Best-effort: read "stat.playOneMinute" from the player's stats/<uuid>.json -> returns ticks, or -1 on error */
    private long getPlayTicks(MinecraftServer srv, java.util.UUID uuid) {
        // The stats file path is <folder>/stats/<uuid>.json, where the folder comes from the
        // world's save chain.
        File statsFile = new File(new File(srv.func_130014_f_()
                                       .func_72860_G().func_75765_b(), "stats"),
                                  uuid.toString() + ".json");
        // A missing file or a directory at that path yields -1 without trying to parse.
        if (!statsFile.isFile()) return -1;

        try (FileReader fr = new FileReader(statsFile)) {
            JsonElement rootEl = new JsonParser().parse(fr);
            if (!rootEl.isJsonObject()) return -1;

            JsonObject root = rootEl.getAsJsonObject();
            // The flat layout keeps the tick count directly under the root key.
            if (root.has("stat.playOneMinute"))
                return root.get("stat.playOneMinute").getAsLong();

            // The nested layout is tried only when the flat key is absent; a "stats" member that
            // is not an object throws and is caught below.
            JsonObject stats = root.getAsJsonObject("stats");
            // If the inner object is empty, next() throws, and that also ends in -1.
            if (stats != null && stats.has("stat.playOneMinute"))
                // value is wrapped in an object; take its first entry
                return stats.getAsJsonObject("stat.playOneMinute")
                            .entrySet().iterator().next().getValue().getAsLong();
        }
        catch (Exception ignored) { }
        // Reached for every parse, type or I/O failure as well as for files with neither layout.
        return -1;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the first argument is completed, matching against the names from func_71213_z;
        // later positions get null.
        if (args.length == 1) {
            return func_71530_a(args,
                    MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }

    /* ----------------------------------------------------------------------- */
    /* stat-card builder                                                        */
    /* ----------------------------------------------------------------------- */
    private void printStats(ICommandSender to, String name, ExtendedPlayer ep,
                            boolean online, long playTicks)
    {
        // Senjutsu earned from soup is not bought with skill points, e.g. 3 soups at 5 per soup
        // give 15, so a Senjutsu of 40 adds only 25 to spent.
        int soup   = ep.getSageSoupCounter() * StatsConfig.senjutsuPerSoup;
        // spent sums the ten skill getters with the soup part removed, while the per-skill lines
        // below still show raw values.
        int spent  = ep.getTaijutsu()+ep.getKenjutsu()+ep.getSpeedPoints()+ep.getMedical()+ep.getKinjutsu()
                   + ep.getNinjutsu()+ep.getShurikenJutsu()+ep.getSummoning()+ep.getGenjutsu()+(ep.getSenjutsu()-soup);
        int unspent= ep.getSkillPoints();

        header(to, name);
        
        // Clan, affiliation, rank, land and race
        String clanName = getClanName(ep.getClan());
        String affiliationName = getAffiliationName(ep.getAffiliation());
        String rankName = ep.getRankName();
        String landName = getLandName(ep.getLand());
        // Only a DNA value of exactly 1 counts as Otsutsuki; any other value, including negatives,
        // shows Human.
        String race = ep.getOtsutsukiDNA() == 1 ? "Otsutsuki" : "Human";
        
        lineString(to,"Clan",          clanName,     EnumChatFormatting.DARK_AQUA);
        lineString(to,"Affiliation",   affiliationName, EnumChatFormatting.GREEN);
        lineString(to,"Rank",          rankName,    EnumChatFormatting.GOLD);
        lineString(to,"Land",          landName,     EnumChatFormatting.YELLOW);
        lineString(to,"Race",          race,   
                      ep.getOtsutsukiDNA() == 1 ? EnumChatFormatting.LIGHT_PURPLE : EnumChatFormatting.WHITE);
        
        // A gray empty message acts as a blank separator between card sections.
        to.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GRAY + ""));          // spacer
        line(to,"Level",                ep.getLevel(),         EnumChatFormatting.LIGHT_PURPLE);
        line(to,"Skill Points (spent)", spent,                  EnumChatFormatting.GOLD);
        line(to,"Unspent Skill Pts",    unspent,                EnumChatFormatting.YELLOW);
        line(to,"Jutsu Points",         ep.getJutsuPoints(),               EnumChatFormatting.AQUA);
          line(to,"Reset Points",          ep.getResetPoints(),               EnumChatFormatting.RED);
          to.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_GRAY + ""));
              line(to,"Ninjutsu",             ep.getNinjutsu(),      EnumChatFormatting.AQUA);
          line(to,"Taijutsu",             ep.getTaijutsu(),      EnumChatFormatting.RED);
          line(to,"Genjutsu",             ep.getGenjutsu(),      EnumChatFormatting.DARK_PURPLE);
          line(to,"Kenjutsu",             ep.getKenjutsu(),      EnumChatFormatting.BLUE);
          line(to,"Shurikenjutsu",        ep.getShurikenJutsu(), EnumChatFormatting.DARK_GRAY);
          line(to,"Summoning",            ep.getSummoning(),     EnumChatFormatting.AQUA);
          // The soup note appears only when soup is positive, and the "§f" code prints its number
          // in white after the aqua total.
          line(to,"Senjutsu",             ep.getSenjutsu(),      EnumChatFormatting.DARK_AQUA,
                           soup>0 ? "  (§f"+soup+" from soup)" : "");
          line(to,"Medical",              ep.getMedical(),       EnumChatFormatting.DARK_GREEN);
          line(to,"Kinjutsu",             ep.getKinjutsu(),      EnumChatFormatting.GOLD);
          line(to,"Speed",                ep.getSpeedPoints(),   EnumChatFormatting.GRAY);
        footer(to);

        // Play time is printed after the footer and skipped whenever the tick count is -1.
        if (playTicks >= 0) lineTime(to, playTicks);
        // Cards built from database data always end with this italic marker.
        if (!online)    to.func_145747_a(new ChatComponentText(
                EnumChatFormatting.ITALIC + "" + EnumChatFormatting.DARK_GRAY + "(offline data)"));
    }

    /**
     * Convert clan index to clan name
     */
    private String getClanName(int clanIndex) {
        // Any index outside the table, including negatives, shows "Unknown" instead of throwing,
        // e.g. 1 gives "Uchiha" and 99 gives "Unknown".
        if (clanIndex >= 0 && clanIndex < CLANS.length) {
            return CLANS[clanIndex];
        }
        return "Unknown";
    }

    /**
     * Convert affiliation index to affiliation name
     */
    private String getAffiliationName(int affiliationIndex) {
        // Same bounds rule as the clan lookup: 9 gives "Konoha", and out-of-range values give
        // "Unknown".
        if (affiliationIndex >= 0 && affiliationIndex < AFFILIATIONS.length) {
            return AFFILIATIONS[affiliationIndex];
        }
        return "Unknown";
    }

    /**
     * Convert land index to land name
     */
    private String getLandName(int landIndex) {
        // Same bounds rule: 2 gives "Fire", and a value of 10 or more gives "Unknown".
        if (landIndex >= 0 && landIndex < LANDS.length) {
            return LANDS[landIndex];
        }
        return "Unknown";
    }

    /**
     * Gold bold title framed by gray rules, so the card's start can be found in chat.
     */
    private void header(ICommandSender to, String n) {
        to.func_145747_a(new ChatComponentText(
            EnumChatFormatting.DARK_GRAY + "─────"
            + "  " + EnumChatFormatting.GOLD + EnumChatFormatting.BOLD
            + "Stats for " + n + "  "
            + EnumChatFormatting.DARK_GRAY + "─────"));
    }
    private void footer(ICommandSender to) {
        to.func_145747_a(new ChatComponentText(
            EnumChatFormatting.DARK_GRAY + "──────────────────────────────"));
    }
    /**
     * Overload with no suffix, used for every numeric line except Senjutsu.
     */
    private void line(ICommandSender to,String label,int val,EnumChatFormatting col){ line(to,label,val,col,""); }
    /**
     * Builds "• label ………… value" with a gray bullet and dots, a white label, and the value in the
     * given color formatted by DF, then appends the suffix as is.
     */
    private void line(ICommandSender to,String label,int val,EnumChatFormatting col,String suffix){
        to.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GRAY + "• " + EnumChatFormatting.WHITE+label
            + EnumChatFormatting.GRAY+" ………… "
            + col + DF.format(val) + suffix));
    }
    private void lineTime(ICommandSender to,long ticks){
        // Ticks are divided by 20 per second, then split into whole hours and minutes, e.g. 90000
        // ticks are 4500 s, so 1 h 15 min; seconds are dropped and minutes are not padded.
        long totalSec = ticks/20L; long h=totalSec/3600, m=(totalSec%3600)/60;
        to.func_145747_a(new ChatComponentText(
           EnumChatFormatting.GRAY + "• " + EnumChatFormatting.WHITE+"Play-time"
           + EnumChatFormatting.GRAY+" ……… "
           + EnumChatFormatting.AQUA + h + " h " + m + " min"));
    }
    
    /**
     * Same layout as line, but the text value is printed without number formatting.
     */
    private void lineString(ICommandSender to,String label,String val,EnumChatFormatting col){
        to.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GRAY + "• " + EnumChatFormatting.WHITE+label
            + EnumChatFormatting.GRAY+" ………… "
            + col + val));
     }

    private String resolveName(java.util.UUID uuid, MinecraftServer srv){
        PlayerProfileCache cache = srv.func_152358_ax();
        GameProfile gp = cache.func_152652_a(uuid);
        // Falls back to the UUID text when the cache has no profile or the profile has no name, so
        // a name is always returned.
        return (gp!=null && gp.getName()!=null) ? gp.getName() : uuid.toString();
    }
}
