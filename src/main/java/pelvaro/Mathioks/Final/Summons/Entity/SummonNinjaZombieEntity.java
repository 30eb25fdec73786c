/*
 * Defines a summoned undead biped that takes its behaviour from BipedalSummonBase and supplies
 * base health, damage and speed, plus an AI configuration built through SummonAIConfig.Builder.
 * func_70071_h_ sends chat lines to the owning player at fixed values of field_70173_aa, and
 * func_70609_aI sends a parting line. Both send only while field_70170_p.field_72995_K is false
 * and func_70902_q is non-null. Both call the superclass afterwards, so the base behaviour runs on
 * every call.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.Random;

import pelvaro.Mathioks.Final.Summons.SummonNinjaZombie;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SummonNinjaZombieEntity extends BipedalSummonBase
{
	public int deathTicks;
	
	public SummonNinjaZombieEntity(World world) 
	{
		super(world);
	}
	
	/**
	 * Puts count into the inherited damage field, separate from getBaseDamageValue, which returns
	 * 0 here.
	 */
	public SummonNinjaZombieEntity(World world, double count) 
	{
		super(world);
		this.damage = count;
	}

	@Override
	protected double getBaseHealthValue() { return 26D; }
	@Override
	protected double getBaseDamageValue() { return 0D; }
	@Override
	protected double getBaseSpeedValue() { return 0.3D; }
	@Override
	protected SummonAIConfig createAIConfig() {
		// The lifetime of 2000 set here is what the farewell check in func_70071_h_ is timed
		// against.
		return new SummonAIConfig.Builder()
		.hasCombatModes(true)
		.simpleTargeting(true)
		.immuneToOwner(true)
		.immuneToSiblings(true)
		.passiveRegen(false)
		.defaultLifetimeTicks(2000)
		.leapAtTarget(false)
		.swimming(true)
		.followOwnerMinDist(10.0F)
		.followOwnerMaxDist(2.0F)
		.followSpeed(0.5D)
		.attackSpeed(0.5D)
		.deathParticleCount(10)
		.jutsuItemClass(SummonNinjaZombie.class)
		.build();
	}
	
	@Override
    public void func_70071_h_()
    {
		if(!field_70170_p.field_72995_K && func_70902_q() != null)
		{
			// The cast expects the owner to be an EntityPlayer; any other owner type would throw
			// ClassCastException here.
			EntityPlayer owner = (EntityPlayer) this.func_70902_q();

			// For whole-number values this range holds only at 1999, one below the
			// defaultLifetimeTicks of 2000, so the farewell is sent once.
			if(field_70173_aa >= 1999 & field_70173_aa <2000)
			{
				Random rand = new Random();
				int randomNumber = rand.nextInt(4); // randomNumber now has random from 0 to 3

				// Each array has four entries, so every index nextInt(4) can return is valid;
				// changing the number of lines means changing that bound too.
				String[] msgs = { "Zeromasu : My time is up, Call me whenever you need me Master " + owner.func_70005_c_() + "!",
						"Zeromasu : My time is up, Lord " + owner.func_70005_c_(),
						"Zeromasu : I have to go now",
						"Zeromasu : My time is over, I hope you call upon me again soon Master!"};
				owner.func_146105_b(new ChatComponentText( msgs[randomNumber] ));
			}
			
			// The battle cry needs a non-null func_70638_az and fires only at 500 or 1500, but it
			// is sent to the owner, not to the named target.
			if(func_70638_az() != null && (field_70173_aa == 500 || field_70173_aa == 1500))
			{
				Random rand = new Random();
				int randomNumber = rand.nextInt(4); // randomNumber now has random number from 0 to 3

				String targetName = func_70638_az().func_70005_c_();
				
				String[] msgs = { "Zeromasu : I'll get you " + targetName + " For my Master!!",
						"Zeromasu : " + targetName + "!! Don't you dare lay a finger on my Lord!",
						"Zeromasu : Come here " + targetName + "!!",
						"Zeromasu : OI " + targetName + " Let's settle this one on one!"};
				owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
			}
			
			if(field_70173_aa == 20)
			{
				Random rand = new Random();
				int randomNumber = rand.nextInt(4); // randomNumber now has random number from 0 to 3

				String[] msgs = { "Zeromasu : Another fight? Leave it to me Master " + owner.func_70005_c_() + "!",
						"Zeromasu : Why did you summon me, Lord " + owner.func_70005_c_(),
						"Zeromasu : I'm here, What do you want me to do?",
						"Zeromasu : What can I do for you?"};
				owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
			}
		}
		// Runs after the messages whether or not the guard above passed.
		super.func_70071_h_();
    }
	
	@Override
	public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEAD; }
	
	@Override
    protected void func_70609_aI()
    {
		if(func_70902_q() != null && !field_70170_p.field_72995_K)
		{
			EntityPlayer owner  = (EntityPlayer)func_70902_q();
			Random rand = new Random();
			int randomNumber = rand.nextInt(4);
			
			// Same four-entry rule as in func_70071_h_: the array length must match the nextInt(4)
			// bound.
			String[] msgs = { "Zeromasu : Forgive me Master " + owner.func_70005_c_() + " I'm done for!",
					"Zeromasu : I'm sorry Lord " + owner.func_70005_c_() + " this is it for me!",
					"Zeromasu : AAAaaAAaARGH",
					"Zeromasu : I'll.. Have t-to .. leave the rest.. to you!"};
			owner.func_146105_b(new ChatComponentText(msgs[randomNumber]));
		}
		super.func_70609_aI();
	}
}
