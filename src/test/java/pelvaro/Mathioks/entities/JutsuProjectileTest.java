/*
 * Spawns jutsu projectiles, mostly by having a caster use the jutsu's item and sometimes by adding
 * the entity to the world directly, then ticks the server and checks where each went, what it hit
 * and when it ended. The caster helper gives 1000 chakra and a fixed yaw and pitch. zombieAt puts
 * targets along +z, the way a yaw of 0 sends these shots. blocksAround and firesAround count
 * placed blocks around a mob, to show that fire or oil landed there.
 */
package pelvaro.Mathioks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import org.junit.Test;
import pelvaro.Mathioks.Entity.DustAtomicDismantlingCylinderEntity;
import pelvaro.Mathioks.Entity.EntityAmenotejikara;
import pelvaro.Mathioks.Entity.EntityKagutsuchiFallingSwords;
import pelvaro.Mathioks.Entity.EntityStormDemon;
import pelvaro.Mathioks.Entity.EntityWindBeastTearingPalm;
import pelvaro.Mathioks.Entity.HiddenMistEntity;
import pelvaro.Mathioks.Entity.EntityYamanakaMindBody;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.FlameDragonEntity;
import pelvaro.Mathioks.Final.CT.SharinganKagutsuchiFallingSwordsEntity;
import pelvaro.Mathioks.Final.CT.ShuraBlastEntity;
import pelvaro.Mathioks.block.ModBlocks;

/** A jutsu projectile from its item: the flame dragon flies straight, burns what it hits and ends. */
public class JutsuProjectileTest extends EntityTestBase {

    @Test
    public void theFlameDragonFliesStraightBurnsItsTargetAndEnds() {
        EntityPlayerMP caster = caster("DragonCaster", 0.0F, 0.0F);
        // Ten blocks ahead along the line of sight, at the caster's height.
        EntityZombie zombie = zombieAt(caster.field_70165_t, 64, caster.field_70161_v + 10);

        assertEquals(Arrays.asList("Fire Release: Dragon Flame Jutsu!!"), use(caster, "flamedragonitem"));
        List<FlameDragonEntity> dragons = around(caster, FlameDragonEntity.class, 3);
        assertEquals(1, dragons.size());
        FlameDragonEntity dragon = dragons.get(0);
        // The value is read right after spawn; two ticks later it must be the same within 0.01, or
        // the dragon is being pulled down.
        double climb = dragon.field_70181_x;
        tick(2);
        assertEquals("no gravity", climb, dragon.field_70181_x, 0.01);
        // More than two blocks past the caster along +z after two ticks shows it flies forward.
        assertTrue(dragon.field_70161_v > caster.field_70161_v + 2);

        // By tick 12 the dragon has covered the ten blocks and is dead. The zombie must be hurt,
        // have a positive Fire value in its saved tag, and have fire blocks within three columns
        // up to y 67.
        tick(10);
        assertFalse(dragon.func_70089_S());
        assertTrue("zombie health " + zombie.func_110143_aJ(), zombie.func_110143_aJ() < 20.0F);
        NBTTagCompound state = new NBTTagCompound();
        zombie.func_70109_d(state);
        assertTrue("on fire", state.func_74765_d("Fire") > 0);
        assertTrue("fire around the target", firesAround(zombie, 3, 67) > 0);

        // Fired a little upwards where nothing stands, it ends after 350 ticks.
        caster.field_70177_z = 180.0F;
        // Yaw 180 points this shot away from the first zombie. The alive-at-349, dead-at-350 check
        // pins its end to that exact tick.
        caster.field_70125_A = -2.0F;
        use(caster, fresh("flamedragonitem"));
        FlameDragonEntity free = around(caster, FlameDragonEntity.class, 3).get(0);
        tick(349);
        assertTrue(free.func_70089_S());
        tick(1);
        assertFalse(free.func_70089_S());
    }

