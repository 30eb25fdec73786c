/*
 * Poisonous summon with dog-like stats: the five overrides give its size and base values, and
 * onMeleeHit adds poison, on the server side only, when it is told a bite landed on a living
 * target.
 */
package pelvaro.Mathioks.Summon;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Summoned snake: its bite poisons.
 */
public class EntitySnake extends DogLikeSummonBase {

	public EntitySnake(World world) {
		super(world);
	}

	@Override protected double getBaseHealthValue() { return 80.0D; }
	@Override protected double getBaseDamageValue() { return 6.0D; }
	@Override protected double getBaseSpeedValue() { return 0.35D; }
	@Override protected float getEntityWidth() { return 0.8F; }
	@Override protected float getEntityHeight() { return 0.5F; }

	@Override
	protected void onMeleeHit(Entity target, boolean hit) {
		// A landed bite poisons the target for 5 seconds, credited to the owner.
		if (hit && !this.field_70170_p.field_72995_K && target instanceof EntityLivingBase) {
			// A missing owner, or one that is not a player, is passed on as null.
			EntityPlayer owner = this.func_70902_q() instanceof EntityPlayer ? (EntityPlayer) this.func_70902_q() : null;
			// Amplifier 0 is the lowest poison level; the effect starts fresh on each landed bite.
			PotionEffectUtils.applyEffectWithPlayerCause(owner, (EntityLivingBase) target,
					new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
		}
	}
}
