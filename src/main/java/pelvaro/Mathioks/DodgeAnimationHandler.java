package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.client.event.RenderLivingEvent;

import org.lwjgl.opengl.GL11;

/**
 * Client-side dodge animation: each dodging entity id keeps its remaining ticks, total ticks and
 * side (1 or -1). While it runs, the entity is drawn shifted and tilted toward that side, going
 * out and back once over the duration.
 */
@SideOnly(Side.CLIENT)
public class DodgeAnimationHandler {

	private static final Map<Integer, int[]> ANIMATIONS = new HashMap<Integer, int[]>();
	/**
	 * Ids whose matrix Pre pushed and Post has not yet popped.
	 */
	private final Set<Integer> pushed = new HashSet<Integer>();

	/**
	 * A new dodge for the same entity restarts its animation.
	 */
	public static void startAnimation(int entityId, int durationTicks, int direction) {
		// Zero or negative lengths are ignored, which also keeps the total used as a divisor in
		// rendering from ever being 0.
		if (durationTicks <= 0) return;
		// Any non-negative direction, including 0, becomes 1.
		ANIMATIONS.put(entityId, new int[] { durationTicks, durationTicks, direction >= 0 ? 1 : -1 });
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Iterator<int[]> it = ANIMATIONS.values().iterator();
		while (it.hasNext()) {
			int[] anim = it.next();
			// One count per tick, at END; a 10-tick dodge is drawn over 10 ticks and removed when
			// its count reaches 0.
			if (--anim[0] <= 0) it.remove();
		}
	}

	@SubscribeEvent
	public void onRenderLivingPre(RenderLivingEvent.Pre event) {
		int id = event.entity.func_145782_y();
		int[] anim = ANIMATIONS.get(id);
		if (anim == null) return;
		// Progress runs from 0 to 1; the sine makes the offset peak halfway and return to 0.
		float progress = 1.0F - (float) anim[0] / (float) anim[1];
		float swing = (float) Math.sin(progress * Math.PI) * anim[2];
		float yawRad = (float) Math.toRadians(event.entity.field_70177_z);
		GL11.glPushMatrix();
		// Moves to the entity, transforms, then moves back, so the tilt pivots on the entity, not
		// on the camera.
		GL11.glTranslated(event.x, event.y, event.z);
		// The entity's right-hand side, from its yaw, scaled to at most 0.6 blocks.
		GL11.glTranslated(-Math.cos(yawRad) * swing * 0.6D, 0.0D, -Math.sin(yawRad) * swing * 0.6D);
		// Turns by -yaw, tilts, then turns back, so the tilt is sideways to the entity's own
		// facing.
		GL11.glRotatef(-event.entity.field_70177_z, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(swing * 20.0F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(event.entity.field_70177_z, 0.0F, 1.0F, 0.0F);
		GL11.glTranslated(-event.x, -event.y, -event.z);
		pushed.add(id);
	}

	@SubscribeEvent
	public void onRenderLivingPost(RenderLivingEvent.Post event) {
		// Pops only what Pre pushed, so the matrix stack stays balanced.
		if (pushed.remove(event.entity.func_145782_y())) {
			GL11.glPopMatrix();
		}
	}
}
