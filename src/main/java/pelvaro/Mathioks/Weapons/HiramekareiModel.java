/*
 * Builds a fixed shape from eighteen independent ModelRenderer boxes and then draws them. The
 * constructor sets a 128 by 64 texture sheet and gives each box a texture offset, a box, a pivot
 * and a mirror flag. It then sets each box's rotation through setRotation. Nothing attaches one
 * box to another, so each one has to be handed the scale value on its own. The drawing method
 * first runs the pose hook, which only defers to ModelBase, so every frame uses the rotations set
 * in the constructor.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class HiramekareiModel extends ModelBase {
	//fields
	final ModelRenderer Hiramekarei3;
	final ModelRenderer Hiramekarei14;
	final ModelRenderer Hiramekarei1;
	final ModelRenderer Hiramekarei2;
	final ModelRenderer Hiramekarei12;
	final ModelRenderer Hiramekarei17;
	final ModelRenderer Hiramekarei6;
	final ModelRenderer Hiramekarei11;
	final ModelRenderer Hiramekarei4;
	final ModelRenderer Hiramekarei7;
	final ModelRenderer Hiramekarei8;
	final ModelRenderer Hiramekarei10;
	final ModelRenderer Hiramekarei9;
	final ModelRenderer Hiramekarei13;
	final ModelRenderer Hiramekarei15;
	final ModelRenderer Hiramekarei18;
	final ModelRenderer Hiramekarei16;
	final ModelRenderer Hiramekarei5;

	public HiramekareiModel() {
		super();
		// The sheet size is set before any box is built, and each box repeats 128 and 64 through
		// func_78787_b, so resizing the texture means changing all of these values together.
		field_78090_t = 128;
		field_78089_u = 64;

		// Hiramekarei3 and Hiramekarei1 are the only boxes with texture offset 0, 23, and they
		// take the same 1 by 8 by 1 box. Their pivots differ only by -2 on the third axis.
		Hiramekarei3 = new ModelRenderer(this, 0, 23);
		Hiramekarei3.func_78789_a(0F, 0F, 0F, 1, 8, 1);
		Hiramekarei3.func_78793_a(0F, 0F, -2F);
		Hiramekarei3.func_78787_b(128, 64);
		Hiramekarei3.field_78809_i = true;
		this.setRotation(Hiramekarei3, 0F, 0F, 0F);
		// Hiramekarei14 and Hiramekarei16 share pivot -1.1, -24, -0.5 and rotation 0.2967060. They
		// differ only in the second box offset, -5 against -10, so their 13-unit boxes overlap
		// along the same line.
		Hiramekarei14 = new ModelRenderer(this, 0, 0);
		Hiramekarei14.func_78789_a(-2.5F, -5F, -2F, 2, 13, 4);
		Hiramekarei14.func_78793_a(-1.1F, -24F, -0.5F);
		Hiramekarei14.func_78787_b(128, 64);
		Hiramekarei14.field_78809_i = true;
		this.setRotation(Hiramekarei14, 0F, 0F, 0.2967060F);
		Hiramekarei1 = new ModelRenderer(this, 0, 23);
		Hiramekarei1.func_78789_a(0F, 0F, 0F, 1, 8, 1);
		Hiramekarei1.func_78793_a(0F, 0F, 0F);
		Hiramekarei1.func_78787_b(128, 64);
		Hiramekarei1.field_78809_i = true;
		this.setRotation(Hiramekarei1, 0F, 0F, 0F);
		Hiramekarei2 = new ModelRenderer(this, 0, 0);
		Hiramekarei2.func_78789_a(1F, 0F, 0F, 7, 4, 4);
		Hiramekarei2.func_78793_a(0.8F, -2.7F, -2.4F);
		Hiramekarei2.func_78787_b(128, 64);
		Hiramekarei2.field_78809_i = true;
		this.setRotation(Hiramekarei2, 0F, 0F, -0.3141593F);
		// This later assignment overrides the true set just above, so Hiramekarei2 is the only box
		// left with field_78809_i false.
		Hiramekarei2.field_78809_i = false;
		// Hiramekarei12 and Hiramekarei9 take the same box with rotations of opposite sign,
		// 0.2967060 and -0.2967060. Their pivots sit at 4.5 and -3.5 on the first axis.
		Hiramekarei12 = new ModelRenderer(this, 0, 0);
		Hiramekarei12.func_78789_a(-2.5F, 0F, -2F, 5, 14, 4);
		Hiramekarei12.func_78793_a(4.5F, -18F, -0.5F);
		Hiramekarei12.func_78787_b(128, 64);
		Hiramekarei12.field_78809_i = true;
		this.setRotation(Hiramekarei12, 0F, 0F, 0.2967060F);
		Hiramekarei17 = new ModelRenderer(this, 0, 0);
		Hiramekarei17.func_78789_a(-2.5F, -5F, -2F, 5, 13, 4);
		Hiramekarei17.func_78793_a(0.1F, -20F, -0.5F);
		Hiramekarei17.func_78787_b(128, 64);
		Hiramekarei17.field_78809_i = true;
		this.setRotation(Hiramekarei17, 0F, 0F, 0F);
		// Hiramekarei6 and Hiramekarei7 take the same 5 by 4 by 4 box. Their pivots are 4 apart on
		// the second axis (-3 and -7), which equals the box's height of 4.
		Hiramekarei6 = new ModelRenderer(this, 0, 0);
		Hiramekarei6.func_78789_a(0F, 0F, 0F, 5, 4, 4);
		Hiramekarei6.func_78793_a(-2F, -3F, -2.5F);
		Hiramekarei6.func_78787_b(128, 64);
		Hiramekarei6.field_78809_i = true;
		this.setRotation(Hiramekarei6, 0F, 0F, 0F);
		// Hiramekarei11 and Hiramekarei15 match the Hiramekarei14 and Hiramekarei16 pair with the
		// signs flipped: pivot 2.1 instead of -1.1, and rotation -0.2967060 instead of 0.2967060.
		// Their second box offsets are -10 and -5.
		Hiramekarei11 = new ModelRenderer(this, 0, 0);
		Hiramekarei11.func_78789_a(0.5F, -10F, -2F, 2, 13, 4);
		Hiramekarei11.func_78793_a(2.1F, -24F, -0.5F);
		Hiramekarei11.func_78787_b(128, 64);
		Hiramekarei11.field_78809_i = true;
		this.setRotation(Hiramekarei11, 0F, 0F, -0.2967060F);
		// Hiramekarei4 uses the same pivot as Hiramekarei14 and Hiramekarei16 but is left
		// unrotated.
		Hiramekarei4 = new ModelRenderer(this, 0, 0);
		Hiramekarei4.func_78789_a(0.6F, -10F, -2F, 2, 13, 4);
		Hiramekarei4.func_78793_a(-1.1F, -24F, -0.5F);
		Hiramekarei4.func_78787_b(128, 64);
		Hiramekarei4.field_78809_i = true;
		this.setRotation(Hiramekarei4, 0F, 0F, 0F);
		Hiramekarei7 = new ModelRenderer(this, 0, 0);
		Hiramekarei7.func_78789_a(0F, 0F, 0F, 5, 4, 4);
		Hiramekarei7.func_78793_a(-2F, -7F, -2.5F);
		Hiramekarei7.func_78787_b(128, 64);
		Hiramekarei7.field_78809_i = true;
		this.setRotation(Hiramekarei7, 0F, 0F, 0F);
		// Hiramekarei8 and Hiramekarei13 share a box and use rotations of -0.1745329 and
		// 0.1745329, at pivots -3.1 and 4.5.
		Hiramekarei8 = new ModelRenderer(this, 0, 0);
		Hiramekarei8.func_78789_a(-2.7F, 0F, -2F, 5, 10, 4);
		Hiramekarei8.func_78793_a(-3.1F, -17F, -0.5F);
		Hiramekarei8.func_78787_b(128, 64);
		Hiramekarei8.field_78809_i = true;
		this.setRotation(Hiramekarei8, 0F, 0F, -0.1745329F);
		// Hiramekarei10 and Hiramekarei18 share a box and use opposite rotations. Hiramekarei18
		// also shares its pivot 0.1, -20 with Hiramekarei17.
		Hiramekarei10 = new ModelRenderer(this, 0, 0);
		Hiramekarei10.func_78789_a(-0.5F, -5F, -2F, 5, 9, 4);
		Hiramekarei10.func_78793_a(-2.9F, -21F, -0.5F);
		Hiramekarei10.func_78787_b(128, 64);
		Hiramekarei10.field_78809_i = true;
		this.setRotation(Hiramekarei10, 0F, 0F, 0.2967060F);
		Hiramekarei9 = new ModelRenderer(this, 0, 0);
		Hiramekarei9.func_78789_a(-2.5F, 0F, -2F, 5, 14, 4);
		Hiramekarei9.func_78793_a(-3.5F, -18F, -0.5F);
		Hiramekarei9.func_78787_b(128, 64);
		Hiramekarei9.field_78809_i = true;
		this.setRotation(Hiramekarei9, 0F, 0F, -0.2967060F);
		Hiramekarei13 = new ModelRenderer(this, 0, 0);
		Hiramekarei13.func_78789_a(-2.7F, 0F, -2F, 5, 10, 4);
		Hiramekarei13.func_78793_a(4.5F, -17F, -0.5F);
		Hiramekarei13.func_78787_b(128, 64);
		Hiramekarei13.field_78809_i = true;
		this.setRotation(Hiramekarei13, 0F, 0F, 0.1745329F);
		Hiramekarei15 = new ModelRenderer(this, 0, 0);
		Hiramekarei15.func_78789_a(0.5F, -5F, -2F, 2, 13, 4);
		Hiramekarei15.func_78793_a(2.1F, -24F, -0.5F);
		Hiramekarei15.func_78787_b(128, 64);
		Hiramekarei15.field_78809_i = true;
		this.setRotation(Hiramekarei15, 0F, 0F, -0.2967060F);
		Hiramekarei18 = new ModelRenderer(this, 0, 0);
		Hiramekarei18.func_78789_a(-0.5F, -5F, -2F, 5, 9, 4);
		Hiramekarei18.func_78793_a(0.1F, -20F, -0.5F);
		Hiramekarei18.func_78787_b(128, 64);
		Hiramekarei18.field_78809_i = true;
		this.setRotation(Hiramekarei18, 0F, 0F, -0.2967060F);
		Hiramekarei16 = new ModelRenderer(this, 0, 0);
		Hiramekarei16.func_78789_a(-2.5F, -10F, -2F, 2, 13, 4);
		Hiramekarei16.func_78793_a(-1.1F, -24F, -0.5F);
		Hiramekarei16.func_78787_b(128, 64);
		Hiramekarei16.field_78809_i = true;
		this.setRotation(Hiramekarei16, 0F, 0F, 0.2967060F);
		// Hiramekarei5 takes the same 7 by 4 by 4 box as Hiramekarei2, but at a pivot near -7.9
		// and with a positive rotation where Hiramekarei2's is negative.
		Hiramekarei5 = new ModelRenderer(this, 0, 0);
		Hiramekarei5.func_78789_a(1F, 0F, 0F, 7, 4, 4);
		Hiramekarei5.func_78793_a(-7.9F, -5.7F, -2.5F);
		Hiramekarei5.func_78787_b(128, 64);
		Hiramekarei5.field_78809_i = true;
		this.setRotation(Hiramekarei5, 0F, 0F, 0.3839724F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		// The pose hook runs before any box is handed f5, so any rotations it set would apply in
		// this same call; as written it changes nothing.
		this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		// All eighteen boxes are handed f5 in the order they are declared and created. A box left
		// out of this list is still built but is never drawn.
		Hiramekarei3.func_78785_a(f5);
		Hiramekarei14.func_78785_a(f5);
		Hiramekarei1.func_78785_a(f5);
		Hiramekarei2.func_78785_a(f5);
		Hiramekarei12.func_78785_a(f5);
		Hiramekarei17.func_78785_a(f5);
		Hiramekarei6.func_78785_a(f5);
		Hiramekarei11.func_78785_a(f5);
		Hiramekarei4.func_78785_a(f5);
		Hiramekarei7.func_78785_a(f5);
		Hiramekarei8.func_78785_a(f5);
		Hiramekarei10.func_78785_a(f5);
		Hiramekarei9.func_78785_a(f5);
		Hiramekarei13.func_78785_a(f5);
		Hiramekarei15.func_78785_a(f5);
		Hiramekarei18.func_78785_a(f5);
		Hiramekarei16.func_78785_a(f5);
		Hiramekarei5.func_78785_a(f5);
	}

	/**
	 * Overwrites all three angles at once, replacing earlier values. It is only called from the
	 * constructor.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Used for easily adding entity-dependent animations. The second and third
	 * float params here are the same second and third as in the
	 * setRotationAngles method.
	 */
	@Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
		// Defers entirely to ModelBase, so f through f5 and entity leave every box's rotation as
		// the constructor set it.
		super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
	}

}
