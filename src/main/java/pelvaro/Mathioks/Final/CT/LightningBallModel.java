/*
 * Model for the lightning ball, made of eight identical 6 by 6 by 6 cubes centred on the origin,
 * each tilted by its own fixed rotation so they overlap into one cluster. The constructor builds
 * and rotates every cube once. func_78088_a then calls its parent and func_78087_a and draws each
 * cube in declaration order at the scale f5. func_78087_a adds nothing beyond its parent, so the
 * shape never changes after construction.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class LightningBallModel extends ModelBase
{
    /**
     * Each field is one cube. All of them use texture offset 0, 0 and the same size, and differ
     * only in rotation.
     */
    final ModelRenderer Shape1;
    final ModelRenderer Shape2;
    final ModelRenderer Shape14;
    final ModelRenderer Shape15;
    final ModelRenderer Shape16;
    final ModelRenderer Shape17;
    final ModelRenderer Shape18;
    final ModelRenderer Shape19;

  public LightningBallModel()
  {
    // The model's texture size is set to 64 by 32 before any ModelRenderer is created from it.
    field_78090_t = 64;
    field_78089_u = 32;
    Shape1 = new ModelRenderer(this, 0, 0);
      // A corner at -3 and a size of 6 on each axis put the cube's centre at the origin, the same
      // point passed to func_78793_a on the next line.
      Shape1.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape1.func_78793_a(0F, 0F, 0F);
      Shape1.func_78787_b(256, 256);
      Shape1.field_78809_i = true;
      setRotation(Shape1, 0F, 0F, 0.5363979F);
    Shape2 = new ModelRenderer(this, 0, 0);
      Shape2.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape2.func_78793_a(0F, 0F, 0F);
      Shape2.func_78787_b(256, 256);
      Shape2.field_78809_i = true;
      // Angles are in radians. Here 0.7853982F is pi/4, applied on all three axes.
      setRotation(Shape2, 0.7853982F, 0.7853982F, 0.7853982F);
    Shape14 = new ModelRenderer(this, 0, 0);
      Shape14.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape14.func_78793_a(0F, 0F, 0F);
      Shape14.func_78787_b(256, 256);
      Shape14.field_78809_i = true;
      setRotation(Shape14, 0.957604F, 0F, 0F);
    Shape15 = new ModelRenderer(this, 0, 0);
      Shape15.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape15.func_78793_a(0F, 0F, 0F);
      Shape15.func_78787_b(256, 256);
      Shape15.field_78809_i = true;
      setRotation(Shape15, 0F, 0.7481645F, 0F);
    Shape16 = new ModelRenderer(this, 0, 0);
      Shape16.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape16.func_78793_a(0F, 0F, 0F);
      Shape16.func_78787_b(256, 256);
      Shape16.field_78809_i = true;
      // Shape16 keeps all three angles at zero, so it is the only cube of the eight left
      // axis-aligned.
      setRotation(Shape16, 0F, 0F, 0F);
    Shape17 = new ModelRenderer(this, 0, 0);
      Shape17.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape17.func_78793_a(0F, 0F, 0F);
      Shape17.func_78787_b(256, 256);
      Shape17.field_78809_i = true;
      setRotation(Shape17, 0.9250245F, 0F, 0.7225663F);
    Shape18 = new ModelRenderer(this, 0, 0);
      Shape18.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape18.func_78793_a(0F, 0F, 0F);
      Shape18.func_78787_b(256, 256);
      Shape18.field_78809_i = true;
      setRotation(Shape18, 0.5014913F, 0.7970337F, 0F);
    Shape19 = new ModelRenderer(this, 0, 0);
      Shape19.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape19.func_78793_a(0F, 0F, 0F);
      Shape19.func_78787_b(256, 256);
      Shape19.field_78809_i = true;
      setRotation(Shape19, 0F, 0.5957391F, 0.6318092F);
  }

  @Override
public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    // The parent call and func_78087_a run before any cube is drawn, and f5 is the scale handed to
    // every cube.
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
      func_78087_a(f, f1, f2, f3, f4, f5, entity);
      Shape1.func_78785_a(f5);
      Shape2.func_78785_a(f5);
      Shape14.func_78785_a(f5);
      Shape15.func_78785_a(f5);
      Shape16.func_78785_a(f5);
      Shape17.func_78785_a(f5);
      Shape18.func_78785_a(f5);
      Shape19.func_78785_a(f5);
  }

  /**
   * Assigns all three angle fields directly, overwriting earlier values. Only the constructor
   * calls it.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  /**
   * This adds no animation of its own, so every cube keeps the angles set in the constructor.
   */
  @Override()
public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
  {
    super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }

}
