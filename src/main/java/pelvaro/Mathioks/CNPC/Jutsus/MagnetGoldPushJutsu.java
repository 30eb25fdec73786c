package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity2;
import pelvaro.Mathioks.FinalUtilities.MathHelper3D;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

import noppes.npcs.api.entity.ICustomNpc;

/**
 * Magnet Release: Gold Push Jutsu
 * Fires 3 gold dust projectiles in a row
 * Multi-fire with 10 shot counter system
 */
public class MagnetGoldPushJutsu {

    /**
     * Cooldown start is stored as the world time in ticks when the last volley ended, not when the
     * cast began.
     */
    private static final String COOLDOWN_KEY = "magnetPushCD";
    private static final String ACTIVE_KEY = "magnetPushActive";
    private static final String COUNTER_KEY = "magnetPushCounter";
    private static final String DAMAGE_KEY = "magnetPushDmg";
    private static final String PERCENT_BASE_KEY = "magnetPushBase";
    private static final String PERCENT_KEY = "magnetPushPct";
    /**
     * Counts update calls, not ticks: activation fires volley 0 and update fires volleys 1 to 9,
     * so one cast spawns 10 volleys of 3, 30 projectiles in all.
     */
    private static final int FIRE_DURATION = 10; // number of shots
    private static final int DEFAULT_COOLDOWN = 40;
    private static final double DEFAULT_DAMAGE = 5.0;

    private MagnetGoldPushJutsu() {
    }

    /**
     * Activates the jutsu with default damage and cooldown
     */
    public static boolean activate(ICustomNpc npc) {
        return activate(npc, DEFAULT_DAMAGE);
    }

    /**
     * Activates the jutsu with custom damage
     * @param npc NPC casting the jutsu
     * @param damage Damage per projectile
     * @return true if jutsu was cast successfully
     */
    public static boolean activate(ICustomNpc npc, double damage) {
        return activate(npc, damage, DEFAULT_COOLDOWN);
    }

    /**
     * Activates the jutsu with custom damage and cooldown
     * @param npc NPC casting the jutsu
     * @param damage Damage per projectile
     * @param cooldownTicks Cooldown duration in ticks
     * @return true if jutsu was cast successfully
     */
    public static boolean activate(ICustomNpc npc, double damage, int cooldownTicks) {
        // Both guards must come before the cooldown check, so a cast made while the jutsu is still
        // running is refused without touching any stored state.
        if (!npc.isAlive()) return false;
        if (isActive(npc)) return false;

        // Check cooldown
        if (npc.hasTempData(COOLDOWN_KEY)) {
            // Cast to long, so the stored value must stay the long that update writes; any other
            // type stored under this key breaks this unboxing.
            long lastCast = (long) npc.getTempData(COOLDOWN_KEY);
            long currentTime = npc.getWorld().getMCWorld().func_82737_E();
            // The cooldown passed here, not the one in use when it was stored, decides the wait,
            // so callers with different cooldowns can disagree on whether it has elapsed.
            if (currentTime - lastCast < cooldownTicks) return false;
        }

        // Clear percent data
        npc.removeTempData(PERCENT_BASE_KEY);
        npc.removeTempData(PERCENT_KEY);

        npc.setTempData(ACTIVE_KEY, true);
        npc.setTempData(COUNTER_KEY, 0);
        npc.setTempData(DAMAGE_KEY, damage);

        // The first volley spawns here at once, so the counter at 0 already stands for one shot
        // fired.
        spawnProjectiles(npc);
        return true;
    }

    /**
     * Activates the jutsu with percentage-based damage
     * @param npc NPC casting the jutsu
     * @param baseDamage Base damage value
     * @param percentHP Percentage value stored for percent-based damage
     * @return true if jutsu was cast successfully
     */
    public static boolean activatePercent(ICustomNpc npc, double baseDamage, double percentHP) {
        return activatePercent(npc, baseDamage, percentHP, DEFAULT_COOLDOWN);
    }

    /**
     * Activates the jutsu with percentage-based damage and custom cooldown
     * @param npc NPC casting the jutsu
     * @param baseDamage Base damage value
     * @param percentHP Percentage value stored for percent-based damage
     * @param cooldownTicks Cooldown duration in ticks
     * @return true if jutsu was cast successfully
     */
    public static boolean activatePercent(ICustomNpc npc, double baseDamage, double percentHP, int cooldownTicks) {
        if (!npc.isAlive()) return false;
        if (isActive(npc)) return false;

        // Check cooldown
        if (npc.hasTempData(COOLDOWN_KEY)) {
            long lastCast = (long) npc.getTempData(COOLDOWN_KEY);
            long currentTime = npc.getWorld().getMCWorld().func_82737_E();
            if (currentTime - lastCast < cooldownTicks) return false;
        }

        // Store percent data
        npc.setTempData(PERCENT_BASE_KEY, baseDamage);
        npc.setTempData(PERCENT_KEY, percentHP);

        npc.setTempData(ACTIVE_KEY, true);
        npc.setTempData(COUNTER_KEY, 0);
        npc.setTempData(DAMAGE_KEY, baseDamage);

        spawnProjectiles(npc);
        return true;
    }

