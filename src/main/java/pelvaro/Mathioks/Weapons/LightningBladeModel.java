/*
 * Builds a blade out of ten textured box pieces and draws them all at the scale it is given. The
 * constructor sets a 64 by 32 texture and gives each piece its texture offset, box size, pivot,
 * mirror flag and a fixed tilt about Z. The angle-update override only calls the base version and
 * sets no angles itself, so the constructor's poses stay as they are. The render method runs the
 * base render and the angle update first, then draws each piece in turn.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class LightningBladeModel extends ModelBase {

    /**
     * Each piece is created once in the constructor and drawn in the order listed in the render
     * method.
     */
    final ModelRenderer Shape1;
    final ModelRenderer Shape2;
    final ModelRenderer Shape23;
    final ModelRenderer Shape24;
    final ModelRenderer Shape25;
    final ModelRenderer Shape26;
    final ModelRenderer Shape27;
    final ModelRenderer Shape28;
    final ModelRenderer Shape29;
    final ModelRenderer Shape19;

    public LightningBladeModel() {
        // The texture width and height, 64 by 32, are passed again to every piece below and must
        // stay in step with these values.
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        // Every piece goes through the same steps. Here that means texture offset (18, 0), a 4x3x3
        // box from its corner, pivot (-1.5, -20, -1.5), texture size, mirror flag and rotation.
        this.Shape1= new ModelRenderer(this, 18, 0);
        this.Shape1.func_78789_a(0F, 0F, 0F, 4, 3, 3);
        this.Shape1.func_78793_a(-1.5F, -20F, -1.5F);
        this.Shape1.func_78787_b(64, 32);
        this.Shape1.field_78809_i = true;
        this.setRotation(this.Shape1, 0F, 0F, 0F);
        this.Shape2= new ModelRenderer(this, 17, 7);
        this.Shape2.func_78789_a(0F, 0F, 0F, 4, 1, 4);
        this.Shape2.func_78793_a(-1.5F, -10.5F, -2F);
        this.Shape2.func_78787_b(64, 32);
        this.Shape2.field_78809_i = true;
        this.setRotation(this.Shape2, 0F, 0F, 0F);
        // A depth of 0 makes this a flat quad. It is tilted 0.2617994 rad, which is 15 degrees,
        // about Z.
        this.Shape23= new ModelRenderer(this, 0, 14);
        this.Shape23.func_78789_a(0F, 0F, 0F, 2, 3, 0);
        this.Shape23.func_78793_a(0.3F, 0.6F, 0F);
        this.Shape23.func_78787_b(64, 32);
        this.Shape23.field_78809_i = true;
        this.setRotation(this.Shape23, 0F, 0F, 0.2617994F);
        // This tilts 1.204277 rad (about 69 degrees), and Shape25 below uses the negated angle so
        // the two lean opposite ways.
        this.Shape24= new ModelRenderer(this, 0, 18);
        this.Shape24.func_78789_a(0F, 0F, 0F, 1, 1, 0);
        this.Shape24.func_78793_a(0.4F, 3.5F, 0F);
        this.Shape24.func_78787_b(64, 32);
        this.Shape24.field_78809_i = true;
        this.setRotation(this.Shape24, 0F, 0F, 1.204277F);
        this.Shape25= new ModelRenderer(this, 0, 20);
        this.Shape25.func_78789_a(0F, 0F, 0F, 1, 1, 0);
        this.Shape25.func_78793_a(0.2F, 4.5F, 0F);
        this.Shape25.func_78787_b(64, 32);
        this.Shape25.field_78809_i = true;
        this.setRotation(this.Shape25, 0F, 0F, -1.204277F);
        // Tilted -0.7853982 rad, which is -45 degrees.
        this.Shape26= new ModelRenderer(this, 0, 22);
        this.Shape26.func_78789_a(0F, 0F, 0F, 1, 1, 0);
        this.Shape26.func_78793_a(-0.2F, 4.7F, 0F);
        this.Shape26.func_78787_b(64, 32);
        this.Shape26.field_78809_i = true;
        this.setRotation(this.Shape26, 0F, 0F, -0.7853982F);
        // Shape27 and Shape28 are 2x11 flat planes tilted -4 and +4 degrees (0.0698132 rad), so
        // they cross slightly.
        this.Shape27= new ModelRenderer(this, 6, 14);
        this.Shape27.func_78789_a(0F, 0F, 0F, 2, 11, 0);
        this.Shape27.func_78793_a(-0.5F, -9.7F, 0F);
        this.Shape27.func_78787_b(64, 32);
        this.Shape27.field_78809_i = true;
        this.setRotation(this.Shape27, 0F, 0F, -0.0698132F);
        this.Shape28= new ModelRenderer(this, 12, 14);
        this.Shape28.func_78789_a(0F, 0F, 0F, 2, 11, 0);
        this.Shape28.func_78793_a(-0.5F, -10F, 0F);
        this.Shape28.func_78787_b(64, 32);
        this.Shape28.field_78809_i = true;
        this.setRotation(this.Shape28, 0F, 0F, 0.0698132F);
        // Tilted -15 degrees, the mirror of Shape23's +15.
        this.Shape29= new ModelRenderer(this, 12, 4);
        this.Shape29.func_78789_a(0F, 0F, 0F, 2, 3, 0);
        this.Shape29.func_78793_a(-1.3F, 1F, 0F);
        this.Shape29.func_78787_b(64, 32);
        this.Shape29.field_78809_i = true;
        this.setRotation(this.Shape29, 0F, 0F, -0.2617994F);
        this.Shape19= new ModelRenderer(this, 0, 0);
        this.Shape19.func_78789_a(0F, 0F, 0F, 3, 9, 2);
        this.Shape19.func_78793_a(-1F, -19F, -1F);
        this.Shape19.func_78787_b(64, 32);
        this.Shape19.field_78809_i = true;
        this.setRotation(this.Shape19, 0F, 0F, 0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The base render and angle update run before any piece is drawn, so any angles set there
        // would already apply.
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.Shape1.func_78785_a(scale);
        this.Shape2.func_78785_a(scale);
        this.Shape23.func_78785_a(scale);
        this.Shape24.func_78785_a(scale);
        this.Shape25.func_78785_a(scale);
        this.Shape26.func_78785_a(scale);
        this.Shape27.func_78785_a(scale);
        this.Shape28.func_78785_a(scale);
        this.Shape29.func_78785_a(scale);
        this.Shape19.func_78785_a(scale);


    }
    /**
     * Writes the rotation angles about X, Y and Z, in radians. In this model they are only set
     * once, at construction.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Only defers to the base class, leaving every piece at the pose the constructor gave it.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
