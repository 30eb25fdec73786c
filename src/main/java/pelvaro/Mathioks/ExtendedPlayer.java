/*
 * Keeps each player's ninja stats, modes, known clans and tailed beasts, tool mastery and combat
 * timers, one instance per UUID on each side, and stores the saved fields in a SQLite table.
 * getConnection opens the file once and builds or extends the table from the field list that
 * savedFields finds by reflection; loadFromDatabase and saveToDatabase read and write one row per
 * key with that same list. onUpdate runs the server-side per-tick work: stance stamina cost,
 * stamina regeneration, the Jashin timer and level-ups. Each state change goes through a setter
 * that, for a real server player, sends one sync message to the client.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.ExtraFunctions.*;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncCurrentPrestigePointsMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncPrestigeSPBoostMessage;
import pelvaro.Mathioks.ExtraFunctions.Prestige.SyncSpentPrestigePointsMessage;
import pelvaro.Mathioks.Ranks.NarutoRank;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthOtsuCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHealthTBCapMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncHopeIntMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncJashinStacks;
import pelvaro.Mathioks.TransformationsRealPackage.SyncMedicalMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncSusanoTransformMessage;
import pelvaro.Mathioks.TransformationsRealPackage.SyncTransformMessage;
import pelvaro.Mathioks.item.tool.ShurikenjutsuMastery;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldServer;

/**
 * The ninja data of one player: one instance per player UUID, kept in a static map. Every
 * non-static, non-transient primitive or String field is one column of the player_data table
 * (same name), so saveToDatabase and loadFromDatabase walk the fields the way
 * SyncExtendedPlayerData does. Transient fields are session state (combat, cooldowns, timers).
 * A setter run on the server sends the value's sync message to the player; on the client it only
 * stores.
 */
public class ExtendedPlayer {

    /**
     * The path is relative, so the file lands under the server's working directory; getConnection
     * creates the parent folder before opening it.
     */
    private static final String DATABASE = "naruto-destination/naruto-playerdata.db";
    /**
     * Server-side instances, keyed by the UUID string and not by the database key, so an
     * integrated-server world gets the same instance whatever its name or seed.
     */
    private static final Map<String, ExtendedPlayer> players = new HashMap<String, ExtendedPlayer>();
    /** The client's copies, kept apart from the server's: in single player both sides share this class. */
    private static final Map<String, ExtendedPlayer> clientPlayers = new HashMap<String, ExtendedPlayer>();
    /**
     * Opened lazily by getConnection and shared by every load and save; it stays null until the
     * first successful open and goes back to null when opening or building the table fails.
     */
    private static Connection connection;
    /**
     * Cached by savedFields on first use; createTable, loadRow, saveToDatabase and toString all
     * iterate this one list, so column names and bound values always line up.
     */
    private static List<Field> savedFields;

    /** Clan ids as stored in the clan column; the known-clan flags below use the same names. */
    private static final String[] CLAN_NAMES = {"None", "Uchiha", "Uzumaki", "Aburame", "Hatake", "Hozuki", "Hyuga", "Iburi",
            "Inuzuka", "Jugo", "Kaguya", "Kurama", "Tsuchigumo", "Nara", "Sarutobi", "Fuma", "Senju", "Yuki", "Yamanaka", "Lee",
            "Chinoike", "Namikaze", "Shirogane"};
    /**
     * Each entry is the exact name of a public int field below, because flag and setFlag look the
     * field up by this string; the order here is the order knownBijuu reports.
     */
    private static final String[] TAILS = {"oneTail", "twoTails", "threeTails", "fourTails", "fiveTails", "sixTails",
            "sevenTails", "eightTails", "nineTails", "tenTails"};

    /**
     * Null in instances made with the no-arg constructor; side() then reports the client, so none
     * of their setters ever sends a message.
     */
    private EntityPlayer player;
    /**
     * Its update calls receive this instance and the bound player, and are skipped while no player
     * is bound.
     */
    private final FlightController flightController = new FlightController();

    // Stats and points
    public int ninjutsu, taijutsu, genjutsu, kenjutsu, kinjutsu, shurikenJutsu, summoning, medical, senjutsu, speed, intelligence;
    /**
     * Initial values such as resetPoints = 2 are what the no-arg instance carries into
     * createTable, so they become the column defaults and the 'default' row a new player loads.
     */
    public int skillPoints, jutsuPoints, resetPoints = 2, level, chakraExperience, sageSoupCounter, kenjutsuSkills;
    public int currentPrestigePoints, spentPrestigePoints, prestigeSPBoostPoints, prestigeJPBoostPoints, prestigeXPBoostPoints;
    // Identity
    public int clan, affiliation, land, otsutsukiDNA;
    /**
     * Stored as text so that both a legacy number and a rank id can live in the column;
     * getRankEnum accepts either form.
     */
    public String rank = "Villager", selectedCape = "";
    public boolean hasJoinedBefore, questMode, reserveHand;
    // Health (health is the player's max HP; the cap is healthCap plus the two bonuses)
    public int health = 20, healthCap = StatsConfig.baseHealthCap, healthOtsuCap, healthTBCap;
    // Chakra, sen chakra and stamina pools
    public int currentChakra, maxChakra, currentSenChakra, maxSenChakra, currentStamina, maxStamina, chakraFruitBonus;
    // Nature releases
    public int windRelease, fireRelease, waterRelease, lightningRelease, earthRelease, yinrelease, yangrelease, yinyangrelease;
    public int woodRelease, lavaRelease, scorchRelease, boilRelease, magnetRelease, stormRelease, iceRelease, explosionRelease;
    public int steelRelease, crystalRelease, dustRelease, paperRelease;
    // Dojutsu and kekkei genkai
    public int sharinganSize, sharinganActive, byakugan, byakuganSize, tenseigan, ketsuryugan, jougan, shikotsumyaku, iburi, kurama;
    public String mangekyouSharingan = "";
    public boolean byakuganActive, ketsuryuganActive, jouganActive, trackAll, chakraControl, drunkenFist;
    // Modes and transformations
    public int susanoActive, susanoSize, curseSeal, curseSize, sageVersion, sixPathsOrbs, bijuuKind, bijuuScale, bijuuUnlock;
    public int tbChakraMode, eightGatesStage, eightGatesUnlocked, otsutsukiStage, otsutsukiUnlockedSize, karmaSealSize, karmaSealType;
    /**
     * deathPossession starts at 1 rather than 0, and that value also becomes its column default.
     */
    public int byakugou, byakugouUnlocked, deathPossession = 1, hopeInt, jashinStacks;
    /**
     * The two double fields map to REAL columns and are read back with getDouble.
     */
    public double byakugouCharge, size;
    public boolean susanoA, susanoTransformed, transformed, curseSealActive, sageMode, sageActive, sixPathsSage, sixPathsState;
    public boolean sixPathsShield, truthseekingOrbs, truthseekingOrbsMode, bijuuFormActive, tbChakraModeActive, lavaChakraMode;
    public boolean otsutsukiActive, karmaSealActive, genjutsuDiffusionKai, skillLearnerKenjutsu, skillLearnerMedical;
    public boolean skillLearnerTaijutsu, taijutsuMode;
    // Known clans (flag above 0 = known) and tailed beasts
    public int uchihaClan, uzumakiClan, aburameClan, hatakeClan, hozukiClan, hyugaClan, iburiClan, inuzukaClan, jugoClan;
    public int kaguyaClan, kuramaClan, tsuchigumoClan, naraClan, sarutobiClan, fumaClan, senjuClan, yukiClan, yamanakaClan;
    public int leeClan, chinoikeClan, namikazeClan, shiroganeClan;
    public int oneTail, twoTails, threeTails, fourTails, fiveTails, sixTails, sevenTails, eightTails, nineTails, tenTails;
    // Kenjutsu ability slots and ninja tool mastery ("TYPE:level:xp" entries joined by ';')
    public int kenjutsuAbilitySlot1, kenjutsuAbilitySlot2, kenjutsuAbilitySlot3;
    /**
     * Parsed on every tool lookup and rewritten whole by setTool; an empty string means every tool
     * is at level 1 with 0 XP.
     */
    public String toolMastery = "";

    // Session state, not saved
    public transient int swordComboStep, swordComboTimer, swordGuard, swordGuardMax, swordGuardRegenDelay, swordGuardBreakTimer;
    public transient double swordGuardRegenFraction;
    public transient boolean swordBlocking, combatStance, chargingChakra, chargingStamina;
    public transient int heavenCutterCooldown, moonlightCooldown, danceOfTheCrescentMoonCooldown, crescentMoonCooldown, flashCooldown;
    public transient int shockwaveSlashCooldown, dashSlashCooldown, cleaveCooldown, guardBreakStrikeCooldown, iaidoSlashCooldown;
    public transient int risingSlashCooldown, crescentCutCooldown, shadowStepCutCooldown, whirlwindSlashCooldown, executionCutCooldown;
    public transient int piercingThrustCooldown;
    /**
     * Rebuilt each time resetModeResistance runs and raised by the add methods; on the client they
     * arrive through the setSynced methods.
     */
    public transient float modeResistance, uncappedResistance, maxResistancePvE, maxResistancePvP;
    /**
     * reachBoostTicks and jashinLastHitTimer count down in onUpdate; the other counters here are
     * only stored.
     */
    public transient int reachBoostTicks, jashinLastHitTimer, otsuActiveCounter, sixPathsOrbsCounter, byakugouCounter;

    /**
     * Used by createTable to read field defaults; it has no player, so it never syncs and
     * applyHealth leaves nothing to touch.
     */
    public ExtendedPlayer() {
    }

    /**
     * get creates instances through this one; the fields start at their declared values, and
     * database values arrive only when loadFromDatabase is called.
     */
    public ExtendedPlayer(EntityPlayer player) {
        this.player = player;
    }

    // ---------------------------------------------------------------- instances

    /** The instance of this player, created on first use. */
    private static Map<String, ExtendedPlayer> playersOf(EntityPlayer player) {
        // field_72995_K is the world's remote flag, true on the client (side() reads it the same
        // way), which routes each side to its own map.
        return player.field_70170_p.field_72995_K ? clientPlayers : players;
    }

    /**
     * Does not touch the database: a missing instance is created with declared defaults and
     * stored, and later calls for the same UUID on the same side return that same object.
     */
    public static ExtendedPlayer get(EntityPlayer player) {
        String uuid = player.func_110124_au().toString();
        ExtendedPlayer props = playersOf(player).get(uuid);
        if (props == null) {
            props = new ExtendedPlayer(player);
            // playersOf is evaluated again here but returns the same map as on the lookup above,
            // since the player's world has not changed in between.
            playersOf(player).put(uuid, props);
        }
        return props;
    }

    /**
     * Rebinds the instance to the given player before storing, replacing any instance already held
     * for that UUID on that side.
     */
    public static void put(EntityPlayer player, ExtendedPlayer props) {
        props.player = player;
        playersOf(player).put(player.func_110124_au().toString(), props);
    }

    /**
     * Returns the removed instance, or null when none was stored on that side.
     */
    public static ExtendedPlayer remove(EntityPlayer player) {
        return playersOf(player).remove(player.func_110124_au().toString());
    }

    /**
     * Empties both sides' maps; instances already handed out keep their data but are no longer
     * returned by get.
     */
    public static void clearAll() {
        players.clear();
        clientPlayers.clear();
    }

