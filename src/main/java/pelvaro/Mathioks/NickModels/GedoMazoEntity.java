/*
 * Provides a large stationary summon on BigSummonBase, 2.0 wide and 12.0 tall with 1000 base
 * health, whose zero speeds keep it in place. Its hits scale with the taijutsu of the player from
 * func_70902_q. func_70074_a sends that player a chakra-experience sync packet unless the target
 * is an animal, water mob or ambient creature, and each tick ties the entity's name and existence
 * to that player.
 */
package pelvaro.Mathioks.NickModels;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BigSummonBase;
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

public class GedoMazoEntity extends BigSummonBase {

    public int deathTicks;

    public GedoMazoEntity(World world) {
        super(world);
        // field_70728_aV is set to 0 right after the parent constructor, so it replaces any value
        // the parent set.
        this.field_70728_aV = 0;
    }

    @Override
    protected double getBaseHealthValue() {
        return 1000.0;
    }

    @Override
    protected double getBaseSpeedValue() {
        // Stationary - does not wander
        return 0.0;
    }

    @Override
    protected float getSummonWidth() {
        return 2.0f;
    }

    @Override
    protected float getSummonHeight() {
        return 12.0f;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(false)
            .simpleTargeting(false)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .equipmentSync(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(1000)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10.0f)
            .followOwnerMaxDist(2.0f)
            .followSpeed(0.0)
            .attackSpeed(0.0)
            .deathParticleCount(10)
            .build();
    }

    // ==================== Stationary + XP Override ====================

    @Override
    public void func_70074_a(EntityLivingBase target) {
        // The parent handling runs before the sync, so the packet is built from the owner state
        // after super has finished.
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
            // Damage is 2 plus a quarter of the owner's taijutsu in floating point: taijutsu 20
            // gives 7.0, taijutsu 21 gives 7.25.
            return target.func_70097_a(DamageSource.func_76358_a(this),
                (float) (2.0 + props.getTaijutsu() / 4.0));
        }
        return target.func_70097_a(DamageSource.func_76358_a(this), 5.0F);
    }

    @Override
    public void func_70071_h_() {
        // Only when field_72995_K is false and func_94056_bM returns false is the owner's display
        // name passed to func_94058_c.
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null && !this.func_94056_bM()) {
            this.func_94058_c(((EntityPlayer)this.func_70902_q()).getDisplayName());
        }
        // Removal via func_70106_y waits until field_70173_aa exceeds 20, so an entity with no
        // owner is left alone for its first ticks.
        if (this.func_70902_q() == null && !this.field_70170_p.field_72995_K && this.field_70173_aa > 20) {
            this.func_70106_y();
        }
        // super runs last, so it still runs in the same call that invoked func_70106_y.
        super.func_70071_h_();
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }
}
