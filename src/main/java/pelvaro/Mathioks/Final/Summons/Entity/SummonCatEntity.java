/*
 * A small summon built on BaseSummon, with a 0.4 by 0.8 size set by both constructors and its own
 * health and speed attributes. createAIConfig enables combat modes, targeting, leaping, swimming
 * and owner and sibling immunity, and links the summon to SummonCat. Its melee hits are credited
 * to the owning player, and its lifetime is 6000 ticks.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Final.Summons.SummonCat;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class SummonCatEntity extends BaseSummon {

    public SummonCatEntity(World world) {
        super(world);
        this.func_70105_a(0.4F, 0.8F);
    }

    public SummonCatEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(0.4F, 0.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // The base attributes are registered by the super call first, then overwritten with 160
        // health and 0.62 speed.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(160.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.62D);
    }

    @Override
    protected SummonAIConfig createAIConfig() {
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
                .jutsuItemClass(SummonCat.class)
                .build();
    }

    @Override
    public boolean func_70652_k(Entity targetEntity) {
        if (this.func_70902_q() instanceof EntityPlayer) {
            EntityPlayer summoner = (EntityPlayer) this.func_70902_q();
            // When the owner is a player, damage is credited to that player and multiplied by 1.6.
            // For example, a damage of 10.0 deals 16.0. For any other owner, including no owner,
            // the base attack is used.
            return targetEntity.func_70097_a(
                    DamageSource.func_76365_a(summoner),
                    (float) (this.damage * 1.6D));
        }
        return super.func_70652_k(targetEntity);
    }

    @Override
    public int getMaxLifetimeTicks() {
        // 6000 ticks.
        return 6000;
    }
}
