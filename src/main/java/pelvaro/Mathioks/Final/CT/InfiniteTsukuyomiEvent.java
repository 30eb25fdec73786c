package pelvaro.Mathioks.Final.CT;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Boss.AkatsukiZetsuWhite;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.block.JutsuGodTreeTendril;
import pelvaro.Mathioks.block.ModBlocks;
import pelvaro.Mathioks.block.TileEntityGodTreeCocoon;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.ChunkProviderServer;

public class InfiniteTsukuyomiEvent {

    public static final int BUILDUP_DURATION = 20 * 20; // 400 ticks placement phase.

    public static final int ROOTS_DURATION = 20 * 20; // 400 ticks root placement phase after the trunk.

    public static final int TENDRIL_SCAN_INTERVAL = 10;

    public static final int TENDRIL_STEP_INTERVAL = 2;

    public static final int TENDRIL_MAX_RANGE = 64;

    public static final int TENDRIL_MAX_STEPS = 128;

    public static final int SIPHON_INTERVAL = 20;

    public static final int TERMINATING_DECAY_DURATION = 300;

    public static final int BUILDUP_BLOCK_BUDGET = 256;

    public static final int ROOTS_BLOCK_BUDGET = 256;

    public static final int TENDRIL_STEP_BUDGET = 64;

    public static final int DECAY_BUDGET = 512;

    public static final int SKY_RADIUS_HYSTERESIS = 10;

    public static final int SPAWN_FORWARD_OFFSET = 10;

    public final int dimensionId;

    public UUID casterUUID;

    public long seed;

    public int baseX;

    public int baseY;

    public int baseZ;

    public int startTick;

    public long startWorldTime;

    public int tickCounter;

    public Phase phase;

    public int phaseTickCounter;

    public int initialBlockCount;

    public int brokenBlockCount;

    public long totalChakraSiphoned;

    public int offlineSince; // -1 / unset means caster online.

    public boolean fruitDropped;

    // ---------------------------------------------------------------------
    // Trunk shape.
    //
    // The trunk is made of {@link #VINE_COUNT} thin vines, each orbiting the base axis at
    // {@link #VINE_ORBIT_RADIUS} with its own phase and twisting as it rises. Over the top
    // {@link #VINE_CONVERGE_HEIGHT} blocks the orbit shrinks to zero so the vines meet under
    // the flower crown.
    public static final int VINE_COUNT = 3;

    public static final int VINE_ORBIT_RADIUS = 3;

    public static final int VINE_THICKNESS = 3;

    public static final float VINE_TWIST_RATE = 0.18f;

    public static final int VINE_CONVERGE_HEIGHT = 12;

    public static final int VINE_ANCHOR_STRIDE = 8;

    public static final int EFFECTIVE_TRUNK_RADIUS = 6;

    public static final int FLOWER_RADIUS = 6;

    public int trunkTopY;

    public int buildIndex;

    private transient long[] buildPlan;

    public static final int ROOT_COUNT = 4;

    public static final int ROOT_LENGTH = 100;

    public static final int ROOT_START_RADIUS = 5;

    public static final int ROOT_END_RADIUS = 2;

    public static final int ROOT_TENDRIL_SPACING = 4;

    public static final int ROOT_TENDRIL_MIN_HEIGHT = 1;

    public static final int ROOT_TENDRIL_MAX_HEIGHT = 4;

    public static final int ROOT_MIN_DEPTH_BELOW_BASE = 64;

    public static final int ROOT_START_Y_OFFSET = 3;

    public static final int ROOT_WOOD_META = 1;

    public static final int TERMINATING_HARD_TIMEOUT = 1200;

    // ---------------------------------------------------------------------
    // Surface-following roots.
    //
    // Each root marches outward along a cardinal axis with a small random sideways wobble.
    // At every step the ground under the new centre is re-sampled and the centre's Y moves
    // toward {@code surface + ROOT_FOLLOW_HOVER}, at most {@link #ROOT_DRIFT_PER_STEP} blocks
    // per step, so the root rises over ridges and descends into valleys.

    /** Hover height (blocks) of the root centre over the surface it follows. */
    public static final int ROOT_FOLLOW_HOVER = 1;

    /** Maximum vertical change of the root centre per step. */
    public static final int ROOT_DRIFT_PER_STEP = 5;

    /** How far above the root centre the surface search starts. */
    public static final int ROOT_SURFACE_SEARCH_RANGE = 64;

    public int rootsIndex;

    public int rootsWoodCount;

    private transient long[] rootsPlan;

    public enum Phase {
        BUILDUP,

        ROOTS,

        TENDRIL_GROWTH_AND_ACTIVE,

        TERMINATING,

        FINISHED
    }

    // Reason the event is ending -- steers terminating side effects (e.g. the chakra-fruit
    // drop on a timeout).
    public enum EndCause {
        TIMEOUT,

        TREE_BROKEN,

        CASTER_DEAD,

        CASTER_GONE,

        MANUAL
    }

    public final Set<Long> placedBlocks = new HashSet<Long>();

    public final Map<UUID, Long> cocoons = new HashMap<UUID, Long>();

    public final Set<UUID> claimedTargets = new HashSet<UUID>();

    public final Set<Long> tendrilAnchors = new HashSet<Long>();

    public final Set<Long> rootCenters = new HashSet<Long>();

    public final List<TendrilGrower> activeTendrils = new ArrayList<TendrilGrower>();

    public EndCause endCause;

    // Entity-data tag stamped on White Zetsu spawned by a siphon kill, holding the world
    // time of the spawn.
    public static final String WHITE_ZETSU_SUMMONED_KEY = "ITSummonedTime";

    public InfiniteTsukuyomiEvent(int dimensionId) {
        this.dimensionId = dimensionId;
        this.phase = Phase.BUILDUP;
    }

    public static InfiniteTsukuyomiEvent start(EntityPlayerMP caster) {
        World world = caster.field_70170_p;
        InfiniteTsukuyomiEvent event = new InfiniteTsukuyomiEvent(world.field_73011_w.field_76574_g);
        event.casterUUID = caster.func_110124_au();
        event.seed = world.field_73012_v.nextLong();

        double rad = Math.toRadians(caster.field_70177_z);
        double fx = -Math.sin(rad);
        double fz = Math.cos(rad);
        int offset = Math.max(0, SPAWN_FORWARD_OFFSET);
        int bx = (int) Math.floor(caster.field_70165_t + fx * offset);
        int bz = (int) Math.floor(caster.field_70161_v + fz * offset);
        int startY = (int) Math.floor(caster.field_70121_D.field_72338_b);
        event.baseX = bx;
        event.baseZ = bz;
        event.baseY = findGroundY(world, bx, bz, startY);
        event.startTick = MinecraftServer.func_71276_C().func_71259_af();
        event.startWorldTime = world.func_82737_E();
        event.tickCounter = 0;
        event.phase = Phase.BUILDUP;
        event.phaseTickCounter = 0;
        event.offlineSince = -1;
        return event;
    }

    private static int findGroundY(World world, int x, int z, int startY) {
        if (!world.func_72899_e(x, Math.max(1, startY), z)) return startY;
        int top = Math.min(world.func_72800_K() - 1, Math.max(1, startY));

        for (int y = top; y > 1; y--) {
            Block b = world.func_147439_a(x, y, z);
            if (b == null) continue;
            Material mat = b.func_149688_o();
            if (mat != null && mat.func_76220_a()) return y + 1;
        }
        return startY;
    }

