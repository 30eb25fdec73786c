package pelvaro.Mathioks.FinalUtilities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

/**
 * Thrown from the user of the Sharingan substitution: where it lands, the thrower reappears, while
 * the crows stay behind at the old position.
 */
public class SubstitutionUtil extends EntityThrowable {

	public SubstitutionUtil(World world) {
		super(world);
	}

	public SubstitutionUtil(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	@SideOnly(Side.CLIENT)
	public SubstitutionUtil(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Removed after 40 ticks even if nothing was hit; the thrower then stays where it was.
		if (this.field_70173_aa >= 40) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Only the server moves the thrower; the client copy does nothing on impact.
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		// Throwers that are not server players are never moved, though the projectile is still
		// removed below.
		if (this.func_85052_h() instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) this.func_85052_h();
			// Lands at this entity's position, which is still in front of the block or entity hit.
			EnderTeleportEvent event = new EnderTeleportEvent(player, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F);
			// A posted event that comes back cancelled leaves the player where it was.
			if (!MinecraftForge.EVENT_BUS.post(event)) {
				if (player.func_70115_ae()) {
					player.func_70078_a(null);
				}
				// The event's target is used, so listeners can change where the player lands.
				player.func_70634_a(event.targetX, event.targetY, event.targetZ);
				player.field_70143_R = 0.0F;
			}
		}
		// The projectile is removed after every impact, whether or not the player was moved.
		this.func_70106_y();
	}
}
