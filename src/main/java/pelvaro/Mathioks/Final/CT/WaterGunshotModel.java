/*
 * Client model for the water shot: eight identical 6×6×6 boxes centred on the origin, each turned
 * by a different rotation so they overlap into one irregular blob. All boxes share texture origin
 * (0, 0) on a 64×32 sheet, are mirrored and pivot at the origin, so only their rotations tell them
 * apart. The render method runs the angle hook, which adds nothing of its own beyond the base
 * class, then draws each box at the given scale.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class WaterGunshotModel extends ModelBase
{
  final ModelRenderer Shape1; final ModelRenderer Shape2;final ModelRenderer Shape14;
  final ModelRenderer Shape15; final ModelRenderer Shape16;final ModelRenderer Shape17;
  final ModelRenderer Shape18; final ModelRenderer Shape19;

  public WaterGunshotModel() {
    // Texture sheet size; each box's func_78787_b call repeats 64 by 32 so its mapping matches
    // this sheet.
    field_78090_t = 64;
    field_78089_u = 32;

    Shape1 = new ModelRenderer(this, 0, 0);
    // A corner at -3 with size 6 spans -3 to 3 on each axis, which centres the box on the pivot
    // set on the next line.
    Shape1.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape1.func_78793_a(0F, 0F, 0F);
    Shape1.func_78787_b(64, 32);
    Shape1.field_78809_i = true;
    // Rotation angles are in radians; the 0.7853982 used for Shape2 is π/4, a 45 degree turn on
    // each axis.
    setRotation(Shape1, 0F, 0F, 0.5363979F);
    Shape2 = new ModelRenderer(this, 0, 0);
    Shape2.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape2.func_78793_a(0F, 0F, 0F);
    Shape2.func_78787_b(64, 32);
    Shape2.field_78809_i = true;
    setRotation(Shape2, 0.7853982F, 0.7853982F, 0.7853982F);
    Shape14 = new ModelRenderer(this, 0, 0);
    Shape14.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape14.func_78793_a(0F, 0F, 0F);
    Shape14.func_78787_b(64, 32);
    Shape14.field_78809_i = true;
    setRotation(Shape14, 0.957604F, 0F, 0F);
    Shape15 = new ModelRenderer(this, 0, 0);
    Shape15.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape15.func_78793_a(0F, 0F, 0F);
    Shape15.func_78787_b(64, 32);
    Shape15.field_78809_i = true;
    setRotation(Shape15, 0F, 0.7481645F, 0F);
    Shape16 = new ModelRenderer(this, 0, 0);
    Shape16.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape16.func_78793_a(0F, 0F, 0F);
    Shape16.func_78787_b(64, 32);
    Shape16.field_78809_i = true;
    // Zero on every axis, so Shape16 is the one unrotated box among the eight.
    setRotation(Shape16, 0F, 0F, 0F);
    Shape17 = new ModelRenderer(this, 0, 0);
    Shape17.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape17.func_78793_a(0F, 0F, 0F);
    Shape17.func_78787_b(64, 32);
    Shape17.field_78809_i = true;
    setRotation(Shape17, 0.9250245F, 0F, 0.7225663F);
    Shape18 = new ModelRenderer(this, 0, 0);
    Shape18.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape18.func_78793_a(0F, 0F, 0F);
    Shape18.func_78787_b(64, 32);
    Shape18.field_78809_i = true;
    setRotation(Shape18, 0.5014913F, 0.7970337F, 0F);
    Shape19 = new ModelRenderer(this, 0, 0);
    Shape19.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
    Shape19.func_78793_a(0F, 0F, 0F);
    Shape19.func_78787_b(64, 32);
    Shape19.field_78809_i = true;
    setRotation(Shape19, 0F, 0.5957391F, 0.6318092F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                           float netHeadYaw, float headPitch, float scale) {
    // Calls the base render first, then the angle hook, so any angle change made there lands
    // before the boxes draw.
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    Shape1.func_78785_a(scale);
    Shape2.func_78785_a(scale);
    Shape14.func_78785_a(scale);
    Shape15.func_78785_a(scale);
    Shape16.func_78785_a(scale);
    Shape17.func_78785_a(scale);
    Shape18.func_78785_a(scale);
    Shape19.func_78785_a(scale);
  }
  
  /**
   * Writes the three angle fields in x, y, z order; the constructor calls it once for each box.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z) {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    // Adds no behaviour of its own beyond forwarding to the base class.
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  

  }

}
