/*
 * A projectile that damages every living entity within three blocks on each axis, other than
 * itself and its thrower, on every tick, using the damage given to its constructor, and calls
 * func_70015_d(15) on each one. When it strikes something, the struck target takes the same
 * damage, hit2 holds its motion at zero from then on, and ModBlocks.BlockBlueFire is placed in
 * empty cells around the impact point. It is removed once field_70173_aa reaches 150 or when
 * func_70090_H reports true. Watcher slot 10 holds a byte flag read and written through
 * isInvulnerable and setInvulnerable.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class MatatabiGreatFireBallEntity extends EntityThrowable {



	public MatatabiGreatFireBallEntity(World world) {
		super(world);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		this.func_70105_a(1.0F, 1.0F);
	}
	/**
	 * Set when an impact is handled and never cleared, so the motion fields are zeroed on every
	 * later tick and the entity stays at its impact point until it is removed.
	 */
	private boolean hit2 = false;
	/**
	 * Dealt by both the per-tick area check and the impact; stays 0.0 for instances built with the
	 * single-argument constructor.
	 */
	private double damage;
	public MatatabiGreatFireBallEntity(World Par4World, EntityLivingBase Par5EntityLivingBase,
	double damage) {
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		this.damage = damage;
	}
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Removal here does not end this tick, so the area damage below still runs on the tick the
		// entity is removed.
		if (this.field_70173_aa >= 150) {
			 this.func_70106_y();
			 }
		if(this.func_70090_H()){
			this.func_70106_y();
		}
		if(hit2) {
			 this.field_70159_w = 0;
			 this.field_70181_x = 0;
			 this.field_70179_y = 0;
		}
		// The box extends 3.0 from the current position on each axis; at x 100.5 it spans 97.5 to
		// 103.5.
		List<Entity> list = field_70170_p.func_72872_a(Entity.class,
		AxisAlignedBB.func_72330_a(field_70165_t - 3.0D, field_70163_u - 3.0D, field_70161_v - 3.0D,
		field_70165_t + 3.0D, field_70163_u + 3.0D, field_70161_v + 3.0D));
		for (Entity entity : list) {
		// Runs only where field_72995_K is false and skips the thrower and the projectile itself;
		// since this runs every tick, a target that stays in range is damaged again on each tick.
		if(!this.field_70170_p.field_72995_K&&entity != func_85052_h()){
			if(entity != this){
			if (entity instanceof EntityLivingBase) {
				 entity.func_70097_a(DamageSource.func_76356_a(this,
				 this.func_85052_h()), (float)damage);
				 entity.func_70015_d(15);
			 }
	     }
       }
	  }
	}


	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
		if (!this.field_70170_p.field_72995_K) {

			// A struck living entity other than the thrower gets the same damage and
			// func_70015_d(15) call as the per-tick box applies.
			if (par1MovingObjectPosition.field_72308_g != null) {
				if (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase) {
					EntityLivingBase entity = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
					if (entity != func_85052_h()) {
						entity.func_70097_a(DamageSource.func_76356_a(this,
					 this.func_85052_h()), (float)damage);
					entity.func_70015_d(15);
					}
				}
			}
			this.hit2 = true;
			// Block hits use the struck block and face; entity hits use the projectile's floored
			// position instead, with side -1, which matches no face below, so no offset is added.
			// For example, position (10.7, 64.2, -0.3) floors to (10, 64, -1).
			int x = par1MovingObjectPosition.field_72311_b;
			int y = par1MovingObjectPosition.field_72312_c;
			int z = par1MovingObjectPosition.field_72309_d;
			int side = par1MovingObjectPosition.field_72310_e;
			if (par1MovingObjectPosition.field_72308_g != null) {
				x = (int)Math.floor(this.field_70165_t);
				y = (int)Math.floor(this.field_70163_u);
				z = (int)Math.floor(this.field_70161_v);
				side = -1;
			}
			// step out of the hit block on the struck face
			if (side == 0) {
				// Faces 0 and 1 move down and up, 2 and 3 move along z, and 4 and 5 move along x;
				// side 1 on block (10, 64, 10) gives (10, 65, 10).
				y = y - 1;
			}
			if (side == 1) {
				y = y + 1;
			}
			if (side == 2) {
				z = z - 1;
			}
			if (side == 3) {
				z = z + 1;
			}
			if (side == 4) {
				x = x - 1;
			}
			if (side == 5) {
				x = x + 1;
			}
			// Fire is tried in five layers from y-2 to y+2, each a plus of the centre cell and its
			// four x and z neighbours, 25 cells in all, each placed only where func_147437_c
			// reports true. With the example above the layers span y 63 to 67.
			if (field_70170_p.func_147437_c(x, y, z)) {
				JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.BlockBlueFire, 0, 3);
				}
				if (field_70170_p.func_147437_c(x, y, z + 1)) {
					JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z+1, ModBlocks.BlockBlueFire, 0, 3);
					}
					if (field_70170_p.func_147437_c(x, y, z - 1)) {
						JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z-1, ModBlocks.BlockBlueFire, 0, 3);
						}
						if (field_70170_p.func_147437_c(x + 1, y, z)) {
							JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y, z, ModBlocks.BlockBlueFire, 0, 3);

						}if (field_70170_p.func_147437_c(x - 1, y, z)) {
							JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y, z, ModBlocks.BlockBlueFire, 0, 3);

						}
						if (field_70170_p.func_147437_c(x, y + 1, z)) {
							JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z, ModBlocks.BlockBlueFire, 0, 3);


							}
							if (field_70170_p.func_147437_c(x, y + 1, z + 1)) {
								JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z+1, ModBlocks.BlockBlueFire, 0, 3);


								}
								if (field_70170_p.func_147437_c(x, y + 1, z - 1)) {
									JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z-1, ModBlocks.BlockBlueFire, 0, 3);
									}
									if (field_70170_p.func_147437_c(x + 1, y + 1, z)) {
										JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+1, z, ModBlocks.BlockBlueFire, 0, 3);

									}if (field_70170_p.func_147437_c(x - 1, y + 1, z)) {
										JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+1, z, ModBlocks.BlockBlueFire, 0, 3);

									}
									if (field_70170_p.func_147437_c(x, y - 1, z)) {
										JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z, ModBlocks.BlockBlueFire, 0, 3);


										}
										if (field_70170_p.func_147437_c(x, y - 1, z + 1)) {
											JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z+1, ModBlocks.BlockBlueFire, 0, 3);

										}
										if (field_70170_p.func_147437_c(x, y - 1, z - 1)) {
											JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z-1, ModBlocks.BlockBlueFire, 0, 3);
											}
											if (field_70170_p.func_147437_c(x + 1, y - 1, z)) {
												JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-1, z, ModBlocks.BlockBlueFire, 0, 3);
											}if (field_70170_p.func_147437_c(x - 1, y - 1, z)) {
												JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-1, z, ModBlocks.BlockBlueFire, 0, 3);
											}
											if (field_70170_p.func_147437_c(x, y + 2, z)) {
												JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z, ModBlocks.BlockBlueFire, 0, 3);


												}
												if (field_70170_p.func_147437_c(x, y + 2, z + 1)) {
													JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z+1, ModBlocks.BlockBlueFire, 0, 3);


													}
													if (field_70170_p.func_147437_c(x, y + 2, z - 1)) {
														JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z-1, ModBlocks.BlockBlueFire, 0, 3);
														}
														if (field_70170_p.func_147437_c(x + 1, y + 2, z)) {
															JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+2, z, ModBlocks.BlockBlueFire, 0, 3);

														}if (field_70170_p.func_147437_c(x - 1, y + 2, z)) {
															JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+2, z, ModBlocks.BlockBlueFire, 0, 3);

														}
														if (field_70170_p.func_147437_c(x, y - 2, z)) {
															JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z, ModBlocks.BlockBlueFire, 0, 3);


															}
															if (field_70170_p.func_147437_c(x, y - 2, z + 1)) {
																JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z+1, ModBlocks.BlockBlueFire, 0, 3);

															}
															if (field_70170_p.func_147437_c(x, y - 2, z - 1)) {
																JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z-1, ModBlocks.BlockBlueFire, 0, 3);
																}
																if (field_70170_p.func_147437_c(x + 1, y - 2, z)) {
																	JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-2, z, ModBlocks.BlockBlueFire, 0, 3);
																}if (field_70170_p.func_147437_c(x - 1, y - 2, z)) {
																	JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-2, z, ModBlocks.BlockBlueFire, 0, 3);
																}


			}

		}





	@Override
	public boolean func_70067_L() {
		return false;

	}

	/**
	 * Ignores the damage source and amount and returns false, so nothing in this class reacts to
	 * attacks on the projectile.
	 */
	@Override
	public boolean func_70097_a(DamageSource damagesource, float i) {
		return false;
	}

	protected void func_70088_a() {
		// Registers slot 10 with byte 0, so isInvulnerable reads false until setInvulnerable(true)
		// is called.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}
	public boolean isInvulnerable() {
		// True only for byte 1; any other stored value reads as false.
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean value) {
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (value == true ? 1
		: 0)));
	}
}
