/*
 * A flat, motionless, non-colliding and invulnerable marker entity that lasts at most 1200 ticks.
 * It is owned either by a player, stored as a UUID string, or by a mob, stored as an entity ID. On
 * the server, each tick resolves the owner through getAnyOwner and removes the circle when the
 * owner is gone or dead, or stands more than 1.5 blocks away horizontally. A player owner must
 * also still carry an active ItemRitualCircle stack whose circleId matches this entity's ID. When
 * a mob owner strays, its ritual keys are cleared through an NBT round trip. Owner fields and the
 * remaining time are saved and restored through NBT.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import java.util.UUID;

import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityRitualCircle extends Entity {
    /**
     * Owner UUID as text. This is the form written to NBT, and getOwner rebuilds cachedOwnerUUID
     * from it after a load, when the cache is null.
     */
    private String ownerUUID;
    private UUID cachedOwnerUUID;
    /**
     * Entity ID of a mob owner. -1 means none, and the NBT write then leaves the key out.
     */
    private int mobOwnerId = -1;
    /**
     * Horizontal leash radius in blocks. The tick compares squared distances against 1.5 * 1.5 =
     * 2.25.
     */
    private static final double RADIUS = 1.5;
    /**
     * Decremented every tick and saved to NBT, so a reloaded circle keeps only its remaining time.
     */
    private int lifeTimer = 1200; // 1 minute lifetime

    public EntityRitualCircle(World world) {
        super(world);
        this.field_70145_X = true; // noClip
        this.field_70158_ak = true; // ignoreFrustumCheck
        this.field_70155_l = 10.0; // renderDistanceWeight
        // A width of 3 and a height of 0.1 give a flat pad 3 blocks across, twice RADIUS.
        this.func_70105_a(3F, 0.1F); // setSize
    }

    /**
     * A null player is ignored, so any earlier owner stays in place.
     */
    public void setOwner(EntityPlayer player) {
        if (player != null) {
            this.cachedOwnerUUID = player.func_110124_au();
            this.ownerUUID = this.cachedOwnerUUID.toString();
        }
    }

    public void setMobOwner(ConfigurableNinjaMob mob) {
        if (mob != null) {
            this.mobOwnerId = mob.func_145782_y();
        }
    }

    /**
     * Searches only the world's loaded player list, so an owner who is offline or in another
     * dimension yields null. A stored string that fails to parse leaves the cache null and also
     * yields null.
     */
    public EntityPlayer getOwner() {
        if (this.field_70170_p == null) return null;
        if (this.cachedOwnerUUID == null && this.ownerUUID != null) {
            try {
                this.cachedOwnerUUID = UUID.fromString(this.ownerUUID);
            } catch (Exception e) {
                // Invalid UUID format
            }
        }
        if (this.cachedOwnerUUID != null) {
            for (Object o : this.field_70170_p.field_73010_i) {
                if (o instanceof EntityPlayer) {
                    EntityPlayer p = (EntityPlayer) o;
                    if (this.cachedOwnerUUID.equals(p.func_110124_au())) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A player owner wins when both are set. The mob ID is looked up only when no player resolves,
     * and it must still map to a living entity in this world.
     */
    public EntityLivingBase getAnyOwner() {
        // Try player owner first
        EntityPlayer player = getOwner();
        if (player != null) return player;

        // Try mob owner
        if (mobOwnerId != -1 && this.field_70170_p != null) {
            Entity entity = this.field_70170_p.func_73045_a(mobOwnerId);
            if (entity instanceof EntityLivingBase) {
                return (EntityLivingBase) entity;
            }
        }

        return null;
    }

    @Override
    protected void func_70088_a() {
        // No DataWatcher entries needed
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Lifetime countdown
        this.lifeTimer--;
        if (this.lifeTimer <= 0) {
            this.func_70106_y(); // setDead()
            return;
        }

        // Stay motionless
        this.field_70159_w = 0;
        this.field_70181_x = 0;
        this.field_70179_y = 0;

        // Owner checks run only on the server, and client copies just count down and hold still.
        if (this.field_70170_p.field_72995_K) return;

        // Check if owner is still within radius and has item in inventory
        EntityLivingBase owner = getAnyOwner();
        if (owner != null && !owner.field_70128_L) {
            double dx = owner.field_70165_t - this.field_70165_t;
            double dz = owner.field_70161_v - this.field_70161_v;
            // Height is ignored. An owner at dx 1.2 and dz 1.0 gives 1.44 + 1.0 = 2.44, which is
            // more than 2.25, so the circle ends.
            double distSq = dx * dx + dz * dz;

            if (distSq > RADIUS * RADIUS) {
                this.func_70106_y();

                // Clear ritual circle data from mob
                if (owner instanceof ConfigurableNinjaMob) {
                    // Writes the mob's full state, resets inRitualCircle and drops the two other
                    // ritual keys, then reads the tag back so the mob's own read logic clears
                    // those fields.
                    net.minecraft.nbt.NBTTagCompound mobData = new net.minecraft.nbt.NBTTagCompound();
                    owner.func_70014_b(mobData);
                    mobData.func_74757_a("inRitualCircle", false);
                    mobData.func_82580_o("ritualCircleId");
                    mobData.func_82580_o("ritualCircleTimer");
                    ((ConfigurableNinjaMob) owner).func_70037_a(mobData);
                }
                return;
            }

            // Check if owner still has the item in inventory (only for players)
            if (owner instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) owner;
                boolean foundItem = false;

                // Look for our ritual circle item in the player's inventory
                for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);
                    if (stack != null &&
                            stack.func_77973_b() instanceof ItemRitualCircle &&
                            stack.func_77942_o() &&
                            stack.field_77990_d.func_74767_n("active") &&
                            stack.field_77990_d.func_74764_b("circleId") &&
                            stack.field_77990_d.func_74762_e("circleId") == this.func_145782_y()) {
                        foundItem = true;
                        break;
                    }
                }

                if (!foundItem) {
                    this.func_70106_y();
                }
            }
        } else {
            // Reached when no owner resolves or the owner is dead.
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70097_a(DamageSource src, float dmg) {
        // Rejects every damage source, so the circle can only end through the checks in the tick.
        return false;
    }

    @Override
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound nbt) {
        // Keys missing from the tag leave the field defaults in place: no owner, -1 and 1200.
        if (nbt.func_74764_b("ownerUUID")) {
            this.ownerUUID = nbt.func_74779_i("ownerUUID");
        }
        if (nbt.func_74764_b("mobOwnerId")) {
            this.mobOwnerId = nbt.func_74762_e("mobOwnerId");
        }
        if (nbt.func_74764_b("lifeTimer")) {
            this.lifeTimer = nbt.func_74762_e("lifeTimer");
        }
    }

    @Override
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound nbt) {
        if (this.ownerUUID != null) {
            nbt.func_74778_a("ownerUUID", this.ownerUUID);
        }
        if (mobOwnerId != -1) {
            nbt.func_74768_a("mobOwnerId", mobOwnerId);
        }
        nbt.func_74768_a("lifeTimer", this.lifeTimer);
    }

    @Override
    public boolean func_70067_L() {
        return false; // collidable = false
    }

    @Override
    public boolean func_85032_ar() {
        return true; // invulnerable
    }
}
