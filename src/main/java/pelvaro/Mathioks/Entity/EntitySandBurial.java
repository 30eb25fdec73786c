package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Sand burial: a sand shot whose target is crushed for the damage and held by slowness while
 * sand closes around it, the lower ring at once and the upper ring 10 ticks later. The shot is
 * gone then, or after 100 ticks of flight.
 */
public class EntitySandBurial extends EntityThrowable {

	private double damage;
	private boolean hit = false;
	private int counter = 0;
	private int i;
	private int j;
	private int k;

	public EntitySandBurial(World world) {
		super(world);
	}

	/**
	 * Shot by an NPC, which brings no damage of its own: the burial only holds.
	 */
	public EntitySandBurial(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntitySandBurial(World world, EntityLivingBase thrower, float damage) {
		super(world, thrower);
		this.damage = damage;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.hit) {
			if (this.field_70173_aa >= 100) {
				this.func_70106_y();
			}
			return;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.counter++;
		if (this.counter == 1) {
			ring(0, ModBlocks.blockSandDown);
		} else if (this.counter == 10) {
			ring(1, ModBlocks.blockSandTop);
			this.func_70106_y();
		}
	}

	/**
	 * Fills the eight cells around the buried column at height j + dy, air cells only.
	 */
	private void ring(int dy, Block block) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if ((dx != 0 || dz != 0) && this.field_70170_p.func_147437_c(this.i + dx, this.j + dy, this.k + dz)) {
					JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, this.i + dx, this.j + dy, this.k + dz, block, 0, 3);
				}
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		if (this.field_70170_p.field_72995_K || this.hit) {
			return;
		}
		if (!(mop.field_72308_g instanceof EntityLivingBase)) {
			// A shot into the ground just crumbles.
			this.func_70106_y();
			return;
		}
		if (mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
		EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
		if (this.damage > 0.0D) {
			target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		}
		// Slowness V for 4 seconds: the sand holds the target in place.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 80, 4));
		this.i = MathHelper.func_76128_c(target.field_70165_t);
		this.j = MathHelper.func_76128_c(target.field_70163_u);
		this.k = MathHelper.func_76128_c(target.field_70161_v);
		this.hit = true;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74780_a("damage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.damage = tag.func_74769_h("damage");
	}
}
