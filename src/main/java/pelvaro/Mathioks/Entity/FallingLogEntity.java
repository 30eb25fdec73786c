/*
 * A thrown projectile launched at five times the normal throw velocity. On a server-side impact it
 * teleports its thrower to the impact point, but only when the thrower is a connected player in
 * the same world and no listener cancels the EnderTeleportEvent. It removes itself on every server
 * impact, whether or not the teleport happened.
 */
package pelvaro.Mathioks.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class FallingLogEntity extends EntityThrowable {

	public FallingLogEntity(final World world) {
		super(world);
		// Scaling all three velocity components by 5 keeps the direction and multiplies the speed,
		// and each constructor repeats this.
		field_70159_w *= 5.0d;
		field_70181_x *= 5.0d;
		field_70179_y *= 5.0d;
	}

	public FallingLogEntity(final World world,
			final EntityLivingBase entitylivingbase) {
		super(world, entitylivingbase);
		field_70159_w *= 5.0d;
		field_70181_x *= 5.0d;
		field_70179_y *= 5.0d;
	}

	@Override
	protected float func_70185_h() {
		return 1.0F;
	}

	@SideOnly(Side.CLIENT)
	public FallingLogEntity(final World world, final double x, final double y, final double z) {
		super(world, x, y, z);
		field_70159_w *= 5.0d;
		field_70181_x *= 5.0d;
		field_70179_y *= 5.0d;
	}

	@Override
	protected void func_70184_a(final MovingObjectPosition mop) {
		if (!field_70170_p.field_72995_K) {
			if (func_85052_h() != null && func_85052_h() instanceof EntityPlayerMP) {
				final EntityPlayerMP entityplayermp = (EntityPlayerMP) func_85052_h();
				// A closed connection or a change of world skips the teleport, because the impact
				// coordinates belong to this entity's world.
				if (entityplayermp.field_71135_a.func_147362_b().func_150724_d()
						&& entityplayermp.field_70170_p == field_70170_p) {
					final EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, field_70165_t, field_70163_u,
							field_70161_v, 5.0F);
					// A true return from post means the event was cancelled. Listeners may also
					// change targetX/Y/Z, so the event's values are used rather than this entity's
					// position.
					if (!MinecraftForge.EVENT_BUS.post(event)) {
						if (func_85052_h().func_70115_ae()) {
							func_85052_h().func_70078_a(null);
						}

						func_85052_h().func_70634_a(event.targetX, event.targetY, event.targetZ);
						// Clearing the fall distance stops the fall built up before the jump from
						// counting after it.
						func_85052_h().field_70143_R = 0.0F;
					}
				}
			}
			func_70106_y();
		}
	}

}