    public void tick(WorldServer world) {
        tickCounter++;
        phaseTickCounter++;

        // Caster presence is not tracked during teardown, so a caster who leaves cannot restart or
        // change the end cause.
        if (phase != Phase.TERMINATING && phase != Phase.FINISHED) {
            EntityPlayerMP caster = findCaster(world);
            boolean hasCapability = caster != null && ExtendedPlayer.get(caster) != null
                && ExtendedPlayer.get(caster)
                    .getSharinganActive() == 4;
            if (!hasCapability) {
                // Only the first tick of absence is recorded. Seeing the caster again resets the
                // timer to -1.
                if (offlineSince < 0) offlineSince = tickCounter;
            } else {
                if (offlineSince >= 0) offlineSince = -1;
            }
            // The caster counts as absent when not found in this world or when
            // getSharinganActive() is not 4. Once casterOfflineGraceTicks ticks pass without the
            // caster returning, the event ends with CASTER_GONE.
            if (offlineSince >= 0
                && (tickCounter - offlineSince) >= InfiniteTsukuyomi.casterOfflineGraceTicks) {
                requestEnd(EndCause.CASTER_GONE);
            }
        }

        switch (phase) {
            case BUILDUP :
                tickBuildup(world);
                // finishBuildup has to run before initialBlockCount is taken, so the count covers
                // the whole trunk. The TREE_BROKEN check compares brokenBlockCount against that
                // number.
                if (phaseTickCounter >= BUILDUP_DURATION) {
                    finishBuildup(world);
                    // Only trunk and crown blocks are counted here. Roots and tendrils are added
                    // to placedBlocks later and are not part of this baseline.
                    initialBlockCount = placedBlocks.size();
                    transitionTo(Phase.ROOTS);
                }
                break;
            case ROOTS :
                tickRoots(world);
                if (phaseTickCounter >= ROOTS_DURATION) {
                    finishRoots(world);
                    transitionTo(Phase.TENDRIL_GROWTH_AND_ACTIVE);
                }
                break;
            case TENDRIL_GROWTH_AND_ACTIVE :
                tickActive(world);
                checkEndConditions();
                break;
            case TERMINATING :
                tickTerminating(world);
                if (phaseTickCounter >= TERMINATING_DECAY_DURATION) {
                    // Finishing needs both the decay window to have passed and placedBlocks to be
                    // empty. Blocks that cannot be cleared, such as those in chunks that fail to
                    // load, are given up after a further TERMINATING_HARD_TIMEOUT ticks.
                    if (placedBlocks.isEmpty()) {
                        phase = Phase.FINISHED;
                    } else if (phaseTickCounter >= TERMINATING_DECAY_DURATION + TERMINATING_HARD_TIMEOUT) {
                        // Clearing the set here drops tracking of any remaining world blocks
                        // without erasing them.
                        placedBlocks.clear();
                        phase = Phase.FINISHED;
                    }
                }
                break;
            default :
                break;
        }
    }

    public void transitionTo(Phase next) {
        this.phase = next;
        this.phaseTickCounter = 0;
    }

    public void requestEnd(EndCause cause) {
        // This makes repeated calls harmless: the first end cause wins and the phase counter is
        // not reset again.
        if (phase == Phase.TERMINATING || phase == Phase.FINISHED) return;
        this.endCause = cause;
        transitionTo(Phase.TERMINATING);
    }

    // Place the next slice of the trunk plan, spread evenly across the buildup duration.

    private void tickBuildup(WorldServer world) {
        ensureBuildPlan(world);
        if (buildPlan == null || buildPlan.length == 0) return;

        int total = buildPlan.length;
        int duration = Math.max(1, BUILDUP_DURATION);
        // Target count grows linearly with the phase tick, e.g. 12000 planned blocks over 400
        // ticks gives 30 per tick. If one tick falls behind, the per-tick budget carries the
        // backlog into later ticks, and finishBuildup places whatever is still left.
        long target = (long) total * (long) phaseTickCounter / (long) duration;
        if (target > total) target = total;
        // buildIndex only grows, so toPlace is zero or negative once the plan has caught up.
        int toPlace = (int) (target - buildIndex);
        if (toPlace <= 0) return;
        if (toPlace > BUILDUP_BLOCK_BUDGET) toPlace = BUILDUP_BLOCK_BUDGET;

        placeFromPlan(world, toPlace);
    }

    private void finishBuildup(WorldServer world) {
        ensureBuildPlan(world);
        if (buildPlan == null) return;
        int remaining = buildPlan.length - buildIndex;
        if (remaining > 0) placeFromPlan(world, remaining);
    }

    private void placeFromPlan(WorldServer world, int count) {
        int end = Math.min(buildPlan.length, buildIndex + count);
        while (buildIndex < end) {
            long key = buildPlan[buildIndex];
            int y = unpackY(key);
            // The layer split matches the plan: the trunk covers y below trunkTopY, and everything
            // from trunkTopY up is crown.
            Block desired = (y >= trunkTopY) ? ModBlocks.jutsuGodTreeFlower : ModBlocks.jutsuGodTreeWood;
            placeSingleBlock(world, key, desired);
            buildIndex++;
        }
    }

    private boolean placeSingleBlock(WorldServer world, long key, Block desired) {
        return placeSingleBlock(world, key, desired, 0);
    }

    private boolean placeSingleBlock(WorldServer world, long key, Block desired, int meta) {
        int x = unpackX(key);
        int y = unpackY(key);
        int z = unpackZ(key);
        // Unloaded positions are skipped but still count as consumed by the plan index, so they
        // are never retried.
        if (!world.func_72899_e(x, y, z)) return false;
        Block existing = world.func_147439_a(x, y, z);
        // A block that already matches is still recorded, so it takes part in decay and break
        // tracking.
        if (existing == desired) {
            placedBlocks.add(key);
            return true;
        }
        // Flag 2 is passed to setBlockWithoutReplacing. A false result means the block was not
        // placed and the position is left untracked.
        if (JutsuLogic.setBlockWithoutReplacing(world, x, y, z, desired, meta, 2)) {
            placedBlocks.add(key);
            return true;
        }
        return false;
    }

    // One-time construction of the trunk plan: {@link #VINE_COUNT} vines orbiting the base at
    // {@link #VINE_ORBIT_RADIUS} with a phase offset of 2pi/{@link #VINE_COUNT} and a twist of
    // {@link #VINE_TWIST_RATE} rad/block, converging near the top, followed by a half-sphere
    // flower crown above the trunk top.

    private void ensureBuildPlan(WorldServer world) {
        if (buildPlan != null) return;

        int height = world.func_72800_K();
        // The crown needs FLOWER_RADIUS blocks above the trunk top, and the trunk is at most 200
        // tall. If that leaves 4 blocks or fewer above the base, a trunk up to 40 tall is used and
        // the crown is cut off at build height.
        int cap = Math.min(height - 1 - FLOWER_RADIUS, baseY + 200);
        if (cap <= baseY + 4) cap = Math.min(height - 1, baseY + 40);
        trunkTopY = cap;

        ArrayList<Long> positions = new ArrayList<Long>();
        HashSet<Long> seen = new HashSet<Long>();

        int trunkHeight = trunkTopY - baseY;
        // On short trunks the vines start converging right at the base.
        int convergeStart = trunkTopY - Math.min(VINE_CONVERGE_HEIGHT, trunkHeight);
        int thresholdSq = VINE_THICKNESS * VINE_THICKNESS;
        double phaseStep = (2.0 * Math.PI) / VINE_COUNT;

        // Each vine is a disc of radius VINE_THICKNESS per layer, centred on its orbit position.
        for (int y = baseY; y < trunkTopY; y++) {
            float orbit;
            if (y >= convergeStart) {
                // t runs 0..1 across the converge span, so the orbit shrinks from
                // VINE_ORBIT_RADIUS to 0. Example: 6 blocks into the span gives t = 0.5 and an
                // orbit of 1.5.
                float t = (y - convergeStart) / (float) VINE_CONVERGE_HEIGHT;
                if (t > 1.0f) t = 1.0f;
                orbit = VINE_ORBIT_RADIUS * (1.0f - t);
            } else {
                orbit = VINE_ORBIT_RADIUS;
            }
            for (int i = 0; i < VINE_COUNT; i++) {
                // Vines are offset by 2pi/3 around the axis and twist 0.18 rad per layer, which is
                // about one full turn every 35 blocks.
                double theta = (y - baseY) * VINE_TWIST_RATE + i * phaseStep;
                int cx = (int) Math.round(baseX + orbit * Math.cos(theta));
                int cz = (int) Math.round(baseZ + orbit * Math.sin(theta));
                for (int dx = -VINE_THICKNESS; dx <= VINE_THICKNESS; dx++) {
                    for (int dz = -VINE_THICKNESS; dz <= VINE_THICKNESS; dz++) {
                        if (dx * dx + dz * dz > thresholdSq) continue;
                        long k = packPos(cx + dx, y, cz + dz);
                        // The seen set removes overlaps where vine discs cross, so each position
                        // is planned once and in first-seen order.
                        if (seen.add(k)) positions.add(k);
                    }
                }
            }
        }

        // Half-sphere flower canopy at the trunk top to seal the crown.
        int flowerRadiusSq = FLOWER_RADIUS * FLOWER_RADIUS;
        for (int dy = 0; dy <= FLOWER_RADIUS; dy++) {
            int y = trunkTopY + dy;
            if (y >= height) break;
            for (int dx = -FLOWER_RADIUS; dx <= FLOWER_RADIUS; dx++) {
                for (int dz = -FLOWER_RADIUS; dz <= FLOWER_RADIUS; dz++) {
                    if (dx * dx + dy * dy + dz * dz > flowerRadiusSq) continue;
                    long k = packPos(baseX + dx, y, baseZ + dz);
                    if (seen.add(k)) positions.add(k);
                }
            }
        }

        long[] arr = new long[positions.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = positions.get(i);
        }
        buildPlan = arr;
    }

