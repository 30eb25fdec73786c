/*
 * Draws a scroll at the entity's own position, or, when its owner resolves, on a circle around
 * that player recomputed every frame. The orbit point comes from the owner's interpolated
 * position, world time and the entity's base offset. Scrolls with different offsets therefore
 * circle together without using the entity's synced position.
 */
package pelvaro.Mathioks.Final.TwinScroll;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderTwinScroll extends Render {

	private static final ResourceLocation TEXTURE = new ResourceLocation("tm",
			"textures/entity/twin_scroll.png");

	private final ModelTwinScroll model = new ModelTwinScroll();

	@SuppressWarnings("rawtypes")
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		TwinScrollEntity scroll = (TwinScrollEntity) entity;

		double rx = x, ry = y, rz = z;
		float rYaw = entity.field_70177_z;

		EntityPlayer owner = scroll.resolveOwner();
		if (owner != null) {
			// Blends the previous and current tick positions by partialTicks so the scroll follows
			// the player smoothly between ticks.
			double oxNow = owner.field_70142_S + (owner.field_70165_t - owner.field_70142_S) * partialTicks;
			double oyNow = owner.field_70137_T + (owner.field_70163_u - owner.field_70137_T) * partialTicks;
			double ozNow = owner.field_70136_U + (owner.field_70161_v - owner.field_70136_U) * partialTicks;

			float tickTime = entity.field_70170_p.func_82737_E() + partialTicks;
			// At 18 degrees per tick one full circle takes 20 ticks. For example, a base offset of
			// 180 keeps a second scroll opposite one at offset 0.
			float angleDeg = scroll.getBaseOffsetDegrees() + tickTime * 18.0F;
			double rad = Math.toRadians(angleDeg);

			double sx = oxNow + Math.cos(rad) * 1.0;
			double sy = oyNow + 0.6;
			double sz = ozNow + Math.sin(rad) * 1.0;

			RenderManager rm = RenderManager.field_78727_a;
			rx = sx - rm.field_78730_l;
			ry = sy - rm.field_78731_m;
			rz = sz - rm.field_78728_n;

			// The extra 90 degrees turns the model along the circle's tangent instead of toward
			// the player.
			rYaw = (angleDeg + 90f) % 360f;
		}

		GL11.glPushMatrix();
		GL11.glTranslated(rx, ry, rz);
		this.func_110777_b(entity);

		GL11.glRotatef(-rYaw, 0f, 1f, 0f);
		// Negating x and y turns the model so the sheet, built at positive y, hangs below the
		// roller.
		GL11.glScalef(-1f, -1f, 1f);

		this.model.func_78088_a(entity, 0f, 0f, 0f, 0f, 0f, 1f / 16f);

		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TEXTURE;
	}
}
