/*
 * Draws a held staff from an OBJ model, using only its "staff" group, with separate transforms for
 * third-person and first-person views. Inventory and dropped-entity views return false from both
 * query methods, so they get default item rendering. The texture and model are loaded once as
 * statics when the class initialises.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class SummonEnmaItemRender implements IItemRenderer{

	public static ResourceLocation texture = new ResourceLocation("tm:models/swords/Enma/astaff1.png");
	public static IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/swords/Enma/AdamantineStaff.obj"));
	
	public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
		// Only the inventory and entity types are declined. Every other type, including both
		// equipped views, comes to renderItem.
		if ((type == IItemRenderer.ItemRenderType.INVENTORY) || (type == IItemRenderer.ItemRenderType.ENTITY)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
		if ((type == IItemRenderer.ItemRenderType.INVENTORY) || (type == IItemRenderer.ItemRenderType.ENTITY)) {
			return false;
		}
		return true;
	}

	@Override
	public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
		// Push and pop keep these transforms from leaking into later drawing. The uneven 2×3×2
		// scale stretches the staff lengthwise, and reordering the rotations or the translation
		// would move the model.
		if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
			GL11.glPushMatrix();
			
				GL11.glScalef(2, 3, 2);
				
				GL11.glRotatef(90, -1, 0.4F, 0.5F);
				GL11.glRotatef(15, 1, 1, 0);
				GL11.glRotatef(5, 0, -1, 0);
				GL11.glTranslatef(0, -0.9F, 0.45F);
				
				Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			
				model.renderPart("staff");
			GL11.glPopMatrix();
		}

		// First person uses a uniform 2× scale and a single 50° turn, so only this block changes
		// the first-person pose.
		if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
		GL11.glPushMatrix();
			GL11.glScalef(2, 2, 2);
			GL11.glTranslatef(0.6F, 0.4F, 0.4F);
			
			GL11.glRotatef(50, 0, -1, 0);
			GL11.glTranslatef(0.03F, -0.6F, 0);
		
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		
			model.renderPart("staff");
		GL11.glPopMatrix();
		}
	}

}
