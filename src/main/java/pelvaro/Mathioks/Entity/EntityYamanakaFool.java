/*
 * Spawns a decoy body that stays at the user's starting spot while the EntityYamanakaMindBody
 * projectile moves the user elsewhere. Each tick it removes itself if its owner is missing or
 * dead, snaps back to the coordinates and rotation held in i, j, k, y and p, and takes on the
 * owner's name, skin and worn and held items. It is removed once its age reaches 2000 ticks.
 * Through controllingEntity it can end the projectile, and a death by any path that has not first
 * set the killed flag moves the owner onto it and sets the owner's health to zero.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityYamanakaFool extends BipedalSummonBase
{
	public EntityLivingBase jutsusha; 
	public int deathTicks;
	/**
	 * Set before each removal made by this code or by the projectile's cleanup; the death handler
	 * reads it so that only a death from damage passes on to the owner.
	 */
	public boolean killed = false;
	/**
	 * With j, k, y and p, written by EntityYamanakaMindBody when it spawns this entity; while any
	 * of the five is nonzero, the tick puts the entity back there whenever it has moved.
	 */
	public double i = 0;
	public double j = 0;
	public double k = 0;
    public float y = 0;
    public float p = 0;
    public EntityYamanakaMindBody controllingEntity;
    
	///////////////////////////////////
	// BASE SUMMON OVERRIDES
	///////////////////////////////////

	@Override
	protected double getBaseHealthValue() { return 2D; }

	/**
	 * Zero damage and zero speed, together with two health, make it a still, harmless decoy that
	 * falls to very little damage.
	 */
	@Override
	protected double getBaseDamageValue() { return 0D; }

	@Override
	protected double getBaseSpeedValue() { return 0D; }

	@Override
	protected SummonAIConfig createAIConfig()
	{
		// Turns off combat, regeneration and leaping and sets follow speed to 0; the 2000-tick
		// lifetime is also enforced by the tick's own age check.
		return new SummonAIConfig.Builder()
			.hasCombatModes(false)
			.simpleTargeting(false)
			.immuneToOwner(true)
			.immuneToSiblings(true)
			.passiveRegen(false)
			.defaultLifetimeTicks(2000)
			.leapAtTarget(false)
			.swimming(false)
			.followOwnerMinDist(10.0f)
			.followOwnerMaxDist(2.0f)
			.followSpeed(0.0)
			.attackSpeed(0.0)
			.deathParticleCount(5)
			.build();
	}

	@Override
	public boolean func_70650_aV()
	{
		return false;
	}

	///////////////////////////////////

	@Override
	public ResourceLocation getPlayerSkin()
	{
		// On the client the tick fills this from the owner's skin; it is null until that first
		// happens.
		return this.playerSkin;
	}

	public EntityYamanakaFool(World p_i1582_1_) 
	{
		super(p_i1582_1_);
		// Sets no experience and a zero drop chance for every equipment slot, so the mirrored gear
		// is not dropped when it dies.
		this.field_70728_aV = 0;

		for (int i = 0; i < this.field_82174_bp.length; ++i)
		{
			this.field_82174_bp[i] = 0.0F;
		}
	}
	
	public void func_70071_h_()
	{
		// With no living owner there is nothing to mirror; killed is set first so the death
		// handler does not act.
		if (this.func_70902_q() == null || this.func_70902_q().field_70128_L)
	    {
			this.killed = true;
	        this.func_70106_y();
	        return;
	    }
		 if (this.func_70902_q() != null) {
		 // Keep the body pinned at the user's original position
		 if (i != 0 || j != 0 || k != 0 || y != 0 || p != 0) {
			 // Example: pinned at x = 100.5 and pushed to 100.7, it is set back to 100.5 with
			 // rotation y, p on the same tick.
			 if (this.field_70165_t != i || this.field_70163_u != j || this.field_70161_v != k) {
				 this.func_70080_a(i, j, k, y, p);
			 }
		 }

		 EntityPlayer owner = (EntityPlayer) this.func_70902_q();
		 
		 if (!this.func_94056_bM())
		        this.func_94058_c(owner.getDisplayName()); 
		 // Skin lookup works only on the client, where the owner is an AbstractClientPlayer.
		 if ((this.field_70170_p.field_72995_K && this.func_70902_q() instanceof AbstractClientPlayer))
	        {
	            AbstractClientPlayer player = (AbstractClientPlayer)this.func_70902_q();
	            
	            if (this.playerSkin == null || !this.playerSkin.equals(player.func_110306_p()))
	            {
	            	this.playerSkin = player.func_110306_p();
	            }
	        }
	        
	        if (owner != null)
	        {
	            // Owner armor slot 3 maps to equipment slot 4, down to slot 0 mapping to 1, and
	            // equipment slot 0 takes the held item. An empty owner armor slot leaves the last
	            // copied piece in place, but an empty hand clears slot 0.
	            if (owner.field_71071_by.func_70440_f(3) != null)
	            {
	                this.func_70062_b(4, owner.func_82169_q(3));
	            }
	            if (owner.field_71071_by.func_70440_f(2) != null)
	            {
	                this.func_70062_b(3, owner.func_82169_q(2));
	            }
	            if (owner.field_71071_by.func_70440_f(1) != null)
	            {
	                this.func_70062_b(2, owner.func_82169_q(1));
	            }
	            if (owner.field_71071_by.func_70440_f(0) != null)
	            {
	                this.func_70062_b(1, owner.func_82169_q(0));
	            }
	            if (owner.field_71071_by.func_70448_g() != null)
	            {
	                this.func_70062_b(0, owner.func_71045_bC());
	            }
	            if (owner.field_71071_by.func_70448_g() == null)
	            {
	                this.func_70062_b(0, (ItemStack)null);
	            }
	        }
		 }
		

		if (this.field_70173_aa >= 2000)
		{
			this.killed = true;
			this.func_70106_y();
		}
		super.func_70071_h_();
	}
	
	@Override
    protected void func_70609_aI() {
		// Runs once, only on the server: the owner is moved to the decoy and set to zero health,
		// and the projectile is ended.
		if (!this.field_70170_p.field_72995_K && !this.killed)
        {
            if (this.func_70902_q() != null && !this.func_70902_q().field_70128_L) {
                this.func_70902_q().func_70634_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                this.func_70902_q().field_70143_R = 0F;
                this.func_70902_q().func_70606_j(0.0F);
            }
            if (this.controllingEntity != null && !this.controllingEntity.field_70128_L) {
                this.controllingEntity.func_70106_y();
            }
    		this.killed = true;
        }
		this.func_70106_y();
    }
	
}
