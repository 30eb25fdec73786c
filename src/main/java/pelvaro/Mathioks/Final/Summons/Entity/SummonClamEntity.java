package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.Entity.IllusionCloneEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Giant Clam Summon
 * A massive, immobile clam that periodically summons illusion clones of its owner.
 */
public class SummonClamEntity extends AbstractBigSummonEntity {

    /**
     * Counts ticks spent in the death sequence; only the value 1 triggers the farewell message,
     * clone cleanup and particles.
     */
    public int deathTicks;

    // Timer for spawning illusion clones
    // Spawn clones every 5 seconds (100 ticks)
    private static final int MAX_ILLUSION_CLONES = 3;
    /**
     * With 100, clones are considered at ticks 100, 200, 300 and so on; each pass spawns at most
     * one clone, so reaching the cap of 3 takes at least three passes.
     */
    private static final int CLONE_SPAWN_INTERVAL = 100;
    /**
     * Offsets are drawn from -15 to +15 inclusive on X and Z, so the search square is 31 by 31
     * blocks centred on the clam's block.
     */
    private static final int CLONE_SPAWN_RADIUS = 15;

    // Teleportation distance when owner gets too far
    private static final double TELEPORT_DISTANCE = 70.0;

    public SummonClamEntity(World world) {
        super(world);
        this.func_70105_a(2.5F, 4.0F);
        // 6000 ticks at 20 ticks per second is 5 minutes.
        this.despawnTicks = 6000;  // 5 minutes
        // Only this constructor rebuilds the AI; the damage constructor keeps whatever AI the
        // superclass set up.
        initSummonAI();
    }

