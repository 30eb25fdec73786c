/*
 * Renders a held shuriken from a model file that is loaded once, when the renderer is built. Forge
 * asks handleRenderType which views this renderer takes. For those views it calls renderItem,
 * which binds the texture and draws only the named part.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Draws one named part of a shuriken OBJ model with the given texture in the held views; the
 * inventory keeps the item icon.
 */
public class FumaLargeShurikenRender implements IItemRenderer {

    private final ResourceLocation texture;
    private final IModelCustom model;
    private final String partName;

    public FumaLargeShurikenRender(ResourceLocation texture, ResourceLocation modelLocation, String partName) {
        this.texture = texture;
        // Loading here rather than in renderItem means the model file is read once instead of on
        // every frame.
        this.model = AdvancedModelLoader.loadModel(modelLocation);
        this.partName = partName;
    }

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        // Returning false for INVENTORY leaves inventory slots to the standard icon drawing.
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        // Every helper Forge offers is accepted for all views other than the inventory.
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        // Push and pop keep any transform the part applies from reaching later drawing. No
        // transform is set here, so the part is drawn in the caller's coordinate frame.
        GL11.glPushMatrix();
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.texture);
        // Only the group with this name is drawn; other groups in the model file stay hidden.
        this.model.renderPart(this.partName);
        GL11.glPopMatrix();
    }
}
