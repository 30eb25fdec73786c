/*
 * Defines a hostile mob that holds a fixed item, follows task-based AI, and fires four timed
 * attacks from counters that advance once per update. The constructor registers the movement, look
 * and targeting tasks and equips the item, while func_110147_ax sets the base attribute values. In
 * func_70071_h_, server-side only, each counter climbs to its own cap. Reaching the cap spawns the
 * matching projectile entities in front of the mob and resets the counter. The sword counter
 * instead damages the entities close around the mob. On death the mob drops a sword stack and a
 * BeatZabuza item.
 */
package pelvaro.Mathioks.SevenSwordsmen;

import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Entity.EntityWaterPrisonJutsu;
import pelvaro.Mathioks.Entity.EntityWaterPrisonJutsu2;
import pelvaro.Mathioks.Final.CT.WaterDragonEntity;
import pelvaro.Mathioks.Final.CT.WaterGunshotEntity;
import pelvaro.Mathioks.NPC.EntityQuestGiver;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Zabuza extends EntityMob {

	/**
	 * Updates since the last water dragon shot, kept in 0..700; at 700 one dragon is spawned and
	 * the counter returns to 0, giving one shot per 700 server updates.
	 */
	public int WaterDragon = 0;
	/**
	 * Same cycle as WaterDragon with a cap of 350, so gunshots fire twice as often as dragons.
	 */
	public int WaterGunshot = 0;
	/**
	 * Water prison cycle with a cap of 250; each firing spawns two entities.
	 */
	public int WaterPrison = 0;
	public int SwordSlash = 0;
	/**
	 * Sword sweep cycle with a cap of 111, the shortest of the four.
	 */
	public int Sword = 0;
	Random field_70146_Z = new Random();

	public Zabuza(World par1World) {
		super(par1World);
		// The numeric argument orders the tasks: swimming at 0 outranks chasing players at 2 and
		// wandering at 6, and the look tasks at 7 to 10 come last.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 0.4D, false));
		this.field_70714_bg.func_75776_a(4, new EntityAIMoveTowardsRestriction(this, 0.4D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.4D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityQuestGiver.class, 16.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
		this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityTameable.class, 16.0F));
		this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
		// Target selection prefers whoever last hurt the mob (1) over the nearest player (2).
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));

		// Puts the sword stack in equipment slot 0.
		this.func_70062_b(0, new ItemStack(AddedItems.KubikiribochoItem));

		this.func_70105_a(0.6F, 1.8F);
		this.field_70178_ae = false;
	}

	protected boolean func_70650_aV()
	{
		return true;
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();

		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(70.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.7D);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Only sets the name when none is present, so an existing custom name is kept.
		if(!this.func_94056_bM()){
			this.func_94058_c("Zabuza");
		}

		// Counters and spawning run only where field_72995_K is false, so attacks are not
		// duplicated on the client side.
		if(!this.field_70170_p.field_72995_K){
			if(WaterDragon < 700){
				WaterDragon++;
			}
			if(WaterGunshot < 350){
				WaterGunshot++;
			}
			if(WaterPrison < 250){
				WaterPrison++;
			}
			if(Sword < 111){
				Sword++;
			}
			// Spawn point is 4 blocks along the horizontal look direction, at half body height
			// plus 0.5. For a mob at x=10 looking along +x with height 1.8, the dragon appears at
			// x=14 and at y plus 1.4.
			if(WaterDragon==700){
				WaterDragonEntity entitylargefireball = new WaterDragonEntity(field_70170_p, this, 5D);
				double reach = 4.0D;
				Vec3 lookVec = this.func_70676_i(1.0F);
				entitylargefireball.field_70165_t = this.field_70165_t + lookVec.field_72450_a * reach;
				entitylargefireball.field_70163_u = this.field_70163_u + (double) (this.field_70131_O / 2.0F) + 0.5D;
				entitylargefireball.field_70161_v = this.field_70161_v + lookVec.field_72449_c * reach;
				this.field_70170_p.func_72838_d(entitylargefireball);
				WaterDragon = 0;
			}
			if(WaterGunshot==350){
				WaterGunshotEntity entitylargefireball = new WaterGunshotEntity(field_70170_p, this, 5D);
				double reach = 4.0D;
				Vec3 lookVec = this.func_70676_i(1.0F);
				entitylargefireball.field_70165_t = this.field_70165_t + lookVec.field_72450_a * reach;
				entitylargefireball.field_70163_u = this.field_70163_u + (double) (this.field_70131_O / 2.0F) + 0.5D;
				entitylargefireball.field_70161_v = this.field_70161_v + lookVec.field_72449_c * reach;
				this.field_70170_p.func_72838_d(entitylargefireball);
				WaterGunshot = 0;
			}
			// Both prison entities use the same lookVec and reach, so they start at the same
			// point.
			if(WaterPrison==250){
				EntityWaterPrisonJutsu entitylargefireball = new EntityWaterPrisonJutsu(field_70170_p, this);
				double reach = 4.0D;
				Vec3 lookVec = this.func_70676_i(1.0F);
				entitylargefireball.field_70165_t = this.field_70165_t + lookVec.field_72450_a * reach;
				entitylargefireball.field_70163_u = this.field_70163_u + (double) (this.field_70131_O / 2.0F) + 0.5D;
				entitylargefireball.field_70161_v = this.field_70161_v + lookVec.field_72449_c * reach;
				this.field_70170_p.func_72838_d(entitylargefireball);
				WaterPrison = 0;
				EntityWaterPrisonJutsu2 entitylargefireball2 = new EntityWaterPrisonJutsu2(field_70170_p, this);
				entitylargefireball2.field_70165_t = this.field_70165_t + lookVec.field_72450_a * reach;
				entitylargefireball2.field_70163_u = this.field_70163_u + (double) (this.field_70131_O / 2.0F) + 0.5D;
				entitylargefireball2.field_70161_v = this.field_70161_v + lookVec.field_72449_c * reach;
				this.field_70170_p.func_72838_d(entitylargefireball2);
				WaterPrison = 0;
			}
			if(Sword==111){ // sword swing hits everything close by

				// The box reaches 2 blocks in every direction from the mob's position, so it also
				// contains the mob itself.
				List entities = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t-2, this.field_70163_u-2, this.field_70161_v-2, (this.field_70165_t+2), (this.field_70163_u+2), (this.field_70161_v+2)));

				if(this != null){

					for(int i = 0; i < entities.size(); i++){
						if(!field_70170_p.field_72995_K){
							Entity entity = (Entity)entities.get(i);

							// The mob is recognised by comparing UUID strings, which keeps it out
							// of the living-entity branch.
							String userId = this.func_110124_au().toString();
							double distance = entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
							// Each living entity other than the mob takes 6 damage, is moved 5
							// blocks straight up with its yaw and pitch kept, and gets a 50-tick
							// potion effect at amplifier -1.
							if(entity instanceof EntityLiving && entity instanceof EntityLivingBase){
								if(!entity.func_110124_au().toString().equals(userId)){ // the caster itself is left out
									entity.func_70097_a(DamageSource.func_76358_a(this), 6F);
									if(distance <= 10D){
									entity.func_70080_a(entity.field_70165_t, entity.field_70163_u+5, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
									((EntityLivingBase) entity).func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 50, -1));
									}
								}
							}
							// Players get the same damage, lift and effect through this separate
							// branch.
							if(entity instanceof EntityPlayer){
								entity.func_70097_a(DamageSource.func_76358_a(this), 6F);
								if(distance <= 10D){
									entity.func_70080_a(entity.field_70165_t, entity.field_70163_u+5, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
									((EntityLivingBase) entity).func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 50, -1));
								}
							}
						}
					}
				}
				// The counter resets whether or not anything was hit.
				Sword = 0;
			}


		}

	}

	/**
	 * Returns the pitch of the sounds this mob makes.
	 */
	protected float func_70647_i() {
		return 0.7F;
	}

	public int func_70627_aG() {
		return 3120;
	}

	// Empty sound name, so nothing is played.
	protected String func_70621_aR() {
		return "";
	}

	/**
	 * Drops one sword stack with damage value 1 at no height offset; the superRare argument is not
	 * consulted.
	 */
	protected void func_70600_l(int superRare) {
		this.func_70099_a(new ItemStack(AddedItems.KubikiribochoItem, 1, 1), 0.0F);
	}

	@Override
	public void func_70645_a(DamageSource par1DamageSource) {
		super.func_70645_a(par1DamageSource);

		if(!field_70170_p.field_72995_K){


		}

	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting){
		// Drops one BeatZabuza item on every call, ignoring recentlyHit and looting.
		this.func_145779_a(AddedItems.BeatZabuza, 1);
	}

	protected void fall()
	{

	}

	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.ARTHROPOD;
	}
}
