/*
 * Summoned biped owned by a player, with base health 1, base damage 5 and base speed 0.5. Its
 * melee hits grow stronger with the owner's taijutsu. Each tick on the server it takes the owner's
 * display name if it has none, and it removes itself once it has existed over twenty ticks without
 * an owner. Its AI config gives it a 1000-tick lifetime and keeps it from harming its owner or
 * sibling summons.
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

public class KingOfHellEntity extends BipedalSummonBase {

    public int deathTicks = 0;

    public KingOfHellEntity(World world) {
        super(world);
        field_70728_aV = 0;
    }


    protected double getBaseHealthValue() {
        return 1;
    }

    protected double getBaseDamageValue() {
        return 5.0D;
    }

    protected double getBaseSpeedValue() {
        return 0.5;
    }


        protected SummonAIConfig createAIConfig() {
            return new SummonAIConfig.Builder()
                    .hasCombatModes(false)
                    .simpleTargeting(true)
                    .immuneToOwner(true)
                    .immuneToSiblings(true)
                    .equipmentSync(true)
                    .passiveRegen(false)
                    .defaultLifetimeTicks(1000)
                    .leapAtTarget(false)
                    .swimming(true)
                    .followOwnerMinDist(10.0F)
                    .followOwnerMaxDist(2.0F)
                    .followSpeed(0.5)
                    .attackSpeed(0.5)
                    .deathParticleCount(10)
                    .build();
        }

    @Override
    public void func_70074_a(EntityLivingBase target) {
        super.func_70074_a(target);

        // After the base handling, the owner gets a chakra experience sync message. This happens
        // only when the owner is a player and the target is not an animal, water mob or ambient
        // creature.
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
            // Damage is 2 plus a quarter of the owner's taijutsu, so taijutsu 12 gives 5.0 and
            // taijutsu 0 gives 2.0. The damage source is a mob attack by this entity.
            return target.func_70097_a(DamageSource.func_76358_a(this), (float)(2.0 + (props.getTaijutsu() / 4.0)));
        }
        // Without an owner the hit deals a flat 5.
        return target.func_70097_a(DamageSource.func_76358_a(this), 5);
    }

    @Override
    public void func_70071_h_() {
        // Naming runs only on the server and only while no custom name is set, so a name, once
        // given, is kept.
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null && !this.func_94056_bM()) {
            this.func_94058_c(((EntityPlayer) this.func_70902_q()).getDisplayName());
        }

        if (this.func_70902_q() == null && !this.field_70170_p.field_72995_K) {
            // An ownerless summon survives its first twenty ticks and is removed on the first
            // server tick after that.
            if (this.field_70173_aa > 20) {
                this.func_70106_y();
            }
        }
        // The base update still runs afterwards, even on a tick where the entity was just marked
        // for removal.
        super.func_70071_h_();
    }

    public EnumCreatureAttribute func_70668_bt()
    {
        // UNDEFINED means this summon gets none of the creature-type damage modifiers that undead
        // or arthropods receive.
        return EnumCreatureAttribute.UNDEFINED;
    }

}
