/*
 * Defines a tiny 0.1 by 0.1 insect summon on BaseSummon, tied to AburameKikaichuSummon through its
 * AI config. Each hit applies a 100-tick effect, drains a little chakra from players other than
 * the owner, and then deals the stored damage, credited to the owning player when there is one.
 */
package pelvaro.Mathioks.NickModels;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.ClanJutsu.AburameKikaichuSummon;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class KikaichuEntity extends BaseSummon {

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(false)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(1200)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10.0f)
            .followOwnerMaxDist(2.0f)
            .followSpeed(0.4)
            .attackSpeed(0.5)
            .deathParticleCount(2)
            .jutsuItemClass(AburameKikaichuSummon.class)
            .build();
    }

    public KikaichuEntity(World par1World) {
        // Passes 0.0 as the damage value to BaseSummon. The size is set after super, to the same
        // 0.1 returned by getEntityWidth and getEntityHeight.
        super(par1World, 0.0);
        this.func_70105_a(0.1f, 0.1f);
    }

    public KikaichuEntity(World par1World, double dmg) {
        super(par1World, dmg);
        this.func_70105_a(0.1f, 0.1f);
    }

    @Override
    protected void func_110147_ax() {
        // super sets up the attributes first, so the two base values set here are applied after it
        // and take precedence.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.6);
    }

    @Override
    protected float getEntityWidth() {
        return 0.1F;
    }

    @Override
    protected float getEntityHeight() {
        return 0.1F;
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        // The owner is null when it is missing or is not a player; the effect call below receives
        // that null and the damage call then uses this entity as the source.
        EntityPlayer playerOwner = (func_70902_q() instanceof EntityPlayer) ? (EntityPlayer)func_70902_q() : null;
        if (entity instanceof EntityLivingBase) {
            PotionEffectUtils.applyEffectWithPlayerCause(playerOwner, (EntityLivingBase) entity,
                new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
        }
        // Drain chakra from any player other than the owner
        if (entity instanceof EntityPlayer && (playerOwner == null || entity.func_145782_y() != playerOwner.func_145782_y())) {
            EntityPlayer targetPlayer = (EntityPlayer) entity;
            ExtendedPlayer props = ExtendedPlayer.get(targetPlayer);
            if (props != null) {
                // Drain is 1 plus one per full 1000 maximum chakra, by integer division: 2500
                // gives 3, 999 gives 1.
                int drain = 1 + props.getMaxChakra() / 1000;
                // Chakra is only taken while current chakra is strictly above the drain, so a
                // player holding exactly 3 against a drain of 3 loses nothing.
                if (props.getCurrentChakra() > drain) {
                    props.consumeChakra(drain);
                }
            }
        }
        return entity.func_70097_a(playerOwner != null ? DamageSource.func_76365_a(playerOwner) : DamageSource.func_76358_a(this), (float)damage);
    }

    @Override
    public int getMaxLifetimeTicks() {
        // This 600-tick value differs from the 1200 default lifetime in the AI config.
        // EntityAburameCloneKikaichu overrides it again with 400.
        return 600;
    }
}
