/*
 * A summon that layers melee hits, a timed ranged attack and owner rewards on top of
 * BigSummonBase, which takes its size, health, speed and AI switches from the overrides here. Each
 * living update counts down the swing timer. While an owner exists, it also advances the dragon
 * timer and fires at the current target once the timer reaches 200 ticks, and it sprinkles
 * block-crack particles while moving. A melee hit sends status byte 4 so clients mirror the swing.
 * Damage and the dragon timer are stored in NBT, so a reloaded golem keeps both.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Wood;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.Final.CT.WoodDragonEntity;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Wood Release: Wood Golem — a large melee summon that also periodically
 * shoots Wood Dragons at its current target.
 */
public class WoodReleaseWoodGolemEntity extends BigSummonBase {

	/**
	 * Used for both melee hits and every Wood Dragon; it is set by the item on spawn and otherwise
	 * restored from NBT.
	 */
	private double damage;
	/**
	 * Set to 10 on each swing and decremented once per living update; clients set it from status
	 * byte 4 and read it through getAttackTimer.
	 */
	private int attackTimer;

	/**
	 * Saved as DragonTimer, so a reloaded golem resumes its count.
	 */
	private int dragonShootTimer = 0;
	private static final int DRAGON_SHOOT_INTERVAL = 200;

	public WoodReleaseWoodGolemEntity(World world) {
		// This constructor is used when the golem is rebuilt from a save; damage starts at 0 and
		// func_70037_a then restores it from the Damage tag.
		super(world);
		this.damage = 0;
		this.func_70105_a(4.6F, 6.8F);
	}

	public WoodReleaseWoodGolemEntity(World world, double damage) {
		super(world);
		this.damage = damage;
		// This size matches the 4.6 by 6.8 given by getSummonWidth and getSummonHeight.
		this.func_70105_a(4.6F, 6.8F);
	}

	@Override protected double getBaseHealthValue() { return 5000.0; }
	@Override protected double getBaseSpeedValue() { return 0.35; }
	@Override protected float getSummonWidth() { return 4.6F; }
	@Override protected float getSummonHeight() { return 6.8F; }

	@Override
	protected SummonAIConfig createAIConfig() {
		// defaultLifetimeTicks(3000) equals 150 seconds at the standard 20 ticks per second.
		return new SummonAIConfig.Builder()
				.hasCombatModes(true).smartTargeting(true).ownerAwareness(true)
				.stuckDetection(true).pursuitTracking(true)
				.lowHealthRetreat(true).retreatThreshold(0.10F).reengageThreshold(0.20F)
				.returnAfterKill(true).idleFollow(true)
				.passiveRegen(true).regenPercentPerSec(0.5)
				.rangedAttacks(true).immuneToOwner(true).immuneToSiblings(true)
				.defaultLifetimeTicks(3000).leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(10).followOwnerMaxDist(2)
				.followSpeed(0.5).attackSpeed(0.5)
				.deathParticleCount(15)
				.jutsuItemClass(WoodReleaseWoodGolem.class)
				.build();
	}

	/**
	 * Returning true for every class lets the golem target any entity type, leaving the choice of
	 * target to BigSummonBase's AI.
	 */
	@Override public boolean func_70686_a(Class targetClass) { return true; }

	// --- Melee + Wood Dragon combat ---

	@Override
	public void func_70074_a(EntityLivingBase victim) {
		// Runs when this golem kills victim; killing anything that is not an EntityCreature, such
		// as a player, gives the owning player 1 chakra experience, sent to their client at once.
		super.func_70074_a(victim);

		if (func_70902_q() instanceof EntityPlayer && !(victim instanceof EntityCreature)) {
			EntityPlayer owner = (EntityPlayer) func_70902_q();
			ExtendedPlayer props = ExtendedPlayer.get(owner);
			props.setChakraExperience(props.getChakraExperience() + 1);
			PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
		}
	}

	@Override
	public boolean func_70652_k(Entity target) {
		// Status byte 4 makes clients start the same 10-tick swing timer and play the throw sound
		// through func_70103_a.
		this.attackTimer = 10;
		this.field_70170_p.func_72960_a(this, (byte) 4);

		Entity owner = func_70902_q();
		DamageSource damageSource;
		// Damage from a player-owned golem is credited to the owner, and otherwise to the golem
		// itself.
		if (owner instanceof EntityPlayer) {
			damageSource = DamageSource.func_76365_a((EntityPlayer) owner);
		} else {
			damageSource = DamageSource.func_76358_a(this);
		}
		boolean flag = target.func_70097_a(damageSource, (float) this.damage);

		if (flag) {
			// A landed hit adds 0.4 upward motion; a refused hit leaves the target unmoved.
			target.field_70181_x += 0.4D;
		}

		this.func_85030_a("mob.irongolem.throw", 1.0F, 1.0F);
		return flag;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();

		if (this.attackTimer > 0) this.attackTimer--;

		// Wood Dragon shooting at a fixed interval
		if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null) {
			// Only the server counts, and only while an owner exists; without a valid target the
			// timer keeps growing past 200 and fires on the first tick one is available.
			this.dragonShootTimer++;
			if (this.dragonShootTimer >= DRAGON_SHOOT_INTERVAL) {
				EntityLivingBase target = this.func_70638_az();
				// The owner is never fired at, even when it is the current target.
				if (target != null && !target.field_70128_L && target != this.func_70902_q()) {
					shootWoodDragon(target);
					this.dragonShootTimer = 0;
				}
			}
		}

