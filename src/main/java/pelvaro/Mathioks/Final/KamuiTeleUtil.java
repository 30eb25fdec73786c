/*
 * A thrown entity that moves the player who threw it when it strikes something. Each constructor
 * multiplies the starting motion by 5. Each tick runs the superclass update, traces a line from
 * the current position to position plus motion, and sends any hit to func_70184_a and then
 * teleport. After that it adds the motion to the position again, sets the yaw, emits a particle
 * trail, and removes itself once field_70173_aa reaches 40. teleport computes a target point and
 * posts an EnderTeleportEvent, and moves the thrower only if no listener cancels it.
 */
package pelvaro.Mathioks.Final;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class KamuiTeleUtil extends EntityThrowable {
	public KamuiTeleUtil(World par1World) {
		super(par1World);

		this.field_70159_w *= 5.0D;
		this.field_70181_x *= 5.0D;
		this.field_70179_y *= 5.0D;

	}

	@Override
	public void func_70071_h_() {
		// The previous-position fields are set from the position before the superclass update
		// runs.
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;

		super.func_70071_h_();

		if (!this.field_70128_L) {
			// This trace covers only the span from the current position to position plus motion,
			// and it is skipped once the entity is marked dead.
			MovingObjectPosition hit = this.field_70170_p.func_72933_a(
					Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v),
					Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x,
							this.field_70161_v + this.field_70179_y));
			if (hit != null) {
				this.func_70184_a(hit);
			}
		}
		// The motion is added again after the superclass update, so each tick also applies this
		// extra step.
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

		// The yaw is the degree form of atan2(motionX, motionZ); a motion of (1, 0, 0) gives 90.
		this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D
				/ Math.PI);

		float distance = 5.25f;

		// 38 "spell" particles per tick are placed 5.25 motion lengths behind the entity. Each is
		// offset at random by up to ±0.3 in x and z and sits 0.5 lower in y.
		for (int size = 0; size < 38; ++size) {
			this.field_70170_p.func_72869_a("spell",
					this.field_70165_t - this.field_70159_w * distance + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u
							- this.field_70181_x * distance - (double) 0.5f,
					this.field_70161_v - this.field_70179_y * distance + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w,
					this.field_70181_x, this.field_70179_y);
		}

		// This ends the flight 40 ticks after spawn even when nothing was hit.
		if (this.field_70173_aa >= 40) {
			this.func_70106_y();
		}
	}

	@Override
	protected float func_70185_h() {
		return 0;
	}

	public KamuiTeleUtil(World par1World, EntityLivingBase par2EntityLivingBase) {
		super(par1World, par2EntityLivingBase);
		this.field_70159_w *= 5.0D;
		this.field_70181_x *= 5.0D;
		this.field_70179_y *= 5.0D;

	}

	/**
	 * Side.CLIENT means this constructor exists only on the client.
	 */
	@SideOnly(Side.CLIENT)
	public KamuiTeleUtil(World par1World, double par2, double par4, double par6) {
		super(par1World, par2, par4, par6);
		this.field_70159_w *= 5.0D;
		this.field_70181_x *= 5.0D;
		this.field_70179_y *= 5.0D;

	}

	/**
	 * Teleports the thrower to the hit entity or next to the hit block side.
	 */
	protected void teleport(MovingObjectPosition par1MovingObjectPosition) {
		double d0;
		double d1;
		double d2;

		// Only a thrower that is an EntityPlayerMP leads to a move and removal. For any other
		// thrower, this method does nothing and the entity keeps flying.
		if (this.func_85052_h() instanceof EntityPlayerMP) {

			EntityPlayerMP player = (EntityPlayerMP) this.func_85052_h();

			// For an entity hit, the target is that entity's position exactly.
			if (par1MovingObjectPosition.field_72308_g != null) {
				d0 = par1MovingObjectPosition.field_72308_g.field_70165_t;
				d1 = par1MovingObjectPosition.field_72308_g.field_70163_u;
				d2 = par1MovingObjectPosition.field_72308_g.field_70161_v;
			} else {
				// For a block hit, the target is centred on the block's x and z and offset past
				// the struck face. For example, side 5 of block (10, 64, 20) gives
				// (11.5, 65, 20.5).
				switch (par1MovingObjectPosition.field_72310_e) {
				// Side 0 puts the target two blocks below the block's y, so block (10, 64, 20)
				// gives (10.5, 62, 20.5). Side 1 puts it 1.5 above.
				case 0:
					d0 = par1MovingObjectPosition.field_72311_b + .5D;
					d1 = par1MovingObjectPosition.field_72312_c + -2D;
					d2 = par1MovingObjectPosition.field_72309_d + .5D;
					break;
				case 1:
					d0 = par1MovingObjectPosition.field_72311_b + .5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1.5D;
					d2 = par1MovingObjectPosition.field_72309_d + .5D;
					break;
				case 2:
					d0 = par1MovingObjectPosition.field_72311_b + .5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1D;
					d2 = par1MovingObjectPosition.field_72309_d + -.5D;
					break;
				case 3:
					d0 = par1MovingObjectPosition.field_72311_b + .5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1D;
					d2 = par1MovingObjectPosition.field_72309_d + 1.5D;
					break;
				case 4:
					d0 = par1MovingObjectPosition.field_72311_b + -.5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1D;
					d2 = par1MovingObjectPosition.field_72309_d + .5D;
					break;
				case 5:
					d0 = par1MovingObjectPosition.field_72311_b + 1.5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1D;
					d2 = par1MovingObjectPosition.field_72309_d + .5D;
					break;
				// An unrecognised side falls back to the block's centre at y + 1.
				default:
					d0 = par1MovingObjectPosition.field_72311_b + 0.5D;
					d1 = par1MovingObjectPosition.field_72312_c + 1;
					d2 = par1MovingObjectPosition.field_72309_d + 0.5;
				}
			}
			// The event carries 5.0 as its damage value. Listeners may cancel the event or change
			// the target, which is why the move reads targetX, targetY and targetZ back from the
			// event.
			EnderTeleportEvent fmlTeleEvent = new EnderTeleportEvent(player, d0, d1, d2, 5.0f);

			if (!MinecraftForge.EVENT_BUS.post(fmlTeleEvent)) {
				// This check happens before func_70634_a, so the player is moved only after
				// func_70078_a(null) has been called.
				if (player.func_70115_ae()) {
					player.func_70078_a(null);
				}

				player.func_70634_a(fmlTeleEvent.targetX, fmlTeleEvent.targetY, fmlTeleEvent.targetZ);
				// Fall distance is reset so the move does not carry over any fall built up before
				// it.
				player.field_70143_R = 0.0F;
			}
			// The entity is removed even when the event was cancelled, so each EntityPlayerMP
			// throw ends at its first hit.
			this.func_70106_y();
		}

	}

	/**
	 * Every impact is passed to teleport, whether it struck an entity or a block.
	 */
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
		this.teleport(par1MovingObjectPosition);
	}
}
