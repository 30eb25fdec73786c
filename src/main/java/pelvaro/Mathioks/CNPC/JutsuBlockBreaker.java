package pelvaro.Mathioks.CNPC;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.block.JutsuBlock;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.world.World;

import noppes.npcs.api.entity.ICustomNpc;

/**
 * JutsuBlockBreaker - Destroys ALL JutsuBlocks within a radius of an NPC
 * 
 * Features:
 * - Area of effect destruction (configurable radius)
 * - Visual particle effects when blocks are destroyed
 * - Sound effects
 * - Cooldown system to prevent spam
 * - Can be used by any NPC
 */
public class JutsuBlockBreaker {
    
    /**
     * The cooldown lives in the NPC's temp data under this key as an absolute end time in epoch
     * milliseconds. The cube and sphere variants share it, so using one also blocks the other.
     */
    private static final String COOLDOWN_KEY = "jutsuBlockBreakerCooldown";
    private static final int DEFAULT_RADIUS = 5;
    /**
     * 40 ticks at 50 ms each is 2000 ms.
     */
    private static final int DEFAULT_COOLDOWN = 40; // 2.0 seconds
    private static final String BREAK_SOUND = "dig.wood";
    private static final float SOUND_VOLUME = 1.0F;
    private static final float SOUND_PITCH = 1.0F;
    
