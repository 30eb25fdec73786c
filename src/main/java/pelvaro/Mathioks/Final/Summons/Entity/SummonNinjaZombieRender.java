package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the entity through RenderLiving with one fixed texture. func_110775_a casts its argument
 * to SummonNinjaZombieEntity, so any other entity type passed in throws ClassCastException.
 */
public class SummonNinjaZombieRender extends RenderLiving
{
	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/ZombieNinja.png");
	
    public SummonNinjaZombieRender(ModelBase model, float shadowSize) 
    { 
    	super(model, shadowSize); 
    }
    
    protected ResourceLocation getEntityTexture(SummonNinjaZombieEntity Entity)
    {
        return mobTextures;
    }
    
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return this.getEntityTexture((SummonNinjaZombieEntity)entity);
	}
    
    @Override
    protected void func_77041_b(EntityLivingBase entity, float f)
    {
        // Scaling by 1 on all three axes leaves the model at the size it defines.
        GL11.glScalef(1F, 1F, 1F);
    }
}
