/*
 * This renderer takes over every view except the inventory. In those views it draws the model in
 * whatever space the caller has set up, with no transforms of its own. The inventory slot keeps
 * the normal item icon.
 */
package pelvaro.Mathioks.Final;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Draws the Kagutsuchi sword's OBJ model in the held views; the inventory keeps the item icon.
 */
public class KagutsuchiSwordRender implements IItemRenderer {

    public static final ResourceLocation texture0 = new ResourceLocation("tm:models/swords/KagutsuchiSword.png");
    /**
     * The OBJ model is loaded once, when the class is first initialised, and is shared by every
     * stack.
     */
    public static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/swords/KagutsuchiSword.obj"));

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        // The render helper answer below matches this one, so both opt out of the inventory view
        // alike.
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        // The push and pop keep any matrix change made while drawing from reaching later
        // rendering. The texture is bound first so the model's faces use it.
        GL11.glPushMatrix();
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
        model.renderAll();
        GL11.glPopMatrix();
    }
}
