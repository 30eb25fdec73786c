/*
 * Builds a model on a 128 by 64 texture from twenty flat boxes, each 3 units tall, arranged as
 * four stacked rectangular frames, and draws them at the scale passed to the render method. The
 * constructor gives each part a texture offset, box size, position, the shared texture size and
 * zero rotation. Rendering calls the superclass, then func_78087_a, then draws every part with f5.
 * No part moves after construction, since func_78087_a only forwards to the superclass and every
 * setRotation call passes zeros.
 */
package pelvaro.Mathioks.SusanoCage;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SuppressWarnings("unused")

public class InfernoCageModel extends ModelBase {
	/**
	 * Parts group into frames by y position: 2, 3, 4, 6 and 23 near y 20; 5, 7, 8, 10 and 19 at
	 * 12; 9, 11, 12, 13 and 21 at 4; and 14 to 18 at -4.
	 */
	final ModelRenderer Susano2;
	final ModelRenderer Susano3;
	final ModelRenderer Susano4;
	final ModelRenderer Susano5;
	final ModelRenderer Susano6;
	final ModelRenderer Susano7;
	final ModelRenderer Susano8;
	final ModelRenderer Susano9;
	final ModelRenderer Susano10;
	final ModelRenderer Susano11;
	final ModelRenderer Susano12;
	final ModelRenderer Susano13;
	final ModelRenderer Susano14;
	final ModelRenderer Susano15;
	final ModelRenderer Susano16;
	final ModelRenderer Susano17;
	final ModelRenderer Susano18;
	final ModelRenderer Susano19;
	final ModelRenderer Susano21;
	final ModelRenderer Susano23;

