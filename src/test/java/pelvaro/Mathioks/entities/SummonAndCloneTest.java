/*
 * Exercises the mod's summons and clones on a running test world, advanced step by step with tick.
 * The summons and clones are the ninja zombie with its block circle, the Enma staff's chakra cost,
 * shadow and explosion clones, refusals at a cap, a golem left in another dimension, and the
 * chunks a moving golem keeps loaded. Each test prepares a player with ninja and casts items by
 * name through use. It then reads back chat lines, blocks, entities found with around, and chakra.
 * Config-dependent cases pass withConfig a text edit of JutsuConfig.cfg, the reload command and
 * the action to run.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import org.junit.Test;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.EarthReleaseEarthGolemEntity;
import pelvaro.Mathioks.Final.SuperExplosionEntity;
import pelvaro.Mathioks.Final.Summons.Entity.SummonNinjaZombieEntity;
import pelvaro.Mathioks.Jutsu.EntityBunshin;
import pelvaro.Mathioks.Jutsu.KageBunshin;
import pelvaro.Mathioks.block.ModBlocks;

/** A summon from its scroll and a shadow clone from its jutsu: they appear for their owner, fight for him, spare him and end. */
public class SummonAndCloneTest extends EntityTestBase {

    /**
     * Sets both maximum and current chakra to 5000, so a cast's cost can be read off as 5000 minus
     * what remains, as the Enma staff test does.
     */
    EntityPlayerMP ninja(String name) {
        EntityPlayerMP p = playerAtOwnSpot(name);
        ExtendedPlayer.get(p).setMaxChakra(5000);
        ExtendedPlayer.get(p).setCurrentChakra(5000);
        return p;
    }

    @Test
    public void aSummonComesThroughItsCircleFightsForItsOwnerAndLeavesInTime() {
        EntityPlayerMP owner = ninja("Summoner");
        // The first use is refused on the player's starting Summoning stat, and raising it to 25
        // lets the same item succeed.
        assertEquals(Arrays.asList("Your Summoning isn't high enough!"), use(owner, "summonninjazombie"));
        ExtendedPlayer.get(owner).setSummoning(25);
        assertEquals(Arrays.asList("Summoning : Zeromasu!!!"), use(owner, "summonninjazombie"));
        // The cast spot's block coordinates are kept before the owner is moved 3 blocks along x,
        // so the circle is looked up where it was laid rather than where he now stands.
        int i = MathHelper.func_76128_c(owner.field_70165_t), j = 64, k = MathHelper.func_76128_c(owner.field_70161_v);
        owner.func_70107_b(owner.field_70165_t + 3, 64, owner.field_70161_v);

        // The circle's middle and one side block must stand 40 ticks after the cast. Only after 25
        // more ticks must exactly one summon be within 6 blocks.
        tick(40);
        assertSame(ModBlocks.summoningMiddle, world().func_147439_a(i, j, k));
        assertSame(ModBlocks.summoningSide2, world().func_147439_a(i + 1, j, k));
        tick(25);
        List<SummonNinjaZombieEntity> summons = around(owner, SummonNinjaZombieEntity.class, 6);
        assertEquals(1, summons.size());
        SummonNinjaZombieEntity summon = summons.get(0);
        // The summon must report the caster itself as its owner, and 20 ticks later the side block
        // is air again and a "Zeromasu : " line has reached his chat.
        assertSame(owner, summon.func_70902_q());
        tick(20);
        assertSame(Blocks.field_150350_a, world().func_147439_a(i + 1, j, k));
        assertTrue(chatSince(owner, 0).stream().anyMatch(line -> line.startsWith("Zeromasu : ")));

        // The owner's blows pass through it; the one he strikes beside it, it attacks.
        summon.func_70097_a(DamageSource.func_76365_a(owner), 10.0F);
        // A 10-point blow from the owner must leave health equal to the maximum with zero
        // tolerance.
        assertEquals(summon.func_110138_aP(), summon.func_110143_aJ(), 0.0F);
        // The owner stands 4 blocks off on z while the zombie stands half a block from the summon.
        // His single 1-point blow leaves 20 - 1 = 19, so health below 19 after 20 ticks shows
        // further damage from elsewhere.
        owner.func_70107_b(summon.field_70165_t, 64, summon.field_70161_v + 4);
        EntityZombie zombie = zombieAt(summon.field_70165_t, 64, summon.field_70161_v + 0.5);
        zombie.func_70097_a(DamageSource.func_76365_a(owner), 1.0F);
        tick(20);
        assertTrue("zombie health " + zombie.func_110143_aJ(), zombie.func_110143_aJ() < 19.0F);

        // It lives 2000 ticks.
        zombie.func_70106_y();
        // Counts from the summon's present tick counter: at 105, 1894 more ticks bring it to 1999
        // and it must still be alive; one more reaches 2000 and it must be gone.
        tick(2000 - summon.field_70173_aa - 1);
        assertTrue(summon.func_70089_S());
        tick(1);
        assertFalse(summon.func_70089_S());
    }

