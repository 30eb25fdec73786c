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

/**
 * Shared OBJ renderer for katana-family weapons. Inventory rendering is left
 * to the default item renderer.
 *
 * Handles the third-person render (with an extra correction when held by a
 * non-player entity) and the first-person render. Subclasses pick which
 * .obj/.png pair to load via the protected constructor, so several weapons
 * can ship their own model files while sharing this renderer.
 */
public class DefaultKatanaObjRender implements IItemRenderer {

    private static final String ROOT = "models/swords/Katana/";

    private final ResourceLocation TEXTURE;
    private final IModelCustom model;

    protected DefaultKatanaObjRender(String objName, String pngName) {
        this.model = AdvancedModelLoader.loadModel(
            new ResourceLocation("tm", ROOT + objName + ".obj"));
        this.TEXTURE = new ResourceLocation("tm", ROOT + pngName + ".png");
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Returning false for INVENTORY and ENTITY hands those to the default item renderer, so only
        // held views reach renderItem.
        return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        // Must agree with handleRenderType; enabling the helper for INVENTORY would request a
        // render this class never draws.
        return type != ItemRenderType.INVENTORY;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        if (type == ItemRenderType.EQUIPPED) {
            // Every transform below is bracketed by this push and the pop at the end, so none of
            // them leak into the holder's later model parts.
            GL11.glPushMatrix();

            // Order matters: GL applies the last call to the vertices first, so the rotations act
            // on the model before the translate and the 3x scale.
            GL11.glScalef(3F, 3F, 3F);
            GL11.glTranslatef(-0.5F, 0.5F, -0.5F);
            GL11.glRotatef(90F, -1F, 0.4F, 0.5F);
            GL11.glRotatef(15F, 1F, 1F, 0F);
            GL11.glRotatef(5F, 0F, -1F, 0F);

            // data[1] is the holding entity for EQUIPPED renders; the length check covers calls
            // that pass fewer arguments.
            if (data.length > 1 && !(data[1] instanceof EntityPlayer)) {
                // Mob rendering. If the tuner is enabled, apply the live test
                // state so its grip values can be iterated in-game.
                // Otherwise fall back to the baked-in mob correction.
                if (KatanaTunerState.enabled) {
                    // The tuner's values replace the fixed mob correction below rather than adding
                    // to it.
                    KatanaTunerState.applyMobCorrection();
                } else {
                    // Halves the 3x player scale, so a mob draws the blade at 1.5x overall.
                    GL11.glScalef(0.5F, 0.5F, 0.5F);
                    GL11.glTranslatef(-0.35F, -1.75F, 1.2F);
                    GL11.glRotatef(-100F, 0F, 1F, 0F);
                    GL11.glRotatef(-80F, 0F, 0F, 0.2F);
                }
            }

            // The texture must be bound before renderAll, which draws with whatever texture is
            // currently bound.
            Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
            model.renderAll();

            GL11.glPopMatrix();
        } else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glPushMatrix();

            // First-person uses a smaller 2x scale and no mob correction, since only the local
            // player is drawn here.
            GL11.glScalef(2F, 2F, 2F);
            GL11.glTranslatef(0.4F, 1.35F, 0.3F);
            GL11.glRotatef(50F, 0F, -1F, 0F);

            Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
            model.renderAll();

            GL11.glPopMatrix();
        }
    }
}
