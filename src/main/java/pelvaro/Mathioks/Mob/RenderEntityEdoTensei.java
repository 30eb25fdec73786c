/*
 * Draws every EdoTensei entity with the model passed to the constructor, choosing one of six
 * textures from the variant the entity reports. The texture hook casts the entity to
 * EntityEdoTensei and switches on getEdoTenseiType, whose byId lookup maps any unknown id to
 * Hashirama, so a texture is returned for every entity.
 */
package pelvaro.Mathioks.Mob;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renderer unificado para todas las entidades EdoTensei.
 * Cambia la textura segun el tipo de invocacion.
 */
@SideOnly(Side.CLIENT)
public class RenderEntityEdoTensei extends RenderLiving {

    // Texturas por tipo de EdoTensei
    private static final ResourceLocation TEX_HASHIRAMA =
            new ResourceLocation("tm:textures/entity/Hashirama.png");
    private static final ResourceLocation TEX_HIRUZEN =
            new ResourceLocation("tm:textures/entity/Hiruzen.png");
    private static final ResourceLocation TEX_MADARA =
            new ResourceLocation("tm:textures/entity/madara.png");
    private static final ResourceLocation TEX_NAGATO =
            new ResourceLocation("tm:textures/entity/nagato.png");
    /**
     * The Sasori and Sakon textures come from the NPC folder, while madara.png and nagato.png are
     * the same files that RenderEntityNarutoMob2 and RenderEntityNarutoMob5 load, so editing
     * either image changes both renderers.
     */
    private static final ResourceLocation TEX_SASORI =
            new ResourceLocation("tm:textures/entity/NPC/sasori10797851.png");
    private static final ResourceLocation TEX_SAKON =
            new ResourceLocation("tm:textures/entity/NPC/sakon10226146.png");

    public RenderEntityEdoTensei(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }

    /**
     * Retorna la textura correcta segun el tipo de EdoTensei.
     */
    protected ResourceLocation getEntityTexture(EntityEdoTensei entity) {
        EntityEdoTensei.EdoTenseiType type = entity.getEdoTenseiType();

        switch (type) {
            case HASHIRAMA:
                return TEX_HASHIRAMA;
            case HIRUZEN:
                return TEX_HIRUZEN;
            case MADARA:
                return TEX_MADARA;
            case NAGATO:
                return TEX_NAGATO;
            case SASORI:
                return TEX_SASORI;
            case SAKON:
                return TEX_SAKON;
            // This is not reached with the current six constants, since each has a case; it
            // returns Hashirama to match the byId fallback.
            default:
                return TEX_HASHIRAMA;
        }
    }

    /**
     * Textura de la entidad a renderizar.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // If this renderer is registered for any other entity class, the cast throws
        // ClassCastException.
        return getEntityTexture((EntityEdoTensei) entity);
    }

    /**
     * Escala el modelo de la entidad.
     */
    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTick) {
        // A factor of 1.0 on each axis leaves all six variants at their modelled size.
        float scale = 1.0F; // Misma escala que otras entidades Naruto
        GL11.glScalef(scale, scale, scale);
    }
}