    public SummonClamEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(2.5F, 4.0F);
        this.despawnTicks = 6000;  // 5 minutes
    }

    /**
     * Initializes Clam's AI - stationary tank with no combat or movement.
     * Clam just sits there taking damage and summoning illusion clones.
     */
    @Override
    protected void initSummonAI() {
        // Clear default AI
        this.field_70714_bg.field_75782_a.clear();
        // Both task lists are emptied so that no inherited movement or targeting task stays active
        // beside the tasks added below.
        this.field_70715_bh.field_75782_a.clear();

        // Only basic AI - no combat, no movement, no targeting
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));                                    // Priority 0: Swim

        // Priority 1: Look at entities (just for visual effect)
        this.field_70714_bg.func_75776_a(1, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));

        // Priority 2: Random looking around
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
    }

    @Override
    protected double getBaseHealth() {
        // Extremely high health - tank summon
        return 5000.0D;
    }

    @Override
    protected double getBaseSpeed() {
        // Completely immobile - speed is irrelevant but set to 0
        return 0.0D;
    }

    /**
     * Clam cannot target entities - override to do nothing.
     * This prevents Clam from ever targeting anything.
     */
    @Override
    public void func_70624_b(EntityLivingBase target) {
        // Do nothing - Clam cannot target anything
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Everything after this point runs on the server only: teleporting, chat and clone
        // spawning.
        if (this.field_70170_p.field_72995_K) return;

        // Get the player owner
        EntityPlayer owner = null;
        // A non-player owner, or none at all, ends the tick here, so a clam without a player owner
        // never teleports or spawns clones.
        if (this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer) {
            owner = (EntityPlayer) this.func_70902_q();
        }

        if (owner == null) return;

        // Straight-line distance in blocks; past 70 the clam jumps onto the owner's exact
        // position, since it cannot walk there itself.
        double distToOwner = this.func_70032_d(owner);

        if (distToOwner > TELEPORT_DISTANCE) {
            this.func_70634_a(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v);
        }

        // Chat message on spawn
        if (this.field_70173_aa == 20) {
            // Tick 20 is one second after the entity starts ticking; it is sent once because the
            // tick count only grows.
            sendRandomChatMessage(owner, new String[]{
                "Clam : Why did you summon me, Lord " + owner.func_70005_c_()
            });
        }

        // Chat message periodically during battle
        if (this.field_70173_aa % 10000 == 5000) {
            // Fires at ticks 5000, 15000, 25000 and so on; with a 6000-tick despawn only the first
            // is likely to be reached.
            sendRandomChatMessage(owner, new String[]{
                "Clam : My illusions will protect you, Master!",
                "Clam : They'll never find the real you...",
                "Clam : Let them chase shadows!",
                "Clam : The mist conceals all..."
            });
        }

        // Spawn illusion clones periodically
        if (this.field_70173_aa % CLONE_SPAWN_INTERVAL == 0) {
            // Runs on tick 0 as well, so a clone can appear as soon as the clam starts ticking.
            spawnIllusionClones(owner);
        }
    }

    /**
     * Spawn an illusion clone at a random location around the summon
     */
    private void spawnIllusionClones(EntityPlayer owner) {
        // Clones are counted per owner across the whole loaded world, not just those this clam
        // spawned; other clones of the same owner count toward the cap.
        int existingClones = 0;

        for (Object entityObj : this.field_70170_p.field_72996_f) {
            if (entityObj instanceof IllusionCloneEntity) {
                IllusionCloneEntity clone = (IllusionCloneEntity) entityObj;
                // Identity comparison with the owner; dead clones still in the list are skipped so
                // they do not block new spawns.
                if (clone.func_70902_q() == owner && !clone.field_70128_L) {
                    existingClones++;
                }
            }
        }

        // Don't spawn more than MAX_ILLUSION_CLONES
        if (existingClones >= MAX_ILLUSION_CLONES) {
            return;
        }

        // Find a random spawn location that's not in a block
        int attempts = 0;
        // Caps the search at 20 random columns per pass; if all fail the clone goes to the
        // fallback spot, so every pass under the cap spawns exactly one clone.
        int maxAttempts = 20;

        while (attempts < maxAttempts) {
            // Random position around the summon
            int offsetX = this.field_70146_Z.nextInt(CLONE_SPAWN_RADIUS * 2 + 1) - CLONE_SPAWN_RADIUS;
            int offsetZ = this.field_70146_Z.nextInt(CLONE_SPAWN_RADIUS * 2 + 1) - CLONE_SPAWN_RADIUS;

            int spawnX = MathHelper.func_76128_c(this.field_70165_t) + offsetX;
            int spawnZ = MathHelper.func_76128_c(this.field_70161_v) + offsetZ;

            // Find the top non-solid block at this position
            int spawnY = this.field_70170_p.func_72825_h(spawnX, spawnZ);

            // Check if the block below is solid and the spawn position is air
            if (canSpawnCloneAt(spawnX, spawnY, spawnZ)) {
                // Stops after one clone, so the population grows by at most one per interval.
                spawnIllusionCloneAt(owner, spawnX, spawnY, spawnZ);
                return;
            }

            attempts++;
        }

        // If random placement failed, spawn at the summon's position (slightly up)
        int fallbackX = MathHelper.func_76128_c(this.field_70165_t);
        int fallbackZ = MathHelper.func_76128_c(this.field_70161_v);
        // One block above the clam's feet; this spot is not checked, so the clone may land inside
        // blocks or in the air.
        int fallbackY = MathHelper.func_76128_c(this.field_70163_u) + 1;

        spawnIllusionCloneAt(owner, fallbackX, fallbackY, fallbackZ);
    }

    /**
     * Check if we can spawn a clone at the given position
     */
    private boolean canSpawnCloneAt(int x, int y, int z) {
        // Check bounds (MC 1.7.10 max build height is 255)
        if (y < 1 || y >= 255) return false;

        // Check if the chunk is loaded
        if (!this.field_70170_p.func_72899_e(x, y, z)) return false;

        // Check if position is air
        if (this.field_70170_p.func_147439_a(x, y, z).func_149688_o().func_76230_c()) {
            // A solid material here rejects the spot, so the clone's feet need a non-solid block.
            return false;
        }

        // Check if position above is air (for 2-block tall clone)
        if (this.field_70170_p.func_147439_a(x, y + 1, z).func_149688_o().func_76230_c()) {
            // The head block must also be non-solid.
            return false;
        }

        // Check if there's a solid block below
        if (this.field_70170_p.func_147439_a(x, y - 1, z).func_149688_o().func_76230_c()) {
            // The only accepting path: both body blocks are non-solid and the block underneath is
            // solid.
            return true;
        }

        return false;
    }

    /**
     * Actually spawn the illusion clone
     */
    private void spawnIllusionCloneAt(EntityPlayer owner, int x, int y, int z) {
        // Create the illusion clone
        IllusionCloneEntity clone = new IllusionCloneEntity(this.field_70170_p, 0.0);

        // Set position (center it in the block)
        clone.func_70107_b(x + 0.5, y, z + 0.5);

        // Set the owner
        clone.func_152115_b(owner.func_110124_au().toString());
        // The owner is given by UUID string and the clone is marked tamed so its owner lookup
        // resolves to that player.
        clone.func_70903_f(true);

        // Copy owner's name
        clone.func_94058_c(owner.getDisplayName());

        // Initialize health AFTER setting owner
        clone.initHealthFromOwner(owner);

        // Spawn the clone
        this.field_70170_p.func_72838_d(clone);
    }

    @Override
    protected void func_70609_aI() {
        // Incremented every tick the entity is dead; the checks below depend on it reaching 1 on
        // the first call.
        deathTicks++;

        // Client-side calls skip this, so messages and clone removal happen once, on the server.
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer) {
            EntityPlayer owner = (EntityPlayer) this.func_70902_q();

            if (deathTicks == 1) {
                sendRandomChatMessage(owner, new String[]{
                    "Clam : Forgive me Master " + owner.func_70005_c_() + " I'm done for!",
                    "Clam : I'm sorry Lord " + owner.func_70005_c_() + " this is it for me!",
                });

                // Kill all illusion clones belonging to the owner
                List<IllusionCloneEntity> toKill = new ArrayList<IllusionCloneEntity>();

                // Clones are gathered first and removed afterwards, so the world entity list is
                // not changed while it is iterated.
                for (Object entityObj : this.field_70170_p.field_72996_f) {
                    if (entityObj instanceof IllusionCloneEntity) {
                        IllusionCloneEntity clone = (IllusionCloneEntity) entityObj;
                        if (clone.func_70902_q() == owner && !clone.field_70128_L) {
                            toKill.add(clone);
                        }
                    }
                }

                for (IllusionCloneEntity clone : toKill) {
                    clone.func_70106_y();
                }
            }
        }

        // Runs on both sides; explode particles only show where the client runs this.
        if (this.deathTicks == 1) {
            for (int i = 0; i < 20; i++) {
                double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_72869_a("explode",
                        this.field_70165_t + (double)(this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
                        this.field_70163_u + (double)(this.field_70146_Z.nextFloat() * this.field_70131_O),
                        this.field_70161_v + (double)(this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
                        d0, d1, d2);
            }
        }

        // deathTicks is at least 1 here, so the server removes the clam on the first death tick;
        // no death animation delay follows.
        if (deathTicks >= 0) {
            if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
        }
    }

    private void sendRandomChatMessage(EntityPlayer player, String[] messages) {
        // A new Random is made per message, separate from the entity's own random source.
        Random rand = new Random();
        int index = rand.nextInt(messages.length);
        player.func_146105_b(new ChatComponentText(messages[index]));
    }

    public boolean func_70104_M() {
        // Cannot be pushed (too heavy)
        return false;
    }

    @Override
    public void func_70024_g(double x, double y, double z) {
        // Completely immobile - cannot be pushed
    }

    @Override
    public void func_70612_e(float strafe, float forward) {
        // Cannot move at all
        this.field_70159_w = 0.0D;
        // All velocity is zeroed each movement step, so even teleporting and gravity leave the
        // clam without drift.
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
    }
}
