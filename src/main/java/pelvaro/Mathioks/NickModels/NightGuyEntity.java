/*
 * Invulnerable summon that pins itself just below its owner for up to 200 ticks. On the server it
 * strikes each living entity within five blocks horizontally and three vertically every tick,
 * crediting the hit to the owner. Ownership is kept in a cached UUID, which falls back to parsing
 * the inherited tamed-owner string; the player constructor writes both. Each tick it resolves the
 * owner's UUID and then finds the owner player by searching the world's player list. If either one
 * stays missing past a short grace period, the summon removes itself. Damage and the owner's UUID
 * are saved to and restored from NBT.
 */
package pelvaro.Mathioks.NickModels;

import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;
import pelvaro.Mathioks.Taijutsu.NightGuy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class NightGuyEntity extends BipedalSummonBase {
    /**
     * Damage dealt to each entity in range per tick. It stays 0 with the world-only constructor
     * unless restored from NBT.
     */
    private double damage;
    /**
     * Cached owner id. getOwnerUUID fills it lazily from the tamed-owner string when it is null.
     */
    private UUID ownerUUID;

    public NightGuyEntity(World world) {
        super(world);
        field_70728_aV = 0;
        field_70145_X = true;
    }

    public NightGuyEntity(World world, EntityPlayer player, double damage) {
        super(world);
        field_70728_aV = 0;
        field_70145_X = true;
        this.damage = damage;
        // A null player leaves the summon ownerless, so the server removes it once it has existed
        // more than five ticks.
        if (player != null) {
            this.ownerUUID = player.func_110124_au();
            // The owner is also stored as the inherited owner string, which getOwnerUUID can parse
            // back whenever the cached field is null.
            this.func_152115_b(player.func_110124_au().toString());
            this.func_70903_f(true);
        }
    }

    @Override
    protected double getBaseHealthValue() {
        return 1000;
    }

    @Override
    protected double getBaseDamageValue() {
        return 0;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.5;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
                .hasCombatModes(false)
                .simpleTargeting(false)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(200)
                .leapAtTarget(false)
                .swimming(false)
                .followOwnerMinDist(10.0F)
                .followOwnerMaxDist(2.0F)
                .followSpeed(0)
                .attackSpeed(0)
                .deathParticleCount(5)
                .jutsuItemClass(NightGuy.class)
                .build();
    }

    @Override
    public boolean func_70650_aV() {
        return false;
    }

    @Override
    public boolean func_85032_ar() {
        return true;
    }

    public UUID getOwnerUUID() {
        // Try to get from our stored UUID first
        if (ownerUUID != null) {
            return ownerUUID;
        }

        // Try to get from tamed entity owner string
        String ownerString = func_152113_b();
        if (ownerString != null && !ownerString.isEmpty()) {
            // A malformed string returns null and is not cached, so it is parsed again on every
            // call.
            try {
                ownerUUID = UUID.fromString(ownerString);
                return ownerUUID;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        return null;
    }

    public boolean isOwner(net.minecraft.entity.Entity entity) {
        if (entity == null) return false;

        UUID ourOwnerUUID = getOwnerUUID();
        if (ourOwnerUUID == null) return false;

        // Owners are compared by UUID rather than by reference, so a respawned owner entity still
        // matches.
        return ourOwnerUUID.equals(entity.func_110124_au());
    }

    public EntityPlayer getOwnerPlayer() {
        UUID ourOwnerUUID = getOwnerUUID();
        if (ourOwnerUUID == null) return null;

        // Search for the player in the world
        for (Object obj : field_70170_p.field_73010_i) {
            EntityPlayer player = (EntityPlayer) obj;
            if (ourOwnerUUID.equals(player.func_110124_au())) {
                return player;
            }
        }

        return null;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Damage is always written, but OwnerUUID only when it is known. On read, a missing Damage
        // tag yields 0.
        nbt.func_74780_a("Damage", this.damage);
        if (this.ownerUUID != null) {
            nbt.func_74778_a("OwnerUUID", this.ownerUUID.toString());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.damage = nbt.func_74769_h("Damage");
        if (nbt.func_74764_b("OwnerUUID")) {
            this.ownerUUID = UUID.fromString(nbt.func_74779_i("OwnerUUID"));
        }
    }

    @Override
    public void func_70071_h_() {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();

        UUID ourOwnerUUID = getOwnerUUID();
        if (ourOwnerUUID == null) {
            // With no resolvable owner id, the server removes the summon after five ticks, while
            // the client just skips the rest of the update.
            if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 5) {
                this.func_70106_y();
            }
            return;
        }

        EntityPlayer owner = getOwnerPlayer();
        if (owner == null) {
            // An owner who is known but not found in this world gets a longer grace of 100 ticks
            // before the server removes the summon.
            if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 100) {
                this.func_70106_y();
            }
            return;
        }

        // Follow owner
        this.field_70165_t = owner.field_70165_t;
        // The summon snaps to the owner's x and z, 1.8 below the owner's y, and takes the owner's
        // yaw while keeping its own pitch.
        this.field_70163_u = owner.field_70163_u - 1.8;
        this.field_70161_v = owner.field_70161_v;
        this.field_70177_z = owner.field_70177_z;

        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_70101_b(this.field_70177_z, this.field_70125_A);

        // Hard cap of 200 ticks, matching the configured lifetime. It is checked on both sides
        // before the client returns.
        if (this.field_70173_aa >= 200) {
            this.func_70106_y();
            return;
        }

        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // Deal damage to nearby entities
        List list = this.field_70170_p.func_72872_a(EntityLivingBase.class,
            AxisAlignedBB.func_72330_a(this.field_70165_t - 5.0, this.field_70163_u - 3.0, this.field_70161_v - 5.0,
            this.field_70165_t + 5.0, this.field_70163_u + 3.0, this.field_70161_v + 5.0));
        // The box is 10 by 6 by 10 blocks around the snapped position. For example, an owner at y
        // 64 puts the summon at 62.2, so the box covers y 59.2 to 65.2.
        for (int i = 0; i < list.size(); ++i) {
            EntityLivingBase entity = (EntityLivingBase) list.get(i);
            // The summon itself and the owner are skipped. Tameables whose owner string parses to
            // the same UUID are also skipped, but a string that fails to parse leaves them as
            // targets.
            if (entity != this && !isOwner(entity)) {
                // Don't attack summons owned by the same owner
                if (entity instanceof EntityTameable) {
                    EntityTameable tameable = (EntityTameable) entity;
                    String tamedOwnerStr = tameable.func_152113_b();
                    if (tamedOwnerStr != null && !tamedOwnerStr.isEmpty()) {
                        try {
                            UUID tamedOwnerUUID = UUID.fromString(tamedOwnerStr);
                            if (ourOwnerUUID.equals(tamedOwnerUUID)) {
                                continue; // Skip entities owned by the same owner
                            }
                        } catch (IllegalArgumentException e) {
                            // Invalid UUID, ignore and attack
                        }
                    }
                }
                // Damage is applied on every server tick, with the owner as the player source. For
                // example, damage 4 over 20 ticks offers up to 80, less whatever the target's own
                // hurt cooldown blocks.
                entity.func_70097_a(DamageSource.func_76365_a(owner), (float) this.damage);
            }
        }
    }

    @Override
    protected void func_70609_aI() {
        // On death the summon is removed at once instead of running the usual death sequence.
        this.func_70106_y();
    }

    @Override
    public boolean func_70686_a(Class clazz) {
        // Every entity class is reported as one this summon can attack.
        return true;
    }
}
