/*
 * Builds a model from eight identical 6×6×6 cubes, all centred on the origin and each tilted by
 * its own set of angles, so together they overlap into a rough round blob. The constructor fixes
 * every cube's geometry and rotation once. The render method then draws all eight each frame at
 * the scale it is given, without changing any angle.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class WaterBulletModel extends ModelBase
{
  //fields
    final ModelRenderer Shape1;
    final ModelRenderer Shape2;
    final ModelRenderer Shape14;
    final ModelRenderer Shape15;
    final ModelRenderer Shape16;
    final ModelRenderer Shape17;
    final ModelRenderer Shape18;
    final ModelRenderer Shape19;
  
  public WaterBulletModel(){
    // The texture sheet is 64 wide by 32 high, and every part repeats this size. All eight parts
    // read their faces from texture offset 0,0, so they share one patch of the sheet.
    field_78090_t = 64;
    field_78089_u = 32;
    
      Shape1 = new ModelRenderer(this, 0, 0);
      // The box spans -3 to +3 on each axis, six units per side. With the pivot at the origin,
      // each cube rotates about its own centre.
      Shape1.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape1.func_78793_a(0F, 0F, 0F);
      Shape1.func_78787_b(64, 32);
      Shape1.field_78809_i = true;
      setRotation(Shape1, 0F, 0F, 0.5363979F);
      Shape2 = new ModelRenderer(this, 0, 0);
      Shape2.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
      Shape2.func_78793_a(0F, 0F, 0F);
      Shape2.func_78787_b(64, 32);
      Shape2.field_78809_i = true;
      // Angles are in radians; 0.7853982 is a quarter of pi, which is 45 degrees on each axis.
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
      // Shape16 keeps zero rotation, so it is the only axis-aligned cube in the set.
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
  public void func_78088_a(Entity entity, float f, float f1, float f2,
          float f3, float f4, float f5)
  {
      super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
      // The angle hook only forwards to the parent, so the rotations set in the constructor stay
      // as they are each frame.
      func_78087_a(f, f1, f2, f3, f4, f5, entity);
      // f5 is the scale passed in by the renderer; each cube is drawn with it, in the order the
      // fields are declared.
      Shape1.func_78785_a(f5);
      Shape2.func_78785_a(f5);
      Shape14.func_78785_a(f5);
      Shape15.func_78785_a(f5);
      Shape16.func_78785_a(f5);
      Shape17.func_78785_a(f5);
      Shape18.func_78785_a(f5);
      Shape19.func_78785_a(f5);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  @Override
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
  {
      super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }

}
