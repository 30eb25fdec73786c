/*
 * Provides a bipedal puppet summon on BipedalSummonBase with combat modes on, 1.0 base health, 5.0
 * base damage and 0.5 base speed. Hits scale with the taijutsu of the player from func_70902_q.
 * func_70074_a sends that player a chakra-experience sync packet unless the target is an animal,
 * water mob or ambient creature, and each tick ties the entity's name and existence to that
 * player.
 */
package pelvaro.Mathioks.NickModels;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class KazekagePuppetEntity extends BipedalSummonBase {

    public int deathTicks;

    public KazekagePuppetEntity(World world) {
        super(world);
        // field_70728_aV is set to 0 after the parent constructor finishes.
        this.field_70728_aV = 0;
    }

    @Override
    protected double getBaseHealthValue() {
        return 1.0;
    }

    @Override
    protected double getBaseDamageValue() {
        return 5.0;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.5;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        // Unlike the stationary Gedo Mazo summon, combat modes and simple targeting are on and
        // follow and attack speeds are 0.5. Its default lifetime is 600 ticks.
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .equipmentSync(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(600)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10.0f)
            .followOwnerMaxDist(2.0f)
            .followSpeed(0.5)
            .attackSpeed(0.5)
            .deathParticleCount(10)
            .build();
    }

    // ==================== Standard + XP Override ====================

    @Override
    public void func_70074_a(EntityLivingBase target) {
        super.func_70074_a(target);
        // Sync the owner's chakra experience after killing a non-passive creature
        if (this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer &&
            !(target instanceof EntityAnimal) &&
            !(target instanceof EntityWaterMob) &&
            !(target instanceof EntityAmbientCreature)) {
            EntityPlayer owner = (EntityPlayer) this.func_70902_q();
            PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
        }
    }

    @Override
    public boolean func_70652_k(Entity target) {
        if (this.func_70902_q() != null) {
            EntityPlayer owner = (EntityPlayer) this.func_70902_q();
            ExtendedPlayer props = ExtendedPlayer.get(owner);
            // Owner damage does not use getBaseDamageValue but 2 plus taijutsu over 4.0, so
            // taijutsu 12 deals 5.0, the same as the ownerless flat value.
            return target.func_70097_a(DamageSource.func_76358_a(this),
                (float) (2.0 + props.getTaijutsu() / 4.0));
        }
        return target.func_70097_a(DamageSource.func_76358_a(this), 5.0F);
    }

    @Override
    public void func_70071_h_() {
        // When field_72995_K is false and func_94056_bM returns false, the owner's display name
        // goes to func_94058_c.
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null && !this.func_94056_bM()) {
            this.func_94058_c(((EntityPlayer)this.func_70902_q()).getDisplayName());
        }
        // With no entity from func_70902_q, func_70106_y is called only after field_70173_aa
        // passes 20 and only when field_72995_K is false.
        if (this.func_70902_q() == null && !this.field_70170_p.field_72995_K && this.field_70173_aa > 20) {
            this.func_70106_y();
        }
        super.func_70071_h_();
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }
}
