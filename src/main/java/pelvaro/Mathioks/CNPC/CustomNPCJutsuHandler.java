/*
 * Gives CustomNPC+ scripts one static entry point for NPC jutsu and block breaking, and passes
 * each call straight to a per-jutsu class or to JutsuBlockBreaker. register() checks that the
 * CustomNPC+ API is present, then registers an instance of this class with the API's event bus.
 * Any failure is logged rather than thrown. calculatePercentageDamage reads a base value and a
 * percentage value from the throwing NPC's temp data and adds the percentage share of the target's
 * maximum health. It then removes both keys, so one stored pair affects one damage calculation
 * only. Most jutsu have five overloads: default, fixed damage, fixed damage with cooldown, and two
 * percent forms with and without cooldown.
 */
package pelvaro.Mathioks.CNPC;

import pelvaro.Mathioks.CNPC.Jutsus.BoilReleaseMeltdownJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.CrystalDragonJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.DustAtomicDismantlingCubeJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.ExplosiveClayBirdsJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.FireBulletJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.FireballJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.IceReleaseIceNeedlesJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.LavaReleaseStreamRockJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.LightningBallJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.MagnetGoldPushJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.ScorchReleaseRingOfSunsJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.SteelReleaseProjectileJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.StormReleaseDemonJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.SusanoJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.TengaiJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.WaterBulletJutsu;
import pelvaro.Mathioks.CNPC.Jutsus.WoodDragonJutsu;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.scripted.NpcAPI;

/**
 * Every member is static, so scripts call these methods on the class itself; an instance is built
 * only to be handed to the event bus in register().
 */
public class CustomNPCJutsuHandler {

    /**
     * Intended as a one-time setup call. It returns quietly after printing to stderr when the API
     * is missing, and it reports any exception through both stderr and the mod logger instead of
     * letting it reach the caller.
     */
    public static void register() {
        try {
            // Checking availability first means NpcAPI.Instance() is reached only when the API
            // reports itself usable. Otherwise nothing is registered and the method ends here.
            if (!NpcAPI.IsAvailable()) {
                System.err.println("[Naruto Destination] CustomNPC+ API is not available!");
                return;
            }
            
            // Each call registers a new instance, so this runs once per call to register().
            NpcAPI.Instance().events().register(new CustomNPCJutsuHandler());
            System.out.println("[Naruto Destination] Jutsu API registered successfully!");
            
        } catch (Exception e) {
            // Only the message goes to stderr; the full exception with its stack trace goes
            // through PelvaRo.logger on the next line.
            System.err.println("[Naruto Destination] Failed to register Jutsu API: " + e.getMessage());
            PelvaRo.logger.error("Error registering Jutsu API", e);
        }
    }

    // Helper
    public static float calculatePercentageDamage(Entity thrower, EntityLivingBase target, String baseKey, String pctKey, float defaultDamage) {
        // Falls back to defaultDamage when the thrower is not a CustomNPC entity, has no wrapped
        // NPC, or has no value under pctKey. Only pctKey is checked, so callers must set baseKey
        // whenever they set pctKey, and both must hold Number values.
        if (!(thrower instanceof EntityNPCInterface)) return defaultDamage;
        
        EntityNPCInterface npc = (EntityNPCInterface) thrower;
        ICustomNpc wrapped = npc.wrappedNPC;
        
        if (wrapped == null || !wrapped.hasTempData(pctKey)) return defaultDamage;

        // Casting to Number accepts whichever numeric type the script stored (Integer, Double and
        // so on) and widens it to double before any arithmetic.
        double baseDmg = ((Number) wrapped.getTempData(baseKey)).doubleValue();
        double pct = ((Number) wrapped.getTempData(pctKey)).doubleValue();

        // The percentage is applied to the target's maximum health, not its current health, so the
        // result does not shrink as the target is worn down.
        float maxHP = target.func_110138_aP();
        // The percentage is used as a fraction, not a whole-number percent. With base 10, pct 0.25
        // and a 40 max health target, the result is 10 + 40 × 0.25 = 20; a pct of 25 would give
        // 1010. The double sum is narrowed to float only at the end.
        float finalDamage = (float) (baseDmg + (maxHP * pct));
        
        // Both keys are removed only after a successful calculation, so the next hit uses
        // defaultDamage again unless a script stores new values first. The early returns above
        // leave temp data untouched.
        wrapped.removeTempData(baseKey);
        wrapped.removeTempData(pctKey);

        return finalDamage;
    }

