package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Stationary projectile that, once it lands, emits cloud particles each tick and removes itself
 * after 1000 counted ticks.
 */
public class HiddenMistEntity extends EntityThrowable {
	private boolean Hit = false;
	private int counter = 0;
	public HiddenMistEntity(final World world) {
		super(world);
		// Multiplying by zero cancels the throw velocity, so only gravity moves it.
		field_70159_w *= 0.0d;
		field_70181_x *= 0.0d;
		field_70179_y *= 0.0d;
	}

	public HiddenMistEntity(final World world, final EntityLivingBase entitylivingbase) {
		super(world, entitylivingbase);
		field_70159_w *= 0.0d;
		field_70181_x *= 0.0d;
		field_70179_y *= 0.0d;
	}

	public HiddenMistEntity(final World world, final double x, final double y, final double z) {
		super(world, x, y, z);
		field_70159_w *= 0.0d;
		field_70181_x *= 0.0d;
		field_70179_y *= 0.0d;
	}


	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		final float r = 3.25f;
		final int n = 32;
		if(Hit==true) {
			counter++;
			// The flag is set only on the server, so the clouds are sent from there to the players
			// nearby, each moving at a random speed of about a block a tick.
			for (int i = 0; i < n; ++i)
			{
			    ((WorldServer) this.field_70170_p).func_147487_a("cloud", this.field_70165_t, this.field_70163_u + this.field_70170_p.field_73012_v.nextDouble() * 1.0D, this.field_70161_v,        1, 0.0D, 0.0D, 0.0D, 1.0D);
			    ((WorldServer) this.field_70170_p).func_147487_a("cloud", this.field_70165_t, this.field_70163_u + this.field_70170_p.field_73012_v.nextDouble() * 1.0D, this.field_70161_v - 1.0D, 1, 0.0D, 0.0D, 0.0D, 1.0D);
			}
			// With the server-only flag, the count reaches 1000 only on the server, about 50
			// seconds at 20 ticks per second.
			if(counter==1000) {
				func_70106_y();
			}
		}
	}

	@Override
	protected float func_70185_h() {
		// Large gravity makes it drop to the ground almost at once.
		return 100.0F;
	}

	@Override
	protected void func_70184_a(final MovingObjectPosition mop) {
		// The flag is set only on the server, and it is not saved or synced here.
		if (!field_70170_p.field_72995_K) {
			Hit = true;
			// Held where it landed; else the gravity carries it on through the ground.
			func_70107_b(mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c);
			field_70159_w = field_70181_x = field_70179_y = 0.0D;
		}
	}
}
