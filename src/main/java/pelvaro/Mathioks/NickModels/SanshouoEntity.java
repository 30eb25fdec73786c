/*
 * A large swimming summon built on BigSummonBase: the size, health and speed overrides plus the
 * builder settings from createAIConfig feed the base class's behaviour. On the server it takes its
 * owner player's display name as its name while it has no custom name. Its melee damage grows with
 * the owner's taijutsu, and func_70074_a sends the owner a chakra-experience sync for targets
 * other than animals, water mobs and ambient creatures.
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

/**
 * ENTITY SANSHOUO NICK - Summon
 * 
 * Summon that can swim. Follows its owner and attacks its targets.
 */
public class SanshouoEntity extends BigSummonBase {

    public int deathTicks;

    public SanshouoEntity(World par1World) {
        super(par1World);
        this.field_70728_aV = 0;
    }

    @Override
    protected double getBaseHealthValue() {
        return 1.0D;
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.5D;
    }

    @Override
    protected float getSummonWidth() {
        return 4.0F;
    }

    @Override
    protected float getSummonHeight() {
        return 3.8F;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        // Combat modes, owner and sibling immunity and swimming are on; passive regen and leaping
        // at targets are off.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true)
                .simpleTargeting(true)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .equipmentSync(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(-1)
                .leapAtTarget(false)
                .swimming(true)
                .followOwnerMinDist(10F)
                .followOwnerMaxDist(2F)
                .followSpeed(0.5D)
                .attackSpeed(0.5D)
                .deathParticleCount(10)
                .build();
    }

    @Override
    public void func_70074_a(EntityLivingBase target) {
        super.func_70074_a(target);
        // Only a player owner can receive the sync packet.
        if (func_70902_q() != null && func_70902_q() instanceof EntityPlayer) {
            if (!(target instanceof EntityAnimal) && !(target instanceof EntityWaterMob) && !(target instanceof EntityAmbientCreature)) {
                EntityPlayer owner = (EntityPlayer) func_70902_q();
                PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity target) {
        if (func_70902_q() != null) {
            EntityPlayer owner = (EntityPlayer) func_70902_q();
            ExtendedPlayer props = ExtendedPlayer.get(owner);
            // The divisor 4.0 keeps the division in floating point, so taijutsu 6 gives 2 + 1.5 =
            // 3.5 damage and taijutsu 8 gives 4.0.
            return target.func_70097_a(DamageSource.func_76358_a(this),
                    (float) (2.0 + (props.getTaijutsu() / 4.0)));
        }
        // Without an owner the damage is a flat 5.
        return target.func_70097_a(DamageSource.func_76358_a(this), 5);
    }

    @Override
    public void func_70071_h_() {
        // Naming happens only on the server side.
        if (!this.field_70170_p.field_72995_K) {
            // Once a custom name is set this check fails, so the name is not reapplied every tick.
            if (this.func_70902_q() != null && !this.func_94056_bM()) {
                this.func_94058_c(((EntityPlayer) this.func_70902_q()).getDisplayName());
            }
        }
        super.func_70071_h_();
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }
}
