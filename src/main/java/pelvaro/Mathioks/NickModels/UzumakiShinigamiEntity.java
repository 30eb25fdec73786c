package pelvaro.Mathioks.NickModels;

import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

/**
 * Shinigami (Death God) summon that hovers above its owner.
 * Movement AI is not used: the entity snaps to (owner X, owner Y + 2, owner Z) every tick.
 * Invulnerable, with a very large health pool.
 */
public class UzumakiShinigamiEntity extends BipedalSummonBase {

    private final int chargePercent;

    // Stored via setTarget(); the Shinigami itself never attacks.
    private net.minecraft.entity.EntityLivingBase target;

    public UzumakiShinigamiEntity(World world, int chargePercent) {
        super(world);
        this.chargePercent = chargePercent;
        // No experience dropped
        field_70728_aV = 0;
    }

    public UzumakiShinigamiEntity(World world) {
        // This constructor uses a charge of 0.
        this(world, 0);
    }

    // ===== Stats =====
    @Override
    protected double getBaseHealthValue() {
        // Health is 1,000,000.
        return 1E06;
    }

    @Override
    protected double getBaseDamageValue() {
        return 0.0; // No combat
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.0; // Position is set directly each tick; speed is irrelevant
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        // Following is effectively disabled since we hard-snap position each tick.
        return new SummonAIConfig.Builder()
                .hasCombatModes(false)
                .simpleTargeting(false)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(20 * 60) // Lasts only 1 minute
                .leapAtTarget(false)
                .swimming(false)
                .followOwnerMinDist(10.0f)
                .followOwnerMaxDist(2.0f)
                .followSpeed(0.0)   // No normal following
                .attackSpeed(0.0)
                .deathParticleCount(5)
                .build();
    }

    @Override
    public boolean func_70650_aV() {
        return false; // Completely stationary
    }

    @Override
    public boolean func_85032_ar() {
        return true; // Invulnerable
    }

    public void setTarget(EntityLivingBase target) {
        this.target = target;
    }

    // ===== Snap position + spectral particle effect every tick =====
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The position is set after super's tick, so it overrides any movement the base class
        // applied during this tick.
        if (func_70902_q() != null) {
            // Keep directly above the owner's head every tick
            func_70634_a(func_70902_q().field_70165_t,
                         func_70902_q().field_70163_u + 2.0,
                         func_70902_q().field_70161_v);
        }

        // Swirling soul particles, client side only
        if (field_70170_p.field_72995_K) {
            // Five particles per client tick works out to 100 per second at 20 ticks per second.
            for (int i = 0; i < 5; i++) {
                // X and Z offsets fall in [-1, 1) and Y in [0, 2), so particles fill a 2x2x2 box
                // around the entity's feet and above.
                double ox = (field_70146_Z.nextDouble() - 0.5) * 2;
                double oy = (field_70146_Z.nextDouble()) * 2;
                double oz = (field_70146_Z.nextDouble() - 0.5) * 2;
                // Each particle drifts down at 0.1 per tick.
                field_70170_p.func_72869_a("portal", field_70165_t + ox, field_70163_u + oy, field_70161_v + oz, 0, -0.1, 0);
            }
        }

        // Despawn after lifetime, or on the server once the owner is gone
        if (field_70173_aa >= 20 * 60) { // Lasts 1 minute
            func_70106_y();
        } else if (!field_70170_p.field_72995_K && field_70173_aa > 20) {
            if (func_70902_q() == null) {
                func_70106_y();
            }
        }
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() {
        return net.minecraft.entity.EnumCreatureAttribute.UNDEAD;
    }
    
    @Override
    public boolean func_70686_a(Class targetClass) {
        return false; // Don't target anything
    }
}
