/*
 * Builds a scroll shape from four boxes: a horizontal roller, two end knobs and a hanging sheet.
 * It draws the sheet thinner in depth. The roller and knobs render under the caller's transform.
 * The sheet is drawn inside its own pushed matrix so its scale does not carry over to later
 * drawing.
 */
package pelvaro.Mathioks.Final.TwinScroll;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelTwinScroll extends ModelBase {

	private final ModelRenderer body;
	private final ModelRenderer leftRod;
	private final ModelRenderer rightRod;
	private final ModelRenderer paper;

	public ModelTwinScroll() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.body = new ModelRenderer(this, 0, 0);
		// Spans x -4.5 to 4.5 and y -1.5 to 1.5, so each knob below, two units wide, overlaps one
		// end by one unit.
		this.body.func_78789_a(-4.5F, -1.5F, -1.5F, 9, 3, 3);
		this.body.func_78793_a(0F, 0F, 0F);

		this.leftRod = new ModelRenderer(this, 0, 26);
		this.leftRod.func_78789_a(-5.5F, -1.0F, -1.0F, 2, 2, 2);
		this.leftRod.func_78793_a(0F, 0F, 0F);

		this.rightRod = new ModelRenderer(this, 8, 26);
		this.rightRod.func_78789_a(3.5F, -1.0F, -1.0F, 2, 2, 2);
		this.rightRod.func_78793_a(0F, 0F, 0F);

		this.paper = new ModelRenderer(this, 0, 6);
		// Starts at y 1.5, the roller's lower face, and extends 18 units from there.
		this.paper.func_78789_a(-3.0F, 1.5F, -0.5F, 6, 18, 1);
		this.paper.func_78793_a(0F, 0F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		this.body.func_78785_a(scale);
		this.leftRod.func_78785_a(scale);
		this.rightRod.func_78785_a(scale);

		GL11.glPushMatrix();
		// Scaling only z by 0.6 thins the 1-unit-deep sheet to 0.6 and leaves the roller and knobs
		// unchanged.
		GL11.glScalef(1.0F, 1.0F, 0.6F);
		this.paper.func_78785_a(scale);
		GL11.glPopMatrix();
	}
}