    /** Saves every online player, under the same key onJoinWorld loads it with. */
    public static void saveAll() {
        // Returns at once when no server is running, which is the case on a client with no
        // integrated server.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;
        // Only players who are both online and already have a server instance are saved; players
        // with no entry in the map are skipped.
        for (Object obj : server.func_71203_ab().field_72404_b) {
            EntityPlayerMP playerMP = (EntityPlayerMP) obj;
            ExtendedPlayer props = players.get(playerMP.func_110124_au().toString());
            if (props == null) continue;
            // Each save has its own try block, so a failing row is logged and the loop goes on to
            // the next player.
            try {
                props.saveToDatabase(databaseKey(playerMP), playerMP.getDisplayName());
            } catch (SQLException e) {
                PelvaRo.logger.error("Could not save player data of " + playerMP.getDisplayName(), e);
            }
        }
    }

    /** The player's UUID; an integrated server adds the world name and seed, as onJoinWorld does. */
    private static String databaseKey(EntityPlayer player) {
        // On a dedicated server this is just the UUID string; on an integrated server a world
        // named W with seed -42 gives "<uuid>_W_-42", so each single-player world keeps its own
        // row.
        String key = player.func_110124_au().toString();
        if (MinecraftServer.func_71276_C().func_71264_H()) {
            key += "_" + player.field_70170_p.func_72912_H().func_76065_j() + "_" + player.field_70170_p.func_72905_C();
        }
        return key;
    }

    /**
     * Called with a new player entity, for example after respawn, so that syncing and applyHealth
     * act on the live entity; applyHealth reapplies the stored max HP to its attribute.
     */
    public void updatePlayer(EntityPlayer player) {
        this.player = player;
        applyHealth();
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    /** The saved fields as name=value, as /nbt prints them. */
    @Override
    public String toString() {
        // Builds the list with fieldValue, so booleans print as 1 and 0 just as they are stored.
        List<String> values = new ArrayList<String>();
        for (Field field : savedFields()) values.add(field.getName() + "=" + fieldValue(field, this));
        return "ExtendedPlayer" + values;
    }

    // ---------------------------------------------------------------- database

    /** The shared connection; opens the file and creates or completes the table on first use. */
    public static Connection getConnection() {
        // A failed open leaves connection null, so the next call tries again; callers must handle
        // a null return.
        if (connection == null) {
            try {
                // getParentFile is never null here because DATABASE contains a folder; mkdirs does
                // nothing when the folder already exists.
                new File(DATABASE).getParentFile().mkdirs();
                connection = DriverManager.getConnection("jdbc:sqlite:" + DATABASE);
                // connection is already assigned before createTable runs, so the saveToDatabase
                // call inside it gets this connection back from getConnection instead of opening
                // another.
                createTable();
            } catch (SQLException e) {
                PelvaRo.logger.error("Could not open the player database " + DATABASE, e);
                // Also reached when createTable throws, which drops a connection that was opened
                // successfully so the next call starts over.
                connection = null;
            }
        }
        return connection;
    }

    private static void createTable() throws SQLException {
        // Fresh instance whose field values serve both as column DEFAULTs and as the contents of
        // the 'default' row.
        ExtendedPlayer defaults = new ExtendedPlayer();
        // LinkedHashMap keeps insertion order, so missing columns are added with the three extra
        // columns first and then in field order.
        Map<String, String> columns = new LinkedHashMap<String, String>();
        // These three columns have no field behind them: player_name and total_stats are written
        // only by saveToDatabase, and pendingSkillLearners is never written by this class.
        columns.put("player_name", "TEXT");
        columns.put("total_stats", "INTEGER DEFAULT 0");
        columns.put("pendingSkillLearners", "TEXT DEFAULT ''");
        for (Field field : savedFields()) {
            // For example resetPoints becomes "INTEGER DEFAULT 2", rank becomes "TEXT DEFAULT
            // 'Villager'" and a boolean becomes "INTEGER DEFAULT 0" because fieldValue turns it
            // into 0 or 1.
            columns.put(field.getName(), columnType(field) + " DEFAULT " + sqlLiteral(fieldValue(field, defaults)));
        }
        try (Statement statement = connection.createStatement()) {
            // The table is created with only its key, so a new file and an old file both go
            // through the same column-adding loop below.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS player_data (player_uuid TEXT PRIMARY KEY)");
            // An older file may lack columns added since; PRAGMA table_info tells which exist.
            Set<String> existing = new HashSet<String>();
            // Names are compared in lower case because SQLite column names are case-insensitive,
            // so a column that differs only in case counts as present.
            try (ResultSet rs = statement.executeQuery("PRAGMA table_info(player_data)")) {
                while (rs.next()) existing.add(rs.getString("name").toLowerCase());
            }
            for (Map.Entry<String, String> column : columns.entrySet()) {
                if (!existing.contains(column.getKey().toLowerCase())) {
                    // SQLite fills the new column with its DEFAULT in every existing row, so
                    // players saved before a field existed load its default value.
                    statement.executeUpdate("ALTER TABLE player_data ADD COLUMN " + column.getKey() + " " + column.getValue());
                }
            }
        }
        // The 'default' row holds a new player's values: it is loaded for a uuid with no row yet.
        try (PreparedStatement ps = connection.prepareStatement("SELECT 1 FROM player_data WHERE player_uuid = 'default'");
             ResultSet rs = ps.executeQuery()) {
            // Written only when no 'default' row exists, so a row edited by hand keeps its values;
            // this call reuses the open connection assigned in getConnection.
            if (!rs.next()) defaults.saveToDatabase("default", "default");
        }
    }

    /**
     * getDeclaredFields covers only this class, so inherited fields are never saved; its order is
     * unspecified, but every user takes both names and values from this single list.
     */
    private static List<Field> savedFields() {
        if (savedFields == null) {
            savedFields = new ArrayList<Field>();
            for (Field field : ExtendedPlayer.class.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // A field is saved only when it is an instance field, not transient, and primitive
                // or String, which leaves out player, flightController and all the session state.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && (field.getType().isPrimitive() || field.getType() == String.class)) {
                    savedFields.add(field);
                }
            }
        }
        return savedFields;
    }

