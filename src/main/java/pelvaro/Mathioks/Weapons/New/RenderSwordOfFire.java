/*
 * Draws a textured OBJ sword model for the two held item views and leaves other views to the
 * default renderer. renderItem picks a transform for each view, then draws six named model parts,
 * each right after a call to func_110577_a with its own resource. The model and the resources are
 * static, so they are created once when the class loads.
 */
package pelvaro.Mathioks.Weapons.New;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderSwordOfFire implements IItemRenderer {

    private static final ResourceLocation TEX_CYLINDER = new ResourceLocation("tm:models/swords/SoF_B.png");
    private static final ResourceLocation TEX_PLANE = new ResourceLocation("tm:models/swords/SoF.png");
    private static final ResourceLocation TEX_PLANE_001 = new ResourceLocation("tm:models/swords/SoF_1.png");
    private static final ResourceLocation TEX_PLANE_003 = new ResourceLocation("tm:models/swords/SoF_3.png");
    private static final ResourceLocation TEX_PLANE_004 = new ResourceLocation("tm:models/swords/SoF_4.png");
    private static final ResourceLocation TEX_PLANE_005 = new ResourceLocation("tm:models/swords/SoF_6.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/swords/SwordOfFire.obj"));

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        // Returning false for views other than the held ones hands them back to the default rendering.
        return type == IItemRenderer.ItemRenderType.EQUIPPED || type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        // Helpers are accepted for every type except INVENTORY, a type that handleRenderType does
        // not claim.
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        Minecraft mc = Minecraft.func_71410_x();

        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            // The push here and the pop at the end keep these transforms from reaching whatever is
            // drawn next; both capabilities switched off here are switched back on before the pop.
            GL11.glPushMatrix();
            GL11.glDisable(2884);
            GL11.glDisable(2896);

            // Each call multiplies onto the current matrix, so the translate is in scaled units:
            // (-0.5, 0.5, -0.5) moves the model by (-1.5, 1.5, -1.5) in the outer frame, and the
            // last rotation is the first one applied to the model's vertices.
            GL11.glScalef(3f, 3f, 3f);
            GL11.glTranslatef(-0.5F, 0.5F, -0.5F);
            GL11.glRotatef(90.0F, -1.0F, 0.4F, 0.5F);
            GL11.glRotatef(15.0F, 1.0F, 1.0F, 0.0F);
            GL11.glRotatef(5.0F, 0.0F, -1.0F, 0.0F);

            // Each resource goes to func_110577_a just before the part it belongs to, so every
            // pair must keep this order.
            mc.field_71446_o.func_110577_a(TEX_CYLINDER);
            MODEL.renderPart("Cylinder");
            mc.field_71446_o.func_110577_a(TEX_PLANE);
            MODEL.renderPart("Plane");
            mc.field_71446_o.func_110577_a(TEX_PLANE_001);
            MODEL.renderPart("Plane.001");
            mc.field_71446_o.func_110577_a(TEX_PLANE_003);
            MODEL.renderPart("Plane.003");
            mc.field_71446_o.func_110577_a(TEX_PLANE_004);
            MODEL.renderPart("Plane.004");
            mc.field_71446_o.func_110577_a(TEX_PLANE_005);
            MODEL.renderPart("Plane.005");

            GL11.glEnable(2896);
            GL11.glEnable(2884);
            GL11.glPopMatrix();
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            // First person switches off only one capability and turns only that one back on; the
            // scale of 2 makes the translate move the model by (0.8, 2.7, 0.6) in the outer frame.
            GL11.glPushMatrix();
            GL11.glDisable(2896);

            GL11.glScalef(2f, 2f, 2f);
            GL11.glTranslatef(0.4F, 1.35F, 0.3F);
            GL11.glRotatef(50.0F, 0.0F, -1.0F, 0.0F);

            mc.field_71446_o.func_110577_a(TEX_CYLINDER);
            MODEL.renderPart("Cylinder");
            mc.field_71446_o.func_110577_a(TEX_PLANE);
            MODEL.renderPart("Plane");
            mc.field_71446_o.func_110577_a(TEX_PLANE_001);
            MODEL.renderPart("Plane.001");
            mc.field_71446_o.func_110577_a(TEX_PLANE_003);
            MODEL.renderPart("Plane.003");
            mc.field_71446_o.func_110577_a(TEX_PLANE_004);
            MODEL.renderPart("Plane.004");
            mc.field_71446_o.func_110577_a(TEX_PLANE_005);
            MODEL.renderPart("Plane.005");

            GL11.glEnable(2896);
            GL11.glPopMatrix();
        }
    }
}