    @Test
    public void theDustCylinderHitsWhatStandsWestOfItsOwner() {
        EntityPlayerMP owner = playerAtOwnSpot("DustBeamer");
        // In Minecraft, yaw 90 faces -x, and the zombie stands 2.5 blocks that way. The cylinder
        // is added straight to the world with this owner, and one tick must be enough to hurt the
        // zombie.
        owner.field_70177_z = 90.0F;
        owner.field_70125_A = 0.0F;
        EntityZombie zombie = zombieAt(owner.field_70165_t - 2.5, 64, owner.field_70161_v);
        world().func_72838_d(new DustAtomicDismantlingCylinderEntity(world(), owner, 5.0D));
        tick(1);
        assertTrue("zombie health " + zombie.func_110143_aJ(), zombie.func_110143_aJ() < 20.0F);
    }

    @Test
    public void theStormDemonCloudDriftsSlowlyForAboutAHundredTicks() {
        EntityPlayerMP caster = caster("StormCaster", 0.0F, -2.0F);
        use(caster, "stormReleaseDemon");
        List<EntityStormDemon> clouds = around(caster, EntityStormDemon.class, 3);
        assertEquals(1, clouds.size());
        EntityStormDemon cloud = clouds.get(0);
        // Alive at tick 50 and under 20 blocks along +z means it moved less than 20 / 50 = 0.4
        // blocks a tick on average. Dead by tick 110 bounds its life to between 51 and 110 ticks.
        tick(50);
        assertTrue(cloud.func_70089_S());
        assertTrue("z " + cloud.field_70161_v, cloud.field_70161_v < caster.field_70161_v + 20);
        tick(60);
        assertFalse(cloud.func_70089_S());
    }

    @Test
    public void theInfernoFireballSetsFireAroundTheMobItHits() {
        EntityPlayerMP caster = caster("InfernoCaster", 0.0F, 0.0F);
        EntityZombie zombie = zombieAt(caster.field_70165_t, 64, caster.field_70161_v + 6);
        assertEquals(Arrays.asList("Blaze Release: Great Fireball Jutsu!!"), use(caster, "infernogreatfireitem"));
        tick(10);

        // Fire is counted in the 5 × 5 columns around the zombie, from y 62 to 68, after ten
        // ticks.
        assertTrue("fire around the zombie", firesAround(zombie, 2, 68) > 0);
    }

    @Test
    public void theShuraBlastEndsAtItsFirstHit() {
        EntityPlayerMP caster = caster("ShuraCaster", 0.0F, 0.0F);
        // The zombie is not kept: it only stands six blocks ahead as the first thing the blast can
        // hit, and the blast must be dead within 20 ticks.
        zombieAt(caster.field_70165_t, 64, caster.field_70161_v + 6);
        assertEquals(Arrays.asList("Asura Path: Shura Blast!!!"), use(caster, "rinneganshurablastitem"));
        ShuraBlastEntity blast = around(caster, ShuraBlastEntity.class, 3).get(0);
        tick(20);
        assertFalse(blast.func_70089_S());
    }

    @Test
    public void theBeastTearingPalmEndsAtTheWallItHits() {
        EntityPlayerMP caster = caster("PalmCaster", 0.0F, 0.0F);
        // The same three-high stone wall at z 8 as in the Ketsuryugan test; with nothing else in
        // the way, the palm must die against it within ten ticks.
        for (int y = 64; y <= 66; y++) world().func_147449_b(MathHelper.func_76128_c(caster.field_70165_t), y, 8, Blocks.field_150348_b);
        use(caster, "windreleasebeasttearingpalm");
        EntityWindBeastTearingPalm palm = around(caster, EntityWindBeastTearingPalm.class, 3).get(0);
        tick(10);
        assertFalse(palm.func_70089_S());
    }

    @Test
    public void theToadOilBulletLaysOilAroundTheMobItHits() {
        EntityPlayerMP caster = caster("OilCaster", 0.0F, 0.0F);
        EntityZombie zombie = zombieAt(caster.field_70165_t, 64, caster.field_70161_v + 8);
        assertEquals(Arrays.asList("Toad Oil Bullet Jutsu!"), use(caster, "ToadOilBullet"));
        tick(5);
        // Oil is searched wider than fire, four columns each way, from y 62 to 67.
        assertTrue("oil around the zombie", blocksAround(ModBlocks.oilBlock, zombie, 4, 67) > 0);
    }

