package pelvaro.Mathioks.Config;

/**
 * Client-side cache of DNA config values received from the server.
 */
public class DNAConfigCache {

    /**
     * A single shared instance that is updated in place; the defaults below match DNAConfig's
     * defaults until the first sync arrives.
     */
    private static final DNAConfigCache instance = new DNAConfigCache();

    // Config values synced from server
    public int minimumMedicalForNatureImplant = 50;
    public int minimumMedicalForKKGImplant = 300;
    public int minimumMedicalForDojutsuImplant = 500;
    public int minimumMedicalForOtsutsuki = 10000;
    public int minimumMedicalForOtsutsukiAsOtsutsuki = 0;
    public int[] medicalThresholds = {300, 400, 500};
    public int[] implantSuccessChances = {20, 40, 70};
    public int successEffectDuration = 200;
    public int failureEffectDuration = 600;

    // Global chance settings synced from server
    public int natureReleaseProbability = 90;
    public int kekkeiGenkaiProbability = 10;
    public int otsutsukiChanceWithinKekkeiGenkai = 5;
    public boolean enableOtsutsukiDNA = true;

    // Identification settings synced from server
    public int minimumIntelligenceToIdentify = 20;
    public int[] intelligenceThresholds = {20, 40, 60, 80, 90, 100};
    public int[] identificationSuccessChances = {1, 5, 15, 25, 50, 70};

    // Enabled DNA counts synced from server
    public int enabledNatureCount = 7;
    public int enabledKKGCount = 14;
    public int enabledDojutsuCount = 3;

    // Whether we've received at least one sync from the server
    private boolean synced = false;

    public static DNAConfigCache get() {
        return instance;
    }

    /** Update cache from a received packet */
    public void updateFromPacket(int minNature, int minKKG, int minDojutsu,
                                 int minOtsutsuki, int minOtsutsukiAsOtsutsuki,
                                 int[] thresholds, int[] chances,
                                 int successDuration, int failureDuration,
                                 int natureReleaseProb, int kekkeiGenkaiProb,
                                 int otsutsukiChanceWithinKK,
                                 boolean enableOtsutsuki,
                                 int minIntelToIdentify, int[] intelThresholds, int[] identChances,
                                 int natCount, int kkgCount, int dojCount) {
        this.minimumMedicalForNatureImplant = minNature;
        this.minimumMedicalForKKGImplant = minKKG;
        this.minimumMedicalForDojutsuImplant = minDojutsu;
        this.minimumMedicalForOtsutsuki = minOtsutsuki;
        this.minimumMedicalForOtsutsukiAsOtsutsuki = minOtsutsukiAsOtsutsuki;
        // The arrays are stored as given, so threshold and chance arrays with different lengths
        // break the lookups below in the same way they would on the server.
        this.medicalThresholds = thresholds;
        this.implantSuccessChances = chances;
        this.successEffectDuration = successDuration;
        this.failureEffectDuration = failureDuration;
        this.natureReleaseProbability = natureReleaseProb;
        this.kekkeiGenkaiProbability = kekkeiGenkaiProb;
        this.otsutsukiChanceWithinKekkeiGenkai = otsutsukiChanceWithinKK;
        this.enableOtsutsukiDNA = enableOtsutsuki;
        this.minimumIntelligenceToIdentify = minIntelToIdentify;
        this.intelligenceThresholds = intelThresholds;
        this.identificationSuccessChances = identChances;
        this.enabledNatureCount = natCount;
        this.enabledKKGCount = kkgCount;
        this.enabledDojutsuCount = dojCount;
        // Only this method sets synced; reset clears it, but all the values are kept.
        this.synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    /** Get implant success chance based on medical level (mirrors DNAConfig logic) */
    public int getImplantChance(int medical) {
        // Has to give the same result as DNAConfig.getImplantChance for the same arrays so that
        // client display matches server rolls.
        for (int i = medicalThresholds.length - 1; i >= 0; i--) {
            if (medical >= medicalThresholds[i]) {
                return implantSuccessChances[i];
            }
        }
        return 0;
    }

    /** Get identification success chance based on intelligence level (mirrors DNAConfig logic) */
    public int getIdentificationChance(int intelligence) {
        // Has to give the same result as DNAConfig.getIdentificationChance for the same arrays.
        for (int i = intelligenceThresholds.length - 1; i >= 0; i--) {
            if (intelligence >= intelligenceThresholds[i]) {
                return identificationSuccessChances[i];
            }
        }
        return 0;
    }

    /** Mark the cache as no longer synced */
    public void reset() {
        // The last received values are left in place, so callers should check isSynced rather than
        // relying on the defaults coming back.
        this.synced = false;
    }
}
