// Stand-in for Minecraft's EnumDifficulty: the game difficulty, ids 0-3.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() {
        return this.ordinal();
    }
}
