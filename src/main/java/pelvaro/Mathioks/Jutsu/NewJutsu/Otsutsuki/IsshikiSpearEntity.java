/*
 * Gravity-free spear projectile that travels straight and is removed once its age reaches 500
 * ticks. On the server, each tick it hurts every non-player mob and every player other than its
 * thrower within 3 blocks on each axis of its position. Damage is 30, plus the thrower's ninjutsu
 * divided by 50 when the thrower is a player. Impacts are ignored, so it passes through blocks and
 * entities.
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

public class IsshikiSpearEntity extends EntityThrowable
{
	private boolean Falling=false;
	private int Fall=0;
	EntityLivingBase hit;
	public IsshikiSpearEntity(World world) {
		super(world);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	public IsshikiSpearEntity(World world, EntityLivingBase thrower) {
		super(world, thrower);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	public IsshikiSpearEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
		field_70159_w *= 1.0;
		field_70181_x *= 1.0;
		field_70179_y *= 1.0;
	}
	@Override
	protected float func_70185_h()
	{
		// No gravity, so vertical motion stays constant and the flight path is straight.
		return 0;
	}
	@Override
	public void func_70071_h_()
	{
		// Last position is stored before moving so the movement between ticks can be interpolated.
		this.field_70142_S = field_70165_t;
		this.field_70137_T = field_70163_u;
		this.field_70136_U = field_70161_v;
		super.func_70071_h_();
		// Adds the motion again after the superclass update has run.
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		// Yaw follows horizontal motion; x 0, z 1 gives atan2(0, 1) = 0 degrees.
		this.field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y)*180D / Math.PI);

		// At 500 ticks it is marked dead, yet the damage pass below still runs this tick.
		if (this.field_70173_aa>=500){
			this.func_70106_y();
		}
		if (!field_70170_p.field_72995_K)
		{
			List<Entity> list = field_70170_p.func_72872_a(
					Entity.class,
					AxisAlignedBB.func_72330_a(field_70165_t-3, field_70163_u-3, field_70161_v-3, field_70165_t+3, field_70163_u+3, field_70161_v+3));
			// A spear with no thrower damages nothing.
			if (this.func_85052_h()!=null)
			{
				for (int i=0; i<list.size();i++)
				{
					if(!field_70170_p.field_72995_K)
					{
						float damage=30;
						if(this.func_85052_h() instanceof EntityPlayer)
						{
							ExtendedPlayer props = ExtendedPlayer.get((EntityPlayer) this.func_85052_h());
							// A player thrower with 250 ninjutsu deals 30 + 250/50 = 35.
							damage=30+(props.getNinjutsu()/50*1);
						}
						Entity entity = list.get(i);
						String user = this.func_85052_h().func_110124_au().toString();
						// Mobs take damage every tick they are in the box; players are hurt only
						// if their UUID is not the thrower's.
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
	 * Empty, so collisions neither stop nor remove the spear.
	 */
	@Override
	protected void func_70184_a(MovingObjectPosition result)
	{
	}
}
