/*
 * Client-only player model for one form that draws two textured OBJ meshes over the player: a
 * translucent horn mesh on the head and a translucent mesh on the body, with nothing on the arms
 * or legs. Both meshes and their textures are static, so they are loaded once when the class is
 * initialized and shared by every instance. Lighting is switched off in pre and switched back on
 * in post.
 */
package pelvaro.Mathioks.UltimatePowers.Dragonsage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.NickModels.CustomPlayerModel;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class DragonsageOBJ extends CustomPlayerModel{
	
	public final static ResourceLocation texture = new ResourceLocation("tm:textures/forms/dragonsage.png");
	public static final ResourceLocation hornlocation = new ResourceLocation("tm:models/sage/dragonsage.obj");
	public static final IModelCustom model = AdvancedModelLoader.loadModel(hornlocation);
	
	
	/**
	 * The head pairs this texture with the tenseihorn mesh, which is the same file TenseiganOBJ
	 * loads.
	 */
	public final static ResourceLocation texture2 = new ResourceLocation("tm:textures/forms/dragonsagehorn.png");
	public static final ResourceLocation hornlocation2 = new ResourceLocation("tm:models/sage/tenseihorn.obj");
	public static final IModelCustom model2 = AdvancedModelLoader.loadModel(hornlocation2);
	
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
		// Standard alpha blending with a color alpha of 0.3 draws the mesh at about 30 percent
		// opacity, and partBody repeats the same steps.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1, 1, 1, 0.3F);
		
		GL11.glTranslatef(0, -1.5F, 0);
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture2);
		model2.renderAll();
	}

	@Override
	public void partBody() {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1, 1, 1, 0.3F);
		
		GL11.glTranslatef(0, -1.5F, 0);
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		model.renderAll();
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