    // Root placement phase: places the next slice of the roots plan, spread evenly across
    // the roots duration.

    private void tickRoots(WorldServer world) {
        ensureRootsPlan(world);
        if (rootsPlan == null || rootsPlan.length == 0) return;

        int total = rootsPlan.length;
        int duration = Math.max(1, ROOTS_DURATION);
        long target = (long) total * (long) phaseTickCounter / (long) duration;
        if (target > total) target = total;
        int toPlace = (int) (target - rootsIndex);
        if (toPlace <= 0) return;
        if (toPlace > ROOTS_BLOCK_BUDGET) toPlace = ROOTS_BLOCK_BUDGET;

        placeFromRootsPlan(world, toPlace);
    }

    private void finishRoots(WorldServer world) {
        ensureRootsPlan(world);
        if (rootsPlan == null) return;
        int remaining = rootsPlan.length - rootsIndex;
        if (remaining > 0) placeFromRootsPlan(world, remaining);
    }

    private void placeFromRootsPlan(WorldServer world, int count) {
        int end = Math.min(rootsPlan.length, rootsIndex + count);
        while (rootsIndex < end) {
            long key = rootsPlan[rootsIndex];
            // The plan holds wood first and tendrils after, so indexes below rootsWoodCount are
            // wood. Tendrils are therefore only placed once all root wood has been placed.
            if (rootsIndex < rootsWoodCount) {
                placeSingleBlock(world, key, ModBlocks.jutsuGodTreeWood, ROOT_WOOD_META);
            } else {
                placeSingleBlock(world, key, ModBlocks.jutsuGodTreeTendril);
            }
            rootsIndex++;
        }
    }

    // Construction of the root plan: one root per cardinal direction. For each step:
    //   1) advance one block along the direction, plus a random -1..1 sideways wobble;
    //   2) re-sample the surface under the new centre and move the centre's Y toward
    //      {@code surface + ROOT_FOLLOW_HOVER}, at most ROOT_DRIFT_PER_STEP blocks;
    //   3) stamp a sphere of root wood whose radius tapers from start to end;
    //   4) every few steps add a short tendril column above the sphere, whose top block
    //      becomes a tendril anchor.

    private void ensureRootsPlan(WorldServer world) {
        if (rootsPlan != null) return;
        ArrayList<Long> wood = new ArrayList<Long>();
        ArrayList<Long> tendrils = new ArrayList<Long>();

        // The XOR constant splits this stream from the world seed, so a rebuilt plan (the field is
        // transient) comes out the same for the same seed.
        java.util.Random rng = new java.util.Random(seed ^ 0x5A3C9E1D7B0F2841L);
        int[][] dirs = {
                { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };

        int startOffset = ROOT_START_RADIUS + ROOT_END_RADIUS;
        // Roots reach at least ROOT_LENGTH steps, or out to skyRadius if that is farther. The
        // check on the next line can never fire after the max.
        int length = Math.max(ROOT_LENGTH, InfiniteTsukuyomi.skyRadius - startOffset);
        if (length < ROOT_LENGTH) length = ROOT_LENGTH;
        int minY = baseY - ROOT_MIN_DEPTH_BELOW_BASE;

        for (int[] d : dirs) {
            int dxDir = d[0];
            int dzDir = d[1];
            int cx = baseX + dxDir * startOffset;
            int cy = baseY + ROOT_START_Y_OFFSET;
            int cz = baseZ + dzDir * startOffset;
            for (int step = 0; step < length; step++) {
                cx += dxDir;
                cz += dzDir;
                // Random sideways wobble of -1, 0 or +1 on the lateral axis.
                int wob = rng.nextInt(3) - 1;
                if (dxDir != 0) cz += wob;
                else cx += wob;
                // Follow the surface: move toward surface + hover, capped per step.
                int surfaceY = findSurfaceY(world, cx, cz, cy + ROOT_SURFACE_SEARCH_RANGE, minY);
                int targetCy = surfaceY + ROOT_FOLLOW_HOVER;
                if (cy < targetCy) cy = Math.min(cy + ROOT_DRIFT_PER_STEP, targetCy);
                else if (cy > targetCy) cy = Math.max(cy - ROOT_DRIFT_PER_STEP, targetCy);
                // The floor is 64 below the base, which keeps roots out of deep voids where
                // findSurfaceY returns minY.
                if (cy < minY) cy = minY;

                // Tapering radius: ROOT_START_RADIUS at the base -> ROOT_END_RADIUS at the tip.
                float t = (float) step / (float) Math.max(1, length - 1);
                // The radius tapers linearly from 5 at step 0 to 2 on the last step. With 100
                // steps, step 50 gives round(3.48) = 3.
                int radius = Math.round(ROOT_START_RADIUS * (1.0f - t) + ROOT_END_RADIUS * t);
                int radiusSq = radius * radius;
                // Solid sphere of root wood around the centre.
                for (int dx2 = -radius; dx2 <= radius; dx2++)
                    for (int dy2 = -radius; dy2 <= radius; dy2++)
                        for (int dz2 = -radius; dz2 <= radius; dz2++) {
                            if (dx2 * dx2 + dy2 * dy2 + dz2 * dz2 > radiusSq) continue;
                            // Wood is not de-duplicated here. A repeated key only triggers an
                            // extra placement attempt, which placeSingleBlock treats as already
                            // placed.
                            wood.add(packPos(cx + dx2, cy + dy2, cz + dz2));
                        }

                // Root centres drive the pull toward the roots.
                rootCenters.add(packPos(cx, cy, cz));

                // Every few steps a short tendril column rises from just above the sphere.
                if (step > 0 && step % ROOT_TENDRIL_SPACING == 0) {
                    int span = ROOT_TENDRIL_MAX_HEIGHT - ROOT_TENDRIL_MIN_HEIGHT + 1;
                    int h = ROOT_TENDRIL_MIN_HEIGHT + rng.nextInt(span);
                    int tx = cx;
                    int tz = cz;
                    int ty = cy + radius + 1;
                    long topKey = 0L;
                    for (int dy = 0; dy < h; dy++) {
                        long k = packPos(tx, ty + dy, tz);
                        tendrils.add(k);
                        topKey = k;
                    }
                    // A packed key of 0 is also what x = 0, y = 0, z = 0 packs to, so that one
                    // position is never recorded as an anchor. h is at least
                    // ROOT_TENDRIL_MIN_HEIGHT, so for any other position topKey is set.
                    if (topKey != 0L) tendrilAnchors.add(topKey);
                }
            }
        }

        // Wood first, then the tendrils; rootsWoodCount separates the two halves.
        int woodSize = wood.size();
        int tendrilSize = tendrils.size();
        long[] plan = new long[woodSize + tendrilSize];
        for (int i = 0; i < woodSize; i++)
            plan[i] = wood.get(i);
        for (int i = 0; i < tendrilSize; i++)
            plan[woodSize + i] = tendrils.get(i);
        rootsPlan = plan;
        rootsWoodCount = woodSize;
    }

    // Finds the ground surface in a column: one above the first solid non-tree block at or
    // below the search top, or minY if none is found or the column is not loaded.

    private int findSurfaceY(WorldServer world, int x, int z, int searchTopY, int minY) {
        if (!world.func_72899_e(x, Math.max(1, searchTopY), z)) return minY;
        int top = Math.min(world.func_72800_K() - 1, Math.max(1, searchTopY));

        for (int y = top; y > minY; y--) {
            Block b = world.func_147439_a(x, y, z);
            if (b == null) continue;
            if (isOurTreeBlock(b)) continue;
            Material mat = b.func_149688_o();
            if (mat != null && mat.func_76220_a()) return y + 1;
        }
        return minY;
    }

    // Active phase: pulls entities toward the roots, periodically scans for root contacts and
    // new tendril targets, grows tendrils and maintains the cocoons.

    private void tickActive(WorldServer world) {
        EntityPlayerMP caster = findCaster(world);

        applyPull(world, caster);

        int scanInterval = Math.max(1, TENDRIL_SCAN_INTERVAL);
        if (phaseTickCounter % scanInterval == 0) {
            scanRootContactCocoons(world, caster);
            scanForTendrilTargets(world, caster);
        }

        int stepInterval = Math.max(1, TENDRIL_STEP_INTERVAL);
        if (phaseTickCounter % stepInterval == 0) {
            stepTendrils(world);
        }

        tickCocoons(world, caster);
    }

    // Cocoons any living entity (other than the caster and immune players) whose bounding box
    // touches a root wood block.

    private void scanRootContactCocoons(WorldServer world, EntityPlayerMP caster) {
        if (rootCenters.isEmpty()) return;
        int r = InfiniteTsukuyomi.pullRadius;
        int height = world.func_72800_K();
        // The scan box is a full-height column of half-width pullRadius around the base, not
        // around each root.
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(baseX - r, 0, baseZ - r, baseX + r, height, baseZ + r);
        List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class, bb);
        for (EntityLivingBase e : entities) {
            if (e == null || e.field_70128_L || e == caster) continue;
            if (isImmune(e)) continue;
            UUID id = e.func_110124_au();
            if (cocoons.containsKey(id)) continue;
            long contact = findRootContact(world, e);
            // findRootContact uses 0 to mean "no contact", so a root block at the origin is never
            // treated as a contact.
            if (contact == 0L) continue;
            // The claim is dropped before cocooning. Any grower still chasing this target is
            // removed on its next step because the target is now cocooned.
            claimedTargets.remove(id);
            cocoonTarget(world, id, e, contact);
        }
    }

