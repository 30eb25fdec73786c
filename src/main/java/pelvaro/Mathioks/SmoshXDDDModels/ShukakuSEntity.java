/*
 * A large summoned entity tied to a player: fixed stats and an AI configuration feed the summon
 * base class, melee damage scales with the player's taijutsu, and every tick the entity copies the
 * player's name and equipment onto itself before running the base tick. Kills of non-animal
 * targets send the player a chakra-experience sync message.
 */
package pelvaro.Mathioks.SmoshXDDDModels;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ShukakuSEntity extends BigSummonBase {

	public EntityLivingBase jutsusha;
	public int deathTicks;

	public ShukakuSEntity(World par1World) {
		super(par1World);

		// Zeroes field_70728_aV and every entry of field_82174_bp, whatever their length, so the
		// base class gets no non-zero values from either.
		field_70728_aV = 0;
        for (int i = 0; i < field_82174_bp.length; i++) {
			field_82174_bp[i] = 0;
		}
	}

	@Override
	protected double getBaseHealthValue() {
		return 1000;
	}

	@Override
	protected double getBaseSpeedValue() {
		return 0;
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
		// Lifetime is 20 * 50 = 1000 ticks, which is 50 seconds at 20 ticks per second; all
		// movement speeds are zero.
		return new SummonAIConfig.Builder()
			.hasCombatModes(false)
			.simpleTargeting(true)
			.immuneToOwner(true)
			.immuneToSiblings(true)
			.passiveRegen(false)
			.defaultLifetimeTicks(20 * 50)
			.leapAtTarget(false)
			.swimming(false)
			.followOwnerMinDist(10.0f)
			.followOwnerMaxDist(2.0f)
			.followSpeed(0.0d)
			.attackSpeed(0.0d)
			.deathParticleCount(20)
			.build();
	}

	@Override
	public boolean func_70652_k(Entity par1Entity) {
		// When func_70902_q() yields a player, damage is 2 + taijutsu / 4; for example, taijutsu
		// 12 gives 5.0, the same as the flat fallback used otherwise.
		if(this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer){
			EntityPlayer idos = (EntityPlayer)this.func_70902_q();
			ExtendedPlayer props = ExtendedPlayer.get(idos);

			return par1Entity.func_70097_a(DamageSource.func_76358_a(this), (float)(2.0 + props.getTaijutsu() / 4.0));
		}

		return par1Entity.func_70097_a(DamageSource.func_76358_a(this), 5);

	}

    @Override
    public void func_70074_a(EntityLivingBase par1EntityLivingBase){
        super.func_70074_a(par1EntityLivingBase);
        if(this.func_70902_q() != null && this.func_70902_q() instanceof EntityPlayer){
            // Animals, water mobs and ambient creatures are excluded, so only other living targets
            // trigger the sync.
            if ((!(par1EntityLivingBase instanceof EntityAnimal) && !(par1EntityLivingBase instanceof EntityWaterMob) && !(par1EntityLivingBase instanceof EntityAmbientCreature))) {

                EntityPlayer player = (EntityPlayer)this.func_70902_q();
                PacketDispatcher.sendTo(new SyncChakraExperienceMessage(player), (EntityPlayerMP) player);
            }
        }

    }
	
	
	@Override
    public void func_70071_h_() {

         //sync player equipment to shukaku
         if(this.func_70902_q() != null)
         {
             // The slot mapping is offset by one: player armor slot k goes to this entity's slot k
             // + 1, and the held item goes to slot 0.
             EntityPlayer player = (EntityPlayer)this.func_70902_q();

             // The player's display name is applied only while func_94056_bM() is false, so an
             // existing name is kept.
             if(!this.func_94056_bM() ){
                 this.func_94058_c(player.getDisplayName());
             }

             if(player != null)
             {

                 // player helmet
                 if (player.field_71071_by.func_70440_f(3) != null)
                 {
                     this.func_70062_b(4, player.func_82169_q(3));
                 }

                 // player chest
                 if (player.field_71071_by.func_70440_f(2) != null)
                 {
                     this.func_70062_b(3, player.func_82169_q(2));
                 }

                 // player leg
                 if (player.field_71071_by.func_70440_f(1) != null)
                 {
                     this.func_70062_b(2, player.func_82169_q(1));
                 }

                 // player boot
                 if (player.field_71071_by.func_70440_f(0) != null)
                 {
                     this.func_70062_b(1, player.func_82169_q(0));
                 }

                 // player hand

                 if (player.field_71071_by.func_70448_g() != null)
                 {
                     this.func_70062_b(0, player.func_71045_bC());
                 }
                 else
                 {
                     if(player.field_71071_by.func_70448_g() == null)
                     {
                         this.func_70062_b(0,(ItemStack)null);
                     }
                 }
             }
         }

        // The copying runs before the base tick, so the rest of this tick already sees the
        // player's current gear.
        super.func_70071_h_();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean func_70686_a(Class par1Class) {
        // Returns true for every class passed in.
        return true;
    }

}
