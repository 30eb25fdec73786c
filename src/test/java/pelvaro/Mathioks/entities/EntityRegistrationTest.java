/*
 * Checks the mod's entity registrations in FML's EntityRegistry. Each entry under the PelvaRo mod
 * id must have its own network id and saved name, must be rebuilt by EntityList from its prefixed
 * name into the same class, and must be accepted into the world. The second test walks the spawn
 * entries, ties the bijuu spawn weights to BijuuEnemyConfig.cfg, then probes the spawn checks of a
 * genin and of Kurama against the enemy spawn toggle, the time of day and the player's level.
 * Players come from playerAtOwnSpot, so what a test adds stays at its own spot.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.Test;
import pelvaro.Mathioks.Entity.EntityYamanakaMindBody;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.WoodReleasePillarPrisonEntity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyJuubi;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies.EntityEnemyKurama;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleGenin;

/** EntityLoader: the registrations that let entities be saved and loaded, and the natural spawns with their rules. */
public class EntityRegistrationTest extends EntityTestBase {

    @Test
    public void everyRegisteredEntityComesBackFromItsSavedNameAndLivesInTheWorld() {
        EntityPlayerMP p = playerAtOwnSpot("Registrar");
        // The two sets catch repeats: Set.add returns false when the value is already present, so
        // a second use of an id or name fails the assert.
        Set<Integer> ids = new HashSet<Integer>();
        Set<String> names = new HashSet<String>();
        int n = 0;
        for (EntityRegistry.EntityRegistration r : EntityRegistry.byClass.values()) {
            // byClass holds the registrations of every mod, so only those under the PelvaRo mod id
            // are checked and counted.
            if (!"PelvaRo".equals(r.modId)) continue;
            assertTrue("network id used twice: " + r.id, ids.add(r.id));
            assertTrue("saved name used twice: " + r.name, names.add(r.name));
            // The entity is looked up by its mod-prefixed name, the way saved data names it; a
            // null here means no constructor taking the world could build it.
            Entity e = EntityList.func_75620_a("PelvaRo." + r.name, world());
            assertNotNull("no world constructor behind " + r.name, e);
            assertSame(r.entityClass, e.getClass());
            // Lays the entities out in rows of 20, 8 blocks apart, starting 40 blocks from the
            // player. For example, n = 22 gives offsets 40 + 2 * 8 = 56 and 40 + 1 * 8 = 48.
            e.func_70107_b(p.field_70165_t + 40 + (n % 20) * 8, 64, p.field_70161_v + 40 + (n / 20) * 8);
            assertTrue(r.name, world().func_72838_d(e));
            n++;
        }
        // This is a lower bound rather than an exact count, so it catches a registry that came up
        // short.
        assertTrue("only " + n + " entities registered", n > 300);
        // These two are looked up by class only, whatever mod id they were registered under.
        for (Class<?> jutsuEntity : new Class<?>[] {EntityYamanakaMindBody.class, WoodReleasePillarPrisonEntity.class}) {
            assertTrue(jutsuEntity.getName(), EntityRegistry.byClass.containsKey(jutsuEntity));
        }
        tick(5);
    }

    @Test
    public void naturalSpawnsUseRegisteredEntitiesWithTheConfiguredWeightAndRules() throws Exception {
        // The expected weight is read from the config text itself, so the test follows whatever
        // value the file holds.
        int weight = Integer.parseInt(configValue("BijuuEnemyConfig.cfg", "\"A General\"", "I:GlobalSpawnWeight"));
        int bijuu = 0;
        for (EntityRegistry.SpawnEntry s : EntityRegistry.spawns) {
            assertTrue(s.entityClass + " spawns but is not registered", EntityRegistry.byClass.containsKey(s.entityClass));
            assertEquals(EnumCreatureType.monster, s.type);
            if (ConfigurableBijuu.class.isAssignableFrom(s.entityClass)) {
                bijuu++;
                // The Juubi gets half the global weight, but at least 1. Weight 10 gives 5, and
                // weight 1 gives max(1, 0) = 1; every other bijuu gets the full weight.
                assertEquals(s.entityClass.getSimpleName(), s.entityClass == EntityEnemyJuubi.class ? Math.max(1, weight / 2) : weight, s.weight);
            }
        }
        // Ten bijuu spawn entries are expected, the Juubi included.
        assertEquals(10, bijuu);

        // A genin may spawn on open ground only while the enemy spawn toggle is on.
        EntityPlayerMP p = playerAtOwnSpot("SpawnWatcher");
        EntitySimpleGenin genin = new EntitySimpleGenin(world());
        genin.func_70107_b(p.field_70165_t + 10, 64, p.field_70161_v);
        assertTrue(genin.func_70601_bi());
        // withConfig writes the toggle off, reloads, runs the check, then restores the file and
        // reloads again, which is why the next assert sees spawning allowed once more.
        assertFalse(withConfig("EnemyConfig.cfg", text -> text.replace("B:MasterSpawnToggle=true", "B:MasterSpawnToggle=false"),
                "/narutoconfig reload enemyconfig", genin::func_70601_bi));
        assertTrue(genin.func_70601_bi());

        // A tailed beast comes out only at night under a full moon (day 0 of every 8), near a player of the configured level.
        int minLevel = Integer.parseInt(configValue("BijuuEnemyConfig.cfg", "\"A General\"", "I:MinPlayerLevelToSpawn"));
        EntityEnemyKurama kurama = new EntityEnemyKurama(world());
        kurama.func_70107_b(p.field_70165_t + 40, 64, p.field_70161_v);
        // The world time is saved so that the finally block can restore it even when an assert
        // fails.
        long time = world().func_72912_H().func_76073_f();
        try {
            world().func_72912_H().func_76068_b(6000);
            assertFalse("by day", kurama.func_70601_bi());
            // 18000 is night on day 0, the full-moon day, so only the player's level is left to
            // decide.
            world().func_72912_H().func_76068_b(18000);
            ExtendedPlayer.get(p).setLevel(minLevel - 1);
            assertFalse("no strong player near", kurama.func_70601_bi());
            ExtendedPlayer.get(p).setLevel(minLevel);
            assertTrue("full-moon night", kurama.func_70601_bi());
            // Adding one 24000-tick day keeps the same hour but moves to day 1, which is not a
            // full moon.
            world().func_72912_H().func_76068_b(18000 + 24000);
            assertFalse("other night", kurama.func_70601_bi());
        } finally {
            world().func_72912_H().func_76068_b(time);
        }
    }
}
