/*
 * Spawns several client-side entities around the entity held in mc.field_71439_g when a genjutsu
 * starts, pulls any that stray too far back toward it each tick, and removes them when the
 * genjutsu ends. The phantoms map, keyed by genjutsu id, is the shared state: onStart fills it,
 * and onClientTick and onEnd read it. Both of those do nothing for an id that onStart never
 * recorded.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;

@SideOnly(Side.CLIENT)
public class IllusionSpawnEffect implements IGenjutsuEffect {
    /**
     * Per-id list of entities added to the world; a repeat onStart for the same id replaces the
     * list without removing the entities it held before.
     */
    private final Map<Integer, List<Entity>> phantoms = new HashMap<>();

    @Override
    public void onStart(ActiveGenjutsu g) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71441_e == null || mc.field_71439_g == null) return;

        String entityId = g.payload.func_74764_b("entityId") ? g.payload.func_74779_i("entityId") : "Zombie";
        int count = g.payload.func_74764_b("count") ? g.payload.func_74762_e("count") : 3;
        double radius = g.payload.func_74764_b("radius") ? g.payload.func_74769_h("radius") : 6.0;

        // A payload count of 40 becomes 16 and a count of 0 becomes 1, while radius is floored at
        // 1.5.
        count = Math.max(1, Math.min(16, count));
        if (radius < 1.5) radius = 1.5;

        List<Entity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Entity e = createSafe(entityId, mc);
            if (e == null) continue;

            double ang = mc.field_71441_e.field_73012_v.nextDouble() * Math.PI * 2.0;
            // Distance lies in [2, radius), so [2, 6) by default; at radius 1.5 the span is
            // negative and r falls between 1.5 and 2.
            double r = 2.0 + mc.field_71441_e.field_73012_v.nextDouble() * (radius - 2.0);

            double x = mc.field_71439_g.field_70165_t + Math.cos(ang) * r;
            double z = mc.field_71439_g.field_70161_v + Math.sin(ang) * r;
            double y = mc.field_71439_g.field_70163_u;

            e.func_70012_b(x, y, z,
                (float)(mc.field_71441_e.field_73012_v.nextDouble() * 360.0), 0f);

            // Only entities the world accepted without throwing are kept for the tick and end
            // handlers.
            try {
                mc.field_71441_e.func_72838_d(e);
                list.add(e);
            } catch (Throwable ignored) {
            }
        }
        phantoms.put(g.id, list);
    }

    @Override
    public void onClientTick(ActiveGenjutsu g) {
        List<Entity> list = phantoms.get(g.id);
        if (list == null || list.isEmpty()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;

        boolean follow = !g.payload.func_74764_b("followTarget") || g.payload.func_74767_n("followTarget");
        if (!follow) return;

        // The leash is the raw payload radius plus 4, which is 10 by default.
        double maxDist = (g.payload.func_74764_b("radius") ? g.payload.func_74769_h("radius") : 6.0) + 4.0;

        for (Entity e : list) {
            if (e == null || e.field_70128_L) continue;
            double dx = mc.field_71439_g.field_70165_t - e.field_70165_t;
            double dz = mc.field_71439_g.field_70161_v - e.field_70161_v;
            double distSq = dx * dx + dz * dz;
            // Only horizontal distance counts: an entity 12 blocks away is past 10, so it moves to
            // 8 blocks away on the same bearing, at the reference entity's height.
            if (distSq > maxDist * maxDist) {
                double ang = Math.atan2(dz, dx);
                double newX = mc.field_71439_g.field_70165_t - Math.cos(ang) * (maxDist - 2.0);
                double newZ = mc.field_71439_g.field_70161_v - Math.sin(ang) * (maxDist - 2.0);
                e.func_70107_b(newX, mc.field_71439_g.field_70163_u, newZ);
            }
        }
    }

    @Override
    public void onEnd(ActiveGenjutsu g, EndReason reason) {
        List<Entity> list = phantoms.remove(g.id);
        if (list == null) return;
        for (Entity e : list) {
            if (e == null) continue;
            try { e.func_70106_y(); } catch (Throwable ignored) {}
        }
    }

    /**
     * Falls back to an EntityZombie when EntityList.func_75620_a returns null or throws, and
     * returns null only if that also fails.
     */
    private static Entity createSafe(String name, Minecraft mc) {
        try {
            Entity e = EntityList.func_75620_a(name, mc.field_71441_e);
            if (e != null) return e;
        } catch (Throwable ignored) {}

        try { return new EntityZombie(mc.field_71441_e); } catch (Throwable ignored2) {}
        return null;
    }
}