    /**
     * double maps to REAL, String to TEXT and every other primitive, booleans included, to
     * INTEGER.
     */
    private static String columnType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) return "TEXT";
        return type == double.class ? "REAL" : "INTEGER";
    }

    /** The value as bound to SQL: booleans as 0 and 1. */
    private static Object fieldValue(Field field, ExtendedPlayer props) {
        // Every saved field is public, so the reflective get succeeds; an IllegalAccessException
        // is turned into an unchecked exception rather than declared.
        try {
            Object value = field.get(props);
            // A boolean becomes the Integer 1 or 0; other values pass through as their boxed type
            // or String, which is what setObject binds and sqlLiteral renders.
            return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only used to build DEFAULT clauses, where binding is not available; a single quote is
     * doubled, so O'Neil becomes 'O''Neil', and numbers are written as they print.
     */
    private static String sqlLiteral(Object value) {
        return value instanceof String ? "'" + ((String) value).replace("'", "''") + "'" : String.valueOf(value);
    }

    /** Loads the row of this key, or the 'default' row when there is none yet. */
    public void loadFromDatabase(String uuid) throws SQLException {
        // When neither the key's row nor the 'default' row exists, the fields keep their current
        // values and no error is raised.
        if (!loadRow(uuid)) loadRow("default");
    }

    private boolean loadRow(String key) throws SQLException {
        Connection conn = getConnection();
        // Turns a null connection into a checked exception, so callers see the same error type as
        // for a failing query.
        if (conn == null) throw new SQLException("Database connection is not available");
        try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM player_data WHERE player_uuid = ?")) {
            ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                // false tells loadFromDatabase to fall back to the 'default' row; the instance has
                // not been changed at this point.
                if (!rs.next()) return false;
                for (Field field : savedFields()) {
                    // A NULL column leaves the field at whatever it held before this load rather
                    // than resetting it.
                    Object value = rs.getObject(field.getName());
                    if (value == null) continue;
                    Class<?> type = field.getType();
                    try {
                        // Booleans are read back as integers, the reverse of fieldValue: any
                        // non-zero value is true.
                        if (type == int.class) field.setInt(this, rs.getInt(field.getName()));
                        else if (type == boolean.class) field.setBoolean(this, rs.getInt(field.getName()) != 0);
                        else if (type == double.class) field.setDouble(this, rs.getDouble(field.getName()));
                        else field.set(this, rs.getString(field.getName()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // true as soon as the row exists, even if some of its columns were NULL and
                // skipped.
                return true;
            }
        }
    }

    /** Writes this player's row; columns this class does not own (pendingSkillLearners) are kept. */
    public void saveToDatabase(String key, String name) throws SQLException {
        // A null connection is reported as SQLException, the same type the save methods already
        // declare.
        Connection conn = getConnection();
        if (conn == null) throw new SQLException("Database connection is not available");
        StringBuilder columns = new StringBuilder("player_uuid, player_name, total_stats");
        StringBuilder marks = new StringBuilder("?, ?, ?");
        StringBuilder updates = new StringBuilder("player_name = excluded.player_name, total_stats = excluded.total_stats");
        for (Field field : savedFields()) {
            columns.append(", ").append(field.getName());
            marks.append(", ?");
            updates.append(", ").append(field.getName()).append(" = excluded.").append(field.getName());
        }
        // An upsert: a new key inserts a full row, and an existing key updates every listed
        // column; pendingSkillLearners is not listed, so an update leaves it as it was and an
        // insert gives it its DEFAULT ''.
        String sql = "INSERT INTO player_data (" + columns + ") VALUES (" + marks + ") ON CONFLICT(player_uuid) DO UPDATE SET " + updates;
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, key);
            ps.setString(2, name);
            // Free skill points plus invested points, minus the senjutsu given by sage soup; with
            // 5 free, 100 invested, 2 soups and senjutsuPerSoup 10 this stores 5 + 100 - 20 = 85.
            ps.setInt(3, skillPoints + getAllAssignedSkillPoints() - sageSoupCounter * StatsConfig.senjutsuPerSoup);
            // Parameters 1 to 3 are the key, the name and total_stats, so the fields start at 4,
            // in the same order as the column list built above.
            int index = 4;
            for (Field field : savedFields()) ps.setObject(index++, fieldValue(field, this));
            ps.executeUpdate();
        }
    }

    // ---------------------------------------------------------------- syncing

    /** True on the server side of a real player, where values are sent to the client. */
    private boolean sync(Side side) {
        // Both conditions are needed: the cast in send only holds for EntityPlayerMP, and a null
        // player fails the instanceof test.
        return side.isServer() && player instanceof EntityPlayerMP;
    }

    private Side side() {
        // A null player counts as the client, which makes every syncing setter on an unbound
        // instance only store.
        return player != null && !player.field_70170_p.field_72995_K ? Side.SERVER : Side.CLIENT;
    }

    private void send(IMessage message) {
        // Only called after sync has confirmed an EntityPlayerMP, so the cast holds.
        PacketDispatcher.sendTo(message, (EntityPlayerMP) player);
    }

    /** To the player and to every player tracking them. */
    private void sendToTracking(IMessage message) {
        send(message);
        // The cast to WorldServer holds because callers check sync first, which needs the server
        // side; the tracker's list covers other players who can see this one.
        PacketDispatcher.sendToPlayers(message, ((WorldServer) player.field_70170_p).func_73039_n().getTrackingPlayers(player));
    }

    public void syncKenjutsuSlots() {
        // Sends only on the server side of a real player, like the two methods below; the message
        // is built from the player, not from values passed in.
        if (sync(side())) send(new SyncKenjutsuSlotsMessage(player));
    }

    public void syncKenjutsuCooldowns() {
        if (sync(side())) send(new SyncKenjutsuCooldownsMessage(player));
    }

    public void syncKenjutsuCombatState() {
        // Goes to watchers too, so other clients can show this player's blocking and stance state.
        if (sync(side())) sendToTracking(new SyncKenjutsuCombatStateMessage(player));
    }

    // ---------------------------------------------------------------- behaviour

    /** Runs every tick from Events.onLivingUpdate: timers, combat stance cost, stamina regen, level-ups. */
    public void onUpdate() {
        // Server only: on the client the synced values come from messages and must not be changed
        // here.
        if (player == null || player.field_70170_p.field_72995_K) return;
        if (reachBoostTicks > 0) reachBoostTicks--;
        // The Jashin stacks fall away once no scythe hit has renewed the timer for its length.
        if (jashinLastHitTimer > 0 && --jashinLastHitTimer == 0) setJashinStacks(0, Side.SERVER);
        if (combatStance) {
            // While the stance is held stamina does not regenerate; once the per-tick cost can no
            // longer be paid the stance ends and watchers are told.
            if (!consumeStamina(TaijutsuConfig.combatStanceStaminaCostPerTick)) setCombatStance(false);
        } else if (StatsConfig.staminaRegenInterval > 0 && player.field_70173_aa % StatsConfig.staminaRegenInterval == 0
                && currentStamina < maxStamina) {
            // At least 1 per interval: with maxStamina 250 and staminaRegenPercent 0.02 this
            // restores 5, and with maxStamina 30 the 0.6 truncates to 0 and becomes 1;
            // regenStamina keeps the result at maxStamina or below.
            regenStamina(Math.max(1, (int) (maxStamina * StatsConfig.staminaRegenPercent)));
        }
        // The same threshold the HUD's experience bar shows.
        int threshold = (int) (level * NarutoEXPConfig.xpIncreasePerLevel + NarutoEXPConfig.xpForFirstLevel);
        // The positive check keeps a zero or negative threshold from raising the level on every
        // tick; at most one level is gained per tick, and leftover experience waits for the next.
        if (threshold > 0 && chakraExperience >= threshold) {
            // Experience is reduced before the level rises because the threshold was computed from
            // the old level; 620 experience at a threshold of 500 leaves 120.
            setChakraExperience(chakraExperience - threshold, Side.SERVER);
            setLevel(level + 1, Side.SERVER);
            setSkillPoints(skillPoints + NarutoEXPConfig.spPerLevelUp, Side.SERVER);
            setJutsuPoints(jutsuPoints + NarutoEXPConfig.jpPerLevelUp, Side.SERVER);
            // Checked against the new level, so with an interval of 5 reset points are granted on
            // reaching level 5, 10 and so on; an interval of 0 or less turns this off.
            if (NarutoEXPConfig.resetPointsInterval > 0 && level % NarutoEXPConfig.resetPointsInterval == 0) {
                setResetPoints(resetPoints + NarutoEXPConfig.resetPointsAmount, Side.SERVER);
            }
            // level already holds the new value here, so level - 1 is the level just left.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "Level Up! " + (level - 1) + " -> " + level));
        }
    }

    /** Ends what only lasts while the player is online, before the row is saved at logout. */
    public void cleanup() {
        // Fields are written directly, so no stance message is sent during cleanup.
        combatStance = false;
        swordBlocking = false;
        chargingChakra = false;
        chargingStamina = false;
        // Only the combo step and timer are cleared; the side argument does not change what
        // happens.
        resetSwordCombo(side());
    }

    public void updateFlightStatus() {
        // The controller receives both the player and this instance; nothing happens while no
        // player is bound.
        if (player != null) flightController.update(player, this);
    }

    public void updateFlightStatus(boolean immediate) {
        if (player != null) flightController.update(player, this, immediate);
    }

    /** Called when no mode keeps the player transformed any more. */
    public void tryTransformed() {
        // Goes through the transform setter, so a server-side call also tells the client.
        setTransformed(false, side());
    }

    public void replenishChakra() {
        // setCurrentChakra clamps to maxChakra, so this fills the pool exactly to the current
        // maximum.
        setCurrentChakra(maxChakra);
    }

    public boolean consumeChakra(int amount) {
        // All or nothing: with 30 chakra a cost of 40 takes nothing and returns false.
        if (currentChakra < amount) return false;
        setCurrentChakra(currentChakra - amount);
        return true;
    }

    public boolean consumeChakra(double amount) {
        // The cost is truncated toward zero before checking, so 7.9 charges 7.
        return consumeChakra((int) amount);
    }

    public boolean consumeStamina(int amount) {
        if (currentStamina < amount) return false;
        setCurrentStamina(currentStamina - amount);
        return true;
    }

    public boolean consumeChakraOrStamina(int amount) {
        // Short-circuit: stamina is charged only when chakra cannot pay the whole amount, and the
        // cost is never split between the two pools.
        return consumeChakra(amount) || consumeStamina(amount);
    }

    /** Drains sen chakra down to 0 at most; the modes it feeds switch off at 0. */
    public void consumeSenjutsu(int amount) {
        // Unlike consumeChakra this always succeeds; 10 sen chakra minus 25 leaves 0 instead of
        // refusing.
        setCurrentSenChakra(Math.max(0, currentSenChakra - amount));
    }

    public void regenChakra(int amount) {
        // Clamped here and again inside setCurrentChakra; 90 of 100 plus 25 gives 100.
        setCurrentChakra(Math.min(maxChakra, currentChakra + amount));
    }

    public void regenSenjutsu(int amount) {
        setCurrentSenChakra(Math.min(maxSenChakra, currentSenChakra + amount));
    }

    public void regenStamina(int amount) {
        setCurrentStamina(Math.min(maxStamina, currentStamina + amount));
    }

    /** Max chakra from the stats at ChakraConfig's per-point values plus the chakra fruit bonus; max stamina follows. */
    public void recalculateMaxChakra() {
        // Intelligence, speed and the nature releases add nothing; with ninjutsuChakra 5, 10
        // ninjutsu points give 50 before the other stats and the fruit bonus.
        maxChakra = ninjutsu * ChakraConfig.ninjutsuChakra + genjutsu * ChakraConfig.genjutsuChakra + taijutsu * ChakraConfig.taijutsuChakra
                + kenjutsu * ChakraConfig.kenjutsuChakra + kinjutsu * ChakraConfig.kinjutsuChakra + senjutsu * ChakraConfig.senjutsuChakra
                + shurikenJutsu * ChakraConfig.shurikenjutsuChakra + summoning * ChakraConfig.summoningChakra
                + medical * ChakraConfig.medicalChakra + chakraFruitBonus;
        // currentChakra is written directly so only one chakra message is sent, after both values
        // are final.
        currentChakra = Math.min(currentChakra, maxChakra);
        if (sync(side())) send(new SyncChakraMessage(this));
        // Every call therefore also rebuilds and syncs stamina, which sends a second message.
        recalculateMaxStamina();
    }

    public void recalculateMaxSenChakra() {
        // Only senjutsu feeds the sen chakra pool; current sen chakra is trimmed when the maximum
        // drops.
        maxSenChakra = senjutsu * ChakraConfig.senjutsuSenChakra;
        currentSenChakra = Math.min(currentSenChakra, maxSenChakra);
        if (sync(side())) send(new SyncSenChakraMessage(this));
    }

    public void recalculateMaxStamina() {
        // Speed counts toward stamina even though it does not count toward chakra; intelligence
        // counts toward neither.
        maxStamina = ninjutsu * StatsConfig.staminaNinjutsu + taijutsu * StatsConfig.staminaTaijutsu + genjutsu * StatsConfig.staminaGenjutsu
                + kenjutsu * StatsConfig.staminaKenjutsu + kinjutsu * StatsConfig.staminaKinjutsu + senjutsu * StatsConfig.staminaSenjutsu
                + shurikenJutsu * StatsConfig.staminaShurikenjutsu + summoning * StatsConfig.staminaSummoning
                + medical * StatsConfig.staminaMedical + speed * StatsConfig.staminaSpeed;
        // Only lowered, never raised: stamina is not refilled when the maximum grows.
        currentStamina = Math.min(currentStamina, maxStamina);
        if (sync(side())) send(new SyncStaminaMessage(this));
    }

    /** Points above a StatsConfig cap go back as skill points; sage soup senjutsu may pass the cap. */
    public void enforceStatCaps() {
        // The refund is the drop in invested points: with maxNinjutsu 100 and 120 ninjutsu, 20
        // points go back to skillPoints.
        int before = getAllAssignedSkillPoints();
        ninjutsu = cap(ninjutsu, StatsConfig.maxNinjutsu);
        taijutsu = cap(taijutsu, StatsConfig.maxTaijutsu);
        genjutsu = cap(genjutsu, StatsConfig.maxGenjutsu);
        kenjutsu = cap(kenjutsu, StatsConfig.maxKenjutsu);
        shurikenJutsu = cap(shurikenJutsu, StatsConfig.maxShurikenjutsu);
        summoning = cap(summoning, StatsConfig.maxSummoning);
        kinjutsu = cap(kinjutsu, StatsConfig.maxKinjutsu);
        medical = cap(medical, StatsConfig.maxMedical);
        speed = cap(speed, StatsConfig.maxSpeed);
        // A cap of -1 means no cap; otherwise each sage soup raises the senjutsu cap, so a cap of
        // 100 with 3 soups at 10 each allows 130.
        senjutsu = cap(senjutsu, StatsConfig.maxSenjutsu == -1 ? -1 : StatsConfig.maxSenjutsu + sageSoupCounter * StatsConfig.senjutsuPerSoup);
        int refund = before - getAllAssignedSkillPoints();
        // Stats are assigned directly above, so nothing is synced when no stat was over its cap.
        if (refund > 0) {
            skillPoints += refund;
            recalculateMaxChakra();
            recalculateMaxSenChakra();
            // One full-data message covers all the stat and skill point changes at once instead of
            // a message per stat.
            if (sync(side())) send(new SyncExtendedPlayerData(this));
        }
    }

    private static int cap(int value, int max) {
        // -1 is the only value treated as no cap; any other maximum is applied with min.
        return max == -1 ? value : Math.min(value, max);
    }

    /** Every point invested in a stat. */
    public int getAllAssignedSkillPoints() {
        // Intelligence is left out, so it is neither counted in total_stats nor refunded by
        // enforceStatCaps.
        return ninjutsu + taijutsu + genjutsu + kenjutsu + kinjutsu + shurikenJutsu + summoning + medical + senjutsu + speed;
    }

    /** Dodge chance from the stats at StatsConfig's per-point values, at most maxDodgeChance. */
    public double getDodgeChance() {
        double chance = ninjutsu * StatsConfig.dodgeNinjutsu + taijutsu * StatsConfig.dodgeTaijutsu + genjutsu * StatsConfig.dodgeGenjutsu
                + kenjutsu * StatsConfig.dodgeKenjutsu + kinjutsu * StatsConfig.dodgeKinjutsu + senjutsu * StatsConfig.dodgeSenjutsu
                + shurikenJutsu * StatsConfig.dodgeShurikenjutsu + summoning * StatsConfig.dodgeSummoning
                + medical * StatsConfig.dodgeMedical + speed * StatsConfig.dodgeSpeed;
        // The sum is only limited from above; the config's per-point values decide how fast it
        // grows.
        return Math.min(chance, StatsConfig.maxDodgeChance);
    }

    /** 0 with no speed points, 0.2 at the default speed cap of 500. */
    public double getSpeedValue() {
        // Linear in the points: 250 speed gives 0.1.
        return speed * 0.0004D;
    }

    // Resistance: modes add to it every tick after resetModeResistance; the capped part is limited
    // by ModeConfigHandler's PvE and PvP maximum, the uncapped part is added on top.
    public void resetModeResistance() {
        // Clears both sums and reloads the caps from ModeConfigHandler; the modes must call this
        // before their add calls each tick, or the sums keep growing.
        modeResistance = 0.0F;
        uncappedResistance = 0.0F;
        maxResistancePvE = ModeConfigHandler.maxModeResistancePvE;
        maxResistancePvP = ModeConfigHandler.maxModeResistancePvP;
    }

    public void addModeResistance(float resistance) { modeResistance += resistance; }
    public void addUncappedResistance(float resistance) { uncappedResistance += resistance; }
    public float getModeResistance() { return modeResistance; }
    public float getUncappedResistance() { return uncappedResistance; }

    public float getTotalResistance(boolean pvp) {
        // Only the capped part is limited: mode 0.6 with a PvP cap of 0.5 plus 0.1 uncapped gives
        // 0.6 against players.
        return Math.min(modeResistance, pvp ? maxResistancePvP : maxResistancePvE) + uncappedResistance;
    }

    /**
     * These setSynced methods store a value received from the server without sending anything
     * back, which keeps client updates from echoing.
     */
    public void setSyncedModeResistance(float value) { modeResistance = value; }
    public void setSyncedUncappedResistance(float value) { uncappedResistance = value; }
    public void setSyncedMaxResistancePvE(float value) { maxResistancePvE = value; }
    public void setSyncedMaxResistancePvP(float value) { maxResistancePvP = value; }
    public void setSyncedCurrentChakra(int value) { currentChakra = value; }
    public void setSyncedMaxChakra(int value) { maxChakra = value; }
    public void setSyncedCurrentSenChakra(int value) { currentSenChakra = value; }
    public void setSyncedMaxSenChakra(int value) { maxSenChakra = value; }
    public void setSyncedCurrentStamina(int value) { currentStamina = value; }
    public void setSyncedMaxStamina(int value) { maxStamina = value; }

    // Taijutsu combat stance, shown to the player and everyone tracking them
    public boolean inCombatStance() { return combatStance; }
    public void setSyncedCombatStance(boolean value) { combatStance = value; }

    public void setCombatStance(boolean value) {
        combatStance = value;
        // The message carries the entity id, so watching clients can tell which player changed
        // stance.
        if (sync(side())) sendToTracking(new SyncTaijutsuBlockingMessage(player.func_145782_y(), value));
    }

    public void resetSwordCombo(Side side) {
        // Sets the two fields without sending a message, whatever side is passed.
        swordComboStep = 0;
        swordComboTimer = 0;
    }

    // Kenjutsu ability slots 0 to 2
    public int getKenjutsuAbilitySlot(int slot) {
        // Any slot other than 0, 1 or 2 reads as 0.
        return slot == 0 ? kenjutsuAbilitySlot1 : slot == 1 ? kenjutsuAbilitySlot2 : slot == 2 ? kenjutsuAbilitySlot3 : 0;
    }

    public void setKenjutsuAbilitySlot(int slot, int ability) {
        // A slot outside 0 to 2 is ignored and nothing is stored.
        if (slot == 0) kenjutsuAbilitySlot1 = ability;
        else if (slot == 1) kenjutsuAbilitySlot2 = ability;
        else if (slot == 2) kenjutsuAbilitySlot3 = ability;
    }

    public void setKenjutsuAbilitySlot(int slot, int ability, Side side) {
        setKenjutsuAbilitySlot(slot, ability);
        // sync is checked against the side passed in, and syncKenjutsuSlots checks the real side
        // again before it sends.
        if (sync(side)) syncKenjutsuSlots();
    }

    // Ninja tool mastery per ToolType: level 1 to ShurikenjutsuMastery.MAX_LEVEL and the XP toward the next
    public int getToolLevel(ToolType type) { return tool(type)[0]; }
    public int getToolXP(ToolType type) { return tool(type)[1]; }
    /**
     * Keeps the current level; XP is stored as given, without leveling up, unlike addToolXP.
     */
    public void setToolXP(ToolType type, int xp, Side side) { setTool(type, getToolLevel(type), xp, side); }
    /**
     * The level goes through clampLevel and the XP starts over at 0.
     */
    public void setToolLevel(ToolType type, int level, Side side) { setTool(type, ShurikenjutsuMastery.clampLevel(level), 0, side); }
    /**
     * Stores the string exactly as received and sends nothing, since it came from the server
     * already.
     */
    public void applyToolMasteryFromServer(String data) { toolMastery = data; }

    public void levelUpTool(ToolType type, int levels, Side side) {
        // Keeps the XP already earned, unlike setToolLevel, which clears it.
        setTool(type, ShurikenjutsuMastery.clampLevel(getToolLevel(type) + levels), getToolXP(type), side);
    }

    /** Adds XP and levels up as far as it reaches; returns the new level. */
    public int addToolXP(ToolType type, int amount, Side side) {
        int level = getToolLevel(type);
        // XP never drops below 0, so a large negative amount empties the XP but never lowers the
        // level.
        int xp = Math.max(0, getToolXP(type) + amount);
        // With level 1, 30 XP, 100 added and needs of 50 then 70: 130 - 50 = 80 at level 2, then
        // 80 - 70 = 10 at level 3; at MAX_LEVEL the loop stops and XP keeps piling up.
        while (level < ShurikenjutsuMastery.MAX_LEVEL && xp >= ShurikenjutsuMastery.getXpForNextLevel(level)) {
            xp -= ShurikenjutsuMastery.getXpForNextLevel(level);
            level++;
        }
        setTool(type, level, xp, side);
        return level;
    }

    private int[] tool(ToolType type) {
        // An empty string splits to a single empty entry, which has too few parts and falls
        // through to the default.
        for (String entry : toolMastery.split(";")) {
            String[] parts = entry.split(":");
            // The type must match the entry's first part exactly; entries with a different number
            // of parts are passed over.
            if (parts.length == 3 && parts[0].equals(type.name())) {
                return new int[] {Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
            }
        }
        // The default for a tool with no entry: level 1 with 0 XP.
        return new int[] {1, 0};
    }

    private void setTool(ToolType type, int level, int xp, Side side) {
        // The updated tool goes first and the others follow in their old order: with
        // "A:2:10;B:1:0", setting B to 2 and 5 gives "B:2:5;A:2:10".
        StringBuilder data = new StringBuilder(type.name() + ":" + level + ":" + xp);
        for (String entry : toolMastery.split(";")) {
            // Matching on the name plus ':' drops only this tool's old entry, so a tool whose name
            // merely starts with this one's is kept.
            if (!entry.isEmpty() && !entry.startsWith(type.name() + ":")) data.append(';').append(entry);
        }
        toolMastery = data.toString();
        // The whole string is sent, so the client replaces its copy through
        // applyToolMasteryFromServer.
        if (sync(side)) send(new SyncToolMasteryMessage(toolMastery));
    }

    // Names
    public NarutoRank getRankEnum() {
        NarutoRank result;
        try {
            // A numeric rank such as "3" goes through the legacy mapping; anything that is not an
            // integer is looked up as a rank id.
            result = NarutoRank.fromLegacyInt(Integer.parseInt(rank));
        } catch (NumberFormatException e) {
            result = NarutoRank.fromId(rank);
        }
        // An unknown number or id gives null from either lookup, and the rank then reads as
        // VILLAGER.
        return result != null ? result : NarutoRank.VILLAGER;
    }

    public String getRankName() { return getRankEnum().getDisplayName(); }
    public boolean isRank(NarutoRank rank) { return getRankEnum() == rank; }

    public String getClanName() {
        // 0 reads as "None" because that is the first entry; negative or too-large ids read as
        // "Unknown".
        return clan >= 0 && clan < CLAN_NAMES.length ? CLAN_NAMES[clan] : "Unknown";
    }

    public String getAffiliationName() {
        // The names come from NarutoEXPConfig; an id outside that array reads as "None", the same
        // as no affiliation.
        return affiliation >= 0 && affiliation < NarutoEXPConfig.AFFILIATION_NAMES.length ? NarutoEXPConfig.AFFILIATION_NAMES[affiliation] : "None";
    }

    public int getDiscordLevel() {
        // 0 when no player is bound; otherwise looked up by the player's UUID.
        return player == null ? 0 : CapeUUIDs.getDiscordLevel(player.func_110124_au());
    }

    /** The nature releases the given player has, by their skill learner names. */
    public List<String> getKnownReleases(ExtendedPlayer props) {
        // The name and value arrays are paired by index, so both must keep the same order; the
        // list comes out in this order.
        String[] names = {"Fire", "Water", "Wind", "Earth", "Lightning", "Yin", "Yang", "YinYang", "Wood", "Lava", "Scorch", "Boil",
                "Magnet", "Storm", "Ice", "Explosion", "Steel", "Crystal", "Dust", "Paper"};
        // Reads the props argument, not this instance, so it can report on any player's data.
        int[] values = {props.fireRelease, props.waterRelease, props.windRelease, props.earthRelease, props.lightningRelease,
                props.yinrelease, props.yangrelease, props.yinyangrelease, props.woodRelease, props.lavaRelease, props.scorchRelease,
                props.boilRelease, props.magnetRelease, props.stormRelease, props.iceRelease, props.explosionRelease, props.steelRelease,
                props.crystalRelease, props.dustRelease, props.paperRelease};
        List<String> known = new ArrayList<String>();
        for (int i = 0; i < names.length; i++) if (values[i] > 0) known.add(names[i]);
        return known;
    }

    // Known clans and tailed beasts: the flag fields read and written by name
    public List<String> getKnownClans() {
        List<String> known = new ArrayList<String>();
        // Starts at index 1 to skip "None"; a clan counts as known when its flag field is above 0.
        for (int i = 1; i < CLAN_NAMES.length; i++) if (flag(clanField(CLAN_NAMES[i])) > 0) known.add(CLAN_NAMES[i]);
        return known;
    }

    public void setKnownClans(List<String> clans, Side side) {
        // Every clan missing from the list is cleared, so the list replaces the whole known set,
        // and one message is sent at the end.
        for (int i = 1; i < CLAN_NAMES.length; i++) setFlag(clanField(CLAN_NAMES[i]), clans.contains(CLAN_NAMES[i]));
        syncKnownClans(side);
    }

    private void syncKnownClans(Side side) {
        // Sends the names of the known clans, not the flag values, so the client only learns which
        // are above 0.
        if (sync(side)) send(new SyncKnownClansMessage(getKnownClans()));
    }

    private List<String> knownBijuu() {
        List<String> known = new ArrayList<String>();
        // Same rule as clans: a tailed beast is known when its field is above 0.
        for (String tail : TAILS) if (flag(tail) > 0) known.add(tail);
        return known;
    }

    public void setKnownBijuu(List<String> bijuu, Side side) {
        // As with clans, names not in the list are cleared, so the list is the complete known set.
        for (String tail : TAILS) setFlag(tail, bijuu.contains(tail));
        syncKnownBijuu(side);
    }

    private void syncKnownBijuu(Side side) {
        if (sync(side)) send(new SyncKnownBijuuMessage(knownBijuu()));
    }

    private static String clanField(String clanName) {
        // "Uchiha" becomes "uchihaClan"; only the first letter is lowered, so multi-word names
        // keep their capitals.
        return Character.toLowerCase(clanName.charAt(0)) + clanName.substring(1) + "Clan";
    }

    private int flag(String field) {
        try {
            // getField finds public fields only, which every clan and tail field is; a name with
            // no such field fails with IllegalStateException.
            return ExtendedPlayer.class.getField(field).getInt(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A known flag keeps its value; an unknown one becomes 0. */
    private void setFlag(String field, boolean known) {
        try {
            // A known flag at 3 stays 3, one at 0 becomes 1, and any unknown flag becomes 0.
            ExtendedPlayer.class.getField(field).setInt(this, known ? Math.max(1, flag(field)) : 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Health: the value is the player's max HP, applied to the max health attribute
    public int getHealthCap() { return healthCap + healthTBCap + healthOtsuCap; }

    /** Sets the total cap; the stored healthCap is what remains after the two bonuses. */
    public void setHealthCap(int value) {
        // The bonuses are subtracted so the sum matches the value given: a cap of 100 with TB 20
        // and Otsu 10 stores healthCap 70.
        healthCap = value - healthTBCap - healthOtsuCap;
        if (sync(side())) send(new SyncHealthCapMessage(player));
    }

    public void setHealth(int value) {
        // The new value is applied to the entity before it is synced, so server and client both
        // see the new max HP.
        health = value;
        applyHealth();
        if (sync(side())) send(new SyncHealthMessage(player));
    }

    private void applyHealth() {
        // The attribute is looked up only when a player is bound, so an unbound instance skips all
        // of this.
        IAttributeInstance maxHealth = player == null ? null : player.func_110148_a(SharedMonsterAttributes.field_111267_a);
        // Zero or negative values are never applied, which keeps the max health attribute
        // positive.
        if (maxHealth != null && health > 0) maxHealth.func_111128_a(health);
    }

    public void addChakraFruitBonus(int bonus) {
        // The bonus setter sends its own message; recalculateMaxChakra then folds the new bonus
        // into max chakra and syncs chakra and stamina.
        setChakraFruitBonus(chakraFruitBonus + bonus);
        recalculateMaxChakra();
    }

    /**
     * Takes the side from the bound player; see the two-argument form below for the rounding.
     */
    public void setPrestigeSPBoost(double value) { setPrestigeSPBoost(value, side()); }

    // ---------------------------------------------------------------- values
    public int getNinjutsu() { return ninjutsu; }
    /**
     * Every one-argument setter in this section takes the side from the bound player; the
     * two-argument form trusts the side it is given and syncs only when that side is the server.
     */
    public void setNinjutsu(int value) { setNinjutsu(value, side()); }
    public void setNinjutsu(int value, Side side) { ninjutsu = value; if (sync(side)) send(new SyncNinjutsuMessage(player)); }
    public int getTaijutsu() { return taijutsu; }
    public void setTaijutsu(int value) { setTaijutsu(value, side()); }
    public void setTaijutsu(int value, Side side) { taijutsu = value; if (sync(side)) send(new SyncTaijutsuMessage(player)); }
    public int getGenjutsu() { return genjutsu; }
    public void setGenjutsu(int value) { setGenjutsu(value, side()); }
    public void setGenjutsu(int value, Side side) { genjutsu = value; if (sync(side)) send(new SyncGenjutsuMessage(player)); }
    public int getKenjutsu() { return kenjutsu; }
    public void setKenjutsu(int value) { setKenjutsu(value, side()); }
    public void setKenjutsu(int value, Side side) { kenjutsu = value; if (sync(side)) send(new SyncKenjutsuMessage(player)); }
    public int getKinjutsu() { return kinjutsu; }
    public void setKinjutsu(int value) { setKinjutsu(value, side()); }
    public void setKinjutsu(int value, Side side) { kinjutsu = value; if (sync(side)) send(new SyncKinjutsuMessage(player)); }
    public int getShurikenJutsu() { return shurikenJutsu; }
    /**
     * Two spellings update the same field and send the same message; this one takes the side from
     * the bound player.
     */
    public void setShurikenJutsu(int value) { shurikenJutsu = value; if (sync(side())) send(new SyncShurikenjutsuMessage(player)); }
    public void setShurikenjutsu(int value, Side side) { shurikenJutsu = value; if (sync(side)) send(new SyncShurikenjutsuMessage(player)); }
    public int getSummoning() { return summoning; }
    public void setSummoning(int value) { setSummoning(value, side()); }
    public void setSummoning(int value, Side side) { summoning = value; if (sync(side)) send(new SyncSummoningMessage(player)); }
    public int getMedical() { return medical; }
    public void setMedical(int value) { setMedical(value, side()); }
    public void setMedical(int value, Side side) { medical = value; if (sync(side)) send(new SyncMedicalMessage(player)); }
    public int getSenjutsu() { return senjutsu; }
    /**
     * Only the stat is stored; max sen chakra stays as it was until recalculateMaxSenChakra runs.
     */
    public void setSenjutsu(int value) { senjutsu = value; if (sync(side())) send(new SyncSenjutsuMessage(player)); }
    public int getSpeedPoints() { return speed; }
    public void setSpeedPoints(int value) { setSpeedPoints(value, side()); }
    public void setSpeedPoints(int value, Side side) { speed = value; if (sync(side)) send(new SyncSpeedMessage(player)); }
    public int getIntelligence() { return intelligence; }
    public void setIntelligence(int value) { setIntelligence(value, side()); }
    public void setIntelligence(int value, Side side) { intelligence = value; if (sync(side)) send(new SyncIntelligenceMessage(player)); }
    public int getSkillPoints() { return skillPoints; }
    public void setSkillPoints(int value) { setSkillPoints(value, side()); }
    public void setSkillPoints(int value, Side side) { skillPoints = value; if (sync(side)) send(new SyncSkillPointsMessage(player)); }
    public int getJutsuPoints() { return jutsuPoints; }
    public void setJutsuPoints(int value) { setJutsuPoints(value, side()); }
    public void setJutsuPoints(int value, Side side) { jutsuPoints = value; if (sync(side)) send(new SyncJutsuPointsMessage(player)); }
    public int getResetPoints() { return resetPoints; }
    public void setResetPoints(int value) { setResetPoints(value, side()); }
    public void setResetPoints(int value, Side side) { resetPoints = value; if (sync(side)) send(new SyncResetPointsMessage(player)); }
    public int getLevel() { return level; }
    public void setLevel(int value) { setLevel(value, side()); }
    public void setLevel(int value, Side side) { level = value; if (sync(side)) send(new SyncLevelMessage(player)); }
    public int getChakraExperience() { return chakraExperience; }
    public void setChakraExperience(int value) { setChakraExperience(value, side()); }
    public void setChakraExperience(int value, Side side) { chakraExperience = value; if (sync(side)) send(new SyncChakraExperienceMessage(player)); }
    public int getSageSoupCounter() { return sageSoupCounter; }
    public void setSageSoupCounter(int value) { setSageSoupCounter(value, side()); }
    public void setSageSoupCounter(int value, Side side) { sageSoupCounter = value; if (sync(side)) send(new SyncSageSoupCounterMessage(player)); }
    public int getKenjutsuSkills() { return kenjutsuSkills; }
    public void setKenjutsuSkills(int value) { setKenjutsuSkills(value, side()); }
    public void setKenjutsuSkills(int value, Side side) { kenjutsuSkills = value; if (sync(side)) send(new SyncKenjutsuSkillsMessage(player)); }
    public int getCurrentPrestigePoints() { return currentPrestigePoints; }
    public void setCurrentPrestigePoints(int value) { setCurrentPrestigePoints(value, side()); }
    public void setCurrentPrestigePoints(int value, Side side) { currentPrestigePoints = value; if (sync(side)) send(new SyncCurrentPrestigePointsMessage(player)); }
    public int getSpentPrestigePoints() { return spentPrestigePoints; }
    /**
     * Only the form with a side exists for spent prestige points.
     */
    public void setSpentPrestigePoints(int value, Side side) { spentPrestigePoints = value; if (sync(side)) send(new SyncSpentPrestigePointsMessage(player)); }
    public int getPrestigeSPBoostPoints() { return prestigeSPBoostPoints; }
    /**
     * Rounded up, so a boost of 2.1 stores 3 points; the stored value is always a whole number.
     */
    public void setPrestigeSPBoost(double value, Side side) { prestigeSPBoostPoints = (int) Math.ceil(value); if (sync(side)) send(new SyncPrestigeSPBoostMessage(player)); }
    public int getPrestigeJPBoostPoints() { return prestigeJPBoostPoints; }
    /**
     * No setters exist for these two boosts; their values come only from the database.
     */
    public int getPrestigeXPBoostPoints() { return prestigeXPBoostPoints; }
    public int getClan() { return clan; }
    public void setClan(int value) { setClan(value, side()); }
    public void setClan(int value, Side side) { clan = value; if (sync(side)) send(new SyncClanMessage(player)); }
    public int getAffiliation() { return affiliation; }
    public void setAffiliation(int value) { setAffiliation(value, side()); }
    public void setAffiliation(int value, Side side) { affiliation = value; if (sync(side)) send(new SyncAffiliationMessage(player)); }
    public int getLand() { return land; }
    public void setLand(int value) { setLand(value, side()); }
    public void setLand(int value, Side side) { land = value; if (sync(side)) send(new SyncLandMessage(player)); }
    public String getRank() { return rank; }
    public void setRank(String value, Side side) { rank = value; if (sync(side)) send(new SyncRankMessage(player)); }
    public int getOtsutsukiDNA() { return otsutsukiDNA; }
    public void setOtsutsukiDNA(int value) { setOtsutsukiDNA(value, side()); }
    public void setOtsutsukiDNA(int value, Side side) { otsutsukiDNA = value; if (sync(side)) send(new SyncOtsutsukiMessage(player)); }
    public String getSelectedCape() { return selectedCape; }
    public void setSelectedCape(String value, Side side) { selectedCape = value; if (sync(side)) send(new SyncSelectedCapeMessage(player)); }
    public boolean getHasJoinedBefore() { return hasJoinedBefore; }
    /**
     * These three flags are stored without any message, so the client does not learn of changes
     * made here.
     */
    public void setHasJoinedBefore(boolean value) { hasJoinedBefore = value; }
    public boolean isQuestMode() { return questMode; }
    public void setQuestMode(boolean value) { questMode = value; }
    public boolean isReserveHand() { return reserveHand; }
    public void setReserveHand(boolean value) { reserveHand = value; }
    public int getHealth() { return health; }
    public int getHealthOtsuCap() { return healthOtsuCap; }
    public void setHealthOtsuCap(int value) { healthOtsuCap = value; if (sync(side())) send(new SyncHealthOtsuCapMessage(player)); }
    public int getHealthTBCap() { return healthTBCap; }
    public void setHealthTBCap(int value, Side side) { healthTBCap = value; if (sync(side)) send(new SyncHealthTBCapMessage(player)); }
    public int getCurrentChakra() { return currentChakra; }
    /**
     * Only the upper bound is applied: values above maxChakra are cut down, but a negative value
     * is stored as it is.
     */
    public void setCurrentChakra(int value) { currentChakra = Math.min(value, maxChakra); if (sync(side())) send(new SyncChakraMessage(this)); }
    public int getMaxChakra() { return maxChakra; }
    /**
     * currentChakra is not trimmed here; recalculateMaxChakra is the path that trims it.
     */
    public void setMaxChakra(int value) { maxChakra = value; if (sync(side())) send(new SyncChakraMessage(this)); }
    public int getCurrentSenChakra() { return currentSenChakra; }
    /**
     * Stored as given; consumeSenjutsu and regenSenjutsu are the callers that keep it within 0 and
     * the maximum.
     */
    public void setCurrentSenChakra(int value) { currentSenChakra = value; if (sync(side())) send(new SyncSenChakraMessage(this)); }
    public int getMaxSenChakra() { return maxSenChakra; }
    public void setMaxSenChakra(int value) { maxSenChakra = value; if (sync(side())) send(new SyncSenChakraMessage(this)); }
    public int getCurrentStamina() { return currentStamina; }
    public void setCurrentStamina(int value) { currentStamina = value; if (sync(side())) send(new SyncStaminaMessage(this)); }
    public int getMaxStamina() { return maxStamina; }
    /**
     * The current value is not trimmed when the maximum is set directly.
     */
    public void setMaxStamina(int value) { maxStamina = value; if (sync(side())) send(new SyncStaminaMessage(this)); }
    public int getChakraFruitBonus() { return chakraFruitBonus; }
    /**
     * This message carries the value itself rather than reading it from the player.
     */
    public void setChakraFruitBonus(int value) { chakraFruitBonus = value; if (sync(side())) send(new SyncChakraFruitBonusMessage(chakraFruitBonus)); }
    public int getWindRelease() { return windRelease; }
    public void setWindRelease(int value) { setWindRelease(value, side()); }
    public void setWindRelease(int value, Side side) { windRelease = value; if (sync(side)) send(new SyncWindReleaseMessage(player)); }
    public int getFireRelease() { return fireRelease; }
    public void setFireRelease(int value) { setFireRelease(value, side()); }
    public void setFireRelease(int value, Side side) { fireRelease = value; if (sync(side)) send(new SyncFireReleaseMessage(player)); }
    public int getWaterRelease() { return waterRelease; }
    public void setWaterRelease(int value) { setWaterRelease(value, side()); }
    public void setWaterRelease(int value, Side side) { waterRelease = value; if (sync(side)) send(new SyncWaterReleaseMessage(player)); }
    public int getLightningRelease() { return lightningRelease; }
    public void setLightningRelease(int value) { setLightningRelease(value, side()); }
    public void setLightningRelease(int value, Side side) { lightningRelease = value; if (sync(side)) send(new SyncLightningReleaseMessage(player)); }
    public int getEarthRelease() { return earthRelease; }
    public void setEarthRelease(int value) { setEarthRelease(value, side()); }
    public void setEarthRelease(int value, Side side) { earthRelease = value; if (sync(side)) send(new SyncEarthReleaseMessage(player)); }
    public int getYinRelease() { return yinrelease; }
    public void setYinRelease(int value) { setYinRelease(value, side()); }
    public void setYinRelease(int value, Side side) { yinrelease = value; if (sync(side)) send(new SyncYinReleaseMessage(player)); }
    public int getYangRelease() { return yangrelease; }
    public void setYangRelease(int value) { setYangRelease(value, side()); }
    public void setYangRelease(int value, Side side) { yangrelease = value; if (sync(side)) send(new SyncYangReleaseMessage(player)); }
    public int getYinyangRelease() { return yinyangrelease; }
    public void setYinyangRelease(int value) { setYinyangRelease(value, side()); }
    public void setYinyangRelease(int value, Side side) { yinyangrelease = value; if (sync(side)) send(new SyncYinyangReleaseMessage(player)); }
    /**
     * These lower-case accessors pair with message classes of the same spelling; like the others
     * they sync only on the server side.
     */
    public int getwoodRelease() { return woodRelease; }
    public void setwoodRelease(int value) { setwoodRelease(value, side()); }
    public void setwoodRelease(int value, Side side) { woodRelease = value; if (sync(side)) send(new SyncwoodReleaseMessage(player)); }
    public int getlavaRelease() { return lavaRelease; }
    public void setlavaRelease(int value) { setlavaRelease(value, side()); }
    public void setlavaRelease(int value, Side side) { lavaRelease = value; if (sync(side)) send(new SynclavaReleaseMessage(player)); }
    public int getscorchRelease() { return scorchRelease; }
    public void setscorchRelease(int value) { setscorchRelease(value, side()); }
    public void setscorchRelease(int value, Side side) { scorchRelease = value; if (sync(side)) send(new SyncscorchReleaseMessage(player)); }
    public int getboilRelease() { return boilRelease; }
    public void setboilRelease(int value) { setboilRelease(value, side()); }
    public void setboilRelease(int value, Side side) { boilRelease = value; if (sync(side)) send(new SyncboilReleaseMessage(player)); }
    public int getmagnetRelease() { return magnetRelease; }
    public void setmagnetRelease(int value) { setmagnetRelease(value, side()); }
    public void setmagnetRelease(int value, Side side) { magnetRelease = value; if (sync(side)) send(new SyncmagnetReleaseMessage(player)); }
    public int getstormRelease() { return stormRelease; }
    public void setstormRelease(int value) { setstormRelease(value, side()); }
    public void setstormRelease(int value, Side side) { stormRelease = value; if (sync(side)) send(new SyncstormReleaseMessage(player)); }
    public int geticeRelease() { return iceRelease; }
    public void seticeRelease(int value) { seticeRelease(value, side()); }
    public void seticeRelease(int value, Side side) { iceRelease = value; if (sync(side)) send(new SynciceReleaseMessage(player)); }
    public int getexplosionRelease() { return explosionRelease; }
    public void setexplosionRelease(int value) { setexplosionRelease(value, side()); }
    public void setexplosionRelease(int value, Side side) { explosionRelease = value; if (sync(side)) send(new SyncexplosionReleaseMessage(player)); }
    public int getsteelRelease() { return steelRelease; }
    public void setsteelRelease(int value) { setsteelRelease(value, side()); }
    public void setsteelRelease(int value, Side side) { steelRelease = value; if (sync(side)) send(new SyncsteelReleaseMessage(player)); }
    public int getcrystalRelease() { return crystalRelease; }
    public void setcrystalRelease(int value) { setcrystalRelease(value, side()); }
    public void setcrystalRelease(int value, Side side) { crystalRelease = value; if (sync(side)) send(new SynccrystalReleaseMessage(player)); }
    public int getdustRelease() { return dustRelease; }
    public void setdustRelease(int value) { setdustRelease(value, side()); }
    public void setdustRelease(int value, Side side) { dustRelease = value; if (sync(side)) send(new SyncdustReleaseMessage(player)); }
    public int getpaperRelease() { return paperRelease; }
    public void setpaperRelease(int value) { setpaperRelease(value, side()); }
    public void setpaperRelease(int value, Side side) { paperRelease = value; if (sync(side)) send(new SyncpaperReleaseMessage(player)); }
    public int getSharinganSize() { return sharinganSize; }
    public void setSharinganSize(int value) { setSharinganSize(value, side()); }
    public void setSharinganSize(int value, Side side) { sharinganSize = value; if (sync(side)) send(new SyncSharinganSizeMessage(player)); }
    public int getSharinganActive() { return sharinganActive; }
    public void setSharinganActive(int value) { setSharinganActive(value, side()); }
    public void setSharinganActive(int value, Side side) { sharinganActive = value; if (sync(side)) send(new SyncSharinganActiveMessage(player)); }
    public String getmangekyouSharingan() { return mangekyouSharingan; }
    public void setmangekyouSharingan(String value) { setmangekyouSharingan(value, side()); }
    public void setmangekyouSharingan(String value, Side side) { mangekyouSharingan = value; if (sync(side)) send(new SyncmangekyouSharinganMessage(player)); }
    public int getbyakugan() { return byakugan; }
    public void setbyakugan(int value) { setbyakugan(value, side()); }
    public void setbyakugan(int value, Side side) { byakugan = value; if (sync(side)) send(new SyncbyakuganMessage(player)); }
    public int getByakuganSize() { return byakuganSize; }
    public void setByakuganSize(int value) { setByakuganSize(value, side()); }
    public void setByakuganSize(int value, Side side) { byakuganSize = value; if (sync(side)) send(new SyncByakuganSizeMessage(player)); }
    public boolean getByakuganActive() { return byakuganActive; }
    public void setByakuganActive(boolean value) { setByakuganActive(value, side()); }
    public void setByakuganActive(boolean value, Side side) { byakuganActive = value; if (sync(side)) send(new SyncByakuganActiveMessage(player)); }
    public int gettenseigan() { return tenseigan; }
    public void settenseigan(int value) { settenseigan(value, side()); }
    public void settenseigan(int value, Side side) { tenseigan = value; if (sync(side)) send(new SynctenseiganMessage(player)); }
    public int getKetsuryugan() { return ketsuryugan; }
    public void setKetsuryugan(int value) { setKetsuryugan(value, side()); }
    public void setKetsuryugan(int value, Side side) { ketsuryugan = value; if (sync(side)) send(new SyncKetsuryuganMessage(player)); }
    public boolean getKetsuryuganActive() { return ketsuryuganActive; }
    public void setKetsuryuganActive(boolean value) { setKetsuryuganActive(value, side()); }
    public void setKetsuryuganActive(boolean value, Side side) { ketsuryuganActive = value; if (sync(side)) send(new SyncKetsuryuganActiveMessage(player)); }
    public int getJougan() { return jougan; }
    public void setJougan(int value) { setJougan(value, side()); }
    public void setJougan(int value, Side side) { jougan = value; if (sync(side)) send(new SyncJouganMessage(player)); }
    public boolean getJouganActive() { return jouganActive; }
    public void setJouganActive(boolean value) { setJouganActive(value, side()); }
    public void setJouganActive(boolean value, Side side) { jouganActive = value; if (sync(side)) send(new SyncJouganActiveMessage(player)); }
    public int getshikotsumyaku() { return shikotsumyaku; }
    public void setshikotsumyaku(int value) { setshikotsumyaku(value, side()); }
    public void setshikotsumyaku(int value, Side side) { shikotsumyaku = value; if (sync(side)) send(new SyncshikotsumyakuMessage(player)); }
    public boolean gettrackAll() { return trackAll; }
    public void settrackAll(boolean value) { settrackAll(value, side()); }
    public void settrackAll(boolean value, Side side) { trackAll = value; if (sync(side)) send(new SynctrackAllMessage(player)); }
    public int getIburi() { return iburi; }
    public void setIburi(int value) { setIburi(value, side()); }
    public void setIburi(int value, Side side) { iburi = value; if (sync(side)) send(new SyncIburiMessage(player)); }
    public int getKurama() { return kurama; }
    public void setKurama(int value) { setKurama(value, side()); }
    public void setKurama(int value, Side side) { kurama = value; if (sync(side)) send(new SyncKuramaMessage(player)); }
    public boolean getChakraControl() { return chakraControl; }
    /**
     * Only the form with a side exists for chakra control.
     */
    public void setChakraControl(boolean value, Side side) { chakraControl = value; if (sync(side)) send(new SyncChakraControlMessage(player)); }
    public boolean getDrunkenFist() { return drunkenFist; }
    public void setDrunkenFist(boolean value) { setDrunkenFist(value, side()); }
    public void setDrunkenFist(boolean value, Side side) { drunkenFist = value; if (sync(side)) send(new SyncDrunkenFistMessage(player)); }
    public int getSusanoActive() { return susanoActive; }
    public void setSusanoActive(int value) { setSusanoActive(value, side()); }
    public void setSusanoActive(int value, Side side) { susanoActive = value; if (sync(side)) send(new SyncSusanoMessage(player)); }
    public boolean getSusanoA() { return susanoA; }
    public void setSusanoA(boolean value) { setSusanoA(value, side()); }
    public void setSusanoA(boolean value, Side side) { susanoA = value; if (sync(side)) send(new SyncSusanoAMessage(player)); }
    public int getSusanoSize() { return susanoSize; }
    public void setSusanoSize(int value) { setSusanoSize(value, side()); }
    public void setSusanoSize(int value, Side side) { susanoSize = value; if (sync(side)) send(new SyncSusanoSizeMessage(player)); }
    public boolean getSusanoTransformed() { return susanoTransformed; }
    /**
     * susanoTransformed and transformed have no one-argument setters, so callers must state the
     * side.
     */
    public void setSusanoTransformed(boolean value, Side side) { susanoTransformed = value; if (sync(side)) send(new SyncSusanoTransformMessage(player)); }
    public boolean getTransformed() { return transformed; }
    public void setTransformed(boolean value, Side side) { transformed = value; if (sync(side)) send(new SyncTransformMessage(player)); }
    public int getCurseSeal() { return curseSeal; }
    public void setCurseSeal(int value) { setCurseSeal(value, side()); }
    public void setCurseSeal(int value, Side side) { curseSeal = value; if (sync(side)) send(new SyncCurseSealMessage(player)); }
    public boolean getCurseSealActive() { return curseSealActive; }
    public void setCurseSealActive(boolean value) { setCurseSealActive(value, side()); }
    public void setCurseSealActive(boolean value, Side side) { curseSealActive = value; if (sync(side)) send(new SyncCurseSealActiveMessage(player)); }
    public int getCurseSize() { return curseSize; }
    public void setCurseSize(int value) { setCurseSize(value, side()); }
    public void setCurseSize(int value, Side side) { curseSize = value; if (sync(side)) send(new SyncCurseSizeMessage(player)); }
    public boolean getSageMode() { return sageMode; }
    /**
     * Only the form with a side exists for sage mode.
     */
    public void setSageMode(boolean value, Side side) { sageMode = value; if (sync(side)) send(new SyncSageModeMessage(player)); }
    public boolean getSageActive() { return sageActive; }
    public void setSageActive(boolean value) { setSageActive(value, side()); }
    public void setSageActive(boolean value, Side side) { sageActive = value; if (sync(side)) send(new SyncSageActiveMessage(player)); }
    public int getSageVersion() { return sageVersion; }
    public void setSageVersion(int value) { setSageVersion(value, side()); }
    public void setSageVersion(int value, Side side) { sageVersion = value; if (sync(side)) send(new SyncSageVersionMessage(player)); }
    public boolean getSixPathsSage() { return sixPathsSage; }
    public void setSixPathsSage(boolean value) { setSixPathsSage(value, side()); }
    public void setSixPathsSage(boolean value, Side side) { sixPathsSage = value; if (sync(side)) send(new SyncSixPathsSageMessage(player)); }
    public boolean getSixPathsState() { return sixPathsState; }
    public void setSixPathsState(boolean value, Side side) { sixPathsState = value; if (sync(side)) send(new SyncSixPathsStateMessage(player)); }
    public boolean getSixPathsShield() { return sixPathsShield; }
    public void setSixPathsShield(boolean value) { setSixPathsShield(value, side()); }
    public void setSixPathsShield(boolean value, Side side) { sixPathsShield = value; if (sync(side)) send(new SyncSixPathsShieldMessage(player)); }
    public int getSixPathsOrbs() { return sixPathsOrbs; }
    public void setSixPathsOrbs(int value) { setSixPathsOrbs(value, side()); }
    public void setSixPathsOrbs(int value, Side side) { sixPathsOrbs = value; if (sync(side)) send(new SyncSixPathsOrbsMessage(player)); }
    public boolean getTruthseekingOrbs() { return truthseekingOrbs; }
    public void setTruthseekingOrbs(boolean value) { setTruthseekingOrbs(value, side()); }
    public void setTruthseekingOrbs(boolean value, Side side) { truthseekingOrbs = value; if (sync(side)) send(new SyncTruthseekingOrbsMessage(player)); }
    public boolean getTruthseekingOrbsMode() { return truthseekingOrbsMode; }
    public void setTruthseekingOrbsMode(boolean value) { setTruthseekingOrbsMode(value, side()); }
    public void setTruthseekingOrbsMode(boolean value, Side side) { truthseekingOrbsMode = value; if (sync(side)) send(new SyncTruthseekingOrbsModeMessage(player)); }
    public int getBijuuKind() { return bijuuKind; }
    /**
     * bijuuKind and bijuuUnlock can only be set with an explicit side.
     */
    public void setBijuuKind(int value, Side side) { bijuuKind = value; if (sync(side)) send(new SyncBijuuKindMessage(player)); }
    public int getBijuuScale() { return bijuuScale; }
    public void setBijuuScale(int value) { setBijuuScale(value, side()); }
    public void setBijuuScale(int value, Side side) { bijuuScale = value; if (sync(side)) send(new SyncBijuuScaleMessage(player)); }
    public boolean getBijuuFormActive() { return bijuuFormActive; }
    public void setBijuuFormActive(boolean value) { setBijuuFormActive(value, side()); }
    public void setBijuuFormActive(boolean value, Side side) { bijuuFormActive = value; if (sync(side)) send(new SyncBijuuFormActiveMessage(player)); }
    public int getBijuuUnlock() { return bijuuUnlock; }
    public void setBijuuUnlock(int value, Side side) { bijuuUnlock = value; if (sync(side)) send(new SyncBijuuUnlockMessage(player)); }
    public int getTbChakraMode() { return tbChakraMode; }
    /**
     * Takes the side from the bound player, since no form with a side exists here.
     */
    public void setTbChakraMode(int value) { tbChakraMode = value; if (sync(side())) send(new SyncTBChakraModeMessage(player)); }
    public boolean getTbChakraModeActive() { return tbChakraModeActive; }
    public void setTbChakraModeActive(boolean value) { tbChakraModeActive = value; if (sync(side())) send(new SyncTBChakraModeActiveMessage(player)); }
    public boolean getLavaChakraMode() { return lavaChakraMode; }
    public void setLavaChakraMode(boolean value) { setLavaChakraMode(value, side()); }
    public void setLavaChakraMode(boolean value, Side side) { lavaChakraMode = value; if (sync(side)) send(new SyncLavaChakraModeMessage(player)); }
    public int getEightGatesStage() { return eightGatesStage; }
    public void setEightGatesStage(int value) { setEightGatesStage(value, side()); }
    public void setEightGatesStage(int value, Side side) { eightGatesStage = value; if (sync(side)) send(new SyncEightGatesStageMessage(player)); }
    public int getEightGatesUnlocked() { return eightGatesUnlocked; }
    public void setEightGatesUnlocked(int value) { setEightGatesUnlocked(value, side()); }
    public void setEightGatesUnlocked(int value, Side side) { eightGatesUnlocked = value; if (sync(side)) send(new SyncEightGatesUnlockedMessage(player)); }
    public boolean getOtsutsukiActive() { return otsutsukiActive; }
    public void setOtsutsukiActive(boolean value) { setOtsutsukiActive(value, side()); }
    public void setOtsutsukiActive(boolean value, Side side) { otsutsukiActive = value; if (sync(side)) send(new SyncOtsutsukiActiveMessage(player)); }
    public int getOtsutsukiStage() { return otsutsukiStage; }
    public void setOtsutsukiStage(int value) { setOtsutsukiStage(value, side()); }
    public void setOtsutsukiStage(int value, Side side) { otsutsukiStage = value; if (sync(side)) send(new SyncOtsutsukiStageMessage(player)); }
    public int getOtsutsukiUnlockedSize() { return otsutsukiUnlockedSize; }
    public void setOtsutsukiUnlockedSize(int value) { setOtsutsukiUnlockedSize(value, side()); }
    public void setOtsutsukiUnlockedSize(int value, Side side) { otsutsukiUnlockedSize = value; if (sync(side)) send(new SyncOtsutsukiUnlockedSizeMessage(player)); }
    public boolean getKarmaSealActive() { return karmaSealActive; }
    public void setKarmaSealActive(boolean value) { setKarmaSealActive(value, side()); }
    public void setKarmaSealActive(boolean value, Side side) { karmaSealActive = value; if (sync(side)) send(new SyncKarmaSealActiveMessage(player)); }
    public int getKarmaSealSize() { return karmaSealSize; }
    public void setKarmaSealSize(int value) { setKarmaSealSize(value, side()); }
    public void setKarmaSealSize(int value, Side side) { karmaSealSize = value; if (sync(side)) send(new SyncKarmaSealSizeMessage(player)); }
    public int getKarmaSealType() { return karmaSealType; }
    public void setKarmaSealType(int value) { setKarmaSealType(value, side()); }
    public void setKarmaSealType(int value, Side side) { karmaSealType = value; if (sync(side)) send(new SyncKarmaSealTypeMessage(player)); }
    public int getByakugou() { return byakugou; }
    public void setByakugou(int value) { setByakugou(value, side()); }
    public void setByakugou(int value, Side side) { byakugou = value; if (sync(side)) send(new SyncByakugouMessage(player)); }
    public double getByakugouCharge() { return byakugouCharge; }
    public void setByakugouCharge(double value) { setByakugouCharge(value, side()); }
    /**
     * Syncs on every change, so callers adjusting the charge each tick send a message each tick.
     */
    public void setByakugouCharge(double value, Side side) { byakugouCharge = value; if (sync(side)) send(new SyncByakugouChargeMessage(player)); }
    public int getByakugouUnlocked() { return byakugouUnlocked; }
    public void setByakugouUnlocked(int value) { setByakugouUnlocked(value, side()); }
    public void setByakugouUnlocked(int value, Side side) { byakugouUnlocked = value; if (sync(side)) send(new SyncByakugouUnlockedMessage(player)); }
    public int getDeathPossession() { return deathPossession; }
    public void setDeathPossession(int value) { setDeathPossession(value, side()); }
    public void setDeathPossession(int value, Side side) { deathPossession = value; if (sync(side)) send(new SyncDeathPossessionMessage(player)); }
    public boolean getGenjutsuDiffusionKai() { return genjutsuDiffusionKai; }
    public void setGenjutsuDiffusionKai(boolean value) { setGenjutsuDiffusionKai(value, side()); }
    public void setGenjutsuDiffusionKai(boolean value, Side side) { genjutsuDiffusionKai = value; if (sync(side)) send(new SyncGenjutsuDiffusionKaiMessage(player)); }
    public boolean getSkillLearnerKenjutsu() { return skillLearnerKenjutsu; }
    public void setSkillLearnerKenjutsu(boolean value) { setSkillLearnerKenjutsu(value, side()); }
    public void setSkillLearnerKenjutsu(boolean value, Side side) { skillLearnerKenjutsu = value; if (sync(side)) send(new SyncSkillLearnerKenjutsuMessage(player)); }
    public boolean getSkillLearnerMedical() { return skillLearnerMedical; }
    public void setSkillLearnerMedical(boolean value) { setSkillLearnerMedical(value, side()); }
    public void setSkillLearnerMedical(boolean value, Side side) { skillLearnerMedical = value; if (sync(side)) send(new SyncSkillLearnerMedicalMessage(player)); }
    public boolean getSkillLearnerTaijutsu() { return skillLearnerTaijutsu; }
    public void setSkillLearnerTaijutsu(boolean value) { setSkillLearnerTaijutsu(value, side()); }
    public void setSkillLearnerTaijutsu(boolean value, Side side) { skillLearnerTaijutsu = value; if (sync(side)) send(new SyncSkillLearnerTaijutsuMessage(player)); }
    public boolean getTaijutsuMode() { return taijutsuMode; }
    public void setTaijutsuMode(boolean value) { setTaijutsuMode(value, side()); }
    public void setTaijutsuMode(boolean value, Side side) { taijutsuMode = value; if (sync(side)) send(new SyncTaijutsuModeMessage(player)); }
    public int getHopeInt() { return hopeInt; }
    public void setHopeInt(int value) { setHopeInt(value, side()); }
    public void setHopeInt(int value, Side side) { hopeInt = value; if (sync(side)) send(new SyncHopeIntMessage(player)); }
    public int getJashinStacks() { return jashinStacks; }
    /**
     * onUpdate calls this with the server side when the Jashin timer runs out.
     */
    public void setJashinStacks(int value, Side side) { jashinStacks = value; if (sync(side)) send(new SyncJashinStacks(player)); }
    public double getSize() { return size; }
    /**
     * The size can only be set with an explicit side.
     */
    public void setSize(double value, Side side) { size = value; if (sync(side)) send(new SyncSizeMessage(player)); }
    public int getUchihaClan() { return uchihaClan; }
    /**
     * Each clan setter stores the raw value and then resends the whole known-clan list, not just
     * this clan.
     */
    public void setUchihaClan(int value) { uchihaClan = value; syncKnownClans(side()); }
    public int getUzumakiClan() { return uzumakiClan; }
    public void setUzumakiClan(int value) { uzumakiClan = value; syncKnownClans(side()); }
    public int getAburameClan() { return aburameClan; }
    public void setAburameClan(int value) { aburameClan = value; syncKnownClans(side()); }
    public int getHatakeClan() { return hatakeClan; }
    public void setHatakeClan(int value) { hatakeClan = value; syncKnownClans(side()); }
    public int getHozukiClan() { return hozukiClan; }
    public void setHozukiClan(int value) { hozukiClan = value; syncKnownClans(side()); }
    public int getHyugaClan() { return hyugaClan; }
    public void setHyugaClan(int value) { hyugaClan = value; syncKnownClans(side()); }
    public int getIburiClan() { return iburiClan; }
    public void setIburiClan(int value) { iburiClan = value; syncKnownClans(side()); }
    public int getInuzukaClan() { return inuzukaClan; }
    public void setInuzukaClan(int value) { inuzukaClan = value; syncKnownClans(side()); }
    public int getJugoClan() { return jugoClan; }
    public void setJugoClan(int value) { jugoClan = value; syncKnownClans(side()); }
    public int getKaguyaClan() { return kaguyaClan; }
    public void setKaguyaClan(int value) { kaguyaClan = value; syncKnownClans(side()); }
    public int getKuramaClan() { return kuramaClan; }
    public void setKuramaClan(int value) { kuramaClan = value; syncKnownClans(side()); }
    public int getTsuchigumoClan() { return tsuchigumoClan; }
    public void setTsuchigumoClan(int value) { tsuchigumoClan = value; syncKnownClans(side()); }
    public int getNaraClan() { return naraClan; }
    public void setNaraClan(int value) { naraClan = value; syncKnownClans(side()); }
    public int getSarutobiClan() { return sarutobiClan; }
    public void setSarutobiClan(int value) { sarutobiClan = value; syncKnownClans(side()); }
    public int getFumaClan() { return fumaClan; }
    public void setFumaClan(int value) { fumaClan = value; syncKnownClans(side()); }
    public int getSenjuClan() { return senjuClan; }
    public void setSenjuClan(int value) { senjuClan = value; syncKnownClans(side()); }
    public int getYukiClan() { return yukiClan; }
    public void setYukiClan(int value) { yukiClan = value; syncKnownClans(side()); }
    public int getYamanakaClan() { return yamanakaClan; }
    public void setYamanakaClan(int value) { yamanakaClan = value; syncKnownClans(side()); }
    public int getLeeClan() { return leeClan; }
    public void setLeeClan(int value) { leeClan = value; syncKnownClans(side()); }
    public int getChinoikeClan() { return chinoikeClan; }
    public void setChinoikeClan(int value) { chinoikeClan = value; syncKnownClans(side()); }
    public int getNamikazeClan() { return namikazeClan; }
    public void setNamikazeClan(int value) { namikazeClan = value; syncKnownClans(side()); }
    public int getShiroganeClan() { return shiroganeClan; }
    public void setShiroganeClan(int value) { shiroganeClan = value; syncKnownClans(side()); }
    public int getOneTail() { return oneTail; }
    /**
     * Each tail setter likewise resends the whole known-tailed-beast list through syncKnownBijuu.
     */
    public void setOneTail(int value) { oneTail = value; syncKnownBijuu(side()); }
    public int getTwoTails() { return twoTails; }
    public void setTwoTails(int value) { twoTails = value; syncKnownBijuu(side()); }
    public int getThreeTails() { return threeTails; }
    public void setThreeTails(int value) { threeTails = value; syncKnownBijuu(side()); }
    public int getFourTails() { return fourTails; }
    public void setFourTails(int value) { fourTails = value; syncKnownBijuu(side()); }
    public int getFiveTails() { return fiveTails; }
    public void setFiveTails(int value) { fiveTails = value; syncKnownBijuu(side()); }
    public int getSixTails() { return sixTails; }
    public void setSixTails(int value) { sixTails = value; syncKnownBijuu(side()); }
    public int getSevenTails() { return sevenTails; }
    public void setSevenTails(int value) { sevenTails = value; syncKnownBijuu(side()); }
    public int getEightTails() { return eightTails; }
    public void setEightTails(int value) { eightTails = value; syncKnownBijuu(side()); }
    public int getNineTails() { return nineTails; }
    public void setNineTails(int value) { nineTails = value; syncKnownBijuu(side()); }
    public int getTenTails() { return tenTails; }
    public void setTenTails(int value) { tenTails = value; syncKnownBijuu(side()); }
    public int getSwordComboStep() { return swordComboStep; }
    /**
     * These sword setters store only; the side argument is ignored and syncKenjutsuCombatState
     * must be called to inform clients.
     */
    public void setSwordComboStep(int value) { swordComboStep = value; }
    public void setSwordComboStep(int value, Side side) { swordComboStep = value; }
    public int getSwordComboTimer() { return swordComboTimer; }
    public void setSwordComboTimer(int value) { swordComboTimer = value; }
    public void setSwordComboTimer(int value, Side side) { swordComboTimer = value; }
    public int getSwordGuard() { return swordGuard; }
    public void setSwordGuard(int value) { swordGuard = value; }
    public void setSwordGuard(int value, Side side) { swordGuard = value; }
    public int getSwordGuardMax() { return swordGuardMax; }
    public void setSwordGuardMax(int value) { swordGuardMax = value; }
    public void setSwordGuardMax(int value, Side side) { swordGuardMax = value; }
    public int getSwordGuardRegenDelay() { return swordGuardRegenDelay; }
    public void setSwordGuardRegenDelay(int value) { swordGuardRegenDelay = value; }
    public void setSwordGuardRegenDelay(int value, Side side) { swordGuardRegenDelay = value; }
    public int getSwordGuardBreakTimer() { return swordGuardBreakTimer; }
    public void setSwordGuardBreakTimer(int value) { swordGuardBreakTimer = value; }
    public void setSwordGuardBreakTimer(int value, Side side) { swordGuardBreakTimer = value; }
    public boolean isSwordBlocking() { return swordBlocking; }
    public void setSwordBlocking(boolean value) { swordBlocking = value; }
    public void setSwordBlocking(boolean value, Side side) { swordBlocking = value; }
    public double getSwordGuardRegenFraction() { return swordGuardRegenFraction; }
    public void setSwordGuardRegenFraction(double value) { swordGuardRegenFraction = value; }
    /**
     * Cooldowns are stored without any message; syncKenjutsuCooldowns sends them when called.
     */
    public int getHeavenCutterCooldown() { return heavenCutterCooldown; }
    public void setHeavenCutterCooldown(int value) { heavenCutterCooldown = value; }
    public int getMoonlightCooldown() { return moonlightCooldown; }
    public void setMoonlightCooldown(int value) { moonlightCooldown = value; }
    public int getDanceOfTheCrescentMoonCooldown() { return danceOfTheCrescentMoonCooldown; }
    public void setDanceOfTheCrescentMoonCooldown(int value) { danceOfTheCrescentMoonCooldown = value; }
    public int getCrescentMoonCooldown() { return crescentMoonCooldown; }
    public void setCrescentMoonCooldown(int value) { crescentMoonCooldown = value; }
    public int getFlashCooldown() { return flashCooldown; }
    public void setFlashCooldown(int value) { flashCooldown = value; }
    public int getShockwaveSlashCooldown() { return shockwaveSlashCooldown; }
    public void setShockwaveSlashCooldown(int value) { shockwaveSlashCooldown = value; }
    public int getDashSlashCooldown() { return dashSlashCooldown; }
    public void setDashSlashCooldown(int value) { dashSlashCooldown = value; }
    public int getCleaveCooldown() { return cleaveCooldown; }
    public void setCleaveCooldown(int value) { cleaveCooldown = value; }
    public int getGuardBreakStrikeCooldown() { return guardBreakStrikeCooldown; }
    public void setGuardBreakStrikeCooldown(int value) { guardBreakStrikeCooldown = value; }
    public int getIaidoSlashCooldown() { return iaidoSlashCooldown; }
    public void setIaidoSlashCooldown(int value) { iaidoSlashCooldown = value; }
    public int getRisingSlashCooldown() { return risingSlashCooldown; }
    public void setRisingSlashCooldown(int value) { risingSlashCooldown = value; }
    public int getCrescentCutCooldown() { return crescentCutCooldown; }
    public void setCrescentCutCooldown(int value) { crescentCutCooldown = value; }
    public int getShadowStepCutCooldown() { return shadowStepCutCooldown; }
    public void setShadowStepCutCooldown(int value) { shadowStepCutCooldown = value; }
    public int getWhirlwindSlashCooldown() { return whirlwindSlashCooldown; }
    public void setWhirlwindSlashCooldown(int value) { whirlwindSlashCooldown = value; }
    public int getExecutionCutCooldown() { return executionCutCooldown; }
    public void setExecutionCutCooldown(int value) { executionCutCooldown = value; }
    public int getPiercingThrustCooldown() { return piercingThrustCooldown; }
    public void setPiercingThrustCooldown(int value) { piercingThrustCooldown = value; }
    public boolean isChargingChakra() { return chargingChakra; }
    /**
     * Charging flags are session state: stored only, never synced here, and cleared by cleanup.
     */
    public void setChargingChakra(boolean value) { chargingChakra = value; }
    public void setChargingStamina(boolean value) { chargingStamina = value; }
}
