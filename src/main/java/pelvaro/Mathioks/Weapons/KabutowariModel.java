/*
 * Builds a fixed 3D shape out of eighteen box parts and draws it. Every part is created once in
 * the constructor, which sets each part's shape, its pivot, the shared 128 by 64 texture size and
 * three rotation angles, and each part keeps them for the object's life. When drawn, the render
 * override defers to the superclass, runs the angle hook and then draws the parts in declaration
 * order, passing each one the same final scale argument. The angle hook adds nothing of its own,
 * so the parts never move after construction. The private setRotation helper is the only place the
 * angle fields are written.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class KabutowariModel extends ModelBase
{
  //fields
    final ModelRenderer Kabutowari1;
    final ModelRenderer Kabutowari2;
    final ModelRenderer Kabutowari3;
    final ModelRenderer Kabutowari4;
    final ModelRenderer Kabutowari5;
    final ModelRenderer Kabutowari6;
    final ModelRenderer Kabutowari7;
    final ModelRenderer Kabutowari8;
    final ModelRenderer Kabutowari9;
    final ModelRenderer Kabutowari10;
    final ModelRenderer Kabutowari11;
    final ModelRenderer Kabutowari12;
    final ModelRenderer Kabutowari13;
    final ModelRenderer Kabutowari14;
    final ModelRenderer Kabutowari15;
    final ModelRenderer Kabutowari16;
    final ModelRenderer Kabutowari17;
    final ModelRenderer Kabutowari18;
  
  /**
   * Each part is built with the same five steps: construct with an integer pair, one six-value
   * shape call, one three-value pivot call, the texture size, and then the flag and the angles. A
   * new part needs a field, a block like these and a draw line in the render method, or it is
   * built but never drawn.
   */
  public KabutowariModel()
  {
    // This 128 by 64 pair matches the func_78787_b(128, 64) call on every part, so change them
    // together.
    field_78090_t = 128;
    field_78089_u = 64;
    
      Kabutowari1 = new ModelRenderer(this, 14, 16);
      Kabutowari1.func_78789_a(-1.5F, 12.9F, -6.7F, 1, 3, 6);
      Kabutowari1.func_78793_a(-5F, 2F, 0F);
      Kabutowari1.func_78787_b(128, 64);
      Kabutowari1.field_78809_i = true;
      // The angles here are radians, the same fields the offhand renderer turns into degrees with
      // 57.295776, so -0.6981317 is about -40 degrees.
      setRotation(Kabutowari1, -0.6981317F, 0F, 0F);
      // Kabutowari2 and Kabutowari9 to Kabutowari14 have their own pivots near x 6.5 to 7 and no
      // rotation, unlike the eleven parts that share pivot (-5, 2, 0).
      Kabutowari2 = new ModelRenderer(this, 40, 34);
      Kabutowari2.func_78789_a(-3.5F, -2F, -2F, 5, 10, 5);
      Kabutowari2.func_78793_a(7F, 7.5F, -10.5F);
      Kabutowari2.func_78787_b(128, 64);
      Kabutowari2.field_78809_i = true;
      setRotation(Kabutowari2, 0F, 0F, 0F);
      Kabutowari3 = new ModelRenderer(this, 40, 8);
      Kabutowari3.func_78789_a(-2F, 7F, 7F, 13, 2, 0);
      Kabutowari3.func_78793_a(-5F, 2F, 0F);
      Kabutowari3.func_78787_b(128, 64);
      Kabutowari3.field_78809_i = true;
      // Kabutowari3 is the only part turned on all three axes, by about -26, -14 and -8 degrees
      // (0.2443461 × 57.295776 ≈ 14).
      setRotation(Kabutowari3, -0.4537856F, -0.2443461F, -0.1396263F);
      Kabutowari4 = new ModelRenderer(this, 12, 16);
      Kabutowari4.func_78789_a(-2F, 7.5F, -16F, 2, 2, 10);
      Kabutowari4.func_78793_a(-5F, 2F, 0F);
      Kabutowari4.func_78787_b(128, 64);
      Kabutowari4.field_78809_i = true;
      // -0.4537856 is about -26 degrees, the tilt shared by Kabutowari3, 4, 5, 15, 16, 17 and 18.
      setRotation(Kabutowari4, -0.4537856F, 0F, 0F);
      Kabutowari5 = new ModelRenderer(this, 14, 16);
      Kabutowari5.func_78789_a(-1.5F, 8.5F, -14F, 1, 3, 6);
      Kabutowari5.func_78793_a(-5F, 2F, 0F);
      Kabutowari5.func_78787_b(128, 64);
      Kabutowari5.field_78809_i = true;
      setRotation(Kabutowari5, -0.4537856F, 0F, 0F);
      Kabutowari6 = new ModelRenderer(this, 15, 16);
      Kabutowari6.func_78789_a(-1.5F, 10.5F, -13F, 1, 3, 5);
      Kabutowari6.func_78793_a(-5F, 2F, 0F);
      Kabutowari6.func_78787_b(128, 64);
      Kabutowari6.field_78809_i = true;
      // -0.4712389 is about -27 degrees, a slightly steeper tilt than the common -26.
      setRotation(Kabutowari6, -0.4712389F, 0F, 0F);
      Kabutowari7 = new ModelRenderer(this, 18, 16);
      Kabutowari7.func_78789_a(-1.5F, 8.6F, -20F, 1, 3, 6);
      Kabutowari7.func_78793_a(-5F, 2F, 0F);
      Kabutowari7.func_78787_b(128, 64);
      Kabutowari7.field_78809_i = true;
      // -0.2617994 is -15 degrees (0.2617994 × 57.295776 ≈ 15), the shallowest tilt here.
      setRotation(Kabutowari7, -0.2617994F, 0F, 0F);
      // The pair (40, 16) is also used by Kabutowari9, 12, 13, 14, 16, 17 and 18, so eight parts
      // draw from one texture region.
      Kabutowari8 = new ModelRenderer(this, 40, 16);
      Kabutowari8.func_78789_a(-1.5F, 13F, -17.7F, 1, 2, 13);
      Kabutowari8.func_78793_a(-5F, 2F, 0F);
      Kabutowari8.func_78787_b(128, 64);
      Kabutowari8.field_78809_i = true;
      // -0.4363323 is about -25 degrees.
      setRotation(Kabutowari8, -0.4363323F, 0F, 0F);
      Kabutowari9 = new ModelRenderer(this, 40, 16);
      Kabutowari9.func_78789_a(-1F, -3F, 9F, 1, 3, 1);
      Kabutowari9.func_78793_a(6.5F, 12F, -6F);
      Kabutowari9.func_78787_b(128, 64);
      Kabutowari9.field_78809_i = true;
      setRotation(Kabutowari9, 0F, 0F, 0F);
      Kabutowari10 = new ModelRenderer(this, 65, 34);
      Kabutowari10.func_78789_a(-3.5F, -2F, -2F, 6, 9, 6);
      Kabutowari10.func_78793_a(6.5F, 8F, -11F);
      Kabutowari10.func_78787_b(128, 64);
      Kabutowari10.field_78809_i = true;
      setRotation(Kabutowari10, 0F, 0F, 0F);
      // Kabutowari15 uses this same (71, 16) pair and the same 1, 1, 11 size values.
      Kabutowari11 = new ModelRenderer(this, 71, 16);
      Kabutowari11.func_78789_a(-1F, -2F, -2F, 1, 1, 11);
      Kabutowari11.func_78793_a(6.5F, 12F, -5F);
      Kabutowari11.func_78787_b(128, 64);
      Kabutowari11.field_78809_i = true;
      setRotation(Kabutowari11, 0F, 0F, 0F);
      Kabutowari12 = new ModelRenderer(this, 40, 16);
      Kabutowari12.func_78789_a(-1F, -3F, 9F, 1, 1, 2);
      Kabutowari12.func_78793_a(6.5F, 12F, -5F);
      Kabutowari12.func_78787_b(128, 64);
      Kabutowari12.field_78809_i = true;
      setRotation(Kabutowari12, 0F, 0F, 0F);
      // Same six shape values as Kabutowari12; only the pivot's second value differs, 14 instead
      // of 12.
      Kabutowari13 = new ModelRenderer(this, 40, 16);
      Kabutowari13.func_78789_a(-1F, -3F, 9F, 1, 1, 2);
      Kabutowari13.func_78793_a(6.5F, 14F, -5F);
      Kabutowari13.func_78787_b(128, 64);
      Kabutowari13.field_78809_i = true;
      setRotation(Kabutowari13, 0F, 0F, 0F);
      // Same shape values as Kabutowari9, with the pivot's last value at -4 instead of -6.
      Kabutowari14 = new ModelRenderer(this, 40, 16);
      Kabutowari14.func_78789_a(-1F, -3F, 9F, 1, 3, 1);
      Kabutowari14.func_78793_a(6.5F, 12F, -4F);
      Kabutowari14.func_78787_b(128, 64);
      Kabutowari14.field_78809_i = true;
      setRotation(Kabutowari14, 0F, 0F, 0F);
      Kabutowari15 = new ModelRenderer(this, 71, 16);
      Kabutowari15.func_78789_a(-1.5F, 8F, -6F, 1, 1, 11);
      Kabutowari15.func_78793_a(-5F, 2F, 0F);
      Kabutowari15.func_78787_b(128, 64);
      Kabutowari15.field_78809_i = true;
      setRotation(Kabutowari15, -0.4537856F, 0F, 0F);
      Kabutowari16 = new ModelRenderer(this, 40, 16);
      Kabutowari16.func_78789_a(-1.5F, 9F, 4F, 1, 1, 2);
      Kabutowari16.func_78793_a(-5F, 2F, 0F);
      Kabutowari16.func_78787_b(128, 64);
      Kabutowari16.field_78809_i = true;
      setRotation(Kabutowari16, -0.4537856F, 0F, 0F);
      Kabutowari17 = new ModelRenderer(this, 40, 16);
      Kabutowari17.func_78789_a(-1.5F, 7F, 4F, 1, 1, 2);
      Kabutowari17.func_78793_a(-5F, 2F, 0F);
      Kabutowari17.func_78787_b(128, 64);
      Kabutowari17.field_78809_i = true;
      setRotation(Kabutowari17, -0.4537856F, 0F, 0F);
      Kabutowari18 = new ModelRenderer(this, 40, 16);
      Kabutowari18.func_78789_a(-1.5F, 7F, 6F, 1, 3, 1);
      Kabutowari18.func_78793_a(-5F, 2F, 0F);
      Kabutowari18.func_78787_b(128, 64);
      Kabutowari18.field_78809_i = true;
      setRotation(Kabutowari18, -0.4537856F, 0F, 0F);
  }
  
  /**
   * The superclass runs first and then the angle hook, so any angles set there are in place before
   * the parts are drawn. Each part gets f5 unchanged.
   */
  @Override
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    func_78087_a(f, f1, f2, f3, f4, f5, entity);
    Kabutowari1.func_78785_a(f5);
    Kabutowari2.func_78785_a(f5);
    Kabutowari3.func_78785_a(f5);
    Kabutowari4.func_78785_a(f5);
    Kabutowari5.func_78785_a(f5);
    Kabutowari6.func_78785_a(f5);
    Kabutowari7.func_78785_a(f5);
    Kabutowari8.func_78785_a(f5);
    Kabutowari9.func_78785_a(f5);
    Kabutowari10.func_78785_a(f5);
    Kabutowari11.func_78785_a(f5);
    Kabutowari12.func_78785_a(f5);
    Kabutowari13.func_78785_a(f5);
    Kabutowari14.func_78785_a(f5);
    Kabutowari15.func_78785_a(f5);
    Kabutowari16.func_78785_a(f5);
    Kabutowari17.func_78785_a(f5);
    Kabutowari18.func_78785_a(f5);
  }
  
  /**
   * Writes the three angles, in radians, straight onto the part. The constructor is its only
   * caller.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  /**
   * Only defers to the superclass, which is why the pose from the constructor stays fixed. The
   * render method calls this before drawing, so changes made here would show in the same frame.
   */
  @Override
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5,Entity entity)
  {
    super.func_78087_a(f, f1, f2, f3, f4, f5,entity);

  }

}
