/*
 * Client-only model made of one cube, drawn by the render method after the rotation angles are set
 * from its arguments.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCT extends ModelBase {
	public final ModelRenderer core;

	public ModelCT() {
		this(0.0F);
		}

	public ModelCT(float par1) {
		// Defaults to no inflation and a 64 by 32 texture.
		this(par1, 0.0F, 64, 32);
	}

	public ModelCT(float par1, float par2, int par3, int par4) {
		this.field_78090_t = par3;
		this.field_78089_u = par4;
		this.core = new ModelRenderer(this, 0, 0);
		// Spans -2 to +2 on each axis around the origin; par1 grows the box by that amount on
		// every side.
		this.core.func_78790_a(-2.0F, -2.0F, -2.0F, 4, 4, 4, par1);
		this.core.func_78793_a(0.0F, 0.0F, 0.0F);

	}


	@Override
    public void func_78088_a(Entity par1Entity, float par2, float par3, float par4,
            float par5, float par6, float par7)
    {
		this.func_78087_a(par2, par3, par4, par5, par6, par7, par1Entity);

		this.core.func_78785_a(par7);
}
}
