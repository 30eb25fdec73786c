/*
 * Runs a big summon that its owner can ride and steer. Interacting with it mounts the owner,
 * moveEntityWithHeading then turns the summon with the rider's view and drives it with the rider's
 * inputs, and the rider's body yaw is kept in line on each position update. Two cooldown counters
 * and LowCounter count down once per tick, and other code reads and sets the cooldowns through
 * accessors.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Final.Summons.SummonKatsuyu;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonKatsuyuEntity extends AbstractBigSummonEntity
{

	private int Cooldown_BigFireBall = 0;
	private int cooldown_Jump = 0;
	private final boolean Low = false;
	private int LowCounter = 0;
	public boolean Boss = false;

	@Override
	protected SummonAIConfig createAIConfig()
	{
		// Uses the shared big-summon configuration, changing only the jutsu item class.
		return BigSummonBase.bigSummonConfigBuilder().jutsuItemClass(SummonKatsuyu.class).build();
	}

	public SummonKatsuyuEntity(World world)
	{
		super(world);
		this.func_70105_a(3.4F, 11.2F);

	}

	public SummonKatsuyuEntity(World world, double damage)
	{
		super(world, damage);
		this.func_70105_a(3.4F, 11.2F);
		// Only summons built with a damage value are made immune to fire.
		this.field_70178_ae = true;

	}

	@Override
	protected void initSummonAI()
	{
	}

	@Override
	protected double getBaseHealth()
	{
		return 5000D;
	}

	@Override
	protected double getBaseSpeed()
	{
		return 0.42499999403953553D;
	}

	public void func_152120_b(String ownerUUID)
	{
		this.func_152115_b(ownerUUID);
	}

	public void setHorseTamed(boolean tamed)
	{
		this.func_70903_f(tamed);
	}

	@Override
	protected void func_70600_l(int looting)
	{
		// Drops a SummonKatsuyu stack with metadata 1 when the roll out of 0 to 4 comes up 1, a
		// one-in-five chance that ignores looting.
		int roll = this.field_70146_Z.nextInt(5);
		if (roll == 1)
		{
			this.func_70099_a(new ItemStack(AddedItems.SummonKatsuyu, 1, 1), 0.0F);
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		Entity entity = source.func_76346_g();
		// Damage caused by the current rider is ignored, so the rider cannot hurt its own mount.
		if (field_70153_n != null && field_70153_n.equals(entity))
		{
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	@Override
	public boolean func_70085_c(EntityPlayer player)
	{
		// Only the owner can interact. An owner interacting while something already rides goes to
		// the parent's handling; otherwise the owner is mounted.
		if (player != this.func_70902_q())
		{
			return false;
		}
		if (field_70153_n != null)
		{
			return super.func_70085_c(player);
		}
		if (field_70153_n == null)
		{
			mountPlayer(player);
			return true;
		}
		return super.func_70085_c(player);
	}

	private void mountPlayer(EntityPlayer player)
	{
		// Copies the summon's yaw and pitch onto the player first, so the rider faces the summon's
		// heading when seated.
		player.field_70177_z = this.field_70177_z;
		player.field_70125_A = this.field_70125_A;
		if (!this.field_70170_p.field_72995_K)
		{
			player.func_70078_a(this);
		}
	}

	@Override
	public void func_70612_e(float strafe, float forward)
	{
		if (field_70153_n != null && field_70153_n instanceof EntityLivingBase)
		{
			field_70126_B = field_70177_z = field_70153_n.field_70177_z;
			// Pitch follows half of the rider's pitch, so looking straight down at -90... tilts
			// the body only 45 degrees.
			field_70125_A = field_70153_n.field_70125_A * 0.5F;
			func_70101_b(field_70177_z, field_70125_A);
			field_70759_as = field_70761_aq = field_70177_z;
			strafe = ((EntityLivingBase) field_70153_n).field_70702_br * 0.5F;
			forward = ((EntityLivingBase) field_70153_n).field_70701_bs;
			// Reverse input is cut to a quarter; for example, full backward input of -0.98 becomes
			// -0.245.
			if (forward <= 0.0F)
			{
				forward *= 0.25F;
			}
			// A step height of 4 lets the ridden summon climb four-block ledges without jumping.
			field_70138_W = 4.0f;
			field_70747_aH = this.func_70689_ay() * 1.1F;
			if (!field_70170_p.field_72995_K)
			{
				// Movement runs only on the server, at the current movement speed attribute. The
				// client still updates the limb animation below.
				this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
				super.func_70612_e(strafe, forward);
			}

			field_70722_aY = field_70721_aZ;
			double dx = field_70165_t - field_70169_q;
			double dz = field_70161_v - field_70166_s;
			// Horizontal distance travelled this tick, times 4 and capped at 1. For example, a
			// move of 0.2 gives 0.8, and limbSwingAmount moves 40 percent of the way there, from 0
			// to 0.32.
			float dist = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0f;
			if (dist > 1.0f)
			{
				dist = 1.0f;
			}
			field_70721_aZ += (dist - field_70721_aZ) * 0.4F;
			field_70754_ba += field_70721_aZ;
			return;
		} else
		{
			field_70138_W = 0.5F;
			// Sets a jump movement factor of 1.02 while nothing rides.
			field_70747_aH = 0.02F * 51F;
			super.func_70612_e(strafe, forward);
			return;
		}
	}

	@Override
	public void func_70043_V()
	{
		super.func_70043_V();
		if (field_70153_n != null && field_70153_n instanceof EntityLivingBase)
		{
			((EntityLivingBase) field_70153_n).field_70761_aq = field_70761_aq;
		}
	}

	public boolean func_70104_M()
	{
		// Can be pushed only while nothing rides it.
		return this.field_70153_n == null;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (cooldown_Jump > 0)
		{
			--cooldown_Jump;
		}
		if (Cooldown_BigFireBall > 0)
		{
			--Cooldown_BigFireBall;
		}
		if (LowCounter > 0)
		{
			--LowCounter;
		}
	}

	@Override
	public void func_70636_d()
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// Resets the bounding box to 3.4 by 11.2 on every server tick, in case size changes
			// elsewhere have altered it.
			this.func_70105_a(3.4F, 11.2F);
		}
		super.func_70636_d();

	}

	public int getCooldownBigFireBall()
	{
		return Cooldown_BigFireBall;
	}

	public void setCooldownBigFireBall(int value)
	{
		Cooldown_BigFireBall = value;
	}

	public int getCooldownJump()
	{
		return cooldown_Jump;
	}

	public void setCooldownJump(int value)
	{
		cooldown_Jump = value;
	}

}
