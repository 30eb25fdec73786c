package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A jutsu throwable that flies without gravity and carries the damage it deals, kept in its saved
 * data.
 */
public abstract class EntityDamagingJutsu extends EntityThrowable {

	/**
	 * Set by the thrower constructors and by loading; the bare-world constructor leaves it 0 until
	 * saved data is read.
	 */
	protected double damage;

	public EntityDamagingJutsu(World world) {
		super(world);
	}

	public EntityDamagingJutsu(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower);
		this.damage = damage;
	}

	/**
	 * Thrown at the given multiple of the throw speed.
	 */
	public EntityDamagingJutsu(World world, EntityLivingBase thrower, double damage, double speed) {
		this(world, thrower, damage);
		// Runs after the base throw has set the motion, so 2.0 doubles the speed and 1.0 leaves it
		// as it is.
		this.field_70159_w *= speed;
		this.field_70181_x *= speed;
		this.field_70179_y *= speed;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74780_a("damage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.damage = tag.func_74769_h("damage");
	}
}
