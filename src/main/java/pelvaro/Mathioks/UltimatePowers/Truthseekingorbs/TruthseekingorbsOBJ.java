/*
 * Client-only player model that draws one textured orb mesh on the body, with lighting off between
 * pre and post and no geometry on the head, arms or legs.
 */
package pelvaro.Mathioks.UltimatePowers.Truthseekingorbs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.NickModels.CustomPlayerModel;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TruthseekingorbsOBJ extends CustomPlayerModel{

	 public final static ResourceLocation texture = new ResourceLocation("tm:textures/forms/truthseekingtexture.png");
	 /**
	  * Loaded once at class initialization from the obj folder, not the sage folder that the other
	  * form models use.
	  */
	 public static final ResourceLocation orblocation = new ResourceLocation("tm:models/obj/truthseeking.obj");
     public static final IModelCustom model = AdvancedModelLoader.loadModel(orblocation);
	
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
		
	}

	@Override
	public void partBody() {
		// Uses the same 1.5-unit negative y offset as the other form models, then binds the
		// texture and draws at full opacity.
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
