package pelvaro.Mathioks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

/**
 * A dash along the player's look direction: the look vector's horizontal parts are scaled by
 * dashSpeed and its vertical part by dashHeight. updateDash keeps the dash motion going each tick
 * until the player is dashRange blocks from where the dash started.
 */
public class DashMovement {
	private final double dashSpeed;
	private final double dashHeight;
	private final double dashRange;

	/**
	 * Set only by startDash and cleared only when updateDash stops the dash.
	 */
	private boolean dashing;
	private double startX, startY, startZ;
	private double motionX, motionY, motionZ;

	public DashMovement(double dashSpeed, double dashHeight, double dashRange) {
		this.dashSpeed = dashSpeed;
		this.dashHeight = dashHeight;
		this.dashRange = dashRange;
	}

	public void startDash(EntityPlayer player) {
		Vec3 look = player.func_70040_Z();
		this.startX = player.field_70165_t;
		this.startY = player.field_70163_u;
		this.startZ = player.field_70161_v;
		// The look vector has length 1; for example, look (0.6, 0, 0.8) with dashSpeed 2 gives
		// motion (1.2, 0, 1.6) per tick.
		this.motionX = look.field_72450_a * dashSpeed;
		this.motionY = look.field_72448_b * dashHeight;
		this.motionZ = look.field_72449_c * dashSpeed;
		this.dashing = true;
		// Applied at once, so the first tick already moves at dash speed.
		applyMotion(player);
	}

	/**
	 * Called each tick while dashing. Once the distance from the start reaches dashRange, or the
	 * player runs into something sideways, the player is stopped and later calls do nothing.
	 */
	public void updateDash(EntityPlayer player) {
		if (!dashing) return;
		double dx = player.field_70165_t - startX;
		double dy = player.field_70163_u - startY;
		double dz = player.field_70161_v - startZ;
		// Compares squared lengths to avoid a square root: dashRange 5 stops once dx² + dy² + dz²
		// reaches 25.
		if (dx * dx + dy * dy + dz * dz >= dashRange * dashRange || player.field_70123_F) {
			dashing = false;
			// Motion is zeroed, not left as it was, so the player does not keep flying after the
			// dash.
			player.field_70159_w = 0.0D;
			player.field_70181_x = 0.0D;
			player.field_70179_y = 0.0D;
			player.field_70133_I = true;
			return;
		}
		applyMotion(player);
	}

	private void applyMotion(EntityPlayer player) {
		player.field_70159_w = motionX;
		player.field_70181_x = motionY;
		player.field_70179_y = motionZ;
		// Marks the motion as changed so the server sends it to the client that moves the player.
		player.field_70133_I = true;
	}
}
