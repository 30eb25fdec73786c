/*
 * Keeps one shared copy of the per-stat chakra values and uses it to compute a player's max chakra
 * and max sen chakra from their stats. updateFromPacket overwrites all ten values and sets the
 * synced flag, while reset clears only the flag, so the last values stay in use. Until the first
 * update the defaults declared here apply.
 */
package pelvaro.Mathioks.Config;

import pelvaro.Mathioks.ExtendedPlayer;

public class ChakraConfigCache {

    private static final ChakraConfigCache instance = new ChakraConfigCache();

    // Defaults matching ChakraConfig defaults
    public int ninjutsuChakra = 5;
    public int genjutsuChakra = 3;
    public int taijutsuChakra = 0;
    public int kenjutsuChakra = 1;
    public int kinjutsuChakra = 3;
    public int senjutsuChakra = 3;
    public int shurikenjutsuChakra = 3;
    public int summoningChakra = 3;
    public int medicalChakra = 3;
    public int senjutsuSenChakra = 5;

    private boolean synced = false;

    /**
     * Returns the one instance created when the class loads, so every caller shares the same
     * values.
     */
    public static ChakraConfigCache get() {
        return instance;
    }

    public void updateFromPacket(int ninjutsu, int genjutsu, int taijutsu,
                                  int kenjutsu, int kinjutsu, int senjutsu,
                                  int shurikenjutsu, int summoning, int medical,
                                  int senjutsuSenChakra) {
        this.ninjutsuChakra = ninjutsu;
        this.genjutsuChakra = genjutsu;
        this.taijutsuChakra = taijutsu;
        this.kenjutsuChakra = kenjutsu;
        this.kinjutsuChakra = kinjutsu;
        this.senjutsuChakra = senjutsu;
        this.shurikenjutsuChakra = shurikenjutsu;
        this.summoningChakra = summoning;
        this.medicalChakra = medical;
        this.senjutsuSenChakra = senjutsuSenChakra;
        this.synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Sums each stat times its value plus the chakra fruit bonus. Example with the defaults:
     * Ninjutsu 10, Genjutsu 4, everything else 0 and no bonus gives 10*5 + 4*3 = 62; Taijutsu adds
     * nothing while its value is 0.
     */
    public int calculateMaxChakra(ExtendedPlayer props) {
        return props.getNinjutsu() * ninjutsuChakra
                + props.getGenjutsu() * genjutsuChakra
                + props.getTaijutsu() * taijutsuChakra
                + props.getKenjutsu() * kenjutsuChakra
                + props.getKinjutsu() * kinjutsuChakra
                + props.getSenjutsu() * senjutsuChakra
                + props.getShurikenJutsu() * shurikenjutsuChakra
                + props.getSummoning() * summoningChakra
                + props.getMedical() * medicalChakra
                + props.getChakraFruitBonus();
    }

    /**
     * Example: Senjutsu 6 with the default 5 gives 30; Senjutsu also counts toward
     * calculateMaxChakra through senjutsuChakra.
     */
    public int calculateMaxSenChakra(ExtendedPlayer props) {
        return props.getSenjutsu() * senjutsuSenChakra;
    }

    /**
     * The values stay; only isSynced reports false until the next updateFromPacket.
     */
    public void reset() {
        this.synced = false;
    }
}