    // ================= API LIBRARY =================
    
    public static boolean fireball(ICustomNpc npc) { return FireballJutsu.cast(npc); }
    /**
     * Each overload passes its arguments unchanged to the jutsu class and returns that class's
     * boolean result. No extra checks or defaults are added at this layer.
     */
    public static boolean fireball(ICustomNpc npc, double damage) { return FireballJutsu.cast(npc, damage); }
    public static boolean fireball(ICustomNpc npc, double damage, int cooldown) { return FireballJutsu.cast(npc, damage, cooldown); }
    /**
     * The percent forms call the jutsu class's percent method with a base value and a percent
     * value instead of a fixed damage.
     */
    public static boolean fireballPercent(ICustomNpc npc, double base, double percent) { return FireballJutsu.percent(npc, base, percent); }
    public static boolean fireballPercent(ICustomNpc npc, double base, double percent, int cooldown) { return FireballJutsu.percent(npc, base, percent, cooldown); }

    public static boolean fireBullet(ICustomNpc npc) { return FireBulletJutsu.cast(npc); }
    public static boolean fireBullet(ICustomNpc npc, double damage) { return FireBulletJutsu.cast(npc, damage); }
    public static boolean fireBullet(ICustomNpc npc, double damage, int cooldown) { return FireBulletJutsu.cast(npc, damage, cooldown); }
    public static boolean fireBulletPercent(ICustomNpc npc, double base, double percent) { return FireBulletJutsu.percent(npc, base, percent); }
    public static boolean fireBulletPercent(ICustomNpc npc, double base, double percent, int cooldown) { return FireBulletJutsu.percent(npc, base, percent, cooldown); }

