/*
 * Draws a katana OBJ model with a texture chosen per instance, only when the item is held. Each
 * instance loads the shared materialkatana model itself and binds its own texture before drawing.
 * Third-person and first-person views get separate fixed transforms. In third person, a holder
 * that is not an EntityPlayer gets a further correction, taken from KatanaTunerState when its
 * enabled flag is set.
 */
package pelvaro.Mathioks.Weapons;

import pelvaro.Mathioks.Weapons.dev.KatanaTunerState;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class KatanaObjRender implements IItemRenderer {

    private static final String MODEL_ROOT = "models/swords/Katana/";
    private static final String MATERIAL_MODEL = "materialkatana";

    private final ResourceLocation texture;
    private final IModelCustom model;

    /**
     * Only the texture varies: "Katana" gives tm:models/swords/Katana/Katana.png. Every instance
     * loads the model anew.
     */
    public KatanaObjRender(String textureName) {
        this.texture = new ResourceLocation("tm", MODEL_ROOT + textureName + ".png");
        this.model = AdvancedModelLoader.loadModel(
                new ResourceLocation("tm", MODEL_ROOT + MATERIAL_MODEL + ".obj"));
    }

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        // Render only the equipped views; other types use the default item rendering
        return type == IItemRenderer.ItemRenderType.EQUIPPED
                || type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    /**
     * Returns true for every helper whenever the type is not INVENTORY.
     */
    @Override
    public boolean shouldUseRenderHelper(
            IItemRenderer.ItemRenderType type,
            ItemStack item,
            IItemRenderer.ItemRendererHelper helper) {
        return type != IItemRenderer.ItemRenderType.INVENTORY;
    }

    /**
     * Each branch saves the GL matrix first and restores it last, so its transforms do not leak
     * into later drawing.
     */
    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        // ENTITY is declined by handleRenderType, so it is not drawn here.
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            GL11.glPushMatrix();

            // Scale and orientation for third-person view
            GL11.glScalef(3.0F, 3.0F, 3.0F);
            // This comes after the 3x scale, so -0.5 moves 1.5 in the outer frame.
            GL11.glTranslatef(-0.5F, 0.5F, -0.5F);
            GL11.glRotatef(90.0F, -1.0F, 0.4F, 0.5F); // tilt
            GL11.glRotatef(15.0F, 1.0F, 1.0F, 0.0F); // extra turn
            GL11.glRotatef(5.0F, 0.0F, -1.0F, 0.0F);

            // data[1] is the entity holding the item; non-players get a separate correction
            if (data.length > 1 && !(data[1] instanceof EntityPlayer)) {
                // Use tuner correction if the tuner is active, otherwise use defaults
                if (KatanaTunerState.enabled) {
                    // When the tuner is enabled its correction replaces the default block below
                    // rather than adding to it.
                    KatanaTunerState.applyMobCorrection();
                } else {
                    // Halves the earlier 3x scale, so the model ends up at 1.5x for these holders.
                    GL11.glScalef(0.5F, 0.5F, 0.5F);
                    GL11.glTranslatef(-0.35F, -1.75F, 1.2F);
                    GL11.glRotatef(-100.0F, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(-80.0F, 0.0F, 0.0f, 0.2F);
                }
            }

            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
            model.renderAll();

            GL11.glPopMatrix();
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            // This branch never checks the holder, so every holder gets the same 2x model.
            GL11.glPushMatrix();

            // Scale and orientation for first-person view
            GL11.glScalef(2.0F, 2.0F, 2.0F);
            // Applied after the 2x scale, so the offset moves 0.8, 2.7 and 0.6 in the outer frame.
            GL11.glTranslatef(0.4F, 1.35F, 0.3F);
            GL11.glRotatef(50.0F, 0.0F, -1.0F, 0.0F);

            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
            model.renderAll();

            GL11.glPopMatrix();
        }
    }
}
