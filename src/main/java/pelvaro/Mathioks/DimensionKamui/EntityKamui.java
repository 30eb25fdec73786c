package pelvaro.Mathioks.DimensionKamui;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Kamui rift: opens where the caster stands and holds him in the Kamui space for 100 ticks,
 * unseen and out of reach of any harm, then closes.
 */
public class EntityKamui extends Entity {

	/**
	 * At the normal 20 ticks per second, 100 ticks is five seconds.
	 */
	private static final int OPEN_TICKS = 100;
	/**
	 * Set only by the two-argument constructor; the one-argument constructor leaves it null.
	 */
	private EntityLivingBase caster;

	public EntityKamui(World world) {
		super(world);
		this.func_70105_a(1.0F, 2.0F);
	}

	public EntityKamui(World world, EntityLivingBase caster) {
		this(world);
		this.caster = caster;
		this.func_70012_b(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, caster.field_70177_z, 0.0F);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Runs before the side check, so both client and server spawn eight particles a tick, from
		// 0 to 2 blocks above the rift.
		for (int i = 0; i < 8; i++) {
			this.field_70170_p.func_72869_a("portal", this.field_70165_t + this.field_70146_Z.nextGaussian() * 0.5D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 0.5D, 0.0D, 0.0D, 0.0D);
		}
		// Only the server closes the rift and gives the caster his effects.
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		// A rift whose caster is gone, for example after a reload, closes at once.
		if (this.caster == null || this.caster.field_70128_L || this.field_70173_aa >= OPEN_TICKS) {
			this.func_70106_y();
			return;
		}
		// Inside the Kamui space the caster cannot be seen, and Resistance V stops all damage.
		// The effects are kept 2 ticks ahead, so they end as the rift closes.
		this.caster.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 2, 0));
		this.caster.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 2, 4));
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	protected void func_70088_a() {
	}

	/**
	 * Empty: nothing goes into or out of NBT, not even the caster.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {
	}
}
