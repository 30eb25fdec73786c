/*
 * Draws an entity with one fixed texture and scales its model five times before drawing. The
 * Entity-typed texture method casts its argument and hands it to the typed lookup, which ignores
 * the entity and returns the shared texture.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonGamabuntaRender extends RenderLiving
{

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/GamaBuntaTexture.png");

    public SummonGamabuntaRender(final ModelBase model, final float shadowSize)
    {
        super(model, shadowSize);
    }

    protected ResourceLocation getEntityTexture(final SummonGamabuntaEntity entity)
    {
        return SummonGamabuntaRender.mobTextures;
    }

    protected ResourceLocation func_110775_a(final Entity entity)
    {
        // The cast throws ClassCastException for any entity that is not a SummonGamabuntaEntity.
        return getEntityTexture((SummonGamabuntaEntity) entity);
    }

    protected void func_77041_b(final EntityLivingBase entity, final float partialTicks)
    {
        // The scale is uniform on x, y and z, so a model part one unit long is drawn five units
        // long; partialTicks is not used.
        GL11.glScalef(5.0F, 5.0F, 5.0F);
    }
}
