// Stand-in for Minecraft's BossStatus: the client's boss bar, which is not drawn here, so showing a boss keeps nothing.
package net.minecraft.entity.boss;

public class BossStatus {
    public static void func_82824_a(IBossDisplayData boss, boolean hasColorModifier) {}
}
