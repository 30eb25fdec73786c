package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Entity.EntityJutsuShot;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Ice dragon: flies straight at the caster's aim; what it strikes takes the damage and is frozen
 * in place by slowness. It melts away on any impact or after 200 ticks.
 */
public class IceReleaseIceDragonEntity extends EntityJutsuShot {

	public IceReleaseIceDragonEntity(World world) {
		super(world);
		// Only this constructor sets 2.5x2.5; the thrower constructor keeps the parent's size.
		this.func_70105_a(2.5F, 2.5F);
	}

	public IceReleaseIceDragonEntity(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage, 1.2D);
	}

	@Override
	protected int getLifetime() {
		// 200 ticks is 10 seconds at 20 ticks per second.
		return 200;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition hit) {
		// Impact is handled only on the server; the client copy neither strikes nor removes itself
		// here.
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		// Unlike other shots, the dragon melts away on meeting its caster too, leaving it unharmed.
		if (hit.field_72308_g instanceof EntityLivingBase && hit.field_72308_g != this.func_85052_h()) {
			strike((EntityLivingBase) hit.field_72308_g);
		}
		// Removal follows every impact, whether a block, the caster or a struck entity.
		this.func_70106_y();
	}

	@Override
	protected void hold(EntityLivingBase target, EntityPlayer caster) {
		// Slowness V for 5 seconds holds the target in the ice.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 4));
		// Also puts out any fire burning on the target.
		target.func_70066_B();
	}

	@Override
	public boolean func_70067_L() {
		// Not collidable, so other entities do not hit or push against it.
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Every damage source is refused, so attacks never destroy it.
		return false;
	}
}
