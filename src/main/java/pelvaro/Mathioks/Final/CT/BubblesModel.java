/*
 * Builds a bubble model from eight identical 6-unit cubes on a 64x32 texture. All cubes are
 * centred on the origin, and each is tilted to a different fixed angle so that they overlap into
 * one shape. The constructor sets every cube's angles once. Rendering first calls the rotation
 * hook, which adds no pose of its own, and then draws all eight cubes at the scale it is given.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BubblesModel extends ModelBase {

    /**
     * Each field is one of the eight cubes. The numbering has gaps, but every field is created in
     * the constructor and drawn in func_78088_a.
     */
    final ModelRenderer Shape1;
    final ModelRenderer Shape2;
    final ModelRenderer Shape14;
    final ModelRenderer Shape15;
    final ModelRenderer Shape16;
    final ModelRenderer Shape17;
    final ModelRenderer Shape18;
    final ModelRenderer Shape19;

    public BubblesModel() {
        // Texture width and height. They match the size passed to each cube below, so UV offset
        // 0,0 maps the same way for all eight.
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        Shape1 = new ModelRenderer(this, 0, 0);
        // Each cube spans -3 to +3 on every axis, so its centre sits exactly on the rotation point
        // set on the next line. Every tilt therefore turns it in place.
        Shape1.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape1.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape1.func_78787_b(64, 32);
        // Mirrors the texture on this cube; all eight cubes set it.
        Shape1.field_78809_i = true;
        setRotation(Shape1, 0.0f, 0.0f, 0.5363979f);

        Shape2 = new ModelRenderer(this, 0, 0);
        Shape2.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape2.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape2.func_78787_b(64, 32);
        Shape2.field_78809_i = true;
        // Angles are in radians. 0.7853982 is pi/4, so this cube is turned 45 degrees about all
        // three axes.
        setRotation(Shape2, 0.7853982f, 0.7853982f, 0.7853982f);

        Shape14 = new ModelRenderer(this, 0, 0);
        Shape14.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape14.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape14.func_78787_b(64, 32);
        Shape14.field_78809_i = true;
        setRotation(Shape14, 0.957604f, 0.0f, 0.0f);

        Shape15 = new ModelRenderer(this, 0, 0);
        Shape15.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape15.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape15.func_78787_b(64, 32);
        Shape15.field_78809_i = true;
        setRotation(Shape15, 0.0f, 0.7481645f, 0.0f);

        Shape16 = new ModelRenderer(this, 0, 0);
        Shape16.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape16.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape16.func_78787_b(64, 32);
        Shape16.field_78809_i = true;
        // This cube keeps zero rotation and stays axis-aligned.
        setRotation(Shape16, 0.0f, 0.0f, 0.0f);

        Shape17 = new ModelRenderer(this, 0, 0);
        Shape17.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape17.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape17.func_78787_b(64, 32);
        Shape17.field_78809_i = true;
        setRotation(Shape17, 0.9250245f, 0.0f, 0.7225663f);

        Shape18 = new ModelRenderer(this, 0, 0);
        Shape18.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape18.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape18.func_78787_b(64, 32);
        Shape18.field_78809_i = true;
        setRotation(Shape18, 0.5014913f, 0.7970337f, 0.0f);

        Shape19 = new ModelRenderer(this, 0, 0);
        Shape19.func_78789_a(-3.0f, -3.0f, -3.0f, 6, 6, 6);
        Shape19.func_78793_a(0.0f, 0.0f, 0.0f);
        Shape19.func_78787_b(64, 32);
        Shape19.field_78809_i = true;
        setRotation(Shape19, 0.0f, 0.5957391f, 0.6318092f);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3,
        float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        // The rotation hook runs before any cube is drawn, so a pose set there would apply to this
        // frame. f5 is the scale each cube is rendered at.
        this.func_78087_a(f, f1, f2, f3, f4, f5, entity);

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
     * Writes one cube's three rotation fields, in x, y, z order. Values are radians.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5,
        Entity ent) {
        // Only defers to the base class, so the cubes keep their constructor angles on every
        // frame.
        super.func_78087_a(f, f1, f2, f3, f4, f5, ent);
    }
}
