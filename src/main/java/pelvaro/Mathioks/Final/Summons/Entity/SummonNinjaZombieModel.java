/*
 * Client-only biped model whose pose method holds both arms straight out, moved by field_78095_p
 * and a small idle sway. The public constructors fix the texture width at 64. The pose override
 * lets the base class set the whole pose first, then replaces the arm rotations of field_78112_f
 * and field_78113_g.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

@SideOnly(Side.CLIENT)
public class SummonNinjaZombieModel extends ModelBiped
{
    public SummonNinjaZombieModel() 
    {  
    	// Passes false, so the texture height becomes 64.
    	this(0.0F, false); 
    }

    protected SummonNinjaZombieModel(float scale, float yOffset, int texWidth, int texHeight) 
    { 
    	super(scale, yOffset, texWidth, texHeight); 
     }
 
    /**
     * Texture is 64 wide; 32 high when smallArms is set, otherwise 64.
     */
    public SummonNinjaZombieModel(float scale, boolean smallArms)
    {
        // Example: smallArms true gives 64 by 32; false gives 64 by 64.
        super(scale, 0.0F, 64, smallArms ? 32 : 64);
    }
    
    @Override
    public void func_78087_a(float walk, float walkSpeed, float ticks, float headYaw, float headPitch, float scaleFactor, Entity entity)
    {
        super.func_78087_a(walk, walkSpeed, ticks, headYaw, headPitch, scaleFactor, entity);
        
        // At field_78095_p = 0 both terms are 0, so the arms rest at -π/2. At 0.5, swingSin is 1
        // and swingEase is sin(0.75π) ≈ 0.707, so each arm's first rotation drops by 1.2 − 0.283 ≈
        // 0.917.
        float swingSin = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI);
        float swingEase = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float)Math.PI);
        // Zeroing the third rotation first keeps the += and -= below from building on what super
        // or the previous frame left.
        this.field_78112_f.field_78808_h = 0.0F;
        this.field_78113_g.field_78808_h = 0.0F;
        // The two arms get opposite signs: at swingSin 0 they sit at −0.1 and +0.1.
        this.field_78112_f.field_78796_g = -(0.1F - swingSin * 0.6F);
        this.field_78113_g.field_78796_g = 0.1F - swingSin * 0.6F;
        this.field_78112_f.field_78795_f = -((float)Math.PI / 2F);
        this.field_78113_g.field_78795_f = -((float)Math.PI / 2F);
        this.field_78112_f.field_78795_f -= swingSin * 1.2F - swingEase * 0.4F;
        this.field_78113_g.field_78795_f -= swingSin * 1.2F - swingEase * 0.4F;
        // cos gives a sway between 0 and 0.1, added on one arm and subtracted on the other, so the
        // arms mirror each other.
        this.field_78112_f.field_78808_h += MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
        this.field_78113_g.field_78808_h -= MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
        // Adds a ±0.05 bob, with opposite signs on the two arms.
        this.field_78112_f.field_78795_f += MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
        this.field_78113_g.field_78795_f -= MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
    }
}
