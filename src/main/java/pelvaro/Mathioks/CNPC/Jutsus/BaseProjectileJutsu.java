/*
 * Shared cast logic for NPC projectile techniques. Each subclass supplies its temp-data keys, a
 * default cooldown and damage, and builds its entity in createProjectile. Both cast paths refuse
 * dead NPCs and NPCs still in cooldown. Otherwise they build the entity, spawn it in the NPC's
 * world and store the world time under the cooldown key. Only that time is stored; the cooldown
 * length comes with each call.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public abstract class BaseProjectileJutsu {

    /**
     * Temp-data key for the world time, as a Long in ticks, of this NPC's last successful cast.
     */
    protected final String cooldownKey;
    protected final String percentBaseKey;
    protected final String percentKey;

    protected final int defaultCooldown;
    protected final double defaultDamage;

    protected BaseProjectileJutsu(String cooldownKey, String percentBaseKey, String percentKey, int defaultCooldown, double defaultDamage) {
        this.cooldownKey = cooldownKey;
        this.percentBaseKey = percentBaseKey;
        this.percentKey = percentKey;
        this.defaultCooldown = defaultCooldown;
        this.defaultDamage = defaultDamage;
    }

    /**
     * Bëje entitetin e projektilit. Klasat e fëmijëve implementojnë këtë duke krijuar instancën e tyre specifike.
     */
    protected abstract Entity createProjectile(ICustomNpc npc, double damage);

    /**
     * Kodi i përbashkët për castin
     */
    protected boolean doCast(ICustomNpc npc) {
        return doCast(npc, defaultDamage, defaultCooldown);
    }

    protected boolean doCast(ICustomNpc npc, double damage) {
        return doCast(npc, damage, defaultCooldown);
    }

    /**
     * With cooldownTicks 100 and a stored time of 1000, a call at world time 1050 has elapsed 50
     * and is refused; from 1100 on it proceeds. An NPC with no stored time always passes.
     */
    protected boolean doCast(ICustomNpc npc, double damage, int cooldownTicks) {
        if (!npc.isAlive()) return false;

        if (npc.hasTempData(cooldownKey)) {
            long last = (Long) npc.getTempData(cooldownKey);
            long now = npc.getWorld().getMCWorld().func_82737_E();
            if (now - last < cooldownTicks) return false;
        }

        // Pastro temp data percentuale
        npc.removeTempData(percentBaseKey);
        // Clearing runs before createProjectile, so percent values from an earlier percent cast
        // are gone when the entity is built.
        npc.removeTempData(percentKey);

        Entity projectile = createProjectile(npc, damage);

        // A null entity returns false without spawning or setting the cooldown, so another attempt
        // can follow at once.
        if (projectile == null) {
            System.err.println("[BaseProjectileJutsu] Failed to create projectile for " + this.getClass().getSimpleName());
            return false;
        }

        npc.getWorld().getMCWorld().func_72838_d(projectile);
        // Written only after the spawn call, so refused or failed casts keep the previous
        // cooldown.
        npc.setTempData(cooldownKey, npc.getWorld().getMCWorld().func_82737_E());

        return true;
    }

    /**
     * Kodi i përbashkët për percentin
     */
    protected boolean doPercent(ICustomNpc npc, double baseDamage, double percentHP) {
        return doPercent(npc, baseDamage, percentHP, defaultCooldown);
    }

    protected boolean doPercent(ICustomNpc npc, double baseDamage, double percentHP, int cooldownTicks) {
        if (!npc.isAlive()) return false;

        if (npc.hasTempData(cooldownKey)) {
            long last = (Long) npc.getTempData(cooldownKey);
            long now = npc.getWorld().getMCWorld().func_82737_E();
            if (now - last < cooldownTicks) return false;
        }

        // Stored before createProjectile runs, and left in place even when creation fails and
        // false is returned.
        npc.setTempData(percentBaseKey, baseDamage);
        npc.setTempData(percentKey, percentHP);

        Entity projectile = createProjectile(npc, baseDamage);

        if (projectile == null) {
            System.err.println("[BaseProjectileJutsu] Failed to create projectile for " + this.getClass().getSimpleName());
            return false;
        }

        npc.getWorld().getMCWorld().func_72838_d(projectile);
        npc.setTempData(cooldownKey, npc.getWorld().getMCWorld().func_82737_E());

        return true;
    }

    /**
     * Kontrollon nëse cooldown-i ka përfunduar
     * @return koha e mbetur në ticks, ose 0 nëse cooldown ka përfunduar
     */
    protected int doGetCooldown(ICustomNpc npc, int cooldownTicks) {
        // With stored time 1000 and cooldownTicks 100, world time 1030 gives 70; no stored time,
        // or 100 elapsed ticks, gives 0.
        if (npc.hasTempData(cooldownKey)) {
            long last = (Long) npc.getTempData(cooldownKey);
            long now = npc.getWorld().getMCWorld().func_82737_E();
            long elapsed = now - last;
            if (elapsed < cooldownTicks) {
                return (int) (cooldownTicks - elapsed);
            }
        }
        return 0;
    }

    /**
     * Pastron cooldown-in manualisht
     */
    protected void doResetCooldown(ICustomNpc npc) {
        npc.removeTempData(cooldownKey);
    }

    /**
     * Getters për çelësat (për referencë)
     */
    public String getPercentBaseKey() { return percentBaseKey; }

    public String getPercentKey() { return percentKey; }
}
