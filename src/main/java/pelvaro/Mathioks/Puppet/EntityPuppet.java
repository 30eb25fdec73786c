/*
 * Defines a summoned puppet whose behavior depends on a type byte held in the data watcher. Type 0
 * throws kunai and sometimes drops a smoke bomb. Type 1 hovers by its owner and fires iron drizzle
 * and iron sand assault entities. Type 2 is a large, damage-resistant shield that bends incoming
 * projectiles toward itself and stands between the owner and threats. Each tick,
 * tickCustomAbilities first runs shared steps for all types: cooldowns, the owner's priority
 * target, target sharing with sibling puppets and idle spacing in front of the owner. It then
 * hands off to the type's own routine. The type is saved to NBT, and the hitbox is resized from it
 * every tick.
 */
package pelvaro.Mathioks.Puppet;

import java.util.List;

import pelvaro.Mathioks.Entity.EntitySmokeBomb;
import pelvaro.Mathioks.Final.CT.IronSandGatheringAssaultEntity;
import pelvaro.Mathioks.Final.CT.MagnetReleaseIronDrizzleEntity;
import pelvaro.Mathioks.Jutsu.JutsuThrowable;
import pelvaro.Mathioks.NPC.EntityNinja;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;
import pelvaro.Mathioks.item.KunaiEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityPuppet extends BipedalSummonBase {

    /**
     * Data watcher index of the puppet type byte. It is registered as 0 in func_70088_a, written
     * by the constructor and NBT load, and read by getPuppetType.
     */
    private static final int DATAWATCHER_PUPPET_TYPE = 21;

    // Cooldown timers for special abilities
    private int kunaiCooldown = 0;
    /**
     * Each of these counters loses one per tick in tickAbilityTimers and stops at zero. An ability
     * may fire only at zero or below, and firing reloads its counter.
     */
    private int smokeBombCooldown = 0;
    private int ironDrizzleCooldown = 0;
    private int ironSandAssaultCooldown = 0;
    /**
     * Reset to 2 after each projectile diversion. The next tick lowers it to 1 and the one after
     * to 0, so diversion runs every second tick.
     */
    private int diversionTimer = 0;
    /**
     * Reset to 20 each time line-of-sight positioning is checked, so that check runs once every 20
     * ticks.
     */
    private int positioningTimer = 0;

    /**
     * Leaves the type at the registered default of 0 until NBT load overwrites it.
     */
    public EntityPuppet(World world) {
        super(world);
    }

    /**
     * Writes the damage and type first, so the size and every later tick use the requested type.
     */
    public EntityPuppet(World world, int puppetType, double finalDamage, double finalHealth, double speed) {
        super(world);
        this.damage = finalDamage;
        this.field_70180_af.func_75692_b(DATAWATCHER_PUPPET_TYPE, (byte) puppetType);
        applySizeForType(puppetType);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHealth);
        // Current health is set after the attribute base is raised to finalHealth, so it is not
        // clamped to the old maximum.
        this.func_70606_j((float) finalHealth);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        // Fixes this attribute base at 40 for every type, whatever the arguments.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
    }

    private void applySizeForType(int type) {
        // Type 2 gets a 4.8 by 5.4 box, matching its shield role. Every other id, including
        // unknown ones, gets the standard 0.6 by 1.8.
        if (type == 2) {
            func_70105_a(4.8F, 5.4F);
        } else {
            func_70105_a(0.6F, 1.8F);
        }
    }

    // ==================== Base stat overrides ====================

    @Override
    protected double getBaseHealthValue() { return 220.0; }

    @Override
    protected double getBaseDamageValue() { return 10.0; }

    @Override
    protected double getBaseSpeedValue() { return 0.35; }

    // ==================== AI Config ====================

    @Override
    protected SummonAIConfig createAIConfig() {
        // All puppet types share this one configuration. What differs between types lives in the
        // tick hooks and overrides below.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true).defaultCombatMode(0)
                .smartTargeting(true).smartTargetIntervalTicks(20).simpleTargeting(true)
                .ownerAwareness(true).ownerScanIntervalTicks(20)
                .defOwnerScanRange(12.0).aggOwnerScanRange(20.0)
                .stuckDetection(true).stuckTimeoutTicks(80)
                .pursuitTracking(true).pursuitTimeoutTicks(120)
                .lowHealthRetreat(false)
                .returnAfterKill(true).returnDurationTicks(40)
                .idleFollow(true).idleDelayTicks(60)
                .passiveRegen(false)
                .immuneToOwner(true).immuneToSiblings(true)
                .itemDependency(true).itemDependencyClass(PuppetJutsuItem.class)
                .jutsuItemClass(PuppetJutsuItem.class)
                .defaultLifetimeTicks(-1)
                .leapAtTarget(true).swimming(true)
                .followOwnerMinDist(6.0f).followOwnerMaxDist(2.0f)
                .followSpeed(0.5D).attackSpeed(0.6D)
                .deathParticleCount(10)
                .build();
    }

    // ==================== DataWatcher ====================

    @Override
    protected void func_70088_a() {
        // The base class registers its indices first. Index 21 is added after it, so the two sets
        // of indices must not collide.
        super.func_70088_a();
        this.field_70180_af.func_75682_a(DATAWATCHER_PUPPET_TYPE, (byte) 0);
    }

    // ==================== Puppet-Specific Accessors ====================

    public int getPuppetType() {
        // The stored byte is widened to int, so ids 0 to 127 read back unchanged.
        return this.field_70180_af.func_75683_a(DATAWATCHER_PUPPET_TYPE);
    }

    public PuppetJutsuItem.PuppetType getPuppetTypeEnum() {
        // Used for the default name in func_70071_h_, which dereferences the result without a null
        // check.
        return PuppetJutsuItem.PuppetType.byId(getPuppetType());
    }

    // Combat mode aliases
    public boolean isAggressiveMode() { return isAggressive(); }
    /**
     * Only two modes are told apart here. Anything that is not aggressive counts as defensive.
     */
    public boolean isDefensiveMode() { return !isAggressive(); }

    // ==================== Healing (puppets can't self-heal) ====================

    @Override
    public void func_70691_i(float amount) {
    }

    // ==================== Air Movement ====================

    @Override
    public void func_70612_e(float strafe, float forward) {
        // Type 1 throws away all motion and skips normal movement. tickKazekageFly moves it
        // instead by writing its position directly.
        if (getPuppetType() == 1) {
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
            return;
        }
        super.func_70612_e(strafe, forward);
    }

    // ==================== Hooks ====================

    @Override
    protected boolean shouldSkipStuckDetection() {
        // Type 1 moves by direct position writes rather than pathing, so stuck detection is turned
        // off for it.
        return getPuppetType() == 1;
    }

    @Override
    public boolean isValidTarget(Entity entity) {
        // The base class's rules are applied first. Water mobs are then excluded for every type.
        if (!super.isValidTarget(entity)) return false;
        // Puppets don't attack water mobs
        if (entity instanceof EntityWaterMob) return false;
        return true;
    }

    @Override
    protected boolean isAdditionallyImmune(DamageSource source, Entity attacker) {
        // Grants immunity when either the damage's direct entity or the attacker is one of the two
        // iron sand entities. This covers entities spawned by a type 1 puppet, including its own.
        Entity directSource = source.func_76364_f();
        if (directSource instanceof MagnetReleaseIronDrizzleEntity
            || directSource instanceof IronSandGatheringAssaultEntity
            || attacker instanceof MagnetReleaseIronDrizzleEntity
            || attacker instanceof IronSandGatheringAssaultEntity) return true;
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Sanshouo resistance
        if (getPuppetType() == 2) {
            // Type 2 takes 40 percent of incoming damage before the base class handles it. For
            // example, a 10-point hit becomes 4.
            amount *= 0.4f;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    protected void onMeleeHit(Entity target, boolean hit) {
        // Runs only for a landed hit, on the server, against a living target. Types 0 and 1 add a
        // 100-tick potion effect at amplifier 0.
        if (hit && !field_70170_p.field_72995_K && target instanceof EntityLivingBase) {
            int type = getPuppetType();
            if (type == 0 || type == 1) {
                // The owner is named as the cause only when it is a player. Otherwise null is
                // passed.
                EntityPlayer puppetCaster = (func_70902_q() instanceof EntityPlayer) ? (EntityPlayer) func_70902_q() : null;
                PotionEffectUtils.applyEffectWithPlayerCause(
                    puppetCaster, (EntityLivingBase) target,
                    new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
            }
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Resizes every tick from the synced type, so the hitbox follows the type on each side
        // even when the type was set elsewhere.
        applySizeForType(getPuppetType());
        // Gives the enum's display name only when no name is set, so custom names survive.
        if (!func_94056_bM()) {
            func_94058_c(getPuppetTypeEnum().displayName);
        }
    }

    // ==================== Custom Ability Tick ====================

    @Override
    protected void tickCustomAbilities() {
        // Timers run first, so a cooldown that reaches zero this tick can fire in the same tick.
        // The priority target is forced before broadcasting, so siblings receive the forced
        // target.
        tickAbilityTimers();
        tickPriorityTarget();
        tickBroadcastAttack();
        tickLineOfSightPositioning();

        int type = getPuppetType();
        // Ids outside 0 to 2 get only the shared steps above.
        switch (type) {
            case 0: tickKarasuAbilities(); break;
            case 1: tickSandaimeKazekageAbilities(); break;
            case 2: tickSanshouoAbilities(); break;
        }
    }

    private void tickAbilityTimers() {
        if (kunaiCooldown > 0) kunaiCooldown--;
        if (smokeBombCooldown > 0) smokeBombCooldown--;
        if (ironDrizzleCooldown > 0) ironDrizzleCooldown--;
        if (ironSandAssaultCooldown > 0) ironSandAssaultCooldown--;
        if (diversionTimer > 0) diversionTimer--;
        if (positioningTimer > 0) positioningTimer--;
    }

    private void tickPriorityTarget() {
        // The owner's chosen priority target overrides whatever this puppet is fighting.
        // targetLockTicks is reset only when the target actually changes.
        EntityLivingBase priority = getPriorityTargetEntity();
        if (priority == null) return;
        if (func_70638_az() != priority) {
            this.targetLockTicks = 0;
            func_70624_b(priority);
        }
    }

    private EntityLivingBase getPriorityTargetEntity() {
        Entity owner = func_70902_q();
        // Priority targets are stored per player UUID, so a non-player owner never has one.
        if (!(owner instanceof EntityPlayer)) return null;
        Integer targetId = PuppetJutsuItem.getPriorityTarget(((EntityPlayer) owner).func_110124_au());
        if (targetId == null) return null;
        // The stored value is an entity id, looked up in this puppet's world.
        Entity target = field_70170_p.func_73045_a(targetId);
        if (target instanceof EntityLivingBase && target.func_70089_S()) {
            return (EntityLivingBase) target;
        }
        // A missing or dead target is cleared from the owner's store, so later puppets stop
        // looking it up.
        PuppetJutsuItem.clearPriorityTarget(((EntityPlayer) owner).func_110124_au());
        return null;
    }

    private void tickBroadcastAttack() {
        // Runs once every 10 ticks of this puppet's age and scans the world's loaded entity list.
        if (field_70173_aa % 10 != 0) return;
        EntityLivingBase target = func_70638_az();
        if (target == null || !target.func_70089_S()) return;
        EntityLivingBase owner = func_70902_q();
        if (owner == null) return;
        for (Object obj : field_70170_p.field_72996_f) {
            if (!(obj instanceof EntityPuppet)) continue;
            EntityPuppet other = (EntityPuppet) obj;
            if (other == this) continue;
            if (other.func_70902_q() != owner) continue;
            if (!other.func_70089_S()) continue;
            // A defensive sibling that already has a target keeps it. Aggressive siblings and idle
            // siblings in either mode take this puppet's target.
            if (other.func_70638_az() != null && !other.isAggressive()) continue;
            other.func_70624_b(target);
        }
    }

    private void tickLineOfSightPositioning() {
        // The timer is reset before the other checks, so they run at most once per 20 ticks even
        // when they bail out.
        if (positioningTimer > 0) return;
        positioningTimer = 20;
        if (!ownerIsHoldingControlItem()) return;
        if (func_70638_az() != null) return;
        if (returningToOwner) return;
        // Positioning applies only while the owner holds the control item, no target is set, the
        // puppet is not returning and its type is not 2. Type 2 does its own positioning.
        if (getPuppetType() == 2) return;

        Entity owner = func_70902_q();
        if (!(owner instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) owner;
        double distToOwner = func_70032_d(player);
        if (distToOwner > 20.0) return;

        // The goal point starts 4 times the look vector's horizontal part ahead of the player, at
        // the player's feet height. Looking steeply up or down shortens that distance.
        Vec3 lookVec = player.func_70040_Z();
        double forwardDist = 4.0;
        double targetX = player.field_70165_t + lookVec.field_72450_a * forwardDist;
        double targetY = player.field_70163_u;
        double targetZ = player.field_70161_v + lookVec.field_72449_c * forwardDist;

        // The entity id picks a sideways slot, so puppets spread out without coordinating. For
        // example, id 47 gives index 7 and an offset of (7 - 10) * 1.5 = -4.5 along the
        // perpendicular vector (-z, x). Offsets range from -15 to 13.5.
        int puppetIndex = func_145782_y() % 20;
        double perpX = -lookVec.field_72449_c;
        double perpZ = lookVec.field_72450_a;
        double offset = (puppetIndex - 10) * 1.5;
        targetX += perpX * offset;
        targetZ += perpZ * offset;

        func_70661_as().func_75492_a(targetX, targetY, targetZ, 1.0);
    }

    private boolean ownerIsHoldingControlItem() {
        Entity owner = func_70902_q();
        if (!(owner instanceof EntityPlayer)) return false;
        // Only the item currently in hand counts, not one elsewhere in the inventory.
        ItemStack held = ((EntityPlayer) owner).func_71045_bC();
        return held != null && held.func_77973_b() instanceof PuppetJutsuItem;
    }

    // ==================== Karasu Abilities ====================

    private void tickKarasuAbilities() {
        EntityLivingBase target = func_70638_az();
        if (target == null || !target.func_70089_S()) return;
        faceEntity(target);
        // This is squared distance, so the kunai band below of 16 to 400 means 4 to 20 blocks.
        double distSq = func_70068_e(target);
        boolean aggressive = isAggressive();
        // Aggressive mode uses multiplier 2 and defensive uses 3. Holding the control item lowers
        // either by one, floored at 1. Kunai cooldowns are therefore 20 or 40 ticks when
        // aggressive and 40 or 60 when defensive.
        int cooldownMultiplier = aggressive ? 2 : 3;
        if (ownerIsHoldingControlItem()) {
            cooldownMultiplier = Math.max(1, cooldownMultiplier - 1);
        }

        if (kunaiCooldown <= 0 && distSq >= 16.0 && distSq <= 400.0) {
            shootKunaiAtTarget(target);
            // A one-in-four chance of a second kunai in the same tick, sharing one cooldown.
            if (field_70170_p.field_73012_v.nextInt(4) == 0) {
                shootKunaiAtTarget(target);
            }
            kunaiCooldown = 20 * cooldownMultiplier;
        }

        // Occasional smoke bomb
        if (smokeBombCooldown <= 0 && field_70170_p.field_73012_v.nextInt(500) == 0) {
            // With no cooldown and a live target, each tick has a 1 in 500 chance to drop a smoke
            // bomb at the puppet's feet. The cooldown then blocks it for 600 ticks.
            EntitySmokeBomb smoke = new EntitySmokeBomb(field_70170_p, field_70165_t, field_70163_u, field_70161_v);
            field_70170_p.func_72838_d(smoke);
            smokeBombCooldown = 600;
        }
    }

    private void shootKunaiAtTarget(EntityLivingBase target) {
        faceEntity(target);
        // The owner is passed as the shooter when present, so hits are credited to the owner. The
        // puppet is used only when there is no owner.
        EntityLivingBase shooter = func_70902_q() != null ? func_70902_q() : this;
        KunaiEntity kunai = new KunaiEntity(field_70170_p, shooter, 2.0f);
        kunai.setDamage(damage * 1.1);
        double dx = target.field_70165_t - field_70165_t;
        double dy = (target.field_70163_u + target.field_70131_O / 2.0) - (field_70163_u + func_70047_e());
        double dz = target.field_70161_v - field_70161_v;
        double horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);
        // Raises the aim by 0.2 per block of horizontal distance before normalizing. For example,
        // a target 10 blocks away on level ground is aimed 2 blocks above its mid-height.
        dy += horizontalDist * 0.2;
        float speed = 1.6f;
        float inaccuracy = 2.0f;
        double length = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
        // A zero-length direction would divide by zero. The kunai is then built but never spawned.
        if (length < 0.01) return;
        dx /= length; dy /= length; dz /= length;
        // Each component gets Gaussian jitter with a standard deviation of 0.015, then is scaled
        // to speed 1.6. The jitter means the result is not exactly unit-length.
        dx += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        dy += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        dz += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        dx *= speed; dy *= speed; dz *= speed;
        kunai.field_70159_w = dx;
        kunai.field_70181_x = dy;
        kunai.field_70179_y = dz;
        float f3 = MathHelper.func_76129_c((float) (dx * dx + dz * dz));
        // Yaw and pitch are taken from the velocity, so the kunai faces its flight direction from
        // the first tick.
        kunai.field_70126_B = kunai.field_70177_z = (float) (Math.atan2(dx, dz) * 180.0 / Math.PI);
        kunai.field_70127_C = kunai.field_70125_A = (float) (Math.atan2(dy, f3) * 180.0 / Math.PI);
        // Dividing by speed recovers the jittered direction. The kunai spawns 1.2 blocks out along
        // it, just above eye height.
        double dirX = dx / speed, dirY = dy / speed, dirZ = dz / speed;
        double spawnOffset = 1.2;
        kunai.func_70107_b(field_70165_t + dirX * spawnOffset, field_70163_u + func_70047_e() + 0.1 + dirY * 0.2, field_70161_v + dirZ * spawnOffset);
        field_70170_p.func_72838_d(kunai);
    }

    // ==================== Sandaime Kazekage Abilities ====================

    private void tickSandaimeKazekageAbilities() {
        // Flight physics
        tickKazekageFly();

        // Flight runs before the target check, so the puppet keeps hovering by its owner with no
        // target.
        EntityLivingBase target = func_70638_az();
        if (target == null || !target.func_70089_S()) return;

        faceEntity(target);
        boolean aggressive = isAggressive();
        // Aggressive mode uses multiplier 1 and defensive uses 3, or 2 while the owner holds the
        // control item. The drizzle cooldown is then 15, 45 or 30 ticks, and the assault cooldown
        // 160, 480 or 320 ticks.
        int cooldownMultiplier = aggressive ? 1 : 3;

        if (ownerIsHoldingControlItem() && !aggressive) {
            cooldownMultiplier = 2;
        }

        double distSq = func_70068_e(target);

        // Iron drizzle
        if (ironDrizzleCooldown <= 0 && distSq <= 625.0) {
            // Drizzle fires at any target within 25 blocks (625 squared).
            shootIronDrizzleAtTarget(target);
            ironDrizzleCooldown = 15 * cooldownMultiplier;
        }

        // Iron sand assault AOE
        EntityLivingBase assaultOwner = func_70902_q() != null ? func_70902_q() : this;
        // The assault needs a target 8 to 30 blocks away (64 to 900 squared). It drops two
        // entities 12 blocks above the target, offset 3 blocks diagonally on opposite sides. One
        // carries 1.5 times damage and the other 0.65 times.
        if (ironSandAssaultCooldown <= 0 && distSq >= 64.0 && distSq <= 900.0) {
            IronSandGatheringAssaultEntity assault1 = new IronSandGatheringAssaultEntity(field_70170_p, assaultOwner, damage * 1.5);
            assault1.func_70107_b(target.field_70165_t + 3.0D, target.field_70163_u + 12.0D, target.field_70161_v + 3.0D);
            field_70170_p.func_72838_d(assault1);

            IronSandGatheringAssaultEntity assault2 = new IronSandGatheringAssaultEntity(field_70170_p, assaultOwner, damage * 0.65);
            assault2.func_70107_b(target.field_70165_t - 3.0D, target.field_70163_u + 12.0D, target.field_70161_v - 3.0D);
            field_70170_p.func_72838_d(assault2);

            ironSandAssaultCooldown = 160 * cooldownMultiplier;
        }
    }

    /**
     * Aims like the kunai but without the upward lift. Speed is 1.5 with half the jitter, and the
     * direction is not renormalized after jitter. It spawns 0.8 blocks ahead at eye height plus
     * 0.1.
     */
    private void shootIronDrizzleAtTarget(EntityLivingBase target) {
        faceEntity(target);
        EntityLivingBase drizzleOwner = func_70902_q() != null ? func_70902_q() : this;
        MagnetReleaseIronDrizzleEntity drizzle = new MagnetReleaseIronDrizzleEntity(field_70170_p, drizzleOwner, damage * 1.1);
        double dx = target.field_70165_t - field_70165_t;
        double dy = (target.field_70163_u + target.field_70131_O / 2.0) - (field_70163_u + func_70047_e());
        double dz = target.field_70161_v - field_70161_v;
        double length = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
        if (length < 0.01) return;
        float speed = 1.5f;
        float inaccuracy = 1.0f;
        dx /= length; dy /= length; dz /= length;
        dx += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        dy += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        dz += field_70170_p.field_73012_v.nextGaussian() * 0.0075F * inaccuracy;
        drizzle.field_70159_w = dx * speed;
        drizzle.field_70181_x = dy * speed;
        drizzle.field_70179_y = dz * speed;
        drizzle.func_70107_b(field_70165_t + dx * 0.8, field_70163_u + func_70047_e() + 0.1, field_70161_v + dz * 0.8);
        field_70170_p.func_72838_d(drizzle);
    }

    /**
     * Sandaime Kazekage custom flight.
     */
    private void tickKazekageFly() {
        // Fall distance is cleared every tick because the puppet moves by position writes instead
        // of falling and landing.
        this.field_70143_R = 0.0F;
        EntityLivingBase owner = func_70902_q();
        if (owner == null) return;

        // Vertical Tracking
        double targetY = owner.field_70163_u + 1.5D;
        // Closes 20 percent of the vertical gap to 1.5 above the owner's feet, capped at 0.3 per
        // tick, and snaps once within 0.05. For example, a 1.0 gap moves 0.2, while a 3.0 gap
        // moves only 0.3.
        double diffY = targetY - field_70163_u;
        if (Math.abs(diffY) > 0.05D) {
            double moveY = diffY * 0.2D; 
            if (Math.abs(moveY) > 0.3D) moveY = moveY > 0.0D ? 0.3D : -0.3D;
            field_70163_u += moveY;
        } else {
            field_70163_u = targetY;
        }

        // Horizontal Follow
        EntityLivingBase attackTarget = func_70638_az();
        // With no target it drifts 0.15 per tick toward the owner while more than 4 blocks away,
        // measured in 3D. With a target it closes at 0.12 per tick while more than 6 blocks away.
        if (attackTarget == null) {
            double distSq = func_70068_e(owner);
            if (distSq > 16.0D) {
                double hdx = owner.field_70165_t - field_70165_t;
                double hdz = owner.field_70161_v - field_70161_v;
                double hlen = MathHelper.func_76133_a(hdx * hdx + hdz * hdz);
                if (hlen > 0.01D) {
                    field_70165_t += (hdx / hlen) * 0.15D;
                    field_70161_v += (hdz / hlen) * 0.15D;
                }
            }
        } else {
            double distSqToTarget = func_70068_e(attackTarget);
            if (distSqToTarget > 36.0D) {
                double hdx = attackTarget.field_70165_t - field_70165_t;
                double hdz = attackTarget.field_70161_v - field_70161_v;
                double hlen = MathHelper.func_76133_a(hdx * hdx + hdz * hdz);
                if (hlen > 0.01D) {
                    field_70165_t += (hdx / hlen) * 0.12D;
                    field_70161_v += (hdz / hlen) * 0.12D;
                }
            }
        }
        // The position fields were written directly, so resetting the position here brings the
        // bounding box in line with them.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    // ==================== Sanshouo Abilities ====================

    private void tickSanshouoAbilities() {
        // Diversion is throttled by diversionTimer. Shield positioning is called every tick but
        // gates itself to every 10th tick.
        if (diversionTimer <= 0) {
            tickProjectileDiversion();
            diversionTimer = 2;
        }
        tickShieldPositioning();
    }

    /**
     * Scans a cube 12 blocks in each direction around the puppet. The facing vector comes from yaw
     * in the usual (-sin, cos) form. Entities outside the 12-block sphere are skipped further
     * down.
     */
    private void tickProjectileDiversion() {
        Entity owner = func_70902_q();
        if (owner == null) return;
        double pullRange = 12.0;
        double pullRangeSq = pullRange * pullRange;
        List<Entity> projectiles = field_70170_p.func_72839_b(this, AxisAlignedBB.func_72330_a(
            field_70165_t - pullRange, field_70163_u - pullRange, field_70161_v - pullRange,
            field_70165_t + pullRange, field_70163_u + pullRange, field_70161_v + pullRange));
        Vec3 myLookVec = Vec3.func_72443_a(-Math.sin(Math.toRadians(field_70177_z)), 0.0,
            Math.cos(Math.toRadians(field_70177_z)));
        for (Entity entity : projectiles) {
            boolean isProjectile = entity instanceof EntityThrowable
                || entity instanceof EntityArrow
                || entity instanceof JutsuThrowable;
            if (!isProjectile) continue;

            // Projectiles from the owner, or from any puppet of the same owner, are left alone.
            // Each projectile kind stores its source in its own field.
            if (entity instanceof EntityThrowable) {
                Entity thrower = ((EntityThrowable) entity).func_85052_h();
                if (thrower == owner) continue;
                if (thrower instanceof EntityPuppet && ((EntityPuppet) thrower).func_70902_q() == owner) continue;
            } else if (entity instanceof EntityArrow) {
                Entity shooter = ((EntityArrow) entity).field_70250_c;
                if (shooter == owner) continue;
                if (shooter instanceof EntityPuppet && ((EntityPuppet) shooter).func_70902_q() == owner) continue;
            } else if (entity instanceof JutsuThrowable) {
                Entity thrower = ((JutsuThrowable) entity).getThrower();
                if (thrower == owner) continue;
                if (thrower instanceof EntityPuppet && ((EntityPuppet) thrower).func_70902_q() == owner) continue;
            }

            Vec3 toProjectile = Vec3.func_72443_a(entity.field_70165_t - field_70165_t, 0.0, entity.field_70161_v - field_70161_v);
            double len = Math.sqrt(toProjectile.field_72450_a * toProjectile.field_72450_a + toProjectile.field_72449_c * toProjectile.field_72449_c);
            if (len < 0.01) continue;
            toProjectile = Vec3.func_72443_a(toProjectile.field_72450_a / len, 0.0, toProjectile.field_72449_c / len);
            double dot = myLookVec.field_72450_a * toProjectile.field_72450_a + myLookVec.field_72449_c * toProjectile.field_72449_c;
            // Only projectiles in the front half, judged on the horizontal plane, are pulled.
            if (dot < 0.0) continue;
            double distSq = entity.func_70092_e(field_70165_t, field_70163_u, field_70161_v);
            if (distSq > pullRangeSq) continue;
            double pdx = field_70165_t - entity.field_70165_t;
            double pdy = field_70163_u - entity.field_70163_u;
            double pdz = field_70161_v - entity.field_70161_v;
            // The pull scales the offset toward the puppet's center by 0.14 times the remaining
            // range fraction. For example, at 6 blocks the factor is 0.14 × (1 - 36/144) = 0.105,
            // adding about 0.63 blocks per tick along a 6-block offset. At 12 blocks the pull is
            // zero.
            double factor = 0.14 * (1.0 - (distSq / pullRangeSq));
            entity.field_70159_w += pdx * factor;
            entity.field_70181_x += pdy * factor;
            entity.field_70179_y += pdz * factor;
        }
    }

    private void tickShieldPositioning() {
        // Runs every 10 ticks. Catching up to the owner, more than 3 blocks away, at speed 1.5
        // comes before anything else.
        if (field_70173_aa % 10 != 0) return;
        EntityLivingBase owner = func_70902_q();
        if (owner == null) return;
        double distToOwner = func_70032_d(owner);
        if (distToOwner > 3.0) {
            func_70661_as().func_75497_a(owner, 1.5D);
            return;
        }
        // An active target leaves movement to the base AI. Guarding happens only when idle.
        if (func_70638_az() != null) return;
        EntityLivingBase nearestThreat = findNearestThreat(owner);
        if (nearestThreat != null) {
            double midX = (owner.field_70165_t + nearestThreat.field_70165_t) / 2.0;
            double midZ = (owner.field_70161_v + nearestThreat.field_70161_v) / 2.0;
            // The goal is 60 percent of the way to the owner–threat midpoint, which is 30 percent
            // of the way from owner to threat. For example, with the owner at x=0 and a threat at
            // x=10, the goal is x=3 at the owner's height.
            double shieldX = owner.field_70165_t + (midX - owner.field_70165_t) * 0.6;
            double shieldZ = owner.field_70161_v + (midZ - owner.field_70161_v) * 0.6;
            double tdx = nearestThreat.field_70165_t - field_70165_t;
            double tdz = nearestThreat.field_70161_v - field_70161_v;
            // Yaw points at the threat, using the atan2(dz, dx) - 90 degree convention. Projectile
            // diversion reads this yaw as its front.
            field_70177_z = (float)(Math.atan2(tdz, tdx) * 180.0 / Math.PI) - 90.0f;
            func_70661_as().func_75492_a(shieldX, owner.field_70163_u, shieldZ, 1.0D);
        }
    }

    /**
     * Searches 15 blocks around the owner's box, which leaves out the owner. It skips dead
     * entities, animals, water mobs, EntityNinja, the owner's puppets (this one included) and
     * tamed tameables with the same owner. Other players count as threats.
     */
    private EntityLivingBase findNearestThreat(EntityLivingBase owner) {
        double searchRange = 15.0;
        EntityLivingBase nearest = null;
        double nearestDistSq = Double.MAX_VALUE;
        List<Entity> entities = field_70170_p.func_72839_b(owner, owner.field_70121_D.func_72314_b(searchRange, searchRange, searchRange));
        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) entity;
            if (!living.func_70089_S()) continue;
            if (living instanceof EntityAnimal) continue;
            if (living instanceof EntityWaterMob) continue;
            if (living instanceof EntityNinja) continue;
            if (living instanceof EntityPuppet && ((EntityPuppet) living).func_70902_q() == owner) continue;
            if (living instanceof EntityTameable && ((EntityTameable) living).func_70909_n() && getTameableOwner((EntityTameable) living) == owner) continue;
            double distSq = owner.func_70068_e(living);
            // Strict less-than keeps the first entity found on a tie. The result is null when
            // nothing qualifies.
            if (distSq < nearestDistSq) {
                nearestDistSq = distSq;
                nearest = living;
            }
        }
        return nearest;
    }

    // ==================== NBT ====================

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Saved as an int, although the data watcher holds a byte.
        nbt.func_74768_a("PuppetType", getPuppetType());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("PuppetType")) {
            int type = nbt.func_74762_e("PuppetType");
            // The stored byte is the id of whatever byId returns for the saved value. The size
            // uses the raw saved value.
            this.field_70180_af.func_75692_b(DATAWATCHER_PUPPET_TYPE, (byte) PuppetJutsuItem.PuppetType.byId(type).id);
            applySizeForType(type);
        }
        // Migrate old CombatMode to new system
        if (nbt.func_74764_b("CombatMode") && !nbt.func_74764_b("SummonAI_CombatMode")) {
            // The legacy key is honored only when the newer key is absent. Only value 1 writes
            // anything, as 1 at index 25; other values keep the default.
            int mode = nbt.func_74762_e("CombatMode");
            if (mode == 1) {
                field_70180_af.func_75692_b(25, (byte) 1);
            }
        }
        // Legacy damage is read only when the newer key is absent.
        if (nbt.func_74764_b("PuppetDamage") && !nbt.func_74764_b("SummonAI_Damage")) {
            this.damage = nbt.func_74769_h("PuppetDamage");
        }
    }

    /**
     * Returns a fixed 20 for every puppet type.
     */
    public int func_70641_bl() {
        return 20;
    }
}
