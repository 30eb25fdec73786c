/*
 * Runs a burn on one target as an invisible, noclip entity that follows the target and, on the
 * server, deals damage every 20 updates for up to six hits before removing itself.
 * existingOrCreate is the entry point, and it keeps to one tracker per owner and target within a
 * 2-block box: a repeat hit refreshes the match rather than stacking. Each hit grows stronger with
 * appliedTicks, is passed through CustomNPCIntegration and spawns more head particles. NBT keeps
 * the owner UUID, base damage and counters, but not the target.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityThoughtBurnTracker extends Entity {

    /**
     * Updates between damage hits; with MAX_TICKS at 6, a full burn lasts 120 updates.
     */
    private static final int TICK_INTERVAL = 20;
    private static final int MAX_TICKS = 6;

    /**
     * Held only in memory and never saved, so a tracker read back from NBT has a null target and
     * is removed on its first server update.
     */
    private EntityLivingBase target;
    /**
     * Stored as a UUID, so the owner is looked up again at each hit and may be absent.
     */
    private UUID ownerUuid;
    private double baseTickDamage;
    /**
     * Starts full, so the first hit lands 20 updates after spawning or refreshing, not at once.
     */
    private int intervalCounter = TICK_INTERVAL;
    private int appliedTicks = 0;

    public EntityThoughtBurnTracker(World world) {
        super(world);
        func_70105_a(0.1F, 0.1F);
        this.field_70145_X = true;
        this.field_70155_l = 0.0D;
    }

    public EntityThoughtBurnTracker(World world, EntityPlayer owner, EntityLivingBase target, double baseTickDamage) {
        this(world);
        this.ownerUuid = owner.func_110124_au();
        this.target = target;
        this.baseTickDamage = baseTickDamage;
        func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);
    }

    /**
     * The search box is ±2 blocks around the target's feet. The tracker sits at half eye height
     * above the target, so it normally falls inside the box.
     */
    public static void existingOrCreate(World world, EntityPlayer owner, EntityLivingBase target, double baseTickDamage) {
        List<Entity> entities = world.func_72872_a(
            EntityThoughtBurnTracker.class,
            AxisAlignedBB.func_72330_a(
                target.field_70165_t - 2.0D, target.field_70163_u - 2.0D, target.field_70161_v - 2.0D,
                target.field_70165_t + 2.0D, target.field_70163_u + 2.0D, target.field_70161_v + 2.0D
            )
        );
        for (Entity entity : entities) {
            if (entity instanceof EntityThoughtBurnTracker) {
                EntityThoughtBurnTracker tracker = (EntityThoughtBurnTracker) entity;
                // The target is matched by object reference and the owner by UUID; a different
                // caster on the same target gets a separate tracker.
                if (tracker.matches(owner, target)) {
                    tracker.refresh(baseTickDamage);
                    return;
                }
            }
        }
        // Reached only when no match is found; the new tracker starts at the target's position.
        world.func_72838_d(new EntityThoughtBurnTracker(world, owner, target, baseTickDamage));
    }

    private boolean matches(EntityPlayer owner, EntityLivingBase target) {
        return this.target == target && owner != null && owner.func_110124_au().equals(this.ownerUuid);
    }

    private void refresh(double baseTickDamage) {
        // A weaker re-hit keeps the stronger base, e.g. an existing 5.0 refreshed with 3.0 stays
        // 5.0. Both counters reset, so a full six-hit run starts over.
        this.baseTickDamage = Math.max(this.baseTickDamage, baseTickDamage);
        this.intervalCounter = TICK_INTERVAL;
        this.appliedTicks = 0;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The client copy only follows the update below; all damage and removal happen on the
        // server.
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        if (this.target == null || this.target.field_70128_L) {
            this.func_70106_y();
            return;
        }

        // Moved every update so the particles and the search box in existingOrCreate follow the
        // target.
        this.func_70107_b(
            this.target.field_70165_t,
            this.target.field_70163_u + this.target.func_70047_e() * 0.5D,
            this.target.field_70161_v
        );

        // The counter is decremented before the check, so a value of 0 or less from NBT fires on
        // the next update.
        if (--this.intervalCounter <= 0) {
            this.intervalCounter = TICK_INTERVAL;
            applyThoughtBurnTick();
        }
    }

    /**
     * The dead-target check repeats here because this is also reached straight from the update.
     */
    private void applyThoughtBurnTick() {
        if (this.target == null || this.target.field_70128_L) {
            this.func_70106_y();
            return;
        }

        EntityPlayer owner = findOwner();
        float damage = calculateTickDamage(owner, this.target);
        // If the owner is offline or in another world, the hit falls back to a fixed DamageSource
        // with no attacker.
        DamageSource source = owner != null ? DamageSource.func_76365_a(owner) : DamageSource.field_76376_m;
        this.target.func_70097_a(source, damage);

        // The particle count grows by 3 per hit: 6, 9, 12, 15, 18 and 21 pairs over the six hits.
        spawnHeadParticles(6 + (this.appliedTicks * 3));

        this.appliedTicks++;
        // The tracker is removed as soon as the sixth hit lands.
        if (this.appliedTicks >= MAX_TICKS) {
            this.func_70106_y();
        }
    }

    private float calculateTickDamage(EntityPlayer owner, EntityLivingBase target) {
        // Each applied hit adds 45%: with a base of 4.0, the six hits deal 4.0, 5.8, 7.6, 9.4,
        // 11.2 and 13.0 before adjustment.
        double overheatMultiplier = 1.0D + (this.appliedTicks * 0.45D);
        float damage = (float) (this.baseTickDamage * overheatMultiplier);
        // The final value comes from CustomNPCIntegration using the two named keys, and it also
        // receives a null owner when the owner is absent.
        return CustomNPCIntegration.calculateDamage(
            owner,
            target,
            "thoughtBurnBase",
            "thoughtBurnPct",
            damage
        );
    }

    private void spawnHeadParticles(int amount) {
        for (int i = 0; i < amount; i++) {
            double offsetX = (this.field_70170_p.field_73012_v.nextDouble() - 0.5D) * 0.6D;
            // Particles appear at the target's eye height plus up to 0.35 blocks, within ±0.3
            // horizontally; each crit sits at half that horizontal offset.
            double offsetY = this.target.func_70047_e() + this.field_70170_p.field_73012_v.nextDouble() * 0.35D;
            double offsetZ = (this.field_70170_p.field_73012_v.nextDouble() - 0.5D) * 0.6D;
            ((WorldServer) this.field_70170_p).func_147487_a(
                "reddust",
                this.target.field_70165_t + offsetX,
                this.target.field_70163_u + offsetY,
                this.target.field_70161_v + offsetZ,
                1,
                0.0D,
                0.0D,
                0.0D,
                0.0D
            );
            ((WorldServer) this.field_70170_p).func_147487_a(
                "crit",
                this.target.field_70165_t + offsetX * 0.5D,
                this.target.field_70163_u + offsetY,
                this.target.field_70161_v + offsetZ * 0.5D,
                1,
                0.0D,
                0.0D,
                0.0D,
                0.0D
            );
        }
    }

    private EntityPlayer findOwner() {
        if (this.ownerUuid == null) {
            return null;
        }
        // Searches only this tracker's world, so an owner in another dimension yields null.
        return this.field_70170_p.func_152378_a(this.ownerUuid);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        if (nbt.func_74764_b("OwnerUUID")) {
            this.ownerUuid = UUID.fromString(nbt.func_74779_i("OwnerUUID"));
        }
        this.baseTickDamage = nbt.func_74769_h("BaseTickDamage");
        // A missing key reads as zero, so old data resumes with a 0 base and a hit due at once.
        this.intervalCounter = nbt.func_74762_e("IntervalCounter");
        this.appliedTicks = nbt.func_74762_e("AppliedTicks");
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        if (this.ownerUuid != null) {
            nbt.func_74778_a("OwnerUUID", this.ownerUuid.toString());
        }
        nbt.func_74780_a("BaseTickDamage", this.baseTickDamage);
        nbt.func_74768_a("IntervalCounter", this.intervalCounter);
        nbt.func_74768_a("AppliedTicks", this.appliedTicks);
    }

    @Override
    public boolean func_82150_aj() {
        return true;
    }
}
