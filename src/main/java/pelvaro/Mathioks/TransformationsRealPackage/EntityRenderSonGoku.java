package pelvaro.Mathioks.TransformationsRealPackage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;

/**
 * Renderer that draws the camera higher by offsetY, by shifting the local player for the length of
 * each super call and then restoring it.
 */
public class EntityRenderSonGoku extends EntityRenderer
{
	private final Minecraft mc;
    private float offsetY = 5F;
    private Entity pointedEntity;

    public EntityRenderSonGoku(Minecraft mcc)
    {
        super(mcc, mcc.func_110442_L());
        this.mc = mcc;
    }
    
    /**
     * A custom offset lifts the camera even while sneaking or sprinting, since any offsetY other
     * than 5 bypasses that check.
     */
    public EntityRenderSonGoku(Minecraft mcc, float offset)
    {
        super(mcc, mcc.func_110442_L());
        this.mc = mcc;
        offsetY = offset;
    }
    
    @Override
    public void func_78480_b(float partialTicks)
    {
        // only when there is a player and the player is not sleeping
    	if(mc.field_71439_g != null && !mc.field_71439_g.func_70608_bn())
    	{
	    	// raise the camera by the offset, unless sneaking or sprinting with the default offset
	        if(!mc.field_71439_g.func_70093_af() && !mc.field_71439_g.func_70051_ag() || offsetY != 5f)
	        {
	        	mc.field_71439_g.field_70129_M -= offsetY;
		        mc.field_71439_g.eyeHeight += offsetY;
	        }

	        // use rendering from original function
	        super.func_78480_b(partialTicks);
	
	        // reset the values back to minecraft defaults
	        mc.field_71439_g.field_70129_M = 1.62F;
	        // Restores fixed defaults instead of the values held before the call, so any other
	        // change to these fields is lost here.
	        mc.field_71439_g.eyeHeight = mc.field_71439_g.getDefaultEyeHeight();
    	}
    	else
    	{
    		super.func_78480_b(partialTicks);
    	}
    }

	@Override
    public void func_78473_a(float partialTicks)
    {
		if(mc.field_71439_g != null && !mc.field_71439_g.func_70608_bn())
		{
    		// shift the player position up by the offset for the original function
			if(!mc.field_71439_g.func_70093_af() && !mc.field_71439_g.func_70051_ag() || offsetY != 5f)
			{
		        // The current, previous and last-tick Y all shift by the same amount, so the
		        // interpolated position moves by exactly offsetY.
		        mc.field_71439_g.field_70163_u += offsetY;
		        mc.field_71439_g.field_70167_r += offsetY;
		        mc.field_71439_g.field_70137_T += offsetY;
			}
	
	        // jump to the original function
	        super.func_78473_a(partialTicks);
	
	        // reset the values back to how they were before
			if(!mc.field_71439_g.func_70093_af() && !mc.field_71439_g.func_70051_ag() || offsetY != 5f)
			{
		        // The check is repeated because sneak or sprint state can change during super,
		        // which could leave the position shifted.
		        mc.field_71439_g.field_70163_u -= offsetY;
		        mc.field_71439_g.field_70167_r -= offsetY;
		        mc.field_71439_g.field_70137_T -= offsetY;
			}
    	}
    	else
    	{
    		super.func_78473_a(partialTicks);
    	}
    }
}
