/*
 * Player-owned undead bipedal summon, used as the puppet created by ChinoikeGenjutsuEntitySet. Its
 * stats, sounds and AI flags are fixed values handed to BipedalSummonBase. Its only custom
 * behaviour is sending the owner a chakra experience sync after certain kills.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class ChinoikeGenjutsuEntity extends BipedalSummonBase
{
    public ChinoikeGenjutsuEntity(World world)
    {
        super(world);
        this.func_82142_c(true);
    }

    @Override
    protected double getBaseHealthValue()  { return 100.0D; }

    @Override
    protected double getBaseDamageValue()  { return 5.0D; }

    @Override
    protected double getBaseSpeedValue()   { return 0.2D; }

    @Override
    protected SummonAIConfig createAIConfig()
    {
        // A lifetime of 6000 ticks is five minutes at 20 ticks per second. The other flags turn on
        // base-class behaviours without further tuning here.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true)
                .smartTargeting(true)
                .ownerAwareness(true)
                .stuckDetection(true)
                .pursuitTracking(true)
                .lowHealthRetreat(true)
                .returnAfterKill(true)
                .idleFollow(true)
                .passiveRegen(true)
                .regenPercentPerSec(0.5D)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .defaultLifetimeTicks(6000)
                .leapAtTarget(false)
                .swimming(true)
                .followOwnerMinDist(10.0F)
                .followOwnerMaxDist(2.0F)
                .followSpeed(0.5D)
                .attackSpeed(0.5D)
                .deathParticleCount(10)
                .build();
    }

    /**
     * Called when this entity kills a target. Syncs the owner's chakra experience for non-creature kills.
     */
    @Override
    public void func_70074_a(EntityLivingBase victim)
    {
        super.func_70074_a(victim);
        // Only player owners get the sync. Kills of EntityCreature subclasses are skipped, so the
        // sync fires for kills of players and of other living entities outside that hierarchy.
        if (this.func_70902_q() != null
                && this.func_70902_q() instanceof EntityPlayer
                && !(victim instanceof EntityCreature))
        {
            EntityPlayer owner = (EntityPlayer) this.func_70902_q();
            // The owner is cast to EntityPlayerMP for sending, so this branch depends on the
            // server-side player object.
            PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
        }
    }

    @Override
    protected String func_70639_aQ()         { return "mob.zombie.say"; }

    @Override
    protected String func_70621_aR()         { return "mob.zombie.hurt"; }

    @Override
    protected String func_70673_aS()         { return "mob.zombie.death"; }

    @Override
    protected void func_145780_a(int x, int y, int z, Block block)
    {
        // Plays the zombie step sound at 0.15 volume and normal pitch on every step, whatever the
        // block stepped on.
        this.func_85030_a("mob.zombie.step", 0.15F, 1.0F);
    }

    @Override
    public EnumCreatureAttribute func_70668_bt()
    {
        // UNDEAD lets effects aimed at undead, such as the Smite enchantment's bonus damage, apply
        // to this summon.
        return EnumCreatureAttribute.UNDEAD;
    }
}