    /**
     * Updates active jutsu (fires additional shots)
     */
    public static void update(ICustomNpc npc) {
        if (!npc.isAlive()) return;
        if (!isActive(npc)) return;

        // The counter is read as a Number so either boxed int or other numeric storage still
        // works.
        int counter = ((Number) npc.getTempData(COUNTER_KEY)).intValue();
        counter++;
        npc.setTempData(COUNTER_KEY, counter);

        // Counter values 1 to 9 fire; on 10 the jutsu ends without firing, so the cooldown starts
        // after the last volley.
        if (counter < FIRE_DURATION) {
            spawnProjectiles(npc);
        } else {
            // End of jutsu
            deactivate(npc);
            // Written after deactivate, which does not clear this key, so the cooldown survives
            // the end of the jutsu.
            npc.setTempData(COOLDOWN_KEY, npc.getWorld().getMCWorld().func_82737_E());
        }
    }

    /**
     * Spawns 3 gold dust projectiles in a row perpendicular to NPC's facing direction
     */
    private static void spawnProjectiles(ICustomNpc npc) {
        Entity mcEntity = npc.getMCEntity();

        // Calculate perpendicular direction (yaw rotated by 90 degrees)
        Vec3 direction = MathHelper3D.vecFromPitchAndYaw(mcEntity.field_70125_A, mcEntity.field_70177_z + 90);
        // Zeroing the vertical part before normalizing keeps the row level; after normalizing, the
        // spacing is 1 block even when the NPC looks up or down.
        direction.field_72448_b = 0;
        direction = direction.func_72432_b(); // Normalize

        double x = npc.getX();
        double y = npc.getY();
        double z = npc.getZ();

        double damage = ((Number) npc.getTempData(DAMAGE_KEY)).doubleValue();

        // Spawn 3 projectiles in a line perpendicular to facing direction
        for (int i = -1; i <= 1; i++) {
            MagnetReleaseGoldDust2Entity2 sandBlock = new MagnetReleaseGoldDust2Entity2(
                npc.getWorld().getMCWorld(),
                npc.getMCEntity(),
                damage
            );

            sandBlock.func_70107_b(
                x + direction.field_72450_a * i,
                y + direction.field_72448_b * i + 1.0,
                z + direction.field_72449_c * i
            );

            npc.getWorld().getMCWorld().func_72838_d(sandBlock);
        }
    }

    /**
     * Checks if the jutsu is currently active
     */
    public static boolean isActive(ICustomNpc npc) {
        return npc.hasTempData(ACTIVE_KEY) && (boolean) npc.getTempData(ACTIVE_KEY);
    }

    /**
     * Deactivates the jutsu
     */
    public static void deactivate(ICustomNpc npc) {
        // The cooldown key is left in place, so deactivating does not reset the cooldown.
        npc.removeTempData(ACTIVE_KEY);
        npc.removeTempData(COUNTER_KEY);
        npc.removeTempData(DAMAGE_KEY);
        npc.removeTempData(PERCENT_BASE_KEY);
        npc.removeTempData(PERCENT_KEY);
    }

    /**
     * Gets remaining cooldown in ticks
     */
    public static int getCooldown(ICustomNpc npc) {
        return getCooldown(npc, DEFAULT_COOLDOWN);
    }

    /**
     * Gets remaining cooldown in ticks with custom cooldown parameter
     */
    public static int getCooldown(ICustomNpc npc, int cooldownTicks) {
        if (npc.hasTempData(COOLDOWN_KEY)) {
            long lastCast = (long) npc.getTempData(COOLDOWN_KEY);
            long currentTime = npc.getWorld().getMCWorld().func_82737_E();
            long timePassed = currentTime - lastCast;
            if (timePassed < cooldownTicks) {
                // Example: cooldown 40, 15 ticks passed, returns 25.
                return (int) (cooldownTicks - timePassed);
            }
        }
        return 0;
    }

    /**
     * Resets the cooldown
     */
    public static void resetCooldown(ICustomNpc npc) {
        npc.removeTempData(COOLDOWN_KEY);
    }

    // Alternative activation methods for convenience

    /**
     * Alternative activation using activate()
     */
    public static boolean cast(ICustomNpc npc) {
        return activate(npc);
    }

    /**
     * Alternative activation with custom damage
     */
    public static boolean cast(ICustomNpc npc, double damage) {
        return activate(npc, damage);
    }

    /**
     * Alternative activation with custom damage and cooldown
     */
    public static boolean cast(ICustomNpc npc, double damage, int cooldown) {
        return activate(npc, damage, cooldown);
    }

    /**
     * Alternative activation with percentage-based damage
     */
    public static boolean percent(ICustomNpc npc, double base, double percent) {
        return activatePercent(npc, base, percent);
    }

    /**
     * Alternative activation with percentage-based damage and cooldown
     */
    public static boolean percent(ICustomNpc npc, double base, double percent, int cooldown) {
        return activatePercent(npc, base, percent, cooldown);
    }
}
