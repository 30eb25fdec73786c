/*
 * Defines a bipedal summon with fixed base stats and an AI configuration, and it sends chat lines
 * to its owner at set ages. On the server, each update may send a greeting at age 20, a line
 * naming the current target at ages 500 through 5500 in steps of 1000, and a farewell at age 5999,
 * one tick before the configured 6000-tick lifetime ends. Each line is one of four, picked at
 * random. A death line is sent the same way. Killing anything other than an animal or a water mob
 * pushes a chakra-experience sync packet to a player owner.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SummonGarudaEntity extends BipedalSummonBase {

    public SummonGarudaEntity(World world) {
        super(world);
    }

    @Override
    protected double getBaseHealthValue() { return 200.0; }

    @Override
    protected double getBaseDamageValue() { return 5.0; }

    @Override
    protected double getBaseSpeedValue() { return 0.3; }

    /**
     * The lifetime of 6000 ticks set here is what the farewell check in func_70071_h_ is timed
     * against, so the two numbers must change together.
     */
    @Override
    protected SummonAIConfig createAIConfig() {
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
                .regenPercentPerSec(0.5)
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .defaultLifetimeTicks(6000)
                .leapAtTarget(false)
                .swimming(true)
                .followOwnerMinDist(10)
                .followOwnerMaxDist(2)
                .followSpeed(0.5)
                .attackSpeed(0.5)
                .deathParticleCount(10)
                .build();
    }

    @Override
    public void func_70074_a(EntityLivingBase victim) {
        super.func_70074_a(victim);
        // The owner must be a player for the packet to be sent, and animal and water-mob kills are
        // excluded from the sync.
        if (this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer && !(victim instanceof EntityAnimal) && !(victim instanceof EntityWaterMob)) {
            EntityPlayer owner = (EntityPlayer)this.func_70902_q();
            PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP)owner);
        }
    }

    @Override
    protected void func_70600_l(int looting)
    {
        // Drops one item with damage value 1 at a vertical offset of 0.
        this.func_70099_a(new ItemStack(AddedItems.SummonNinjaZombie, 1, 1), 0);
    }

    public int deathTicks;
    public void func_70071_h_()
    {
        // Chat lines are only built on the server, where the world is not remote, so each one
        // reaches the owner once rather than once per side.
        if (!this.field_70170_p.field_72995_K)
        {
            if (this.func_70902_q() != null)
            {
                // The owner is cast to a player without a check, so these messages require a
                // player owner.
                EntityPlayer owner = (EntityPlayer)this.func_70902_q();
                // farewell line on the last tick of the summon's lifetime
                if (this.field_70173_aa >= 5999 && field_70173_aa < 6000) {
                    Random rand = new Random();
                    // nextInt(4) returns 0 to 3, which matches the four entries in the array
                    // below.
                    int randomNumber = rand.nextInt(4);
                    String[] msgs = new String[]{"Zeromasu : My time is up, Call me whenever you need me Master " + owner.func_70005_c_() + "!", "Zeromasu : My time is up, Lord " + owner.func_70005_c_(), "Zeromasu : I have to go now", "Zeromasu : My time is over, I hope you call upon me again soon Master!"};
                    owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
                }

                // The taunt needs a current attack target and fires only at ages 500, 1500, 2500,
                // 3500, 4500 and 5500, that is, every 1000 ticks starting at 500.
                if (this.func_70638_az() != null && (this.field_70173_aa == 500 || this.field_70173_aa == 1500 || this.field_70173_aa == 2500 || this.field_70173_aa == 3500 || this.field_70173_aa == 4500 || this.field_70173_aa == 5500)) {
                    Random rand = new Random();
                    int randomNumber = rand.nextInt(4);
                    String targetName = this.func_70638_az().func_70005_c_();
                    String[] msgs = new String[]{"Zeromasu : I'll get you " + targetName + " For my Master!!", "Zeromasu : " + targetName + "!! Don't you dare lay a finger on my Lord!", "Zeromasu : Come here " + targetName + "!!", "Zeromasu : OI " + targetName + " Let's settle this one on one!"};
                    owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
                }

                if (this.field_70173_aa == 20) {
                    Random rand = new Random();
                    int randomNumber = rand.nextInt(4);
                    String[] msgs = new String[]{"Zeromasu : Another fight? Leave it to me Master " + owner.func_70005_c_() + "!", "Zeromasu : Why did you summon me, Lord " + owner.func_70005_c_(), "Zeromasu : I'm here, What do you want me to do?", "Zeromasu : What can I do for you?"};
                    owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
                }
            }
        }

        // The base update runs after the chat checks, so the summon's AI and aging still happen on
        // every tick.
        super.func_70071_h_();
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    protected void func_70609_aI() {
        // Before the base death handling runs, a random farewell is picked and sent to the owner,
        // on the server only.
        if (this.func_70902_q() != null && !this.field_70170_p.field_72995_K) {
            EntityPlayer owner = (EntityPlayer)this.func_70902_q();
            Random rand = new Random();
            int randomNumber = rand.nextInt(4);
            String[] msgs = new String[]{"Zeromasu : Forgive me Master " + owner.func_70005_c_() + " I'm done for!", "Zeromasu : I'm sorry Lord " + owner.func_70005_c_() + " this is it for me!", "Zeromasu : AAAaaAAaARGH", "Zeromasu : I'll.. Have t-to .. leave the rest.. to you!"};
            owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
        }
        super.func_70609_aI();
    }

}