		// Walk trail
		if (this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y > 2.5E-7D
				&& this.field_70146_Z.nextInt(5) == 0) {
			// Reached when horizontal speed exceeds 0.0005 blocks per tick (its square above
			// 2.5E-7) and a 1-in-5 roll passes; the sampled block lies 0.2 below the feet,
			// adjusted by the y offset.
			int blockX = MathHelper.func_76128_c(this.field_70165_t);
			int blockY = MathHelper.func_76128_c(this.field_70163_u - 0.2D - (double) this.field_70129_M);
			int blockZ = MathHelper.func_76128_c(this.field_70161_v);
			Block block = this.field_70170_p.func_147439_a(blockX, blockY, blockZ);

			if (block.func_149688_o() != Material.field_151579_a) {
				// The particle name carries the block id and metadata so the crack texture matches
				// that block; particles are spread across the golem's width with random sideways
				// velocity.
				this.field_70170_p.func_72869_a(
						"blockcrack_" + Block.func_149682_b(block) + "_" + this.field_70170_p.func_72805_g(blockX, blockY, blockZ),
						this.field_70165_t + ((double) this.field_70146_Z.nextFloat() - 0.5D) * (double) this.field_70130_N,
						this.field_70121_D.field_72338_b + 0.1D,
						this.field_70161_v + ((double) this.field_70146_Z.nextFloat() - 0.5D) * (double) this.field_70130_N,
						4.0D * ((double) this.field_70146_Z.nextFloat() - 0.5D),
						0.5D,
						((double) this.field_70146_Z.nextFloat() - 0.5D) * 4.0D);
			}
		}
	}

	// Shoot a Wood Dragon at the target
	private void shootWoodDragon(EntityLivingBase target) {
		double dx = target.field_70165_t - this.field_70165_t;
		// Aims from the golem's mid-height to the target's mid-height; the dragon starts 0.5
		// higher, which at height 6.8 is 3.9 above the golem's feet.
		double dy = target.field_70121_D.field_72338_b + target.field_70131_O / 2.0F - (this.field_70163_u + this.field_70131_O / 2.0F);
		double dz = target.field_70161_v - this.field_70161_v;

		WoodDragonEntity dragon = new WoodDragonEntity(this.field_70170_p, this, this.damage);
		dragon.func_70107_b(this.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0F + 0.5D, this.field_70161_v);

		// Vertical aim is raised by a fifth of the horizontal distance, so a level target 10
		// blocks away gets dy plus 2; speed 1.6 and spread 8 go to the dragon's heading method.
		double distance = Math.sqrt(dx * dx + dz * dz);
		float speed = 1.6F;
		float divergence = 8.0F;
		dragon.func_70186_c(dx, dy + distance * 0.2D, dz, speed, divergence);

		this.field_70170_p.func_72838_d(dragon);
		func_85030_a("mob.irongolem.throw", 1.0F, 1.0F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_70103_a(byte id) {
		// Mirrors the server swing from func_70652_k on the client; other status bytes keep their
		// default handling.
		if (id == 4) {
			this.attackTimer = 10;
			this.func_85030_a("mob.irongolem.throw", 1.0F, 1.0F);
		} else {
			super.func_70103_a(id);
		}
	}

	@SideOnly(Side.CLIENT)
	public int getAttackTimer() { return this.attackTimer; }

	@Override protected String func_70621_aR() { return "mob.irongolem.hit"; }
	@Override protected String func_70673_aS() { return "mob.irongolem.death"; }
	@Override protected void func_145780_a(int x, int y, int z, Block block) {
		// Plays the iron golem step sound for every block stepped on, whatever the block.
		this.func_85030_a("mob.irongolem.walk", 1.0F, 1.0F);
	}

	// --- NBT Persistence ---
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		super.func_70014_b(nbt);
		// Stored as a double so fractional damage survives reloads.
		nbt.func_74780_a("Damage", this.damage);
		nbt.func_74768_a("DragonTimer", this.dragonShootTimer);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
		// Missing tags read as 0, so a golem saved without them reloads with no damage and a fresh
		// dragon timer.
		this.damage = nbt.func_74769_h("Damage");
		this.dragonShootTimer = nbt.func_74762_e("DragonTimer");
	}
}
