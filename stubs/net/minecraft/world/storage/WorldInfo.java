// Stand-in for Minecraft's WorldInfo: a world's name, seed, time and weather.
package net.minecraft.world.storage;

public class WorldInfo {
    private final String levelName;
    private final long randomSeed;
    private long totalTime;
    private long worldTime;
    private boolean raining;
    private boolean thundering;

    /**
     * Built from just a name and seed; vanilla reads these from WorldSettings or NBT.
     */
    public WorldInfo(String name, long seed) {
        this.levelName = name;
        this.randomSeed = seed;
    }

    public String func_76065_j() {
        return this.levelName;
    }

    public long func_76063_b() {
        return this.randomSeed;
    }

    public long func_82573_f() {
        return this.totalTime;
    }

    public void func_82572_b(long time) {
        this.totalTime = time;
    }

    public long func_76073_f() {
        return this.worldTime;
    }

    public void func_76068_b(long time) {
        this.worldTime = time;
    }

    public boolean func_76059_o() {
        return this.raining;
    }

    public void func_76084_b(boolean raining) {
        this.raining = raining;
    }

    public boolean func_76061_m() {
        return this.thundering;
    }

    public void func_76069_a(boolean thundering) {
        this.thundering = thundering;
    }
}