    @Test
    public void enmaStaffHitCostsLessChakraAtJutsuLevel100() throws Exception {
        // A JutsuLevel of 100 is written into the staff's tag before it goes into the held slot,
        // and the zombie stands one block away for the swing.
        EntityPlayerMP p = ninja("MonkeyKing");
        ItemStack staff = new ItemStack(AddedItems.SummonEnma);
        staff.field_77990_d = new NBTTagCompound();
        staff.field_77990_d.func_74768_a("JutsuLevel", 100);
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, staff);
        EntityZombie zombie = zombieAt(p.field_70165_t + 1, 64, p.field_70161_v);
        // A melee cost of 100 is cut to 70% from level 100 on.
        int spent = withConfig("JutsuConfig.cfg", text -> text.replace("\"Z3 ChakraBaseCostMelee\"=0", "\"Z3 ChakraBaseCostMelee\"=100"),
                "/narutoconfig reload jutsuconfig", () -> {
            p.func_71059_n(zombie);
            return 5000 - ExtendedPlayer.get(p).getCurrentChakra();
        });
        assertEquals(70, spent);
    }

    @Test
    public void aShadowCloneCopiesItsOwnerFightsForHimAndGoesWhenHeStrikesItOrItsTimeIsUp() throws Exception {
        EntityPlayerMP owner = ninja("CloneMaker");
        // The second cast must be refused with the 1/1 count and nothing more, so one clone is the
        // cap here.
        assertEquals(Arrays.asList("Kage Bunshin No Jutsu!"), use(owner, "kagebunshin"));
        assertEquals(Arrays.asList("Max shadow clones active! (1/1)"), use(owner, "kagebunshin"));
        List<EntityBunshin> clones = around(owner, EntityBunshin.class, 3);
        assertEquals(1, clones.size());
        EntityBunshin clone = clones.get(0);
        // The clone must appear exactly 2 blocks above the owner's height.
        assertEquals(owner.field_70163_u + 2, clone.field_70163_u, 0.0);
        // One tick later the clone must carry the owner's name and hold the Kage Bunshin item.
        tick(1);
        assertEquals("CloneMaker", clone.func_94057_bL());
        assertSame(AddedItems.KageBunshin, clone.func_70694_bm().func_77973_b());

        // The zombie stands 4 blocks from the owner and takes his 1-point blow. Health under 19
        // after 60 ticks means the clone joined the fight.
        EntityZombie zombie = zombieAt(owner.field_70165_t + 4, 64, owner.field_70161_v);
        zombie.func_70097_a(DamageSource.func_76365_a(owner), 1.0F);
        tick(60);
        assertTrue("zombie health " + zombie.func_110143_aJ(), zombie.func_110143_aJ() < 19.0F);

        NBTTagCompound saved = new NBTTagCompound();
        // Writing the clone out must record the full class name of the jutsu that spawned it.
        clone.func_70109_d(saved);
        assertEquals(KageBunshin.class.getName(), saved.func_74779_i("SpawnerJutsuClass"));

        // Struck by its owner it is gone at once; a new one lasts the configured clone lifetime.
        clone.func_70097_a(DamageSource.func_76365_a(owner), 1.0F);
        assertFalse(clone.func_70089_S());
        // A tick passes after the strike before the third cast. That cast must produce a clone,
        // since around is read at once and its first entry taken.
        tick(1);
        use(owner, "kagebunshin");
        EntityBunshin second = around(owner, EntityBunshin.class, 3).get(0);
        // The lifetime comes from the kagebunshin section's W CloneLifetime key. If it were 200,
        // the clone must live after 199 ticks and be gone after 200.
        int lifetime = Integer.parseInt(configValue("JutsuConfig.cfg", "kagebunshin", "I:\"W CloneLifetime\""));
        tick(lifetime - 1);
        assertTrue(second.func_70089_S());
        tick(1);
        assertFalse(second.func_70089_S());
    }

    @Test
    public void anExplosionCloneLastsTheConfiguredCloneLifetime() throws Exception {
        EntityPlayerMP owner = ninja("Bomber");
        assertEquals(Arrays.asList("Explosion Clone Jutsu!"), use(owner, "SuperExplosionItem"));
        SuperExplosionEntity clone = around(owner, SuperExplosionEntity.class, 3).get(0);
        // Same boundary as for the shadow clone, with the key read from the superexplosionitem
        // section.
        int lifetime = Integer.parseInt(configValue("JutsuConfig.cfg", "superexplosionitem", "I:\"W CloneLifetime\""));
        tick(lifetime - 1);
        assertTrue(clone.func_70089_S());
        tick(1);
        assertFalse(clone.func_70089_S());
    }

    @Test
    public void anExplosionCloneLoadedFromASaveStillExplodesWithItsDamage() {
        EntityPlayerMP owner = ninja("Reloader");
        use(owner, "SuperExplosionItem");
        SuperExplosionEntity clone = around(owner, SuperExplosionEntity.class, 3).get(0);
        // The clone's saved data is loaded into a new entity built from the world alone, and the
        // old clone is removed first.
        NBTTagCompound saved = new NBTTagCompound();
        clone.func_70109_d(saved);
        clone.func_70106_y();
        SuperExplosionEntity loaded = new SuperExplosionEntity(world());
        loaded.func_70020_e(saved);
        world().func_72838_d(loaded);
        EntityZombie zombie = zombieAt(loaded.field_70165_t + 2, loaded.field_70163_u, loaded.field_70161_v);
        // The loaded clone is made to die while the zombie is 2 blocks off along x. The zombie
        // ending below its 20 health shows the explosion damage survived the save and load.
        loaded.func_70645_a(DamageSource.field_76377_j);
        assertTrue("zombie health " + zombie.func_110143_aJ(), zombie.func_110143_aJ() < 20.0F);
    }

    @Test
    public void aSummonRefusedAtItsCapCostsNoChakra() throws Exception {
        EntityPlayerMP owner = ninja("Capped");
        use(owner, "kagebunshin");
        // Chakra after the first successful cast is the baseline; both refusals below must leave
        // it exactly unchanged.
        int chakra = ExtendedPlayer.get(owner).getCurrentChakra();
        assertEquals(Arrays.asList("Max shadow clones active! (1/1)"), use(owner, "kagebunshin"));
        assertEquals(chakra, ExtendedPlayer.get(owner).getCurrentChakra());
        // With no golem slot below mastery 12.5, the golem is refused, and that is free too.
        List<String> said = withConfig("JutsuConfig.cfg", text -> text.replace("MaxSummons\"=8\n    I:\"X4 BaseSummons\"=1", "MaxSummons\"=8\n    I:\"X4 BaseSummons\"=0"),
                "/narutoconfig reload jutsuconfig", () -> use(owner, "earthreleaseearthgolemitem"));
        assertEquals(Arrays.asList("Earth Golem is already active."), said);
        assertEquals(chakra, ExtendedPlayer.get(owner).getCurrentChakra());
    }

    @Test
    public void aGolemLeftInAnotherDimensionStillCountsForItsOwner() {
        EntityPlayerMP owner = ninja("Traveller");
        // The server's world array is replaced with two entries, the second with dimension id -1.
        // The finally block puts the original array back so later tests see the server unchanged.
        WorldServer[] worlds = server.field_71305_c;
        WorldServer nether = new WorldServer();
        nether.field_73011_w.field_76574_g = -1;
        server.field_71305_c = new WorldServer[] {worlds[0], nether};
        try {
            EarthReleaseEarthGolemEntity left = new EarthReleaseEarthGolemEntity(nether, 30.0);
            // The golem in the second world is bound to the owner's UUID string. The cast in the
            // first world must then answer "Earth Golem refreshed."
            left.func_152115_b(owner.func_110124_au().toString());
            nether.func_72838_d(left);
            assertEquals(Arrays.asList("Earth Golem refreshed."), use(owner, "earthreleaseearthgolemitem"));
        } finally {
            server.field_71305_c = worlds;
        }
    }

    @Test
    public void aSummonKeepsEachChunkItEntersLoadedForTwentyTicksOnly() {
        EntityPlayerMP owner = ninja("Anchorer");
        use(owner, "earthreleaseearthgolemitem");
        EarthReleaseEarthGolemEntity golem = around(owner, EarthReleaseEarthGolemEntity.class, 5).get(0);
        // The chunk starts null, so the first tick always counts one chunk entered.
        ChunkCoordIntPair chunk = null;
        int chunks = 0, forcedTicks = 0;
        for (int i = 0; i < 100; i++) {
            tick(1);
            // Floored x and z shifted right by 4 give chunk coordinates: x = 37.5 floors to 37,
            // and 37 >> 4 = 2.
            ChunkCoordIntPair now = new ChunkCoordIntPair(MathHelper.func_76128_c(golem.field_70165_t) >> 4, MathHelper.func_76128_c(golem.field_70161_v) >> 4);
            if (!now.equals(chunk)) chunks++;
            chunk = now;
            // A tick counts as forced when the golem's current chunk is a key in Forge's
            // persistent chunk map for the world.
            if (ForgeChunkManager.getPersistentChunksFor(world()).containsKey(now)) forcedTicks++;
        }
        // Twenty forced ticks are allowed per chunk entered, so a golem crossing 3 chunks in the
        // 100 ticks may have at most 60.
        assertTrue(forcedTicks + " ticks forced in " + chunks + " chunks", forcedTicks <= 20 * chunks);
    }
}
