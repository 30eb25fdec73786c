// Stand-in for Minecraft's BossStatus: the client's boss bar state (health share and show time); nothing is drawn.
package net.minecraft.entity.boss;

public class BossStatus {
    public static float field_82828_a;
    public static int field_82826_b;

    public static void func_82824_a(IBossDisplayData boss, boolean hasColorModifier) {
        field_82828_a = boss.func_110143_aJ() / boss.func_110138_aP();
        field_82826_b = 100;
    }
}
