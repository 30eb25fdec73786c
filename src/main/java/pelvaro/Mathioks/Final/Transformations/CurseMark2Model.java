/*
 * Builds a fixed shape of eleven boxes on a 64 by 32 texture. The constructor creates, places and
 * rotates each box once. func_78088_a then draws them in a set order at the given scale.
 * func_78087_a only forwards to super, and no shown code changes a Shape rotation after
 * construction, so every box draws in its constructor pose.
 */
package pelvaro.Mathioks.Final.Transformations;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class CurseMark2Model extends ModelBase
{
  //fields
    final ModelRenderer Shape1;
    final ModelRenderer Shape4;
    final ModelRenderer Shape5;
    final ModelRenderer Shape2;
    final ModelRenderer Shape6;
    final ModelRenderer Shape3;
    final ModelRenderer Shape7;
    final ModelRenderer Shape8;
    final ModelRenderer Shape9;
    final ModelRenderer Shape10;
    final ModelRenderer Shape35;
  
  public CurseMark2Model()
  {
    // These match the 64, 32 passed to each func_78787_b below; a new texture size has to change
    // both places.
    field_78090_t = 64;
    field_78089_u = 32;
    
      // Each box is made with offsets 0, 0, so all eleven read the same texture region.
      Shape1 = new ModelRenderer(this, 0, 0);
      Shape1.func_78789_a(-3F, -2F, 0F, 4, 3, 8);
      Shape1.func_78793_a(0.7333333F, 10F, 0F);
      Shape1.func_78787_b(64, 32);
      Shape1.field_78809_i = true;
      // setRotation writes x, y, z into field_78795_f, field_78796_g and field_78808_h, so only
      // the first of these three changes here.
      setRotation(Shape1, -0.780744F, 0F, 0F);
      // Shape1, Shape4 and Shape5 form a chain. Their pivots step from y 10 to 13.87 to 17.5 and z
      // 0 to 5.6 to 11, while the first rotation eases from −0.78 to −0.51 to −0.40.
      Shape4 = new ModelRenderer(this, 0, 0);
      Shape4.func_78789_a(-2F, 0F, 0F, 3, 2, 8);
      Shape4.func_78793_a(0.2666667F, 13.86667F, 5.6F);
      Shape4.func_78787_b(64, 32);
      Shape4.field_78809_i = true;
      setRotation(Shape4, -0.5084726F, 0F, 0F);
      Shape5 = new ModelRenderer(this, 0, 0);
      Shape5.func_78789_a(0F, 0F, 0F, 2, 1, 5);
      Shape5.func_78793_a(-1.2F, 17.5F, 11F);
      Shape5.func_78787_b(64, 32);
      Shape5.field_78809_i = true;
      setRotation(Shape5, -0.4037528F, 0F, 0F);
      // Shape2 and the thin Shape6 have no rotation and share y 1 as their pivot height, with
      // Shape6 at z 4, behind Shape2 at z 2.
      Shape2 = new ModelRenderer(this, 0, 0);
      Shape2.func_78789_a(0F, 0F, 0F, 8, 8, 2);
      Shape2.func_78793_a(-4F, 1F, 2F);
      Shape2.func_78787_b(64, 32);
      Shape2.field_78809_i = true;
      setRotation(Shape2, 0F, 0F, 0F);
      Shape6 = new ModelRenderer(this, 0, 0);
      Shape6.func_78789_a(0F, 0F, 0F, 1, 8, 1);
      Shape6.func_78793_a(-0.5333334F, 1F, 4F);
      Shape6.func_78787_b(64, 32);
      Shape6.field_78809_i = true;
      setRotation(Shape6, 0F, 0F, 0F);
      // Shape3, Shape7 and Shape8 stack on the positive-x side at pivot heights 0, 3.67 and 7.
      // Their third rotation goes −0.23, 0, 0.24, fanning them apart.
      Shape3 = new ModelRenderer(this, 0, 0);
      Shape3.func_78789_a(0F, 0F, 0F, 11, 3, 2);
      Shape3.func_78793_a(2F, 0F, 2F);
      Shape3.func_78787_b(64, 32);
      Shape3.field_78809_i = true;
      setRotation(Shape3, 0F, -0.0756309F, -0.2338741F);
      Shape7 = new ModelRenderer(this, 0, 0);
      Shape7.func_78789_a(0F, 0F, 0F, 11, 3, 2);
      Shape7.func_78793_a(3F, 3.666667F, 2F);
      Shape7.func_78787_b(64, 32);
      Shape7.field_78809_i = true;
      setRotation(Shape7, 0F, -0.1407893F, 0F);
      Shape8 = new ModelRenderer(this, 0, 0);
      Shape8.func_78789_a(0F, 0F, 0F, 11, 3, 2);
      Shape8.func_78793_a(3F, 7F, 2F);
      Shape8.func_78787_b(64, 32);
      Shape8.field_78809_i = true;
      setRotation(Shape8, 0F, -0.1419529F, 0.2396919F);
      // Shape9, Shape10 and Shape35 begin at −10 or −11 on x with pivots at x −3, putting them on
      // the negative side. Their third rotation goes 0.19, 0, −0.36.
      Shape9 = new ModelRenderer(this, 0, 0);
      Shape9.func_78789_a(-10F, 0F, 0F, 11, 3, 2);
      Shape9.func_78793_a(-3F, 0F, 2F);
      Shape9.func_78787_b(64, 32);
      Shape9.field_78809_i = true;
      setRotation(Shape9, 0F, 0.0523605F, 0.1931498F);
      Shape10 = new ModelRenderer(this, 0, 0);
      Shape10.func_78789_a(-11F, 0F, 0F, 11, 3, 2);
      Shape10.func_78793_a(-3F, 3.7F, 2F);
      Shape10.func_78787_b(64, 32);
      Shape10.field_78809_i = true;
      setRotation(Shape10, 0F, 0.1454447F, 0F);
      Shape35 = new ModelRenderer(this, 0, 0);
      Shape35.func_78789_a(-11F, 0F, 0F, 11, 3, 2);
      Shape35.func_78793_a(-3F, 7F, 2F);
      Shape35.func_78787_b(64, 32);
      Shape35.field_78809_i = true;
      setRotation(Shape35, 0F, 0.1605709F, -0.3607014F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
    // Called before drawing, so any pose it sets would show this frame.
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      // Each box is drawn with the same scale, so the boxes keep their relative positions at any
      // size.
      Shape1.func_78785_a(scale);
      Shape4.func_78785_a(scale);
      Shape5.func_78785_a(scale);
      Shape2.func_78785_a(scale);
      Shape6.func_78785_a(scale);
      Shape3.func_78785_a(scale);
      Shape7.func_78785_a(scale);
      Shape8.func_78785_a(scale);
      Shape9.func_78785_a(scale);
      Shape10.func_78785_a(scale);
      Shape35.func_78785_a(scale);
  }
  
  /**
   * Overwrites all three rotations, so a call fully replaces any earlier rotation.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity)
  {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
  }
}
