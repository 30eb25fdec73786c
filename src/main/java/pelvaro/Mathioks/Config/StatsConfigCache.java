/*
 * Keeps one shared, client-side copy of the server's stat limits, per-stat stamina costs, stamina
 * regeneration settings and per-stat dodge values. Every field starts with a built-in default and
 * is overwritten in a single call to updateFromPacket, which also marks the cache as synced. reset
 * clears only that flag and leaves the last received values in place. Readers reach the values
 * through get() and can check isSynced to tell server-supplied numbers from the built-in defaults.
 */
package pelvaro.Mathioks.Config;

import java.util.Random;

/**
 * Client-side cache holding stat config values received from the server.
 */
public class StatsConfigCache {

    /**
     * Created eagerly when the class loads, so get() never returns null and every caller reads and
     * writes the same fields.
     */
    private static final StatsConfigCache instance = new StatsConfigCache();
    private static final Random random = new Random();

    /**
     * The skill max fields start at -1 while maxSpeed starts at 500, so code that reads them
     * before a sync sees these defaults rather than the server's limits.
     */
    public int maxNinjutsu = -1;
    public int maxTaijutsu = -1;
    public int maxGenjutsu = -1;
    public int maxKenjutsu = -1;
    public int maxKinjutsu = -1;
    public int maxShurikenjutsu = -1;
    public int maxSummoning = -1;
    public int maxSenjutsu = -1;
    public int maxMedical = -1;
    public int maxSpeed = 500;
    public int maxSageSoupCounter = -1;
    public int senjutsuPerSoup = 5;

    public int baseHealthCap = 1000;
    public int maxTailedBeastHealthBonus = 500;
    public int maxOtsutsukiHealthBonus = 500;
    public int otsutsukiSelfImplant = 10;
    public int otsutsukiImplantHP = 50;

    public int maxIntelligence = 100;
    /**
     * Kept as text rather than a number, both here and in updateFromPacket, so whatever string the
     * server sends is stored unchanged.
     */
    public String intelligencePerWM = "1";

    public int staminaNinjutsu = 0;
    public int staminaTaijutsu = 2;
    public int staminaGenjutsu = 0;
    public int staminaKenjutsu = 0;
    public int staminaKinjutsu = 0;
    public int staminaSenjutsu = 0;
    public int staminaShurikenjutsu = 0;
    public int staminaSummoning = 0;
    public int staminaMedical = 0;
    public int staminaSpeed = 0;

    public double staminaRegenPercent = 0.008;
    public int staminaRegenInterval = 100;

    public double dodgeNinjutsu = 0.0;
    public double dodgeTaijutsu = 0.002;
    public double dodgeGenjutsu = 0.0;
    public double dodgeKenjutsu = 0.0;
    public double dodgeKinjutsu = 0.0;
    public double dodgeSenjutsu = 0.0;
    public double dodgeShurikenjutsu = 0.0;
    public double dodgeSummoning = 0.0;
    public double dodgeMedical = 0.0;
    public double dodgeSpeed = 0.0;
    public double maxDodgeChance = 0.5;

    /**
     * False until updateFromPacket runs; reset sets it back to false but does not restore any
     * field defaults.
     */
    private boolean synced = false;

    public static StatsConfigCache get() {
        return instance;
    }

    /**
     * Every argument is positional and many neighbours share a type, so the caller must pass
     * values in exactly this order. Swapping two ints, for example maxKenjutsu and maxKinjutsu,
     * still compiles and silently stores each value in the other's field. No range checks are
     * made: negative or zero values are stored as given, and intelligencePerWM is stored even if
     * it is null.
     */
    public void updateFromPacket(int maxNinjutsu, int maxTaijutsu, int maxGenjutsu, int maxKenjutsu,
                                  int maxKinjutsu, int maxShurikenjutsu, int maxSummoning, int maxSenjutsu,
                                  int maxMedical, int maxSpeed, int maxSageSoupCounter, int senjutsuPerSoup,
                                  int baseHealthCap, int maxTailedBeastHealthBonus, int maxOtsutsukiHealthBonus,
                                  int otsutsukiSelfImplant, int otsutsukiImplantHP, int maxIntelligence,
                                  String intelligencePerWM, int staminaNinjutsu, int staminaTaijutsu,
                                  int staminaGenjutsu, int staminaKenjutsu, int staminaKinjutsu,
                                  int staminaSenjutsu, int staminaShurikenjutsu, int staminaSummoning,
                                  int staminaMedical, int staminaSpeed, double staminaRegenPercent,
                                  int staminaRegenInterval, double dodgeNinjutsu, double dodgeTaijutsu,
                                  double dodgeGenjutsu, double dodgeKenjutsu, double dodgeKinjutsu,
                                  double dodgeSenjutsu, double dodgeShurikenjutsu, double dodgeSummoning,
                                  double dodgeMedical, double dodgeSpeed, double maxDodgeChance) {
        this.maxNinjutsu = maxNinjutsu;
        this.maxTaijutsu = maxTaijutsu;
        this.maxGenjutsu = maxGenjutsu;
        this.maxKenjutsu = maxKenjutsu;
        this.maxKinjutsu = maxKinjutsu;
        this.maxShurikenjutsu = maxShurikenjutsu;
        this.maxSummoning = maxSummoning;
        this.maxSenjutsu = maxSenjutsu;
        this.maxMedical = maxMedical;
        this.maxSpeed = maxSpeed;
        this.maxSageSoupCounter = maxSageSoupCounter;
        this.senjutsuPerSoup = senjutsuPerSoup;
        this.baseHealthCap = baseHealthCap;
        this.maxTailedBeastHealthBonus = maxTailedBeastHealthBonus;
        this.maxOtsutsukiHealthBonus = maxOtsutsukiHealthBonus;
        this.otsutsukiSelfImplant = otsutsukiSelfImplant;
        this.otsutsukiImplantHP = otsutsukiImplantHP;
        this.maxIntelligence = maxIntelligence;
        this.intelligencePerWM = intelligencePerWM;
        this.staminaNinjutsu = staminaNinjutsu;
        this.staminaTaijutsu = staminaTaijutsu;
        this.staminaGenjutsu = staminaGenjutsu;
        this.staminaKenjutsu = staminaKenjutsu;
        this.staminaKinjutsu = staminaKinjutsu;
        this.staminaSenjutsu = staminaSenjutsu;
        this.staminaShurikenjutsu = staminaShurikenjutsu;
        this.staminaSummoning = staminaSummoning;
        this.staminaMedical = staminaMedical;
        this.staminaSpeed = staminaSpeed;
        this.staminaRegenPercent = staminaRegenPercent;
        this.staminaRegenInterval = staminaRegenInterval;
        this.dodgeNinjutsu = dodgeNinjutsu;
        this.dodgeTaijutsu = dodgeTaijutsu;
        this.dodgeGenjutsu = dodgeGenjutsu;
        this.dodgeKenjutsu = dodgeKenjutsu;
        this.dodgeKinjutsu = dodgeKinjutsu;
        this.dodgeSenjutsu = dodgeSenjutsu;
        this.dodgeShurikenjutsu = dodgeShurikenjutsu;
        this.dodgeSummoning = dodgeSummoning;
        this.dodgeMedical = dodgeMedical;
        this.dodgeSpeed = dodgeSpeed;
        this.maxDodgeChance = maxDodgeChance;
        // Set last, after every field has been written; a second packet overwrites all fields
        // again and leaves the flag true.
        this.synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Only the flag is cleared. After reset, isSynced reports false while the fields still hold
     * the numbers from the previous sync.
     */
    public void reset() {
        synced = false;
    }
}
