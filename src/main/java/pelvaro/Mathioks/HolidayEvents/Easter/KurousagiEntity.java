/*
 * Summoned black rabbit whose behaviour comes from BaseSummon running the SummonAIConfig built
 * here. It is a leaping melee fighter with 160 health and speed 0.5 that ignores its owner and
 * sibling summons and has no passive healing.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Kurousagi, the black rabbit of the Easter summoning ritual: fights beside its owner for five
 * minutes.
 */
public class KurousagiEntity extends BaseSummon {

    public KurousagiEntity(World world) {
        super(world);
        // Hitbox 0.6 wide and 1.0 tall; both constructors set it, so each creation path gets the
        // same box.
        this.func_70105_a(0.6F, 1.0F);
    }

    public KurousagiEntity(World world, double damage) {
        // The damage value goes to the BaseSummon constructor; the world-only form leaves it to
        // that class.
        super(world, damage);
        this.func_70105_a(0.6F, 1.0F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(160.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        // The config ties the summon to EasterSummon as its jutsu item and starts it in combat
        // mode 1. The lifetime is read from getMaxLifetimeTicks, so the override below is the one
        // place to change it.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true)
                .defaultCombatMode(1)
                .simpleTargeting(true)
                .smartTargeting(true)
                .ownerAwareness(true)
                .stuckDetection(true)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(getMaxLifetimeTicks())
                .leapAtTarget(true)
                .followOwnerMinDist(14.0F)
                .followOwnerMaxDist(3.0F)
                .followSpeed(1.5D)
                .attackSpeed(0.7D)
                .swimming(true)
                .deathParticleCount(10)
                .jutsuItemClass(EasterSummon.class)
                .build();
    }

    @Override
    public int getMaxLifetimeTicks() {
        // 6000 ticks at 20 per second is 300 seconds, or five minutes.
        return 6000;
    }
}
