/*
 * Implements a server command that grants or removes eye abilities, the nine names listed in the
 * usage string, for a player who is either online or only stored in the player_data table. The
 * executor checks the action and the name, then looks the player up among those online. If the
 * player is found, it changes the in-memory ExtendedPlayer properties and sends sync messages;
 * otherwise it reads the player's row over ExtendedPlayer.getConnection and writes it back with
 * UPDATE statements. Both paths use the same encoding: the Sharingan line is one numeric level,
 * byakugan, tenseigan and ketsuryugan are flags, and jougan holds 0, 1 (blue) or 2 (red).
 */
package pelvaro.Mathioks.Commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncByakuganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncJouganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKetsuryuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSharinganSizeMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncbyakuganMessage;
import pelvaro.Mathioks.ExtraFunctions.SynctenseiganMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandDojutsu extends CommandBase {
 
    @Override
    public int func_82362_a() {
        return 2; 
    }
 
    @Override
    public String func_71517_b() {
        return "dojutsu";
    }
 
    @Override
    public String func_71518_a(ICommandSender sender) {
        // The same text is thrown as the WrongUsageException message when the argument count is
        // wrong, so it should list the same names that isValidDojutsu accepts and tab completion
        // offers.
        return "/dojutsu <give/take> <sharingan/mangekyousharingan/eternalmangekyousharingan/rinnegan/byakugan/tenseigan/ketsuryugan/jouganblue/jouganred> [PLAYER]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Exactly two or three words are accepted: "give byakugan" targets the value
        // sender.func_70005_c_() returns, while "give byakugan <name>" targets the named player.
        if (args.length < 2 || args.length > 3) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }

        // The action and the dojutsu name are lowercased, so "GIVE Sharingan" matches. The player
        // name is left as typed and is used as-is for both the online lookup and the SQL WHERE
        // clause.
        String action = args[0].toLowerCase();
        String input = args[1].toLowerCase();
        String playerName = args.length == 3 ? args[2] : sender.func_70005_c_();

        // Because of this check, the switch statements further down only ever see "give" or
        // "take", and any other word fails before the player is looked up.
        if (!Arrays.asList("give", "take").contains(action)) {
            throw new WrongUsageException("Invalid action. Use give or take.");
        }

        // After this check every later switch on input sees one of the nine known names, so their
        // default branches are not reached from this command.
        if (!isValidDojutsu(input)) {
            throw new WrongUsageException("Unknown dojutsu: " + input);
        }

        // Try to find online player first
        MinecraftServer server = MinecraftServer.func_71276_C();
        // A null result sends the command down the database path, so a name with no online player
        // still works as long as player_data has a row for it.
        EntityPlayerMP onlinePlayer = server.func_71203_ab().func_152612_a(playerName);

        if (onlinePlayer != null) {
            // Player is online - use existing method
            ExtendedPlayer props = ExtendedPlayer.get(onlinePlayer);
            processOnlinePlayer(sender, onlinePlayer, props, action, input);
        } else {
            // Player is offline - query database
            processOfflinePlayer(sender, playerName, action, input);
        }
    }

    /**
     * This list, the usage string and the tab-completion list must carry the same nine names; a
     * name added to only one of them is either rejected or never offered.
     */
    private boolean isValidDojutsu(String input) {
        return Arrays.asList("sharingan", "mangekyousharingan", "eternalmangekyousharingan", "rinnegan", 
                           "byakugan", "tenseigan", "ketsuryugan", "jouganblue", "jouganred").contains(input);
    }

    /**
     * Both branches test hasRelease first, so give never overwrites a level that already satisfies
     * the request and take never lowers one that does not. For example, a player at Sharingan
     * level 6 asked to receive mangekyousharingan already passes the >= 4 test and is reported as
     * already having it.
     */
    private void processOnlinePlayer(ICommandSender sender, EntityPlayerMP player, ExtendedPlayer props, String action, String input) {
        switch (action) {
            case "give":
                if (!hasRelease(input, props)) {
                    giveDojutsu(input, props, player);
                    // The skill learner item is handed out only on this online path, after the
                    // properties are set and synced.
                    giveSkillLearner(player, input);
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Gave " + input + " to " + player.getDisplayName()));
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + player.getDisplayName() + " already has " + input));
                }
                break;
                
            case "take":
                if (hasRelease(input, props)) {
                    takeDojutsu(input, props, player);
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed " + input + " from " + player.getDisplayName()));
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + player.getDisplayName() + " doesn't have " + input));
                }
                break;
        }
    }

    /**
     * Reads the six stored values once and decides with hasReleaseOffline exactly as the online
     * path does with hasRelease. It then writes only the columns the chosen dojutsu needs.
     */
    private void processOfflinePlayer(ICommandSender sender, String playerName, String action, String input) {
        // Query database for offline player data
        int[] dojutsuData = getDojutsuDataFromDatabase(playerName);
        
        // A null here covers three cases: no connection, no row for this name, or an SQLException
        // while reading. All three are reported to the sender as a missing player.
        if (dojutsuData == null) {
            throw new PlayerNotFoundException("Could not find player '" + playerName + "' in the database.");
        }

        // These indices follow the column order of the SELECT in getDojutsuDataFromDatabase;
        // reordering either side would mislabel the values.
        int sharinganSize = dojutsuData[0];
        int byakugan = dojutsuData[1];
        int byakuganSize = dojutsuData[2];
        int tenseigan = dojutsuData[3];
        int ketsuryugan = dojutsuData[4];
        int jougan = dojutsuData[5];

        switch (action) {
            case "give":
                if (!hasReleaseOffline(input, sharinganSize, byakugan, byakuganSize, tenseigan, ketsuryugan, jougan)) {
                    // On success the sender also gets a note, because giveSkillLearner needs an
                    // online EntityPlayerMP and is not called here.
                    if (giveDojutsuOffline(playerName, input, sharinganSize, byakugan, byakuganSize, tenseigan)) {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Gave " + input + " to offline player " + playerName));
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Note: Skill learner item will need to be given manually when they come online."));
                    } else {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    }
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " already has " + input));
                }
                break;
                
            case "take":
                if (hasReleaseOffline(input, sharinganSize, byakugan, byakuganSize, tenseigan, ketsuryugan, jougan)) {
                    if (takeDojutsuOffline(playerName, input, sharinganSize)) {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Removed " + input + " from offline player " + playerName));
                    } else {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update database."));
                    }
                } else {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + playerName + " doesn't have " + input));
                }
                break;
        }
    }

    /**
     * Returns the six values of the first row whose player_name matches exactly, in SELECT order.
     * It returns null when the connection is missing, no row matches, or the query fails, and a
     * failure is logged.
     */
    private int[] getDojutsuDataFromDatabase(String playerName) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return null;
        }

        String query = "SELECT sharinganSize, byakugan, byakuganSize, tenseigan, ketsuryugan, jougan FROM player_data WHERE player_name = ?";

        try (PreparedStatement stmt = connection.prepareStatement(query)) {
            stmt.setString(1, playerName);
            ResultSet rs = stmt.executeQuery();
            
            if (rs.next()) {
                return new int[] {
                    rs.getInt("sharinganSize"),
                    rs.getInt("byakugan"),
                    rs.getInt("byakuganSize"),
                    rs.getInt("tenseigan"),
                    rs.getInt("ketsuryugan"),
                    rs.getInt("jougan")
                };
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error reading dojutsu data from database", e);
        }
        
        return null;
    }

    /**
     * Mirrors hasRelease on raw column values. The Sharingan stages share one level with
     * thresholds 1, 4, 5 and 6, so a higher stage implies the lower ones: level 5 returns true for
     * sharingan, mangekyousharingan and eternalmangekyousharingan but false for rinnegan. Jougan
     * is one column where only the exact value counts, so a stored 2 is true for jouganred and
     * false for jouganblue.
     */
    private boolean hasReleaseOffline(String input, int sharinganSize, int byakugan, int byakuganSize, int tenseigan, int ketsuryugan, int jougan) {
        switch (input) {
            case "sharingan":
                return sharinganSize > 0;
            case "mangekyousharingan":
                return sharinganSize >= 4;
            case "eternalmangekyousharingan":
                return sharinganSize >= 5;
            case "rinnegan":
                return sharinganSize >= 6;
            case "byakugan":
                return byakugan > 0;
            case "tenseigan":
                return tenseigan > 0;
            case "ketsuryugan":
                return ketsuryugan > 0;
            case "jouganblue":
                return jougan == 1;
            case "jouganred":
                return jougan == 2;
            default:
                return false;
        }
    }
    
    /**
     * Writes fixed target values for the chosen dojutsu and returns true when the UPDATE matched
     * at least one row. Giving a jougan colour overwrites the other because both live in one
     * column: a stored 1 becomes 2 for jouganred.
     */
    private boolean giveDojutsuOffline(String playerName, String input, int currentSharinganSize, int currentByakugan, int currentByakuganSize, int currentTenseigan) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }
    
        try {
            switch (input) {
                case "sharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 1);
                case "mangekyousharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 4);
                case "eternalmangekyousharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 5);
                case "rinnegan":
                    return updateDatabase(connection, playerName, "sharinganSize", 6);
                case "byakugan":
                    return updateMultipleColumns(connection, playerName, 
                        new String[]{"byakugan", "byakuganSize"}, 
                        new int[]{1, 1});
                case "tenseigan":
                    // Tenseigan also sets the byakugan flag and raises byakuganSize to 2, matching
                    // the online giveDojutsu, and a single UPDATE changes all three columns
                    // together.
                    return updateMultipleColumns(connection, playerName, 
                        new String[]{"byakugan", "tenseigan", "byakuganSize"}, 
                        new int[]{1, 1, 2});
                case "ketsuryugan":
                    return updateDatabase(connection, playerName, "ketsuryugan", 1);
                case "jouganblue":
                    return updateDatabase(connection, playerName, "jougan", 1);
                case "jouganred":
                    return updateDatabase(connection, playerName, "jougan", 2);
                default:
                    return false;
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error giving dojutsu in database", e);
            return false;
        }
    }
    /**
     * Removing a Sharingan stage sets the level one below that stage's threshold (0, 3, 4 or 5).
     * Taking rinnegan from level 6 leaves 5, so the eternal stage remains, while taking sharingan
     * clears the whole line to 0.
     */
    private boolean takeDojutsuOffline(String playerName, String input, int currentSharinganSize) {
        Connection connection = ExtendedPlayer.getConnection();
        if (connection == null) {
            return false;
        }
    
        try {
            switch (input) {
                case "sharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 0);
                case "mangekyousharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 3);
                case "eternalmangekyousharingan":
                    return updateDatabase(connection, playerName, "sharinganSize", 4);
                case "rinnegan":
                    return updateDatabase(connection, playerName, "sharinganSize", 5);
                case "byakugan":
                    return updateMultipleColumns(connection, playerName, 
                        new String[]{"byakugan", "byakuganSize"}, 
                        new int[]{0, 0});
                case "tenseigan":
                    // Removing tenseigan keeps the byakugan flag and sets byakuganSize back to 1,
                    // the value a plain byakugan grant writes.
                    return updateMultipleColumns(connection, playerName, 
                        new String[]{"tenseigan", "byakuganSize"}, 
                        new int[]{0, 1});
                case "ketsuryugan":
                    return updateDatabase(connection, playerName, "ketsuryugan", 0);
                // Both jougan colours clear the same column; hasReleaseOffline has already
                // confirmed that the stored value matches the requested colour.
                case "jouganblue":
                case "jouganred":
                    return updateDatabase(connection, playerName, "jougan", 0);
                default:
                    return false;
            }
        } catch (SQLException e) {
            PelvaRo.logger.error("Error taking dojutsu in database", e);
            return false;
        }
    }
    
    /**
     * Column names cannot be bound as statement parameters, so they are joined into the SQL text.
     * Only a letter followed by letters, digits or underscores is accepted: "byakuganSize" passes,
     * while null or "byakugan size" throws IllegalArgumentException.
     */
    private static void validateColumnName(String column) {
        if (column != null && column.matches("[a-zA-Z][a-zA-Z0-9_]*")) {
            return;
        }
        throw new IllegalArgumentException("Invalid column name: " + column);
    }

    /**
     * Returns true only when the UPDATE changed at least one row, so a player_name with no row
     * yields false rather than an exception.
     */
    private boolean updateDatabase(Connection connection, String playerName, String column, int value) throws SQLException {
        // Validate the column name to prevent SQL injection
        validateColumnName(column);

        String query = "UPDATE player_data SET " + column + " = ? WHERE player_name = ?";
        try (PreparedStatement stmt = connection.prepareStatement(query)) {
            stmt.setInt(1, value);
            stmt.setString(2, playerName);
            int rowsAffected = stmt.executeUpdate();
            return rowsAffected > 0;
        }
    }

    /**
     * Columns and values are paired by index and must have the same length, because the player
     * name is bound at position values.length + 1. For byakugan the built text is "UPDATE
     * player_data SET byakugan = ?, byakuganSize = ? WHERE player_name = ?", with 1 and 1 bound at
     * positions 1 and 2 and the name at 3.
     */
    private boolean updateMultipleColumns(Connection connection, String playerName, String[] columns, int[] values) throws SQLException {
        StringBuilder query = new StringBuilder("UPDATE player_data SET ");

        for (int i = 0; i < columns.length; i++) {
            // Validate each column name to prevent SQL injection
            validateColumnName(columns[i]);
            query.append(columns[i]).append(" = ?");
            // Adds the separator between pairs but not after the last one, since a trailing comma
            // before WHERE would break the SQL.
            if (i < columns.length - 1) {
                query.append(", ");
            }
        }
        query.append(" WHERE player_name = ?");

        try (PreparedStatement stmt = connection.prepareStatement(query.toString())) {
            for (int i = 0; i < values.length; i++) {
                stmt.setInt(i + 1, values[i]);
            }
            stmt.setString(values.length + 1, playerName);

            int rowsAffected = stmt.executeUpdate();
            return rowsAffected > 0;
        }
    }

    /**
     * Uses the same thresholds as hasReleaseOffline but reads the live ExtendedPlayer, so the give
     * and take rules match for online and offline targets.
     */
    private boolean hasRelease(String input, ExtendedPlayer props) {
        switch (input) {
            case "sharingan":
                return props.getSharinganSize() > 0;
            case "mangekyousharingan":
                return props.getSharinganSize() >= 4;
            case "eternalmangekyousharingan":
                return props.getSharinganSize() >= 5;
            case "rinnegan":
                return props.getSharinganSize() >= 6;
            case "byakugan":
                return props.getbyakugan() > 0;
            case "tenseigan":
                return props.gettenseigan() > 0;
            case "ketsuryugan":
                return props.getKetsuryugan() > 0;
            case "jouganblue":
                return props.getJougan() == 1;
            case "jouganred":
                return props.getJougan() == 2;
            default:
                return false;
        }
    }

    /**
     * Each property change is followed by sending its matching Sync message to the same player,
     * one message per changed value; tenseigan changes three values and sends three messages.
     */
    private void giveDojutsu(String input, ExtendedPlayer props, EntityPlayerMP player) {
        switch (input) {
        case "sharingan":
            props.setSharinganSize(1);
            PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
            break;

        case "mangekyousharingan":
            props.setSharinganSize(4);
            PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
            break;

        case "eternalmangekyousharingan":
            props.setSharinganSize(5);
            PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
            break;

        case "rinnegan":
            props.setSharinganSize(6);
            PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
            break;

        case "byakugan":
            props.setbyakugan(1);
            PacketDispatcher.sendTo(new SyncbyakuganMessage(player), player);

            // lav byakuganSize til 1
            props.setByakuganSize(1);
            PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), player);
            break;

        // Tenseigan also turns on byakugan and raises byakuganSize to 2, the same values the
        // offline path writes.
        case "tenseigan":

            props.setbyakugan(1);
            PacketDispatcher.sendTo(new SyncbyakuganMessage(player), player);
            props.settenseigan(1);
            PacketDispatcher.sendTo(new SynctenseiganMessage(player), player);

            // lav byakuganSize til 2
            props.setByakuganSize(2);
            PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), player);
            break;

        case "ketsuryugan":
            props.setKetsuryugan(1);
            PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), player);
            break;

        case "jouganblue":
            props.setJougan(1);
            PacketDispatcher.sendTo(new SyncJouganMessage(player), player);
            break;

        case "jouganred":
            props.setJougan(2);
            PacketDispatcher.sendTo(new SyncJouganMessage(player), player);
            break;

        default:
            // Not reached from func_71515_b, because isValidDojutsu has already rejected unknown
            // names.
            throw new WrongUsageException("Unknown input: " + input);
        }
    }

    /**
     * Sharingan stages drop to one below their threshold (0, 3, 4 or 5). Taking mangekyousharingan
     * from a level-6 player sets 3, which removes rinnegan and the eternal stage as well.
     */
    private void takeDojutsu(String input, ExtendedPlayer props, EntityPlayerMP player) {
        switch (input) {
            case "sharingan":
                props.setSharinganSize(0);
                PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
                break;
            case "mangekyousharingan":
                props.setSharinganSize(3);
                PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
                break;

            case "eternalmangekyousharingan":
                props.setSharinganSize(4);
                PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
                break;

            case "rinnegan":
                props.setSharinganSize(5);
                PacketDispatcher.sendTo(new SyncSharinganSizeMessage(player), player);
                break;

            case "byakugan":
                props.setbyakugan(0);
                PacketDispatcher.sendTo(new SyncbyakuganMessage(player), player);
                // fjern byakuganSize
                props.setByakuganSize(0);
                PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), player);
                break;

            // Leaves the byakugan flag set, so the player keeps plain byakugan, as on the offline
            // path.
            case "tenseigan":
                props.settenseigan(0);
                PacketDispatcher.sendTo(new SynctenseiganMessage(player), player);
                //reducer byakuganSize til 1
                props.setByakuganSize(1);
                PacketDispatcher.sendTo(new SyncByakuganSizeMessage(player), player);
                break;

            case "ketsuryugan":
                props.setKetsuryugan(0);
                PacketDispatcher.sendTo(new SyncKetsuryuganMessage(player), player);
                break;

            case "jouganblue":
            case "jouganred":
                props.setJougan(0);
                PacketDispatcher.sendTo(new SyncJouganMessage(player), player);
                break;
            
                default:
                throw new WrongUsageException("Unknown input: " + input);
        }
    }

    /**
     * Nothing is handed out when getSkillLearner has no item for the name.
     */
    private void giveSkillLearner(EntityPlayerMP player, String input) {
        ItemStack stack = getSkillLearner(input);
        if (stack != null) {
            Helper.giveOrDropItem(player, stack);
        }
    }

    /**
     * Several names share one item: both upper Sharingan stages give
     * SkillLearnerMangekyouKagutsuchi, tenseigan gives SkillLearnerByakugan, and both jougan
     * colours give SkillLearnerJougan. Each call builds a new ItemStack, and null is returned only
     * for names outside the nine.
     */
    private ItemStack getSkillLearner(String input) {
        switch (input) {
            case "sharingan":
                return new ItemStack(AddedItems.SkillLearnerSharingan);

            case "mangekyousharingan":
                return new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi);

            case "eternalmangekyousharingan":
                return new ItemStack(AddedItems.SkillLearnerMangekyouKagutsuchi);

            case "rinnegan":
                return new ItemStack(AddedItems.SkillLearnerRinnegan);

            case "byakugan":
                return new ItemStack(AddedItems.SkillLearnerByakugan);

            case "tenseigan":
                return new ItemStack(AddedItems.SkillLearnerByakugan);

            case "ketsuryugan":
                return new ItemStack(AddedItems.SkillLearnerKetsuryugan);

            case "jouganblue":
                return new ItemStack(AddedItems.SkillLearnerJougan);

            case "jouganred":
                return new ItemStack(AddedItems.SkillLearnerJougan);

            default:
                return null;
        }
    }

    /**
     * Offers candidates based on how many words have been typed: the actions for the first, the
     * nine dojutsu names for the second, and the names from getPlayers for the third, each passed
     * with args to func_71530_a. Any other count yields null.
     */
    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        switch (args.length) {
            case 1:
                return func_71530_a(args, new String[]{"give", "take"});
            case 2:
                return func_71530_a(args, new String[]{"sharingan", "mangekyousharingan", "eternalmangekyousharingan", "rinnegan", "byakugan", "tenseigan", "ketsuryugan", "jouganblue", "jouganred"});
            case 3:
                return func_71530_a(args, getPlayers());
        }

        return null;
    }

    /**
     * Supplies the third-word candidates from MinecraftServer.func_71276_C().func_71213_z(), read
     * again on each completion request.
     */
    public String[] getPlayers() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }
}
