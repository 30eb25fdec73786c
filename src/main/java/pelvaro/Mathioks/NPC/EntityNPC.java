/*
 * A passive creature whose task list holds only swimming, wandering, watching players within 6
 * blocks and idle looking; with no target tasks, nothing ever selects an enemy for it.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.INpc;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Peaceful villager ninja: wanders, looks at players and never attacks. It does not despawn.
 */
public class EntityNPC extends EntityCreature implements INpc {

	public EntityNPC(World world) {
		super(world);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		// The 0.6 multiplier on the 0.5 speed attribute gives 0.3 while roaming.
		this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.6D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

		func_70105_a(0.6F, 1.8F);
	}

	/**
	 * Enables the task-based AI; without it the tasks above would not run.
	 */
	protected boolean func_70650_aV() {
		return true;
	}

	protected void func_110147_ax() {
		super.func_110147_ax();
		// Base max health of 40.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}

	protected boolean func_70692_ba() {
		// Returning false exempts it from the natural despawn checks.
		return false;
	}
}
