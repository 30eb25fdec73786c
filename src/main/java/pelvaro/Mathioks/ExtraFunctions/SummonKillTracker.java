package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * SummonKillTracker
 *
 * Tracks summoning jutsu attacks and grants kill mastery XP when the summon kills
 * a mob. Non-hostile mobs (animals, water mobs) are ignored.
 *
 * Two registration paths:
 *
 * Path 1 -- Direct hit:
 * 1. When a hit is registered: markHit(target, owner, jutsuClass)
 * 2. Entity dies within EXPIRY_MS: find the jutsu ItemStack in the owner's
 *    inventory, call addKillMasteryXP()
 *
 * Path 2 -- Projectile:
 * 1. When the projectile is fired: trackProjectile(entity, owner, jutsuClass)
 * 2. When the projectile hurts a living entity: move to hitRecords (Path 1)
 * 3. When the hit entity dies: same as Path 1
 */
public class SummonKillTracker {

    /**
     * Window between the last summon hit and the death. The check uses strict greater-than, so a
     * death at exactly 5000 ms still counts.
     */
    private static final long EXPIRY_MS = 5000L;

    // Weak keys -- GC frees the record if the entity is deleted without killing it
    private static final Map<EntityLivingBase, SummonHitRecord> hitRecords = new WeakHashMap<EntityLivingBase, SummonHitRecord>();

    // Projectile entity id -> record. The projectile entity itself is not stored.
    private static final Map<Integer, ProjectileRecord> trackedProjectiles = new HashMap<Integer, ProjectileRecord>();
    /**
     * Projectile records stay valid for 30 s, against 5 s for hit records.
     */
    private static class ProjectileRecord {
        final EntityPlayer                owner;
        final Class<? extends Item>       jutsuItemClass;
        final long                        timestamp;
        ProjectileRecord(EntityPlayer owner, Class<? extends Item> jutsuItemClass) {
            this.owner = owner; this.jutsuItemClass = jutsuItemClass; this.timestamp = System.currentTimeMillis();
        }
        boolean isExpired() { return System.currentTimeMillis() - timestamp > 30000L; }
    }

    private static class SummonHitRecord {
        final EntityPlayer                owner;
        final Class<? extends Item>       jutsuItemClass;
        final long                        timestamp;
        SummonHitRecord(EntityPlayer owner, Class<? extends Item> jutsuItemClass) {
            this.owner = owner; this.jutsuItemClass = jutsuItemClass; this.timestamp = System.currentTimeMillis();
        }
        boolean isExpired() { return System.currentTimeMillis() - timestamp > EXPIRY_MS; }
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Called when a summon jutsu projectile is spawned.
     * Stores owner and jutsuClass only -- the projectile is resolved by id in onLivingHurt.
     */
    public static void trackProjectile(Entity projectile, EntityPlayer owner,
            Class<? extends Item> jutsuItemClass) {
        if (projectile == null || owner == null) return;
        // Pruning happens only here, so expired projectile entries stay until the next projectile
        // is tracked.
        Iterator<Map.Entry<Integer, ProjectileRecord>> it = trackedProjectiles.entrySet().iterator();
        while (it.hasNext()) if (it.next().getValue().isExpired()) it.remove();
        // A projectile id seen again replaces its older record.
        trackedProjectiles.put(projectile.func_145782_y(), new ProjectileRecord(owner, jutsuItemClass));
    }

    /**
     * Called when a summon hit on a living entity is registered.
     * Also called by SummonKillTracker.onLivingHurt (projectile path).
     */
    public static void markHit(EntityLivingBase target, EntityPlayer owner,
            Class<? extends Item> jutsuItemClass) {
        // Expired hits are pruned only when a new hit arrives; the weak keys cover entities that
        // vanish first.
        Iterator<Map.Entry<EntityLivingBase, SummonHitRecord>> it = hitRecords.entrySet().iterator();
        while (it.hasNext()) if (it.next().getValue().isExpired()) it.remove();
        // A later hit on the same target replaces the owner and jutsu and restarts the 5 s window,
        // so the latest summon gets the kill.
        hitRecords.put(target, new SummonHitRecord(owner, jutsuItemClass));
    }

    // ── Forge event handler ───────────────────────────────────────────────────

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.entity.field_70170_p.field_72995_K) return;

        EntityLivingBase victim = event.entityLiving;

        // Only hostile mobs count -- skip all peaceful/passive mobs
        if (victim instanceof EntityAnimal) return;
        if (victim instanceof EntityWaterMob) return;

        // Removed before the expiry check, so a stale record is dropped rather than left behind.
        SummonHitRecord record = hitRecords.remove(victim);
        if (record == null || record.isExpired()) return;

        EntityPlayer owner = record.owner;
        // Owners flagged by field_70128_L get no XP.
        if (owner == null || owner.field_70128_L) return;

        // Find the first matching jutsu item in the owner's inventory at kill time
        ItemStack held = findJutsuItem(owner, record.jutsuItemClass);
        // XP goes to the first matching stack by slot index, not necessarily the stack that cast
        // the summon. With none held, no XP is given.
        if (held == null) return;

        Item item = held.func_77973_b();
        if (item instanceof JutsuItem) {
            ((JutsuItem) item).addKillMasteryXP(held, owner);
        }
    }

    // ── Projectile hit handler ────────────────────────────────────────────────

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.entity.field_70170_p.field_72995_K) return;
        if (!(event.source instanceof EntityDamageSourceIndirect)) return;

        EntityDamageSourceIndirect src =
                (EntityDamageSourceIndirect) event.source;

        // Look up the projectile by entity id
        Entity proj = src.func_76364_f();
        if (proj == null) return;

        // The projectile record is kept after a hit, so one projectile can mark several targets
        // while it lasts.
        ProjectileRecord record = trackedProjectiles.get(proj.func_145782_y());
        if (record == null || record.isExpired()) return;

        EntityLivingBase victim = event.entityLiving;

        // Only register hostile mobs in the hit map
        if (victim instanceof EntityAnimal) return;
        if (victim instanceof EntityWaterMob) return;

        // onLivingDeath repeats the passive-mob checks because markHit itself accepts any target.
        markHit(victim, record.owner, record.jutsuItemClass);
    }

    // ── Helper ────────────────────────────────────────────────────────────────

    private static ItemStack findJutsuItem(EntityPlayer player,
                                            Class<? extends Item> jutsuClass) {
        // Scans every slot in index order, skipping empty ones.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack != null && jutsuClass.isInstance(stack.func_77973_b())) return stack;
        }
        return null;
    }
}
