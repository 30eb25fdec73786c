/*
 * Ties an entity to the player in jutsusha. On each func_70071_h_ call with the world's
 * field_72995_K false, it copies that player's coordinates and reapplies four potion effects, each
 * with duration 80. The entity calls func_70106_y when jutsusha is null or the time count hits
 * 9600.
 */
package pelvaro.Mathioks.UltimatePowers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class SageModeEntityJutsu extends Entity {
	/**
	 * This is assigned only by the two-argument constructor. When it is null, the first update
	 * with field_72995_K false calls func_70106_y.
	 */
	public EntityPlayer jutsusha;
	public int time;
	public int counter = 0;
	public final int counter1 = 0;

	public SageModeEntityJutsu(World world) {
		super(world);
	}

	public SageModeEntityJutsu(World world, EntityPlayer jutsusha) {
		this(world);
		this.jutsusha = jutsusha;
	}

	protected void func_70088_a() {
	}

	protected void func_70037_a(NBTTagCompound tag) {
	}

	protected void func_70014_b(NBTTagCompound tag) {
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		if (this.jutsusha == null) {
			func_70106_y();
		} else if (this.time >= 9600) {
			this.time = 0;
			func_70106_y();
		} else {
			this.time += 1;
			this.field_70165_t = this.jutsusha.field_70165_t;
			this.field_70163_u = this.jutsusha.field_70163_u;
			this.field_70161_v = this.jutsusha.field_70161_v;
			this.jutsusha.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 80, 4));
			this.jutsusha.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 80, 1));
			this.jutsusha.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 80, 1));
			this.jutsusha.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 80, 2));
		}
	}

	public boolean useExpLevel(int expThreshold) {
		// A null jutsusha fails the instanceof test, so its field_71075_bZ is never read.
		if ((!this.field_70170_p.field_72995_K) && ((this.jutsusha instanceof EntityPlayer)) && (this.jutsusha.field_71075_bZ.field_75098_d)) {
			return true;
		}
		return false;
	}
}