	public InfernoCageModel() {
		// Each part repeats these 128 and 64 values in its func_78787_b call, so changing one pair
		// means changing the other as well.
		field_78090_t = 128;
		field_78089_u = 64;

		// The back edge of the lowest frame starts at -2 from y 22, so it spans y 20 to 23 like
		// the other parts there, and x -12 to 12 at z 9.
		Susano2 = new ModelRenderer(this, 0, 35);
		Susano2.func_78789_a(0F, -2F, 0F, 24, 3, 1);
		Susano2.func_78793_a(-12F, 22F, 9F);
		Susano2.func_78787_b(128, 64);
		Susano2.field_78809_i = true;
		setRotation(Susano2, 0F, 0F, 0F);
		// Susano3 covers x -12 to 0 and Susano6 covers 0 to 12, together forming the 24-unit front
		// edge at z -9 with separate texture offsets (15, 28) and (35, 28).
		Susano3 = new ModelRenderer(this, 15, 28);
		Susano3.func_78789_a(0F, 0F, 0F, 12, 3, 1);
		Susano3.func_78793_a(-12F, 20F, -9F);
		Susano3.func_78787_b(128, 64);
		Susano3.field_78809_i = true;
		setRotation(Susano3, 0F, 0F, 0F);
		// The left side of the lowest frame runs 19 deep from z -9 to z 10, reaching the back edge
		// at z 9 to 10; Susano23 is its right-hand twin at x 11.
		Susano4 = new ModelRenderer(this, 0, 42);
		Susano4.func_78789_a(0F, 0F, 0F, 1, 3, 19);
		Susano4.func_78793_a(-12F, 20F, -9F);
		Susano4.func_78787_b(128, 64);
		Susano4.field_78809_i = true;
		setRotation(Susano4, 0F, 0F, 0F);
		// The middle frames are wider: their front halves span x -13 to 13 at z -11, their sides
		// run 21 deep from z -11 to 10, and each back is one 26-wide box at z 9.
		Susano5 = new ModelRenderer(this, 0, 18);
		Susano5.func_78789_a(0F, 0F, 0F, 13, 3, 1);
		Susano5.func_78793_a(-13F, 12F, -11F);
		Susano5.func_78787_b(128, 64);
		Susano5.field_78809_i = true;
		setRotation(Susano5, 0F, 0F, 0F);
		Susano6 = new ModelRenderer(this, 35, 28);
		Susano6.func_78789_a(0F, 0F, 0F, 12, 3, 1);
		Susano6.func_78793_a(0F, 20F, -9F);
		Susano6.func_78787_b(128, 64);
		Susano6.field_78809_i = true;
		setRotation(Susano6, 0F, 0F, 0F);
		Susano7 = new ModelRenderer(this, 48, 40);
		Susano7.func_78789_a(0F, 0F, 0F, 1, 3, 21);
		Susano7.func_78793_a(-13F, 12F, -11F);
		Susano7.func_78787_b(128, 64);
		Susano7.field_78809_i = true;
		setRotation(Susano7, 0F, 0F, 0F);
		Susano8 = new ModelRenderer(this, 14, 0);
		Susano8.func_78789_a(0F, 0F, 0F, 26, 3, 1);
		Susano8.func_78793_a(-13F, 12F, 9F);
		Susano8.func_78787_b(128, 64);
		Susano8.field_78809_i = true;
		setRotation(Susano8, 0F, 0F, 0F);
		// Same box size and texture offset as Susano8, moved to y 4 for the next frame.
		Susano9 = new ModelRenderer(this, 14, 0);
		Susano9.func_78789_a(0F, 0F, 0F, 26, 3, 1);
		Susano9.func_78793_a(-13F, 4F, 9F);
		Susano9.func_78787_b(128, 64);
		Susano9.field_78809_i = true;
		setRotation(Susano9, 0F, 0F, 0F);
		Susano10 = new ModelRenderer(this, 23, 18);
		Susano10.func_78789_a(0F, 0F, 0F, 13, 3, 1);
		Susano10.func_78793_a(0F, 12F, -11F);
		Susano10.func_78787_b(128, 64);
		Susano10.field_78809_i = true;
		setRotation(Susano10, 0F, 0F, 0F);
		Susano11 = new ModelRenderer(this, 0, 13);
		Susano11.func_78789_a(0F, 0F, 0F, 13, 3, 1);
		Susano11.func_78793_a(-13F, 4F, -11F);
		Susano11.func_78787_b(128, 64);
		Susano11.field_78809_i = true;
		setRotation(Susano11, 0F, 0F, 0F);
		Susano12 = new ModelRenderer(this, 48, 40);
		Susano12.func_78789_a(0F, 0F, 0F, 1, 3, 21);
		Susano12.func_78793_a(-13F, 4F, -11F);
		Susano12.func_78787_b(128, 64);
		Susano12.field_78809_i = true;
		setRotation(Susano12, 0F, 0F, 0F);
		Susano13 = new ModelRenderer(this, 23, 13);
		Susano13.func_78789_a(0F, 0F, 0F, 13, 3, 1);
		Susano13.func_78793_a(0F, 4F, -11F);
		Susano13.func_78787_b(128, 64);
		Susano13.field_78809_i = true;
		setRotation(Susano13, 0F, 0F, 0F);
		// The top frame is the narrowest: Susano14 and Susano15 together span x -10 to 10, and its
		// sides at x -10 and x 9 run 19 deep from z -9.
		Susano14 = new ModelRenderer(this, 0, 8);
		Susano14.func_78789_a(0F, 0F, 0F, 10, 3, 1);
		Susano14.func_78793_a(-10F, -4F, -9F);
		Susano14.func_78787_b(128, 64);
		Susano14.field_78809_i = true;
		setRotation(Susano14, 0F, 0F, 0F);
		Susano15 = new ModelRenderer(this, 24, 8);
		Susano15.func_78789_a(0F, 0F, 0F, 10, 3, 1);
		Susano15.func_78793_a(0F, -4F, -9F);
		Susano15.func_78787_b(128, 64);
		Susano15.field_78809_i = true;
		setRotation(Susano15, 0F, 0F, 0F);
		Susano16 = new ModelRenderer(this, 0, 35);
		Susano16.func_78789_a(0F, 0F, 0F, 20, 3, 1);
		Susano16.func_78793_a(-10F, -4F, 9F);
		Susano16.func_78787_b(128, 64);
		Susano16.field_78809_i = true;
		setRotation(Susano16, 0F, 0F, 0F);
		Susano17 = new ModelRenderer(this, 0, 42);
		Susano17.func_78789_a(0F, 0F, 0F, 1, 3, 19);
		Susano17.func_78793_a(9F, -4F, -9F);
		Susano17.func_78787_b(128, 64);
		Susano17.field_78809_i = true;
		setRotation(Susano17, 0F, 0F, 0F);
		Susano18 = new ModelRenderer(this, 0, 42);
		Susano18.func_78789_a(0F, 0F, 0F, 1, 3, 19);
		Susano18.func_78793_a(-10F, -4F, -9F);
		Susano18.func_78787_b(128, 64);
		Susano18.field_78809_i = true;
		setRotation(Susano18, 0F, 0F, 0F);
		// The right sides of the two middle frames sit at x 12, so with width 1 they end at x 13,
		// flush with the 26-wide front and back edges.
		Susano19 = new ModelRenderer(this, 48, 40);
		Susano19.func_78789_a(0F, 0F, 0F, 1, 3, 21);
		Susano19.func_78793_a(12F, 12F, -11F);
		Susano19.func_78787_b(128, 64);
		Susano19.field_78809_i = true;
		setRotation(Susano19, 0F, 0F, 0F);
		Susano21 = new ModelRenderer(this, 48, 40);
		Susano21.func_78789_a(0F, 0F, 0F, 1, 3, 21);
		Susano21.func_78793_a(12F, 4F, -11F);
		Susano21.func_78787_b(128, 64);
		Susano21.field_78809_i = true;
		setRotation(Susano21, 0F, 0F, 0F);
		// With width 1 at x 11, this right side ends at x 12, flush with the 24-wide edges of the
		// lowest frame.
		Susano23 = new ModelRenderer(this, 0, 42);
		Susano23.func_78789_a(0F, 0F, 0F, 1, 3, 19);
		Susano23.func_78793_a(11F, 20F, -9F);
		Susano23.func_78787_b(128, 64);
		Susano23.field_78809_i = true;
		setRotation(Susano23, 0F, 0F, 0F);
 }