    @Test
    public void theToadOilSlowsThePlayerItReaches() {
        EntityPlayerMP caster = caster("OilSlower", 0.0F, 0.0F);
        EntityPlayerMP target = join("OilSlowed");
        target.func_70107_b(caster.field_70165_t, 64, caster.field_70161_v + 6);
        assertEquals(Arrays.asList("Toad Oil Bullet Jutsu!"), use(caster, "ToadOilBullet"));
        tick(5);
        // The target stands six blocks ahead. After five ticks the effect must exist and have a
        // level of zero or more.
        PotionEffect slowness = target.func_70660_b(Potion.field_76421_d);
        // A negative level turns slowness into a speed-up.
        assertTrue(slowness != null && slowness.func_76458_c() >= 0);
    }

    @Test
    public void theHiddenMistStaysWhereItLands() {
        // Added directly at the caster's spot. After 20 ticks it must be alive and still at y 64,
        // the height the players and mobs here stand on, so it neither falls nor rises.
        HiddenMistEntity mist = new HiddenMistEntity(world(), caster("MistCaster", 0.0F, 0.0F));
        world().func_72838_d(mist);
        tick(20);
        assertTrue(mist.func_70089_S());
        assertEquals(64.0, mist.field_70163_u, 0.01);
    }

    @Test(timeout = 20000)
    public void theIcePrisonOnAMobAboveAShaftToTheVoidDoesNotHangTheServer() {
        EntityPlayerMP caster = caster("IceCaster", 0.0F, 0.0F);
        int x = MathHelper.func_76128_c(caster.field_70165_t), z = MathHelper.func_76128_c(caster.field_70161_v) + 6;
        // Every block from y 0 to 64 in the column six blocks ahead is cleared, so the zombie
        // stands over an open shaft. The 20-second timeout fails the test if the ten ticks never
        // finish.
        for (int y = 0; y <= 64; y++) world().func_147468_f(x, y, z);
        zombieAt(x + 0.5, 64, z + 0.5);
        assertEquals(Arrays.asList("Ice Release: Ice Prison Technique!"), use(caster, "icereleaseiceprisontechnique"));
        tick(10);
    }

    @Test
    public void theFastProjectilesHitWhatLiesInTheSecondStepOfATick() {
        // Jougan stop and Kagutsuchi swords step 1.5 blocks twice a tick: 2.25 ahead is in the second step;
        // a mob 1.5 ahead, hit in the first step, still gets one volley of swords.
        EntityPlayerMP jougan = caster("JouganCaster", 0.0F, 0.0F);
        ExtendedPlayer.get(jougan).setJouganActive(true);
        EntityZombie stopped = zombieAt(jougan.field_70165_t, 64, jougan.field_70161_v + 2.25);
        use(jougan, "JouganTimeStop");
        List<EntityZombie> struck = new ArrayList<EntityZombie>();
        // One swords caster per distance, each with the Susanoo flag set on the server side before
        // use. Each zombie is kept so the swords around it can be counted.
        for (double ahead : new double[] {1.5, 2.25}) {
            EntityPlayerMP swords = caster("SwordsCaster" + ahead, 0.0F, 0.0F);
            ExtendedPlayer.get(swords).setSusanoTransformed(true, Side.SERVER);
            struck.add(zombieAt(swords.field_70165_t, 64, swords.field_70161_v + ahead));
            use(swords, "sharingankagutsuchifallingswordsitem");
        }
        // Mind body transfer and Amenotejikara step 150 blocks: 200 ahead is in the second step (aimed with no spread).
        EntityPlayerMP mind = caster("MindCaster", 0.0F, 0.0F);
        // The mind-body item goes into the caster's current hotbar slot, while the transfer entity
        // itself is built directly rather than through use.
        mind.field_71071_by.func_70299_a(mind.field_71071_by.field_70461_c, fresh("YamanakaMindBody"));
        EntityZombie far = zombieAt(mind.field_70165_t, 64, mind.field_70161_v + 200);
        EntityYamanakaMindBody transfer = new EntityYamanakaMindBody(world(), mind);
        EntityPlayerMP swapper = caster("SwapCaster", 0.0F, 0.0F);
        zombieAt(swapper.field_70165_t, 64, swapper.field_70161_v + 200);
        for (EntityThrowable fast : Arrays.asList(transfer, new EntityAmenotejikara(world(), swapper))) {
            // Both throwables get the same heading, 150.0F and 0.0F, and are spawned before the
            // shared two ticks, which cover both steps of each.
            fast.func_70186_c(0.0D, 0.0D, 1.0D, 150.0F, 0.0F);
            world().func_72838_d(fast);
        }
        tick(2);

        assertTrue("zombie health " + stopped.func_110143_aJ(), stopped.func_110143_aJ() < 20.0F);
        // Exactly 25 swords within 35 blocks of each zombie, the 1.5 case included, means one
        // volley per hit and never a second one.
        for (EntityZombie zombie : struck) assertEquals(25, around(zombie, SharinganKagutsuchiFallingSwordsEntity.class, 35).size());
        // The transfer's hit must be the zombie at 200. The swapper must end up past z 150, beyond
        // its first step, where only its own zombie at 200 stands.
        assertEquals(far, transfer.hit);
        assertTrue("swapped to z " + swapper.field_70161_v, swapper.field_70161_v > 150);
    }

