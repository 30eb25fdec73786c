/*
 * Rock projectile that, on the server and while it has a thrower, damages each living mob or
 * player other than the thrower inside a box around it on every tick. On impact it deals one more
 * hit to a struck living target, removes itself and places jutsu dirt in a plus shape of air cells
 * in front of the block face it hit. Every hit is scaled through CustomNPCIntegration from the
 * base damage given at construction. It is also removed after 150 ticks or on touching water, and
 * watcher slot 10 holds a synced invulnerability byte.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class RockThrowEntity extends EntityThrowable
{

	/**
	 * Base damage before CustomNPCIntegration scaling; the world-only constructor leaves it at 0
	 * and the two-argument thrower constructor uses 10.
	 */
	private double damage;

	/**
	 * Set on impact; while true, each tick zeroes all three motion components so the rock stops
	 * moving.
	 */
	private boolean hit2 = false;

	public RockThrowEntity(World Par1World)
	{
		super(Par1World);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		// Only this constructor sets the 1x1 hitbox; the thrower constructors keep the superclass
		// size.
		this.func_70105_a(1.0F, 1.0F);
	}

	public RockThrowEntity(World Par4World, EntityLivingBase Par5EntityLivingBase)
	{
		// Delegates with a default base damage of 10.
		this(Par4World, Par5EntityLivingBase, 10.0D); 
	}


	public RockThrowEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
	{
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		this.damage = damage;
	}

	@Override
	protected float func_70185_h()
	{
		return 0.07F;
	}

	/**
	 * Passes the thrower, the target, the two stat keys and the base damage, so each hit depends
	 * on both sides' stats rather than on the raw field.
	 */
	private float calculateDamage(EntityLivingBase target) {
		return CustomNPCIntegration.calculateDamage(this.func_85052_h(), target, "fbBase", "fbPct", (float) damage);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// ticksExisted counts up once per tick, so the rock lives at most 150 ticks (7.5 seconds
		// at 20 ticks per second).
		if (this.field_70173_aa >= 150)
		{
			this.func_70106_y();
		}

		if (this.func_70090_H())
		{
			this.func_70106_y();
		}

		if (hit2 == true)
		{
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}

		// Box spans x-3 to x+1 and ±3 on y and z; at x=10 it covers 7 to 11. The query returns
		// every entity type, including this rock and the thrower, and the checks below filter
		// them.
		List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 1.0D, this.field_70163_u + 3.0D, this.field_70161_v + 3.0D));

		// With no thrower the whole area pass is skipped, because both the owner check and the
		// damage source use the thrower.
		if (this.func_85052_h() != null)
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (!this.field_70170_p.field_72995_K)
				{
					Entity entity = (Entity) list.get(i);

					// Owner exclusion compares UUID strings, so a different entity object for the
					// same thrower is still skipped.
					String user = this.func_85052_h().func_110124_au().toString();

					// EntityPlayer does not extend EntityLiving, so these two branches never both
					// fire for one entity; both branches skip the owner.
					if (entity instanceof EntityLiving && !entity.func_110124_au().toString().equals(user)) {
						float dmg = calculateDamage((EntityLiving) entity);
						// Thrown damage names this rock as the direct source and the thrower as
						// the cause; it repeats every tick while a target stays in the box.
						entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), dmg);
					}

					if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user)) {
						float dmg = calculateDamage((EntityPlayer) entity);
						entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), dmg);
					}
				}
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		// Removal, damage and block placement run only on the server.
		if (!this.field_70170_p.field_72995_K)
		{
			// setDead only flags removal, so the rest of this call still runs.
			this.func_70106_y();

			if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
			{
				EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
				float finalDamage = calculateDamage(target);
				// Lowering hurt resistance to 1 keeps recent area-damage ticks from blocking this
				// impact hit.
				target.field_70172_ad = 1;
				target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
				hit2 = true;
			}

			int x = par1MovingObjectPosition.field_72311_b;
			int y = par1MovingObjectPosition.field_72312_c;
			int z = par1MovingObjectPosition.field_72309_d;
			int side = par1MovingObjectPosition.field_72310_e;

			// Sides 0 to 5 step to the cell in front of the hit face; hitting the top (side 1) of
			// the block at (5,64,5) gives (5,65,5).
			if (side == 0)
			{
				y--;
			}
			if (side == 1)
			{
				y++;
			}
			if (side == 2)
			{
				z--;
			}
			if (side == 3)
			{
				z++;
			}
			if (side == 4)
			{
				x--;
			}
			if (side == 5)
			{
				x++;
			}

			// Fills the centre cell and its four horizontal neighbours, and only those that are
			// air.
			if (field_70170_p.func_147437_c(x, y, z))
			{
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.jutsuDirt);
			}
			if (field_70170_p.func_147437_c(x, y, z + 1))
			{
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z + 1, ModBlocks.jutsuDirt);
			}
			if (field_70170_p.func_147437_c(x, y, z - 1))
			{
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z - 1, ModBlocks.jutsuDirt);
			}
			if (field_70170_p.func_147437_c(x + 1, y, z))
			{
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x + 1, y, z, ModBlocks.jutsuDirt);
			}
			if (field_70170_p.func_147437_c(x - 1, y, z))
			{
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x - 1, y, z, ModBlocks.jutsuDirt);
			}
			hit2 = true;
		}
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	@Override
	public boolean func_70067_L()
	{
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Ignores all incoming damage by always returning false.
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Registers watcher slot 10 as a byte starting at 0 (not invulnerable).
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable()
	{
		return (this.field_70180_af.func_75683_a(10) == 1);
	}

	public void setInvulnerable(boolean par1)
	{
		// Stores 1 or 0 in slot 10; isInvulnerable reads back true only for 1.
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
	}


}
