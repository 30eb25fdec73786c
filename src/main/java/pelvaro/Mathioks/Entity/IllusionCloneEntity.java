/*
 * A passive decoy clone that swims, wanders and watches nearby players but never lands a melee
 * hit. Once on the server, it copies its owner's maximum and current health. The first hit from
 * anyone except its owner kills it, and it bursts into smoke, explosion and cloud particles. Both
 * constructors set a 6000-tick lifetime and then replace the inherited AI, so only the passive
 * tasks remain.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class IllusionCloneEntity extends BaseClone {

    /**
     * This stays false until health has been copied, so every server tick retries. A clone whose
     * owner is not yet a resolvable player still gets initialised later.
     */
    private boolean hpInitialized = false;

    public IllusionCloneEntity(World world, double damage) {
        super(world, damage);
        setMaxLifetimeTicks(6000);
        clearAndSetPassiveAI();
    }

    public IllusionCloneEntity(World world) {
        super(world);
        setMaxLifetimeTicks(6000);
        clearAndSetPassiveAI();
    }

    /**
     * Replace the inherited AI with passive wander/look AI.
     */
    private void clearAndSetPassiveAI() {
        // Both task lists are emptied so that no inherited attack or targeting task survives. With
        // func_75776_a, lower priority numbers take precedence.
        field_70714_bg.field_75782_a.clear();
        field_70715_bh.field_75782_a.clear();

        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.6));
        field_70714_bg.func_75776_a(2, new EntityAIWatchClosest(this, EntityPlayer.class, 12.0F));
        field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // The base values are 20, 0.5 and 0. The first is only a default until initHealthFromOwner
        // replaces it.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0);
    }

    /**
     * Initialize this clone's HP to match a player's current max and current health.
     */
    public void initHealthFromOwner(EntityPlayer owner) {
        float ownerMaxHP = owner.func_110138_aP();
        float ownerCurrentHP = owner.func_110143_aJ();
        // Max health is raised before health is set because func_70606_j clamps to the current
        // maximum. For an owner at 30 of 40, reversing the order would leave the clone at 20, the
        // default maximum.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ownerMaxHP);
        this.func_70606_j(ownerCurrentHP);
        hpInitialized = true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!hpInitialized && !field_70170_p.field_72995_K) {
            EntityLivingBase owner = func_70902_q();
            if (owner instanceof EntityPlayer) {
                initHealthFromOwner((EntityPlayer) owner);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_85032_ar())
            return false;

        if (source.func_76346_g() != null) {
            EntityLivingBase owner = func_70902_q();
            // Hits from the owner are recognised by entity id and ignored, so the owner cannot pop
            // their own clone.
            if (owner != null && source.func_76346_g().func_145782_y() == owner.func_145782_y()) {
                return false;
            }
        }

        if (!field_70170_p.field_72995_K) {
            // Any other damage drops health to zero regardless of its amount, so a single hit
            // kills the clone. True is returned on both sides.
            func_70606_j(0f);
        }

        return true;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        if (!field_70170_p.field_72995_K) {
            // Offsets are Gaussian across the body width and uniform up its height. Fifteen smoke
            // puffs rise at 0.05, ten explosions sit in the middle half of the height, and eight
            // clouds spread 1.5 times wider with a slight drift.
            for (int i = 0; i < 15; i++) {
                double ox = field_70146_Z.nextGaussian() * (double) field_70130_N;
                double oy = field_70146_Z.nextDouble() * (double) field_70131_O;
                double oz = field_70146_Z.nextGaussian() * (double) field_70130_N;
                field_70170_p.func_72869_a("smoke", field_70165_t + ox, field_70163_u + oy, field_70161_v + oz, 0.0, 0.05, 0.0);
            }
            for (int i = 0; i < 10; i++) {
                double ox = field_70146_Z.nextGaussian() * (double) field_70130_N * 0.5;
                double oy = field_70146_Z.nextDouble() * (double) field_70131_O * 0.5 + (double) field_70131_O * 0.25;
                double oz = field_70146_Z.nextGaussian() * (double) field_70130_N * 0.5;
                field_70170_p.func_72869_a("explode", field_70165_t + ox, field_70163_u + oy, field_70161_v + oz, 0.0, 0.0, 0.0);
            }
            for (int i = 0; i < 8; i++) {
                double ox = field_70146_Z.nextGaussian() * (double) field_70130_N * 1.5;
                double oy = field_70146_Z.nextDouble() * (double) field_70131_O;
                double oz = field_70146_Z.nextGaussian() * (double) field_70130_N * 1.5;
                field_70170_p.func_72869_a("cloud", field_70165_t + ox, field_70163_u + oy, field_70161_v + oz,
                        field_70146_Z.nextGaussian() * 0.02, 0.05, field_70146_Z.nextGaussian() * 0.02);
            }
        }
        func_70106_y();
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        // This always reports no hit, so the clone deals no melee damage.
        return false;
    }
}
