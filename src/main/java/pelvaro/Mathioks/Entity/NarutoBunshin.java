/*
 * Clone summon built on BipedalSummonBase, with its behaviour set by the SummonAIConfig from
 * createAIConfig. Each tick it takes its owner's display name if it has no custom name, and copies
 * the owner's armour and held item so it looks like the owner. Its melee damage scales with the
 * owner's taijutsu, and its kills of non-animals push a chakra experience sync to the owner.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class NarutoBunshin extends BipedalSummonBase {
	
	public EntityLivingBase jutsusha;
	
	public int deathTicks;

	@Override
	protected SummonAIConfig createAIConfig() {
		// A default lifetime of 6000 ticks is five minutes at 20 ticks per second.
		return new SummonAIConfig.Builder()
				.hasCombatModes(true)
				.simpleTargeting(true)
				.ownerAwareness(true)
				.idleFollow(true)
				.returnAfterKill(true)
				.equipmentSync(true)
				.dismissByOwnerHit(true)
				.immuneToOwner(true)
				.immuneToSiblings(true)
				.defaultLifetimeTicks(6000)
				.leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(10.0f)
				.followOwnerMaxDist(2.0f)
				.followSpeed(0.3D)
				.attackSpeed(0.4D)
				.deathParticleCount(10)
				.build();
	}

	public NarutoBunshin(World world) {
		super(world);
		// Zero experience value, so killing the clone drops no experience.
		field_70728_aV = 0;
	}

	@Override
	protected double getBaseHealthValue() {
		return 100.0D;
	}

	@Override
	protected double getBaseDamageValue() {
		return 5.0D;
	}

	@Override
	protected double getBaseSpeedValue() {
		return 0.5D;
	}

	@Override
	public boolean func_70652_k(Entity target) {
		EntityPlayer owner = func_70902_q() instanceof EntityPlayer ? (EntityPlayer) func_70902_q() : null;
		if (owner != null) {
			ExtendedPlayer props = ExtendedPlayer.get(owner);
			// Damage is 2 plus a quarter of the owner's taijutsu, so taijutsu 40 deals 12; without
			// a player owner a flat 5 is used, the same as getBaseDamageValue.
			return target.func_70097_a(DamageSource.func_76358_a(this), (float) (2.0D + props.getTaijutsu() / 4.0D));
		}
		return target.func_70097_a(DamageSource.func_76358_a(this), 5.0f);
	}

	@Override
	public void func_70074_a(EntityLivingBase victim) {
		super.func_70074_a(victim);
		// Animal kills are skipped; the cast to EntityPlayerMP requires the owner to be a
		// server-side player.
		if (func_70902_q() != null && func_70902_q() instanceof EntityPlayer && !(victim instanceof EntityAnimal)) {
			EntityPlayer owner = (EntityPlayer) func_70902_q();
			PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
		}
	}

	@Override
	public void func_70071_h_() {
		if (func_70902_q() != null) {
			// A non-null owner must be an EntityPlayer, because it is cast without a check.
			EntityPlayer owner = (EntityPlayer) func_70902_q();
			if (!func_94056_bM()) {
				func_94058_c(owner.getDisplayName());
			}
			if (owner != null) {
				// Owner armour slot i maps to clone equipment slot i+1, and the held item maps to
				// slot 0. A slot is copied only when the owner has something in it, so an item the
				// owner takes off stays on the clone.
				if (owner.field_71071_by.func_70440_f(3) != null) {
					func_70062_b(4, owner.func_82169_q(3));
				}
				if (owner.field_71071_by.func_70440_f(2) != null) {
					func_70062_b(3, owner.func_82169_q(2));
				}
				if (owner.field_71071_by.func_70440_f(1) != null) {
					func_70062_b(2, owner.func_82169_q(1));
				}
				if (owner.field_71071_by.func_70440_f(0) != null) {
					func_70062_b(1, owner.func_82169_q(0));
				}
				if (owner.field_71071_by.func_70448_g() != null) {
					func_70062_b(0, owner.func_71045_bC());
				}
			}
		}
		super.func_70071_h_();
	}
}
