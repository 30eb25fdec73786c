/*
 * A model that draws a rough ball from eight identical 6×6×6 cubes. Every cube is centred on the
 * same pivot, and each is turned to a different fixed angle so that their corners stick out in
 * different directions. The constructor builds and orients the cubes once. The render method draws
 * all of them at the scale it is given, and the rotation hook only defers to the parent, so the
 * angles set here stay fixed.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BijuuBombModel extends ModelBase {
	final ModelRenderer Shape1;
	final ModelRenderer Shape2;
	final ModelRenderer Shape14;
	final ModelRenderer Shape15;
	final ModelRenderer Shape16;
	final ModelRenderer Shape17;
	final ModelRenderer Shape18;
	final ModelRenderer Shape19;

	public BijuuBombModel() {
		// The texture sheet is 64×32; every cube maps from offset 0,0 and is mirrored, so all
		// cubes share one texture region.
		field_78090_t = 64;
		field_78089_u = 32;

		this.Shape1 = new ModelRenderer(this, 0, 0);
		// Each box spans -3 to +3 on every axis, so its centre is the pivot set on the next line.
		this.Shape1.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape1.func_78793_a(0F, 0F, 0F);
		this.Shape1.func_78787_b(64, 32);
		this.Shape1.field_78809_i = true;
		this.setRotation(Shape1, 0F, 0F, 0.5363979F);
		this.Shape2 = new ModelRenderer(this, 0, 0);
		this.Shape2.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape2.func_78793_a(0F, 0F, 0F);
		this.Shape2.func_78787_b(64, 32);
		this.Shape2.field_78809_i = true;
		// Angles are in radians; 0.7853982 is a quarter of pi, which turns this cube 45 degrees on
		// each axis.
		this.setRotation(Shape2, 0.7853982F, 0.7853982F, 0.7853982F);
		this.Shape14 = new ModelRenderer(this, 0, 0);
		this.Shape14.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape14.func_78793_a(0F, 0F, 0F);
		this.Shape14.func_78787_b(64, 32);
		this.Shape14.field_78809_i = true;
		this.setRotation(Shape14, 0.957604F, 0F, 0F);
		this.Shape15 = new ModelRenderer(this, 0, 0);
		this.Shape15.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape15.func_78793_a(0F, 0F, 0F);
		this.Shape15.func_78787_b(64, 32);
		this.Shape15.field_78809_i = true;
		this.setRotation(Shape15, 0F, 0.7481645F, 0F);
		this.Shape16 = new ModelRenderer(this, 0, 0);
		this.Shape16.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape16.func_78793_a(0F, 0F, 0F);
		this.Shape16.func_78787_b(64, 32);
		this.Shape16.field_78809_i = true;
		// With no rotation, this cube is the axis-aligned core that the tilted cubes surround.
		this.setRotation(Shape16, 0F, 0F, 0F);
		this.Shape17 = new ModelRenderer(this, 0, 0);
		this.Shape17.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape17.func_78793_a(0F, 0F, 0F);
		this.Shape17.func_78787_b(64, 32);
		this.Shape17.field_78809_i = true;
		this.setRotation(Shape17, 0.9250245F, 0F, 0.7225663F);
		this.Shape18 = new ModelRenderer(this, 0, 0);
		this.Shape18.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape18.func_78793_a(0F, 0F, 0F);
		this.Shape18.func_78787_b(64, 32);
		this.Shape18.field_78809_i = true;
		this.setRotation(Shape18, 0.5014913F, 0.7970337F, 0F);
		this.Shape19 = new ModelRenderer(this, 0, 0);
		this.Shape19.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
		this.Shape19.func_78793_a(0F, 0F, 0F);
		this.Shape19.func_78787_b(64, 32);
		this.Shape19.field_78809_i = true;
		this.setRotation(Shape19, 0F, 0.5957391F, 0.6318092F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);

		// The overridden rotation hook only calls the parent, so the constructor's angles are what
		// get drawn.
		func_78087_a(f, f1, f2, f3, f4, f5, entity);

		// f5 is the scale every cube is drawn with; all eight must use the same value or the ball
		// would come apart.
		this.Shape1.func_78785_a(f5);
		this.Shape2.func_78785_a(f5);
		this.Shape14.func_78785_a(f5);
		this.Shape15.func_78785_a(f5);
		this.Shape16.func_78785_a(f5);
		this.Shape17.func_78785_a(f5);
		this.Shape18.func_78785_a(f5);
		this.Shape19.func_78785_a(f5);
	}

	/**
	 * Writes the x, y and z rotation angles in radians, applied about the cube's pivot, which is
	 * the origin for every cube here.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
	}

}
