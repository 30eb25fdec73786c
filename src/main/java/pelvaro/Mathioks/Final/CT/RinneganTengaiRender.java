/*
 * Client-side renderer that draws the Tengai entity as a textured OBJ sphere. It is lifted 20
 * blocks above the entity's position and scaled 7, 8 and 7 on the three axes, so it is slightly
 * taller than wide.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RinneganTengaiRender extends Render {

	private static final ResourceLocation tengaiTextures = new ResourceLocation("tm:textures/entity/TengaiShinsei.png");
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/obj/Sphere.obj"));

	public void renderTengai(RinneganTengaiEntity entity, double x, double y, double z, float par8, float par9) {
		GL11.glPushMatrix();
		// Face culling is turned off so the sphere can also be seen from inside.
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glTranslatef((float) x, (float) y + 20, (float) z);
		GL11.glScalef(7.0F, 8.0F, 7.0F);
		GL11.glRotatef(0, 0, 0, 0);
		// Binds the texture returned by the texture method below before the model is drawn.
		this.func_110777_b(entity);
        model.renderAll();
        GL11.glPopMatrix();
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float par8, float par9) {
		this.renderTengai((RinneganTengaiEntity) entity, x, y, z, par8, par9);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return tengaiTextures;
	}
}
