/*
 * Resets player progress stored in the player_data table, either wiping it back to a template or
 * rebuilding it with partial "compensated" carry-over. The command entry checks for a target (a
 * name, a uuid or "all") and a mode, flushes in-memory data with ExtendedPlayer.saveAll, then
 * branches. A hard reset copies the 'default' row over every other row, or deletes one player's
 * row. A compensated reset ranks players, derives a reduced level, SP, JP and reset points per
 * row, and rewrites the row through ExtendedPlayer.saveToDatabase. A whole-table reset first
 * copies the database file to a timestamped backup and aborts if that fails, and affected online
 * players then get a fresh ExtendedPlayer reloaded from the database and synced to the client.
 */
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
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.ResetConfig;
import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.Events;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Ranks.NarutoRank;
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
 * Keeps no state of its own: every query goes through the connection returned by
 * ExtendedPlayer.getConnection, so the autocommit switch in the all-player compensated path
 * applies to that shared connection until its finally block restores it.
 */
public class CommandResetPlayer extends CommandBase {
    
    private static final Logger log = LogManager.getLogger(CommandResetPlayer.class);

    @Override
    public String func_71517_b() {
        return "resetplayer";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // The same text is echoed back in red when the argument count is wrong, so it should stay
        // in step with the accepted arguments.
        return "/resetplayer <name/uuid/all> <compensated/hard>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Only one or two arguments are accepted; anything else prints the usage and returns
        // before any data is saved or touched.
        if (args.length < 1 || args.length > 2) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Usage: " + func_71518_a(sender)
            ));
            return;
        }

        String target = args[0];
        // The mode is lower-cased, so "Compensated" or "HARD" are accepted, and an omitted mode
        // means a hard reset; the target keeps its original case.
        String mode = args.length == 2 ? args[1].toLowerCase() : "hard";

        // Validate reset mode
        if (!mode.equals("compensated") && !mode.equals("hard")) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid mode! Use 'compensated' or 'hard'"
            ));
            return;
        }

        // Ensure all player data is saved before reset
        ExtendedPlayer.saveAll();

        // Process reset based on target type
        if (target.equalsIgnoreCase("all")) {
            // Any casing of "all" selects the whole table, so this branch is taken before a player
            // or uuid spelled that way could be looked up.
            processAllPlayersReset(sender, mode);
        } else {
            processSinglePlayerReset(sender, target, mode);
        }
    }
    
    /**
     * Calculate total SP and JP rewards from a given level.
     * Uses config values for consistency.
     * 
     * @param level The player's level
     * @return int array: [totalSP, totalJP, totalRP]
     */
    public static int[] calculateLevelRewards(int level) {
        // Rewards scale linearly with level: if spPerLevelUp were 3, level 10 would give 30 SP,
        // and JP follows the same pattern with jpPerLevelUp.
        int totalSP = level * NarutoEXPConfig.spPerLevelUp;
        int totalJP = level * NarutoEXPConfig.jpPerLevelUp;
        int totalRP = 0;
        
        // Calculate RP gained from levels if enabled
        if (NarutoEXPConfig.resetPointsInterval > 0) {
            // Integer division floors to whole intervals: with an interval of 10 and an amount of
            // 2, level 25 gives (25 / 10) * 2 = 4 RP, and an interval of zero or less skips this
            // and keeps RP at 0, which also avoids dividing by zero.
            totalRP = (level / NarutoEXPConfig.resetPointsInterval) * NarutoEXPConfig.resetPointsAmount;
        }
        
        return new int[]{totalSP, totalJP, totalRP};
    }

    // =========================================
    // CORE RESET PROCESSING METHODS
    // =========================================

    private void processAllPlayersReset(ICommandSender sender, String mode) {
        // Whole-table path: announce, back up, run the chosen reset, then refresh everyone online;
        // the backup step is the only guard before rows change.
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.YELLOW + "Starting " + mode + " reset for ALL players..."
        ));
        
        // Show ranking method for compensated reset
        if (mode.equals("compensated")) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GRAY + "Ranking players by: " + 
                EnumChatFormatting.AQUA + ResetConfig.getRankingDisplayName()
            ));
        }
        
        // Create full database backup first
        if (!createDatabaseBackup(sender)) {
            // A failed backup returns here, before any statement touches player_data.
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Failed to create backup! Aborting reset."
            ));
            return;
        }
        
        // Both reset helpers report database failures as SQLException, so the online refresh and
        // success message below are reached only when the chosen helper returned without throwing.
        try {
            if (mode.equals("hard")) {
                performHardResetAll(sender);
            } else {
                performCompensatedResetAll(sender);
            }
            
            // Runs after the database writes so that online players reload the reset rows instead
            // of keeping the pre-reset values held in their in-memory ExtendedPlayer.
            refreshAllOnlinePlayers(sender);
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Successfully completed " + mode + " reset for all players!"
            ));
            
        } catch (SQLException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Error during reset: " + e.getMessage()
            ));
            log.error("Error during all-player reset", e);
        }
    }
    
    /**
     * Single-target path; unlike the all-player path it makes no file backup before changing the
     * row.
     */
    private void processSinglePlayerReset(ICommandSender sender, String target, String mode) {
        try {
            if (mode.equals("hard")) {
                performHardResetSingle(sender, target);
            } else {
                performCompensatedResetSingle(sender, target);
            }
        } catch (SQLException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Error during reset: " + e.getMessage()
            ));
            log.error("Error during single-player reset", e);
        }
    }
    
    // =========================================
    // DATABASE BACKUP METHODS
    // =========================================
    
    private boolean createDatabaseBackup(ICommandSender sender) {
        // File copy backup
        File dbFile = new File("naruto-destination/naruto-playerdata.db");
        // The path is relative to the server's working directory; without the file no backup
        // exists and the caller aborts the reset.
        if (!dbFile.exists()) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Database file not found!"
            ));
            return false;
        }
        
        // The timestamp has one-second resolution, so two backups taken within the same second get
        // the same name and REPLACE_EXISTING keeps only the later copy.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String timestamp = dateFormat.format(new Date());
        File backupFile = new File("naruto-destination/naruto-playerdata_backup_" + timestamp + ".db");
        
        try {
            Files.copy(dbFile.toPath(), backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Database backup created: " + backupFile.getName()
            ));
            log.info("Database backup created: " + backupFile.getAbsolutePath());
            return true;
        } catch (IOException e) {
            // The IOException is only logged; the sender sees the caller's generic "Failed to
            // create backup" message.
            log.error("Failed to create database backup", e);
            return false;
        }
    }
    
    // =========================================
    // HARD RESET METHODS
    // =========================================

    private void performHardResetAll(ICommandSender sender) throws SQLException {
        // Get default values from template and reset all players
        String sql = "SELECT * FROM player_data WHERE player_uuid = 'default'";
        // Collects every column of the template row except the two identity columns; these become
        // the SET list of the update below.
        Map<String, Object> defaultValues = new HashMap<>();
        
        try (Statement stmt = ExtendedPlayer.getConnection().createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            
            // Only the first row with uuid 'default' is used; with no such row the map stays
            // empty.
            if (rs.next()) {
                ResultSetMetaData metaData = rs.getMetaData();
                int columnCount = metaData.getColumnCount();
                
                for (int i = 1; i <= columnCount; i++) {
                    String columnName = metaData.getColumnName(i);
                    if (columnName.equals("player_uuid") || columnName.equals("player_name")) {
                        continue;
                    }
                    defaultValues.put(columnName, rs.getObject(i));
                }
            }
        }

        // An empty map means there was no template row, or it held only the identity columns, so
        // nothing is updated and the method returns without throwing.
        if (defaultValues.isEmpty()) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Could not load default values!"
            ));
            return;
        }

        // Update all players with default values
        StringBuilder updateSql = new StringBuilder("UPDATE player_data SET ");
        List<Object> params = new ArrayList<>();
        
        boolean first = true;
        // Column names and their values are appended in the same pass, so the n-th "?" always
        // lines up with params.get(n - 1) even though HashMap order is unspecified.
        for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
            if (!first) updateSql.append(", ");
            updateSql.append(entry.getKey()).append(" = ?");
            params.add(entry.getValue());
            first = false;
        }
        
        // The template row itself is excluded, so later resets can still read it.
        updateSql.append(" WHERE player_uuid != 'default'");
        
        try (PreparedStatement pstmt = ExtendedPlayer.getConnection().prepareStatement(updateSql.toString())) {
            for (int i = 0; i < params.size(); i++) {
                // JDBC parameters are 1-based, hence i + 1 for the 0-based list index.
                pstmt.setObject(i + 1, params.get(i));
            }
            int updated = pstmt.executeUpdate();
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Hard reset completed for " + updated + " players."
            ));
        }
        
        // Reset first join flag
        try (Statement stmt = ExtendedPlayer.getConnection().createStatement()) {
            // Runs after the template copy, so hasJoinedBefore ends up 0 even if the template row
            // carries another value for that column.
            stmt.executeUpdate("UPDATE player_data SET hasJoinedBefore = 0 WHERE player_uuid != 'default'");
        }
    }
    
    private void performHardResetSingle(ICommandSender sender, String target) throws SQLException {
        // Look up the player's name before deletion
        String playerName = null;
        // The same target string is tried as both uuid and name; if several rows match, only the
        // first row's name is kept for messages and the refresh.
        try (PreparedStatement pstmt = ExtendedPlayer.getConnection().prepareStatement(
                "SELECT player_name FROM player_data WHERE player_uuid = ? OR player_name = ?")) {
            pstmt.setString(1, target);
            pstmt.setString(2, target);
            try (ResultSet rs = pstmt.executeQuery()) {
                if (rs.next()) {
                    playerName = rs.getString("player_name");
                }
            }
        }
        
        if (playerName == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Player not found"
            ));
            return;
        }
        
        // Delete player record
        try (PreparedStatement pstmt = ExtendedPlayer.getConnection().prepareStatement(
                "DELETE FROM player_data WHERE player_uuid = ? OR player_name = ?")) {
            pstmt.setString(1, target);
            pstmt.setString(2, target);
            pstmt.executeUpdate();
        }

        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GREEN + "Successfully hard reset " + playerName
        ));
        
        // The refresh looks the player up by name, so nothing happens here when that player is
        // offline.
        refreshOnlinePlayer(playerName);
    }

    // =========================================
    // COMPENSATED RESET METHODS
    // =========================================

    private void performCompensatedResetAll(ICommandSender sender) throws SQLException {
        // Get player rankings based on configured method
        Map<String, Integer> playerRanks = getPlayerRankings();
        // The SELECT below names chakraFruitBonus, so the column must exist before it runs;
        // rankings were already taken from the pre-reset data.
        ensureChakraFruitBonusColumn();

        // Collect all player data first (can't modify while iterating)
        String sql = "SELECT player_uuid, player_name, total_stats, jutsuPoints, level, " +
            "clan, affiliation, land, rank, " +
            "uchihaClan, uzumakiClan, aburameClan, hatakeClan, hozukiClan, " +
            "hyugaClan, iburiClan, inuzukaClan, jugoClan, kaguyaClan, " +
            "kuramaClan, tsuchigumoClan, naraClan, sarutobiClan, fumaClan, " +
            "senjuClan, yukiClan, yamanakaClan, leeClan, chinoikeClan, " +
            "namikazeClan, shiroganeClan, " +
            "oneTail, twoTails, threeTails, fourTails, fiveTails, " +
            "sixTails, sevenTails, eightTails, nineTails, tenTails, " +
            "chakraFruitBonus " +
            "FROM player_data WHERE player_uuid != 'default'";
        // Rows are copied into memory first because the DELETE below removes the very rows this
        // ResultSet reads.
        List<PlayerResetData> playersToReset = new ArrayList<>();
        
        try (Statement stmt = ExtendedPlayer.getConnection().createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            
            while (rs.next()) {
                playersToReset.add(buildPlayerResetData(rs, playerRanks));
            }
        }
        
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.YELLOW + "Collected data for " + playersToReset.size() + " players. Processing..."
        ));
        
        // Process in transaction for safety
        Connection conn = ExtendedPlayer.getConnection();
        // With autocommit off, statements on this connection from the DELETE through the
        // hasJoinedBefore update are committed together at conn.commit().
        conn.setAutoCommit(false);
        
        try {
            // FULL DATABASE RESET - Delete all player records
            try (Statement deleteStmt = conn.createStatement()) {
                // This uses the same WHERE as the SELECT above, so every row deleted here was read
                // into playersToReset and is rewritten in the loop below.
                deleteStmt.executeUpdate("DELETE FROM player_data WHERE player_uuid != 'default'");
            }
            
            int processedCount = 0;
            
            // Save each player with new compensated values
            for (PlayerResetData data : playersToReset) {
                saveCompensatedPlayer(data);
                // Counts rows passed to saveCompensatedPlayer; the final message reports this
                // number.
                processedCount++;
                
                // Progress update every 50 players
                if (processedCount % 50 == 0) {
                    // Sent after each 50th player: with 120 players, progress appears at 50 and
                    // 100, and the completion message covers the rest.
                    sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.YELLOW + "Processed " + processedCount + "/" + playersToReset.size() + " players..."
                    ));
                }
            }
            
            // Reset first join flag for all updated players
            try (Statement joinStmt = conn.createStatement()) {
                // saveCompensatedPlayer writes hasJoinedBefore as true, so this later update is
                // what leaves every rewritten row flagged as not yet joined.
                joinStmt.executeUpdate("UPDATE player_data SET hasJoinedBefore = 0 WHERE player_uuid != 'default'");
            }
            
            conn.commit();
            
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Compensated reset completed for " + processedCount + " players."
            ));
            
        } catch (Exception e) {
            // Rolling back undoes the DELETE and rewrites; non-SQL exceptions are wrapped so the
            // caller's SQLException handler reports them as well.
            conn.rollback();
            throw e instanceof SQLException ? (SQLException) e : new SQLException("Reset failed", e);
        } finally {
            // Restored on both success and failure so later users of the shared connection are
            // back in autocommit mode.
            conn.setAutoCommit(true);
        }
    }

    /**
     * Older databases won't have chakraFruitBonus, which causes ResultSet column errors.
     * Add it automatically so the reset command is compatible with existing installs.
     */
    private void ensureChakraFruitBonusColumn() throws SQLException {
        java.sql.Connection conn = ExtendedPlayer.getConnection();
        boolean exists = false;
        try (java.sql.PreparedStatement pragma = conn.prepareStatement("PRAGMA table_info(player_data)")) {
            try (java.sql.ResultSet rs = pragma.executeQuery()) {
            while (rs.next()) {
                if ("chakraFruitBonus".equals(rs.getString("name"))) {
                    exists = true;
                    break;
                }
            }
            }
        }

        if (!exists) {
            try (java.sql.Statement alter = conn.createStatement()) {
                // NOT NULL with DEFAULT 0 gives every existing row the value 0 when the column is
                // added.
                alter.executeUpdate("ALTER TABLE player_data ADD COLUMN chakraFruitBonus INTEGER NOT NULL DEFAULT 0");
                log.info("[ResetPlayer] Added missing chakraFruitBonus column to player_data");
            }
        }
    }
    
    /**
     * Get player rankings based on configured ranking method.
     * Uses SQLite column names directly for sorting.
     * 
     * @return Map of player_uuid -> rank (1 = top player)
     */
    private Map<String, Integer> getPlayerRankings() throws SQLException {
        Map<String, Integer> rankings = new HashMap<>();
        // The column name is concatenated into the SQL because JDBC cannot bind an identifier as a
        // parameter; the value comes straight from ResetConfig.
        String rankingColumn = ResetConfig.getRankingColumn();
        
        String sql = "SELECT player_uuid FROM player_data WHERE player_uuid != 'default' ORDER BY " + 
                     rankingColumn + " DESC";
        
        try (Statement stmt = ExtendedPlayer.getConnection().createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {
            
            // Ranks start at 1 for the highest value and increase by one per row, so ties still
            // get distinct ranks in whatever order the database returns them: values 90, 75, 75
            // become ranks 1, 2, 3.
            int rank = 1;
            while (rs.next()) {
                rankings.put(rs.getString("player_uuid"), rank++);
            }
        }
        
        return rankings;
    }
    
    private void performCompensatedResetSingle(ICommandSender sender, String target) throws SQLException {
        // Get player rankings for compensated calculation
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GRAY + "Ranking players by: " + 
            EnumChatFormatting.AQUA + ResetConfig.getRankingDisplayName()
        ));
        // Rankings are computed across the whole table, so the target's rank is relative to every
        // other player, not just to the matched row.
        Map<String, Integer> rankings = getPlayerRankings();
        ensureChakraFruitBonusColumn();
        
        // Get compensated player data
        String sql = "SELECT player_uuid, player_name, total_stats, jutsuPoints, level, " +
            "clan, affiliation, land, rank, " +
            "uchihaClan, uzumakiClan, aburameClan, hatakeClan, hozukiClan, " +
            "hyugaClan, iburiClan, inuzukaClan, jugoClan, kaguyaClan, " +
            "kuramaClan, tsuchigumoClan, naraClan, sarutobiClan, fumaClan, " +
            "senjuClan, yukiClan, yamanakaClan, leeClan, chinoikeClan, " +
            "namikazeClan, shiroganeClan, " +
            "oneTail, twoTails, threeTails, fourTails, fiveTails, " +
            "sixTails, sevenTails, eightTails, nineTails, tenTails, " +
            "chakraFruitBonus " +
            "FROM player_data WHERE player_uuid = ? OR player_name = ?";
        
        PlayerResetData data = null;
        try (PreparedStatement pstmt = ExtendedPlayer.getConnection().prepareStatement(sql)) {
            pstmt.setString(1, target);
            pstmt.setString(2, target);
            
            try (ResultSet rs = pstmt.executeQuery()) {
                // Only the first matching row is converted; further rows matching the name or uuid
                // are left as they are.
                if (rs.next()) {
                    data = buildPlayerResetData(rs, rankings);
                }
            }
        }
        
        if (data == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Player not found"
            ));
            return;
        }
        
        // Delete old record and save with new values
        try (PreparedStatement deletePstmt = ExtendedPlayer.getConnection().prepareStatement(
                "DELETE FROM player_data WHERE player_uuid = ?")) {
            deletePstmt.setString(1, data.uuid);
            deletePstmt.executeUpdate();
        }
        
        // Unlike the all-player path, these steps run without an explicit transaction, each
        // statement on its own.
        saveCompensatedPlayer(data);
        
        // Reset first join flag
        try (PreparedStatement joinPstmt = ExtendedPlayer.getConnection().prepareStatement(
                "UPDATE player_data SET hasJoinedBefore = 0 WHERE player_uuid = ?")) {
            joinPstmt.setString(1, data.uuid);
            joinPstmt.executeUpdate();
        }

        // Recomputed from the new level only to show how much of each total came from level
        // rewards; buildPlayerResetData already added the same amounts.
        int[] levelRewards = calculateLevelRewards(data.newLevel);
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GREEN + "Compensated reset completed for " + data.playerName + 
            " (Rank " + data.rank + ")"
        ));
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.YELLOW + "Retained: Level=" + data.newLevel + 
            ", SP=" + data.newSkillPoints + " (+" + levelRewards[0] + " from levels)" +
            ", JP=" + data.newJutsuPoints + " (+" + levelRewards[1] + " from levels)" +
            ", RP=" + data.newResetPoints + " (+" + levelRewards[2] + " from levels)"
        ));
        
        refreshOnlinePlayer(data.playerName);
    }
    
    /**
     * Holds all data for a player during reset processing.
     */
    private static class PlayerResetData {
        /**
         * Database key used for the DELETE, the hasJoinedBefore update and saveToDatabase.
         */
        String uuid;
        String playerName;
        /**
         * Position from getPlayerRankings, or Integer.MAX_VALUE when the uuid was not in the
         * ranking map; it drives every ResetConfig retention lookup.
         */
        int rank;
        
        // New values after compensation
        int newSkillPoints;
        int newJutsuPoints;
        int newLevel;
        /**
         * Always 2 plus the RP earned from the new level; old reset points are not carried over.
         */
        int newResetPoints;
        
        // Preserved values
        int clan, affiliation, land;
        /**
         * A rank id string, never a legacy number; "Villager" when the rank is not kept or not
         * recognised.
         */
        String playerRank;
        
        // Clans
        int uchihaClan, uzumakiClan, aburameClan, hatakeClan, hozukiClan;
        int hyugaClan, iburiClan, inuzukaClan, jugoClan, kaguyaClan;
        int kuramaClan, tsuchigumoClan, naraClan, sarutobiClan, fumaClan;
        int senjuClan, yukiClan, yamanakaClan, leeClan, chinoikeClan;
        int namikazeClan, shiroganeClan;
        
        // Bijuu
        int oneTail, twoTails, threeTails, fourTails, fiveTails;
        int sixTails, sevenTails, eightTails, nineTails, tenTails;

        /**
         * Stays 0 unless ResetConfig.keepChakraFruitBonus is set, since int fields default to 0.
         */
        int chakraFruitBonus;
    }
    
    /**
     * Build PlayerResetData from a database ResultSet.
     */
    private PlayerResetData buildPlayerResetData(ResultSet rs, Map<String, Integer> rankings) throws SQLException {
        String uuid = rs.getString("player_uuid");
        String name = rs.getString("player_name");
        // A player missing from the ranking map gets Integer.MAX_VALUE, which is passed to
        // ResetConfig like any real rank.
        int rank = rankings.getOrDefault(uuid, Integer.MAX_VALUE);
        
        PlayerResetData data = new PlayerResetData();
        data.uuid = uuid;
        data.playerName = name;
        data.rank = rank;
        
        // Get original values
        int originalSP = rs.getInt("total_stats");
        int originalJP = rs.getInt("jutsuPoints");
        int originalLevel = rs.getInt("level");
        
        // Calculate NEW compensated values
        data.newLevel = (int) Math.floor(originalLevel * ResetConfig.getLevelRetention(rank));
        
        // Calculate level rewards using centralized method
        int[] levelRewards = calculateLevelRewards(data.newLevel);
        // Rewards come from the reduced level, not the old one: if the original level is 40 and
        // level retention is 0.5, the new level is 20 and rewards are for 20 levels.
        int levelSP = levelRewards[0];
        int levelJP = levelRewards[1];
        int levelRP = levelRewards[2];
        
        // Final compensated values
        data.newSkillPoints = (int) Math.floor(originalSP * ResetConfig.getSPRetention(rank)) + levelSP;
        // The kept share is floored before adding level rewards: 300 JP at a retention of 0.25
        // keeps 75, plus 20 * jpPerLevelUp for a new level of 20.
        data.newJutsuPoints = (int) Math.floor(originalJP * ResetConfig.getJPRetention(rank)) + levelJP;
        // A fixed 2 plus reset points from the new level, e.g. 2 + 4 = 6 for the level-25 case
        // traced in calculateLevelRewards.
        data.newResetPoints = 2 + levelRP;  // Base 2 + earned from levels
        
        // Preserve configured values
        data.clan = ResetConfig.keepClan ? rs.getInt("clan") : 0;
        // Affiliation and land, like clan, fall back to 0 when their keep flag is off.
        data.affiliation = ResetConfig.keepAffiliation ? rs.getInt("affiliation") : 0;
        data.land = ResetConfig.keepLand ? rs.getInt("land") : 0;
        
        // Handle rank - handle both legacy int and string formats from database
        if (ResetConfig.keepRank) {
            // The rank column may hold a legacy number or a string id, so its raw text is read and
            // the number is tried first.
            String rawRank = rs.getString("rank");
            // A null rank makes Integer.parseInt throw NumberFormatException, so null also ends up
            // in the catch and becomes "Villager".
            try {
                // Legacy format: int -> string id
                int legacyRank = Integer.parseInt(rawRank);
                // A number is translated through fromLegacyInt into the current string id.
                data.playerRank = pelvaro.Mathioks.Ranks.NarutoRank.fromLegacyInt(legacyRank).getId();
            } catch (NumberFormatException e) {
                // String id format; fall back to "Villager" if it is not a known rank
                if (rawRank != null && pelvaro.Mathioks.Ranks.NarutoRank.fromId(rawRank) != null) {
                    // A non-numeric value is kept only if fromId recognises it.
                    data.playerRank = rawRank;
                } else {
                    data.playerRank = "Villager";
                }
            }
        } else {
            data.playerRank = "Villager";
        }
        
        // Clans
        if (ResetConfig.keepKnownClans) {
            // When keepKnownClans is off, none of these are read and every clan field stays 0.
            data.uchihaClan = rs.getInt("uchihaClan");
            data.uzumakiClan = rs.getInt("uzumakiClan");
            data.aburameClan = rs.getInt("aburameClan");
            data.hatakeClan = rs.getInt("hatakeClan");
            data.hozukiClan = rs.getInt("hozukiClan");
            data.hyugaClan = rs.getInt("hyugaClan");
            data.iburiClan = rs.getInt("iburiClan");
            data.inuzukaClan = rs.getInt("inuzukaClan");
            data.jugoClan = rs.getInt("jugoClan");
            data.kaguyaClan = rs.getInt("kaguyaClan");
            data.kuramaClan = rs.getInt("kuramaClan");
            data.tsuchigumoClan = rs.getInt("tsuchigumoClan");
            data.naraClan = rs.getInt("naraClan");
            data.sarutobiClan = rs.getInt("sarutobiClan");
            data.fumaClan = rs.getInt("fumaClan");
            data.senjuClan = rs.getInt("senjuClan");
            data.yukiClan = rs.getInt("yukiClan");
            data.yamanakaClan = rs.getInt("yamanakaClan");
            data.leeClan = rs.getInt("leeClan");
            data.chinoikeClan = rs.getInt("chinoikeClan");
            data.namikazeClan = rs.getInt("namikazeClan");
            data.shiroganeClan = rs.getInt("shiroganeClan");
        }
        
        // Bijuu
        if (ResetConfig.keepKnownBijuu) {
            // When keepKnownBijuu is off, every tailed-beast field stays 0.
            data.oneTail = rs.getInt("oneTail");
            data.twoTails = rs.getInt("twoTails");
            data.threeTails = rs.getInt("threeTails");
            data.fourTails = rs.getInt("fourTails");
            data.fiveTails = rs.getInt("fiveTails");
            data.sixTails = rs.getInt("sixTails");
            data.sevenTails = rs.getInt("sevenTails");
            data.eightTails = rs.getInt("eightTails");
            data.nineTails = rs.getInt("nineTails");
            data.tenTails = rs.getInt("tenTails");
        }

        // Preserve chakra fruit bonus (conditional based on config)
        // Handle missing column gracefully for backward compatibility with older DBs
        if (ResetConfig.keepChakraFruitBonus) {
            try {
                // Both callers run ensureChakraFruitBonusColumn before their SELECT, so this catch
                // only matters if the column is still absent from the result.
                data.chakraFruitBonus = rs.getInt("chakraFruitBonus");
            } catch (SQLException ignore) {
                // A failed read counts as no bonus rather than aborting the whole reset.
                data.chakraFruitBonus = 0; // default if column missing
            }
        }
        
        return data;
    }
    
    /**
     * Save a player with compensated values using ExtendedPlayer.
     */
    private void saveCompensatedPlayer(PlayerResetData data) throws SQLException {
        // Create new ExtendedPlayer with compensated values
        ExtendedPlayer tempPlayer = new ExtendedPlayer();
        // Written as true here, but both compensated paths then set hasJoinedBefore back to 0 in
        // the database after saving.
        tempPlayer.setHasJoinedBefore(true);
        
        // Set reset values
        tempPlayer.health = 20;
        // Only the compensated numbers and the preserved fields are copied; everything else keeps
        // whatever new ExtendedPlayer() starts with.
        tempPlayer.skillPoints = data.newSkillPoints;
        tempPlayer.jutsuPoints = data.newJutsuPoints;
        tempPlayer.level = data.newLevel;
        tempPlayer.setResetPoints(data.newResetPoints);
        
        // Set preserved values
        tempPlayer.clan = data.clan;
        tempPlayer.affiliation = data.affiliation;
        tempPlayer.land = data.land;
        tempPlayer.rank = data.playerRank;
        
        // Set clans
        tempPlayer.setUchihaClan(data.uchihaClan);
        tempPlayer.setUzumakiClan(data.uzumakiClan);
        tempPlayer.setAburameClan(data.aburameClan);
        tempPlayer.setHatakeClan(data.hatakeClan);
        tempPlayer.setHozukiClan(data.hozukiClan);
        tempPlayer.setHyugaClan(data.hyugaClan);
        tempPlayer.setIburiClan(data.iburiClan);
        tempPlayer.setInuzukaClan(data.inuzukaClan);
        tempPlayer.setJugoClan(data.jugoClan);
        tempPlayer.setKaguyaClan(data.kaguyaClan);
        tempPlayer.setKuramaClan(data.kuramaClan);
        tempPlayer.setTsuchigumoClan(data.tsuchigumoClan);
        tempPlayer.setNaraClan(data.naraClan);
        tempPlayer.setSarutobiClan(data.sarutobiClan);
        tempPlayer.setFumaClan(data.fumaClan);
        tempPlayer.setSenjuClan(data.senjuClan);
        tempPlayer.setYukiClan(data.yukiClan);
        tempPlayer.setYamanakaClan(data.yamanakaClan);
        tempPlayer.setLeeClan(data.leeClan);
        tempPlayer.setChinoikeClan(data.chinoikeClan);
        tempPlayer.setNamikazeClan(data.namikazeClan);
        tempPlayer.setShiroganeClan(data.shiroganeClan);
        
        // Set bijuu
        tempPlayer.setOneTail(data.oneTail);
        tempPlayer.setTwoTails(data.twoTails);
        tempPlayer.setThreeTails(data.threeTails);
        tempPlayer.setFourTails(data.fourTails);
        tempPlayer.setFiveTails(data.fiveTails);
        tempPlayer.setSixTails(data.sixTails);
        tempPlayer.setSevenTails(data.sevenTails);
        tempPlayer.setEightTails(data.eightTails);
        tempPlayer.setNineTails(data.nineTails);
        tempPlayer.setTenTails(data.tenTails);

        // Preserve chakra fruit bonus
        tempPlayer.setChakraFruitBonus(data.chakraFruitBonus);
        // Max chakra is set to exactly the bonus, so with no kept bonus it is 0 in the saved row.
        tempPlayer.setMaxChakra(tempPlayer.getChakraFruitBonus());
        
        // Save to database
        tempPlayer.saveToDatabase(data.uuid, data.playerName);
    }

    // =========================================
    // ONLINE PLAYER REFRESH METHODS
    // =========================================

    private void refreshOnlinePlayer(String playerName) {
        // Name lookup on the running server's player list; the result is null when no player with
        // that name is online.
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP playerMP = server.func_71203_ab().func_152612_a(playerName);
        
        if (playerMP != null) {
            // Only an online player needs refreshing; otherwise the rows already written are all
            // that changes.
            refreshPlayerEntity(playerMP);
        }
    }

    private void refreshAllOnlinePlayers(ICommandSender sender) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        
        // The list is iterated as raw Objects and cast, so each entry is expected to be an
        // EntityPlayerMP.
        for (Object obj : server.func_71203_ab().field_72404_b) {
            EntityPlayerMP playerMP = (EntityPlayerMP) obj;
            // Every online player gets this notice and then the personal reset notice from
            // refreshPlayerEntity.
            playerMP.func_145747_a(new ChatComponentText(
                EnumChatFormatting.DARK_RED + "Server-wide reset has been performed!"
            ));
            refreshPlayerEntity(playerMP);
        }
    }

    private void refreshPlayerEntity(EntityPlayerMP playerMP) {
        playerMP.func_145747_a(new ChatComponentText(
            EnumChatFormatting.DARK_RED + "You have been reset!"
        ));

        // Remove, create fresh entity, and reload data from DB
        ExtendedPlayer.remove(playerMP);
        // The old instance is dropped first so the fresh one starts from constructor values before
        // the database load.
        ExtendedPlayer newExtendedPlayer = new ExtendedPlayer(playerMP);
        
        // Load the fresh data from the database we just updated/deleted
        try {
             // Build the database key; integrated servers append world name and seed
             String uuid = playerMP.func_110124_au().toString();
             if(MinecraftServer.func_71276_C().func_71264_H()){
                  uuid += "_"+playerMP.field_70170_p.func_72912_H().func_76065_j()+"_"+playerMP.field_70170_p.func_72905_C();
             }
             // If loading throws, the error is only logged and the fresh, unloaded instance is
             // still installed below.
             newExtendedPlayer.loadFromDatabase(uuid);
        } catch (SQLException e) {
             log.error("Error loading player data after reset for " + playerMP.func_70005_c_(), e);
        }
        
        // Sanity check health before syncing to client
        if (newExtendedPlayer.getHealth() < 20) {
            // Health below 20 is raised to 20; values of 20 or more are left as loaded.
            log.warn("Player " + playerMP.func_70005_c_() + " had health=" + newExtendedPlayer.getHealth() + " after reset, clamping to 20");
            newExtendedPlayer.health = 20;
        }
        
        // Force health sync
        newExtendedPlayer.setHealth(newExtendedPlayer.getHealth());
        // Applies the same health to the entity itself, so the entity and the ExtendedPlayer agree
        // before syncing.
        playerMP.func_70606_j(newExtendedPlayer.getHealth());
        
        // Registered only after loading and clamping, so later lookups for this player see the
        // final state.
        ExtendedPlayer.put(playerMP, newExtendedPlayer);
        
        // Trigger first join rewards
        Events.triggerFirstJoinRewards(playerMP, newExtendedPlayer);

        // Sync to client
        PacketDispatcher.sendTo(
            new SyncExtendedPlayerData(newExtendedPlayer),
            playerMP
        );
        // Sent to all clients, while the two messages around it go only to the reset player.
        PacketDispatcher.sendToAll(new TrackingMessage(playerMP));
        PacketDispatcher.sendTo(new SyncEXPConfig(), playerMP);
    }

    // =========================================
    // UTILITY METHODS
    // =========================================

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // For the first argument, candidates are "all" followed by the names from getPlayers; for
        // the second, the two modes; any other position returns null.
        if (args.length == 1) {
            List<String> options = new ArrayList<>();
            options.add("all");
            options.addAll(Arrays.asList(getPlayers()));
            return func_71530_a(args, options.toArray(new String[0]));
        } else if (args.length == 2) {
            return func_71530_a(args, new String[]{"compensated", "hard"});
        }
        return null;
    }

    public String[] getPlayers() {
        // Supplies the name candidates for the first argument above.
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
