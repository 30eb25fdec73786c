/*
 * Defines a short-lived clone tied to its owner's sword. Its config sets a 60-tick default
 * lifetime, combat mode 1, no idle following and no return after a kill. Its hits take their
 * damage from KenjutsuConfig using the owner's ExtendedPlayer data. When field_72995_K is not set,
 * it removes itself as soon as a player owner's current item is not an ItemSword. Each kill of
 * anything but an EntityAnimal sends the owner a chakra experience sync message.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraExperienceMessage;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Crescent moon clone with a short lifetime (60 ticks).
 */
public class EntityMoonBunshin extends BaseClone {
	
	public EntityMoonBunshin(World world) {
		super(world);
		this.field_70728_aV = 0;
		for (int i = 0; i < this.field_82174_bp.length; i++) this.field_82174_bp[i] = 0.0F;
	}
	
	@Override
	protected SummonAIConfig createAIConfig() {
		return BaseClone.cloneConfigBuilder()
				.defaultLifetimeTicks(60)
				.defaultCombatMode(1)
				.idleFollow(false)
				.returnAfterKill(false)
				.followSpeed(0.5D)
				.attackSpeed(0.6D)
				.build();
	}
	
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
	}
	
	@Override
	public boolean func_70652_k(Entity target) {
		// Without a player owner the attack is still made rather than skipped, with 0.0 damage,
		// and its result is returned.
		EntityPlayer owner = this.func_70902_q() instanceof EntityPlayer
				? (EntityPlayer) this.func_70902_q() : null;
		if (owner != null) {
			ExtendedPlayer props = ExtendedPlayer.get(owner);
			return target.func_70097_a(
					DamageSource.func_76358_a(this),
					KenjutsuConfig.getCrescentMoonDamage(props));
		}
		return target.func_70097_a(DamageSource.func_76358_a(this), 0.0f);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Persist only while the owner holds a sword
		if (!this.field_70170_p.field_72995_K && this.func_70902_q() instanceof EntityPlayer) {
			// A null stack also removes the clone. Owners that are not players never reach this
			// check, so their clones are not removed here.
			ItemStack held = ((EntityPlayer) this.func_70902_q()).field_71071_by.func_70448_g();
			if (held == null || !(held.func_77973_b() instanceof ItemSword)) {
				this.func_70106_y();
			}
		}
	}
	
	@Override
	public void func_70074_a(EntityLivingBase victim) {
		// The parent's kill handling runs before the sync message is built and sent.
		super.func_70074_a(victim);
		// Sync the owner's chakra experience after killing anything but an animal
		if (this.func_70902_q() instanceof EntityPlayer && !(victim instanceof EntityAnimal)) {
			EntityPlayer owner = (EntityPlayer) this.func_70902_q();
			PacketDispatcher.sendTo(new SyncChakraExperienceMessage(owner), (EntityPlayerMP) owner);
		}
	}
}
