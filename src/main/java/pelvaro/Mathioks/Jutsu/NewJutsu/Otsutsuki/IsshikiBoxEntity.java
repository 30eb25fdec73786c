/*
 * Gravity-free projectile that flies in a straight line until its age reaches 500 ticks. On the
 * server, each tick it damages every non-player mob, and every player whose UUID differs from the
 * thrower's, inside a box reaching 3 blocks from its position on each axis. Impacts do nothing, so
 * only its age ends it. A player thrower deals 100 plus ninjutsu/50; any other thrower deals a
 * flat 100.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Otsutsuki;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class IsshikiBoxEntity extends EntityThrowable
{

	public IsshikiBoxEntity(World world) {
		super(world);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	public IsshikiBoxEntity(World world, EntityLivingBase thrower) {
		super(world, thrower);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	public IsshikiBoxEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	@Override
	protected float func_70185_h()
	{
		// Zero gravity leaves vertical motion unchanged each tick.
		return 0;
	}
	@Override
	public void func_70071_h_()
	{
		// The previous position is saved before moving so the movement between ticks can be
		// interpolated.
		this.field_70142_S = field_70165_t;
		this.field_70137_T = field_70163_u;
		this.field_70136_U = field_70161_v;
		super.func_70071_h_();
		// Position advances by the motion once more after the superclass update.
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		// Yaw from horizontal direction: motion x 1, z 0 gives atan2(1, 0) = 90 degrees.
		this.field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y)*180D / Math.PI);

		// Marked dead at 500 ticks, but this tick's damage pass below still runs.
		if (this.field_70173_aa>=500){
			this.func_70106_y();
		}
		if (!field_70170_p.field_72995_K)
		{
			List<Entity> list = field_70170_p.func_72872_a(
					Entity.class,
					AxisAlignedBB.func_72330_a(field_70165_t-3, field_70163_u-3, field_70161_v-3, field_70165_t+3, field_70163_u+3, field_70161_v+3));
			// Without a thrower no entity is damaged.
			if (this.func_85052_h()!=null)
			{
				for (int i=0; i<list.size();i++)
				{
					if(!field_70170_p.field_72995_K)
					{
						float damage=100;
						if(this.func_85052_h() instanceof EntityPlayer)
						{
							ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) this.func_85052_h());
							// With 500 ninjutsu this gives 100 + 500/50 = 110.
							damage=100+(props.getNinjutsu()/50*1);
						}
						Entity entity = list.get(i);
						String user = this.func_85052_h().func_110124_au().toString();
						// Mobs in the box are hit every tick; a player is hit only by the test
						// below, which spares the thrower by comparing UUIDs.
						if(entity instanceof EntityLiving)
						{
							entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), damage);
						}
						if(entity instanceof EntityPlayer && !(entity.func_110124_au().toString()).equals(user))
						{
							entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), damage);
						}
					}
				}
			}
		}
	}
	/**
	 * Left empty so touching a block or entity neither stops nor removes the box.
	 */
	@Override
	protected void func_70184_a(MovingObjectPosition result)
	{
	}
}