    public static boolean isImmune(EntityLivingBase e) {
        if (!(e instanceof EntityPlayer)) return false;
        ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) e);
        return props != null && props.getSharinganActive() == 4;
    }

    // Returns the first root wood block inside the entity's bounding box
    // (0 if it touches no root).

    private long findRootContact(WorldServer world, EntityLivingBase e) {
        int minX = (int) Math.floor(e.field_70121_D.field_72340_a);
        int maxX = (int) Math.floor(e.field_70121_D.field_72336_d);
        int minY = (int) Math.floor(e.field_70121_D.field_72338_b);
        int maxY = (int) Math.floor(e.field_70121_D.field_72337_e);
        int minZ = (int) Math.floor(e.field_70121_D.field_72339_c);
        int maxZ = (int) Math.floor(e.field_70121_D.field_72334_f);
        for (int y = minY; y <= maxY; y++)
            for (int x = minX; x <= maxX; x++)
                for (int z = minZ; z <= maxZ; z++) {
                    if (!world.func_72899_e(x, y, z)) continue;
                    Block b = world.func_147439_a(x, y, z);
                    // Only meta 1 jutsuGodTreeWood is root wood. Trunk wood uses meta 0 and does
                    // not cocoon on contact.
                    if (b == ModBlocks.jutsuGodTreeWood && world.func_72805_g(x, y, z) == ROOT_WOOD_META) {
                        return packPos(x, y, z);
                    }
                }
        return 0L;
    }

    // Pull: every living entity (other than the caster, immune players and cocooned targets)
    // within the pull radius is pushed horizontally toward the nearest root centre, stronger
    // the closer it is.

    private void applyPull(WorldServer world, EntityPlayerMP caster) {
        if (rootCenters.isEmpty()) return;
        int r = InfiniteTsukuyomi.pullRadius;
        int height = world.func_72800_K();
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(baseX - r, 0, baseZ - r, baseX + r, height, baseZ + r);
        List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class, bb);
        double rr = (double) r * (double) r;
        for (EntityLivingBase e : entities) {
            if (e == null || e.field_70128_L || e == caster) continue;
            if (isImmune(e)) continue;
            UUID id = e.func_110124_au();
            if (cocoons.containsKey(id)) continue;

            // Nearest root centre by planar (XZ) distance; Y is ignored.
            double bestPlanar = Double.MAX_VALUE;
            double bestRx = 0, bestRz = 0;
            for (long k : rootCenters) {
                double rx = unpackX(k) + 0.5;
                double rz = unpackZ(k) + 0.5;
                double dx = rx - e.field_70165_t;
                double dz = rz - e.field_70161_v;
                double planar = dx * dx + dz * dz;
                if (planar < bestPlanar) {
                    bestPlanar = planar;
                    bestRx = rx;
                    bestRz = rz;
                }
            }
            // The range check uses distance to the nearest root centre, not to the base.
            if (bestPlanar > rr) continue;
            // 0.25 is a squared distance, so entities within 0.5 blocks are left alone. This also
            // keeps d well above zero in the division below.
            if (bestPlanar < 0.25) continue; // already on top of the root centre

            double dx = bestRx - e.field_70165_t;
            double dz = bestRz - e.field_70161_v;
            double d = Math.sqrt(bestPlanar);
            // Strength goes from 0.1 per tick at distance 0 to 0.025 at the pull radius. At half
            // the radius it is 0.0625.
            double strength = 0.025 + (1.0 - (d / (double) r)) * 0.075;
            e.field_70159_w += (dx / d) * strength;
            e.field_70179_y += (dz / d) * strength;
            // Fall distance is reset so the horizontal pull does not build up fall damage.
            e.field_70143_R = 0.0F;

            // Each horizontal velocity component is clamped to ±1.5 so the pull cannot build up
            // without limit.
            if (e.field_70159_w > 1.5) e.field_70159_w = 1.5;
            if (e.field_70159_w < -1.5) e.field_70159_w = -1.5;
            if (e.field_70179_y > 1.5) e.field_70179_y = 1.5;
            if (e.field_70179_y < -1.5) e.field_70179_y = -1.5;
            // velocityChanged is set so the new motion is sent to clients, which players need.
            e.field_70133_I = true;
        }
    }

    // Tendril acquisition: for each entity in range that is not already claimed or cocooned,
    // pick the nearest tendril anchor and start a TendrilGrower chasing it.

    private void scanForTendrilTargets(WorldServer world, EntityPlayerMP caster) {
        if (tendrilAnchors.isEmpty()) return;
        int r = TENDRIL_MAX_RANGE;
        int height = world.func_72800_K();
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(baseX - r, 0, baseZ - r, baseX + r, height, baseZ + r);
        List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class, bb);
        double rr = (double) r * (double) r;
        for (EntityLivingBase e : entities) {
            if (e == null || e.field_70128_L || e == caster) continue;
            if (isImmune(e)) continue;
            UUID id = e.func_110124_au();
            if (claimedTargets.contains(id) || cocoons.containsKey(id)) continue;

            long bestAnchor = 0L;
            boolean haveAnchor = false;
            double bestDist = Double.MAX_VALUE;
            for (long k : tendrilAnchors) {
                int ax = unpackX(k);
                int ay = unpackY(k);
                int az = unpackZ(k);
                double dx = ax + 0.5 - e.field_70165_t;
                double dy = ay + 0.5 - e.field_70163_u;
                double dz = az + 0.5 - e.field_70161_v;
                // bestDist is squared and is compared against the squared range below.
                double d = dx * dx + dy * dy + dz * dz;
                if (d < bestDist) {
                    bestDist = d;
                    bestAnchor = k;
                    haveAnchor = true;
                }
            }
            if (!haveAnchor || bestDist > rr) continue;

            // The grower starts at the anchor block itself. Its first step places the next tendril
            // block away from it.
            activeTendrils.add(new TendrilGrower(bestAnchor, id));
            claimedTargets.add(id);
        }
    }

    // Tendril growth: advance each grower one block toward its target, capped at
    // TENDRIL_STEP_BUDGET growers per call. The head moves along whichever axis has the
    // largest distance to the target.

    private void stepTendrils(WorldServer world) {
        if (activeTendrils.isEmpty()) return;
        int budget = TENDRIL_STEP_BUDGET;
        int stepped = 0;
        Iterator<TendrilGrower> it = activeTendrils.iterator();
        // The budget counts growers that are stepped or cocooned. Entries removed for a dead
        // target, an existing cocoon or the step limit do not use it up. Growers past the budget
        // wait for a later call.
        while (it.hasNext() && stepped < budget) {
            TendrilGrower g = it.next();
            Entity target = findEntity(world, g.targetUUID);
            if (target == null || target.field_70128_L) {
                it.remove();
                claimedTargets.remove(g.targetUUID);
                continue;
            }
            if (cocoons.containsKey(g.targetUUID)) {
                it.remove();
                continue;
            }
            if (g.stepsTaken >= TENDRIL_MAX_STEPS) {
                it.remove();
                claimedTargets.remove(g.targetUUID);
                continue;
            }

            int hx = unpackX(g.headPos);
            int hy = unpackY(g.headPos);
            int hz = unpackZ(g.headPos);
            double dx = target.field_70165_t - (hx + 0.5);
            double dy = (target.field_70163_u + 0.5) - (hy + 0.5);
            double dz = target.field_70161_v - (hz + 0.5);
            double distSq = dx * dx + dy * dy + dz * dz;
            // Within 2 blocks (squared distance below 4) the target is cocooned at the current
            // head. The target's y is raised 0.5 so a target standing level with the head still
            // counts.
            if (distSq < 4.0) {
                cocoonTarget(world, g.targetUUID, target, g.headPos);
                it.remove();
                stepped++;
                continue;
            }

            int nx = hx, ny = hy, nz = hz;
            double adx = Math.abs(dx);
            double ady = Math.abs(dy);
            double adz = Math.abs(dz);
            // Ties favour x, then y, then z, so the head moves one block along a single axis per
            // step.
            if (adx >= ady && adx >= adz) nx += (dx > 0 ? 1 : -1);
            else if (ady >= adz) ny += (dy > 0 ? 1 : -1);
            else nz += (dz > 0 ? 1 : -1);
            long newHead = packPos(nx, ny, nz);
            int axisMeta = JutsuGodTreeTendril.metaForAxis(nx - hx, ny - hy, nz - hz);
            // If placement fails the head stays put, but stepsTaken still grows. A blocked grower
            // therefore gives up after TENDRIL_MAX_STEPS tries.
            if (placeSingleBlock(world, newHead, ModBlocks.jutsuGodTreeTendril, axisMeta)) {
                g.headPos = newHead;
            }
            g.stepsTaken++;
            stepped++;
        }
    }

    // Builds a cocoon around the target where the tendril reached it, registers it and moves
    // the target into it.

    private void cocoonTarget(WorldServer world, UUID targetUUID, Entity target, long anchorKey) {
        int cx = (int) Math.floor(target.field_70165_t);
        int cy = (int) Math.floor(target.field_70121_D.field_72338_b);
        int cz = (int) Math.floor(target.field_70161_v);
        // If the chunk is unloaded or the primary block can't be placed, nothing is recorded. The
        // target stays claimed until its grower is removed.
        if (!world.func_72899_e(cx, cy, cz)) return;
        if (!buildCocoonShell(world, target, cx, cy, cz, anchorKey)) return;
        long primaryKey = packPos(cx, cy, cz);
        cocoons.put(targetUUID, primaryKey);
        claimedTargets.remove(targetUUID);
        TileEntity te = world.func_147438_o(cx, cy, cz);
        if (te instanceof TileEntityGodTreeCocoon) {
            TileEntityGodTreeCocoon c = (TileEntityGodTreeCocoon) te;
            c.setCapturedEntityUUID(targetUUID);
            c.setCasterUUID(casterUUID);
            c.setTickCounter(0);
        }
        // func_70634_a is the setPositionAndUpdate call for living entities, which also syncs the
        // new position to players. The cocoon floor is at cy, so cy + 1 puts the target above the
        // primary block.
        if (target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).func_70634_a(cx + 0.5, cy + 1, cz + 0.5);
        } else {
            target.func_70107_b(cx + 0.5, cy + 1, cz + 0.5);
        }
        target.field_70159_w = 0;
        target.field_70181_x = 0;
        target.field_70179_y = 0;
        target.field_70143_R = 0.0F;
    }

    // Builds the cocoon: clears our tree blocks inside a box sized to the target, places the
    // primary cocoon block (meta 0) at the target's feet, then the hollow shell (meta 1) on the
    // box's faces, and finally links the tendril head to the shell.

    private boolean buildCocoonShell(WorldServer world, Entity target, int cx, int cy, int cz, long tendrilHeadKey) {
        // The half-width is half the entity width rounded up, plus one, capped at 4. A 0.6-wide
        // player gives 2, for a 5x5 box. The height is the entity height rounded up, from 2 to 6,
        // plus a floor and roof layer.
        int wHalf = Math.max(1, (int) Math.ceil(target.field_70130_N * 0.5f) + 1);
        int hBlocks = Math.max(2, (int) Math.ceil(target.field_70131_O));
        if (wHalf > 4) wHalf = 4;
        if (hBlocks > 6) hBlocks = 6;
        int minX = cx - wHalf, maxX = cx + wHalf;
        int minZ = cz - wHalf, maxZ = cz + wHalf;
        int minY = cy, maxY = cy + hBlocks + 1;

        for (int y = minY; y <= maxY; y++)
            for (int x = minX; x <= maxX; x++)
                for (int z = minZ; z <= maxZ; z++) {
                    if (!world.func_72899_e(x, y, z)) continue;
                    Block existing = world.func_147439_a(x, y, z);
                    if (existing == null) continue;
                    // Only the tree's own blocks are cleared from the box. Terrain inside it
                    // stays, and shell placement does not replace it.
                    if (!isOurTreeBlock(existing)) continue;
                    long k = packPos(x, y, z);
                    placedBlocks.remove(k);
                    world.func_147468_f(x, y, z);
                }
        long primaryKey = packPos(cx, cy, cz);
        // Primary cocoons use meta 0 and shell cells use meta 1. The removal code tells them apart
        // by meta and only flood-fills meta 1.
        if (!placeSingleBlock(world, primaryKey, ModBlocks.jutsuGodTreeCocoon, 0)) return false;

        for (int y = minY; y <= maxY; y++) {
            boolean yIsCap = (y == minY) || (y == maxY);
            for (int x = minX; x <= maxX; x++) {
                boolean xIsWall = (x == minX) || (x == maxX);
                for (int z = minZ; z <= maxZ; z++) {
                    boolean zIsWall = (z == minZ) || (z == maxZ);
                    if (yIsCap || xIsWall || zIsWall) {
                        long k = packPos(x, y, z);
                        if (k == primaryKey) continue;
                        placeSingleBlock(world, k, ModBlocks.jutsuGodTreeCocoon, ROOT_WOOD_META);
                    }
                }
            }
        }
        ensureTendrilBridge(world, tendrilHeadKey, cx, cy, cz, wHalf, hBlocks);
        return true;
    }

    // Places one tendril block next to the shell, toward the tendril head, when the head is
    // not already adjacent to the shell.

    private void ensureTendrilBridge(WorldServer world, long headKey, int cx, int cy, int cz, int wHalf, int hBlocks) {
        int hx = unpackX(headKey);
        int hy = unpackY(headKey);
        int hz = unpackZ(headKey);
        // The shell point nearest the head is found by clamping the head into the shell box.
        int tx = Math.max(cx - wHalf, Math.min(cx + wHalf, hx));
        int tz = Math.max(cz - wHalf, Math.min(cz + wHalf, hz));
        int ty = Math.max(cy, Math.min(cy + hBlocks + 1, hy));
        int dx = hx - tx;
        int dy = hy - ty;
        int dz = hz - tz;
        int manhattan = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
        // If the head already touches the shell (Manhattan distance 1 or less), no bridge is
        // needed.
        if (manhattan <= 1) return;
        // The bridge steps once toward the head on each axis where they differ, so it may sit
        // diagonally from the shell.
        int sx = tx + (dx == 0 ? 0 : (dx > 0 ? 1 : -1));
        int sy = ty + (dy == 0 ? 0 : (dy > 0 ? 1 : -1));
        int sz = tz + (dz == 0 ? 0 : (dz > 0 ? 1 : -1));
        long bridge = packPos(sx, sy, sz);
        if (bridge == headKey) return;
        int axisMeta = JutsuGodTreeTendril.metaForAxis(sx - tx, sy - ty, sz - tz);
        placeSingleBlock(world, bridge, ModBlocks.jutsuGodTreeTendril, axisMeta);
    }

    // Flood-fills from the primary cocoon position through connected shell cells
    // (jutsuGodTreeCocoon with meta 1) and removes them.

    private void breakCocoonShellAround(WorldServer world, long primaryKey) {
        int[][] off = { { 0, 1, 0 }, { 0, -1, 0 }, { 1, 0, 0 }, { -1, 0, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
        Set<Long> seen = new HashSet<Long>();
        java.util.ArrayDeque<long[]> stack = new java.util.ArrayDeque<long[]>();
        // Seed the fill from the primary's 6 neighbours.
        int px = unpackX(primaryKey);
        int py = unpackY(primaryKey);
        int pz = unpackZ(primaryKey);
        for (int[] o : off) {
            int nx = px + o[0], ny = py + o[1], nz = pz + o[2];
            enqueueShellCell(world, nx, ny, nz, seen, stack);
        }
        // Bound the fill so it cannot run away.
        int cap = 512;
        // The fill stops at 512 cells. Shell cells beyond that are left in the world.
        while (!stack.isEmpty() && seen.size() < cap) {
            long[] cur = stack.pop();
            int cx = (int) cur[0];
            int cy = (int) cur[1];
            int cz = (int) cur[2];
            for (int[] o : off) {
                enqueueShellCell(world, cx + o[0], cy + o[1], cz + o[2], seen, stack);
            }
        }
        for (long key : seen) {
            int cx = unpackX(key);
            int cy = unpackY(key);
            int cz = unpackZ(key);
            if (!world.func_72899_e(cx, cy, cz)) continue;
            Block here = world.func_147439_a(cx, cy, cz);
            if (here != ModBlocks.jutsuGodTreeCocoon) continue;
            int meta = world.func_72805_g(cx, cy, cz);
            if (meta != ROOT_WOOD_META) continue;
            world.func_147468_f(cx, cy, cz);
            placedBlocks.remove(key);
        }
    }

    // Pushes (x,y,z) onto the flood-fill stack if it is an unseen jutsuGodTreeCocoon
    // shell cell (meta 1).

    private void enqueueShellCell(WorldServer world, int x, int y, int z, Set<Long> seen,
        java.util.ArrayDeque<long[]> stack) {
        if (!world.func_72899_e(x, y, z)) return;
        Block b = world.func_147439_a(x, y, z);
        if (b != ModBlocks.jutsuGodTreeCocoon) return;
        if (world.func_72805_g(x, y, z) != ROOT_WOOD_META) return;
        long k = packPos(x, y, z);
        if (!seen.add(k)) return;
        stack.push(new long[] { x, y, z });
    }

    // Called when a block at (bx, by, bz) breaks. For each neighbouring tendril/cocoon block,
    // flood-fills its connected tendril/cocoon group; if the group touches no root wood (meta 1)
    // it is orphaned and every block in it is removed. The fill is capped in size.

    public void cascadeBreakFromNeighbors(WorldServer world, int bx, int by, int bz) {
        int[][] off = { { 0, 1, 0 }, { 0, -1, 0 }, { 1, 0, 0 }, { -1, 0, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
        Set<Long> checkedGlobal = new HashSet<Long>();
        long brokenKey = packPos(bx, by, bz);
        checkedGlobal.add(brokenKey);

        for (int[] o : off) {
            int nx = bx + o[0], ny = by + o[1], nz = bz + o[2];
            if (!world.func_72899_e(nx, ny, nz)) continue;
            Block nb = world.func_147439_a(nx, ny, nz);
            if (nb != ModBlocks.jutsuGodTreeTendril && nb != ModBlocks.jutsuGodTreeCocoon) continue;

            long nKey = packPos(nx, ny, nz);
            if (checkedGlobal.contains(nKey)) continue;

            // Flood-fill this connected group.
            Set<Long> cluster = new HashSet<Long>();
            java.util.ArrayDeque<long[]> stack = new java.util.ArrayDeque<long[]>();
            cluster.add(nKey);
            stack.push(new long[] { nx, ny, nz });

            boolean anchored = false;
            // A group that hits the 4096-cell cap without reaching root wood is treated as
            // orphaned, and only the cells gathered so far are removed.
            int cap = 4096; // cluster size cutoff

            fill:
            while (!stack.isEmpty() && cluster.size() < cap) {
                long[] cur = stack.pop();
                int cx = (int) cur[0], cy = (int) cur[1], cz = (int) cur[2];
                for (int[] neighborOff : off) {
                    int mx = cx + neighborOff[0], my = cy + neighborOff[1], mz = cz + neighborOff[2];
                    // The broken position is skipped in case its block has not been removed yet
                    // when this runs.
                    if (mx == bx && my == by && mz == bz) continue; // skip the broken block itself
                    if (!world.func_72899_e(mx, my, mz)) continue;

                    Block mb = world.func_147439_a(mx, my, mz);
                    // Touching root wood anchors the group; stop filling.
                    if (mb == ModBlocks.jutsuGodTreeWood
                        && world.func_72805_g(mx, my, mz) == ROOT_WOOD_META) {
                        anchored = true;
                        break fill;
                    }

                    if (mb == ModBlocks.jutsuGodTreeTendril || mb == ModBlocks.jutsuGodTreeCocoon) {
                        long mKey = packPos(mx, my, mz);
                        if (cluster.add(mKey)) {
                            stack.push(new long[] { mx, my, mz });
                        }
                    }
                }
            }

            // Don't re-evaluate cells already visited.
            checkedGlobal.addAll(cluster);

            if (anchored) continue;

            // Orphaned group: break every block in it.
            for (long key : cluster) {
                int cx = unpackX(key), cy = unpackY(key), cz = unpackZ(key);
                if (!world.func_72899_e(cx, cy, cz)) continue;

                Block here = world.func_147439_a(cx, cy, cz);
                if (!isOurTreeBlock(here)) continue;

                // Removing a primary (meta 0) also drops its cocoon entry. Its shell cells are
                // removed through the cluster itself.
                if (here == ModBlocks.jutsuGodTreeCocoon && world.func_72805_g(cx, cy, cz) == 0) {
                    releaseCocoonPrimary(key);
                }

                world.func_147468_f(cx, cy, cz);
                placedBlocks.remove(key);
                // Every orphaned block counts toward TREE_BROKEN, including tendrils and cocoons
                // placed after initialBlockCount was taken.
                brokenBlockCount++;
            }

            // Drop growers whose head was in the removed group.
            Iterator<TendrilGrower> gi = activeTendrils.iterator();
            while (gi.hasNext()) {
                TendrilGrower g = gi.next();
                if (cluster.contains(g.headPos)) {
                    claimedTargets.remove(g.targetUUID);
                    gi.remove();
                }
            }
        }
    }

    private void releaseCocoonPrimary(long primaryKey) {
        UUID release = null;
        for (Map.Entry<UUID, Long> e : cocoons.entrySet()) {
            if (e.getValue() != null && e.getValue()
                .longValue() == primaryKey) {
                release = e.getKey();
                break;
            }
        }
        if (release != null) {
            cocoons.remove(release);
            claimedTargets.remove(release);
        }
    }

// Cocoon upkeep + siphon. Cocoons whose primary block is gone or whose target is gone are
// removed. Captured targets are held at the cocoon with the dream effects applied, and every
// SIPHON_INTERVAL ticks captured players are drained of chakra into the caster.

    private void tickCocoons(WorldServer world, EntityPlayerMP caster) {
        if (cocoons.isEmpty()) return;

        boolean doSiphon = (phaseTickCounter % Math.max(1, SIPHON_INTERVAL)) == 0;

        Iterator<Map.Entry<UUID, Long>> it = cocoons.entrySet()
            .iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Long> entry = it.next();
            UUID uuid = entry.getKey();
            long pos = entry.getValue();
            int cx = unpackX(pos);
            int cy = unpackY(pos);
            int cz = unpackZ(pos);

            // Cocoons in unloaded chunks are left alone: no upkeep, siphon or removal until they
            // load again.
            if (!world.func_72899_e(cx, cy, cz)) continue;
            Block here = world.func_147439_a(cx, cy, cz);
            // If the primary block is gone, its shell is removed and the target is released.
            if (here != ModBlocks.jutsuGodTreeCocoon) {
                breakCocoonShellAround(world, pos);
                it.remove();
                continue;
            }

            Entity target = findEntity(world, uuid);
            if (target == null || !(target instanceof EntityLivingBase) || target.field_70128_L) {
                world.func_147468_f(cx, cy, cz);
                placedBlocks.remove(pos);
                breakCocoonShellAround(world, pos);
                it.remove();
                continue;
            }

            // hold the target at the cocoon
            EntityLivingBase ent = (EntityLivingBase) target;
            double dx = ent.field_70165_t - (cx + 0.5);
            // The hold position uses cy + 1, the same height used when the target is first placed
            // in the cocoon.
            double dy = ent.field_70163_u - (cy + 1); // feet on the bottom
            double dz = ent.field_70161_v - (cz + 0.5);
            // The target is only teleported when it drifts more than 0.1 blocks, so resyncs stay
            // rare.
            if (dx * dx + dy * dy + dz * dz > 0.01) {
                ent.func_70634_a(cx + 0.5, cy + 1, cz + 0.5);
            }
            ent.field_70159_w = 0;
            ent.field_70181_x = 0;
            ent.field_70179_y = 0;
            ent.field_70143_R = 0.0F;

            applyCocoonDreamEffects(ent);

            if (doSiphon && caster != null && ent instanceof EntityPlayerMP) {
                boolean consumed = siphonFromPlayer((EntityPlayerMP) ent, caster);
                if (consumed) {
                    // siphon finished: remove the cocoon, kill the victim and spawn a White Zetsu.
                    it.remove();
                    placedBlocks.remove(pos);
                    world.func_147468_f(cx, cy, cz);
                    breakCocoonShellAround(world, pos);
                    killAndTransform(world, ent, cx, cy, cz);
                }
            }
        }
    }

    // Kills the drained victim with out-of-world damage and spawns a White Zetsu at the
    // cocoon spot.

    private void killAndTransform(WorldServer world, EntityLivingBase victim, int cx, int cy, int cz) {
        // Out-of-world damage of Float.MAX_VALUE gets past armor and invulnerability frames.
        victim.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
        spawnWhiteZetsu(world, cx, cy, cz);
    }

    // Spawns a single White Zetsu at the cocoon spot, stamped with the spawn time.

    private void spawnWhiteZetsu(WorldServer world, int cx, int cy, int cz) {
        try {
            AkatsukiZetsuWhite zetsu = new AkatsukiZetsuWhite(world);
            zetsu.func_70012_b(cx + 0.5, cy, cz + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            NBTTagCompound data = zetsu.getEntityData();
            if (data != null) {
                data.func_74772_a(WHITE_ZETSU_SUMMONED_KEY, world.func_82737_E());
            }
            world.func_72838_d(zetsu);
        } catch (Throwable ignored) {
            // a failed spawn must not crash the siphon tick
        }
    }

    // Blindness, heavy slowness, mining fatigue, weakness and nausea keep the captured target
    // "dreaming". Effects are only re-applied once they are weaker or half expired.

    private static void applyCocoonDreamEffects(EntityLivingBase ent) {
        // The duration works out to 80 ticks. With refreshes happening below 40 remaining, the
        // effects never lapse while upkeep runs every tick.
        int duration = Math.max(40, 80);
        addOrRefresh(ent, Potion.field_76440_q.field_76415_H, duration, 0);
        addOrRefresh(ent, Potion.field_76421_d.field_76415_H, duration, 4);
        addOrRefresh(ent, Potion.field_76419_f.field_76415_H, duration, 4);
        addOrRefresh(ent, Potion.field_76437_t.field_76415_H, duration, 4);
        addOrRefresh(ent, Potion.field_76431_k.field_76415_H, duration, 0);
    }

    private static void addOrRefresh(EntityLivingBase ent, int id, int duration, int amplifier) {
        PotionEffect existing = ent.func_70660_b(Potion.field_76425_a[id]);
        // An existing effect is kept if it is at least as strong and has more than half its
        // duration left. This stops it being re-applied every tick.
        if (existing != null && existing.func_76458_c() >= amplifier && existing.func_76459_b() > duration / 2) {
            return; // still strong and long enough
        }
        PotionEffectUtils.applyEffectWithPlayerCause(
            null,
            ent,
            new PotionEffect(id, duration, amplifier, false));
    }

    // Drains a fraction of the victim's max chakra and gives it to the caster, clamped to the
    // caster's headroom. Returns true when the victim had no chakra left to drain, at which
    // point the caller kills the victim and spawns a White Zetsu.

    private boolean siphonFromPlayer(EntityPlayerMP victim, EntityPlayerMP caster) {
        ExtendedPlayer vp = ExtendedPlayer.get(victim);
        if (vp == null) return false;
        int victimMax = Math.max(0, vp.getMaxChakra());
        // chakraSiphonPercent is a fraction (1.0 == 100%) of the victim's max chakra per pulse.
        double frac = Math.max(0.0, InfiniteTsukuyomi.chakraSiphonPercent);
        // At least 1 chakra is drained per pulse, even when the fraction is 0.
        int amount = Math.max(1, (int) Math.ceil(victimMax * frac));
        int have = vp.getCurrentChakra();
        int drain = Math.min(have, amount);
        // A victim with no chakra left counts as fully drained, so the cocoon ends in a kill.
        if (drain <= 0) return true;
        vp.consumeChakra(drain);
        totalChakraSiphoned += drain;
        ExtendedPlayer cp = ExtendedPlayer.get(caster);
        if (cp != null) {
            int cur = cp.getCurrentChakra();
            int max = cp.getMaxChakra();
            // The caster only gets up to their free capacity. totalChakraSiphoned still counts the
            // full drain.
            int give = Math.min(drain, Math.max(0, max - cur));
            if (give > 0) cp.setCurrentChakra(cur + give);
        }
        // the victim still had chakra this pulse
        return false;
    }

    private EntityPlayerMP findCaster(WorldServer world) {
        if (casterUUID == null) return null;
        // Only players in this dimension are searched, so a caster elsewhere counts as absent.
        for (Object obj : world.field_73010_i) {
            if (obj instanceof EntityPlayerMP) {
                EntityPlayerMP p = (EntityPlayerMP) obj;
                if (casterUUID.equals(p.func_110124_au())) return p;
            }
        }
        return null;
    }

    private Entity findEntity(WorldServer world, UUID uuid) {
        if (uuid == null) return null;
        // This is a linear scan over every loaded entity, and it runs once per grower step and
        // once per cocoon tick.
        for (Object obj : world.field_72996_f) {
            if (!(obj instanceof Entity)) continue;
            Entity e = (Entity) obj;
            if (uuid.equals(e.func_110124_au())) return e;
        }
        return null;
    }

    // Terminating phase: on the first tick all cocoons are released. Each tick up to
    // DECAY_BUDGET placed blocks are removed; once TERMINATING_DECAY_DURATION is reached the
    // budget no longer applies and all remaining blocks are removed.

    private void tickTerminating(WorldServer world) {
        // phaseTickCounter is already 1 on the first terminating tick, because tick() increments
        // it before dispatching.
        if (phaseTickCounter == 1) {
            beginTerminating(world);
        }
        int budget = Math.max(1, DECAY_BUDGET);
        boolean afterDecayWindow = phaseTickCounter >= TERMINATING_DECAY_DURATION;
        int removed = 0;
        Iterator<Long> it = placedBlocks.iterator();
        // Once the decay window has passed, the per-tick budget no longer applies and every
        // remaining entry is tried in one tick.
        while (it.hasNext() && (afterDecayWindow || removed < budget)) {
            long key = it.next();
            int x = unpackX(key);
            int y = unpackY(key);
            int z = unpackZ(key);
            // Unloaded blocks are loaded first so they can be erased; if that fails the
            // block is kept for a later pass.
            if (!world.func_72899_e(x, y, z)) {
                // Skipping with continue leaves the key in placedBlocks for a later pass and does
                // not count it against the budget.
                if (!forceLoadChunkForCleanup(world, x, z)) continue;
            }
            Block here = world.func_147439_a(x, y, z);
            // A position that now holds some other block is only dropped from tracking. Foreign
            // blocks are never erased.
            if (isOurTreeBlock(here)) {
                world.func_147468_f(x, y, z);
            }
            it.remove();
            removed++;
        }
    }

    private static boolean forceLoadChunkForCleanup(WorldServer world, int blockX, int blockZ) {
        // Loads the chunk holding the block so it can be cleared; errors just skip the block.
        if (!(world.func_72863_F() instanceof ChunkProviderServer)) return false;
        ChunkProviderServer cps = (ChunkProviderServer) world.func_72863_F();
        // The shift by 4 converts a block coordinate to a chunk coordinate and rounds toward
        // negative infinity, e.g. -1 gives chunk -1.
        int cx = blockX >> 4;
        int cz = blockZ >> 4;
        try {
            cps.func_73158_c(cx, cz);
        } catch (Throwable t) {
            return false;
        }
        // Loading is checked at y = 64 only, which stands for the whole chunk column.
        return world.func_72899_e(blockX, 64, blockZ);
    }

    private void beginTerminating(WorldServer world) {
        if (!cocoons.isEmpty()) {
            // Removing the primary before the shell matches tickCocoons. The flood fill only
            // follows shell cells (meta 1), so it is seeded from the primary's neighbours.
            for (Map.Entry<UUID, Long> entry : cocoons.entrySet()) {
                long pos = entry.getValue();
                int x = unpackX(pos);
                int y = unpackY(pos);
                int z = unpackZ(pos);
                if (!world.func_72899_e(x, y, z)) continue;
                Block here = world.func_147439_a(x, y, z);
                if (here == ModBlocks.jutsuGodTreeCocoon) {
                    world.func_147468_f(x, y, z);
                }
                placedBlocks.remove(pos);
                breakCocoonShellAround(world, pos);
            }
            cocoons.clear();
        }
        activeTendrils.clear();
        claimedTargets.clear();
        tendrilAnchors.clear();

        // Chakra fruit drops only on a timeout; the flag prevents a second drop.
        if (endCause == EndCause.TIMEOUT && !fruitDropped) {
            fruitDropped = true;
            dropChakraFruit(world);
        }
    }

    // Drops a chakra fruit carrying totalChakraSiphoned at the trunk top above the base.

    private void dropChakraFruit(WorldServer world) {
        Item fruit = AddedItems.ChakraFruit;
        if (fruit == null) return; // item not registered -- skip

        int dropY = Math.max(trunkTopY, baseY + 1);
        if (!world.func_72899_e(baseX, dropY, baseZ)) return;

        ItemStack stack = ItemChakraFruit.createStack(fruit, totalChakraSiphoned, casterUUID);
        EntityItem drop = new EntityItem(world, baseX + 0.5, dropY + 0.5, baseZ + 0.5, stack);
        drop.field_70159_w = 0.0;
        drop.field_70181_x = 0.2;
        drop.field_70179_y = 0.0;
        // 20-minute lifespan.
        drop.lifespan = 24000;
        drop.field_145804_b = 10;
        world.func_72838_d(drop);
    }

    // Returns true when the block is one of the four tree block types this event places.

    private static boolean isOurTreeBlock(Block b) {
        return b == ModBlocks.jutsuGodTreeWood || b == ModBlocks.jutsuGodTreeFlower
            || b == ModBlocks.jutsuGodTreeTendril
            || b == ModBlocks.jutsuGodTreeCocoon;
    }

    private void checkEndConditions() {
        if (tickCounter >= InfiniteTsukuyomi.maxDuration) {
            requestEnd(EndCause.TIMEOUT);
            return;
        }
        // The tree counts as broken once half or more of the initial trunk count has been removed
        // by cascades.
        if (initialBlockCount > 0 && brokenBlockCount * 2 >= initialBlockCount) {
            requestEnd(EndCause.TREE_BROKEN);
            return;
        }
    }

    public boolean isCocooned(UUID uuid) {
        return cocoons.containsKey(uuid);
    }

    // Packs (x, y, z) into a single long for the placed-block and anchor sets.
    // Layout: y in the top 12 bits, then x (26 bits), then z (26 bits). x and z are
    // sign-extended on unpack; y is unsigned.
    public static long packPos(int x, int y, int z) {
        // Layout check: y takes bits 52-63 (0..4095), x bits 26-51, z bits 0-25. x and z keep 26
        // bits, so they round-trip for -33554432..33554431; y is masked to 12 bits, so a negative
        // y comes back as a large positive value. Example: packPos(-1, 64, 5) unpacks to x = -1, y
        // = 64, z = 5.
        return ((long) (y & 0xFFF) << 52) | ((long) (x & 0x3FFFFFF) << 26) | ((long) (z & 0x3FFFFFF));
    }

    public static int unpackX(long key) {
        int x = (int) ((key >> 26) & 0x3FFFFFFL);
        // Bit 25 is the sign bit of the 26-bit field; setting the top six bits restores a negative
        // x.
        if ((x & 0x2000000) != 0) x |= 0xFC000000;
        return x;
    }

    /**
     * The arithmetic shift drags the sign bit of y down as well, so the 0xFFF mask is what keeps
     * the result in 0..4095.
     */
    public static int unpackY(long key) {
        return (int) ((key >> 52) & 0xFFFL);
    }

    public static int unpackZ(long key) {
        int z = (int) (key & 0x3FFFFFFL);
        if ((z & 0x2000000) != 0) z |= 0xFC000000;
        return z;
    }

    public static class TendrilGrower {

        public long headPos;

        public UUID targetUUID;

        public int stepsTaken;


        public TendrilGrower(long headPos, UUID targetUUID) {
            this.headPos = headPos;
            this.targetUUID = targetUUID;
            this.stepsTaken = 0;
        }
    }
}
