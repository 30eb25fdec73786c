/*
 * Client-only renderer that draws every entity it handles with one fixed texture and shrinks the
 * model to a tenth of its size on each axis. It accepts either a biped model or a KikaichuModel,
 * along with a shadow size.
 */
package pelvaro.Mathioks.NickModels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class KikaichuRender extends RenderLiving {
    private static final ResourceLocation Player_Texture = new ResourceLocation("tm:textures/entity/Aburame Parasetic Beetle.png");

    public KikaichuRender(ModelBiped modelBiped, float shadowSize) {
        super(modelBiped, shadowSize);
    }

    public KikaichuRender(KikaichuModel kikaichuModel, float slimeShadowSize) {
        super(kikaichuModel, slimeShadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {

        KikaichuEntity kikaichuEntity = (KikaichuEntity) entity;
        // The same texture is returned for every entity, whatever the entity's state.
        return Player_Texture;

    }

    @Override
    protected void func_77041_b(EntityLivingBase entitylivingbaseIn, float partialTickTime)
    {
           // The scale is applied to the current GL matrix before the model is drawn, so a model
           // part one block long is drawn a tenth of a block long.
           GL11.glScalef(0.1F, 0.1F, 0.1F);

    }


}
