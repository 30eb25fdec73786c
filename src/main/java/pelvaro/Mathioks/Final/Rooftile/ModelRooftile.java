/*
 * Defines the render model for the thrown roof tile: a single flat 8 by 2 by 8 piece on a 16 by 16
 * texture, drawn whole with the given scale on each render call.
 */
package pelvaro.Mathioks.Final.Rooftile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelRooftile extends ModelBase {

    private final ModelRenderer tile;

    public ModelRooftile() {
        this.field_78090_t = 16;
        this.field_78089_u = 16;
        this.tile = new ModelRenderer(this, 0, 0);
        // The offsets are minus half of each size, so the piece sits centred on its pivot at the
        // origin.
        this.tile.func_78789_a(-4.0F, -1.0F, -4.0F, 8, 2, 8);
        this.tile.func_78793_a(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount,
                             float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.tile.func_78785_a(scale);
    }
}