    @Test
    public void theSwordsProjectileWithNoThrowerPassesAMobWithoutFailing() {
        EntityPlayerMP spot = caster("NoThrowerSpot", 0.0F, 0.0F);
        // Built from coordinates, not from a caster, so it has no thrower. Thrown at 1.5 along +z,
        // it reaches the zombie three blocks ahead within three ticks, and it must still be alive
        // afterwards.
        EntityKagutsuchiFallingSwords unowned = new EntityKagutsuchiFallingSwords(world(), spot.field_70165_t, 65, spot.field_70161_v);
        unowned.func_70186_c(0.0D, 0.0D, 1.0D, 1.5F, 0.0F);
        world().func_72838_d(unowned);
        zombieAt(spot.field_70165_t, 64, spot.field_70161_v + 3);
        tick(3);
        assertTrue(unowned.func_70089_S());
    }

    @Test
    public void theGreatFireAnnihilationBurnsAroundWhereItIsCast() {
        EntityPlayerMP caster = caster("AnnihilationCaster", 0.0F, 0.0F);
        // The zombie stands eight blocks behind the caster, against the line of sight, so a hit
        // after one tick shows the fire spreads around the casting point.
        EntityZombie behind = zombieAt(caster.field_70165_t, 64, caster.field_70161_v - 8);
        assertEquals(Arrays.asList("Great Fire Annihilation!"), use(caster, "firereleasegreatfireannihilation"));
        tick(1);
        assertTrue("zombie health " + behind.func_110143_aJ(), behind.func_110143_aJ() < 20.0F);
    }

    /** A player at his own spot with 1000 chakra, looking along the given yaw and pitch. */
    private EntityPlayerMP caster(String name, float yaw, float pitch) {
        EntityPlayerMP caster = playerAtOwnSpot(name);
        ExtendedPlayer.get(caster).setMaxChakra(1000);
        ExtendedPlayer.get(caster).setCurrentChakra(1000);
        caster.field_70177_z = yaw;
        caster.field_70125_A = pitch;
        return caster;
    }

    /**
     * The fire-block count behind the flame checks; it shares the y 62 floor of blocksAround.
     */
    private static int firesAround(Entity entity, int radius, int yTop) {
        return blocksAround(Blocks.field_150480_ab, entity, radius, yTop);
    }

    /** Blocks of the kind within radius of the entity's block column, from y 62 up to yTop. */
    private static int blocksAround(Block block, Entity entity, int radius, int yTop) {
        // Floors x and z to the entity's block. The square spans 2 × radius + 1 columns, so radius
        // 3 from y 62 to 67 checks 7 × 7 × 6 = 294 blocks.
        int x = MathHelper.func_76128_c(entity.field_70165_t), z = MathHelper.func_76128_c(entity.field_70161_v), found = 0;
        for (int dx = -radius; dx <= radius; dx++)
            for (int dz = -radius; dz <= radius; dz++)
                for (int y = 62; y <= yTop; y++)
                    if (world().func_147439_a(x + dx, y, z + dz) == block) found++;
        return found;
    }
}
