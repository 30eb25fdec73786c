/*
 * Draws puppet entities on the client, choosing a model, texture and scale from the entity's
 * puppet type. On each render call, the living-entity overload stores the matching model in the
 * inherited model field and then hands off to RenderLiving. RenderLiving then asks for the texture
 * and the pre-render scale, and both of those read the same type again. Types 0, 1 and 2 select
 * Karasu, Kazekage and Sanshouo, and any other value falls back to Karasu.
 */
package pelvaro.Mathioks.Puppet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.NickModels.KazekagePuppetModel;
import pelvaro.Mathioks.NickModels.PuppetNickModel;
import pelvaro.Mathioks.NickModels.SanshouoModel;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEntityPuppet extends RenderLiving
{
    private static final ResourceLocation TEX_KARASU     = new ResourceLocation("tm:textures/entity/Puppet-texture.png");
    private static final ResourceLocation TEX_KAZEKAGE   = new ResourceLocation("tm:textures/entity/KazekagePuppet.png");
    private static final ResourceLocation TEX_SANSHOUO   = new ResourceLocation("tm:textures/entity/Sanshouo-texture.png");

    /**
     * Each model is built once per renderer and reused across frames; getModelForType only ever
     * hands back one of these three instances.
     */
    private final ModelBase modelKarasu   = new PuppetNickModel();
    private final ModelBase modelKazekage = new KazekagePuppetModel();
    private final ModelBase modelSanshouo = new SanshouoModel();

    public RenderEntityPuppet()
    {
        // The model passed here is only a starting value, because it is replaced on every render
        // call; the 0.0F is the shadow size given to RenderLiving.
        super(new PuppetNickModel(), 0.0F);
    }

    @Override
    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTick)
    {
        EntityPuppet puppet = (EntityPuppet) entity;
        // One renderer draws every puppet through this shared model field, so it must be set
        // before the super call each time, or a puppet would be drawn with the previously rendered
        // puppet's model.
        this.field_77045_g = getModelForType(puppet.getPuppetType());
        super.func_76986_a(entity, x, y, z, yaw, partialTick);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTick)
    {
        // Routes through the living overload so the model swap still happens; the entity must be
        // an EntityPuppet or the cast there throws.
        func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTick);
    }

    private ModelBase getModelForType(int type)
    {
        switch (type)
        {
            case 0:     return modelKarasu;
            case 1:     return modelKazekage;
            case 2:     return modelSanshouo;
            default:    return modelKarasu;
        }
    }

    protected ResourceLocation getEntityTexture(EntityPuppet puppet)
    {
        switch (puppet.getPuppetType())
        {
            case 0:     return TEX_KARASU;
            case 1:     return TEX_KAZEKAGE;
            case 2:     return TEX_SANSHOUO;
            default:    return TEX_KARASU;
        }
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return getEntityTexture((EntityPuppet) entity);
    }

    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTick)
    {
        EntityPuppet puppet = (EntityPuppet) entity;
        if (puppet.getPuppetType() == 2)
        {
            // Sanshouo (type 2) is drawn three times larger on every axis; the else branch scales
            // by one, which leaves the size unchanged.
            GL11.glScalef(3.0F, 3.0F, 3.0F);
        }
        else
        {
            GL11.glScalef(1.0F, 1.0F, 1.0F);
        }
    }
}
