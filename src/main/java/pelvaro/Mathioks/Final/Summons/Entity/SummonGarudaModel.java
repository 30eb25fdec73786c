/*
 * Poses a standard biped, then replaces the arm angles. Both arms are held straight forward and
 * dip and turn with the attack swing progress. An age-driven sine and cosine sway keeps them
 * moving slightly while idle. The constructors choose a 64 by 64 texture, or 64 by 32 when a short
 * texture is requested.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

@SideOnly(Side.CLIENT)
public class SummonGarudaModel extends ModelBiped
{
    public SummonGarudaModel()
    {
        // Uses no size inflation and the full 64 by 64 texture.
        this(0.0F, false);
    }

    protected SummonGarudaModel(float modelSize, float yOffset, int textureWidth, int textureHeight)
    {
        super(modelSize, yOffset, textureWidth, textureHeight);
    }

    public SummonGarudaModel(float modelSize, boolean shortTexture)
    {
        super(modelSize, 0.0F, 64, shortTexture ? 32 : 64);
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // arms held straight forward, swaying with the swing progress and idle time
        float swingSin = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI);
        // This eased curve peaks earlier than swingSin; with swing progress 0.5, swingSin is
        // sin(0.5 pi) = 1 and swingEase is sin(0.75 pi), about 0.707.
        float swingEase = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float)Math.PI);
        // Resetting roll to zero discards whatever roll the base pose gave the arms, so only the
        // sway added below remains.
        this.field_78112_f.field_78808_h = 0.0F;
        this.field_78113_g.field_78808_h = 0.0F;
        // At rest each arm turns 0.1 radians in opposite directions; at peak swing the term
        // becomes 0.1 - 0.6 = -0.5, which reverses the turn.
        this.field_78112_f.field_78796_g = -(0.1F - swingSin * 0.6F);
        this.field_78113_g.field_78796_g = 0.1F - swingSin * 0.6F;
        // Minus half pi pitches both arms forward to horizontal before the swing and sway offsets
        // are applied.
        this.field_78112_f.field_78795_f = -((float)Math.PI / 2F);
        this.field_78113_g.field_78795_f = -((float)Math.PI / 2F);
        // With progress 0.5 this subtracts 1.2 - 0.283, about 0.917 radians, raising both arms
        // further during the swing.
        this.field_78112_f.field_78795_f -= swingSin * 1.2F - swingEase * 0.4F;
        this.field_78113_g.field_78795_f -= swingSin * 1.2F - swingEase * 0.4F;
        // 0.05 times a cosine plus 0.05 keeps the roll sway between 0 and 0.1 radians, with
        // opposite signs on the two arms.
        this.field_78112_f.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_78113_g.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_78112_f.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        this.field_78113_g.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
    }
}
