/*
 * Delays one potion effect on a living target. The tracker entity moves to the target each tick,
 * counts down delayTicks, then applies an effect lasting nauseaTicks and removes itself. It also
 * removes itself when it has no target or the target's field_70128_L flag is set. Only the two
 * counters go to NBT. A reloaded tracker therefore has a null target and removes itself on its
 * first tick past the field_72995_K check.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityCrowDisguiseDebuffTracker extends Entity {
	
	private int delayTicks;
	private int nauseaTicks;
	private EntityLivingBase target;
	
	public EntityCrowDisguiseDebuffTracker(World world) {
		super(world);
		func_70105_a(0.1F, 0.1F);
		field_70145_X = true;
		field_70155_l = 0.0D;
	}
	
	/**
	 * Placing the tracker at the target here puts it in the right spot before its first tick.
	 */
	public EntityCrowDisguiseDebuffTracker(World world, EntityLivingBase target,
											int delayTicks, int nauseaTicks) {
		this(world);
		this.target = target;
		this.delayTicks = delayTicks;
		this.nauseaTicks = nauseaTicks;
		func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);
	}
	
	@Override
	protected void func_70088_a() {}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) return;
		
		if (this.target == null || this.target.field_70128_L) {
			this.func_70106_y();
			return;
		}
		
		// Follow the target until the delay runs out, then apply nausea once
		func_70107_b(this.target.field_70165_t, this.target.field_70163_u, this.target.field_70161_v);
		
		// The counter is decremented before the test, so a delay of N fires on the Nth tick, and
		// zero or a negative delay fires on the first tick.
		this.delayTicks--;
		if (this.delayTicks <= 0) {
			// The cause is null, so no player is passed as the effect's source. The amplifier is
			// 0.
			PotionEffectUtils.applyEffectWithPlayerCause(
					null, this.target,
					new PotionEffect(Potion.field_76431_k.field_76415_H, this.nauseaTicks, 0));
			this.func_70106_y();
		}
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		this.delayTicks = nbt.func_74762_e("DelayTicks");
		this.nauseaTicks = nbt.func_74762_e("NauseaTicks");
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74768_a("DelayTicks", this.delayTicks);
		nbt.func_74768_a("NauseaTicks", this.nauseaTicks);
	}
	
	@Override
	public boolean func_82150_aj() {
		return true;
	}
}
