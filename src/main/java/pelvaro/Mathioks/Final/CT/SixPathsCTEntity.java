/*
 * A gravity-free entity spawned for an owner, jutsusha, that first climbs away from the owner and
 * then hovers. While hovering it pulls nearby entities toward itself and builds blocks around its
 * position. While canFly is set, each tick adds a push along the owner's field_70177_z heading and
 * an upward push, until the entity is dis - 10 = 95 above the owner. After that, motion is zeroed
 * and the pull, the falling-block capture and the block placement run every tick, scaled by the
 * cube root of size. The entity is removed when field_70173_aa reaches 600, or when the server
 * copy has no owner.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SixPathsCTEntity extends EntityThrowable
{

	private int lifetime;
	private int size = 1;
	/**
	 * Half-width of the search box and range of the pull, 7 × 15 = 105 blocks.
	 */
	public final int dis = 7*15;
	private int counter = 0;
	private EntityLivingBase jutsusha;
	private boolean canFly;
	public SixPathsCTEntity(World par1World)
	{
		super(par1World);
	}

	public SixPathsCTEntity(World par1World, EntityLivingBase par2Entity, double x, double y, double z)
	{
		super(par1World);
		this.jutsusha = par2Entity;
		this.lifetime = 0;
		this.canFly = true;
		func_70105_a(0.5F, 0.5F);
		func_70107_b(x, y, z);
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}
	@Override
	protected void func_70088_a() {

	}

	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound)
	{
		// Only lifetime is restored. A reloaded entity comes from the World-only constructor, so
		// jutsusha is null and the server removes it on its next tick.
		this.lifetime = nbttagcompound.func_74762_e("LifeTime");
	}

	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound)
	{
		nbttagcompound.func_74768_a("LifeTime", this.lifetime);
	}

	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}


	@Override
	public boolean func_70104_M()
	{
		return true;
	}

	@Override
	public void func_70071_h_()
	{
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();
		this.counter++;
		if (!this.field_70170_p.field_72995_K)
		{
			// Each server tick adds +2 to size from tick 350 to 2500, +4 up to 4200 and +7 up to
			// 6000. For example, ticks 350 to 599 raise size from 1 to 501, not counting captured
			// falling blocks.
			if(this.field_70173_aa>=350 && this.field_70173_aa<=2500)
				this.size=this.size+2;
			if(this.field_70173_aa>=2501 && this.field_70173_aa<=4200)
				this.size=this.size+4;
			if(this.field_70173_aa>=4201 && this.field_70173_aa<=6000)
				this.size=this.size+7;
		}
		// The && binds first. The server removes an ownerless entity, and either side removes any
		// entity whose field_70173_aa is 600 or more.
		if ((!this.field_70170_p.field_72995_K)&&(this.jutsusha==null) || this.field_70173_aa >= 600)
		{
			func_70106_y();
		}

		if(this.canFly)
		{
			// The pushes add up from tick to tick, so speed keeps rising during the climb. Each
			// tick adds 0.003 along the owner's current heading (minus field_70177_z, in degrees
			// converted to radians) and 0.013 upward.
			this.field_70159_w += 0.003D*Math.sin(-this.jutsusha.field_70177_z/180D*Math.PI);
			this.field_70181_x += 0.013D;
			this.field_70179_y +=0.003D*Math.cos(-this.jutsusha.field_70177_z/180D*Math.PI);
			func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

			// Height is measured against the owner's current field_70163_u. If the owner rises
			// too, the switch to hovering comes later.
			if((this.field_70163_u - this.jutsusha.field_70163_u) >= (dis-10))
				this.canFly=false;
		}
		else
		{
			this.field_70159_w = 0;
			this.field_70181_x = 0;
			this.field_70179_y = 0;
			List list = this.field_70170_p.func_72839_b(this, AxisAlignedBB.func_72330_a(this.field_70165_t-this.dis, this.field_70163_u-this.dis, this.field_70161_v-this.dis, this.field_70165_t+this.dis, this.field_70163_u+this.dis, this.field_70161_v+this.dis));

			for (int index = 0; index < list.size(); index++)
			{
				Entity entity = (Entity)list.get(index);
				if(!(entity instanceof EntityPlayer) && !(entity instanceof EntityCT) && !(entity instanceof SixPathsCTEntity) && !(entity instanceof RinneganUnivPullEntity))
				{
					double distance = entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					if(distance<=dis)
					{
						double x = this.field_70165_t - entity.field_70165_t;
						double y = this.field_70163_u - entity.field_70163_u;
						double z = this.field_70161_v - entity.field_70161_v;
						// The offset divided by the distance is a unit vector, so the pull always
						// has size 0.175 toward the centre. For example, an entity 10 blocks east
						// gets 0.175 added westward each tick, and so would one 100 blocks east.
						entity.field_70159_w += x * 0.175D/distance;
						entity.field_70181_x += y * 0.175D/distance;
						entity.field_70179_y += z * 0.175D/distance;
					}
					final double cubeRoot = Math.cbrt(this.size);
					// The capture radius is 2.3 × the cube root of size. For example, size 8 gives
					// 4.6 blocks.
					if(entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v)<=cubeRoot*2.3)
					{
						if(entity instanceof EntityFallingBlock)
						{
							if(!this.field_70170_p.field_72995_K||(this.field_70173_aa >= 600))
								entity.func_70106_y();
							// Each captured falling block adds 1 to size on both sides, even where
							// the block is not removed.
							this.size+=1;
						}
					}
				}
			}

			if(this.size>0)
			{
				double radius = Math.cbrt(this.size)*0.6D;
				double scale6=Math.cbrt(this.size)*6;
				// The placement radius is 5 × the cube root of size. For example, size 8 gives
				// radius 10, so the loop places 11 outer points per tick (i from 0 to 10).
				radius=Math.cbrt(this.size)*5;
				double scale4=Math.cbrt(this.size)*4;
				double scale3=Math.cbrt(this.size)*3;
				double scale2=Math.cbrt(this.size)*2;
				double scale1=Math.cbrt(this.size)*1;
				double scale01=Math.cbrt(this.size)*0.1;

				for (int i = 0; i <= MathHelper.func_76128_c(radius); i++) {
					// Two random whole angles from 0 to 359 are drawn. The trig below multiplies
					// each by 5, so the angle actually used is five times the drawn value, in
					// degrees.
					final int ang0 = this.field_70170_p.field_73012_v.nextInt(360);
					final int ang1 = this.field_70170_p.field_73012_v.nextInt(360);
					final int x = MathHelper.func_76128_c(this.field_70165_t +radius*Math.sin(ang0/180D*5*Math.PI)*Math.sin(ang1/180D*5*Math.PI));
					final int y = MathHelper.func_76128_c(this.field_70163_u +radius*Math.cos(ang0/180D*5*Math.PI));
					final int z = MathHelper.func_76128_c(this.field_70161_v +radius*Math.sin(ang0/180D*5*Math.PI)*Math.cos(ang1/180D*5*Math.PI));

					// Each iteration also targets points at fixed distances 0.6 and 2 in the same
					// direction, which fills a small core around the centre.
					final int x1 = MathHelper.func_76128_c(this.field_70165_t +0.6D*Math.sin(ang0/180D*5*Math.PI)*Math.sin(ang1/180D*5*Math.PI));
					final int y1 = MathHelper.func_76128_c(this.field_70163_u +0.6D*Math.cos(ang0/180D*5*Math.PI));
					final int z1 = MathHelper.func_76128_c(this.field_70161_v +0.6D*Math.sin(ang0/180D*5*Math.PI)*Math.cos(ang1/180D*5*Math.PI));

					final int x2 = MathHelper.func_76128_c(this.field_70165_t +2D*Math.sin(ang0/180D*5*Math.PI)*Math.sin(ang1/180D*5*Math.PI));
					final int y2 = MathHelper.func_76128_c(this.field_70163_u +2D*Math.cos(ang0/180D*5*Math.PI));
					final int z2 = MathHelper.func_76128_c(this.field_70161_v +2D*Math.sin(ang0/180D*5*Math.PI)*Math.cos(ang1/180D*5*Math.PI));

					if(!this.field_70170_p.field_72995_K)
					{
						// Outer points get field_150357_h up to tick 500 and field_150348_b from
						// tick 501. The two inner points always get field_150357_h.
						if(this.field_70173_aa <= 500)
							JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, Blocks.field_150357_h, 0, 2);
						if(this.field_70173_aa >= 501)
							JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x, y, z, Blocks.field_150348_b, 0, 2);
						JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x1, y1, z1, Blocks.field_150357_h, 0, 2);
						JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, x2, y2, z2, Blocks.field_150357_h, 0, 2);
					}

				}
			}
		}
	}

	@Override
	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition movingObject)
	{

	}
}
