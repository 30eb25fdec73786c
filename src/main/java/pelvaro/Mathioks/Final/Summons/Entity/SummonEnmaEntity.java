/*
 * Defines a large owner-bound summon whose AI is rebuilt by setupEnmaAI after the superclass
 * constructor runs, so the base class's task lists are replaced. A combat-mode byte in data
 * watcher slot 22 decides whether the nearest-target task may pick anything:
 * EnmaAggressiveSelector rejects every candidate in defensive mode. Setting a new target through
 * func_70624_b arms a 60-tick lock, and the selector refuses candidates while that lock runs and
 * the current target lives. The server-side tick counts the lock down and sends the owner chat
 * lines, and the mode is written to and read from NBT under its own key.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Final.Summons.SummonEnma;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

public class SummonEnmaEntity extends AbstractBigSummonEntity {

    /**
     * Values stored in the combat-mode watcher slot; isAggressive only tests for MODE_AGGRESSIVE,
     * so any other stored byte behaves as defensive.
     */
    public static final int MODE_DEFENSIVE  = 0;
    public static final int MODE_AGGRESSIVE = 1;

    /**
     * Index of the combat-mode byte in the data watcher, registered in func_70088_a and read or
     * written by getCombatMode, setCombatMode and func_70037_a.
     */
    private static final int DATAWATCHER_COMBAT_MODE = 22;

    /**
     * Ticks left before we're allowed to switch targets once we've acquired one.
     * Prevents rapid target-thrashing when multiple entities are nearby.
     * Resets on each new target acquisition.
     */
    private int targetLockTicks = 0;

    /**
     * Distance squared to the target at the moment it was acquired.
     */
    private double pursuitStartDistSq = 0;

    // ===================== CONSTRUCTORS =====================

    @Override
    protected SummonAIConfig createAIConfig() {
        // Starts from BigSummonBase's shared big-summon builder and only adds SummonEnma as the
        // jutsu item class before building.
        return BigSummonBase.bigSummonConfigBuilder()
                .jutsuItemClass(SummonEnma.class).build();
    }

    /**
     * Both constructors make the same func_70105_a(1.5F, 3.6F) call and then run setupEnmaAI, so a
     * change to one should be mirrored in the other.
     */
    public SummonEnmaEntity(World world) {
        super(world);
        this.func_70105_a(1.5F, 3.6F);
        // Runs after super(...), so any tasks the superclass constructor registered already exist
        // at this point and are removed by the clear calls.
        setupEnmaAI();
    }

    public SummonEnmaEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(1.5F, 3.6F);
        setupEnmaAI();
    }

    // ===================== AI SETUP =====================

    private void setupEnmaAI() {
        // Clear ALL AI tasks to prevent conflicts with super class
        this.field_70714_bg.field_75782_a.clear();
        this.field_70715_bh.field_75782_a.clear();

        this.func_70661_as().func_75491_a(true);

        // Movement and Support - PRIORITY 1
        this.field_70714_bg.func_75776_a(1, new net.minecraft.entity.ai.EntityAISwimming(this));

        // Combat - PRIORITY 3
        this.field_70714_bg.func_75776_a(3, new net.minecraft.entity.ai.EntityAILeapAtTarget(this, 0.4F));
        // In the task list a lower number wins when tasks conflict, so the leap task at 3 outranks
        // this collide attack at 4, and both outrank following and wandering.
        this.field_70714_bg.func_75776_a(4, new net.minecraft.entity.ai.EntityAIAttackOnCollide(this, 2.0D, true));

        // Idle/Wander - PRIORITY 5
        this.field_70714_bg.func_75776_a(5, new net.minecraft.entity.ai.EntityAIFollowOwner(this, 1.0D, 30.0F, 10.0F));
        this.field_70714_bg.func_75776_a(6, new net.minecraft.entity.ai.EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new net.minecraft.entity.ai.EntityAIWatchClosest(this, net.minecraft.entity.player.EntityPlayer.class, 18.0F));
        this.field_70714_bg.func_75776_a(8, new net.minecraft.entity.ai.EntityAILookIdle(this));

        // Target Selection
        this.field_70715_bh.func_75776_a(1, new net.minecraft.entity.ai.EntityAIOwnerHurtByTarget(this));
        this.field_70715_bh.func_75776_a(2, new net.minecraft.entity.ai.EntityAIOwnerHurtTarget(this));
        this.field_70715_bh.func_75776_a(3, new net.minecraft.entity.ai.EntityAIHurtByTarget(this, true));
        // A chance of 0 means the search is tried every time the task is polled, and the two false
        // flags turn off the sight and nearby-only checks, leaving the filtering to the selector.
        this.field_70715_bh.func_75776_a(4, new net.minecraft.entity.ai.EntityAINearestAttackableTarget(
                this,
                net.minecraft.entity.EntityLivingBase.class,
                0,
                false,
                false,
                new EnmaAggressiveSelector(this)));
    }

    // ===================== ENTITY INITIALIZATION =====================

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered as defensive, so a newly created Enma starts defensive until setCombatMode or
        // an NBT load changes the byte.
        this.field_70180_af.func_75682_a(DATAWATCHER_COMBAT_MODE, (byte)MODE_DEFENSIVE);
    }

    // ===================== SUMMON ENTITY METHODS =====================

    @Override
    protected double getBaseHealth() {
        return 2000.0D;
    }

    @Override
    protected double getBaseSpeed() {
        return 0.7D;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Set after super.func_110147_ax, so this 24.0 replaces whatever value the superclass gave
        // the same attribute.
        this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111265_b)
            .func_111128_a(24.0D); // High follow range for Enma
    }

    // ===================== COMBAT MODE =====================

    @Override
    public int getCombatMode() {
        // Reads the stored byte back as an int; the shown setters write 0 or 1, but func_70037_a
        // copies whatever byte the NBT holds.
        return this.field_70180_af.func_75683_a(DATAWATCHER_COMBAT_MODE);
    }

    @Override
    public void setCombatMode(int mode) {
        this.field_70180_af.func_75692_b(DATAWATCHER_COMBAT_MODE, (byte)mode);
        // Clearing the target passes null to the override below, which does not touch the lock, so
        // the next line zeroes it. Without that, the selector could reject targets in the new mode
        // for up to 60 more ticks.
        this.func_70624_b(null);
        this.targetLockTicks = 0;
    }

    @Override
    public boolean isAggressive() {
        return this.getCombatMode() == MODE_AGGRESSIVE;
    }

    // ===================== TARGET LOCK OVERRIDE =====================

    /**
     * Whenever Enma acquires a new target, reset the target-lock timer.
     * This prevents rapid target switching.
     */
    @Override
    public void func_70624_b(net.minecraft.entity.EntityLivingBase target) {
        // The old target is read before super replaces it, so setting the same entity again does
        // not re-arm the lock.
        net.minecraft.entity.EntityLivingBase oldTarget = this.func_70638_az();
        super.func_70624_b(target);
        // Example: target A is set at tick 100; while A is alive the selector rejects every
        // candidate until the lock reaches zero at tick 160. Setting A again at tick 120 changes
        // nothing, because A equals oldTarget.
        if (target != null && target != oldTarget) {
            // New lock: give it 3 seconds before allowing retarget
            this.targetLockTicks = 60;
            this.pursuitTimer = 0;  // Start pursuit timer from scratch for new target
            this.pursuitStartDistSq = this.func_70068_e(target);
        }
    }

    // ===================== LOOT & DROPS =====================

    @Override
    protected void func_70600_l(int lootingLevel) {
        // nextInt(5) yields 0 to 4, so the stack with metadata 1 drops with a 1-in-5 chance,
        // whatever lootingLevel is.
        int j = this.field_70146_Z.nextInt(5);
        if (j == 1) {
            this.func_70099_a(new net.minecraft.item.ItemStack(AddedItems.SummonEnma, 1, 1), 0.0F);
        }
    }

    // ===================== DAMAGE OVERRIDE =====================

    @Override
    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        net.minecraft.entity.Entity entity = source.func_76346_g();
        // Damage whose source entity is the one held in field_70153_n is refused with false before
        // super is reached; a null field_70153_n skips this check.
        if (this.field_70153_n != null && this.field_70153_n.equals(entity)) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    // ===================== ON UPDATE =====================

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // This runs before the client-side return, so on both sides the name Enma is applied via
        // func_94058_c whenever func_94056_bM() is false.
        if (!this.func_94056_bM()) {
            this.func_94058_c("Enma");
        }

        // Everything below runs on the server only.
        if (this.field_70170_p.field_72995_K) return;

        // Tick down target-lock timer
        if (this.targetLockTicks > 0) {
            // One step per server tick, so the 60-tick lock lasts three seconds at 20 ticks per
            // second.
            this.targetLockTicks--;
        }

        net.minecraft.entity.player.EntityPlayer owner =
            this.func_70902_q() instanceof net.minecraft.entity.player.EntityPlayer
            ? (net.minecraft.entity.player.EntityPlayer)this.func_70902_q() : null;
        // The lock has already been counted down above, so an Enma with no player owner still
        // loses its lock over time but sends no chat lines.
        if (owner == null) return;

        // Greeting chat messages (server-side) - triggered at ticksExisted == 20
        if (this.field_70173_aa == 20) {
            java.util.Random rand = new java.util.Random();
            int r = rand.nextInt(4);

            switch (r) {
                case 0:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : Another battle? Very well, " + owner.func_70005_c_() + "!"));
                    break;
                case 1:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : You summoned me, " + owner.func_70005_c_() + ". What is the situation?"));
                    break;
                case 2:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : I'm here. Let's finish this quickly."));
                    break;
                case 3:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : The Monkey King has arrived!"));
                    break;
            }
        }

        // Attack cry when targeting something (server-side)
        if (this.func_70638_az() != null && this.field_70173_aa % 10000 == 5000) {
            java.util.Random rand = new java.util.Random();
            int r = rand.nextInt(4);
            String targetName = this.func_70638_az().func_70005_c_();

            switch (r) {
                case 0:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : I'll handle " + targetName + "!"));
                    break;
                case 1:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : " + targetName + "! You will not harm my summoner!"));
                    break;
                case 2:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : Come, " + targetName + "! Face the Monkey King!"));
                    break;
                case 3:
                    owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                        "Enma : " + targetName + ", let's settle this!"));
                    break;
            }
        }
    }

    // ===================== DEATH HANDLING =====================

    @Override
    protected void func_70609_aI() {
        // Both blocks are gated on field_70725_aQ being 0 and run before super.func_70609_aI, so
        // they act only while that counter has not moved. The chat line goes out on the server and
        // only to a player owner.
        if (!this.field_70170_p.field_72995_K && this.field_70725_aQ == 0) {
            net.minecraft.entity.player.EntityPlayer owner =
                this.func_70902_q() instanceof net.minecraft.entity.player.EntityPlayer
                ? (net.minecraft.entity.player.EntityPlayer)this.func_70902_q() : null;
            if (owner != null) {
                java.util.Random rand = new java.util.Random();
                int r = rand.nextInt(4);

                switch (r) {
                    case 0:
                        owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                            "Enma : Forgive me, " + owner.func_70005_c_() + "... I'm done for!"));
                        break;
                    case 1:
                        owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                            "Enma : GRRaaAAH...!"));
                        break;
                    case 2:
                        owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                            "Enma : I'll leave... the rest... to you!"));
                        break;
                    case 3:
                        owner.func_146105_b(new net.minecraft.util.ChatComponentText(
                            "Enma : I'm sorry, " + owner.func_70005_c_() + "... this is it for me!"));
                        break;
                }
            }
        }

        if (this.field_70725_aQ == 0) {
            // Twenty explode particles are spread horizontally from one field_70130_N left of the
            // centre to one right of it, and vertically over the full field_70131_O. Each gets a
            // small Gaussian velocity with standard deviation 0.02 per axis; with a width of 1.5,
            // x offsets range from -1.5 to +1.5.
            for (int p = 0; p < 20; ++p) {
                double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
                double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_72869_a("explode",
                    this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N,
                    this.field_70163_u + this.field_70146_Z.nextFloat() * this.field_70131_O,
                    this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N,
                    d0, d1, d2);
            }
        }
        // The superclass handling runs last so the field_70725_aQ checks above still see its value
        // from before this call.
        super.func_70609_aI();
    }

    // ===================== NBT SAVE/LOAD =====================

    @Override
    public void func_70014_b(net.minecraft.nbt.NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Stored under its own EnmaCombatMode key next to whatever the superclass writes into the
        // same compound.
        nbt.func_74774_a("EnmaCombatMode", (byte)this.getCombatMode());
    }

    @Override
    public void func_70037_a(net.minecraft.nbt.NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // A compound without the key keeps the defensive default from func_70088_a. Loading writes
        // the watcher directly instead of calling setCombatMode, so the target and lock are left
        // alone.
        if (nbt.func_74764_b("EnmaCombatMode")) {
            this.field_70180_af.func_75692_b(DATAWATCHER_COMBAT_MODE, nbt.func_74771_c("EnmaCombatMode"));
        }
    }

    // ===================== TARGET SELECTOR =====================

    /**
     * Aggressive mode selector for Enma.
     *
     * Only active when Enma is in MODE_AGGRESSIVE AND not retreating.
     * Explicitly blocks animals and water mobs.
     */
    private static class EnmaAggressiveSelector
            implements net.minecraft.command.IEntitySelector {

        private final SummonEnmaEntity enma;

        public EnmaAggressiveSelector(SummonEnmaEntity enma) {
            this.enma = enma;
        }

        /**
         * The checks run in order from the cheapest. The target lock rejects every candidate while
         * it is above zero and the current target is alive, but once that target is dead or
         * cleared the lock no longer blocks.
         */
        @Override
        public boolean func_82704_a(net.minecraft.entity.Entity entity) {
            // 1. Must be in aggressive mode
            if (!this.enma.isAggressive()) return false;

            // 2. Must not be retreating
            if (this.enma.isRetreating) return false;

            // 4. Target-lock cooldown: don't switch if current target is still alive
            if (this.enma.targetLockTicks > 0) {
                net.minecraft.entity.EntityLivingBase current = this.enma.func_70638_az();
                if (current != null && current.func_70089_S()) return false;
            }

            // 5. Must be living
            if (!(entity instanceof net.minecraft.entity.EntityLivingBase)) return false;

            net.minecraft.entity.EntityLivingBase target =
                (net.minecraft.entity.EntityLivingBase) entity;

            // 6. Not dead / dying
            if (!target.func_70089_S()) return false;
            if (target.func_85032_ar()) return false;

            // 7. Not the owner
            net.minecraft.entity.EntityLivingBase owner = this.enma.func_70902_q();
            // Compared by reference; with no owner, owner is null and this check never matches a
            // living target.
            if (target == owner) return false;

            // 8. Block passive mobs
            if (target instanceof net.minecraft.entity.passive.EntityAnimal) return false;
            if (target instanceof net.minecraft.entity.passive.EntityWaterMob) return false;
            if (target instanceof net.minecraft.entity.passive.EntityHorse &&
                ((net.minecraft.entity.passive.EntityHorse) target).func_110248_bS())
                return false;

            // 9. Owner's tamed pets — don't attack
            if (target instanceof net.minecraft.entity.passive.EntityTameable) {
                net.minecraft.entity.passive.EntityTameable tameable =
                    (net.minecraft.entity.passive.EntityTameable) target;
                if (tameable.func_70909_n() && owner != null &&
                    tameable.func_70902_q() == owner) return false;
            }

            // 10. PvP rules
            if (target instanceof net.minecraft.entity.player.EntityPlayer &&
                owner instanceof net.minecraft.entity.player.EntityPlayer) {
                // A player target is accepted only if func_96122_a on the owner returns true for
                // it; when the owner is not a player this block is skipped and the player target
                // passes.
                if (!((net.minecraft.entity.player.EntityPlayer) owner)
                        .func_96122_a((net.minecraft.entity.player.EntityPlayer) target))
                    return false;
            }

            return true;
        }
    }

    // ===================== OVERRIDE SPECIFIC METHODS =====================

    @Override
    protected String func_70639_aQ() {
        return "";
    }

    @Override
    protected String func_70621_aR() {
        return ""; 
    }

    @Override
    protected String func_70673_aS() {
        return ""; 
    }

    @Override
    protected float func_70599_aP() {
        return 0.2F;
    }

    @Override
    public float func_70047_e() {
        // Eye height is 80% of field_70131_O; a height of 3.6 gives 2.88.
        return this.field_70131_O * 0.8F;
    }
}
