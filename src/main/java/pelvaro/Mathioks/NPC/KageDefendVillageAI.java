/*
 * Runs as a target task for one Kage. The start check builds a cube reaching the village radius
 * out from the village centre on every axis and scans the living entities inside it. It keeps the
 * closest monster in a field, and the start step hands that field to the Kage as its attack
 * target, so the check must run first.
 */
package pelvaro.Mathioks.NPC;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.village.Village;

/**
 * Makes a Kage target the nearest monster inside the village it guards.
 */
public class KageDefendVillageAI extends EntityAITarget {

	EntityKage kage;
	EntityLivingBase villageAgressorTarget;

	public KageDefendVillageAI(EntityKage kage) {
		// Passing false means the Kage does not need line of sight, so monsters behind walls still
		// count.
		super(kage, false);
		this.kage = kage;
		// Mutex bit 1: tasks that share that bit cannot run alongside this one.
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		Village village = this.kage.getVillage();

		if (village == null) {
			return false;
		}

		ChunkCoordinates center = village.func_75577_a();
		double radius = village.func_75568_b();
		AxisAlignedBB area = AxisAlignedBB.func_72330_a(center.field_71574_a - radius, center.field_71572_b - radius, center.field_71573_c - radius,
				center.field_71574_a + radius, center.field_71572_b + radius, center.field_71573_c + radius);
		List list = this.kage.field_70170_p.func_72872_a(EntityLivingBase.class, area);

		// Cleared first so that a target from an earlier check never survives a scan that finds no
		// monster.
		this.villageAgressorTarget = null;
		double best = Double.MAX_VALUE;

		for (Object o : list) {
			EntityLivingBase entity = (EntityLivingBase) o;

			// Other Kage are skipped even when they count as monsters.
			if (entity instanceof IMob && !(entity instanceof EntityKage)) {
				double dist = this.kage.func_70068_e(entity);

				if (dist < best) {
					best = dist;
					this.villageAgressorTarget = entity;
				}
			}
		}

		return this.villageAgressorTarget != null && this.func_75296_a(this.villageAgressorTarget, false);
	}

	@Override
	public void func_75249_e() {
		this.kage.func_70624_b(this.villageAgressorTarget);
		super.func_75249_e();
	}
}
