/*
 * Its size and lifetime are fixed by the overrides below, and each melee hit applies slowness on
 * the server, credited to the owner.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Black Hunting beast of storm lightning: hunts its owner's targets for 30 seconds, and each
 * strike numbs with slowness.
 */
public class StormReleaseBlackHunting2Entity extends BaseSummon {

	public StormReleaseBlackHunting2Entity(World world) {
		super(world, 8.0D);
		// Sets the hitbox to 1.2 by 1.2, the same values getEntityWidth and getEntityHeight
		// return; keep all three in step.
		this.func_70105_a(1.2F, 1.2F);
		// Makes the beast immune to fire damage.
		this.field_70178_ae = true;
	}

	@Override protected float getEntityWidth() { return 1.2F; }
	@Override protected float getEntityHeight() { return 1.2F; }

	@Override
	public int getMaxLifetimeTicks() {
		// 600 ticks at 20 ticks per second is 30 seconds.
		return 600;
	}

	@Override
	protected void onMeleeHit(Entity target, boolean hit) {
		// The effect is applied only for a landed hit on a living target, and only in the server
		// world.
		if (hit && !this.field_70170_p.field_72995_K && target instanceof EntityLivingBase) {
			EntityPlayer owner = this.func_70902_q() instanceof EntityPlayer ? (EntityPlayer) this.func_70902_q() : null;
			// Slowness lasts 40 ticks, 2 seconds, at amplifier 2, which shows as Slowness III. An
			// owner that is not a player is passed as null.
			PotionEffectUtils.applyEffectWithPlayerCause(owner, (EntityLivingBase) target,
					new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 2));
		}
	}
}