	/**
	 * Of the float arguments, only f5 reaches the parts; the rest go only to the superclass and
	 * func_78087_a. Each part is drawn once, in field order.
	 */
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3,
			float f4, float f5) {
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		Susano2.func_78785_a(f5);
		Susano3.func_78785_a(f5);
		Susano4.func_78785_a(f5);
		Susano5.func_78785_a(f5);
		Susano6.func_78785_a(f5);
		Susano7.func_78785_a(f5);
		Susano8.func_78785_a(f5);
		Susano9.func_78785_a(f5);
		Susano10.func_78785_a(f5);
		Susano11.func_78785_a(f5);
		Susano12.func_78785_a(f5);
		Susano13.func_78785_a(f5);
		Susano14.func_78785_a(f5);
		Susano15.func_78785_a(f5);
		Susano16.func_78785_a(f5);
		Susano17.func_78785_a(f5);
		Susano18.func_78785_a(f5);
		Susano19.func_78785_a(f5);
		Susano21.func_78785_a(f5);
		Susano23.func_78785_a(f5);
	}

	/**
	 * Writes the three angles straight onto the part; since every call in the constructor passes
	 * zeros, all parts stay unrotated.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Adds nothing beyond the superclass call, so the render method's call to it leaves the parts
	 * as they were built.
	 */
	public void func_78087_a(float f, float f1, float f2, float f3,
			float f4, float f5, Entity entity) {
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
	}

}
