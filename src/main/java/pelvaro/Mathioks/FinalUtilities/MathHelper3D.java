package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.util.Vec3;

/**
 * Vector helpers for jutsu aiming.
 */
public class MathHelper3D {

	/**
	 * Unit vector for a pitch and yaw in degrees, as entities use them: yaw 0 faces +Z, yaw 90
	 * faces -X, and a positive pitch looks down.
	 */
	public static Vec3 vecFromPitchAndYaw(float pitch, float yaw) {
		// Example: pitch 0 and yaw 90 give (-1, 0, 0); pitch 90 gives (0, -1, 0) for any yaw.
		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(yaw);
		// The horizontal part shrinks as pitch grows, so the result keeps length 1.
		double horizontal = Math.cos(pitchRad);
		return Vec3.func_72443_a(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
	}
}
