package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Final.Summons.Entity.AbstractBigSummonEntity;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * C2 clay dragon: a big summon that fights for its owner and carries him, flying where he looks
 * while he rides it.
 */
public class EntityC2Dragon extends AbstractBigSummonEntity {

	/** The summoning jutsu gives no damage value, so the dragon bites for a fixed one. */
	private static final double BITE_DAMAGE = 10.0D;

	public EntityC2Dragon(World world) {
		super(world);
		func_70105_a(3.0F, 2.0F);
		// This is set after super(world), so it replaces any damage the base constructor gave.
		this.damage = BITE_DAMAGE;
	}

	@Override
	protected SummonAIConfig createAIConfig() {
		return BigSummonBase.bigSummonConfigBuilder()
				.jutsuItemClass(ExplosionReleaseC2.class)
				.build();
	}

	@Override
	protected double getBaseHealth() {
		return 400.0D;
	}

	public void func_152120_b(String ownerUUID) {
		func_152115_b(ownerUUID);
	}

	public void setHorseTamed(boolean tamed) {
		func_70903_f(tamed);
	}

	@Override
	public boolean func_70085_c(EntityPlayer player) {
		// Only the owner can climb on; anyone else is refused.
		if (player != func_70902_q()) {
			return false;
		}
		// Mounting happens only on the server and only while field_70153_n is null, yet the owner
		// gets true on both sides even when no mount happens.
		if (field_70153_n == null && !field_70170_p.field_72995_K) {
			player.func_70078_a(this);
		}
		return true;
	}

	@Override
	public void func_70612_e(float strafe, float forward) {
		if (field_70153_n instanceof EntityLivingBase) {
			EntityLivingBase rider = (EntityLivingBase) field_70153_n;
			// The dragon turns with its rider's view.
			field_70126_B = field_70177_z = rider.field_70177_z;
			// The dragon takes half the rider's pitch, so a rider looking 60 degrees down tilts it
			// 30.
			field_70125_A = rider.field_70125_A * 0.5F;
			func_70101_b(field_70177_z, field_70125_A);
			field_70759_as = field_70761_aq = field_70177_z;
			// Forward input climbs or dives along the rider's pitch, so the dragon holds its
			// height while the rider does not push it.
			field_70181_x = -Math.sin(Math.toRadians(rider.field_70125_A)) * rider.field_70701_bs * 0.6D;
			field_70143_R = 0.0F;
			// The movement step runs only on the server; the client takes just the turning above.
			if (!field_70170_p.field_72995_K) {
				func_70659_e((float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
				// The rider's sideways input is halved before it is passed on, while forward input
				// passes unchanged.
				super.func_70612_e(rider.field_70702_br * 0.5F, rider.field_70701_bs);
			}
		} else {
			// Without a living rider, the usual movement applies with the given inputs.
			super.func_70612_e(strafe, forward);
		}
	}

	@Override
	protected void func_70069_a(float fallDistance) {
		// The dragon flies, so landing never hurts it.
	}
}