    /**
     * Break all JutsuBlocks within radius (with default radius and cooldown)
     * @param npc The NPC casting this
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocks(ICustomNpc npc) {
        return breakBlocks(npc, DEFAULT_RADIUS, DEFAULT_COOLDOWN, true);
    }
    
    /**
     * Break all JutsuBlocks within custom radius
     * @param npc The NPC casting this
     * @param radius Range in blocks (cubic area)
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocks(ICustomNpc npc, int radius) {
        return breakBlocks(npc, radius, DEFAULT_COOLDOWN, true);
    }
    
    /**
     * Break all JutsuBlocks within radius with custom cooldown
     * @param npc The NPC casting this
     * @param radius Range in blocks (cubic area)
     * @param cooldownTicks Ticks until can use again (20 ticks = 1 second)
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocks(ICustomNpc npc, int radius, int cooldownTicks) {
        return breakBlocks(npc, radius, cooldownTicks, true);
    }
    
    /**
     * Main method: Break all JutsuBlocks within radius
     * @param npc The NPC casting this
     * @param radius Range in blocks (cubic area)
     * @param cooldownTicks Ticks until can use again (20 ticks = 1 second)
     * @param playEffects Whether to show particle/sound effects
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocks(ICustomNpc npc, int radius, int cooldownTicks, boolean playEffects) {
        // A null NPC returns false before the cooldown or the world is touched.
        if (npc == null) return false;
        
        // Check cooldown
        if (isOnCooldown(npc)) {
            return false;
        }
        
        // The cooldown check comes first, so an NPC on cooldown returns false without looking at
        // the world.
        EntityLivingBase mcEntity = (EntityLivingBase) npc.getMCEntity();
        // Blocks are only removed on the server side. A client world returns false here and sets
        // no cooldown.
        World world = mcEntity.field_70170_p;
        
        // Don't run on client side
        if (world.field_72995_K) return false;
        
        // Get NPC position
        int centerX = (int) Math.floor(mcEntity.field_70165_t);
        // Floor rather than a cast, so negative coordinates map to the block that contains them.
        // For example, -0.3 becomes -1, not 0.
        int centerY = (int) Math.floor(mcEntity.field_70163_u);
        int centerZ = (int) Math.floor(mcEntity.field_70161_v);
        
        // Track blocks to destroy (avoid modifying while iterating)
        List<int[]> blocksToDestroy = new ArrayList<int[]>();
        
        // Scan area for JutsuBlocks
        for (int x = centerX - radius; x <= centerX + radius; x++) {
            // The cube is 2r+1 blocks per axis. With the default radius 5 that is 11^3 = 1331
            // block lookups. A negative radius runs no iterations, so the method returns false and
            // sets no cooldown.
            for (int y = centerY - radius; y <= centerY + radius; y++) {
                for (int z = centerZ - radius; z <= centerZ + radius; z++) {
                    Block block = world.func_147439_a(x, y, z);
                    
                    // Check if it's a JutsuBlock
                    if (block instanceof JutsuBlock) {
                        // Positions are only collected during the scan. All removal happens after
                        // the loops finish.
                        blocksToDestroy.add(new int[]{x, y, z});
                    }
                }
            }
        }
        
        // Destroy all found blocks
        for (int[] pos : blocksToDestroy) {
            // Each block is handled in this order: effects, then registry cleanup, then world
            // removal.
            destroyBlockWithEffects(world, pos[0], pos[1], pos[2], playEffects);
        }
        
        // Apply cooldown if we destroyed something
        if (!blocksToDestroy.isEmpty() && cooldownTicks > 0) {
            // The cooldown starts only when something was destroyed, so a miss lets the NPC retry
            // at once. A cooldownTicks of zero or less leaves any existing cooldown unchanged.
            setCooldown(npc, cooldownTicks);
        }
        
        // True only if at least one JutsuBlock was found and removed.
        return !blocksToDestroy.isEmpty();
    }
    
    /**
     * Break all JutsuBlocks in a spherical area
     * @param npc The NPC casting this
     * @param radius Range in blocks
     * @param cooldownTicks Ticks until can use again (20 ticks = 1 second)
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocksSphere(ICustomNpc npc, int radius, int cooldownTicks) {
        return breakBlocksSphere(npc, radius, cooldownTicks, true);
    }
    
    /**
     * Break all JutsuBlocks in a spherical area
     * @param npc The NPC casting this
     * @param radius Range in blocks
     * @param cooldownTicks Ticks until can use again (20 ticks = 1 second)
     * @param playEffects Whether to show particle/sound effects
     * @return true if any blocks were destroyed
     */
    public static boolean breakBlocksSphere(ICustomNpc npc, int radius, int cooldownTicks, boolean playEffects) {
        if (npc == null) return false;
        if (isOnCooldown(npc)) return false;
        
        EntityLivingBase mcEntity = (EntityLivingBase) npc.getMCEntity();
        World world = mcEntity.field_70170_p;
        if (world.field_72995_K) return false;
        
        double centerX = mcEntity.field_70165_t;
        double centerY = mcEntity.field_70163_u;
        double centerZ = mcEntity.field_70161_v;
        
        List<int[]> blocksToDestroy = new ArrayList<int[]>();
        // Compared against the squared distance, so no square root is needed. Radius 3 gives 9.
        int radiusSq = radius * radius;
        
        // Scan in sphere
        for (int x = (int)Math.floor(centerX) - radius; x <= (int)Math.floor(centerX) + radius; x++) {
            for (int y = (int)Math.floor(centerY) - radius; y <= (int)Math.floor(centerY) + radius; y++) {
                for (int z = (int)Math.floor(centerZ) - radius; z <= (int)Math.floor(centerZ) + radius; z++) {
                    // Check distance from center
                    double distSq = (x + 0.5 - centerX) * (x + 0.5 - centerX) +
                                   (y + 0.5 - centerY) * (y + 0.5 - centerY) +
                                   (z + 0.5 - centerZ) * (z + 0.5 - centerZ);
                    
                    // The distance runs from each block's centre (+0.5) to the NPC's exact
                    // position. For an NPC standing at a block centre, a block 3 away on one axis
                    // gives 3^2 = 9 <= 9 and is included.
                    if (distSq <= radiusSq) {
                        // Only blocks inside the sphere are looked up.
                        Block block = world.func_147439_a(x, y, z);
                        if (block instanceof JutsuBlock) {
                            blocksToDestroy.add(new int[]{x, y, z});
                        }
                    }
                }
            }
        }
        
        // Destroy all found blocks
        for (int[] pos : blocksToDestroy) {
            destroyBlockWithEffects(world, pos[0], pos[1], pos[2], playEffects);
        }
        
        // Apply cooldown
        if (!blocksToDestroy.isEmpty() && cooldownTicks > 0) {
            setCooldown(npc, cooldownTicks);
        }
        
        return !blocksToDestroy.isEmpty();
    }
    
