/*
 * Client-only player model for one form that draws a single textured horn mesh on the head and
 * leaves the body, arms and legs empty. The mesh is loaded once when the class is initialized, and
 * lighting is disabled in pre and re-enabled in post.
 */
package pelvaro.Mathioks.UltimatePowers.Tenseigan;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.NickModels.CustomPlayerModel;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TenseiganOBJ extends CustomPlayerModel{

	public final static ResourceLocation texture = new ResourceLocation("tm:textures/forms/tenseihorn.png");
	public static final ResourceLocation hornlocation = new ResourceLocation("tm:models/sage/tenseihorn.obj");
	public static final IModelCustom model = AdvancedModelLoader.loadModel(hornlocation);


	@Override
	public void pre() {
		GL11.glDisable(GL11.GL_LIGHTING);
	}
	
	@Override
	public void post() {
		GL11.glEnable(GL11.GL_LIGHTING);
	}
	
	@Override
	public void partHead() {
		// Shifts the mesh 1.5 units along negative y before binding the texture and rendering.
		// Unlike DragonsageOBJ, this head is drawn opaque, with no blending or alpha.
		GL11.glTranslatef(0, -1.5F, 0);
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		model.renderAll();
	}

	@Override
	public void partBody() {
		
	}

	@Override
	public void partRightArm() {
		
	}

	@Override
	public void partLeftArm() {
		
	}

	@Override
	public void partRightLeg() {
		
	}

	@Override
	public void partLeftLeg() {
		
	}
	
	

}