    /**
     * The script-facing name "meteor" differs from the class it calls, TengaiJutsu; keep both in
     * mind when searching for behaviour.
     */
    public static boolean meteor(ICustomNpc npc) { return TengaiJutsu.cast(npc); }
    public static boolean meteor(ICustomNpc npc, double damage) { return TengaiJutsu.cast(npc, damage); }
    public static boolean meteor(ICustomNpc npc, double damage, int cooldown) { return TengaiJutsu.cast(npc, damage, cooldown); }
    public static boolean meteorPercent(ICustomNpc npc, double base, double percent) { return TengaiJutsu.percent(npc, base, percent); }
    public static boolean meteorPercent(ICustomNpc npc, double base, double percent, int cooldown) { return TengaiJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Susano follows its own pattern. It is activated at a given stage, switched off through a
     * void deactivate call, and moved up through upgrade. It has no damage or cooldown overloads.
     */
    public static boolean susano(ICustomNpc npc, int stage) { return SusanoJutsu.activate(npc, stage); }
    public static void susanoOff(ICustomNpc npc) { SusanoJutsu.deactivate(npc); }
    public static boolean susanoUpgrade(ICustomNpc npc) { return SusanoJutsu.upgrade(npc); }

    /**
     * Same five-overload shape as fireball, forwarding to WaterBulletJutsu.
     */
    public static boolean waterBullet(ICustomNpc npc) { return WaterBulletJutsu.cast(npc); }
    public static boolean waterBullet(ICustomNpc npc, double damage) { return WaterBulletJutsu.cast(npc, damage); }
    public static boolean waterBullet(ICustomNpc npc, double damage, int cooldown) { return WaterBulletJutsu.cast(npc, damage, cooldown); }
    public static boolean waterBulletPercent(ICustomNpc npc, double base, double percent) { return WaterBulletJutsu.percent(npc, base, percent); }
    public static boolean waterBulletPercent(ICustomNpc npc, double base, double percent, int cooldown) { return WaterBulletJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Same five-overload shape, forwarding to LightningBallJutsu.
     */
    public static boolean lightningBall(ICustomNpc npc) { return LightningBallJutsu.cast(npc); }
    public static boolean lightningBall(ICustomNpc npc, double damage) { return LightningBallJutsu.cast(npc, damage); }
    public static boolean lightningBall(ICustomNpc npc, double damage, int cooldown) { return LightningBallJutsu.cast(npc, damage, cooldown); }
    public static boolean lightningBallPercent(ICustomNpc npc, double base, double percent) { return LightningBallJutsu.percent(npc, base, percent); }
    public static boolean lightningBallPercent(ICustomNpc npc, double base, double percent, int cooldown) { return LightningBallJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name boilMeltdown maps to BoilReleaseMeltdownJutsu; arguments pass through unchanged.
     */
    public static boolean boilMeltdown(ICustomNpc npc) { return BoilReleaseMeltdownJutsu.cast(npc); }
    public static boolean boilMeltdown(ICustomNpc npc, double damage) { return BoilReleaseMeltdownJutsu.cast(npc, damage); }
    public static boolean boilMeltdown(ICustomNpc npc, double damage, int cooldown) { return BoilReleaseMeltdownJutsu.cast(npc, damage, cooldown); }
    public static boolean boilMeltdownPercent(ICustomNpc npc, double base, double percent) { return BoilReleaseMeltdownJutsu.percent(npc, base, percent); }
    public static boolean boilMeltdownPercent(ICustomNpc npc, double base, double percent, int cooldown) { return BoilReleaseMeltdownJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Same five-overload shape, forwarding to CrystalDragonJutsu.
     */
    public static boolean crystalDragon(ICustomNpc npc) { return CrystalDragonJutsu.cast(npc); }
    public static boolean crystalDragon(ICustomNpc npc, double damage) { return CrystalDragonJutsu.cast(npc, damage); }
    public static boolean crystalDragon(ICustomNpc npc, double damage, int cooldown) { return CrystalDragonJutsu.cast(npc, damage, cooldown); }
    public static boolean crystalDragonPercent(ICustomNpc npc, double base, double percent) { return CrystalDragonJutsu.percent(npc, base, percent); }
    public static boolean crystalDragonPercent(ICustomNpc npc, double base, double percent, int cooldown) { return CrystalDragonJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name dustCube maps to DustAtomicDismantlingCubeJutsu.
     */
    public static boolean dustCube(ICustomNpc npc) { return DustAtomicDismantlingCubeJutsu.cast(npc); }
    public static boolean dustCube(ICustomNpc npc, double damage) { return DustAtomicDismantlingCubeJutsu.cast(npc, damage); }
    public static boolean dustCube(ICustomNpc npc, double damage, int cooldown) { return DustAtomicDismantlingCubeJutsu.cast(npc, damage, cooldown); }
    public static boolean dustCubePercent(ICustomNpc npc, double base, double percent) { return DustAtomicDismantlingCubeJutsu.percent(npc, base, percent); }
    public static boolean dustCubePercent(ICustomNpc npc, double base, double percent, int cooldown) { return DustAtomicDismantlingCubeJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name clayBirds maps to ExplosiveClayBirdsJutsu.
     */
    public static boolean clayBirds(ICustomNpc npc) { return ExplosiveClayBirdsJutsu.cast(npc); }
    public static boolean clayBirds(ICustomNpc npc, double damage) { return ExplosiveClayBirdsJutsu.cast(npc, damage); }
    public static boolean clayBirds(ICustomNpc npc, double damage, int cooldown) { return ExplosiveClayBirdsJutsu.cast(npc, damage, cooldown); }
    public static boolean clayBirdsPercent(ICustomNpc npc, double base, double percent) { return ExplosiveClayBirdsJutsu.percent(npc, base, percent); }
    public static boolean clayBirdsPercent(ICustomNpc npc, double base, double percent, int cooldown) { return ExplosiveClayBirdsJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name lavaRock maps to LavaReleaseStreamRockJutsu.
     */
    public static boolean lavaRock(ICustomNpc npc) { return LavaReleaseStreamRockJutsu.cast(npc); }
    public static boolean lavaRock(ICustomNpc npc, double damage) { return LavaReleaseStreamRockJutsu.cast(npc, damage); }
    public static boolean lavaRock(ICustomNpc npc, double damage, int cooldown) { return LavaReleaseStreamRockJutsu.cast(npc, damage, cooldown); }
    public static boolean lavaRockPercent(ICustomNpc npc, double base, double percent) { return LavaReleaseStreamRockJutsu.percent(npc, base, percent); }
    public static boolean lavaRockPercent(ICustomNpc npc, double base, double percent, int cooldown) { return LavaReleaseStreamRockJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name iceNeedles maps to IceReleaseIceNeedlesJutsu.
     */
    public static boolean iceNeedles(ICustomNpc npc) { return IceReleaseIceNeedlesJutsu.cast(npc); }
    public static boolean iceNeedles(ICustomNpc npc, double damage) { return IceReleaseIceNeedlesJutsu.cast(npc, damage); }
    public static boolean iceNeedles(ICustomNpc npc, double damage, int cooldown) { return IceReleaseIceNeedlesJutsu.cast(npc, damage, cooldown); }
    public static boolean iceNeedlesPercent(ICustomNpc npc, double base, double percent) { return IceReleaseIceNeedlesJutsu.percent(npc, base, percent); }
    public static boolean iceNeedlesPercent(ICustomNpc npc, double base, double percent, int cooldown) { return IceReleaseIceNeedlesJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Magnet push calls activate and activatePercent rather than cast and percent. These are the
     * same five argument shapes under different target method names.
     */
    public static boolean magnetPush(ICustomNpc npc) { return MagnetGoldPushJutsu.activate(npc); }
    public static boolean magnetPush(ICustomNpc npc, double damage) { return MagnetGoldPushJutsu.activate(npc, damage); }
    public static boolean magnetPush(ICustomNpc npc, double damage, int cooldown) { return MagnetGoldPushJutsu.activate(npc, damage, cooldown); }
    public static boolean magnetPushPercent(ICustomNpc npc, double base, double percent) { return MagnetGoldPushJutsu.activatePercent(npc, base, percent); }
    public static boolean magnetPushPercent(ICustomNpc npc, double base, double percent, int cooldown) { return MagnetGoldPushJutsu.activatePercent(npc, base, percent, cooldown); }
    /**
     * Unlike the single-shot groups, magnet push also exposes update, isActive and stop. These
     * forward to MagnetGoldPushJutsu's update, isActive and deactivate methods, letting a script
     * drive and end the effect across separate calls.
     */
    public static void magnetPushUpdate(ICustomNpc npc) { MagnetGoldPushJutsu.update(npc); }
    public static boolean magnetPushIsActive(ICustomNpc npc) { return MagnetGoldPushJutsu.isActive(npc); }
    public static void magnetPushStop(ICustomNpc npc) { MagnetGoldPushJutsu.deactivate(npc); }

    /**
     * Script name stormDemon maps to StormReleaseDemonJutsu.
     */
    public static boolean stormDemon(ICustomNpc npc) { return StormReleaseDemonJutsu.cast(npc); }
    public static boolean stormDemon(ICustomNpc npc, double damage) { return StormReleaseDemonJutsu.cast(npc, damage); }
    public static boolean stormDemon(ICustomNpc npc, double damage, int cooldown) { return StormReleaseDemonJutsu.cast(npc, damage, cooldown); }
    public static boolean stormDemonPercent(ICustomNpc npc, double base, double percent) { return StormReleaseDemonJutsu.percent(npc, base, percent); }
    public static boolean stormDemonPercent(ICustomNpc npc, double base, double percent, int cooldown) { return StormReleaseDemonJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name scorchRing maps to ScorchReleaseRingOfSunsJutsu.
     */
    public static boolean scorchRing(ICustomNpc npc) { return ScorchReleaseRingOfSunsJutsu.cast(npc); }
    public static boolean scorchRing(ICustomNpc npc, double damage) { return ScorchReleaseRingOfSunsJutsu.cast(npc, damage); }
    public static boolean scorchRing(ICustomNpc npc, double damage, int cooldown) { return ScorchReleaseRingOfSunsJutsu.cast(npc, damage, cooldown); }
    public static boolean scorchRingPercent(ICustomNpc npc, double base, double percent) { return ScorchReleaseRingOfSunsJutsu.percent(npc, base, percent); }
    public static boolean scorchRingPercent(ICustomNpc npc, double base, double percent, int cooldown) { return ScorchReleaseRingOfSunsJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name steelProjectile maps to SteelReleaseProjectileJutsu.
     */
    public static boolean steelProjectile(ICustomNpc npc) { return SteelReleaseProjectileJutsu.cast(npc); }
    public static boolean steelProjectile(ICustomNpc npc, double damage) { return SteelReleaseProjectileJutsu.cast(npc, damage); }
    public static boolean steelProjectile(ICustomNpc npc, double damage, int cooldown) { return SteelReleaseProjectileJutsu.cast(npc, damage, cooldown); }
    public static boolean steelProjectilePercent(ICustomNpc npc, double base, double percent) { return SteelReleaseProjectileJutsu.percent(npc, base, percent); }
    public static boolean steelProjectilePercent(ICustomNpc npc, double base, double percent, int cooldown) { return SteelReleaseProjectileJutsu.percent(npc, base, percent, cooldown); }

    /**
     * Script name woodDragon maps to WoodDragonJutsu, the last jutsu group before the block
     * breaker methods.
     */
    public static boolean woodDragon(ICustomNpc npc) { return WoodDragonJutsu.cast(npc); }
    public static boolean woodDragon(ICustomNpc npc, double damage) { return WoodDragonJutsu.cast(npc, damage); }
    public static boolean woodDragon(ICustomNpc npc, double damage, int cooldown) { return WoodDragonJutsu.cast(npc, damage, cooldown); }
    public static boolean woodDragonPercent(ICustomNpc npc, double base, double percent) { return WoodDragonJutsu.percent(npc, base, percent); }
    public static boolean woodDragonPercent(ICustomNpc npc, double base, double percent, int cooldown) { return WoodDragonJutsu.percent(npc, base, percent, cooldown); }

    // ==================== BLOCK BREAKER API ====================

    /**
     * Quebra blocos configurados ao redor do NPC
     * @param npc O NPC
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocks(ICustomNpc npc) {
        // The one-argument form leaves radius, cooldown and effects entirely to
        // JutsuBlockBreaker.breakBlocks(npc).
        return JutsuBlockBreaker.breakBlocks(npc);
    }

    /**
     * Quebra blocos com raio customizado
     * @param npc O NPC
     * @param radius raio da área
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocks(ICustomNpc npc, int radius) {
        // Only the radius is supplied here; cooldown and effects are left to JutsuBlockBreaker.
        return JutsuBlockBreaker.breakBlocks(npc, radius);
    }

    /**
     * Quebra blocos com raio e cooldown customizados
     * @param npc O NPC
     * @param radius raio da área
     * @param cooldown cooldown
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocks(ICustomNpc npc, int radius, int cooldown) {
        // Radius and cooldown are passed through as given; the effects choice stays with
        // JutsuBlockBreaker.
        return JutsuBlockBreaker.breakBlocks(npc, radius, cooldown);
    }

    /**
     * Quebra blocos com efeitos customizados
     * @param npc O NPC
     * @param radius raio da área
     * @param cooldown cooldown
     * @param effects toca efeitos
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocks(ICustomNpc npc, int radius, int cooldown, boolean effects) {
        // This is the fullest cube-area overload, with every setting supplied by the caller.
        return JutsuBlockBreaker.breakBlocks(npc, radius, cooldown, effects);
    }

    /**
     * Quebra blocos em área esférica
     * @param npc O NPC
     * @param radius raio da esfera
     * @param cooldown cooldown
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocksSphere(ICustomNpc npc, int radius, int cooldown) {
        // The sphere shape has no one-argument or radius-only form, so the shortest call needs
        // both a radius and a cooldown.
        return JutsuBlockBreaker.breakBlocksSphere(npc, radius, cooldown);
    }

    /**
     * Quebra blocos em área esférica com efeitos customizados
     * @param npc O NPC
     * @param radius raio da esfera
     * @param cooldown cooldown
     * @param effects toca efeitos
     * @return true se blocos foram quebrados
     */
    public static boolean breakJutsuBlocksSphere(ICustomNpc npc, int radius, int cooldown, boolean effects) {
        // Same as the overload above, plus the caller's choice of whether effects are played.
        return JutsuBlockBreaker.breakBlocksSphere(npc, radius, cooldown, effects);
    }

    /**
     * Conta quantos blocos configurados existem próximo ao NPC
     * @param npc O NPC
     * @param radius raio da área
     * @return quantidade de blocos encontrados
     */
    public static int countJutsuBlocks(ICustomNpc npc, int radius) {
        // Returns JutsuBlockBreaker's count for the given radius unchanged.
        return JutsuBlockBreaker.countBlocks(npc, radius);
    }

    /**
     * Verifica se há blocos configurados próximos
     * @param npc O NPC
     * @param radius raio da área
     * @return true se há blocos para quebrar
     */
    public static boolean hasJutsuBlocksNearby(ICustomNpc npc, int radius) {
        // This is a separate call into JutsuBlockBreaker, not derived here from countJutsuBlocks.
        return JutsuBlockBreaker.hasNearbyBlocks(npc, radius);
    }

    /**
     * Verifica se o quebra-blocos está em cooldown
     * @param npc O NPC
     * @return true se está em cooldown
     */
    public static boolean isBlockBreakerOnCooldown(ICustomNpc npc) {
        // Reports the cooldown state JutsuBlockBreaker keeps for this NPC, which the cooldown
        // arguments of the break methods are passed toward.
        return JutsuBlockBreaker.isOnCooldown(npc);
    }

    /**
     * Remove cooldown do quebra-blocos
     * @param npc O NPC
     */
    public static void clearBlockBreakerCooldown(ICustomNpc npc) {
        // Lets a script break blocks again without waiting, by clearing the NPC's cooldown inside
        // JutsuBlockBreaker.
        JutsuBlockBreaker.clearCooldown(npc);
    }

    /**
     * Toca efeitos de quebra em uma posição específica
     * @param npc O NPC
     * @param x posição x
     * @param y posição y
     * @param z posição z
     */
    public static void playBlockBreakEffects(ICustomNpc npc, int x, int y, int z) {
        // Coordinates are whole block positions, so a script holding fractional entity positions
        // must round them before calling.
        JutsuBlockBreaker.playEffectsAt(npc, x, y, z);
    }

    /**
     * Toca efeitos de quebra na posição do NPC
     * @param npc O NPC
     */
    public static void playBlockBreakEffectsAtNpc(ICustomNpc npc) {
        // Uses the NPC's own position, so the caller supplies no coordinates.
        JutsuBlockBreaker.playEffectsAtNpc(npc);
    }
}
