/*
 * Builds a static box model on a 128 by 128 texture and draws it. The constructor creates every
 * part and gives it a box, a pivot point, a texture size and a resting rotation. Render first runs
 * the rotation hook, which only passes through to the base class, so each part keeps its
 * constructor angles. It then draws all seventeen parts at the same scale. No part is attached as
 * a child of another, so each pivot is given in model space.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SummonGamakichiModel extends ModelBase
{
  //fields
    final ModelRenderer Head2;
    final ModelRenderer Body;
    final ModelRenderer LeftTopLeg;
    final ModelRenderer LeftLeg;
    final ModelRenderer RightLeg;
    final ModelRenderer RightTopLeg;
    final ModelRenderer RightArm;
    final ModelRenderer RightForearm;
    final ModelRenderer RightHand;
    final ModelRenderer LeftArm;
    final ModelRenderer LeftForearm;
    final ModelRenderer LeftHand;
    final ModelRenderer Pipe;
    final ModelRenderer RightFeet;
    final ModelRenderer LeftFeet;
    final ModelRenderer Shape1;
    final ModelRenderer Head;

  public SummonGamakichiModel()
  {
    // These texture dimensions should match the 128 by 128 passed to func_78087_b on every part,
    // or texture coordinates on the boxes will not line up with the image.
    field_78090_t = 128;
    field_78089_u = 128;

      // Named texture offsets must be registered before the Head renderer adds its named boxes
      // further down, because each named box looks up the key formed from the part name, a dot and
      // the box name (for example "Head.Mouth").
      func_78085_a("Head.Head", 79, 2);
      func_78085_a("Head.RightEye", 108, 22);
      func_78085_a("Head.LeftEye", 90, 22);
      func_78085_a("Head.Mouth", 80, 37);
      Head2 = new ModelRenderer(this, 58, 7);
      // The 12 by 7 by 8 box starts at the pivot's local origin, so with the pivot x at -6 it
      // spans x from -6 to 6 and is centered left to right.
      Head2.func_78789_a(0F, 0F, 0F, 12, 7, 8);
      Head2.func_78793_a(-6F, -9F, -4.7F);
      Head2.func_78787_b(128, 128);
      Head2.field_78809_i = true;
      // Angles are in radians: about -0.11 tilts the part slightly around the x axis, the same
      // tilt the named Head gets below.
      setRotation(Head2, -0.1115358F, 0F, 0F);
      Body = new ModelRenderer(this, 2, 94);
      Body.func_78789_a(-8F, -9F, 0F, 16, 20, 11);
      Body.func_78793_a(0F, 8F, 0F);
      Body.func_78787_b(128, 128);
      Body.field_78809_i = true;
      setRotation(Body, 0.669215F, 0F, 0F);
      LeftTopLeg = new ModelRenderer(this, 2, 73);
      LeftTopLeg.func_78789_a(-4F, -2F, -7F, 5, 5, 11);
      LeftTopLeg.func_78793_a(-8F, 11F, 7F);
      LeftTopLeg.func_78787_b(128, 128);
      LeftTopLeg.field_78809_i = true;
      // 0.7853982 is a quarter of pi (45 degrees) and -0.3490659 is -20 degrees; the right top leg
      // uses the opposite y angle to mirror this one.
      setRotation(LeftTopLeg, -0.3490659F, 0.7853982F, 0F);
      LeftLeg = new ModelRenderer(this, 9, 50);
      LeftLeg.func_78789_a(-3F, -1F, 0F, 4, 16, 4);
      LeftLeg.func_78793_a(-12F, 9F, 3F);
      LeftLeg.func_78787_b(128, 128);
      LeftLeg.field_78809_i = true;
      setRotation(LeftLeg, -0.3490659F, -0.3490659F, -0.3490659F);
      RightLeg = new ModelRenderer(this, 42, 50);
      RightLeg.func_78789_a(-3F, 0F, 0F, 4, 16, 4);
      RightLeg.func_78793_a(14F, 9F, 3F);
      RightLeg.func_78787_b(128, 128);
      RightLeg.field_78809_i = true;
      setRotation(RightLeg, -0.3490659F, 0.3490659F, 0.3490659F);
      RightTopLeg = new ModelRenderer(this, 37, 73);
      RightTopLeg.func_78789_a(0F, -2F, -7F, 5, 5, 11);
      RightTopLeg.func_78793_a(8F, 11F, 7F);
      RightTopLeg.func_78787_b(128, 128);
      RightTopLeg.field_78809_i = true;
      // Unlike the left top leg, this part also gets a small z roll of about 0.11, so the two
      // sides are not exact mirror images.
      setRotation(RightTopLeg, -0.3490659F, -0.7853982F, 0.1115358F);
      RightArm = new ModelRenderer(this, 42, 2);
      RightArm.func_78789_a(0F, 0F, -1F, 4, 11, 3);
      RightArm.func_78793_a(6F, 3F, 4F);
      RightArm.func_78787_b(128, 128);
      RightArm.field_78809_i = true;
      setRotation(RightArm, -0.4363323F, 0F, -0.9599311F);
      RightForearm = new ModelRenderer(this, 44, 18);
      RightForearm.func_78789_a(-1F, -1F, -1F, 3, 9, 2);
      RightForearm.func_78793_a(15F, 7F, 0F);
      RightForearm.func_78787_b(128, 128);
      RightForearm.field_78809_i = true;
      setRotation(RightForearm, -1.22173F, 0.3839724F, -0.4363323F);
      RightHand = new ModelRenderer(this, 40, 36);
      RightHand.func_78789_a(-4F, -1F, -8F, 7, 2, 8);
      RightHand.func_78793_a(14F, 9F, -7F);
      RightHand.func_78787_b(128, 128);
      RightHand.field_78809_i = true;
      setRotation(RightHand, 0.1745329F, 0.2617994F, 0.3490659F);
      LeftArm = new ModelRenderer(this, 26, 2);
      LeftArm.func_78789_a(-4F, 0F, -1F, 4, 11, 3);
      LeftArm.func_78793_a(-6F, 3F, 4F);
      LeftArm.func_78787_b(128, 128);
      LeftArm.field_78809_i = true;
      setRotation(LeftArm, -0.4363323F, 0F, 0.9599311F);
      LeftForearm = new ModelRenderer(this, 28, 18);
      LeftForearm.func_78789_a(-2F, -1F, -1F, 3, 9, 2);
      LeftForearm.func_78793_a(-15F, 7F, 0F);
      LeftForearm.func_78787_b(128, 128);
      LeftForearm.field_78809_i = true;
      setRotation(LeftForearm, -1.22173F, -0.3839724F, 0.4363323F);
      LeftHand = new ModelRenderer(this, 2, 36);
      LeftHand.func_78789_a(-2F, -1F, -8F, 7, 2, 8);
      LeftHand.func_78793_a(-14F, 9F, -7F);
      LeftHand.func_78787_b(128, 128);
      LeftHand.field_78809_i = true;
      setRotation(LeftHand, 0.1745329F, -0.2617994F, -0.3490659F);
      Pipe = new ModelRenderer(this, 71, 25);
      Pipe.func_78789_a(2F, -2F, -15F, 1, 1, 6);
      Pipe.func_78793_a(0F, -1F, 0F);
      Pipe.func_78787_b(128, 128);
      Pipe.field_78809_i = true;
      setRotation(Pipe, 0.1487144F, 0.5576792F, 0F);
      RightFeet = new ModelRenderer(this, 72, 64);
      // A height of 0 makes each foot a flat 10 by 17 plane rather than a solid box.
      RightFeet.func_78789_a(-5F, 0F, -14F, 10, 0, 17);
      RightFeet.func_78793_a(8F, 23F, 2F);
      RightFeet.func_78787_b(128, 128);
      RightFeet.field_78809_i = true;
      setRotation(RightFeet, 0F, -0.5235988F, 0F);
      LeftFeet = new ModelRenderer(this, 72, 94);
      LeftFeet.func_78789_a(-5F, 0F, -14F, 10, 0, 17);
      LeftFeet.func_78793_a(-8F, 23F, 2F);
      LeftFeet.func_78787_b(128, 128);
      LeftFeet.field_78809_i = true;
      setRotation(LeftFeet, 0F, 0.5235988F, 0F);
      Shape1 = new ModelRenderer(this, 2, 2);
      Shape1.func_78789_a(-3F, -2F, -3F, 3, 3, 3);
      Shape1.func_78793_a(0F, 3F, -3F);
      Shape1.func_78787_b(128, 128);
      Shape1.field_78809_i = true;
      setRotation(Shape1, 0.2617994F, -0.6981317F, -0.2617994F);
      // This part takes its texture coordinates from the offsets registered at the top of the
      // constructor instead of from a fixed u,v pair, so its four boxes can each sit at a
      // different spot on the texture.
      Head = new ModelRenderer(this, "Head");
      Head.func_78793_a(0F, -1F, 0F);
      setRotation(Head, -0.1115358F, 0F, 0F);
      Head.field_78809_i = true;
      Head.func_78786_a("Head", -7F, -5F, -6F, 14, 7, 9);
      Head.func_78786_a("RightEye", 3F, -7F, -6F, 3, 2, 2);
      Head.func_78786_a("LeftEye", -6F, -7F, -6F, 3, 2, 2);
      Head.func_78786_a("Mouth", -5F, -3F, -10F, 10, 4, 6);
  }

  /**
   * Draw order follows the list below; each part applies its own pivot and rotation, so the order
   * does not change where the parts appear.
   */
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    // The rotation hook is called on every frame before drawing, so any animation added to
    // func_78087_a takes effect here.
    func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    Head2.func_78785_a(scale);
    Body.func_78785_a(scale);
    LeftTopLeg.func_78785_a(scale);
    LeftLeg.func_78785_a(scale);
    RightLeg.func_78785_a(scale);
    RightTopLeg.func_78785_a(scale);
    RightArm.func_78785_a(scale);
    RightForearm.func_78785_a(scale);
    RightHand.func_78785_a(scale);
    LeftArm.func_78785_a(scale);
    LeftForearm.func_78785_a(scale);
    LeftHand.func_78785_a(scale);
    Pipe.func_78785_a(scale);
    RightFeet.func_78785_a(scale);
    LeftFeet.func_78785_a(scale);
    Shape1.func_78785_a(scale);
    Head.func_78785_a(scale);
  }

  /**
   * Sets the three rotation fields of the part directly, in radians: x is pitch, y is yaw and z is
   * roll.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  /**
   * Passes straight to the base class and changes no angles, so the model stays in its constructor
   * pose.
   */
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  }

}