    // ==================== Effect Methods ====================
    
    /**
     * Destroy a block and play effects
     */
    private static void destroyBlockWithEffects(World world, int x, int y, int z, boolean playEffects) {
        // Effects play before the block disappears. Registry data is removed before the world
        // block, so the order of the two removals stays fixed.
        if (playEffects) {
            // Play particle effect
            playBreakEffects(world, x, y, z);
        }
        
        // Clean up block data from JutsuBlock registry
        JutsuBlock.removeBlockData(x, y, z);
        
        // Remove the block
        world.func_147468_f(x, y, z);
    }
    
    /**
     * Play visual particle effects at position (server-safe)
     * Uses both server-side sound and sends particle packets to clients
     */
    private static void playBreakEffects(World world, int x, int y, int z) {
        // Sound and particles are centred in the block, not at its corner.
        double px = x + 0.5;
        double py = y + 0.5;
        double pz = z + 0.5;
        
        // Play break sound at the location (works server-side, audible to nearby players)
        world.func_72908_a(px, py, pz, BREAK_SOUND, SOUND_VOLUME, SOUND_PITCH);
        
        // Send particle packets to nearby players
        double range = 32.0;
        // Each nearby server player gets the particle packets separately. Players of other types
        // are skipped.
        for (Object obj : world.field_73010_i) {
            if (obj instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) obj;
                double dist = player.func_70092_e(px, py, pz);
                // The squared distance is compared with 32 * 32 = 1024, so players within 32
                // blocks see the particles.
                if (dist < range * range) {
                    // Send smoke particles
                    spawnParticlesForPlayer(player, "smoke", px, py, pz, 0.2, 0.2, 0.2, 0.05, 15);
                    spawnParticlesForPlayer(player, "cloud", px, py, pz, 0.3, 0.3, 0.3, 0.02, 8);
                }
            }
        }
    }
    
    /**
     * Spawn particles for a specific player via packet
     */
    private static void spawnParticlesForPlayer(EntityPlayerMP player, String particleType, 
                                                double x, double y, double z,
                                                double spreadX, double spreadY, double spreadZ,
                                                double speed, int count) {
        // The packet fields are floats, so the coordinates lose double precision. If building or
        // sending fails, the world-level spawn call is used instead, and it takes no speed or
        // count.
        try {
            S2APacketParticles packet = new S2APacketParticles(particleType, 
                (float)x, (float)y, (float)z, 
                (float)spreadX, (float)spreadY, (float)spreadZ, 
                (float)speed, count);
            player.field_71135_a.func_147359_a(packet);
        } catch (Exception e) {
            // Fallback: use vanilla particle spawning
            player.field_70170_p.func_72869_a(particleType, x, y, z, spreadX, spreadY, spreadZ);
        }
    }
    
    /**
     * Play effects at a position without breaking
     */
    public static void playEffectsAt(ICustomNpc npc, int x, int y, int z) {
        if (npc == null) return;
        EntityLivingBase mcEntity = (EntityLivingBase) npc.getMCEntity();
        World world = mcEntity.field_70170_p;
        // Effects are only sent from the server world. On a client this does nothing.
        if (!world.field_72995_K) {
            playBreakEffects(world, x, y, z);
        }
    }
    
    /**
     * Play the break effects at the NPC's position
     */
    public static void playEffectsAtNpc(ICustomNpc npc) {
        if (npc == null) return;
        EntityLivingBase mcEntity = (EntityLivingBase) npc.getMCEntity();
        World world = mcEntity.field_70170_p;
        if (!world.field_72995_K) {
            // The NPC's position is floored to a block, then re-centred at +0.5 by
            // playBreakEffects.
            playBreakEffects(world, (int)Math.floor(mcEntity.field_70165_t), (int)Math.floor(mcEntity.field_70163_u), (int)Math.floor(mcEntity.field_70161_v));
        }
    }
    
    // ==================== Utility Methods ====================
    
    /**
     * Count how many JutsuBlocks are within range (without destroying)
     * @param npc The NPC
     * @param radius Range to check
     * @return Number of JutsuBlocks found
     */
    public static int countBlocks(ICustomNpc npc, int radius) {
        // A read-only scan over the same cube as breakBlocks. It does no side check and ignores
        // the cooldown.
        if (npc == null) return 0;
        
        EntityLivingBase mcEntity = (EntityLivingBase) npc.getMCEntity();
        World world = mcEntity.field_70170_p;
        
        int centerX = (int) Math.floor(mcEntity.field_70165_t);
        int centerY = (int) Math.floor(mcEntity.field_70163_u);
        int centerZ = (int) Math.floor(mcEntity.field_70161_v);
        int count = 0;
        
        for (int x = centerX - radius; x <= centerX + radius; x++) {
            for (int y = centerY - radius; y <= centerY + radius; y++) {
                for (int z = centerZ - radius; z <= centerZ + radius; z++) {
                    Block block = world.func_147439_a(x, y, z);
                    if (block instanceof JutsuBlock) {
                        count++;
                    }
                }
            }
        }
        
        return count;
    }
    
    /**
     * Check if there are any JutsuBlocks within range
     * @param npc The NPC
     * @param radius Range to check
     * @return true if JutsuBlocks are nearby
     */
    public static boolean hasNearbyBlocks(ICustomNpc npc, int radius) {
        // The cooldown is ignored here, so this can report blocks while breakBlocks still returns
        // false.
        return countBlocks(npc, radius) > 0;
    }
    
    /**
     * Check if NPC is on cooldown for block breaking
     * @param npc The NPC
     * @return true if on cooldown
     */
    public static boolean isOnCooldown(ICustomNpc npc) {
        if (!npc.hasTempData(COOLDOWN_KEY)) {
            return false;
        }
        
        // setCooldown stores a Long. Reading through Number also accepts other boxed numeric types
        // under this key.
        long cooldownEnd = ((Number) npc.getTempData(COOLDOWN_KEY)).longValue();
        // Wall-clock time is used, so the cooldown expires in real time whatever the server tick
        // rate.
        return System.currentTimeMillis() < cooldownEnd;
    }
    
    /**
     * Get remaining cooldown in ticks
     * @param npc The NPC
     * @return Remaining ticks, or 0 if not on cooldown
     */
    public static int getRemainingCooldown(ICustomNpc npc) {
        if (!npc.hasTempData(COOLDOWN_KEY)) {
            return 0;
        }
        
        long cooldownEnd = ((Number) npc.getTempData(COOLDOWN_KEY)).longValue();
        long remaining = cooldownEnd - System.currentTimeMillis();
        
        // An expired end time reports 0 even though the key is still present.
        if (remaining <= 0) return 0;
        
        // Convert ms to ticks (50ms = 1 tick)
        return (int)(remaining / 50);
    }
    
    /**
     * Clear cooldown for NPC
     * @param npc The NPC
     */
    public static void clearCooldown(ICustomNpc npc) {
        // Only the key is removed. A missing key is a no-op.
        if (npc.hasTempData(COOLDOWN_KEY)) {
            npc.removeTempData(COOLDOWN_KEY);
        }
    }
    
    /**
     * Set cooldown for NPC
     * @param npc The NPC
     * @param ticks Ticks to wait (20 ticks = 1 second)
     */
    private static void setCooldown(ICustomNpc npc, int ticks) {
        // The 50L forces long arithmetic. For example, 40 ticks gives now + 2000 ms.
        long cooldownEnd = System.currentTimeMillis() + (ticks * 50L);
        npc.setTempData(COOLDOWN_KEY, cooldownEnd);
    }
}
