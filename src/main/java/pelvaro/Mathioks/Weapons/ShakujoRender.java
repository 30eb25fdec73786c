/*
 * Draws the Shakujo OBJ model with its PNG texture as a Forge IItemRenderer. handleRenderType
 * tells Forge which views this renderer takes over: the third-person and first-person held views
 * and any type not listed in its switch, while the inventory and dropped-entity views are
 * declined. For each view it handles, renderItem pushes a GL matrix and applies a fixed scale,
 * translation and rotation. It then binds the texture, draws the whole model and pops the matrix.
 * Every call shares the model and texture held in the static fields.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class ShakujoRender implements IItemRenderer {

    public static final ResourceLocation texture0 =
            new ResourceLocation("tm:models/swords/Shakujo.png");

    /**
     * Loaded once when the class is first initialised, and every render call reuses this single
     * model instance.
     */
    public static final IModelCustom model = AdvancedModelLoader
            .loadModel(new ResourceLocation("tm:models/swords/Shakujo.obj"));

    @Override
    public boolean handleRenderType
            (ItemStack item, IItemRenderer.ItemRenderType type) {
        switch (type) {
            case INVENTORY:
                return false;
            case ENTITY:
                return false;
            case EQUIPPED:
                return true;
            case EQUIPPED_FIRST_PERSON:
                return true;
        }
        // Reached for any render type not named above, so this renderer also claims those types.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper
            (IItemRenderer.ItemRenderType type, ItemStack item,
             IItemRenderer.ItemRendererHelper helper) {
        // Answers true for every helper, so Forge applies its own helper handling as well as this
        // renderer's drawing.
        return true;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        switch (type) {
            case EQUIPPED: {
                // Each case brackets its transforms in push and pop so the scale and rotations do
                // not leak into whatever is rendered next.
                GL11.glPushMatrix();
                GL11.glScalef(3.0F, 3.0F, 3.0F);
                GL11.glTranslatef(0.5F, 0.1F, 0.55F);
                GL11.glRotatef(90.0F, -1.0F, 0.4F, 0.5F);
                GL11.glRotatef(15.0F, 1.0F, 1.0F, 0.0F);
                GL11.glRotatef(5.0F, 0.0F, -1.0F, 0.0F);
                // The texture must be bound before renderAll, or the model is drawn with whatever
                // texture was bound last.
                Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
                model.renderAll();
                GL11.glPopMatrix();
                break;
            }
            case EQUIPPED_FIRST_PERSON: {
                GL11.glPushMatrix();
                GL11.glScalef(1.5F, 1.5F, 1.5F);
                GL11.glTranslatef(0.4F, 0.6F, 0.4F);
                GL11.glRotatef(50.0F, 0.0F, -1.0F, 0.0F);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
                model.renderAll();
                GL11.glPopMatrix();
                break;
            }
            case INVENTORY: {
                GL11.glPushMatrix();
                GL11.glBlendFunc(770, 771);
                GL11.glEnable(3042);
                GL11.glScalef(0.7F, 0.7F, 0.7F);
                GL11.glTranslatef(-0.3F, 0.3F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 0.0F, 0.1F);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
                model.renderAll();
                GL11.glPopMatrix();
                break;
            }
            // Dropped item entities get no drawing here.
            case ENTITY:
                break;
        }
    }
}
