/*
 * Builds the blade's model from six flat or thin boxes mapped onto a 64×32 texture. The
 * constructor sizes, places and angles each part once. The draw method first calls func_78087_a,
 * which only defers to the parent, and then draws each part at the given scale. The parts
 * therefore never move from their constructor angles.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SilverBladeModel extends ModelBase {
	
	/**
	 * All six parts are created only in the constructor and are drawn in declaration order.
	 */
	final ModelRenderer Shape1;
	final ModelRenderer Shape2;
	final ModelRenderer Shape23;
	final ModelRenderer Shape24;
	final ModelRenderer Shape25;
	final ModelRenderer Shape26;

	public SilverBladeModel() {
		// This size matches the func_78787_b(64, 32) call on every part, so texture offsets such
		// as (12, 6) refer to the same sheet.
		field_78090_t = 64;
		field_78089_u = 32;

		Shape1 = new ModelRenderer(this, 0, 0);
		Shape1.func_78789_a(0.0F, 0.0F, 0.0F, 3, 10, 2);
		Shape1.func_78793_a(-1.0F, -16.0F, -1.0F);
		Shape1.func_78787_b(64, 32);
		Shape1.field_78809_i = true;
		setRotation(Shape1, 0.0F, 0.0F, 0.0F);
		Shape2 = new ModelRenderer(this, 12, 0);
		Shape2.func_78789_a(0.0F, 0.0F, 0.0F, 4, 1, 4);
		Shape2.func_78793_a(-1.5F, -7.0F, -2.0F);
		Shape2.func_78787_b(64, 32);
		Shape2.field_78809_i = true;
		setRotation(Shape2, 0.0F, 0.0F, 0.0F);
		Shape23 = new ModelRenderer(this, 12, 6);
		// A depth of 0 makes this part a flat 2×11 plane instead of a solid box.
		Shape23.func_78789_a(0.0F, 0.0F, 0.0F, 2, 11, 0);
		Shape23.func_78793_a(-0.5F, -7.0F, 0.0F);
		Shape23.func_78787_b(64, 32);
		Shape23.field_78809_i = true;
		setRotation(Shape23, 0.0F, 0.0F, 0.0F);
		// Shape24 to Shape26 are 1×1 flat squares turned only about Z: 1.204277 rad is about 69°,
		// its negative is about −69°, and −0.7853982 is −45°.
		Shape24 = new ModelRenderer(this, 0, 16);
		Shape24.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 0);
		Shape24.func_78793_a(0.4F, 3.5F, 0.0F);
		Shape24.func_78787_b(64, 32);
		Shape24.field_78809_i = true;
		setRotation(Shape24, 0.0F, 0.0F, 1.204277F);
		Shape25 = new ModelRenderer(this, 7, 16);
		Shape25.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 0);
		Shape25.func_78793_a(0.2F, 4.5F, 0.0F);
		Shape25.func_78787_b(64, 32);
		Shape25.field_78809_i = true;
		setRotation(Shape25, 0.0F, 0.0F, -1.204277F);
		Shape26 = new ModelRenderer(this, 4, 15);
		Shape26.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 0);
		Shape26.func_78793_a(-0.2F, 4.7F, 0.0F);
		Shape26.func_78787_b(64, 32);
		Shape26.field_78809_i = true;
		setRotation(Shape26, 0.0F, 0.0F, -0.7853982F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Angles are set before any part is drawn, so any pose added to func_78087_a would take
		// effect this frame.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Shape1.func_78785_a(scale);
		Shape2.func_78785_a(scale);
		Shape23.func_78785_a(scale);
		Shape24.func_78785_a(scale);
		Shape25.func_78785_a(scale);
		Shape26.func_78785_a(scale);
	}
	
	/**
	 * Angles are stored in radians straight into the part's three rotation fields, in x, y, z
	 * order.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
