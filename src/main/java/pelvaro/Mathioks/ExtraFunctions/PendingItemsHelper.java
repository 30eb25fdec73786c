/*
 * Keeps a comma-separated queue of skill-learner names for each player in the pendingSkillLearners
 * column of player_data, and later turns that queue into items. addPendingSkillLearner appends one
 * name by reading the current value and writing the longer string back. processPendingItems reads
 * the list, gives or drops each resolved item to the player, and then empties the column. Both
 * methods return silently when ExtendedPlayer has no connection, and they log SQL errors instead
 * of throwing them.
 */
package pelvaro.Mathioks.ExtraFunctions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class PendingItemsHelper {

    public static void addPendingSkillLearner(String playerName, String skillLearnerName) {
        Connection conn = ExtendedPlayer.getConnection();
        if (conn == null) return;
        try {
            String existing = "";
            try (PreparedStatement selectStmt = conn.prepareStatement(
                    "SELECT pendingSkillLearners FROM player_data WHERE player_name = ?")) {
                selectStmt.setString(1, playerName);
                ResultSet rs = selectStmt.executeQuery();
                if (rs.next()) {
                    existing = rs.getString("pendingSkillLearners");
                    // A NULL column counts as empty, so the first name is stored without a leading
                    // comma.
                    if (existing == null) existing = "";
                }
            }

            // Example: an existing value "A" plus the name "B" gives "A,B", while an empty value
            // gives just "B".
            String newValue = existing.isEmpty() ? skillLearnerName : existing + "," + skillLearnerName;

            try (PreparedStatement updateStmt = conn.prepareStatement(
                    "UPDATE player_data SET pendingSkillLearners = ? WHERE player_name = ?")) {
                updateStmt.setString(1, newValue);
                updateStmt.setString(2, playerName);
                // If no row matches playerName, the update changes nothing and the name is not
                // stored.
                updateStmt.executeUpdate();
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error adding pending skill learner", e);
        }
    }

    public static void processPendingItems(EntityPlayerMP player) {
        Connection conn = ExtendedPlayer.getConnection();
        if (conn == null) return;
        // Rows are looked up by display name, so it must match the playerName that
        // addPendingSkillLearner used.
        String playerName = player.getDisplayName();
        try {
            String pendingItems = "";
            try (PreparedStatement selectStmt = conn.prepareStatement(
                    "SELECT pendingSkillLearners FROM player_data WHERE player_name = ?")) {
                selectStmt.setString(1, playerName);
                ResultSet rs = selectStmt.executeQuery();
                if (rs.next()) {
                    pendingItems = rs.getString("pendingSkillLearners");
                }
            }
            // With nothing queued, the method returns without running the clearing update.
            if (pendingItems == null || pendingItems.isEmpty()) return;

            String[] learnerNames = pendingItems.split(",");
            for (String learnerName : learnerNames) {
                // Each entry is trimmed, so the value "A, B" yields the names "A" and "B".
                ItemStack stack = getSkillLearnerByName(learnerName.trim());
                if (stack != null) {
                    Helper.giveOrDropItem(player, stack);
                }
            }

            // The column is cleared after the loop, including entries that resolved to no item, so
            // a later call hands out nothing twice.
            try (PreparedStatement updateStmt = conn.prepareStatement(
                    "UPDATE player_data SET pendingSkillLearners = '' WHERE player_name = ?")) {
                updateStmt.setString(1, playerName);
                updateStmt.executeUpdate();
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error processing pending items", e);
        }
    }

    private static ItemStack getSkillLearnerByName(String name) {
        return Helper.getSkillLearnerByName(name);
    }
}
